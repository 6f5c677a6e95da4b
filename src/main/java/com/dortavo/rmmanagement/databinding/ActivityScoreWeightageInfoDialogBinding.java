/*
 * Binds the score-weightage dialog layout, rooted at a RelativeLayout, to typed fields. Callers
 * reach its OK button, a divider, two labels, fifteen tvValue text views and the viewTarget
 * ConstraintLayout without their own findViewById calls. Control runs from inflate to bind to the
 * private constructor. bind is the only caller of that constructor, and it either returns a
 * binding with all twenty looked-up children present or throws. The fields are final and set once,
 * so a returned instance never changes which views it points at.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityScoreWeightageInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final View divider7;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView tvValueBankInfoCount;

  @NonNull
  public final TextView tvValueCoApAdded;

  @NonNull
  public final TextView tvValueEPF;

  @NonNull
  public final TextView tvValueGST;

  @NonNull
  public final TextView tvValueITR;

  @NonNull
  public final TextView tvValueKYC;

  @NonNull
  public final TextView tvValueLeadConverted;

  @NonNull
  public final TextView tvValueLeadCreated;

  @NonNull
  public final TextView tvValuePayment;

  @NonNull
  public final TextView tvValueTarget;

  @NonNull
  public final TextView tvValueTaskCompleted;

  @NonNull
  public final TextView tvValueTimeSlot;

  @NonNull
  public final TextView tvValueUtilityBill;

  @NonNull
  public final TextView tvValueVehicleRC;

  @NonNull
  public final TextView tvValueVisitCompleted;

  @NonNull
  public final ConstraintLayout viewTarget;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityScoreWeightageInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOkay, @NonNull View divider7, @NonNull TextView textView84,
      @NonNull TextView textView86, @NonNull TextView tvValueBankInfoCount,
      @NonNull TextView tvValueCoApAdded, @NonNull TextView tvValueEPF,
      @NonNull TextView tvValueGST, @NonNull TextView tvValueITR, @NonNull TextView tvValueKYC,
      @NonNull TextView tvValueLeadConverted, @NonNull TextView tvValueLeadCreated,
      @NonNull TextView tvValuePayment, @NonNull TextView tvValueTarget,
      @NonNull TextView tvValueTaskCompleted, @NonNull TextView tvValueTimeSlot,
      @NonNull TextView tvValueUtilityBill, @NonNull TextView tvValueVehicleRC,
      @NonNull TextView tvValueVisitCompleted, @NonNull ConstraintLayout viewTarget) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.divider7 = divider7;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.tvValueBankInfoCount = tvValueBankInfoCount;
    this.tvValueCoApAdded = tvValueCoApAdded;
    this.tvValueEPF = tvValueEPF;
    this.tvValueGST = tvValueGST;
    this.tvValueITR = tvValueITR;
    this.tvValueKYC = tvValueKYC;
    this.tvValueLeadConverted = tvValueLeadConverted;
    this.tvValueLeadCreated = tvValueLeadCreated;
    this.tvValuePayment = tvValuePayment;
    this.tvValueTarget = tvValueTarget;
    this.tvValueTaskCompleted = tvValueTaskCompleted;
    this.tvValueTimeSlot = tvValueTimeSlot;
    this.tvValueUtilityBill = tvValueUtilityBill;
    this.tvValueVehicleRC = tvValueVehicleRC;
    this.tvValueVisitCompleted = tvValueVisitCompleted;
    this.viewTarget = viewTarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreWeightageInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreWeightageInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent. parent is still passed so the root's layout attributes become LayoutParams of
    // parent's type. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_score_weightage_info_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    // The single-argument overload passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreWeightageInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block works as a jump. Each failed lookup breaks past the return to the error
    // code below, leaving in id the resource id of the view that was not found. Lookups run in a
    // fixed order, so when several views are missing only the first one checked is named.
    missingId: {
      id = R.id.buttonOkay;
      // findChildViewById searches inside rootView's children and returns null when nothing
      // matches. The assignment to Button is an unchecked cast, so a view with this id but another
      // class fails with ClassCastException before it reaches the null check.
      Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.tvValueBankInfoCount;
      TextView tvValueBankInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBankInfoCount == null) {
        break missingId;
      }

      id = R.id.tvValueCoApAdded;
      TextView tvValueCoApAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCoApAdded == null) {
        break missingId;
      }

      id = R.id.tvValueEPF;
      TextView tvValueEPF = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEPF == null) {
        break missingId;
      }

      id = R.id.tvValueGST;
      TextView tvValueGST = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGST == null) {
        break missingId;
      }

      id = R.id.tvValueITR;
      TextView tvValueITR = ViewBindings.findChildViewById(rootView, id);
      if (tvValueITR == null) {
        break missingId;
      }

      id = R.id.tvValueKYC;
      TextView tvValueKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvValueKYC == null) {
        break missingId;
      }

      id = R.id.tvValueLeadConverted;
      TextView tvValueLeadConverted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeadConverted == null) {
        break missingId;
      }

      id = R.id.tvValueLeadCreated;
      TextView tvValueLeadCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLeadCreated == null) {
        break missingId;
      }

      id = R.id.tvValuePayment;
      TextView tvValuePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePayment == null) {
        break missingId;
      }

      id = R.id.tvValueTarget;
      TextView tvValueTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTarget == null) {
        break missingId;
      }

      id = R.id.tvValueTaskCompleted;
      TextView tvValueTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTaskCompleted == null) {
        break missingId;
      }

      id = R.id.tvValueTimeSlot;
      TextView tvValueTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTimeSlot == null) {
        break missingId;
      }

      id = R.id.tvValueUtilityBill;
      TextView tvValueUtilityBill = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUtilityBill == null) {
        break missingId;
      }

      id = R.id.tvValueVehicleRC;
      TextView tvValueVehicleRC = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVehicleRC == null) {
        break missingId;
      }

      id = R.id.tvValueVisitCompleted;
      TextView tvValueVisitCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvValueVisitCompleted == null) {
        break missingId;
      }

      // viewTarget is a nested ConstraintLayout found by id, unlike the RelativeLayout root, which
      // is obtained by a cast.
      id = R.id.viewTarget;
      ConstraintLayout viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a RelativeLayout. Arguments must follow the
      // constructor's parameter order, because most parameters are TextViews and a swap would
      // still compile.
      return new ActivityScoreWeightageInfoDialogBinding((RelativeLayout) rootView, buttonOkay,
          divider7, textView84, textView86, tvValueBankInfoCount, tvValueCoApAdded, tvValueEPF,
          tvValueGST, tvValueITR, tvValueKYC, tvValueLeadConverted, tvValueLeadCreated,
          tvValuePayment, tvValueTarget, tvValueTaskCompleted, tvValueTimeSlot, tvValueUtilityBill,
          tvValueVehicleRC, tvValueVisitCompleted, viewTarget);
    }
    // Example: if tvValueGST is absent, the break skips the return with id still equal to
    // R.id.tvValueGST. getResourceName then gives that entry's full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a partly filled binding, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
