/*
 * Builds the navigation requests that leave the visit dashboard screen. Static factory methods
 * return either a plain action with no arguments or one of three request classes, and each of
 * those classes keeps its arguments in a raw map keyed by argument name. A caller creates a
 * request through a factory and may adjust it with the chained setters. It then hands the request
 * to the navigation controller, which reads getActionId to find the destination and getArguments
 * for the Bundle that screen receives. The map is the only state, and the getters, equals,
 * hashCode and toString all read from it.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.AdvanceFilter;
import com.dortavo.rmmanagement.models.MetaData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factories; the private constructor below stops anyone creating an
 * instance.
 */
public class VisitDashboardFragmentDirections {
  private VisitDashboardFragmentDirections() {
  }

  /**
   * Passes the four values straight to the private constructor. That constructor throws
   * IllegalArgumentException for a null visitType, while the other three may be null and are still
   * stored under their keys.
   */
  @NonNull
  public static ActionVisitDashboardFragmentToVisitMainFragment actionVisitDashboardFragmentToVisitMainFragment(
      @NonNull EnVisitType visitType, @Nullable AdvanceFilter appliedFilterData,
      @Nullable MetaData metaData, @Nullable String entityId) {
    return new ActionVisitDashboardFragmentToVisitMainFragment(visitType, appliedFilterData, metaData, entityId);
  }

  @NonNull
  public static NavDirections actionVisitDashboardFragmentToVisitAddOptionFragment() {
    // No arguments travel with this action, so the library's ActionOnlyNavDirections pairs the
    // action id with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_visitDashboardFragment_to_visitAddOptionFragment);
  }

  @NonNull
  public static ActionVisitDashboardFragmentToVisitMyViewFragment actionVisitDashboardFragmentToVisitMyViewFragment(
      @Nullable String sfUserId) {
    // sfUserId is optional, but a null is still put into the map, so the destination always
    // receives the key, possibly with a null string value.
    return new ActionVisitDashboardFragmentToVisitMyViewFragment(sfUserId);
  }

  @NonNull
  public static ActionVisitDashboardFragmentToListViewDataFragment actionVisitDashboardFragmentToListViewDataFragment(
      @NonNull MetaData metaData, @NonNull String key, @Nullable String userSfId,
      @Nullable AdvanceFilter advanceFilter) {
    // The constructor throws IllegalArgumentException when key is null; userSfId and advanceFilter
    // may be null and are stored either way.
    return new ActionVisitDashboardFragmentToListViewDataFragment(metaData, key, userSfId, advanceFilter);
  }

  public static class ActionVisitDashboardFragmentToVisitMainFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The key strings must match the names the destination
     * reads from its Bundle, and getArguments writes an entry only when its key is present, even
     * if the value is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToVisitMainFragment(@NonNull EnVisitType visitType,
        @Nullable AdvanceFilter appliedFilterData, @Nullable MetaData metaData,
        @Nullable String entityId) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what makes
      // a null visitType fail here with IllegalArgumentException.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      // The nullable arguments are put even when null, so all four keys exist after construction
      // and every presence check in getArguments and equals passes.
      this.arguments.put("appliedFilterData", appliedFilterData);
      this.arguments.put("metaData", metaData);
      this.arguments.put("entityId", entityId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToVisitMainFragment setVisitType(@NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToVisitMainFragment setAppliedFilterData(
        @Nullable AdvanceFilter appliedFilterData) {
      this.arguments.put("appliedFilterData", appliedFilterData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToVisitMainFragment setMetaData(
        @Nullable MetaData metaData) {
      this.arguments.put("metaData", metaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToVisitMainFragment setEntityId(
        @Nullable String entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call from the current map, so setters called afterwards do
      // not change a Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // Picks the Bundle writer from the declared class: a Parcelable type uses putParcelable
        // and a Serializable one (every enum is Serializable) uses putSerializable. A null value
        // takes the first branch, because Parcelable.class.cast(null) succeeds and stores null
        // under the key. A type that is neither throws UnsupportedOperationException when the
        // Bundle is built.
        if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
          __result.putParcelable("visitType", Parcelable.class.cast(visitType));
        } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
          __result.putSerializable("visitType", Serializable.class.cast(visitType));
        } else {
          throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("appliedFilterData")) {
        AdvanceFilter appliedFilterData = (AdvanceFilter) arguments.get("appliedFilterData");
        // Same writer choice as for visitType, applied to the optional filter, so a null filter is
        // stored as a null parcelable.
        if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || appliedFilterData == null) {
          __result.putParcelable("appliedFilterData", Parcelable.class.cast(appliedFilterData));
        } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
          __result.putSerializable("appliedFilterData", Serializable.class.cast(appliedFilterData));
        } else {
          throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("metaData")) {
        MetaData metaData = (MetaData) arguments.get("metaData");
        if (Parcelable.class.isAssignableFrom(MetaData.class) || metaData == null) {
          __result.putParcelable("metaData", Parcelable.class.cast(metaData));
        } else if (Serializable.class.isAssignableFrom(MetaData.class)) {
          __result.putSerializable("metaData", Serializable.class.cast(metaData));
        } else {
          throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("entityId")) {
        String entityId = (String) arguments.get("entityId");
        // Strings need no type test; putString accepts null, so an unset entityId arrives as a
        // present key with a null value.
        __result.putString("entityId", entityId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class; the navigation controller uses it to look up the action in the
      // navigation graph.
      return R.id.action_visitDashboardFragment_to_visitMainFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Cast from the raw map; it is never null, because both the constructor and setVisitType
      // reject null.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdvanceFilter getAppliedFilterData() {
      return (AdvanceFilter) arguments.get("appliedFilterData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MetaData getMetaData() {
      return (MetaData) arguments.get("metaData");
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
      // Uses a getClass comparison rather than instanceof, so only objects of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToVisitMainFragment that = (ActionVisitDashboardFragmentToVisitMainFragment) object;
      // Each argument is compared first by whether its key is present and then by value, with two
      // nulls counted as equal. The comparison stops at the first difference.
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
      // The action id is constant for this class, so after the class check this comparison always
      // agrees.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value's hash, with 0 for null, into a running total multiplied by 31, then adds
      // the action id. For example, with h as the visitType hash and the other three values null,
      // the result is (31 + h) * 31^4 + actionId, wrapping on int overflow. It reads the same
      // fields as equals, so equal requests always hash alike.
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getAppliedFilterData() != null ? getAppliedFilterData().hashCode() : 0);
      result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and every argument through the getters, so null values show as
      // "null".
      return "ActionVisitDashboardFragmentToVisitMainFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", appliedFilterData=" + getAppliedFilterData()
          + ", metaData=" + getMetaData()
          + ", entityId=" + getEntityId()
          + "}";
    }
  }

  /**
   * Request carrying one optional user id string to its destination, built with the same map
   * layout as the class above.
   */
  public static class ActionVisitDashboardFragmentToVisitMyViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToVisitMyViewFragment(@Nullable String sfUserId) {
      this.arguments.put("sfUserId", sfUserId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToVisitMyViewFragment setSfUserId(@Nullable String sfUserId) {
      // Overwrites the single entry, so the last value set is the one sent.
      this.arguments.put("sfUserId", sfUserId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so the Bundle always contains sfUserId, possibly as
      // null.
      if (arguments.containsKey("sfUserId")) {
        String sfUserId = (String) arguments.get("sfUserId");
        __result.putString("sfUserId", sfUserId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_visitDashboardFragment_to_visitMyViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSfUserId() {
      return (String) arguments.get("sfUserId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToVisitMyViewFragment that = (ActionVisitDashboardFragmentToVisitMyViewFragment) object;
      // The presence check always agrees for instances made through the factory; the real work is
      // the null-safe string comparison that follows.
      if (arguments.containsKey("sfUserId") != that.arguments.containsKey("sfUserId")) {
        return false;
      }
      if (getSfUserId() != null ? !getSfUserId().equals(that.getSfUserId()) : that.getSfUserId() != null) {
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
      // Example: with sfUserId null, the first step gives 31 * 1 + 0 = 31, and the result is 31 *
      // 31 + actionId, which is 961 + actionId.
      result = 31 * result + (getSfUserId() != null ? getSfUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitDashboardFragmentToVisitMyViewFragment(actionId=" + getActionId() + "){"
          + "sfUserId=" + getSfUserId()
          + "}";
    }
  }

  /**
   * Request for the list view destination, carrying a metadata object and a key, plus an optional
   * user id and an optional filter.
   */
  public static class ActionVisitDashboardFragmentToListViewDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVisitDashboardFragmentToListViewDataFragment(@NonNull MetaData metaData,
        @NonNull String key, @Nullable String userSfId, @Nullable AdvanceFilter advanceFilter) {
      // metaData is stored before the key check, but when key is null the constructor throws and
      // the partly filled object is never returned.
      this.arguments.put("metaData", metaData);
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      this.arguments.put("userSfId", userSfId);
      this.arguments.put("advanceFilter", advanceFilter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToListViewDataFragment setMetaData(
        @NonNull MetaData metaData) {
      this.arguments.put("metaData", metaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToListViewDataFragment setKey(@NonNull String key) {
      // Keeps the constructor's rule, so getKey never returns null for an instance made through
      // the factory.
      if (key == null) {
        throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key", key);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToListViewDataFragment setUserSfId(
        @Nullable String userSfId) {
      this.arguments.put("userSfId", userSfId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionVisitDashboardFragmentToListViewDataFragment setAdvanceFilter(
        @Nullable AdvanceFilter advanceFilter) {
      // A null filter is stored as a present key with a null value, not removed from the map.
      this.arguments.put("advanceFilter", advanceFilter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same writer choice as in the other request classes; the two strings in between go through
      // putString without any type test.
      if (arguments.containsKey("metaData")) {
        MetaData metaData = (MetaData) arguments.get("metaData");
        if (Parcelable.class.isAssignableFrom(MetaData.class) || metaData == null) {
          __result.putParcelable("metaData", Parcelable.class.cast(metaData));
        } else if (Serializable.class.isAssignableFrom(MetaData.class)) {
          __result.putSerializable("metaData", Serializable.class.cast(metaData));
        } else {
          throw new UnsupportedOperationException(MetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        __result.putString("key", key);
      }
      if (arguments.containsKey("userSfId")) {
        String userSfId = (String) arguments.get("userSfId");
        __result.putString("userSfId", userSfId);
      }
      if (arguments.containsKey("advanceFilter")) {
        AdvanceFilter advanceFilter = (AdvanceFilter) arguments.get("advanceFilter");
        if (Parcelable.class.isAssignableFrom(AdvanceFilter.class) || advanceFilter == null) {
          __result.putParcelable("advanceFilter", Parcelable.class.cast(advanceFilter));
        } else if (Serializable.class.isAssignableFrom(AdvanceFilter.class)) {
          __result.putSerializable("advanceFilter", Serializable.class.cast(advanceFilter));
        } else {
          throw new UnsupportedOperationException(AdvanceFilter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class, and it is the only thing that sets this request apart from other
      // actions that reach the same screen.
      return R.id.action_visitDashboardFragment_to_listViewDataFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MetaData getMetaData() {
      return (MetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKey() {
      return (String) arguments.get("key");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserSfId() {
      return (String) arguments.get("userSfId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdvanceFilter getAdvanceFilter() {
      return (AdvanceFilter) arguments.get("advanceFilter");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionVisitDashboardFragmentToListViewDataFragment that = (ActionVisitDashboardFragmentToListViewDataFragment) object;
      // Compares the four arguments in declaration order, first by key presence and then by value,
      // and finally the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-multiplier fold as the other classes, taken over metaData, key, userSfId and
      // advanceFilter in that order and then the action id. Swapping two values therefore usually
      // changes the hash.
      result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
      result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
      result = 31 * result + (getUserSfId() != null ? getUserSfId().hashCode() : 0);
      result = 31 * result + (getAdvanceFilter() != null ? getAdvanceFilter().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and all four arguments for logging.
      return "ActionVisitDashboardFragmentToListViewDataFragment(actionId=" + getActionId() + "){"
          + "metaData=" + getMetaData()
          + ", key=" + getKey()
          + ", userSfId=" + getUserSfId()
          + ", advanceFilter=" + getAdvanceFilter()
          + "}";
    }
  }
}
