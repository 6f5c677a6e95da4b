/*
 * Holds the single required argument of the site photograph screen, an SFProperty stored under the
 * key "Property", and converts it to and from a Bundle, a SavedStateHandle and a Builder.
 * fromBundle and fromSavedStateHandle read the value and throw if the key is missing or holds
 * null; otherwise they store it in the private map. toBundle and toSavedStateHandle write it back
 * out, choosing Parcelable or Serializable storage from the declared class. The Builder keeps its
 * own map and copies it into a new instance on build, so built args never share a map with their
 * Builder.
 */
package com.dortavo.rmmanagement.modules.myproperty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.SFProperty;

import java.io.Serializable;
import java.util.HashMap;

public class AddSitePhotographFragmentArgs implements NavArgs {
  /**
   * Private map keyed by argument name; the key "Property" must match on every read and write
   * below, including the Bundle and SavedStateHandle keys.
   */
  private final HashMap arguments = new HashMap();

  private AddSitePhotographFragmentArgs() {
  }

  private AddSitePhotographFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddSitePhotographFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddSitePhotographFragmentArgs __result = new AddSitePhotographFragmentArgs();
    // Sets the class loader before any get, so the Bundle can rebuild an SFProperty from its
    // stored form using the app's own classes.
    bundle.setClassLoader(AddSitePhotographFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("Property")) {
      // This checks the declared class, so it gives the same answer on every call; the cast that
      // follows recovers the stored object whichever way it was written.
      if (Parcelable.class.isAssignableFrom(SFProperty.class) || Serializable.class.isAssignableFrom(SFProperty.class)) {
        SFProperty Property = (SFProperty) bundle.get("Property");
        if (Property == null) {
          throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("Property", Property);
      } else {
        throw new UnsupportedOperationException(SFProperty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a Bundle without the key is rejected instead of producing
      // args with no property.
      throw new IllegalArgumentException("Required argument \"Property\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddSitePhotographFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddSitePhotographFragmentArgs __result = new AddSitePhotographFragmentArgs();
    if (savedStateHandle.contains("Property")) {
      // Unlike fromBundle, no Parcelable or Serializable check is made here; the stored object is
      // assigned straight to SFProperty.
      SFProperty Property = savedStateHandle.get("Property");
      if (Property == null) {
        throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("Property", Property);
    } else {
      throw new IllegalArgumentException("Required argument \"Property\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SFProperty getProperty() {
    return (SFProperty) arguments.get("Property");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("Property")) {
      SFProperty Property = (SFProperty) arguments.get("Property");
      // A null value would also be written with putParcelable, but every path that fills the map
      // rejects null first, so in practice only the class test decides the branch.
      if (Parcelable.class.isAssignableFrom(SFProperty.class) || Property == null) {
        __result.putParcelable("Property", Parcelable.class.cast(Property));
      } else if (Serializable.class.isAssignableFrom(SFProperty.class)) {
        __result.putSerializable("Property", Serializable.class.cast(Property));
      } else {
        throw new UnsupportedOperationException(SFProperty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores into a fresh SavedStateHandle with set, using the same key and
    // the same Parcelable-then-Serializable order.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Property")) {
      SFProperty Property = (SFProperty) arguments.get("Property");
      if (Parcelable.class.isAssignableFrom(SFProperty.class) || Property == null) {
        __result.set("Property", Parcelable.class.cast(Property));
      } else if (Serializable.class.isAssignableFrom(SFProperty.class)) {
        __result.set("Property", Serializable.class.cast(Property));
      } else {
        throw new UnsupportedOperationException(SFProperty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AddSitePhotographFragmentArgs that = (AddSitePhotographFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking the key never equals one
    // that has it, even if both getters return null.
    if (arguments.containsKey("Property") != that.arguments.containsKey("Property")) {
      return false;
    }
    if (getProperty() != null ? !getProperty().equals(that.getProperty()) : that.getProperty() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a property hash of h the result is 31 + h; for example, h = 4 gives 35.
    result = 31 * result + (getProperty() != null ? getProperty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddSitePhotographFragmentArgs{"
        + "Property=" + getProperty()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The primary Builder constructor demands the property up front because the argument is
     * required and has no default.
     */
    public Builder(@NonNull SFProperty Property) {
      if (Property == null) {
        throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Property", Property);
    }

    public Builder(@NonNull AddSitePhotographFragmentArgs original) {
      // Copies the entries of the other instance's map while sharing the SFProperty object itself;
      // a null original throws NullPointerException on this line.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddSitePhotographFragmentArgs build() {
      // The private constructor copies the Builder's map, so calling setProperty after build
      // leaves the built args unchanged.
      AddSitePhotographFragmentArgs result = new AddSitePhotographFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setProperty(@NonNull SFProperty Property) {
      if (Property == null) {
        throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Property", Property);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SFProperty getProperty() {
      return (SFProperty) arguments.get("Property");
    }
  }
}
