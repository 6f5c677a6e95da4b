/*
 * Gives typed references to the views of the fragment_loan_detail_one layout: an ImageButton, a
 * Button, three EditTexts, three Spinners and nine TextViews. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up each view by id in a fixed order and calls the
 * private constructor only when every one is found; the first missing id ends in a
 * NullPointerException. Unlike the other views, parentView is not searched for: it is the root
 * itself cast to ConstraintLayout, so parentView and getRoot return the same object.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentLoanDetailOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCalculateEmi;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText etDownpayment;

  @NonNull
  public final EditText etROI;

  @NonNull
  public final EditText etRequiredLoanAmount;

  /**
   * Refers to the same view as rootView, since bind fills it from the root rather than from a
   * lookup; setting properties through either field affects that one view.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final Spinner spinnerLoanProductCatType;

  @NonNull
  public final Spinner spinnerLoanProductType;

  @NonNull
  public final Spinner spinnerLoanTenure;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView599;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvEMI;

  /**
   * Called only from bind once every lookup succeeded, so no argument is checked. The eight
   * textView* parameters and tvEMI are all TextView, so a swapped pair compiles but binds the
   * wrong view.
   */
  private FragmentLoanDetailOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCalculateEmi, @NonNull Button buttonNext,
      @NonNull EditText etDownpayment, @NonNull EditText etROI,
      @NonNull EditText etRequiredLoanAmount, @NonNull ConstraintLayout parentView,
      @NonNull Spinner spinnerLoanProductCatType, @NonNull Spinner spinnerLoanProductType,
      @NonNull Spinner spinnerLoanTenure, @NonNull TextView textView11, @NonNull TextView textView21,
      @NonNull TextView textView212, @NonNull TextView textView22, @NonNull TextView textView51,
      @NonNull TextView textView59, @NonNull TextView textView599, @NonNull TextView textView6,
      @NonNull TextView tvEMI) {
    this.rootView = rootView;
    this.buttonCalculateEmi = buttonCalculateEmi;
    this.buttonNext = buttonNext;
    this.etDownpayment = etDownpayment;
    this.etROI = etROI;
    this.etRequiredLoanAmount = etRequiredLoanAmount;
    this.parentView = parentView;
    this.spinnerLoanProductCatType = spinnerLoanProductCatType;
    this.spinnerLoanProductType = spinnerLoanProductType;
    this.spinnerLoanTenure = spinnerLoanTenure;
    this.textView11 = textView11;
    this.textView21 = textView21;
    this.textView212 = textView212;
    this.textView22 = textView22;
    this.textView51 = textView51;
    this.textView59 = textView59;
    this.textView599 = textView599;
    this.textView6 = textView6;
    this.tvEMI = tvEMI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that the inflater only takes layout params from parent. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loan_detail_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailOneBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the id of the view that returned
      // null. If buttonNext and tvEMI were both absent, only buttonNext would be reported.
      id = R.id.buttonCalculateEmi;
      ImageButton buttonCalculateEmi = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculateEmi == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.etDownpayment;
      EditText etDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownpayment == null) {
        break missingId;
      }

      id = R.id.etROI;
      EditText etROI = ViewBindings.findChildViewById(rootView, id);
      if (etROI == null) {
        break missingId;
      }

      id = R.id.etRequiredLoanAmount;
      EditText etRequiredLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRequiredLoanAmount == null) {
        break missingId;
      }

      // No lookup and no id change here, because the root itself is the parent view. This cast
      // runs before the spinner lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when a later view is also missing. The id left over from
      // etRequiredLoanAmount is never used, because no break follows.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.spinnerLoanProductCatType;
      Spinner spinnerLoanProductCatType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanProductCatType == null) {
        break missingId;
      }

      id = R.id.spinnerLoanProductType;
      Spinner spinnerLoanProductType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanProductType == null) {
        break missingId;
      }

      id = R.id.spinnerLoanTenure;
      Spinner spinnerLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanTenure == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView212;
      TextView textView212 = ViewBindings.findChildViewById(rootView, id);
      if (textView212 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView599;
      TextView textView599 = ViewBindings.findChildViewById(rootView, id);
      if (textView599 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvEMI;
      TextView tvEMI = ViewBindings.findChildViewById(rootView, id);
      if (tvEMI == null) {
        break missingId;
      }

      // rootView is cast again for the root field, yielding the same object already passed as
      // parentView, so both constructor arguments refer to one view.
      return new FragmentLoanDetailOneBinding((ConstraintLayout) rootView, buttonCalculateEmi,
          buttonNext, etDownpayment, etROI, etRequiredLoanAmount, parentView,
          spinnerLoanProductCatType, spinnerLoanProductType, spinnerLoanTenure, textView11,
          textView21, textView212, textView22, textView51, textView59, textView599, textView6,
          tvEMI);
    }
    // Gives the full resource name, e.g. "com.dortavo.rmmanagement:id/tvEMI" when tvEMI is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Any failed lookup in this method ends here, so no binding with a null field ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
