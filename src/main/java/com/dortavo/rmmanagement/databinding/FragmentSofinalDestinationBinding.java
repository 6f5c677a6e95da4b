/*
 * Binds the fragment_sofinal_destination layout. inflate builds the view tree, and bind collects a
 * Button, one nested ConstraintLayout and 25 TextViews by id, together with the root, into a
 * holder whose fields are all final. The root is held twice, as rootView and as parentView, and
 * both point to the same ConstraintLayout object. A required child that cannot be found causes a
 * NullPointerException naming it, and a root that is not a ConstraintLayout causes a
 * ClassCastException partway through bind.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortavo.rmmanagement.R;

public final class FragmentSofinalDestinationBinding implements ViewBinding {
  /**
   * The same object as parentView. Both come from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFinish;

  /**
   * A ConstraintLayout found by id beneath the root, and so a different object from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout coApplicantViewContainer;

  /**
   * Filled by casting the root, not by an id lookup, so it cannot be reported as missing. It is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuilderName;

  @NonNull
  public final TextView tvCoApplicants;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvDocuments;

  @NonNull
  public final TextView tvDownpayment;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvExistingEMI;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLoanTenure;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMonthlySalary;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvOtherIncome;

  @NonNull
  public final TextView tvPropertyAddress;

  @NonNull
  public final TextView tvPropertyArea;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvPropertyUnitType;

  @NonNull
  public final TextView tvPropertyValue;

  @NonNull
  public final TextView tvRequiredLoanAmount;

  /**
   * Called only from bind, with views that have already been checked. With 29 positional
   * parameters, 25 of them TextView, a swap in the call still compiles and binds the wrong text
   * view.
   */
  private FragmentSofinalDestinationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFinish, @NonNull ConstraintLayout coApplicantViewContainer, @NonNull ConstraintLayout parentView, @NonNull TextView tvAddress, @NonNull TextView tvBuilderName, @NonNull TextView tvCoApplicants, @NonNull TextView tvDOB, @NonNull TextView tvDocuments, @NonNull TextView tvDownpayment, @NonNull TextView tvEducationLevel, @NonNull TextView tvEmailId, @NonNull TextView tvExistingEMI, @NonNull TextView tvGender, @NonNull TextView tvLoanTenure, @NonNull TextView tvMaritalStatus, @NonNull TextView tvMobileNumber, @NonNull TextView tvMonthlySalary, @NonNull TextView tvName, @NonNull TextView tvOccupation, @NonNull TextView tvOrganizationName, @NonNull TextView tvOtherIncome, @NonNull TextView tvPropertyAddress, @NonNull TextView tvPropertyArea, @NonNull TextView tvPropertyName, @NonNull TextView tvPropertyType, @NonNull TextView tvPropertyUnitType, @NonNull TextView tvPropertyValue, @NonNull TextView tvRequiredLoanAmount) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.coApplicantViewContainer = coApplicantViewContainer;
    this.parentView = parentView;
    this.tvAddress = tvAddress;
    this.tvBuilderName = tvBuilderName;
    this.tvCoApplicants = tvCoApplicants;
    this.tvDOB = tvDOB;
    this.tvDocuments = tvDocuments;
    this.tvDownpayment = tvDownpayment;
    this.tvEducationLevel = tvEducationLevel;
    this.tvEmailId = tvEmailId;
    this.tvExistingEMI = tvExistingEMI;
    this.tvGender = tvGender;
    this.tvLoanTenure = tvLoanTenure;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMonthlySalary = tvMonthlySalary;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvOrganizationName = tvOrganizationName;
    this.tvOtherIncome = tvOtherIncome;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvPropertyArea = tvPropertyArea;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyType = tvPropertyType;
    this.tvPropertyUnitType = tvPropertyUnitType;
    this.tvPropertyValue = tvPropertyValue;
    this.tvRequiredLoanAmount = tvRequiredLoanAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as bind received it, the same object held in parentView.
    return rootView;
  }

  @NonNull
  public static FragmentSofinalDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so callers have to attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSofinalDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that the call returns the layout root. Attaching
    // happens below, when asked for.
    View root = inflater.inflate(R.layout.fragment_sofinal_destination, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSofinalDestinationBinding bind(@NonNull View rootView) {
    int id;
    // ids are checked in field-name order, which puts buttonFinish and coApplicantViewContainer
    // ahead of the root cast and all the text views. The first missing view ends the block.
    missingId: {
      id = R.id.buttonFinish;
      Button buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.coApplicantViewContainer;
      ConstraintLayout coApplicantViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coApplicantViewContainer == null) {
        break missingId;
      }

      // The cast runs after two lookups but before any text view. Given a root of another type, a
      // missing buttonFinish is reported as a missing view. If that root has both views, this cast
      // throws ClassCastException and the remaining checks never run.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // The 25 TextView lookups start here. id is reassigned before each one, so the message after
      // a break names the text view that failed.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBuilderName;
      TextView tvBuilderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilderName == null) {
        break missingId;
      }

      id = R.id.tvCoApplicants;
      TextView tvCoApplicants = ViewBindings.findChildViewById(rootView, id);
      if (tvCoApplicants == null) {
        break missingId;
      }

      // tvDOB sorts after tvCoApplicants and before tvDocuments because 'O' precedes 'o' in
      // character order. If tvDOB and tvDocuments are both absent, the message names tvDOB.
      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvDownpayment;
      TextView tvDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownpayment == null) {
        break missingId;
      }

      id = R.id.tvEducationLevel;
      TextView tvEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvExistingEMI;
      TextView tvExistingEMI = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingEMI == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLoanTenure;
      TextView tvLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTenure == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMonthlySalary;
      TextView tvMonthlySalary = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySalary == null) {
        break missingId;
      }

      // Reached only when the fifteen lookups before it all succeeded, so a missing tvName can
      // hide a missing view further down the list, such as tvPropertyValue.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvOtherIncome;
      TextView tvOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherIncome == null) {
        break missingId;
      }

      id = R.id.tvPropertyAddress;
      TextView tvPropertyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tvPropertyArea;
      TextView tvPropertyArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyArea == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvPropertyType;
      TextView tvPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyType == null) {
        break missingId;
      }

      id = R.id.tvPropertyUnitType;
      TextView tvPropertyUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyUnitType == null) {
        break missingId;
      }

      id = R.id.tvPropertyValue;
      TextView tvPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyValue == null) {
        break missingId;
      }

      // This is the last lookup, so passing its null check means all 27 views found by id are
      // present.
      id = R.id.tvRequiredLoanAmount;
      TextView tvRequiredLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredLoanAmount == null) {
        break missingId;
      }

      // rootView is cast again and equals parentView, so the constructor receives the same object
      // in two positions.
      return new FragmentSofinalDestinationBinding((ConstraintLayout) rootView, buttonFinish, coApplicantViewContainer, parentView, tvAddress, tvBuilderName, tvCoApplicants, tvDOB, tvDocuments, tvDownpayment, tvEducationLevel, tvEmailId, tvExistingEMI, tvGender, tvLoanTenure, tvMaritalStatus, tvMobileNumber, tvMonthlySalary, tvName, tvOccupation, tvOrganizationName, tvOtherIncome, tvPropertyAddress, tvPropertyArea, tvPropertyName, tvPropertyType, tvPropertyUnitType, tvPropertyValue, tvRequiredLoanAmount);
    }
    // Reached only through a break, with id naming the failed lookup. A ClassCastException from
    // the cast above never gets here, so no resource name is reported for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
