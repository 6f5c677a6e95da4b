/*
 * Holds the one required argument of the prepay detail screen, an AutoPrepayDetails, and converts
 * it to and from a Bundle and a SavedStateHandle. The receiving side calls fromBundle or
 * fromSavedStateHandle. Both throw IllegalArgumentException when the key is absent or its value is
 * null, so any instance they return holds a non-null value. toBundle and toSavedStateHandle write
 * the value back under the same key. The nested Builder either copies an existing instance or
 * starts from a new value to produce further instances.
 */
package com.dortavo.rmmanagement.modules.calculators;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.AutoPrepayDetails;

import java.io.Serializable;
import java.util.HashMap;

public class PrepayDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; no method changes it after construction, so an instance keeps
   * the value it was built with.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which fill the map themselves before returning.
   */
  private PrepayDetailFragmentArgs() {
  }

  private PrepayDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries so later builder changes do not reach this instance; the
    // AutoPrepayDetails object itself is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrepayDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrepayDetailFragmentArgs __result = new PrepayDetailFragmentArgs();
    // A Bundle needs the app's class loader to recreate an app-defined Parcelable or Serializable
    // class; without it, reading the value can fail with a class-not-found error.
    bundle.setClassLoader(PrepayDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("autoPrepayDetails")) {
      // Checked against the declared class before any read, so an unsupported type fails with a
      // clear message instead of a later cast error.
      if (!Parcelable.class.isAssignableFrom(AutoPrepayDetails.class)&& !Serializable.class.isAssignableFrom(AutoPrepayDetails.class)) {
        throw new UnsupportedOperationException(AutoPrepayDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoPrepayDetails autoPrepayDetails;
      // The cast throws ClassCastException if the key holds an object of another type.
      autoPrepayDetails = (AutoPrepayDetails) bundle.get("autoPrepayDetails");
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("autoPrepayDetails", autoPrepayDetails);
    } else {
      // No default value exists, so a missing key is an error rather than an empty argument.
      throw new IllegalArgumentException("Required argument \"autoPrepayDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrepayDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PrepayDetailFragmentArgs __result = new PrepayDetailFragmentArgs();
    // Unlike fromBundle, no Parcelable or Serializable check is made here, and no class loader is
    // set.
    if (savedStateHandle.contains("autoPrepayDetails")) {
      AutoPrepayDetails autoPrepayDetails;
      autoPrepayDetails = (AutoPrepayDetails) savedStateHandle.get("autoPrepayDetails");
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("autoPrepayDetails", autoPrepayDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"autoPrepayDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AutoPrepayDetails getAutoPrepayDetails() {
    return (AutoPrepayDetails) arguments.get("autoPrepayDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance from the readers or from Builder carries this key, since each path requires a
    // non-null value.
    if (arguments.containsKey("autoPrepayDetails")) {
      AutoPrepayDetails autoPrepayDetails = (AutoPrepayDetails) arguments.get("autoPrepayDetails");
      // Same declared-type rule as the calculator's actions: Parcelable first, then Serializable,
      // otherwise UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AutoPrepayDetails.class) || autoPrepayDetails == null) {
        __result.putParcelable("autoPrepayDetails", Parcelable.class.cast(autoPrepayDetails));
      } else if (Serializable.class.isAssignableFrom(AutoPrepayDetails.class)) {
        __result.putSerializable("autoPrepayDetails", Serializable.class.cast(autoPrepayDetails));
      } else {
        throw new UnsupportedOperationException(AutoPrepayDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("autoPrepayDetails")) {
      AutoPrepayDetails autoPrepayDetails = (AutoPrepayDetails) arguments.get("autoPrepayDetails");
      if (Parcelable.class.isAssignableFrom(AutoPrepayDetails.class) || autoPrepayDetails == null) {
        // Stored under the same key that fromSavedStateHandle reads, so converting there and back
        // yields an equal instance.
        __result.set("autoPrepayDetails", Parcelable.class.cast(autoPrepayDetails));
      } else if (Serializable.class.isAssignableFrom(AutoPrepayDetails.class)) {
        __result.set("autoPrepayDetails", Serializable.class.cast(autoPrepayDetails));
      } else {
        throw new UnsupportedOperationException(AutoPrepayDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PrepayDetailFragmentArgs that = (PrepayDetailFragmentArgs) object;
    // Compares key presence and then the value; unlike the navigation actions, there is no action
    // id here.
    if (arguments.containsKey("autoPrepayDetails") != that.arguments.containsKey("autoPrepayDetails")) {
      return false;
    }
    if (getAutoPrepayDetails() != null ? !getAutoPrepayDetails().equals(that.getAutoPrepayDetails()) : that.getAutoPrepayDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a details hash of 5, this gives 31 * 1 + 5 = 36; a null value would contribute 0.
    result = 31 * result + (getAutoPrepayDetails() != null ? getAutoPrepayDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrepayDetailFragmentArgs{"
        + "autoPrepayDetails=" + getAutoPrepayDetails()
        + "}";
  }

  /**
   * Produces a new instance either from an existing one, to change its value, or from a fresh
   * AutoPrepayDetails.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PrepayDetailFragmentArgs original) {
      // Copies the entries so setter calls on the builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull AutoPrepayDetails autoPrepayDetails) {
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("autoPrepayDetails", autoPrepayDetails);
    }

    @NonNull
    public PrepayDetailFragmentArgs build() {
      // The constructor copies the map again, so the builder can keep being changed and reused
      // after build without altering the built instance.
      PrepayDetailFragmentArgs result = new PrepayDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAutoPrepayDetails(@NonNull AutoPrepayDetails autoPrepayDetails) {
      if (autoPrepayDetails == null) {
        throw new IllegalArgumentException("Argument \"autoPrepayDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("autoPrepayDetails", autoPrepayDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoPrepayDetails getAutoPrepayDetails() {
      return (AutoPrepayDetails) arguments.get("autoPrepayDetails");
    }
  }
}
