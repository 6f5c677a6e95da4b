/*
 * Wraps the fragment_opp_loan_edit layout, exposing an update card, three edit texts, four
 * spinners and four text views, plus the root itself again as parentViewContainer. Either inflate
 * overload passes its freshly inflated root to bind, which finds each child by id and throws on
 * the first missing one, so a constructed binding has every field filled. The root must be a
 * ConstraintLayout because bind casts it twice, once for parentViewContainer and once for
 * rootView.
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

public final class FragmentOppLoanEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bUpdate;

  @NonNull
  public final EditText etLoanAmount;

  @NonNull
  public final EditText etPropertyValue;

  @NonNull
  public final EditText etROI;

  /**
   * Same object as getRoot(): bind takes the root view itself instead of looking it up by id, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final Spinner spinnerLoanInterestType;

  @NonNull
  public final Spinner spinnerLoanProductCategory;

  @NonNull
  public final Spinner spinnerLoanProductType;

  @NonNull
  public final Spinner spinnerLoanTenure;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDownpayment;

  @NonNull
  public final TextView tvEMIAmount;

  @NonNull
  public final TextView tvLTV;

  /**
   * Private; instances come only from bind after all twelve child lookups have passed.
   */
  private FragmentOppLoanEditBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bUpdate,
      @NonNull EditText etLoanAmount, @NonNull EditText etPropertyValue, @NonNull EditText etROI,
      @NonNull ConstraintLayout parentViewContainer, @NonNull Spinner spinnerLoanInterestType,
      @NonNull Spinner spinnerLoanProductCategory, @NonNull Spinner spinnerLoanProductType,
      @NonNull Spinner spinnerLoanTenure, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvDownpayment, @NonNull TextView tvEMIAmount, @NonNull TextView tvLTV) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.etLoanAmount = etLoanAmount;
    this.etPropertyValue = etPropertyValue;
    this.etROI = etROI;
    this.parentViewContainer = parentViewContainer;
    this.spinnerLoanInterestType = spinnerLoanInterestType;
    this.spinnerLoanProductCategory = spinnerLoanProductCategory;
    this.spinnerLoanProductType = spinnerLoanProductType;
    this.spinnerLoanTenure = spinnerLoanTenure;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDownpayment = tvDownpayment;
    this.tvEMIAmount = tvEMIAmount;
    this.tvLTV = tvLTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOppLoanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppLoanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns this layout's root instead of the parent;
    // when attachment is requested it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opp_loan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it has a ConstraintLayout root and
   * every id looked up below.
   */
  @NonNull
  public static FragmentOppLoanEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that came back null.
      id = R.id.bUpdate;
      CardView bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      EditText etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etPropertyValue;
      EditText etPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (etPropertyValue == null) {
        break missingId;
      }

      id = R.id.etROI;
      EditText etROI = ViewBindings.findChildViewById(rootView, id);
      if (etROI == null) {
        break missingId;
      }

      // This cast runs before the spinner lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException even if every later view exists, while a missing earlier view
      // is still reported first.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.spinnerLoanInterestType;
      Spinner spinnerLoanInterestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanInterestType == null) {
        break missingId;
      }

      id = R.id.spinnerLoanProductCategory;
      Spinner spinnerLoanProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanProductCategory == null) {
        break missingId;
      }

      id = R.id.spinnerLoanProductType;
      Spinner spinnerLoanProductType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanProductType == null) {
        break missingId;
      }

      // Example: if spinnerLoanTenure is absent, bUpdate, the three EditTexts, the cast and the
      // first three spinners pass, id stays R.id.spinnerLoanTenure, and the thrown message ends
      // with its resource name.
      id = R.id.spinnerLoanTenure;
      Spinner spinnerLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoanTenure == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvDownpayment;
      TextView tvDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownpayment == null) {
        break missingId;
      }

      id = R.id.tvEMIAmount;
      TextView tvEMIAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEMIAmount == null) {
        break missingId;
      }

      id = R.id.tvLTV;
      TextView tvLTV = ViewBindings.findChildViewById(rootView, id);
      if (tvLTV == null) {
        break missingId;
      }

      return new FragmentOppLoanEditBinding((ConstraintLayout) rootView, bUpdate, etLoanAmount,
          etPropertyValue, etROI, parentViewContainer, spinnerLoanInterestType,
          spinnerLoanProductCategory, spinnerLoanProductType, spinnerLoanTenure, tvButtonLabel,
          tvDownpayment, tvEMIAmount, tvLTV);
    }
    // Only reached through a break, so id here always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
