/*
 * Holds the arguments the complete-view visit detail screen receives: a visit detail object and a
 * shouldCallApi flag, both required and kept in a map keyed by argument name. fromBundle and
 * fromSavedStateHandle rebuild an instance from the screen's incoming Bundle or saved state, and
 * they throw IllegalArgumentException if either key is missing or the visit detail is null.
 * toBundle and toSavedStateHandle write the same two keys back out. The nested Builder creates or
 * copies an argument set, and build hands its map to a private constructor that copies it.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class VisitDetailCompleteViewFragmentArgs implements NavArgs {
  /**
   * Each path that returns an instance fills both keys, so the getters cast without checking
   * whether a key is present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only the two factories use it, and each one fills both keys or throws.
   */
  private VisitDetailCompleteViewFragmentArgs() {
  }

  private VisitDetailCompleteViewFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder setters do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VisitDetailCompleteViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitDetailCompleteViewFragmentArgs __result = new VisitDetailCompleteViewFragmentArgs();
    // Sets the class loader so the Bundle can unparcel the app's VisitDetail class; without it,
    // reading the value can fail with a class-not-found error.
    bundle.setClassLoader(VisitDetailCompleteViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      // Fails before any read if VisitDetail can be stored in a Bundle in neither way.
      if (!Parcelable.class.isAssignableFrom(VisitDetail.class) &&
          !Serializable.class.isAssignableFrom(VisitDetail.class)) {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shouldCallApi")) {
      // getBoolean falls back to false only for an absent key, which cannot happen here because
      // presence was just checked.
      boolean shouldCallApi = bundle.getBoolean("shouldCallApi");
      __result.arguments.put("shouldCallApi", shouldCallApi);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldCallApi\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VisitDetailCompleteViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitDetailCompleteViewFragmentArgs __result = new VisitDetailCompleteViewFragmentArgs();
    // Same presence and null rules as fromBundle, but the values are read straight from the saved
    // state with a cast and no class loader step.
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("shouldCallApi")) {
      boolean shouldCallApi = (Boolean) savedStateHandle.get("shouldCallApi");
      __result.arguments.put("shouldCallApi", shouldCallApi);
    } else {
      throw new IllegalArgumentException("Required argument \"shouldCallApi\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetail() {
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  public boolean getShouldCallApi() {
    // Unboxes the stored Boolean; the key is always present because the factories and both Builder
    // constructors fill it.
    return (boolean) arguments.get("shouldCallApi");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // Uses the same writer choice as the navigation requests: putParcelable for a Parcelable
      // type and putSerializable for a Serializable one.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("shouldCallApi")) {
      boolean shouldCallApi = (boolean) arguments.get("shouldCallApi");
      __result.putBoolean("shouldCallApi", shouldCallApi);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, with the same type choice for
    // visitDetail.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.set("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("shouldCallApi")) {
      boolean shouldCallApi = (boolean) arguments.get("shouldCallApi");
      __result.set("shouldCallApi", shouldCallApi);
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
    VisitDetailCompleteViewFragmentArgs that = (VisitDetailCompleteViewFragmentArgs) object;
    // Compares presence and then value for each argument; the flag is a primitive, so it is
    // compared with != and needs no null handling.
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    if (arguments.containsKey("shouldCallApi") != that.arguments.containsKey("shouldCallApi")) {
      return false;
    }
    if (getShouldCallApi() != that.getShouldCallApi()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    // Example: a visit detail hashing to v with shouldCallApi true gives (31 + v) * 31 + 1, and
    // with false it gives (31 + v) * 31.
    result = 31 * result + (getShouldCallApi() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitDetailCompleteViewFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + ", shouldCallApi=" + getShouldCallApi()
        + "}";
  }

  /**
   * Mutable staging area for an argument set; its setters enforce the same non-null rule for
   * visitDetail as the factories.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail, boolean shouldCallApi) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      this.arguments.put("shouldCallApi", shouldCallApi);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetailCompleteViewFragmentArgs original) {
      // Copies the original's entries, so changing this Builder leaves the original instance
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VisitDetailCompleteViewFragmentArgs build() {
      // Each call hands the current map to a new instance that copies it, so one Builder can
      // produce several independent instances.
      VisitDetailCompleteViewFragmentArgs result = new VisitDetailCompleteViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      // Keeps the invariant that visitDetail is never null, so build can skip its own validation.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setShouldCallApi(boolean shouldCallApi) {
      this.arguments.put("shouldCallApi", shouldCallApi);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getShouldCallApi() {
      // Unboxes the staged flag; both constructors set it, so the value is present.
      return (boolean) arguments.get("shouldCallApi");
    }
  }
}
