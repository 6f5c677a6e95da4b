/*
 * Builds the navigation request from the call list to the call detail screen. The static factory
 * passes the three string arguments to the nested action, which checks them and stores them in a
 * map. Navigation then reads getActionId() to choose where to go and getArguments() for a Bundle
 * under the keys id, objectId and objectName. These are the keys that
 * CallDetailFragmentArgs.fromBundle requires. Setters on the action change single values before
 * the request is navigated.
 */
package com.dortavo.rmmanagement.modules.call;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.util.HashMap;

/**
 * Holds the navigation actions that leave the call list screen. It only has static factories.
 */
public class CallListFragmentDirections {
  /**
   * Private, so the class is used only through its static method.
   */
  private CallListFragmentDirections() {
  }

  /**
   * A null value for any of the three arguments throws IllegalArgumentException from the action's
   * constructor.
   */
  @NonNull
  public static ActionCallListFragmentToCallDetailFragment actionCallListFragmentToCallDetailFragment(
      @NonNull String id, @NonNull String objectId, @NonNull String objectName) {
    return new ActionCallListFragmentToCallDetailFragment(id, objectId, objectName);
  }

  /**
   * Holds the values in a mutable map, and its setters return this so that calls can chain. For
   * example, actionCallListFragmentToCallDetailFragment(a, b, c).setObjectName(d) replaces only
   * the name.
   */
  public static class ActionCallListFragmentToCallDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks each argument just before storing it, so a null objectId throws after id has already
     * been stored in the discarded instance.
     */
    @SuppressWarnings("unchecked")
    private ActionCallListFragmentToCallDetailFragment(@NonNull String id, @NonNull String objectId,
        @NonNull String objectName) {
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
     * Unlike the annotation, this null check also applies to Java callers at run time.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCallListFragmentToCallDetailFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCallListFragmentToCallDetailFragment setObjectId(@NonNull String objectId) {
      if (objectId == null) {
        throw new IllegalArgumentException("Argument \"objectId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectId", objectId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCallListFragmentToCallDetailFragment setObjectName(@NonNull String objectName) {
      if (objectName == null) {
        throw new IllegalArgumentException("Argument \"objectName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objectName", objectName);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so a setter used later does not change a Bundle that was
     * already returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
     * The resource id of the action that the navigation graph resolves to the call detail
     * destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_callListFragment_to_callDetailFragment;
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

    /**
     * Compares all three argument values and also the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCallListFragmentToCallDetailFragment that = (ActionCallListFragmentToCallDetailFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Adds the action id as a fourth term, matching the extra comparison in equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getId() != null ? getId().hashCode() : 0);
      result = 31 * result + (getObjectId() != null ? getObjectId().hashCode() : 0);
      result = 31 * result + (getObjectName() != null ? getObjectName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCallListFragmentToCallDetailFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + ", objectId=" + getObjectId()
          + ", objectName=" + getObjectName()
          + "}";
    }
  }
}
