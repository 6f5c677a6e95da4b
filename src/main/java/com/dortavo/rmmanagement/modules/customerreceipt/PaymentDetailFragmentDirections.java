/*
 * Packages one navigation action that carries a PaymentDetails object from the payment detail
 * screen to the receipt success screen. The outer class and the action both have private
 * constructors, so the static factory is the only way to get an instance. The value lives in a
 * private string-keyed map. Only the constructor and setPaymentDetail write to that map, and both
 * reject null, so the key is always present with a non-null value. The navigation library reads
 * getActionId and getArguments when the action is handed to it, and equals and hashCode make two
 * actions with equal payloads compare equal.
 */
package com.dortavo.rmmanagement.modules.customerreceipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.PaymentDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentDetailFragmentDirections {
  private PaymentDetailFragmentDirections() {
  }

  public static ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment actionPaymentDetailFragmentToGenerateReceiptSuccessFragment(
      @NonNull PaymentDetails paymentDetail) {
    return new ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment(paymentDetail);
  }

  public static class ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment implements NavDirections {
    /**
     * Raw map keyed by argument name, so every read casts back to PaymentDetails; being private,
     * it can only be filled by the constructor and the setter below.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment(
        @NonNull PaymentDetails paymentDetail) {
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDetail", paymentDetail);
    }

    @NonNull
    public ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment setPaymentDetail(
        @NonNull PaymentDetails paymentDetail) {
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDetail", paymentDetail);
      // Returns this so the call can be chained straight after the factory method.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentDetail")) {
        PaymentDetails paymentDetail = (PaymentDetails) arguments.get("paymentDetail");
        // The Parcelable test is on the declared class, not on the value, so every call takes the
        // same branch; a null value would also go to putParcelable, though nothing here ever
        // stores one.
        if (Parcelable.class.isAssignableFrom(PaymentDetails.class) || paymentDetail == null) {
          __result.putParcelable("paymentDetail", Parcelable.class.cast(paymentDetail));
        } else if (Serializable.class.isAssignableFrom(PaymentDetails.class)) {
          __result.putSerializable("paymentDetail", Serializable.class.cast(paymentDetail));
        } else {
          // Reached only when PaymentDetails implements neither Parcelable nor Serializable;
          // navigation then fails at run time instead of silently dropping the payload.
          throw new UnsupportedOperationException(PaymentDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentDetailFragment_to_generateReceiptSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetails getPaymentDetail() {
      return (PaymentDetails) arguments.get("paymentDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment that = (ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment) object;
      if (arguments.containsKey("paymentDetail") != that.arguments.containsKey("paymentDetail")) {
        return false;
      }
      // Null-safe comparison that defers to PaymentDetails.equals, so two separately built actions
      // match when their payloads are equal by value.
      if (getPaymentDetail() != null ? !getPaymentDetail().equals(that.getPaymentDetail()) : that.getPaymentDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a payload hash of 5 and an action id of 100, the result is 31 * (31 * 1 + 5)
      // + 100 = 1216; both fields feed in, so actions that differ in either usually hash apart.
      result = 31 * result + (getPaymentDetail() != null ? getPaymentDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentDetailFragmentToGenerateReceiptSuccessFragment(actionId=" + getActionId() + "){"
          + "paymentDetail=" + getPaymentDetail()
          + "}";
    }
  }
}
