/*
 * Describes one screen's two outgoing navigation actions as NavDirections objects: one to the
 * visit dashboard, carrying five string arguments, and one to the visit detail bottom sheet,
 * carrying a VisitDetail. Callers get an action from a static factory, may adjust it through
 * chained setters, and pass it to navigation. Navigation then reads getActionId() for the graph
 * action and getArguments() for the Bundle. Each action keeps its values in a private map whose
 * keys are the same strings used as Bundle keys. getArguments, the getters, equals, hashCode and
 * toString all read that map.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The private constructor blocks instantiation, so the two static factories are the only way to
 * obtain an action.
 */
public class VisitDetailCompleteViewFragmentDirections {
  private VisitDetailCompleteViewFragmentDirections() {
  }

  /**
   * No argument is checked, so any of the five strings may be null and will travel as a null
   * Bundle entry.
   */
  @NonNull
  public static ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(
      String userSfId, String userName, String userId, String idsType, String entityId) {
    return new ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(userSfId, userName, userId, idsType, entityId);
  }

  /**
   * Passing null fails at once with IllegalArgumentException from the action's constructor, not
   * later at navigation time.
   */
  @NonNull
  public static ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment actionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(
      @NonNull VisitDetail visitDetails) {
    return new ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(visitDetails);
  }

  public static class ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment implements NavDirections {
    /**
     * The keys are the exact names written to the Bundle, so renaming one here without the
     * matching getArguments and getter keys breaks the destination's lookup.
     */
    private final HashMap arguments = new HashMap();

    /**
     * All five keys are stored even when their value is null, so containsKey is true for every key
     * and getArguments always emits five entries.
     */
    private ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(String userSfId,
        String userName, String userId, String idsType, String entityId) {
      this.arguments.put("userSfId", userSfId);
      this.arguments.put("userName", userName);
      this.arguments.put("userId", userId);
      this.arguments.put("idsType", idsType);
      this.arguments.put("entityId", entityId);
    }

    /**
     * Overwrites the stored value, null included, and returns this so setters can be chained
     * before navigating.
     */
    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setUserSfId(
        String userSfId) {
      this.arguments.put("userSfId", userSfId);
      return this;
    }

    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setUserName(
        String userName) {
      this.arguments.put("userName", userName);
      return this;
    }

    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setUserId(String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setIdsType(String idsType) {
      this.arguments.put("idsType", idsType);
      return this;
    }

    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment setEntityId(
        String entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is copied only if present. Because the constructor always stores all five, the
      // Bundle always holds five string entries, some possibly null.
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
    public int getActionId() {
      // Resource id of the navigation action in the graph; equals and hashCode include it, so
      // actions with equal arguments but different ids differ.
      return R.id.action_visitDetailCompleteViewFragment_to_visitDashboardFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserSfId() {
      return (String) arguments.get("userSfId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIdsType() {
      return (String) arguments.get("idsType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment that = (ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment) object;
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

    @Override
    public int hashCode() {
      // Folds the five values and the action id with multiplier 31, null counting as 0. With every
      // argument null the result is 31^6 = 887503681 plus the action id.
      int result = 1;
      result = 31 * result + (getUserSfId() != null ? getUserSfId().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getIdsType() != null ? getIdsType().hashCode() : 0);
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDetailCompleteViewFragmentToVisitDashboardFragment(actionId=" + getActionId() + "){"
          + "userSfId=" + getUserSfId()
          + ", userName=" + getUserName()
          + ", userId=" + getUserId()
          + ", idsType=" + getIdsType()
          + ", entityId=" + getEntityId()
          + "}";
    }
  }

  /**
   * Action to the bottom sheet, carrying one required VisitDetail that is never null once
   * constructed.
   */
  public static class ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(
        @NonNull VisitDetail visitDetails) {
      // Rejecting null here, and in the setter, is what lets getVisitDetails be marked non-null.
      if (visitDetails == null) {
        throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetails", visitDetails);
    }

    @NonNull
    public ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment setVisitDetails(
        @NonNull VisitDetail visitDetails) {
      if (visitDetails == null) {
        throw new IllegalArgumentException("Argument \"visitDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetails", visitDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetails")) {
        VisitDetail visitDetails = (VisitDetail) arguments.get("visitDetails");
        // Parcelable is tested before Serializable, so a Parcelable VisitDetail is always
        // parcelled. A null value also takes the first branch because casting null succeeds. If
        // VisitDetail is neither type, the failure surfaces only when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetails == null) {
          __result.putParcelable("visitDetails", Parcelable.class.cast(visitDetails));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetails", Serializable.class.cast(visitDetails));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Distinct from the dashboard action's id; this value selects the bottom sheet destination
      // in the graph.
      return R.id.action_visitDetailCompleteViewFragment_to_visitDetailViewBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetails() {
      return (VisitDetail) arguments.get("visitDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment that = (ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment) object;
      if (arguments.containsKey("visitDetails") != that.arguments.containsKey("visitDetails")) {
        return false;
      }
      // Delegates to VisitDetail.equals, so equality of two actions is only as precise as that
      // method.
      if (getVisitDetails() != null ? !getVisitDetails().equals(that.getVisitDetails()) : that.getVisitDetails() != null) {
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
      // Starting from 1, this gives 31 * (31 + h) + actionId, where h is the VisitDetail's hash.
      result = 31 * result + (getVisitDetails() != null ? getVisitDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(actionId=" + getActionId() + "){"
          + "visitDetails=" + getVisitDetails()
          + "}";
    }
  }
}
