/*
 * Connects the fragment_co_app_add_contact layout to 22 public final view fields, which cover
 * EditTexts, Spinners, two MaterialButtons with a toggle group, LinearLayouts, a CardView and
 * TextViews. inflate creates the view tree and always delegates to bind. bind checks 21 ids in a
 * fixed order and only then calls the private constructor, so every field of any instance is
 * non-null. The root is held twice, as rootView for getRoot() and as parentViewContainer for
 * callers. A layout lacking any checked id makes bind throw, naming the first missing one.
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

public final class FragmentCoAppAddContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressInputLayout;

  @NonNull
  public final CardView bAdd;

  @NonNull
  public final MaterialButton buttonFemale;

  @NonNull
  public final MaterialButton buttonMale;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditText etAddressCity;

  @NonNull
  public final EditText etAddressPostalCode;

  @NonNull
  public final EditText etAddressStreet;

  @NonNull
  public final EditText etDocumentNo;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final LinearLayout layoutIdSpinner;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and getRoot() are
   * always the same object.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final MaterialButtonToggleGroup segmentedGenderToggle;

  @NonNull
  public final Spinner spinnerIdProof;

  @NonNull
  public final Spinner spinnerSalutation;

  @NonNull
  public final TextView textView611;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, after all lookups have succeeded; it just stores the references, so the
   * views still belong to the inflated tree.
   */
  private FragmentCoAppAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressInputLayout, @NonNull CardView bAdd,
      @NonNull MaterialButton buttonFemale, @NonNull MaterialButton buttonMale,
      @NonNull LinearLayout containerView, @NonNull EditText etAddressCity,
      @NonNull EditText etAddressPostalCode, @NonNull EditText etAddressStreet,
      @NonNull EditText etDocumentNo, @NonNull EditText etEmailId, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull LinearLayout layoutIdSpinner,
      @NonNull ConstraintLayout parentViewContainer,
      @NonNull MaterialButtonToggleGroup segmentedGenderToggle, @NonNull Spinner spinnerIdProof,
      @NonNull Spinner spinnerSalutation, @NonNull TextView textView611,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvDOB, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.bAdd = bAdd;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.containerView = containerView;
    this.etAddressCity = etAddressCity;
    this.etAddressPostalCode = etAddressPostalCode;
    this.etAddressStreet = etAddressStreet;
    this.etDocumentNo = etDocumentNo;
    this.etEmailId = etEmailId;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.layoutIdSpinner = layoutIdSpinner;
    this.parentViewContainer = parentViewContainer;
    this.segmentedGenderToggle = segmentedGenderToggle;
    this.spinnerIdProof = spinnerIdProof;
    this.spinnerSalutation = spinnerSalutation;
    this.textView611 = textView611;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDOB = tvDOB;
    this.tvMobileNumber = tvMobileNumber;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoAppAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached; adding it to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoAppAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not parent;
    // parent only shapes layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_co_app_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoAppAddContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, so when several ids are missing only the earliest is reported,
    // e.g. a missing etFirstName is named even if tvState is missing too; id is reassigned before
    // each lookup so it always holds the one that failed.
    missingId: {
      id = R.id.addressInputLayout;
      // The result type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here rather than yielding null.
      LinearLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.bAdd;
      CardView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.buttonFemale;
      MaterialButton buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.buttonMale;
      MaterialButton buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.etAddressCity;
      EditText etAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCity == null) {
        break missingId;
      }

      id = R.id.etAddressPostalCode;
      EditText etAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.etAddressStreet;
      EditText etAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAddressStreet == null) {
        break missingId;
      }

      id = R.id.etDocumentNo;
      EditText etDocumentNo = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentNo == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.layoutIdSpinner;
      LinearLayout layoutIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout, and
      // it does so before the remaining lookups after it run.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.segmentedGenderToggle;
      MaterialButtonToggleGroup segmentedGenderToggle = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGenderToggle == null) {
        break missingId;
      }

      id = R.id.spinnerIdProof;
      Spinner spinnerIdProof = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdProof == null) {
        break missingId;
      }

      id = R.id.spinnerSalutation;
      Spinner spinnerSalutation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalutation == null) {
        break missingId;
      }

      id = R.id.textView611;
      TextView textView611 = ViewBindings.findChildViewById(rootView, id);
      if (textView611 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is cast again here and ends up as the same object as parentViewContainer.
      return new FragmentCoAppAddContactBinding((ConstraintLayout) rootView, addressInputLayout,
          bAdd, buttonFemale, buttonMale, containerView, etAddressCity, etAddressPostalCode,
          etAddressStreet, etDocumentNo, etEmailId, etFirstName, etLastName, layoutIdSpinner,
          parentViewContainer, segmentedGenderToggle, spinnerIdProof, spinnerSalutation, textView611,
          tvButtonLabel, tvDOB, tvMobileNumber, tvState);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing tvDOB gives a
    // message ending in id/tvDOB; throwing rather than returning null means callers never get a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
