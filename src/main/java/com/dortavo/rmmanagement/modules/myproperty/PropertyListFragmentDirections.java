/*
 * Describes the navigation action from the property list screen to the property details screen,
 * whose single argument "propertyId" is optional. The factory takes no arguments, so the id is
 * supplied, if at all, by chaining setPropertyId onto the returned action. When no id has been
 * set, getArguments still puts "NA" in the Bundle, the same fallback PropertyDetailsFragmentArgs
 * uses when reading. equals and hashCode combine the id with the action id.
 */
package com.dortavo.rmmanagement.modules.myproperty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.util.HashMap;

public class PropertyListFragmentDirections {
  private PropertyListFragmentDirections() {
  }

  public static ActionPropertyListFragmentToPropertyDetailsFragment actionPropertyListFragmentToPropertyDetailsFragment(
      ) {
    return new ActionPropertyListFragmentToPropertyDetailsFragment();
  }

  public static class ActionPropertyListFragmentToPropertyDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so until setPropertyId is called, getPropertyId returns null while
     * getArguments sends "NA".
     */
    private ActionPropertyListFragmentToPropertyDetailsFragment() {
    }

    @NonNull
    public ActionPropertyListFragmentToPropertyDetailsFragment setPropertyId(
        @NonNull String propertyId) {
      if (propertyId == null) {
        throw new IllegalArgumentException("Argument \"propertyId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        String propertyId = (String) arguments.get("propertyId");
        __result.putString("propertyId", propertyId);
      } else {
        // Writing "NA" here means the details screen receives the key even when the caller never
        // set an id.
        __result.putString("propertyId", "NA");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_propertyListFragment_to_propertyDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPropertyId() {
      return (String) arguments.get("propertyId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPropertyListFragmentToPropertyDetailsFragment that = (ActionPropertyListFragmentToPropertyDetailsFragment) object;
      // An action with no id set differs from one set to "NA", even though both send the same
      // Bundle.
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != null ? !getPropertyId().equals(that.getPropertyId()) : that.getPropertyId() != null) {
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
      result = 31 * result + (getPropertyId() != null ? getPropertyId().hashCode() : 0);
      // With no id set the id term is 0, so the result is 31 * 31 + actionId, which is 961 plus
      // the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPropertyListFragmentToPropertyDetailsFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }
}
