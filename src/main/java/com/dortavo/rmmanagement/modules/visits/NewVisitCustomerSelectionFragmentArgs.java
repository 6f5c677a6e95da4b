/*
 * Holds the two arguments the new-visit customer selection screen receives: a visit type and a
 * visit detail. fromBundle and fromSavedStateHandle fill a fresh instance's map and require both
 * keys to be present. toBundle and toSavedStateHandle write the map back out. Builder assembles
 * instances in code and copies its map into each new args object at build time. visitType is
 * rejected when null on every path that sets it, while visitDetail is stored as given.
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

public class NewVisitCustomerSelectionFragmentArgs implements NavArgs {
  /**
   * Argument name to value. The keys are the same strings used in the Bundle and the
   * SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which then populate the map directly.
   */
  private NewVisitCustomerSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewVisitCustomerSelectionFragmentArgs(HashMap argumentsMap) {
    // putAll copies the mappings, so later Builder changes do not reach an already built instance;
    // the values themselves are shared references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewVisitCustomerSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewVisitCustomerSelectionFragmentArgs __result = new NewVisitCustomerSelectionFragmentArgs();
    // The Bundle needs the app's class loader to unparcel app classes such as VisitDetail when it
    // reads them.
    bundle.setClassLoader(NewVisitCustomerSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitType")) {
      // The check is on the declared class. If EnVisitType implements neither interface, this
      // throws even though the key is present.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || Serializable.class.isAssignableFrom(EnVisitType.class)) {
        @SuppressWarnings("unchecked")
        EnVisitType visitType = (EnVisitType) bundle.get("visitType");
        // A null visitType is rejected, but the visitDetail read below is stored even when null.
        if (visitType == null) {
          throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("visitType", visitType);
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle missing either key fails here rather than yielding
      // partial args.
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("visitDetail")) {
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
        @SuppressWarnings("unchecked")
        VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
        __result.arguments.put("visitDetail", visitDetail);
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewVisitCustomerSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewVisitCustomerSelectionFragmentArgs __result = new NewVisitCustomerSelectionFragmentArgs();
    // Same rules as fromBundle, without the class-loader step or type check. The casts throw
    // ClassCastException if the stored value has another type.
    if (savedStateHandle.contains("visitType")) {
      EnVisitType visitType = (EnVisitType) savedStateHandle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
      __result.arguments.put("visitDetail", visitDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EnVisitType getVisitType() {
    // Returns whatever the map holds. After either reader succeeds, this is non-null.
    return (EnVisitType) arguments.get("visitType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public VisitDetail getVisitDetail() {
    // May return null when the args were read with a null visitDetail, despite the annotation.
    return (VisitDetail) arguments.get("visitDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      // For each present key, uses putParcelable when the class is Parcelable or the value is
      // null, otherwise putSerializable. The same key names are what fromBundle reads back.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.putParcelable("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.putSerializable("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("visitDetail")) {
      VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
      if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
        __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
      } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
        __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
      } else {
        throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores into a new SavedStateHandle with set, matching the keys
    // fromSavedStateHandle expects.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.set("visitType", Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.set("visitType", Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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
    NewVisitCustomerSelectionFragmentArgs that = (NewVisitCustomerSelectionFragmentArgs) object;
    // Compares key presence and then value for each argument in turn. The first mismatch returns
    // false.
    if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
      return false;
    }
    if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
      return false;
    }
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
    // With visitType hash t and visitDetail hash d, the result is 31*(31+t)+d; a null value
    // contributes 0.
    result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
    result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints each argument through its getter.
    return "NewVisitCustomerSelectionFragmentArgs{"
        + "visitType=" + getVisitType()
        + ", visitDetail=" + getVisitDetail()
        + "}";
  }

  /**
   * Mutable holder for building args in code. build copies the current map, so one builder can
   * produce several independent args objects.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EnVisitType visitType, @NonNull VisitDetail visitDetail) {
      // Only visitType is checked here; visitDetail goes into the map as passed.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      this.arguments.put("visitDetail", visitDetail);
    }

    /**
     * @param previousArgs The previous instance of {@code NewVisitCustomerSelectionFragmentArgs}
     * used as a basis for this Builder.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull NewVisitCustomerSelectionFragmentArgs previousArgs) {
      // Starts from another instance's arguments so selected values can be overridden with the
      // setters before build.
      this.arguments.putAll(previousArgs.arguments);
    }

    @NonNull
    public NewVisitCustomerSelectionFragmentArgs build() {
      // The private map constructor copies the entries, so later setter calls on this Builder do
      // not change the result.
      NewVisitCustomerSelectionFragmentArgs result = new NewVisitCustomerSelectionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVisitType(@NonNull EnVisitType visitType) {
      // Same null rule as the constructor, keeping visitType non-null in every Builder.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
      // Replaces the entry as given, with no null check.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Reads the Builder's current value, reflecting any setter calls made so far.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }
  }
}
