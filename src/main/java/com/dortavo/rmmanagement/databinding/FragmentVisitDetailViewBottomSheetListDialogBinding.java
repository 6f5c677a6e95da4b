/*
 * Binds the views of the fragment_visit_detail_view_bottom_sheet_list_dialog layout to typed
 * fields so callers avoid repeated lookups. Both inflate methods end in bind, and bind also
 * accepts a root that was inflated elsewhere. bind looks up sixteen child views by ID in a fixed
 * order, stops at the first one it cannot find and throws a NullPointerException naming that ID.
 * When every lookup succeeds, it hands all sixteen views to the private constructor. The resulting
 * object only holds references; getRoot returns the root view that the caller puts on screen.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view that was found under the root.
 */
public final class FragmentVisitDetailViewBottomSheetListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final MaterialCardView cvOriginChangeWarning;

  @NonNull
  public final AppCompatTextView tvMoreVisitInfo;

  @NonNull
  public final AppCompatTextView tvPdcAmount;

  @NonNull
  public final AppCompatTextView tvPdcAmountData;

  @NonNull
  public final AppCompatTextView tvPdcNumber;

  @NonNull
  public final AppCompatTextView tvPdcNumberData;

  @NonNull
  public final AppCompatTextView tvPtpDate;

  @NonNull
  public final AppCompatTextView tvPtpDateData;

  @NonNull
  public final AppCompatTextView tvVisitActualDestination;

  @NonNull
  public final AppCompatTextView tvVisitActualDestinationData;

  @NonNull
  public final AppCompatTextView tvVisitOrigin;

  @NonNull
  public final AppCompatTextView tvVisitOriginChangeWarning;

  @NonNull
  public final AppCompatTextView tvVisitOriginData;

  @NonNull
  public final AppCompatTextView tvVisitRemark;

  @NonNull
  public final AppCompatTextView tvVisitRemarkData;

  /**
   * Stores each reference without checks; bind is the only caller and has already rejected any
   * missing view.
   */
  private FragmentVisitDetailViewBottomSheetListDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvCancel,
      @NonNull MaterialCardView cvOriginChangeWarning, @NonNull AppCompatTextView tvMoreVisitInfo,
      @NonNull AppCompatTextView tvPdcAmount, @NonNull AppCompatTextView tvPdcAmountData,
      @NonNull AppCompatTextView tvPdcNumber, @NonNull AppCompatTextView tvPdcNumberData,
      @NonNull AppCompatTextView tvPtpDate, @NonNull AppCompatTextView tvPtpDateData,
      @NonNull AppCompatTextView tvVisitActualDestination,
      @NonNull AppCompatTextView tvVisitActualDestinationData,
      @NonNull AppCompatTextView tvVisitOrigin,
      @NonNull AppCompatTextView tvVisitOriginChangeWarning,
      @NonNull AppCompatTextView tvVisitOriginData, @NonNull AppCompatTextView tvVisitRemark,
      @NonNull AppCompatTextView tvVisitRemarkData) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvOriginChangeWarning = cvOriginChangeWarning;
    this.tvMoreVisitInfo = tvMoreVisitInfo;
    this.tvPdcAmount = tvPdcAmount;
    this.tvPdcAmountData = tvPdcAmountData;
    this.tvPdcNumber = tvPdcNumber;
    this.tvPdcNumberData = tvPdcNumberData;
    this.tvPtpDate = tvPtpDate;
    this.tvPtpDateData = tvPtpDateData;
    this.tvVisitActualDestination = tvVisitActualDestination;
    this.tvVisitActualDestinationData = tvVisitActualDestinationData;
    this.tvVisitOrigin = tvVisitOrigin;
    this.tvVisitOriginChangeWarning = tvVisitOriginChangeWarning;
    this.tvVisitOriginData = tvVisitOriginData;
    this.tvVisitRemark = tvVisitRemark;
    this.tvVisitRemarkData = tvVisitRemarkData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: with true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would search and cast the wrong view. Passing
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_visit_detail_view_bottom_sheet_list_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDetailViewBottomSheetListDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the return and falls through to
    // the throw below.
    missingId: {
      id = R.id.cvCancel;
      // ViewBindings.findChildViewById returns null rather than throwing when no descendant has
      // the ID, which is what the null checks rely on.
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvOriginChangeWarning;
      MaterialCardView cvOriginChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (cvOriginChangeWarning == null) {
        break missingId;
      }

      id = R.id.tvMoreVisitInfo;
      AppCompatTextView tvMoreVisitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVisitInfo == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported: if tvPdcAmount and tvPtpDate are both
      // absent, tvPdcAmount is checked fourth, is reported, and tvPtpDate is never searched for.
      id = R.id.tvPdcAmount;
      AppCompatTextView tvPdcAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcAmount == null) {
        break missingId;
      }

      id = R.id.tvPdcAmountData;
      AppCompatTextView tvPdcAmountData = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcAmountData == null) {
        break missingId;
      }

      id = R.id.tvPdcNumber;
      AppCompatTextView tvPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcNumber == null) {
        break missingId;
      }

      id = R.id.tvPdcNumberData;
      AppCompatTextView tvPdcNumberData = ViewBindings.findChildViewById(rootView, id);
      if (tvPdcNumberData == null) {
        break missingId;
      }

      id = R.id.tvPtpDate;
      AppCompatTextView tvPtpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPtpDate == null) {
        break missingId;
      }

      id = R.id.tvPtpDateData;
      AppCompatTextView tvPtpDateData = ViewBindings.findChildViewById(rootView, id);
      if (tvPtpDateData == null) {
        break missingId;
      }

      id = R.id.tvVisitActualDestination;
      AppCompatTextView tvVisitActualDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitActualDestination == null) {
        break missingId;
      }

      id = R.id.tvVisitActualDestinationData;
      AppCompatTextView tvVisitActualDestinationData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitActualDestinationData == null) {
        break missingId;
      }

      id = R.id.tvVisitOrigin;
      AppCompatTextView tvVisitOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOrigin == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginChangeWarning;
      AppCompatTextView tvVisitOriginChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginChangeWarning == null) {
        break missingId;
      }

      id = R.id.tvVisitOriginData;
      AppCompatTextView tvVisitOriginData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOriginData == null) {
        break missingId;
      }

      id = R.id.tvVisitRemark;
      AppCompatTextView tvVisitRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRemark == null) {
        break missingId;
      }

      id = R.id.tvVisitRemarkData;
      AppCompatTextView tvVisitRemarkData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitRemarkData == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new FragmentVisitDetailViewBottomSheetListDialogBinding((ConstraintLayout) rootView,
          cvCancel, cvOriginChangeWarning, tvMoreVisitInfo, tvPdcAmount, tvPdcAmountData,
          tvPdcNumber, tvPdcNumberData, tvPtpDate, tvPtpDateData, tvVisitActualDestination,
          tvVisitActualDestinationData, tvVisitOrigin, tvVisitOriginChangeWarning,
          tvVisitOriginData, tvVisitRemark, tvVisitRemarkData);
    }
    // Converts the numeric ID of the missing view into its full resource name, in the form
    // package:id/name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
