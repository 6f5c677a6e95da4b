/*
 * Carries the three string arguments of the call detail screen through a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle check that each key is present and
 * non-null, throwing IllegalArgumentException otherwise, and then store the values in a private
 * map that the getters read. toBundle and toSavedStateHandle write that map back under the same
 * keys, so a round trip gives an equal object. Builder either seeds the map or copies it from
 * existing args, and build() passes it to the private constructor, which copies it again.
 */
package com.dortavo.rmmanagement.modules.call;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments for the call detail screen. id, objectId and objectName are required, have no
 * default and may not be null.
 */
public class CallDetailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name: "id", "objectId" and "objectName". The same keys are used in Bundles
   * and in SavedStateHandle, so renaming one here stops the arguments that other code writes from
   * being found.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from* factories, which fill the map after each value passes its checks.
   */
  private CallDetailFragmentArgs() {
  }

  /**
   * Copies the builder's map, so setting values on the builder afterwards leaves this instance
   * unchanged.
   */
  private CallDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CallDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CallDetailFragmentArgs __result = new CallDetailFragmentArgs();
    // Sets the class loader before any value is read, so values are unparcelled with this app's
    // classes.
    bundle.setClassLoader(CallDetailFragmentArgs.class.getClassLoader());
    // The arguments are checked in the order id, objectId, objectName, and the first failure
    // decides the exception. For example, a Bundle that lacks both id and objectName reports id.
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // containsKey is true even when the key maps to null, so presence and nullness are checked
      // separately.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("objectId")) {
      String objectId;
      objectId = bundle.getString("objectId");
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectId", objectId);
    } else {
      throw new IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("objectName")) {
      String objectName;
      objectName = bundle.getString("objectName");
      if (objectName == null) {
        throw new IllegalArgumentException("Argument \"objectName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectName", objectName);
    } else {
      throw new IllegalArgumentException("Required argument \"objectName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CallDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CallDetailFragmentArgs __result = new CallDetailFragmentArgs();
    // Applies the same checks as fromBundle but reads from the handle. The assignment casts to
    // String, so a value of another type under the key throws ClassCastException.
    if (savedStateHandle.contains("id")) {
      String id;
      id = savedStateHandle.get("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("objectId")) {
      String objectId;
      objectId = savedStateHandle.get("objectId");
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectId", objectId);
    } else {
      throw new IllegalArgumentException("Required argument \"objectId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("objectName")) {
      String objectName;
      objectName = savedStateHandle.get("objectName");
      if (objectName == null) {
        throw new IllegalArgumentException("Argument \"objectName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objectName", objectName);
    } else {
      throw new IllegalArgumentException("Required argument \"objectName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Non-null for any instance made by a factory or a Builder, because each of those paths rejects
   * null for this key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getObjectId() {
    return (String) arguments.get("objectId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getObjectName() {
    return (String) arguments.get("objectName");
  }

  /**
   * Writes only the keys present in the map. Every construction path stores all three, so the
   * result has exactly the keys that fromBundle requires.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    if (arguments.containsKey("objectId")) {
      String objectId = (String) arguments.get("objectId");
      __result.putString("objectId", objectId);
    }
    if (arguments.containsKey("objectName")) {
      String objectName = (String) arguments.get("objectName");
      __result.putString("objectName", objectName);
    }
    return __result;
  }

  /**
   * Mirrors toBundle, so fromSavedStateHandle can read the result back into equal args.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.set("id", id);
    }
    if (arguments.containsKey("objectId")) {
      String objectId = (String) arguments.get("objectId");
      __result.set("objectId", objectId);
    }
    if (arguments.containsKey("objectName")) {
      String objectName = (String) arguments.get("objectName");
      __result.set("objectName", objectName);
    }
    return __result;
  }

  /**
   * For each argument, compares key presence first and then the value. The getClass comparison
   * means an instance of a subclass is never equal to one of this class.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CallDetailFragmentArgs that = (CallDetailFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("objectId") != that.arguments.containsKey("objectId")) {
      return false;
    }
    if (getObjectId() != null ? !getObjectId().equals(that.getObjectId()) : that.getObjectId() != null) {
      return false;
    }
    if (arguments.containsKey("objectName") != that.arguments.containsKey("objectName")) {
      return false;
    }
    if (getObjectName() != null ? !getObjectName().equals(that.getObjectName()) : that.getObjectName() != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the usual 31-multiplier combination over the same three values that equals compares, so
   * equal args always hash alike.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getObjectId() != null ? getObjectId().hashCode() : 0);
    result = 31 * result + (getObjectName() != null ? getObjectName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallDetailFragmentArgs{"
        + "id=" + getId()
        + ", objectId=" + getObjectId()
        + ", objectName=" + getObjectName()
        + "}";
  }

  /**
   * Creates args from scratch, with all three values required, or copies existing args so that
   * single values can be changed before build().
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CallDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the values in parameter order, so a null id throws before objectId or
     * objectName is examined.
     */
    public Builder(@NonNull String id, @NonNull String objectId, @NonNull String objectName) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      if (objectName == null) {
        throw new IllegalArgumentException("Argument \"objectName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectName", objectName);
    }

    /**
     * Can be called more than once. Each call returns an independent instance holding a copy of
     * the values at that moment.
     */
    @NonNull
    public CallDetailFragmentArgs build() {
      CallDetailFragmentArgs result = new CallDetailFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored id. Null is also rejected at run time, because Java callers can ignore
     * the annotation.
     */
    @NonNull
    public Builder setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public Builder setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    public Builder setObjectName(@NonNull String objectName) {
      if (objectName == null) {
        throw new IllegalArgumentException("Argument \"objectName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectName", objectName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
      return (String) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectId() {
      return (String) arguments.get("objectId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjectName() {
      return (String) arguments.get("objectName");
    }
  }
}
