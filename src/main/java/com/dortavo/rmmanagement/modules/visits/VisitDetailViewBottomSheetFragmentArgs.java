/*
 * Reads and writes the bottom sheet's single required argument, a VisitDetail, in the forms
 * navigation and saved state use. fromBundle and fromSavedStateHandle rebuild the arguments and
 * throw when the key is missing or holds null. toBundle and toSavedStateHandle write the value
 * back out, choosing Parcelable before Serializable. The nested Builder creates or copies an
 * instance; every path fills the same private map that the getter, equals and hashCode read.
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

public class VisitDetailViewBottomSheetFragmentArgs implements NavArgs {
  /**
   * Holds at most the "visitDetails" entry; this key must match the one the sending action writes
   * into its Bundle.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private VisitDetailViewBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VisitDetailViewBottomSheetFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later Builder changes do not reach an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitDetailViewBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitDetailViewBottomSheetFragmentArgs __result = new VisitDetailViewBottomSheetFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal the VisitDetail class when it is read.
    bundle.setClassLoader(VisitDetailViewBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetails")) {
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        // The cast throws ClassCastException if the key holds some other type.
        VisitDetail visitDetails = (VisitDetail) bundle.get("visitDetails");
        if (visitDetails == null) {
          throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("visitDetails", visitDetails);
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error because the argument has no default value.
      throw new IllegalArgumentException("Required argument \"visitDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitDetailViewBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitDetailViewBottomSheetFragmentArgs __result = new VisitDetailViewBottomSheetFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and skips the Parcelable/Serializable
    // check, relying only on the cast.
    if (savedStateHandle.contains("visitDetails")) {
      VisitDetail visitDetails = (VisitDetail) savedStateHandle.get("visitDetails");
      if (visitDetails == null) {
        throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetails", visitDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetails() {
    // Non-null for instances from the static readers or a Builder, since each rejects or never
    // stores null.
    return (VisitDetail) arguments.get("visitDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitDetails")) {
      VisitDetail visitDetails = (VisitDetail) arguments.get("visitDetails");
      // Same branch order as the sending action: Parcelable first, a null value also goes through
      // putParcelable, and a type that is neither kind throws here.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetails == null) {
        __result.putParcelable("visitDetails", Parcelable.class.cast(visitDetails));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetails", Serializable.class.cast(visitDetails));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a fresh handle holding just this argument, using the same type branches as
    // toBundle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitDetails")) {
      VisitDetail visitDetails = (VisitDetail) arguments.get("visitDetails");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetails == null) {
        __result.set("visitDetails", Parcelable.class.cast(visitDetails));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetails", Serializable.class.cast(visitDetails));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    VisitDetailViewBottomSheetFragmentArgs that = (VisitDetailViewBottomSheetFragmentArgs) object;
    if (arguments.containsKey("visitDetails") != that.arguments.containsKey("visitDetails")) {
      return false;
    }
    if (getVisitDetails() != null ? !getVisitDetails().equals(that.getVisitDetails()) : that.getVisitDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For a VisitDetail with hash h the result is 31 + h.
    int result = 1;
    result = 31 * result + (getVisitDetails() != null ? getVisitDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitDetailViewBottomSheetFragmentArgs{"
        + "visitDetails=" + getVisitDetails()
        + "}";
  }

  /**
   * Builds new argument sets or modified copies without changing an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetailViewBottomSheetFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original instance untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetails) {
      if (visitDetails == null) {
        throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetails", visitDetails);
    }

    @NonNull
    public VisitDetailViewBottomSheetFragmentArgs build() {
      // The new instance copies the map, so this Builder can keep being changed and reused after
      // build.
      VisitDetailViewBottomSheetFragmentArgs result = new VisitDetailViewBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitDetails(@NonNull VisitDetail visitDetails) {
      if (visitDetails == null) {
        throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetails", visitDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetails() {
      return (VisitDetail) arguments.get("visitDetails");
    }
  }
}
