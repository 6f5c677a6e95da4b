/*
 * Carries the single branchId argument to the branch details screen. It reads the id from a Bundle
 * or a SavedStateHandle and writes it back to either form. Both readers and both Builder
 * constructors either store branchId or throw IllegalArgumentException, so every instance holds a
 * non-null id. Values sit in a raw HashMap keyed by the argument name and are cast back to String
 * on read. Builder copies that map, so editing a builder never touches an existing instance.
 */
package com.dortavo.rmmanagement.common.branchlocator;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments of the branch details screen: the branch's Salesforce id, required and non-null.
 */
public class BranchDetailsFragmentArgs implements NavArgs {
  /**
   * Keyed by "branchId", the same key used in Bundles and SavedStateHandles, so values round-trip
   * between the two forms.
   */
  private final HashMap arguments = new HashMap();

  private BranchDetailsFragmentArgs() {
  }

  private BranchDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BranchDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BranchDetailsFragmentArgs __result = new BranchDetailsFragmentArgs();
    // Sets the loader the bundle uses to unmarshal parcelled contents, before any key is read.
    bundle.setClassLoader(BranchDetailsFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null are rejected with different messages, because no
    // default value exists to fall back on.
    if (bundle.containsKey("branchId")) {
      String branchId;
      branchId = bundle.getString("branchId");
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchId", branchId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BranchDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BranchDetailsFragmentArgs __result = new BranchDetailsFragmentArgs();
    // Applies the same two checks as fromBundle to the saved state.
    if (savedStateHandle.contains("branchId")) {
      String branchId;
      branchId = savedStateHandle.get("branchId");
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchId", branchId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchId() {
    return (String) arguments.get("branchId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present for instances built by this class, so the returned Bundle always
    // carries branchId.
    if (arguments.containsKey("branchId")) {
      String branchId = (String) arguments.get("branchId");
      __result.putString("branchId", branchId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("branchId")) {
      String branchId = (String) arguments.get("branchId");
      __result.set("branchId", branchId);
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
    BranchDetailsFragmentArgs that = (BranchDetailsFragmentArgs) object;
    // Compares key presence first, then the values. Two args with the same id are equal whichever
    // reader or builder made them.
    if (arguments.containsKey("branchId") != that.arguments.containsKey("branchId")) {
      return false;
    }
    if (getBranchId() != null ? !getBranchId().equals(that.getBranchId()) : that.getBranchId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so the hash is 31 plus the id's hash, or 31 when there is no id. For example,
    // id "a" (hash 97) gives 128.
    result = 31 * result + (getBranchId() != null ? getBranchId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BranchDetailsFragmentArgs{"
        + "branchId=" + getBranchId()
        + "}";
  }

  /**
   * Creates or edits args. build copies the builder's map, so changing the builder afterwards
   * leaves instances already built unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BranchDetailsFragmentArgs original) {
      // Copies the entries, so setBranchId on this builder never alters original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String branchId) {
      // Rejects null at runtime as well, since Java callers can ignore @NonNull.
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchId", branchId);
    }

    @NonNull
    public BranchDetailsFragmentArgs build() {
      BranchDetailsFragmentArgs result = new BranchDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBranchId(@NonNull String branchId) {
      if (branchId == null) {
        throw new IllegalArgumentException("Argument \"branchId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchId", branchId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchId() {
      return (String) arguments.get("branchId");
    }
  }
}
