/*
 * Gives typed access to the views of the fragment_opp_additional_edit layout. The two inflate
 * methods turn that layout into a view tree and pass its root to bind. bind looks up each required
 * child by ID and hands them all to the private constructor, which keeps them in public final
 * fields so callers read widgets directly instead of searching by ID. The binding holds nothing
 * but these references, and the root is reachable both through getRoot and as parentViewContainer.
 * If a required child is absent, bind stops at the first one missing and throws instead of
 * returning a partial binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppAdditionalEditBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout only after its first six lookups succeed, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFamilyMemberDetail;

  @NonNull
  public final EditText etOfficeDescription;

  @NonNull
  public final EditText etOpportunityDescription;

  @NonNull
  public final EditText etResidenceDescription;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; the same holds
   * for hideResidenceSpinnerIcon.
   */
  @NonNull
  public final View hideOfficeSpinnerIcon;

  @NonNull
  public final View hideResidenceSpinnerIcon;

  /**
   * The same object as rootView: bind takes it by casting the root itself, not by a child lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final Spinner spinnerOffice;

  @NonNull
  public final Spinner spinnerResidence;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView1071;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvOfficeVerifier;

  @NonNull
  public final TextView tvResidenceVerifier;

  @NonNull
  public final CardView updateButton;

  @NonNull
  public final ConstraintLayout viewOfficeContainer;

  @NonNull
  public final ConstraintLayout viewResidenceContainer;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and checks
   * nothing, relying on bind to have rejected every null.
   */
  private FragmentOppAdditionalEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFamilyMemberDetail, @NonNull EditText etOfficeDescription,
      @NonNull EditText etOpportunityDescription, @NonNull EditText etResidenceDescription,
      @NonNull View hideOfficeSpinnerIcon, @NonNull View hideResidenceSpinnerIcon,
      @NonNull ConstraintLayout parentViewContainer, @NonNull Spinner spinnerOffice,
      @NonNull Spinner spinnerResidence, @NonNull TextView textView107,
      @NonNull TextView textView1071, @NonNull TextView textView117, @NonNull TextView textView118,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvOfficeVerifier,
      @NonNull TextView tvResidenceVerifier, @NonNull CardView updateButton,
      @NonNull ConstraintLayout viewOfficeContainer,
      @NonNull ConstraintLayout viewResidenceContainer) {
    this.rootView = rootView;
    this.etFamilyMemberDetail = etFamilyMemberDetail;
    this.etOfficeDescription = etOfficeDescription;
    this.etOpportunityDescription = etOpportunityDescription;
    this.etResidenceDescription = etResidenceDescription;
    this.hideOfficeSpinnerIcon = hideOfficeSpinnerIcon;
    this.hideResidenceSpinnerIcon = hideResidenceSpinnerIcon;
    this.parentViewContainer = parentViewContainer;
    this.spinnerOffice = spinnerOffice;
    this.spinnerResidence = spinnerResidence;
    this.textView107 = textView107;
    this.textView1071 = textView1071;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.tvButtonLabel = tvButtonLabel;
    this.tvOfficeVerifier = tvOfficeVerifier;
    this.tvResidenceVerifier = tvResidenceVerifier;
    this.updateButton = updateButton;
    this.viewOfficeContainer = viewOfficeContainer;
    this.viewResidenceContainer = viewResidenceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentOppAdditionalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppAdditionalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. This way parent only supplies layout params and inflate
    // returns the layout's own root, which bind needs; passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_opp_additional_edit, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; with
    // a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already in parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a fragment's own view. Eighteen children are
   * looked up under rootView in the order below, and the first lookup that returns null leaves the
   * labeled block with id still set to that view's ID.
   */
  @NonNull
  public static FragmentOppAdditionalEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // break missingId skips the return and falls through to the throw after the block, so every
    // lookup failure is handled by the same two lines.
    missingId: {
      id = R.id.etFamilyMemberDetail;
      // findChildViewById searches rootView's descendants and its result is assigned to a typed
      // local. An ID that is present but on a different widget type fails with ClassCastException
      // here instead of reaching the null check.
      EditText etFamilyMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (etFamilyMemberDetail == null) {
        break missingId;
      }

      id = R.id.etOfficeDescription;
      EditText etOfficeDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOfficeDescription == null) {
        break missingId;
      }

      id = R.id.etOpportunityDescription;
      EditText etOpportunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOpportunityDescription == null) {
        break missingId;
      }

      id = R.id.etResidenceDescription;
      EditText etResidenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etResidenceDescription == null) {
        break missingId;
      }

      id = R.id.hideOfficeSpinnerIcon;
      View hideOfficeSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideOfficeSpinnerIcon == null) {
        break missingId;
      }

      id = R.id.hideResidenceSpinnerIcon;
      View hideResidenceSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideResidenceSpinnerIcon == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null; the only way this step can fail is a
      // root that is not a ConstraintLayout.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.spinnerOffice;
      Spinner spinnerOffice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOffice == null) {
        break missingId;
      }

      id = R.id.spinnerResidence;
      Spinner spinnerResidence = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResidence == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView1071;
      TextView textView1071 = ViewBindings.findChildViewById(rootView, id);
      if (textView1071 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvOfficeVerifier;
      TextView tvOfficeVerifier = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeVerifier == null) {
        break missingId;
      }

      id = R.id.tvResidenceVerifier;
      TextView tvResidenceVerifier = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceVerifier == null) {
        break missingId;
      }

      id = R.id.updateButton;
      CardView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.viewOfficeContainer;
      ConstraintLayout viewOfficeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewOfficeContainer == null) {
        break missingId;
      }

      id = R.id.viewResidenceContainer;
      ConstraintLayout viewResidenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewResidenceContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views. rootView is cast again for the
      // private field, and it is the same object passed as parentViewContainer.
      return new FragmentOppAdditionalEditBinding((ConstraintLayout) rootView,
          etFamilyMemberDetail, etOfficeDescription, etOpportunityDescription,
          etResidenceDescription, hideOfficeSpinnerIcon, hideResidenceSpinnerIcon,
          parentViewContainer, spinnerOffice, spinnerResidence, textView107, textView1071,
          textView117, textView118, tvButtonLabel, tvOfficeVerifier, tvResidenceVerifier,
          updateButton, viewOfficeContainer, viewResidenceContainer);
    }
    // getResourceName turns the remembered id into its full resource name. For example, a missing
    // updateButton gives a name ending in id/updateButton, which points the message at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so code that wants to
    // handle a layout lacking a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
