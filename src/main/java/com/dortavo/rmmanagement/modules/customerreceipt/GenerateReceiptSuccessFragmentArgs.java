/*
 * Carries one PaymentDetails object to the receipt success screen through a Bundle or a
 * SavedStateHandle. The from* factories require the paymentDetail key to be present and non-null
 * and keep the object in a private map, which the getter reads. toBundle and toSavedStateHandle
 * write the object back as a Parcelable when PaymentDetails implements Parcelable, and otherwise
 * as a Serializable. Builder seeds or copies the map, and build() passes it to the private
 * constructor, which copies it.
 */
package com.dortavo.rmmanagement.modules.customerreceipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.PaymentDetails;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed arguments of the receipt success screen: the payment detail returned by receipt
 * generation, required and non-null.
 */
public class GenerateReceiptSuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GenerateReceiptSuccessFragmentArgs() {
  }

  private GenerateReceiptSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GenerateReceiptSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GenerateReceiptSuccessFragmentArgs __result = new GenerateReceiptSuccessFragmentArgs();
    // Sets the class loader so the PaymentDetails object is unparcelled with this app's classes.
    // Without it, reading a custom Parcelable from the Bundle can fail to find the class.
    bundle.setClassLoader(GenerateReceiptSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentDetail")) {
      // Checked on every read. If PaymentDetails is neither Parcelable nor Serializable, this
      // throws UnsupportedOperationException before the value is touched.
      if (!Parcelable.class.isAssignableFrom(PaymentDetails.class)&& !Serializable.class.isAssignableFrom(PaymentDetails.class)) {
        throw new UnsupportedOperationException(PaymentDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PaymentDetails paymentDetail;
      // Uses the untyped get and a cast, so an object of another type under this key throws
      // ClassCastException.
      paymentDetail = (PaymentDetails) bundle.get("paymentDetail");
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentDetail", paymentDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GenerateReceiptSuccessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GenerateReceiptSuccessFragmentArgs __result = new GenerateReceiptSuccessFragmentArgs();
    if (savedStateHandle.contains("paymentDetail")) {
      PaymentDetails paymentDetail;
      // Makes no Parcelable or Serializable check here and casts whatever object the handle holds.
      paymentDetail = (PaymentDetails) savedStateHandle.get("paymentDetail");
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentDetail", paymentDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PaymentDetails getPaymentDetail() {
    return (PaymentDetails) arguments.get("paymentDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentDetail")) {
      PaymentDetails paymentDetail = (PaymentDetails) arguments.get("paymentDetail");
      // Parcelable takes priority, so a class that implements both interfaces is written with
      // putParcelable. A null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(PaymentDetails.class) || paymentDetail == null) {
        __result.putParcelable("paymentDetail", Parcelable.class.cast(paymentDetail));
      } else if (Serializable.class.isAssignableFrom(PaymentDetails.class)) {
        __result.putSerializable("paymentDetail", Serializable.class.cast(paymentDetail));
      } else {
        throw new UnsupportedOperationException(PaymentDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("paymentDetail")) {
      PaymentDetails paymentDetail = (PaymentDetails) arguments.get("paymentDetail");
      // Chooses the form with the same rule as toBundle, so both outputs store the object as the
      // same kind of value.
      if (Parcelable.class.isAssignableFrom(PaymentDetails.class) || paymentDetail == null) {
        __result.set("paymentDetail", Parcelable.class.cast(paymentDetail));
      } else if (Serializable.class.isAssignableFrom(PaymentDetails.class)) {
        __result.set("paymentDetail", Serializable.class.cast(paymentDetail));
      } else {
        throw new UnsupportedOperationException(PaymentDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Delegates to PaymentDetails.equals, so two args are equal only as far as that class defines
   * equality.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GenerateReceiptSuccessFragmentArgs that = (GenerateReceiptSuccessFragmentArgs) object;
    if (arguments.containsKey("paymentDetail") != that.arguments.containsKey("paymentDetail")) {
      return false;
    }
    if (getPaymentDetail() != null ? !getPaymentDetail().equals(that.getPaymentDetail()) : that.getPaymentDetail() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same hashCode as PaymentDetails, so it agrees with equals only if PaymentDetails
   * keeps equals and hashCode consistent.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPaymentDetail() != null ? getPaymentDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenerateReceiptSuccessFragmentArgs{"
        + "paymentDetail=" + getPaymentDetail()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull GenerateReceiptSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a PaymentDetails object up front. A null value throws before the map is filled, so
     * build() is never reached with an empty map.
     */
    public Builder(@NonNull PaymentDetails paymentDetail) {
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDetail", paymentDetail);
    }

    @NonNull
    public GenerateReceiptSuccessFragmentArgs build() {
      GenerateReceiptSuccessFragmentArgs result = new GenerateReceiptSuccessFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentDetail(@NonNull PaymentDetails paymentDetail) {
      if (paymentDetail == null) {
        throw new IllegalArgumentException("Argument \"paymentDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentDetail", paymentDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetails getPaymentDetail() {
      return (PaymentDetails) arguments.get("paymentDetail");
    }
  }
}
