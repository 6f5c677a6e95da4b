/*
 * Holds the optional String argument "propertyId" for the property details screen and falls back
 * to "NA" whenever the source lacks the key. fromBundle and fromSavedStateHandle always store a
 * value, either the one found or "NA". They throw only when the key is present but holds null.
 * toBundle and toSavedStateHandle write the stored value, or "NA", back out, so the receiver
 * always finds the key. The Builder starts empty or from a copy of another instance, and it builds
 * a new instance from a copy of its own map.
 */
package com.dortavo.rmmanagement.modules.myproperty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PropertyDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PropertyDetailsFragmentArgs() {
  }

  private PropertyDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PropertyDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PropertyDetailsFragmentArgs __result = new PropertyDetailsFragmentArgs();
    bundle.setClassLoader(PropertyDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("propertyId")) {
      String propertyId;
      // getString returns null both for a stored null and for a value of another type, so the
      // check below rejects either case.
      propertyId = bundle.getString("propertyId");
      if (propertyId == null) {
        throw new IllegalArgumentException("Argument \"propertyId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("propertyId", propertyId);
    } else {
      // A missing key falls back to "NA" instead of throwing, so a navigation that sends no id
      // still yields a usable String.
      __result.arguments.put("propertyId", "NA");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PropertyDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PropertyDetailsFragmentArgs __result = new PropertyDetailsFragmentArgs();
    if (savedStateHandle.contains("propertyId")) {
      // The value comes back typed by this assignment, so a stored non-String would fail here with
      // ClassCastException.
      String propertyId = savedStateHandle.get("propertyId");
      if (propertyId == null) {
        throw new IllegalArgumentException("Argument \"propertyId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("propertyId", propertyId);
    } else {
      __result.arguments.put("propertyId", "NA");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPropertyId() {
    return (String) arguments.get("propertyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("propertyId")) {
      String propertyId = (String) arguments.get("propertyId");
      __result.putString("propertyId", propertyId);
    } else {
      // Reached only for args built from an empty Builder, the one path that can leave the key
      // out; the output still carries "NA".
      __result.putString("propertyId", "NA");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("propertyId")) {
      String propertyId = (String) arguments.get("propertyId");
      __result.set("propertyId", propertyId);
    } else {
      __result.set("propertyId", "NA");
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
    PropertyDetailsFragmentArgs that = (PropertyDetailsFragmentArgs) object;
    // Because key presence is compared, args from an empty Builder differ from args read back from
    // their own bundle, whose map holds "NA".
    if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
      return false;
    }
    if (getPropertyId() != null ? !getPropertyId().equals(that.getPropertyId()) : that.getPropertyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a null id the result is 31; otherwise it is 31 plus the id's String hash.
    result = 31 * result + (getPropertyId() != null ? getPropertyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PropertyDetailsFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PropertyDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * An empty Builder leaves propertyId unset, and getPropertyId on the built args then returns
     * null until setPropertyId is called.
     */
    public Builder() {
    }

    @NonNull
    public PropertyDetailsFragmentArgs build() {
      // The new instance copies the map, so later setter calls on this Builder don't reach it.
      PropertyDetailsFragmentArgs result = new PropertyDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPropertyId(@NonNull String propertyId) {
      if (propertyId == null) {
        throw new IllegalArgumentException("Argument \"propertyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPropertyId() {
      return (String) arguments.get("propertyId");
    }
  }
}
