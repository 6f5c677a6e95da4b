package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Same shape as the EMI calculator args, for the prepayment calculator screen. It holds one
 * required, non-null calculatorScreen value in a map keyed by name. fromBundle,
 * fromSavedStateHandle and both Builder constructors either store that value or throw, so every
 * instance made through them has it. toBundle and toSavedStateHandle write it back under
 * "calculatorScreen" so the matching from-method can read it again.
 */
public class PrepayCalculatorFragmentArgs implements NavArgs {
  /**
   * Name-keyed store whose only key is "calculatorScreen". Values are cast back to
   * CalculatorScreen when read.
   */
  private final HashMap arguments = new HashMap();

  private PrepayCalculatorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PrepayCalculatorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrepayCalculatorFragmentArgs fromBundle(@NonNull Bundle bundle) {

    PrepayCalculatorFragmentArgs __result = new PrepayCalculatorFragmentArgs();
    // The Bundle needs the app's class loader to rebuild a parcelled CalculatorScreen; the default
    // loader may not find app classes.
    bundle.setClassLoader(PrepayCalculatorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("calculatorScreen")) {
      CalculatorScreen calculatorScreen;
      // Decided by the class alone, so if CalculatorScreen were neither Parcelable nor
      // Serializable every call with the key present would throw.
      if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
        calculatorScreen = (CalculatorScreen) bundle.get("calculatorScreen");
      } else {
        throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calculatorScreen", calculatorScreen);
    } else {
      // There is no default, so a Bundle without the key is rejected instead of yielding an empty
      // instance.
      throw new IllegalArgumentException("Required argument \"calculatorScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrepayCalculatorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PrepayCalculatorFragmentArgs __result = new PrepayCalculatorFragmentArgs();
    if (savedStateHandle.contains("calculatorScreen")) {
      CalculatorScreen calculatorScreen;
      // The value is taken as stored, without the class-loader or type checks that fromBundle
      // makes. A value of another type fails with ClassCastException at this assignment.
      calculatorScreen = savedStateHandle.get("calculatorScreen");
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calculatorScreen", calculatorScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"calculatorScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public CalculatorScreen getCalculatorScreen() {
    return (CalculatorScreen) arguments.get("calculatorScreen");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("calculatorScreen")) {
      CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
      // Parcelable is preferred over Serializable. A null would take the Parcelable branch because
      // casting null succeeds, but instances built here always hold a value.
      if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || calculatorScreen == null) {
        __result.putParcelable("calculatorScreen", (Parcelable) Parcelable.class.cast(calculatorScreen));
      } else if (Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
        __result.putSerializable("calculatorScreen", (Serializable) Serializable.class.cast(calculatorScreen));
      } else {
        throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Each call makes a new handle, so it can be changed without affecting this instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("calculatorScreen")) {
      CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
      if (Parcelable.class.isAssignableFrom(CalculatorScreen.class) || calculatorScreen == null) {
        __result.set("calculatorScreen", (Parcelable) Parcelable.class.cast(calculatorScreen));
      } else if (Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
        __result.set("calculatorScreen", (Serializable) Serializable.class.cast(calculatorScreen));
      } else {
        throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrepayCalculatorFragmentArgs that = (PrepayCalculatorFragmentArgs) object;
    // Compares key presence first. An instance holding the key never equals one missing it, even
    // if both getters return null.
    if (arguments.containsKey("calculatorScreen") != that.arguments.containsKey("calculatorScreen")) {
      return false;
    }
    if (getCalculatorScreen() != null ? !getCalculatorScreen().equals(that.getCalculatorScreen()) : that.getCalculatorScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With only this field the result is 31 plus the value's hash. For example, a hash of 2 gives
    // 33, and null gives 31.
    result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrepayCalculatorFragmentArgs{"
        + "calculatorScreen=" + getCalculatorScreen()
        + "}";
  }

  /**
   * Mutable builder that validates the argument on entry. build hands the map to a constructor
   * that copies it, so the builder can be reused without changing instances already built.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments;

    public Builder(@NonNull CalculatorScreen calculatorScreen) {
      this.arguments = new HashMap();
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calculatorScreen", calculatorScreen);
    }

    public Builder(@NonNull PrepayCalculatorFragmentArgs original) {
      // Copies the source instance's map, so setCalculatorScreen here never alters the original.
      this.arguments = new HashMap(original.arguments);
    }

    @NonNull
    public PrepayCalculatorFragmentArgs build() {
      PrepayCalculatorFragmentArgs result = new PrepayCalculatorFragmentArgs((HashMap) arguments);
      return result;
    }

    @NonNull
    public Builder setCalculatorScreen(@NonNull CalculatorScreen calculatorScreen) {
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the same key; a null is rejected by the check above.
      this.arguments.put("calculatorScreen", calculatorScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalculatorScreen getCalculatorScreen() {
      return (CalculatorScreen) arguments.get("calculatorScreen");
    }
  }
}
