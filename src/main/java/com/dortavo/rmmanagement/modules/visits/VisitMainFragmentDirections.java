/*
 * Builds the navigation requests that leave the visits main screen, one static factory per route.
 * Each factory returns a NavDirections object: its action id picks the route, and getArguments
 * turns its stored values into a Bundle. Each action class keeps its values in a private map keyed
 * by argument name. The constructor fills that map, the chained setters overwrite it, and the
 * getters, getArguments, equals, hashCode and toString read it. Constructors and setters reject
 * null for required values, so later reads cast without handling a missing value. The add-option
 * route carries no arguments, so it wraps only the action id.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class VisitMainFragmentDirections {
  /**
   * Private constructor, so the class is only a holder for static factories and nested action
   * types.
   */
  private VisitMainFragmentDirections() {
  }

  /**
   * Opens the pending visit screen. A null visitId makes the constructor throw
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static ActionVisitMainFragmentToVisitPendingViewFragment actionVisitMainFragmentToVisitPendingViewFragment(
      @NonNull String visitId) {
    return new ActionVisitMainFragmentToVisitPendingViewFragment(visitId);
  }

  /**
   * The detail is required, and shouldCallApi is stored as given, so both keys are present in the
   * returned object's map.
   */
  @NonNull
  public static ActionVisitMainFragmentToVisitDetailCompleteViewFragment actionVisitMainFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail, boolean shouldCallApi) {
    return new ActionVisitMainFragmentToVisitDetailCompleteViewFragment(visitDetail, shouldCallApi);
  }

  /**
   * visitType is required but visitDetail may be null. A null detail is still stored under its
   * key, so getArguments writes the key with a null value instead of leaving it out.
   */
  @NonNull
  public static ActionVisitMainFragmentToNewVisitCustomerSelectionFragment actionVisitMainFragmentToNewVisitCustomerSelectionFragment(
      @NonNull EnVisitType visitType, VisitDetail visitDetail) {
    return new ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(visitType, visitDetail);
  }

  @NonNull
  public static NavDirections actionVisitMainFragmentToVisitAddOptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_visitMainFragment_to_visitAddOptionFragment);
  }

  /**
   * Holds one String argument. Both the constructor and the setter reject null, so the map never
   * holds a null visitId.
   */
  public static class ActionVisitMainFragmentToVisitPendingViewFragment implements NavDirections {
    /**
     * Raw map from argument name to value. It is the object's only state, and every accessor reads
     * from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionVisitMainFragmentToVisitPendingViewFragment(@NonNull String visitId) {
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
    }

    @NonNull
    public ActionVisitMainFragmentToVisitPendingViewFragment setVisitId(@NonNull String visitId) {
      if (visitId == null) {
        throw new IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitId", visitId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it afterwards leaves this object's map
      // untouched.
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitId")) {
        String visitId = (String) arguments.get("visitId");
        __result.putString("visitId", visitId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_visitMainFragment_to_visitPendingViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVisitId() {
      return (String) arguments.get("visitId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVisitMainFragmentToVisitPendingViewFragment that = (ActionVisitMainFragmentToVisitPendingViewFragment) object;
      // Key presence is compared before the value, so an object without visitId differs from one
      // holding it.
      if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
        return false;
      }
      if (getVisitId() != null ? !getVisitId().equals(that.getVisitId()) : that.getVisitId() != null) {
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
      result = 31 * result + (getVisitId() != null ? getVisitId().hashCode() : 0);
      // With visitId "a" (hash 97), the previous step gives 31 + 97 = 128, and this step gives
      // 3968 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToVisitPendingViewFragment(actionId=" + getActionId() + "){"
          + "visitId=" + getVisitId()
          + "}";
    }
  }

  /**
   * Both keys are set by the constructor. getShouldCallApi relies on that when it unboxes the
   * stored Boolean.
   */
  public static class ActionVisitMainFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVisitMainFragmentToVisitDetailCompleteViewFragment(
        @NonNull VisitDetail visitDetail, boolean shouldCallApi) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      // The primitive is boxed to Boolean in the raw map and unboxed again on every read.
      this.arguments.put("shouldCallApi", shouldCallApi);
    }

    @NonNull
    public ActionVisitMainFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    public ActionVisitMainFragmentToVisitDetailCompleteViewFragment setShouldCallApi(
        boolean shouldCallApi) {
      this.arguments.put("shouldCallApi", shouldCallApi);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The branch is chosen from the declared class, not the runtime object. If VisitDetail is
        // Parcelable it goes through putParcelable. A null value also takes this branch and stores
        // a null entry under the key.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          // If VisitDetail implements neither interface, every call that reaches this point fails
          // at runtime.
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldCallApi")) {
        boolean shouldCallApi = (boolean) arguments.get("shouldCallApi");
        __result.putBoolean("shouldCallApi", shouldCallApi);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_visitMainFragment_to_visitDetailCompleteViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldCallApi() {
      // Unboxing cannot meet a missing entry here. Only the constructor and setShouldCallApi write
      // this key, and both pass a primitive.
      return (boolean) arguments.get("shouldCallApi");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionVisitMainFragmentToVisitDetailCompleteViewFragment that = (ActionVisitMainFragmentToVisitDetailCompleteViewFragment) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      // Uses VisitDetail's own equals, so whether two requests match depends on how that class
      // defines equality.
      if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
        return false;
      }
      if (arguments.containsKey("shouldCallApi") != that.arguments.containsKey("shouldCallApi")) {
        return false;
      }
      if (getShouldCallApi() != that.getShouldCallApi()) {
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
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      // true adds 1 and false adds 0 before the next multiplication by 31, so setting the flag
      // raises the final hash by 31.
      result = 31 * result + (getShouldCallApi() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", shouldCallApi=" + getShouldCallApi()
          + "}";
    }
  }

  /**
   * visitType is required and visitDetail is optional. This action can carry a null visitDetail
   * through to the Bundle.
   */
  public static class ActionVisitMainFragmentToNewVisitCustomerSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(
        @NonNull EnVisitType visitType, VisitDetail visitDetail) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      // Stored even when null, so containsKey is true and getArguments still writes the key.
      this.arguments.put("visitDetail", visitDetail);
    }

    @NonNull
    public ActionVisitMainFragmentToNewVisitCustomerSelectionFragment setVisitType(
        @NonNull EnVisitType visitType) {
      if (visitType == null) {
        throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitType", visitType);
      return this;
    }

    @NonNull
    public ActionVisitMainFragmentToNewVisitCustomerSelectionFragment setVisitDetail(
        VisitDetail visitDetail) {
      // No null check here, so passing null clears the value but keeps the key.
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitType")) {
        EnVisitType visitType = (EnVisitType) arguments.get("visitType");
        // If EnVisitType is an enum, the language makes it Serializable. It then takes the
        // putSerializable branch unless it also implements Parcelable.
        if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
          __result.putParcelable("visitType", Parcelable.class.cast(visitType));
        } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
          __result.putSerializable("visitType", Serializable.class.cast(visitType));
        } else {
          throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // A null visitDetail passes the null test and is written as a null parcelable, so the
        // receiving side finds the key with no value.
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
    @IdRes
    public int getActionId() {
      return R.id.action_visitMainFragment_to_newVisitCustomerSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnVisitType getVisitType() {
      return (EnVisitType) arguments.get("visitType");
    }

    @SuppressWarnings("unchecked")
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
      ActionVisitMainFragmentToNewVisitCustomerSelectionFragment that = (ActionVisitMainFragmentToNewVisitCustomerSelectionFragment) object;
      if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
        return false;
      }
      // A null visitType cannot occur through the checked constructor and setter, but the
      // comparison still handles it.
      if (getVisitType() != null ? !getVisitType().equals(that.getVisitType()) : that.getVisitType() != null) {
        return false;
      }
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
      result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
      // A null visitDetail contributes 0, the same as a detail whose hashCode is 0, so only equals
      // tells those apart.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMainFragmentToNewVisitCustomerSelectionFragment(actionId=" + getActionId() + "){"
          + "visitType=" + getVisitType()
          + ", visitDetail=" + getVisitDetail()
          + "}";
    }
  }
}
