/*
 * Describes one navigation action from the property details screen to the site photograph screen,
 * carrying a required SFProperty under the key "Property". The static factory builds the action.
 * The constructor and setProperty are the only writers of the private map, and both refuse null.
 * getArguments turns the stored object into a Bundle entry under the same key that
 * AddSitePhotographFragmentArgs.fromBundle reads, choosing Parcelable or Serializable storage from
 * the declared class. equals and hashCode cover both the property and the action id.
 */
package com.dortavo.rmmanagement.modules.myproperty;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.SFProperty;

import java.io.Serializable;
import java.util.HashMap;

public class PropertyDetailsFragmentDirections {
  private PropertyDetailsFragmentDirections() {
  }

  public static ActionPropertyDetailsFragmentToAddSitePhotographFragment actionPropertyDetailsFragmentToAddSitePhotographFragment(
      @NonNull SFProperty Property) {
    return new ActionPropertyDetailsFragmentToAddSitePhotographFragment(Property);
  }

  public static class ActionPropertyDetailsFragmentToAddSitePhotographFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the factory method is the only way in; the null check runs before the map is
     * touched, so a failed call stores nothing.
     */
    private ActionPropertyDetailsFragmentToAddSitePhotographFragment(@NonNull SFProperty Property) {
      if (Property == null) {
        throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Property", Property);
    }

    @NonNull
    public ActionPropertyDetailsFragmentToAddSitePhotographFragment setProperty(
        @NonNull SFProperty Property) {
      if (Property == null) {
        throw new IllegalArgumentException("Argument \"Property\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("Property", Property);
      // Returns this so it can be chained after the factory method.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Property")) {
        SFProperty Property = (SFProperty) arguments.get("Property");
        // The map never holds null here, so the branch depends only on whether SFProperty
        // implements Parcelable and is the same on every call.
        if (Parcelable.class.isAssignableFrom(SFProperty.class) || Property == null) {
          __result.putParcelable("Property", Parcelable.class.cast(Property));
        } else if (Serializable.class.isAssignableFrom(SFProperty.class)) {
          __result.putSerializable("Property", Serializable.class.cast(Property));
        } else {
          // Reached only when SFProperty implements neither interface; the failure shows up when
          // the arguments are read, not when the action is created.
          throw new UnsupportedOperationException(SFProperty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_propertyDetailsFragment_to_addSitePhotographFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SFProperty getProperty() {
      return (SFProperty) arguments.get("Property");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPropertyDetailsFragmentToAddSitePhotographFragment that = (ActionPropertyDetailsFragmentToAddSitePhotographFragment) object;
      // Key presence is compared first, matching the argument classes' equals; here both sides
      // always have the key.
      if (arguments.containsKey("Property") != that.arguments.containsKey("Property")) {
        return false;
      }
      if (getProperty() != null ? !getProperty().equals(that.getProperty()) : that.getProperty() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProperty() != null ? getProperty().hashCode() : 0);
      // Example: with a property hash of 7 and an action id of 50, the result is 31 * (31 + 7) +
      // 50 = 1228.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPropertyDetailsFragmentToAddSitePhotographFragment(actionId=" + getActionId() + "){"
          + "Property=" + getProperty()
          + "}";
    }
  }
}
