/*
 * Builds the navigation action that leaves the list-view screen for the visit dashboard, carrying
 * five string arguments. The static factory takes all five values at once, and the setters replace
 * them one by one, returning the same object for chaining. getArguments turns the map into the
 * Bundle that the Navigation library delivers to the destination, paired with the id from
 * getActionId. No argument is checked for null, so any of the five may be null.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;

import java.util.HashMap;

public class ListViewDataFragmentDirections {
  /**
   * The class itself is never instantiated; the static factory is its only use.
   */
  private ListViewDataFragmentDirections() {
  }

  @NonNull
  public static ActionListViewDataFragmentToVisitDashboardFragment actionListViewDataFragmentToVisitDashboardFragment(
      String userSfId, String userName, String userId, String idsType, String entityId) {
    return new ActionListViewDataFragmentToVisitDashboardFragment(userSfId, userName, userId, idsType, entityId);
  }

  /**
   * Each instance owns its argument map, and the setters mutate that instance. An action changed
   * after creation therefore navigates with the changed values.
   */
  public static class ActionListViewDataFragmentToVisitDashboardFragment implements NavDirections {
    /**
     * Uses the same key names that getArguments writes into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Puts all five keys, nulls included, so every instance has every key and getArguments always
     * writes five entries.
     */
    private ActionListViewDataFragmentToVisitDashboardFragment(String userSfId, String userName,
        String userId, String idsType, String entityId) {
      this.arguments.put("userSfId", userSfId);
      this.arguments.put("userName", userName);
      this.arguments.put("userId", userId);
      this.arguments.put("idsType", idsType);
      this.arguments.put("entityId", entityId);
    }

    @NonNull
    public ActionListViewDataFragmentToVisitDashboardFragment setUserSfId(String userSfId) {
      this.arguments.put("userSfId", userSfId);
      return this;
    }

    @NonNull
    public ActionListViewDataFragmentToVisitDashboardFragment setUserName(String userName) {
      this.arguments.put("userName", userName);
      return this;
    }

    @NonNull
    public ActionListViewDataFragmentToVisitDashboardFragment setUserId(String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionListViewDataFragmentToVisitDashboardFragment setIdsType(String idsType) {
      this.arguments.put("idsType", idsType);
      return this;
    }

    @NonNull
    public ActionListViewDataFragmentToVisitDashboardFragment setEntityId(String entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    /**
     * Builds a fresh Bundle from the current map on each call. If all five values are null, the
     * Bundle still holds five keys, each mapped to null.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userSfId")) {
        String userSfId = (String) arguments.get("userSfId");
        __result.putString("userSfId", userSfId);
      }
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __result.putString("userName", userName);
      }
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      }
      if (arguments.containsKey("idsType")) {
        String idsType = (String) arguments.get("idsType");
        __result.putString("idsType", idsType);
      }
      if (arguments.containsKey("entityId")) {
        String entityId = (String) arguments.get("entityId");
        __result.putString("entityId", entityId);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Returns a constant from the app's R class, the same for every instance. It names the
      // action that navigation looks up.
      return R.id.action_listViewDataFragment_to_visitDashboardFragment;
    }

    @SuppressWarnings("unchecked")
    public String getUserSfId() {
      return (String) arguments.get("userSfId");
    }

    @SuppressWarnings("unchecked")
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @SuppressWarnings("unchecked")
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public String getIdsType() {
      return (String) arguments.get("idsType");
    }

    @SuppressWarnings("unchecked")
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    /**
     * For each of the five arguments, compares key presence and then value, with null equal to
     * null. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListViewDataFragmentToVisitDashboardFragment that = (ActionListViewDataFragmentToVisitDashboardFragment) object;
      if (arguments.containsKey("userSfId") != that.arguments.containsKey("userSfId")) {
        return false;
      }
      if (getUserSfId() != null ? !getUserSfId().equals(that.getUserSfId()) : that.getUserSfId() != null) {
        return false;
      }
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (arguments.containsKey("idsType") != that.arguments.containsKey("idsType")) {
        return false;
      }
      if (getIdsType() != null ? !getIdsType().equals(that.getIdsType()) : that.getIdsType() != null) {
        return false;
      }
      if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
        return false;
      }
      if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same 31-based fold as the argument classes, with the action id added last. With all
     * five arguments null, the result is 887503681 plus the action id, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUserSfId() != null ? getUserSfId().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getIdsType() != null ? getIdsType().hashCode() : 0);
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id first, then all five arguments through the getters, with null shown as
     * null.
     */
    @Override
    public String toString() {
      return "ActionListViewDataFragmentToVisitDashboardFragment(actionId=" + getActionId() + "){"
          + "userSfId=" + getUserSfId()
          + ", userName=" + getUserName()
          + ", userId=" + getUserId()
          + ", idsType=" + getIdsType()
          + ", entityId=" + getEntityId()
          + "}";
    }
  }
}
