/*
 * Wraps the view tree of the fragment_opp_loan_detail layout and exposes its edit card, two linear
 * layouts and twelve text views as typed public fields. Both inflate overloads hand their freshly
 * inflated root to bind, which resolves every child by id in a fixed order and calls the private
 * constructor only after all lookups succeed, so no binding object exists with a missing view. The
 * root must be a ConstraintLayout, since bind casts it before construction and getRoot returns
 * that same object. Callers read and write the views through the fields, and the class keeps no
 * other state.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppLoanDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind makes sure it is a ConstraintLayout by casting the view
   * passed in before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when it is absent the error names bEdit even if later views are
   * also missing.
   */
  @NonNull
  public final CardView bEdit;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout81;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDownpayment;

  @NonNull
  public final TextView tvEMIAmount;

  @NonNull
  public final TextView tvInterestRateType;

  @NonNull
  public final TextView tvLTV;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanProductCategory;

  @NonNull
  public final TextView tvLoanProductType;

  @NonNull
  public final TextView tvNumberOfEmi;

  @NonNull
  public final TextView tvROI;

  @NonNull
  public final TextView tvTotalPropertyValue;

  @NonNull
  public final TextView tvTotalTenure;

  /**
   * Private, so the only way to obtain an instance is bind, called directly or through inflate,
   * which passes views it has already checked for null.
   */
  private FragmentOppLoanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bEdit,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout81,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvDownpayment,
      @NonNull TextView tvEMIAmount, @NonNull TextView tvInterestRateType, @NonNull TextView tvLTV,
      @NonNull TextView tvLoanAmount, @NonNull TextView tvLoanProductCategory,
      @NonNull TextView tvLoanProductType, @NonNull TextView tvNumberOfEmi, @NonNull TextView tvROI,
      @NonNull TextView tvTotalPropertyValue, @NonNull TextView tvTotalTenure) {
    this.rootView = rootView;
    this.bEdit = bEdit;
    this.linearLayout8 = linearLayout8;
    this.linearLayout81 = linearLayout81;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDownpayment = tvDownpayment;
    this.tvEMIAmount = tvEMIAmount;
    this.tvInterestRateType = tvInterestRateType;
    this.tvLTV = tvLTV;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanProductCategory = tvLoanProductCategory;
    this.tvLoanProductType = tvLoanProductType;
    this.tvNumberOfEmi = tvNumberOfEmi;
    this.tvROI = tvROI;
    this.tvTotalPropertyValue = tvTotalPropertyValue;
    this.tvTotalTenure = tvTotalTenure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOppLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent, which is the view bind needs; parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_opp_loan_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from a layout with these ids and a ConstraintLayout root, checking
   * each required child in the order of the fields and stopping at the first null.
   */
  @NonNull
  public static FragmentOppLoanDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break fires it still holds the id of the
      // view that came back null.
      id = R.id.bEdit;
      CardView bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout81;
      LinearLayout linearLayout81 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout81 == null) {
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

      id = R.id.tvInterestRateType;
      TextView tvInterestRateType = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRateType == null) {
        break missingId;
      }

      // Example: if the layout lacks tvLTV but has every view before it, the lookups for bEdit
      // through tvInterestRateType succeed, id is left as R.id.tvLTV, and the exception message
      // ends with that id's resource name.
      id = R.id.tvLTV;
      TextView tvLTV = ViewBindings.findChildViewById(rootView, id);
      if (tvLTV == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanProductCategory;
      TextView tvLoanProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanProductCategory == null) {
        break missingId;
      }

      id = R.id.tvLoanProductType;
      TextView tvLoanProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanProductType == null) {
        break missingId;
      }

      id = R.id.tvNumberOfEmi;
      TextView tvNumberOfEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfEmi == null) {
        break missingId;
      }

      id = R.id.tvROI;
      TextView tvROI = ViewBindings.findChildViewById(rootView, id);
      if (tvROI == null) {
        break missingId;
      }

      id = R.id.tvTotalPropertyValue;
      TextView tvTotalPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPropertyValue == null) {
        break missingId;
      }

      id = R.id.tvTotalTenure;
      TextView tvTotalTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTenure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOppLoanDetailBinding((ConstraintLayout) rootView, bEdit, linearLayout8,
          linearLayout81, tvButtonLabel, tvDownpayment, tvEMIAmount, tvInterestRateType, tvLTV,
          tvLoanAmount, tvLoanProductCategory, tvLoanProductType, tvNumberOfEmi, tvROI,
          tvTotalPropertyValue, tvTotalTenure);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing id
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any caller can touch a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
