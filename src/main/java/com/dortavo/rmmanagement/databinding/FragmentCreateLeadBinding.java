/*
 * Gives typed access to the 29 child views of the fragment_create_lead layout and its root,
 * following the same inflate-then-bind path as FragmentCreateConnectorBinding. The inflate
 * overloads only build the tree, and bind does all the checking. bind looks up each ID in turn and
 * passes the complete set to the private constructor, or throws on the first absent one. Fields
 * are final and never null once an instance exists, and getRoot returns the top ConstraintLayout.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Shares field names such as branchNameView, tvBranchName and button6 with
 * FragmentCreateConnectorBinding. Here they refer only to views in this layout, and the two
 * bindings never share view instances.
 */
public final class FragmentCreateLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout branchNameView;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button buttonCreateLead;

  /**
   * campaignNameView, connectorNameView and leadSourceViewContainer are ConstraintLayout
   * containers bound as required views. Nothing here changes their visibility, so showing or
   * hiding them is left to code using the binding.
   */
  @NonNull
  public final ConstraintLayout campaignNameView;

  @NonNull
  public final ConstraintLayout connectorNameView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditText editTextemailId;

  @NonNull
  public final EditText editTextfirstName;

  @NonNull
  public final EditText editTextlastName;

  @NonNull
  public final EditText editTextmiddleName;

  @NonNull
  public final EditText editTextmobileNumber;

  @NonNull
  public final ConstraintLayout leadSourceViewContainer;

  @NonNull
  public final ScrollView scrollView5;

  /**
   * Both Spinner fields are bound with no adapter or listener attached here, so their items and
   * selection handling come entirely from the caller.
   */
  @NonNull
  public final Spinner spinnerLeadSource;

  @NonNull
  public final Spinner spinnerSalution;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView544;

  @NonNull
  public final TextView textView5444;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvConnectorName;

  @NonNull
  public final TextView tvHeader;

  /**
   * Only bind calls this, after all 29 lookups succeed, so the parameter order must stay in step
   * with the argument list at the end of bind. Swapping two same-typed views, such as two
   * TextViews, would still compile but would bind the wrong widgets.
   */
  private FragmentCreateLeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout branchNameView, @NonNull Button button6,
      @NonNull Button buttonCreateLead, @NonNull ConstraintLayout campaignNameView,
      @NonNull ConstraintLayout connectorNameView, @NonNull LinearLayout containerView,
      @NonNull EditText editTextemailId, @NonNull EditText editTextfirstName,
      @NonNull EditText editTextlastName, @NonNull EditText editTextmiddleName,
      @NonNull EditText editTextmobileNumber, @NonNull ConstraintLayout leadSourceViewContainer,
      @NonNull ScrollView scrollView5, @NonNull Spinner spinnerLeadSource,
      @NonNull Spinner spinnerSalution, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView54,
      @NonNull TextView textView544, @NonNull TextView textView5444, @NonNull TextView textView61,
      @NonNull TextView textView9, @NonNull TextView textView99, @NonNull TextView tvBranchName,
      @NonNull TextView tvCampaignName, @NonNull TextView tvConnectorName,
      @NonNull TextView tvHeader) {
    // Assigns each argument to the field of the same name. No view is altered.
    this.rootView = rootView;
    this.branchNameView = branchNameView;
    this.button6 = button6;
    this.buttonCreateLead = buttonCreateLead;
    this.campaignNameView = campaignNameView;
    this.connectorNameView = connectorNameView;
    this.containerView = containerView;
    this.editTextemailId = editTextemailId;
    this.editTextfirstName = editTextfirstName;
    this.editTextlastName = editTextlastName;
    this.editTextmiddleName = editTextmiddleName;
    this.editTextmobileNumber = editTextmobileNumber;
    this.leadSourceViewContainer = leadSourceViewContainer;
    this.scrollView5 = scrollView5;
    this.spinnerLeadSource = spinnerLeadSource;
    this.spinnerSalution = spinnerSalution;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView54 = textView54;
    this.textView544 = textView544;
    this.textView5444 = textView5444;
    this.textView61 = textView61;
    this.textView9 = textView9;
    this.textView99 = textView99;
    this.tvBranchName = tvBranchName;
    this.tvCampaignName = tvCampaignName;
    this.tvConnectorName = tvConnectorName;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the view that was passed to bind, after the cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the tree comes back detached and the caller adds it
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches during inflation. The root gets layout params
    // suited to parent, while attachment stays a separate step below.
    View root = inflater.inflate(R.layout.fragment_create_lead, parent, false);
    // When true, parent is dereferenced directly, so it must not be null. With false, parent may
    // be null and is only used for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation is deferred to bind, which is why both inflate overloads can throw for a layout
    // that lacks any required ID.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one inflated by the methods above, as long as its root is a
   * ConstraintLayout and every ID below exists beneath it.
   */
  @NonNull
  public static FragmentCreateLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only route to the exception below. Completing the block
    // always ends at the return, never at the code after it.
    missingId: {
      // id tracks the lookup in progress and, on failure, is left pointing at the missing view.
      // For example, if editTextlastName is absent, id equals R.id.editTextlastName at the break,
      // and editTextmiddleName and every later view are never searched.
      id = R.id.branchNameView;
      ConstraintLayout branchNameView = ViewBindings.findChildViewById(rootView, id);
      if (branchNameView == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonCreateLead;
      Button buttonCreateLead = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateLead == null) {
        break missingId;
      }

      id = R.id.campaignNameView;
      ConstraintLayout campaignNameView = ViewBindings.findChildViewById(rootView, id);
      if (campaignNameView == null) {
        break missingId;
      }

      id = R.id.connectorNameView;
      ConstraintLayout connectorNameView = ViewBindings.findChildViewById(rootView, id);
      if (connectorNameView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editTextemailId;
      EditText editTextemailId = ViewBindings.findChildViewById(rootView, id);
      if (editTextemailId == null) {
        break missingId;
      }

      id = R.id.editTextfirstName;
      EditText editTextfirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextfirstName == null) {
        break missingId;
      }

      id = R.id.editTextlastName;
      EditText editTextlastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextlastName == null) {
        break missingId;
      }

      id = R.id.editTextmiddleName;
      EditText editTextmiddleName = ViewBindings.findChildViewById(rootView, id);
      if (editTextmiddleName == null) {
        break missingId;
      }

      id = R.id.editTextmobileNumber;
      EditText editTextmobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextmobileNumber == null) {
        break missingId;
      }

      id = R.id.leadSourceViewContainer;
      ConstraintLayout leadSourceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceViewContainer == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      id = R.id.spinnerLeadSource;
      Spinner spinnerLeadSource = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLeadSource == null) {
        break missingId;
      }

      id = R.id.spinnerSalution;
      Spinner spinnerSalution = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalution == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView544;
      TextView textView544 = ViewBindings.findChildViewById(rootView, id);
      if (textView544 == null) {
        break missingId;
      }

      id = R.id.textView5444;
      TextView textView5444 = ViewBindings.findChildViewById(rootView, id);
      if (textView5444 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvConnectorName;
      TextView tvConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorName == null) {
        break missingId;
      }

      // Last lookup, so passing this check means every required view was found.
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups. A root that is not a ConstraintLayout
      // still fails here with ClassCastException, even when every child is present.
      return new FragmentCreateLeadBinding((ConstraintLayout) rootView, branchNameView, button6,
          buttonCreateLead, campaignNameView, connectorNameView, containerView, editTextemailId,
          editTextfirstName, editTextlastName, editTextmiddleName, editTextmobileNumber,
          leadSourceViewContainer, scrollView5, spinnerLeadSource, spinnerSalution, textView10,
          textView11, textView12, textView13, textView54, textView544, textView5444, textView61,
          textView9, textView99, tvBranchName, tvCampaignName, tvConnectorName, tvHeader);
    }
    // Resolves the numeric ID to its resource name so the message is readable. For example, a
    // missing tvHeader yields a message ending in id/tvHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of the inflate overloads never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
