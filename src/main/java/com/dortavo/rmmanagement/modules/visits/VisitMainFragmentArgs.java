/*
 * Carries the four navigation arguments of a visit screen: a visit type, an applied filter,
 * metadata and an entity id. They are kept in one map keyed by argument name. An instance is made
 * from a Bundle, from a SavedStateHandle, or through the nested Builder, and toBundle and
 * toSavedStateHandle write the same keys back out. Every creation path stores all four keys, so
 * the getters never find a key missing. Equality, hashing and toString all work over the four
 * stored values in one fixed order.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.AdvanceFilter;
import com.dortavo.rmmanagement.models.MetaData;

import java.io.Serializable;
import java.util.HashMap;

public class VisitMainFragmentArgs implements NavArgs {
  /**
   * Maps each argument name ("visitType", "appliedFilterData", "metaData", "entityId") to its
   * value. The map is raw, so every getter casts what it reads. The fromBundle and
   * fromSavedStateHandle methods fill it directly; the Builder fills its own map, which is copied
   * in when build is called.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which start from an empty map and put each key
   * after checking it.
   */
  private VisitMainFragmentArgs() {
  }

  private VisitMainFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setter calls on the Builder do not
    // change arguments that were already built. The values themselves are shared references.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VisitMainFragmentArgs __result = new VisitMainFragmentArgs();
    // Lets the bundle resolve this app's own classes when it unparcels stored values such as the
    // filter or metadata objects.
    bundle.setClassLoader(VisitMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("visitType")) {
      // This is a check on the declared type, made before any value is read. Java enums are
      // Serializable, so an enum type passes it.
      if (!Parcelable.class.isAssignableFrom(EnVisitType.class) && !Serializable.class.isAssignableFrom(EnVisitType.class)) {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The stored value is cast, so a value of a different type under this key throws
      // ClassCastException.
      EnVisitType visitType = (EnVisitType) bundle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("appliedFilterData")) {
      if (!Parcelable.class.isAssignableFrom(AdvanceFilter.class) && !Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AdvanceFilter appliedFilterData = (AdvanceFilter) bundle.get("appliedFilterData");
      __result.arguments.put("appliedFilterData", appliedFilterData);
    } else {
      throw new IllegalArgumentException("Required argument \"appliedFilterData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("metaData")) {
      if (!Parcelable.class.isAssignableFrom(MetaData.class) && !Serializable.class.isAssignableFrom(MetaData.class)) {
        throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MetaData metaData = (MetaData) bundle.get("metaData");
      __result.arguments.put("metaData", metaData);
    } else {
      throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("entityId")) {
      // Bundle.getString returns null when the key holds a value that is not a String, and that
      // null is stored.
      String entityId = bundle.getString("entityId");
      __result.arguments.put("entityId", entityId);
    } else {
      throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VisitMainFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VisitMainFragmentArgs __result = new VisitMainFragmentArgs();
    if (savedStateHandle.contains("visitType")) {
      EnVisitType visitType = (EnVisitType) savedStateHandle.get("visitType");
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("visitType", visitType);
    } else {
      throw new IllegalArgumentException("Required argument \"visitType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("appliedFilterData")) {
      AdvanceFilter appliedFilterData = (AdvanceFilter) savedStateHandle.get("appliedFilterData");
      __result.arguments.put("appliedFilterData", appliedFilterData);
    } else {
      throw new IllegalArgumentException("Required argument \"appliedFilterData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("metaData")) {
      MetaData metaData = (MetaData) savedStateHandle.get("metaData");
      __result.arguments.put("metaData", metaData);
    } else {
      throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("entityId")) {
      String entityId = (String) savedStateHandle.get("entityId");
      __result.arguments.put("entityId", entityId);
    } else {
      throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EnVisitType getVisitType() {
    // Returns the stored reference as is; nothing is copied.
    return (EnVisitType) arguments.get("visitType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AdvanceFilter getAppliedFilterData() {
    return (AdvanceFilter) arguments.get("appliedFilterData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MetaData getMetaData() {
    return (MetaData) arguments.get("metaData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEntityId() {
    return (String) arguments.get("entityId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      // A null value takes the Parcelable branch whatever its type, because Class.cast(null)
      // returns null. The key is then stored with a null value, and fromBundle later reads it back
      // as null; for visitType, that read then fails.
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.putParcelable("visitType", (Parcelable) Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.putSerializable("visitType", (Serializable) Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("appliedFilterData")) {
      AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
        __result.putParcelable("appliedFilterData", (Parcelable) Parcelable.class.cast(appliedFilterData));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.putSerializable("appliedFilterData", (Serializable) Serializable.class.cast(appliedFilterData));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("metaData")) {
      MetaData metaData = (MetaData) arguments.get("metaData");
      if (Parcelable.class.isAssignableFrom(MetaData.class) || metaData == null) {
        __result.putParcelable("metaData", (Parcelable) Parcelable.class.cast(metaData));
      } else if (Serializable.class.isAssignableFrom(MetaData.class)) {
        __result.putSerializable("metaData", (Serializable) Serializable.class.cast(metaData));
      } else {
        throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("entityId")) {
      String entityId = (String) arguments.get("entityId");
      // A plain string needs no type check and is written directly.
      __result.putString("entityId", entityId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("visitType")) {
      EnVisitType visitType = (EnVisitType) arguments.get("visitType");
      if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
        __result.set("visitType", (Parcelable) Parcelable.class.cast(visitType));
      } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
        __result.set("visitType", (Serializable) Serializable.class.cast(visitType));
      } else {
        throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("appliedFilterData")) {
      AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
        __result.set("appliedFilterData", (Parcelable) Parcelable.class.cast(appliedFilterData));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.set("appliedFilterData", (Serializable) Serializable.class.cast(appliedFilterData));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("metaData")) {
      MetaData metaData = (MetaData) arguments.get("metaData");
      if (Parcelable.class.isAssignableFrom(MetaData.class) || metaData == null) {
        __result.set("metaData", (Parcelable) Parcelable.class.cast(metaData));
      } else if (Serializable.class.isAssignableFrom(MetaData.class)) {
        __result.set("metaData", (Serializable) Serializable.class.cast(metaData));
      } else {
        throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("entityId")) {
      String entityId = (String) arguments.get("entityId");
      __result.set("entityId", entityId);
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
    VisitMainFragmentArgs that = (VisitMainFragmentArgs) object;
    if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
      return false;
    }
    if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
      return false;
    }
    if (arguments.containsKey("appliedFilterData") != that.arguments.containsKey("appliedFilterData")) {
      return false;
    }
    if (getAppliedFilterData() != null ? !getAppliedFilterData().equals(that.getAppliedFilterData()) : that.getAppliedFilterData() != null) {
      return false;
    }
    if (arguments.containsKey("metaData") != that.arguments.containsKey("metaData")) {
      return false;
    }
    if (getMetaData() != null ? !getMetaData().equals(that.getMetaData()) : that.getMetaData() != null) {
      return false;
    }
    if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
      return false;
    }
    if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
    result = 31 * result + (getAppliedFilterData() != null ? getAppliedFilterData().hashCode() : 0);
    result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
    result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null value is printed as "null" by string concatenation.
    return "VisitMainFragmentArgs{"
        + "visitType=" + getVisitType()
        + ", appliedFilterData=" + getAppliedFilterData()
        + ", metaData=" + getMetaData()
        + ", entityId=" + getEntityId()
        + "}";
  }

  /**
   * Takes all four values up front and keeps them in its own map until build. Setters replace
   * single values, and the same builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull EnVisitType visitType, @NonNull AdvanceFilter appliedFilterData,
        @NonNull MetaData metaData, @NonNull String entityId) {
      // Among the constructor's parameters, visitType is the only one checked for null here; the
      // other three are stored as passed.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
        this.arguments.put("appliedFilterData", appliedFilterData);
        this.arguments.put("metaData", metaData);
        this.arguments.put("entityId", entityId);
    }

    public Builder(@NonNull VisitMainFragmentArgs original) {
      // Copies the original's entries, so setting values on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public VisitMainFragmentArgs build() {
      // Each call creates a new instance from a copy of the current map. Args built earlier keep
      // their values after later setter calls.
      VisitMainFragmentArgs result = new VisitMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVisitType(@NonNull EnVisitType visitType) {
      // Rejects null in the same way as the constructor and fromBundle, so visitType cannot become
      // null through the builder.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    public Builder setAppliedFilterData(@NonNull AdvanceFilter appliedFilterData) {
      // Replaces the earlier value as given and returns the same builder so calls can be chained.
      this.arguments.put("appliedFilterData", appliedFilterData);
      return this;
    }

    @NonNull
    public Builder setMetaData(@NonNull MetaData metaData) {
      // Replaces the earlier metadata and returns this builder for chaining.
      this.arguments.put("metaData", metaData);
      return this;
    }

    @NonNull
    public Builder setEntityId(@NonNull String entityId) {
      // Replaces the earlier entity id and returns this builder for chaining.
      this.arguments.put("entityId", entityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Reads the value that build would pass on, including any change made by a setter since
      // construction.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AdvanceFilter getAppliedFilterData() {
      return (AdvanceFilter) arguments.get("appliedFilterData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MetaData getMetaData() {
      return (MetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }
  }
}
