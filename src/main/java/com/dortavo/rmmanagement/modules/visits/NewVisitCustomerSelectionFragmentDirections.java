/*
 * Defines the two navigation actions leaving the new-visit customer selection screen. One leads to
 * destination selection carrying a VisitDetail. The other leads to the visit main screen carrying
 * a visit type, an optional applied filter, optional metadata and an entity id. Each static
 * factory builds an action whose arguments live in a HashMap keyed by argument name. Setters
 * replace entries and return the action for chaining, getArguments turns the map into a Bundle,
 * and getActionId names the graph action to follow.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.AdvanceFilter;
import com.dortavo.rmmanagement.models.MetaData;
import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class NewVisitCustomerSelectionFragmentDirections {
  /**
   * No instances: the class only groups the factories and the action types.
   */
  private NewVisitCustomerSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment actionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
      @NonNull VisitDetail visitDetail) {
    // The constructor rejects a null visitDetail, so a returned action always carries one.
    return new ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(visitDetail);
  }

  @NonNull
  public static ActionNewVisitCustomerSelectionFragmentToVisitMainFragment actionNewVisitCustomerSelectionFragmentToVisitMainFragment(
      @NonNull EnVisitType visitType, @Nullable AdvanceFilter appliedFilterData,
      @Nullable MetaData metaData, @NonNull String entityId) {
    // Only visitType is null-checked in the constructor. The two @Nullable values are stored even
    // when null, and entityId is stored as given.
    return new ActionNewVisitCustomerSelectionFragmentToVisitMainFragment(visitType, appliedFilterData, metaData, entityId);
  }

  public static class ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment implements NavDirections {
    /**
     * Holds the single visitDetail argument under the key the destination reads.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
        @NonNull VisitDetail visitDetail) {
      // Runtime check backing the @NonNull annotation, done before the value enters the map.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      // Same rule as the constructor, so the map never holds a null visitDetail for this action.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // Chooses putParcelable or putSerializable from the declared class. A null value takes the
        // Parcelable path, so the key is still written.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Must match the action id in the navigation graph for the navigation to resolve.
      return R.id.action_newVisitCustomerSelectionFragment_to_newVisitDestinationSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment that = (ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment) object;
      // Equality needs the same key presence, equal visitDetail values and the same action id.
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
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
      // With visitDetail hash h and action id a, the result is 31*(31+h)+a.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id, then the argument.
      return "ActionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + "}";
    }
  }

  /**
   * Action to the visit main screen. The constructor puts all four keys, so getArguments always
   * emits all four, using null for absent optional values.
   */
  public static class ActionNewVisitCustomerSelectionFragmentToVisitMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewVisitCustomerSelectionFragmentToVisitMainFragment(@NonNull EnVisitType visitType,
        @Nullable AdvanceFilter appliedFilterData, @Nullable MetaData metaData,
        @NonNull String entityId) {
      // Only visitType is validated; the other three arguments enter the map unchecked.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      this.arguments.put("appliedFilterData", appliedFilterData);
      this.arguments.put("metaData", metaData);
      this.arguments.put("entityId", entityId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVisitCustomerSelectionFragmentToVisitMainFragment setVisitType(
        @NonNull EnVisitType visitType) {
      // Keeps visitType non-null after construction as well.
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVisitCustomerSelectionFragmentToVisitMainFragment setAppliedFilterData(
        @Nullable AdvanceFilter appliedFilterData) {
      // Passing null stores a null entry rather than removing the key, so the Bundle still carries
      // the key.
      this.arguments.put("appliedFilterData", appliedFilterData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVisitCustomerSelectionFragmentToVisitMainFragment setMetaData(
        @Nullable MetaData metaData) {
      // Same behavior as setAppliedFilterData: null is stored and the key stays.
      this.arguments.put("metaData", metaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewVisitCustomerSelectionFragmentToVisitMainFragment setEntityId(
        @NonNull String entityId) {
      // Stores the string as passed, with no null check.
      this.arguments.put("entityId", entityId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // The serialization choice depends on the declared class EnVisitType. A null value would
        // still be written through putParcelable.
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
        // A null filter goes through putParcelable, so the destination sees the key with a null
        // value.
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
        // Same pattern as the filter: the declared class decides Parcelable or Serializable, and
        // null takes the Parcelable path.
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
        // Strings go straight in with putString, so no type check is needed.
        __result.putString("entityId", entityId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id for this action in the navigation graph.
      return R.id.action_newVisitCustomerSelectionFragment_to_visitMainFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      // Never null after construction, because both the constructor and setVisitType reject null.
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AdvanceFilter getAppliedFilterData() {
      // Null when no filter was passed or it was later set to null.
      return (AdvanceFilter) arguments.get("appliedFilterData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MetaData getMetaData() {
      return (MetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntityId() {
      // Returns the stored string as given.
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
      ActionNewVisitCustomerSelectionFragmentToVisitMainFragment that = (ActionNewVisitCustomerSelectionFragmentToVisitMainFragment) object;
      // Checks key presence and then value for visitType, appliedFilterData, metaData and entityId
      // in that order, then the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With hashes v, f, m, e and action id a (null counting as 0), the result folds as r=31*r+x
      // from 1 in that order, wrapping on int overflow.
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      result = 31 * result + (getAppliedFilterData() != null ? getAppliedFilterData().hashCode() : 0);
      result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all four arguments through their getters.
      return "ActionNewVisitCustomerSelectionFragmentToVisitMainFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", appliedFilterData=" + getAppliedFilterData()
          + ", metaData=" + getMetaData()
          + ", entityId=" + getEntityId()
          + "}";
    }
  }
}
