/*
 * Reads and writes the single sfUserId argument of the user's own visits screen. It moves the
 * value between a Bundle, a SavedStateHandle and an immutable holder. fromBundle and
 * fromSavedStateHandle read the value in and throw if the key is absent. toBundle and
 * toSavedStateHandle write it back under the same key. Builder copies an existing holder or starts
 * from a value, and build creates a new holder from it. sfUserId may be null: a key that is
 * present with a null value is accepted and passed through unchanged.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitMyViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VisitMyViewFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later Builder setters do not change holders already built.
   */
  private VisitMyViewFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMyViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitMyViewFragmentArgs __result = new VisitMyViewFragmentArgs();
    // Sets the app's class loader on the bundle before reading, so values the app wrote can be
    // unmarshalled.
    bundle.setClassLoader(VisitMyViewFragmentArgs.class.getClassLoader());
    // Only a missing key is an error. getString may return null, and that null is stored as is.
    if (bundle.containsKey("sfUserId")) {
      String sfUserId;
      sfUserId = bundle.getString("sfUserId");
      __result.arguments.put("sfUserId", sfUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"sfUserId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMyViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitMyViewFragmentArgs __result = new VisitMyViewFragmentArgs();
    // Same rule as fromBundle: the key must exist, but its value may be null.
    if (savedStateHandle.contains("sfUserId")) {
      String sfUserId;
      sfUserId = savedStateHandle.get("sfUserId");
      __result.arguments.put("sfUserId", sfUserId);
    } else {
      throw new IllegalArgumentException("Required argument \"sfUserId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null when the stored value is null, and also when the key is absent.
   */
  public String getSfUserId() {
    return (String) arguments.get("sfUserId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Holders made by the factories always have the key. A holder from Builder has it too, because
    // both Builder constructors either put it or copy a map that has it.
    if (arguments.containsKey("sfUserId")) {
      String sfUserId = (String) arguments.get("sfUserId");
      __result.putString("sfUserId", sfUserId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sfUserId")) {
      String sfUserId = (String) arguments.get("sfUserId");
      __result.set("sfUserId", sfUserId);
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
    VisitMyViewFragmentArgs that = (VisitMyViewFragmentArgs) object;
    // Key presence is checked first. For holders made here it always matches, so the value
    // comparison decides the result.
    if (arguments.containsKey("sfUserId") != that.arguments.containsKey("sfUserId")) {
      return false;
    }
    if (getSfUserId() != null ? !getSfUserId().equals(that.getSfUserId()) : that.getSfUserId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With sfUserId "a" (hash 97) the result is 31 + 97 = 128. A null id gives 31.
    result = 31 * result + (getSfUserId() != null ? getSfUserId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitMyViewFragmentArgs{"
        + "sfUserId=" + getSfUserId()
        + "}";
  }

  /**
   * Both constructors accept null. build can be called repeatedly, and each call copies the
   * current map into a new holder.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull VisitMyViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String sfUserId) {
      this.arguments.put("sfUserId", sfUserId);
    }

    @NonNull
    public VisitMyViewFragmentArgs build() {
      VisitMyViewFragmentArgs result = new VisitMyViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSfUserId(String sfUserId) {
      arguments.put("sfUserId", sfUserId);
      return this;
    }

    public String getSfUserId() {
      return (String) arguments.get("sfUserId");
    }
  }
}
