/*
 * Reads and writes the required visitId argument of the pending visit screen. It moves the value
 * between a Bundle, a SavedStateHandle and an immutable holder. The two from methods throw
 * IllegalArgumentException when the key is missing or its value is null. The Builder constructor
 * and setter apply the same null check, so every holder built through these paths carries a
 * non-null visitId. toBundle and toSavedStateHandle write it back under the same "visitId" key
 * that the main screen's pending action puts in its Bundle.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitPendingViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VisitPendingViewFragmentArgs() {
  }

  /**
   * Used only by Builder.build. Its map comes from the checked constructor, setter or an existing
   * holder.
   */
  private VisitPendingViewFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitPendingViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitPendingViewFragmentArgs __result = new VisitPendingViewFragmentArgs();
    // Sets the app's class loader before any value is read from the bundle.
    bundle.setClassLoader(VisitPendingViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitId")) {
      String visitId;
      visitId = bundle.getString("visitId");
      // Unlike sfUserId on the other screen, a present key holding null is rejected here.
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitId", visitId);
    } else {
      throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitPendingViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitPendingViewFragmentArgs __result = new VisitPendingViewFragmentArgs();
    if (savedStateHandle.contains("visitId")) {
      String visitId;
      // The value read from the handle is cast to String by assignment. The null check follows, as
      // in fromBundle.
      visitId = savedStateHandle.get("visitId");
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitId", visitId);
    } else {
      throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getVisitId() {
    // Non-null for every holder built through the checked paths.
    return (String) arguments.get("visitId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitId")) {
      String visitId = (String) arguments.get("visitId");
      // Writing back under "visitId" lets fromBundle read this Bundle again and produce an equal
      // holder.
      __result.putString("visitId", visitId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitId")) {
      String visitId = (String) arguments.get("visitId");
      __result.set("visitId", visitId);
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
    VisitPendingViewFragmentArgs that = (VisitPendingViewFragmentArgs) object;
    // For holders built here the key is always present, so this check passes and the value
    // comparison decides.
    if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
      return false;
    }
    if (getVisitId() != null ? !getVisitId().equals(that.getVisitId()) : that.getVisitId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With visitId "a" (hash 97) the result is 31 + 97 = 128. No action id is mixed in, unlike the
    // navigation actions.
    result = 31 * result + (getVisitId() != null ? getVisitId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitPendingViewFragmentArgs{"
        + "visitId=" + getVisitId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map without a new null check. The original's value already passed one.
     */
    public Builder(@NonNull VisitPendingViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String visitId) {
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
    }

    @NonNull
    public VisitPendingViewFragmentArgs build() {
      // Each call copies the current map, so the builder can keep changing without affecting
      // holders already built.
      VisitPendingViewFragmentArgs result = new VisitPendingViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitId(@NonNull String visitId) {
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous value. The check above keeps the non-null rule for every later
      // build.
      arguments.put("visitId", visitId);
      return this;
    }

    @NonNull
    public String getVisitId() {
      return (String) arguments.get("visitId");
    }
  }
}
