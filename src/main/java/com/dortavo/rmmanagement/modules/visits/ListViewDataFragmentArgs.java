/*
 * Holds the four navigation arguments for the list-view screen (metaData, key, userSfId,
 * advanceFilter) in a string-keyed map and converts them to and from the two forms the AndroidX
 * Navigation and Lifecycle libraries pass around: a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle are the entry points for reading. Each requires all four keys to be present
 * and rejects a null key, while the other three values may be null. toBundle and
 * toSavedStateHandle write back only the keys present in the map. Builder assembles or copies an
 * argument set and hands its map to the private constructor, and equality, hashing and toString
 * all read through the getters.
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

public class ListViewDataFragmentArgs implements NavArgs {
  /**
   * Stores every argument under the same string keys used in the Bundle and SavedStateHandle. The
   * map is raw, which is why each getter casts its value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance for the two factories, which fill the map themselves afterwards.
   */
  private ListViewDataFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the Builder's map do not
   * reach an already built instance. The argument objects themselves are shared, not copied.
   */
  private ListViewDataFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListViewDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListViewDataFragmentArgs __result = new ListViewDataFragmentArgs();
    // Setting the class loader before any get lets the Bundle unmarshal the app's own MetaData and
    // AdvanceFilter classes, which the default loader may not find.
    bundle.setClassLoader(ListViewDataFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("metaData")) {
      MetaData metaData;
      // The check is made on the class, not the value, so it gives the same answer on every call.
      // A Bundle entry holding null passes and is stored as null.
      if (Parcelable.class.isAssignableFrom(MetaData.class) || Serializable.class.isAssignableFrom(MetaData.class)) {
        metaData = (MetaData) bundle.get("metaData");
      } else {
        throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("metaData", metaData);
    } else {
      // Each of the four keys must be present even where its value may be null. For example, a
      // Bundle holding only key and userSfId throws here before anything else is read.
      throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("key")) {
      String key;
      // getString returns null both for a stored null and for a value of another type under this
      // key, and the check below rejects either case.
      key = bundle.getString("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userSfId")) {
      String userSfId;
      // Unlike key, userSfId has no null check, so a present but null value is stored and later
      // returned by getUserSfId.
      userSfId = bundle.getString("userSfId");
      __result.arguments.put("userSfId", userSfId);
    } else {
      throw new IllegalArgumentException("Required argument \"userSfId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("advanceFilter")) {
      AdvanceFilter advanceFilter;
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        advanceFilter = (AdvanceFilter) bundle.get("advanceFilter");
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("advanceFilter", advanceFilter);
    } else {
      throw new IllegalArgumentException("Required argument \"advanceFilter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListViewDataFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ListViewDataFragmentArgs __result = new ListViewDataFragmentArgs();
    // This path sets no class loader and makes no Parcelable or Serializable check, because the
    // handle already holds objects. Only the casts can fail, with a ClassCastException if a stored
    // value has another type.
    if (savedStateHandle.contains("metaData")) {
      MetaData metaData;
      metaData = (MetaData) savedStateHandle.get("metaData");
      __result.arguments.put("metaData", metaData);
    } else {
      throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("key")) {
      String key;
      // Applies the same non-null rule as fromBundle, so both entry points accept and reject the
      // same key values.
      key = (String) savedStateHandle.get("key");
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("key", key);
    } else {
      throw new IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userSfId")) {
      String userSfId;
      userSfId = (String) savedStateHandle.get("userSfId");
      __result.arguments.put("userSfId", userSfId);
    } else {
      throw new IllegalArgumentException("Required argument \"userSfId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("advanceFilter")) {
      AdvanceFilter advanceFilter;
      advanceFilter = (AdvanceFilter) savedStateHandle.get("advanceFilter");
      __result.arguments.put("advanceFilter", advanceFilter);
    } else {
      throw new IllegalArgumentException("Required argument \"advanceFilter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns whatever was stored, possibly null. HashMap.get also yields null for an absent key, so
   * the getters never throw on a missing key.
   */
  @SuppressWarnings("unchecked")
  public MetaData getMetaData() {
    return (MetaData) arguments.get("metaData");
  }

  @SuppressWarnings("unchecked")
  public String getKey() {
    return (String) arguments.get("key");
  }

  @SuppressWarnings("unchecked")
  public String getUserSfId() {
    return (String) arguments.get("userSfId");
  }

  @SuppressWarnings("unchecked")
  public AdvanceFilter getAdvanceFilter() {
    return (AdvanceFilter) arguments.get("advanceFilter");
  }

  /**
   * Writes only the keys present in the map. Every instance from the factories or the Builder has
   * all four keys, so all four are written, null values included.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("metaData")) {
      MetaData metaData = (MetaData) arguments.get("metaData");
      // A null metaData takes the Parcelable branch whatever MetaData implements. putSerializable
      // is used only for a non-null value whose class is not Parcelable.
      if (Parcelable.class.isAssignableFrom(MetaData.class) || metaData == null) {
        __result.putParcelable("metaData", (Parcelable) Parcelable.class.cast(metaData));
      } else if (Serializable.class.isAssignableFrom(MetaData.class)) {
        __result.putSerializable("metaData", (Serializable) Serializable.class.cast(metaData));
      } else {
        throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      // key and userSfId are plain strings and go straight in with putString.
      __result.putString("key", key);
    }
    if (arguments.containsKey("userSfId")) {
      String userSfId = (String) arguments.get("userSfId");
      __result.putString("userSfId", userSfId);
    }
    if (arguments.containsKey("advanceFilter")) {
      AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
        __result.putParcelable("advanceFilter", (Parcelable) Parcelable.class.cast(advanceFilter));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.putSerializable("advanceFilter", (Serializable) Serializable.class.cast(advanceFilter));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle key for key. Here the Parcelable and Serializable casts only pick the static
   * type under which the value is handed to set.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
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
    if (arguments.containsKey("key")) {
      String key = (String) arguments.get("key");
      __result.set("key", key);
    }
    if (arguments.containsKey("userSfId")) {
      String userSfId = (String) arguments.get("userSfId");
      __result.set("userSfId", userSfId);
    }
    if (arguments.containsKey("advanceFilter")) {
      AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
      if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
        __result.set("advanceFilter", (Parcelable) Parcelable.class.cast(advanceFilter));
      } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
        __result.set("advanceFilter", (Serializable) Serializable.class.cast(advanceFilter));
      } else {
        throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal only if, for each of the four keys, both have or both lack the key and
   * the values match by equals, with two nulls counting as equal.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ListViewDataFragmentArgs that = (ListViewDataFragmentArgs) object;
    // Presence is compared separately because a missing key and a key mapped to null read the same
    // through the getter.
    if (arguments.containsKey("metaData") != that.arguments.containsKey("metaData")) {
      return false;
    }
    if (getMetaData() != null ? !getMetaData().equals(that.getMetaData()) : that.getMetaData() != null) {
      return false;
    }
    if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    if (arguments.containsKey("userSfId") != that.arguments.containsKey("userSfId")) {
      return false;
    }
    if (getUserSfId() != null ? !getUserSfId().equals(that.getUserSfId()) : that.getUserSfId() != null) {
      return false;
    }
    if (arguments.containsKey("advanceFilter") != that.arguments.containsKey("advanceFilter")) {
      return false;
    }
    if (getAdvanceFilter() != null ? !getAdvanceFilter().equals(that.getAdvanceFilter()) : that.getAdvanceFilter() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values in a fixed order with multiplier 31, using 0 for null. For example, with
   * all four values null: 1 becomes 31, then 961, then 29791, then 923521.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getUserSfId() != null ? getUserSfId().hashCode() : 0);
    result = 31 * result + (getAdvanceFilter() != null ? getAdvanceFilter().hashCode() : 0);
    return result;
  }

  /**
   * Prints through the getters, so an absent key and a null value both show as null.
   */
  @Override
  public String toString() {
    return "ListViewDataFragmentArgs{"
        + "metaData=" + getMetaData()
        + ", key=" + getKey()
        + ", userSfId=" + getUserSfId()
        + ", advanceFilter=" + getAdvanceFilter()
        + "}";
  }

  /**
   * Collects the same four arguments in a mutable map. build passes that map to the private
   * constructor, which copies it, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Only key is checked for null. metaData, userSfId and advanceFilter may be null, matching
     * what fromBundle accepts.
     */
    @SuppressWarnings("unchecked")
    public Builder(MetaData metaData, @NonNull String key, String userSfId,
        AdvanceFilter advanceFilter) {
      this.arguments.put("metaData", metaData);
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      this.arguments.put("userSfId", userSfId);
      this.arguments.put("advanceFilter", advanceFilter);
    }

    /**
     * Starts from a copy of another instance's entries, so the setters change only this Builder
     * while the argument objects stay shared.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ListViewDataFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ListViewDataFragmentArgs build() {
      ListViewDataFragmentArgs result = new ListViewDataFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMetaData(MetaData metaData) {
      this.arguments.put("metaData", metaData);
      return this;
    }

    /**
     * Enforces the same non-null rule as the constructor, so no Builder can yield an instance
     * whose key is null.
     */
    @NonNull
    public Builder setKey(@NonNull String key) {
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @NonNull
    public Builder setUserSfId(String userSfId) {
      this.arguments.put("userSfId", userSfId);
      return this;
    }

    @NonNull
    public Builder setAdvanceFilter(AdvanceFilter advanceFilter) {
      this.arguments.put("advanceFilter", advanceFilter);
      return this;
    }

    /**
     * Reads the pending value from this Builder's map, not from any instance already built.
     */
    @SuppressWarnings("unchecked")
    public MetaData getMetaData() {
      return (MetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    public String getUserSfId() {
      return (String) arguments.get("userSfId");
    }

    @SuppressWarnings("unchecked")
    public AdvanceFilter getAdvanceFilter() {
      return (AdvanceFilter) arguments.get("advanceFilter");
    }
  }
}
