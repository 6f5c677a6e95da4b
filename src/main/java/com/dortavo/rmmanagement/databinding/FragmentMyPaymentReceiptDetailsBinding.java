/*
 * Holds typed references to twenty-nine child views of the fragment_my_payment_receipt_details
 * layout, plus its ConstraintLayout root, so callers can fill them in or show and hide them
 * without their own id lookups. Instances come only from bind. Callers reach it directly with an
 * already inflated root, or through the inflate overloads, which inflate the layout first. bind
 * checks every view in a fixed order and throws as soon as one is absent, so a returned object
 * never holds a null field. If the layout's ids or view types change, this class must change with
 * them, or bind fails at run time.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentMyPaymentReceiptDetailsBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. Unlike the child fields, it is the view bind was
   * given, not one it looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fields below are final and set once in the constructor, so a binding always refers to the
   * view objects it was built with. Inflating the layout again needs a new binding.
   */
  @NonNull
  public final Button btCreateReceipt;

  @NonNull
  public final ImageView ivCopyLink;

  /**
   * This field, paymentLinkContainer and viewDeclineReason are typed as ConstraintLayout, so the
   * matching views in the layout must be ConstraintLayouts. The generic result of
   * findChildViewById is cast on assignment in bind, and a view of any other type throws
   * ClassCastException there, not the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layoutPaymentSubType;

  @NonNull
  public final ConstraintLayout paymentLinkContainer;

  /**
   * Each numbered TextView is looked up in bind by the R.id entry with the same name, e.g.
   * textView33 by R.id.textView33. Renaming only one side breaks the build or the lookup.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textViewChequeDepositDate;

  @NonNull
  public final TextView textViewClearanceDate;

  @NonNull
  public final TextView textViewLoanAccount;

  @NonNull
  public final TextView textViewLoanAmount;

  @NonNull
  public final TextView textViewOpportunityName;

  @NonNull
  public final TextView textViewPaymentMode;

  @NonNull
  public final TextView textViewPaymentSubType;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewReceiptDateTime;

  @NonNull
  public final TextView textViewReceiptNumber;

  @NonNull
  public final TextView textViewTransactionId;

  @NonNull
  public final TextView tvPaymentLink;

  @NonNull
  public final ConstraintLayout viewDeclineReason;

  /**
   * Most parameters share the TextView type, so the compiler cannot catch two of them swapped.
   * This order must match the argument order of the call in bind, which follows the field order.
   */
  private FragmentMyPaymentReceiptDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCreateReceipt, @NonNull ImageView ivCopyLink,
      @NonNull ConstraintLayout layoutPaymentSubType,
      @NonNull ConstraintLayout paymentLinkContainer, @NonNull TextView textView2,
      @NonNull TextView textView33, @NonNull TextView textView4, @NonNull TextView textView44,
      @NonNull TextView textView5, @NonNull TextView textView55, @NonNull TextView textView58,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView99,
      @NonNull TextView textViewChequeDepositDate, @NonNull TextView textViewClearanceDate,
      @NonNull TextView textViewLoanAccount, @NonNull TextView textViewLoanAmount,
      @NonNull TextView textViewOpportunityName, @NonNull TextView textViewPaymentMode,
      @NonNull TextView textViewPaymentSubType, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewReceiptDateTime, @NonNull TextView textViewReceiptNumber,
      @NonNull TextView textViewTransactionId, @NonNull TextView tvPaymentLink,
      @NonNull ConstraintLayout viewDeclineReason) {
    this.rootView = rootView;
    this.btCreateReceipt = btCreateReceipt;
    this.ivCopyLink = ivCopyLink;
    this.layoutPaymentSubType = layoutPaymentSubType;
    this.paymentLinkContainer = paymentLinkContainer;
    this.textView2 = textView2;
    this.textView33 = textView33;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textView58 = textView58;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView99 = textView99;
    this.textViewChequeDepositDate = textViewChequeDepositDate;
    this.textViewClearanceDate = textViewClearanceDate;
    this.textViewLoanAccount = textViewLoanAccount;
    this.textViewLoanAmount = textViewLoanAmount;
    this.textViewOpportunityName = textViewOpportunityName;
    this.textViewPaymentMode = textViewPaymentMode;
    this.textViewPaymentSubType = textViewPaymentSubType;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewReceiptDateTime = textViewReceiptDateTime;
    this.textViewReceiptNumber = textViewReceiptNumber;
    this.textViewTransactionId = textViewTransactionId;
    this.tvPaymentLink = tvPaymentLink;
    this.viewDeclineReason = viewDeclineReason;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout, so the root's type was
   * checked when the binding was created rather than here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPaymentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets its layout
    // params only from the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater turn the root's layout attributes
    // into params for that parent without adding it. The addView below does the attaching, and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_my_payment_receipt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentReceiptDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block with id still holding the id just tried.
    // Falling past the block therefore always means a view was missing, and id names the first one
    // in this order.
    missingId: {
      // The lookups follow the field order. For example, if both ivCopyLink and tvPaymentLink were
      // absent, only ivCopyLink would be reported, because the block is left at the first null.
      id = R.id.btCreateReceipt;
      Button btCreateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btCreateReceipt == null) {
        break missingId;
      }

      id = R.id.ivCopyLink;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.layoutPaymentSubType;
      ConstraintLayout layoutPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSubType == null) {
        break missingId;
      }

      id = R.id.paymentLinkContainer;
      ConstraintLayout paymentLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLinkContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewChequeDepositDate;
      TextView textViewChequeDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewChequeDepositDate == null) {
        break missingId;
      }

      id = R.id.textViewClearanceDate;
      TextView textViewClearanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewClearanceDate == null) {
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

      id = R.id.textViewOpportunityName;
      TextView textViewOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpportunityName == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMode;
      TextView textViewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMode == null) {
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

      id = R.id.textViewReceiptDateTime;
      TextView textViewReceiptDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptDateTime == null) {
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

      id = R.id.tvPaymentLink;
      TextView tvPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLink == null) {
        break missingId;
      }

      id = R.id.viewDeclineReason;
      ConstraintLayout viewDeclineReason = ViewBindings.findChildViewById(rootView, id);
      if (viewDeclineReason == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast assumes the layout's
      // top view is a ConstraintLayout and throws ClassCastException otherwise, even after all
      // child lookups have passed.
      return new FragmentMyPaymentReceiptDetailsBinding((ConstraintLayout) rootView,
          btCreateReceipt, ivCopyLink, layoutPaymentSubType, paymentLinkContainer, textView2,
          textView33, textView4, textView44, textView5, textView55, textView58, textView6, textView7,
          textView8, textView9, textView99, textViewChequeDepositDate, textViewClearanceDate,
          textViewLoanAccount, textViewLoanAmount, textViewOpportunityName, textViewPaymentMode,
          textViewPaymentSubType, textViewPaymentType, textViewReceiptDateTime,
          textViewReceiptNumber, textViewTransactionId, tvPaymentLink, viewDeclineReason);
    }
    // getResourceName turns the failing id into its full name, so a missing textView58 gives a
    // message ending in <package>:id/textView58. The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
