/*
 * Turns the inflated activity_payment_link_sent tree into a holder of seven typed, non-null child
 * views under a LinearLayout root. inflate produces the tree and forwards the root to bind. bind
 * checks each required id in turn and either builds the full binding or throws naming the first
 * absent view. The fields are final, so a binding always refers to the views of the single tree it
 * was built from.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Binding for activity_payment_link_sent, the confirmation of a sent payment link.
 */
public final class ActivityPaymentLinkSentBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or the lookup's generic
   * cast throws ClassCastException.
   */
  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerEmailId;

  @NonNull
  public final TextView tvCustomerFullName;

  @NonNull
  public final TextView tvCustomerMobileNumber;

  /**
   * Found last in bind, so it is reported only when all six earlier views are present.
   */
  @NonNull
  public final TextView tvPaymentLink;

  private ActivityPaymentLinkSentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull ImageView ivCopyLink, @NonNull TextView tvAmount,
      @NonNull TextView tvCustomerEmailId, @NonNull TextView tvCustomerFullName,
      @NonNull TextView tvCustomerMobileNumber, @NonNull TextView tvPaymentLink) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.ivCopyLink = ivCopyLink;
    this.tvAmount = tvAmount;
    this.tvCustomerEmailId = tvCustomerEmailId;
    this.tvCustomerFullName = tvCustomerFullName;
    this.tvCustomerMobileNumber = tvCustomerMobileNumber;
    this.tvPaymentLink = tvPaymentLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself, so it returns the layout root for bind. The parent
    // only supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_link_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentLinkSentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order buttonDone, ivCopyLink, tvAmount, the three customer fields,
    // then tvPaymentLink. For example, if tvAmount and tvPaymentLink are both absent, id is left
    // at tvAmount when the break exits, and the error names only tvAmount.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.ivCopyLink;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmailId;
      TextView tvCustomerEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmailId == null) {
        break missingId;
      }

      id = R.id.tvCustomerFullName;
      TextView tvCustomerFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerFullName == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNumber;
      TextView tvCustomerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentLink;
      TextView tvPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLink == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null values, which keeps the @NonNull
      // promise on every field.
      return new ActivityPaymentLinkSentBinding((LinearLayout) rootView, buttonDone, ivCopyLink,
          tvAmount, tvCustomerEmailId, tvCustomerFullName, tvCustomerMobileNumber, tvPaymentLink);
    }
    // The int id is resolved to its package:id/name string so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
