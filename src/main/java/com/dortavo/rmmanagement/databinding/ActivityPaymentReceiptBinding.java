/*
 * Builds a typed holder for activity_payment_receipt, a LinearLayout root with twelve required
 * children: a button, two LinearLayout containers and nine text views. inflate creates the tree
 * and passes the root to bind. bind looks up each id in declaration order and either returns a
 * fully populated, immutable binding or throws naming the first missing view. Once construction
 * succeeds, callers can read any field without null checks.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Binding for activity_payment_receipt, the receipt shown after a payment.
 */
public final class ActivityPaymentReceiptBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or the lookup's generic
   * cast throws ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final LinearLayout subPaymentTypeViewContainer;

  @NonNull
  public final TextView textViewAuthCode;

  @NonNull
  public final TextView textViewLoanAccount;

  @NonNull
  public final TextView textViewLoanAmount;

  @NonNull
  public final TextView textViewLoanSubType;

  @NonNull
  public final TextView textViewOpportunityNumber;

  @NonNull
  public final TextView textViewPaymentSubType;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewReceiptNumber;

  @NonNull
  public final TextView textViewTransactionId;

  /**
   * The last of the twelve children looked up, so it is named in an error only when the other
   * eleven exist.
   */
  @NonNull
  public final LinearLayout viewContainerLAI;

  private ActivityPaymentReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull LinearLayout subPaymentTypeViewContainer, @NonNull TextView textViewAuthCode,
      @NonNull TextView textViewLoanAccount, @NonNull TextView textViewLoanAmount,
      @NonNull TextView textViewLoanSubType, @NonNull TextView textViewOpportunityNumber,
      @NonNull TextView textViewPaymentSubType, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewReceiptNumber, @NonNull TextView textViewTransactionId,
      @NonNull LinearLayout viewContainerLAI) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.subPaymentTypeViewContainer = subPaymentTypeViewContainer;
    this.textViewAuthCode = textViewAuthCode;
    this.textViewLoanAccount = textViewLoanAccount;
    this.textViewLoanAmount = textViewLoanAmount;
    this.textViewLoanSubType = textViewLoanSubType;
    this.textViewOpportunityNumber = textViewOpportunityNumber;
    this.textViewPaymentSubType = textViewPaymentSubType;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewReceiptNumber = textViewReceiptNumber;
    this.textViewTransactionId = textViewTransactionId;
    this.viewContainerLAI = viewContainerLAI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root for bind. The parent
    // only supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the same order as the fields. The first null breaks out with id
    // holding that view's id. For example, if textViewLoanAmount and textViewTransactionId are
    // both absent, only textViewLoanAmount is named.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // This container and viewContainerLAI are both required; the binding has no optional views,
      // so a layout variant without either one fails here.
      id = R.id.subPaymentTypeViewContainer;
      LinearLayout subPaymentTypeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subPaymentTypeViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewAuthCode;
      TextView textViewAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthCode == null) {
        break missingId;
      }

      id = R.id.textViewLoanAccount;
      TextView textViewLoanAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoanAccount == null) {
        break missingId;
      }

      id = R.id.textViewLoanAmount;
      TextView textViewLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoanAmount == null) {
        break missingId;
      }

      id = R.id.textViewLoanSubType;
      TextView textViewLoanSubType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoanSubType == null) {
        break missingId;
      }

      id = R.id.textViewOpportunityNumber;
      TextView textViewOpportunityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpportunityNumber == null) {
        break missingId;
      }

      id = R.id.textViewPaymentSubType;
      TextView textViewPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentSubType == null) {
        break missingId;
      }

      id = R.id.textViewPaymentType;
      TextView textViewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentType == null) {
        break missingId;
      }

      id = R.id.textViewReceiptNumber;
      TextView textViewReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptNumber == null) {
        break missingId;
      }

      id = R.id.textViewTransactionId;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      id = R.id.viewContainerLAI;
      LinearLayout viewContainerLAI = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerLAI == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so each constructor argument is non-null
      // and the @NonNull annotations hold.
      return new ActivityPaymentReceiptBinding((LinearLayout) rootView, buttonDone,
          subPaymentTypeViewContainer, textViewAuthCode, textViewLoanAccount, textViewLoanAmount,
          textViewLoanSubType, textViewOpportunityNumber, textViewPaymentSubType,
          textViewPaymentType, textViewReceiptNumber, textViewTransactionId, viewContainerLAI);
    }
    // Resolves the failing id to its package:id/name string, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
