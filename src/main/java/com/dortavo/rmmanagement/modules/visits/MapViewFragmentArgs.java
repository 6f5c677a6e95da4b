/*
 * Carries one required, non-null visitDetail argument for the map-view screen and converts it to
 * and from a Bundle and a SavedStateHandle. Both factories throw if the key is absent or its value
 * is null, and the Builder checks null in its constructor and setter. Every instance made through
 * these paths therefore holds a non-null VisitDetail, matching the NonNull mark on getVisitDetail.
 * toBundle and toSavedStateHandle write the value back under the same key, and equals, hashCode
 * and toString go through the getter.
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

public class MapViewFragmentArgs implements NavArgs {
  /**
   * Holds the single "visitDetail" entry. Only the private constructors and the factories write to
   * it.
   */
  private final HashMap arguments = new HashMap();

  private MapViewFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later setVisitDetail calls on that Builder leave this
   * instance unchanged.
   */
  private MapViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapViewFragmentArgs __result = new MapViewFragmentArgs();
    // Lets the Bundle find the app's VisitDetail class when it unmarshals the stored object.
    bundle.setClassLoader(MapViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitDetail")) {
      VisitDetail visitDetail;
      // Checked on the class, so the answer is the same on every call. If VisitDetail were neither
      // Parcelable nor Serializable, every read would throw here.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        visitDetail = (VisitDetail) bundle.get("visitDetail");
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike the nullable values in ListViewDataFragmentArgs, this argument must be non-null as
      // well as present.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapViewFragmentArgs __result = new MapViewFragmentArgs();
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail;
      // No class loader or type check is needed, because the handle holds objects. A value of
      // another type fails at this cast with a ClassCastException.
      visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetail() {
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      // The null test never fires for instances from the factories or Builder, since they reject
      // null. A Parcelable VisitDetail is stored with putParcelable, otherwise a Serializable one
      // with putSerializable.
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.set("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.set("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MapViewFragmentArgs that = (MapViewFragmentArgs) object;
    if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
      return false;
    }
    if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds once, giving 31 plus the hash of visitDetail. The 0 used for null is
    // not reached through the factories or Builder.
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapViewFragmentArgs{"
        + "visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Both constructors leave the key set, so build never yields an instance without visitDetail.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MapViewFragmentArgs build() {
      MapViewFragmentArgs result = new MapViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      // Rejects null just as the constructor does; a valid value replaces the old one and the
      // Builder is returned for chaining.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }
  }
}
