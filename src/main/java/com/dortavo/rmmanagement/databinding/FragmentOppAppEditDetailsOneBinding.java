/*
 * Gives typed access to the views of the fragment_opp_app_edit_details_one layout, which combines
 * text inputs, four spinners, a Material Components toggle group with two buttons, and
 * LinearLayout containers. inflate builds the tree and hands its root to bind. bind resolves each
 * required child by ID and passes them to the private constructor, which keeps them in public
 * final fields. The root also serves as parentViewContainer. If any child is missing, bind throws,
 * naming the first missing ID, and no binding is returned.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

public final class FragmentOppAppEditDetailsOneBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the received view to ConstraintLayout after its first six
   * lookups, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bUpdate;

  /**
   * buttonNo and buttonYes are looked up separately from segmentedSalaryCredited, each by its own
   * ID under rootView. The binding does not record which parent holds them.
   */
  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final EditText etMonthlySalary;

  @NonNull
  public final EditText etOrganizationName;

  @NonNull
  public final TextView labelRelationship;

  /**
   * The same object as rootView, obtained by casting the root, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  /**
   * A MaterialButtonToggleGroup from the Material Components library, held with its own type so
   * its selection methods are callable without a cast.
   */
  @NonNull
  public final MaterialButtonToggleGroup segmentedSalaryCredited;

  @NonNull
  public final Spinner spinnerEducationLevel;

  @NonNull
  public final Spinner spinnerEmployementType;

  @NonNull
  public final Spinner spinnerMaritalStatus;

  /**
   * Typed as LinearLayout, not Spinner, so only LinearLayout and ViewGroup methods are available
   * on it; the Spinner itself is spinnerMaritalStatus.
   */
  @NonNull
  public final LinearLayout spinnerMaritalStatusLayout;

  @NonNull
  public final Spinner spinnerRelationWithApplicant;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvSalaryCredited;

  @NonNull
  public final LinearLayout viewMaritalStatusStatus;

  @NonNull
  public final LinearLayout viewOrganizationName;

  @NonNull
  public final LinearLayout viewRelationship;

  /**
   * Private, so instances come only from bind; it copies each reference into its field and checks
   * none of them.
   */
  private FragmentOppAppEditDetailsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bUpdate, @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull EditText etMonthlySalary, @NonNull EditText etOrganizationName,
      @NonNull TextView labelRelationship, @NonNull ConstraintLayout parentViewContainer,
      @NonNull MaterialButtonToggleGroup segmentedSalaryCredited,
      @NonNull Spinner spinnerEducationLevel, @NonNull Spinner spinnerEmployementType,
      @NonNull Spinner spinnerMaritalStatus, @NonNull LinearLayout spinnerMaritalStatusLayout,
      @NonNull Spinner spinnerRelationWithApplicant, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvMaritalStatus, @NonNull TextView tvSalaryCredited,
      @NonNull LinearLayout viewMaritalStatusStatus, @NonNull LinearLayout viewOrganizationName,
      @NonNull LinearLayout viewRelationship) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.etMonthlySalary = etMonthlySalary;
    this.etOrganizationName = etOrganizationName;
    this.labelRelationship = labelRelationship;
    this.parentViewContainer = parentViewContainer;
    this.segmentedSalaryCredited = segmentedSalaryCredited;
    this.spinnerEducationLevel = spinnerEducationLevel;
    this.spinnerEmployementType = spinnerEmployementType;
    this.spinnerMaritalStatus = spinnerMaritalStatus;
    this.spinnerMaritalStatusLayout = spinnerMaritalStatusLayout;
    this.spinnerRelationWithApplicant = spinnerRelationWithApplicant;
    this.tvButtonLabel = tvButtonLabel;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvSalaryCredited = tvSalaryCredited;
    this.viewMaritalStatusStatus = viewMaritalStatusStatus;
    this.viewOrganizationName = viewOrganizationName;
    this.viewRelationship = viewRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container layout params;
   * the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentOppAppEditDetailsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppAppEditDetailsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs. parent, when given,
    // still supplies layout params; passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_opp_app_edit_details_one, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly; a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the root stays in parent as the
    // exception propagates.
    return bind(root);
  }

  /**
   * Eighteen children are looked up under rootView in the order below. The first lookup that
   * returns null breaks out of the labeled block with id still naming that view, and later lookups
   * are skipped.
   */
  @NonNull
  public static FragmentOppAppEditDetailsOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bUpdate;
      CardView bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      // The found view is assigned to a MaterialButton local, so an ID present on a different
      // widget type throws ClassCastException here instead of reaching the null check.
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.etMonthlySalary;
      EditText etMonthlySalary = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlySalary == null) {
        break missingId;
      }

      id = R.id.etOrganizationName;
      EditText etOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganizationName == null) {
        break missingId;
      }

      id = R.id.labelRelationship;
      TextView labelRelationship = ViewBindings.findChildViewById(rootView, id);
      if (labelRelationship == null) {
        break missingId;
      }

      // Placed after labelRelationship, so a missing bUpdate, button, EditText or label is
      // reported before a wrong root type is detected.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.segmentedSalaryCredited;
      // Like the other lookups, this is found by ID anywhere below rootView, not only among its
      // direct children.
      MaterialButtonToggleGroup segmentedSalaryCredited = ViewBindings.findChildViewById(rootView, id);
      if (segmentedSalaryCredited == null) {
        break missingId;
      }

      id = R.id.spinnerEducationLevel;
      Spinner spinnerEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEducationLevel == null) {
        break missingId;
      }

      id = R.id.spinnerEmployementType;
      Spinner spinnerEmployementType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEmployementType == null) {
        break missingId;
      }

      id = R.id.spinnerMaritalStatus;
      Spinner spinnerMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.spinnerMaritalStatusLayout;
      LinearLayout spinnerMaritalStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaritalStatusLayout == null) {
        break missingId;
      }

      id = R.id.spinnerRelationWithApplicant;
      Spinner spinnerRelationWithApplicant = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationWithApplicant == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvSalaryCredited;
      TextView tvSalaryCredited = ViewBindings.findChildViewById(rootView, id);
      if (tvSalaryCredited == null) {
        break missingId;
      }

      id = R.id.viewMaritalStatusStatus;
      LinearLayout viewMaritalStatusStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewMaritalStatusStatus == null) {
        break missingId;
      }

      id = R.id.viewOrganizationName;
      LinearLayout viewOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (viewOrganizationName == null) {
        break missingId;
      }

      id = R.id.viewRelationship;
      LinearLayout viewRelationship = ViewBindings.findChildViewById(rootView, id);
      if (viewRelationship == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast again for the private
      // field and is the same object as parentViewContainer.
      return new FragmentOppAppEditDetailsOneBinding((ConstraintLayout) rootView, bUpdate, buttonNo,
          buttonYes, etMonthlySalary, etOrganizationName, labelRelationship, parentViewContainer,
          segmentedSalaryCredited, spinnerEducationLevel, spinnerEmployementType, spinnerMaritalStatus,
          spinnerMaritalStatusLayout, spinnerRelationWithApplicant, tvButtonLabel, tvMaritalStatus,
          tvSalaryCredited, viewMaritalStatusStatus, viewOrganizationName, viewRelationship);
    }
    // getResourceName maps the remembered id to its full resource name; for example, a missing
    // viewRelationship yields a message ending in id/viewRelationship.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to recover from a layout lacking one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
