/*
 * Holds the arguments the eligibility calculator destination receives: a single required
 * CalculatorScreen, kept in a private map under the key "calculatorScreen". Instances come from
 * fromBundle or fromSavedStateHandle on the receiving side, or from the Builder. Both factories
 * throw IllegalArgumentException when the key is missing or its value is null. toBundle and
 * toSavedStateHandle write the map back out under the same key, choosing Parcelable or
 * Serializable storage by CalculatorScreen's declared type. The Builder copies entries in and out,
 * so later builder calls do not change an instance that was already built.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EligibilityCalculatorFragmentArgs implements NavArgs {
  /**
   * Raw map of argument name to value. The key written by the eligibility action in
   * CalculatorListFragmentDirections must equal the "calculatorScreen" key read here.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that the static factories below fill in directly.
   */
  private EligibilityCalculatorFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so the new args and the builder keep
   * separate maps.
   */
  private EligibilityCalculatorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EligibilityCalculatorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EligibilityCalculatorFragmentArgs __result = new EligibilityCalculatorFragmentArgs();
    // Sets the app's class loader on the Bundle before reading, so a Parcelable or Serializable
    // CalculatorScreen can be resolved when the value is unmarshalled.
    bundle.setClassLoader(EligibilityCalculatorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("calculatorScreen")) {
      // Fails fast with UnsupportedOperationException if the type cannot be stored in a Bundle at
      // all. An enum passes this check because it is Serializable.
      if (!Parcelable.class.isAssignableFrom(CalculatorScreen.class) && !Serializable.class.isAssignableFrom(CalculatorScreen.class)) {
        throw new UnsupportedOperationException(CalculatorScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of some other type stored under this key makes the cast throw ClassCastException
      // here.
      CalculatorScreen calculatorScreen = (CalculatorScreen) bundle.get("calculatorScreen");
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calculatorScreen", calculatorScreen);
    } else {
      // There is no default value, so a Bundle without the key is rejected rather than producing
      // args with a null screen.
      throw new IllegalArgumentException("Required argument \"calculatorScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EligibilityCalculatorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Same checks as fromBundle but reads from a SavedStateHandle, without the class loader step
    // or the type check. A missing key or a null value still throws IllegalArgumentException.
    EligibilityCalculatorFragmentArgs __result = new EligibilityCalculatorFragmentArgs();
    if (savedStateHandle.contains("calculatorScreen")) {
      CalculatorScreen calculatorScreen = (CalculatorScreen) savedStateHandle.get("calculatorScreen");
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("calculatorScreen", calculatorScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"calculatorScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CalculatorScreen getCalculatorScreen() {
    // Never null for instances made by the factories or the Builder, since each of them rejects a
    // null screen.
    return (CalculatorScreen) arguments.get("calculatorScreen");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Mirrors fromBundle. A Parcelable type or a null value goes through putParcelable, an enum or
    // other Serializable type through putSerializable, and any other type throws.
    Bundle __result = new Bundle();
    if (arguments.containsKey("calculatorScreen")) {
      CalculatorScreen calculatorScreen = (CalculatorScreen) arguments.get("calculatorScreen");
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
    // Same type-based choice as toBundle, but stores the value with SavedStateHandle.set so that
    // fromSavedStateHandle can read it.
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
  public boolean equals(Object object) {
    // Compares only the presence and equality of the screen. Unlike the action classes, there is
    // no action id to compare.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EligibilityCalculatorFragmentArgs that = (EligibilityCalculatorFragmentArgs) object;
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
    // With one argument the result is 31 plus the screen's hash; for example, 31 + 5 = 36 when the
    // screen hashes to 5.
    int result = 1;
    result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EligibilityCalculatorFragmentArgs{"
        + "calculatorScreen=" + getCalculatorScreen()
        + "}";
  }

  /**
   * Mutable builder for creating or editing args. build() copies its map, so the builder can be
   * reused after building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EligibilityCalculatorFragmentArgs original) {
      // Starts from an existing args object by copying its entries. The original keeps its own map
      // and is not affected by later setters.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CalculatorScreen calculatorScreen) {
      // Starts from a screen and rejects null, so every built instance has the required argument.
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calculatorScreen", calculatorScreen);
    }

    @NonNull
    public EligibilityCalculatorFragmentArgs build() {
      EligibilityCalculatorFragmentArgs result = new EligibilityCalculatorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCalculatorScreen(@NonNull CalculatorScreen calculatorScreen) {
      // Replaces the screen and returns the builder for chaining; null throws
      // IllegalArgumentException.
      if (calculatorScreen == null) {
        throw new IllegalArgumentException("Argument \"calculatorScreen\" is marked as non-null but was passed a null value.");
      }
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
