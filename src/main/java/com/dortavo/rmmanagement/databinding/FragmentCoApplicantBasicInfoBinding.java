/*
 * Binds the fragment_co_applicant_basic_info layout: a ConstraintLayout root holding five
 * EditTexts, a Spinner, a header TextView, a Button and four nested ConstraintLayouts. inflate
 * creates the tree, and bind resolves each child by id in field order. bind stops at the first
 * absent view with a NullPointerException that carries that id's resource name. A returned
 * instance therefore has every field non-null, and the fields stay fixed for its lifetime.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortavo.rmmanagement.R;

/**
 * The class is final with a private constructor, so the static methods here are the only way to
 * obtain an instance.
 */
public final class FragmentCoApplicantBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout branchNameView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout campaignNameView;

  @NonNull
  public final ConstraintLayout connectorNameView;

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
   * This is the same object as the root: bind casts rootView instead of searching, so this field
   * can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final Spinner spinnerSalution;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores the views that bind has already checked; it does no lookups of its own.
   */
  private FragmentCoApplicantBasicInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout branchNameView, @NonNull Button buttonNext, @NonNull ConstraintLayout campaignNameView, @NonNull ConstraintLayout connectorNameView, @NonNull EditText editTextEmailId, @NonNull EditText editTextFirstName, @NonNull EditText editTextLastName, @NonNull EditText editTextMiddleName, @NonNull EditText editTextMobileNumber, @NonNull ConstraintLayout leadSourceViewContainer, @NonNull ConstraintLayout parentView, @NonNull Spinner spinnerSalution, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.branchNameView = branchNameView;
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
    this.spinnerSalution = spinnerSalution;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoApplicantBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoApplicantBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's LayoutParams but is left detached; it is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_co_applicant_basic_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoApplicantBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first and breaks on null, so after a break id holds the failing view's
    // id. For example, if branchNameView is found but buttonNext is absent, id equals
    // R.id.buttonNext and the remaining ten lookups never run.
    missingId: {
      id = R.id.branchNameView;
      ConstraintLayout branchNameView = ViewBindings.findChildViewById(rootView, id);
      if (branchNameView == null) {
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

      // No lookup happens here: the root is reused, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.spinnerSalution;
      Spinner spinnerSalution = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalution == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and parentView receive the same object.
      return new FragmentCoApplicantBasicInfoBinding((ConstraintLayout) rootView, branchNameView, buttonNext, campaignNameView, connectorNameView, editTextEmailId, editTextFirstName, editTextLastName, editTextMiddleName, editTextMobileNumber, leadSourceViewContainer, parentView, spinnerSalution, tvHeader);
    }
    // getResourceName yields a string such as package:id/editText_emailId, so the message names
    // the layout id instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
