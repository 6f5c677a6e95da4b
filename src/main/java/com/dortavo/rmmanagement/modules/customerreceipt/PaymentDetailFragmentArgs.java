/*
 * Carries the int payment id to the payment detail screen. fromBundle and fromSavedStateHandle
 * require the id key and box its value into a private map, and the getter unboxes it. toBundle and
 * toSavedStateHandle write the id back under the same key. Builder seeds or copies the map, and
 * build() passes a copy to the private constructor.
 */
package com.dortavo.rmmanagement.modules.customerreceipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments of the payment detail sheet: the payment's id, required.
 */
public class PaymentDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PaymentDetailFragmentArgs() {
  }

  private PaymentDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentDetailFragmentArgs __result = new PaymentDetailFragmentArgs();
    bundle.setClassLoader(PaymentDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      int id;
      // getInt returns 0 when the stored value is not an int, so a present key always yields some
      // int and no null check is needed.
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PaymentDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PaymentDetailFragmentArgs __result = new PaymentDetailFragmentArgs();
    if (savedStateHandle.contains("id")) {
      // Read as an Integer because a SavedStateHandle can hold null under a present key. That case
      // is rejected with its own message.
      Integer id;
      id = savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" of type integer does not support null values");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The factories and the Builder always store id, so the key is present when this unboxes it.
   */
  @SuppressWarnings("unchecked")
  public int getId() {
    return (int) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.putInt("id", id);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.set("id", id);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentDetailFragmentArgs that = (PaymentDetailFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // Compares primitive ints, so two args holding the same id are equal.
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, id 42 gives 31 * 1 + 42 = 73.
    result = 31 * result + getId();
    return result;
  }

  @Override
  public String toString() {
    return "PaymentDetailFragmentArgs{"
        + "id=" + getId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PaymentDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes a primitive int, so, unlike the string arguments, no null check is needed.
     */
    public Builder(int id) {
      this.arguments.put("id", id);
    }

    @NonNull
    public PaymentDetailFragmentArgs build() {
      PaymentDetailFragmentArgs result = new PaymentDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }
  }
}
