/*
 * Binds the widgets of the fragment_personal_detail_one layout to typed public fields, so callers
 * reach each one without repeated lookups. A caller either uses inflate, which builds the tree
 * from the layout resource and hands its root to bind, or calls bind directly on a root inflated
 * elsewhere. bind looks up every required child by ID in a fixed order and either builds the
 * binding from all of them or throws, naming the first ID that was absent. Every field is final
 * and is set once in the private constructor, so a binding always refers to the tree it was bound
 * to.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class FragmentPersonalDetailOneBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind passes the same root object here and into
   * parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout branchNameView;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout campaignNameView;

  @NonNull
  public final ConstraintLayout connectorNameView;

  /**
   * Field names are camel-cased forms of the layout IDs, so this field is bound to
   * R.id.editText_emailId, and the other editText fields map the same way.
   */
  @NonNull
  public final EditText editTextEmailId;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextMiddleName;

  @NonNull
  public final EditText editTextMobileNumber;

  @NonNull
  public final ConstraintLayout leadSourceViewContainer;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so parentView and getRoot()
   * are one object.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ScrollView scrollView5;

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
   * Private, so bind is the only way to get an instance, and every reference passed in has already
   * passed its null check there.
   */
  private FragmentPersonalDetailOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout branchNameView, @NonNull Button button6,
      @NonNull Button buttonNext, @NonNull ConstraintLayout campaignNameView,
      @NonNull ConstraintLayout connectorNameView, @NonNull EditText editTextEmailId,
      @NonNull EditText editTextFirstName, @NonNull EditText editTextLastName,
      @NonNull EditText editTextMiddleName, @NonNull EditText editTextMobileNumber,
      @NonNull ConstraintLayout leadSourceViewContainer, @NonNull ConstraintLayout parentView,
      @NonNull ScrollView scrollView5, @NonNull Spinner spinnerLeadSource,
      @NonNull Spinner spinnerSalution, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView54,
      @NonNull TextView textView544, @NonNull TextView textView5444, @NonNull TextView textView61,
      @NonNull TextView textView9, @NonNull TextView textView99, @NonNull TextView tvBranchName,
      @NonNull TextView tvCampaignName, @NonNull TextView tvConnectorName,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.branchNameView = branchNameView;
    this.button6 = button6;
    this.buttonNext = buttonNext;
    this.campaignNameView = campaignNameView;
    this.connectorNameView = connectorNameView;
    this.editTextEmailId = editTextEmailId;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMiddleName = editTextMiddleName;
    this.editTextMobileNumber = editTextMobileNumber;
    this.leadSourceViewContainer = leadSourceViewContainer;
    this.parentView = parentView;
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

  /**
   * Returns the root of the bound tree, the view to place in a hierarchy; the widget fields all
   * lie below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to build layout params for
    // the root element; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; attaching, if asked for, happens separately below so bind still gets the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_personal_detail_one, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can name it; the success path returns from inside, so
    // the throw below runs only on failure.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: only the
      // first one found absent.
      id = R.id.branchNameView;
      // The generic return type is taken from this assignment, so a view that has this ID but a
      // class other than ConstraintLayout fails with ClassCastException, not the missing-view
      // error.
      ConstraintLayout branchNameView = ViewBindings.findChildViewById(rootView, id);
      if (branchNameView == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.editText_emailId;
      EditText editTextEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailId == null) {
        break missingId;
      }

      id = R.id.editText_firstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_lastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editText_middleName;
      EditText editTextMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMiddleName == null) {
        break missingId;
      }

      id = R.id.editText_mobileNumber;
      EditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.leadSourceViewContainer;
      ConstraintLayout leadSourceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadSourceViewContainer == null) {
        break missingId;
      }

      // Runs only after the earlier lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than through the missing-ID path.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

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

      // The field keeps the layout ID's spelling, spinnerSalution, so renaming one means renaming
      // the other.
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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root cast is the same one that set
      // parentView.
      return new FragmentPersonalDetailOneBinding((ConstraintLayout) rootView, branchNameView,
          button6, buttonNext, campaignNameView, connectorNameView, editTextEmailId,
          editTextFirstName, editTextLastName, editTextMiddleName, editTextMobileNumber,
          leadSourceViewContainer, parentView, scrollView5, spinnerLeadSource, spinnerSalution,
          textView10, textView11, textView12, textView13, textView54, textView544, textView5444,
          textView61, textView9, textView99, tvBranchName, tvCampaignName, tvConnectorName,
          tvHeader);
    }
    // id holds the ID of the failed lookup; getResourceName turns it into the package:type/entry
    // form, which is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException, so no caller ever receives a binding with a missing
    // widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
