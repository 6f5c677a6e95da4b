/*
 * Holds typed references to the views of the pending receipt detail layout, so a screen can reach
 * them without its own id lookups. The two inflate methods build the view tree from
 * R.layout.fragment_pending_receipt_detail and hand its root to bind. bind finds each of the 25
 * child views by id and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Because bind throws as soon as any one view is absent, every instance that exists
 * has all its fields set, and getRoot hands back that same root view.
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

/**
 * Only bind can create an instance because the constructor is private; callers start from inflate,
 * or from bind on a view that is already inflated.
 */
public final class FragmentPendingReceiptDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the view bind searches under and the object getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every instance, because bind throws before construction if this view is absent;
   * the same holds for each public field below.
   */
  @NonNull
  public final Button buttonCreateReceipt;

  /**
   * A container, not a text view; bind assigns it to a ConstraintLayout variable, so if the layout
   * declares this id on another view type the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutPaymentSubType;

  @NonNull
  public final ConstraintLayout loanSubTypeContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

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
  public final TextView textViewLoanAccount;

  @NonNull
  public final TextView textViewLoanAmount;

  @NonNull
  public final TextView textViewLoanSubType;

  @NonNull
  public final TextView textViewOpportunityName;

  @NonNull
  public final TextView textViewOpportunityNumber;

  @NonNull
  public final TextView textViewPaymentMode;

  @NonNull
  public final TextView textViewPaymentSubType;

  @NonNull
  public final TextView textViewPaymentType;

  @NonNull
  public final TextView textViewReceiptStatus;

  @NonNull
  public final TextView textViewTransactionId;

  /**
   * Does no checks of its own and relies on bind for the guarantee that every argument is
   * non-null.
   */
  private FragmentPendingReceiptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCreateReceipt, @NonNull ConstraintLayout layoutPaymentSubType,
      @NonNull ConstraintLayout loanSubTypeContainer, @NonNull TextView textView2,
      @NonNull TextView textView21, @NonNull TextView textView212, @NonNull TextView textView33,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView99, @NonNull TextView textViewChequeDepositDate,
      @NonNull TextView textViewLoanAccount, @NonNull TextView textViewLoanAmount,
      @NonNull TextView textViewLoanSubType, @NonNull TextView textViewOpportunityName,
      @NonNull TextView textViewOpportunityNumber, @NonNull TextView textViewPaymentMode,
      @NonNull TextView textViewPaymentSubType, @NonNull TextView textViewPaymentType,
      @NonNull TextView textViewReceiptStatus, @NonNull TextView textViewTransactionId) {
    // Each field is copied straight from the argument of the same name; the argument order must
    // match the call in bind, since most parameters share the TextView type and a swap would still
    // compile.
    this.rootView = rootView;
    this.buttonCreateReceipt = buttonCreateReceipt;
    this.layoutPaymentSubType = layoutPaymentSubType;
    this.loanSubTypeContainer = loanSubTypeContainer;
    this.textView2 = textView2;
    this.textView21 = textView21;
    this.textView212 = textView212;
    this.textView33 = textView33;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView99 = textView99;
    this.textViewChequeDepositDate = textViewChequeDepositDate;
    this.textViewLoanAccount = textViewLoanAccount;
    this.textViewLoanAmount = textViewLoanAmount;
    this.textViewLoanSubType = textViewLoanSubType;
    this.textViewOpportunityName = textViewOpportunityName;
    this.textViewOpportunityNumber = textViewOpportunityNumber;
    this.textViewPaymentMode = textViewPaymentMode;
    this.textViewPaymentSubType = textViewPaymentSubType;
    this.textViewPaymentType = textViewPaymentType;
    this.textViewReceiptStatus = textViewReceiptStatus;
    this.textViewTransactionId = textViewTransactionId;
  }

  /**
   * Returns the layout's root typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so parent only supplies layout
    // params here and inflate returns the layout's own root rather than parent; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_pending_receipt_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared and stop at the first one that fails, so a
   * layout missing several views reports only the earliest in that order.
   */
  @NonNull
  public static FragmentPendingReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each search is what lets the code after the block name the view: if
      // the search for textView21 returns null, the break happens while id still holds
      // R.id.textView21, and the lookups after it never run.
      id = R.id.buttonCreateReceipt;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; that null is the only failure this block tests for.
      Button buttonCreateReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReceipt == null) {
        break missingId;
      }

      id = R.id.layoutPaymentSubType;
      ConstraintLayout layoutPaymentSubType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSubType == null) {
        break missingId;
      }

      id = R.id.loanSubTypeContainer;
      ConstraintLayout loanSubTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loanSubTypeContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      id = R.id.textViewOpportunityName;
      TextView textViewOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpportunityName == null) {
        break missingId;
      }

      id = R.id.textViewOpportunityNumber;
      TextView textViewOpportunityNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpportunityNumber == null) {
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

      id = R.id.textViewReceiptStatus;
      TextView textViewReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiptStatus == null) {
        break missingId;
      }

      id = R.id.textViewTransactionId;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentPendingReceiptDetailBinding((ConstraintLayout) rootView,
          buttonCreateReceipt, layoutPaymentSubType, loanSubTypeContainer, textView2, textView21,
          textView212, textView33, textView4, textView5, textView6, textView7, textView8, textView9,
          textView99, textViewChequeDepositDate, textViewLoanAccount, textViewLoanAmount,
          textViewLoanSubType, textViewOpportunityName, textViewOpportunityNumber,
          textViewPaymentMode, textViewPaymentSubType, textViewPaymentType, textViewReceiptStatus,
          textViewTransactionId);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, which callers of inflate see as well, since
    // inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
