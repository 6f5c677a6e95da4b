/*
 * Holds the one required calculatorScreen argument for the EMI calculator screen in a map keyed by
 * name, and converts it to and from a Bundle or a SavedStateHandle. Instances come only from
 * fromBundle, fromSavedStateHandle or Builder. Each of these either stores a non-null value under
 * "calculatorScreen" or throws, so every instance made this way has the key. toBundle and
 * toSavedStateHandle write the value back under the same key, so the matching from-method can read
 * the result again.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EmiCalculatorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "calculatorScreen" is ever stored, and each getter casts
   * the value back on read.
   */
  private final HashMap arguments = new HashMap();

  private EmiCalculatorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EmiCalculatorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmiCalculatorFragmentArgs fromBundle(@NonNull Bundle bundle) {

    EmiCalculatorFragmentArgs __result = new EmiCalculatorFragmentArgs();
    // Setting this class's own loader lets the Bundle unparcel app-defined types such as
    // CalculatorScreen, which the default loader may not find.
    bundle.setClassLoader(EmiCalculatorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("calculatorScreen")) {
      CalculatorScreen calculatorScreen;
      // The test is on the class, not the value. If CalculatorScreen were neither Parcelable nor
      // Serializable, every call with the key present would throw, whatever was stored.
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
      // A missing key is an error rather than a default, because the argument has no
      // android:defaultValue to fall back on.
      throw new IllegalArgumentException("Required argument \"calculatorScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmiCalculatorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EmiCalculatorFragmentArgs __result = new EmiCalculatorFragmentArgs();
    if (savedStateHandle.contains("calculatorScreen")) {
      CalculatorScreen calculatorScreen;
      // Unlike fromBundle, there is no class-loader or type check here. The generic get is cast on
      // assignment, so a value of another type under this key fails with ClassCastException.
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
      // A null value is routed through putParcelable because Parcelable.class.cast(null) returns
      // null. Given the non-null rule above, that case does not arise for instances built here.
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
    // Creates a fresh handle on each call, so later changes to it do not reach this instance.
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
    EmiCalculatorFragmentArgs that = (EmiCalculatorFragmentArgs) object;
    // Key presence is compared first, so an instance with the key never equals one without it,
    // even when both getters would return null.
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
    // With one field the result is 31 plus the value's hash. For example, a hash of 5 gives 36,
    // and a null value gives 31.
    result = 31 * result + (getCalculatorScreen() != null ? getCalculatorScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmiCalculatorFragmentArgs{"
        + "calculatorScreen=" + getCalculatorScreen()
        + "}";
  }

  /**
   * Mutable holder that collects the argument and then produces an args instance. build copies the
   * map through putAll, so setter calls made after build do not change instances already built.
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

    public Builder(@NonNull EmiCalculatorFragmentArgs original) {
      // Copies the original's map, so edits made through this builder leave the original instance
      // untouched.
      this.arguments = new HashMap(original.arguments);
    }

    @NonNull
    public EmiCalculatorFragmentArgs build() {
      EmiCalculatorFragmentArgs result = new EmiCalculatorFragmentArgs((HashMap) arguments);
      return result;
    }

    @NonNull
    public Builder setCalculatorScreen(@NonNull CalculatorScreen calculatorScreen) {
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
