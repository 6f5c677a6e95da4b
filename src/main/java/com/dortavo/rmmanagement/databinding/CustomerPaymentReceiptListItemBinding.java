/*
 * Holds direct references to the six named child views of the customer_payment_receipt_list_item
 * layout, so callers read fields instead of searching the tree themselves. Callers either inflate,
 * which builds the view tree and then binds it, or pass an already inflated root to bind. Both
 * paths end in the private constructor, so every field is assigned once and is non-null in any
 * binding that is returned. bind fails fast with a NullPointerException that names the first id it
 * could not find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances are immutable: the root and child references are fixed at construction and refer to
 * the single view tree they were bound from.
 */
public final class CustomerPaymentReceiptListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMainContainer;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final AppCompatTextView tvLaiNumber;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentDatetime;

  @NonNull
  public final AppCompatTextView tvStatus;

  private CustomerPaymentReceiptListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMainContainer, @NonNull ImageView ivPayment,
      @NonNull AppCompatTextView tvLaiNumber, @NonNull AppCompatTextView tvPaymentAmount,
      @NonNull AppCompatTextView tvPaymentDatetime, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cvMainContainer = cvMainContainer;
    this.ivPayment = ivPayment;
    this.tvLaiNumber = tvLaiNumber;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDatetime = tvPaymentDatetime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerPaymentReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and
    // nothing is attached; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerPaymentReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root rather than the parent, and bind
    // needs the root. A non-null parent is still used to build the root's layout params. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.customer_payment_receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerPaymentReceiptListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // set to the lookup that failed. Lookup order decides which id is reported when several are
    // missing. For example, if cvMainContainer is found but ivPayment is not, the message names
    // ivPayment.
    missingId: {
      id = R.id.cvMainContainer;
      ConstraintLayout cvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMainContainer == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.tvLaiNumber;
      AppCompatTextView tvLaiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLaiNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentDatetime;
      AppCompatTextView tvPaymentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDatetime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new CustomerPaymentReceiptListItemBinding((ConstraintLayout) rootView, cvMainContainer,
          ivPayment, tvLaiNumber, tvPaymentAmount, tvPaymentDatetime, tvStatus);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
