/*
 * Builds the navigation action from the map view to the visit-detail-complete view, carrying a
 * VisitDetail and a shouldCallApi flag. The static factory creates the action object, which keeps
 * its arguments in a raw HashMap keyed by argument name. Chained setters replace entries in that
 * map. getArguments turns the map into the Bundle handed to the destination, and getActionId gives
 * the graph action that NavController follows. equals, hashCode and toString cover both arguments
 * plus the action id.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class MapViewFragmentDirections {
  /**
   * No instances: the class only groups the static factory and its action type.
   */
  private MapViewFragmentDirections() {
  }

  @NonNull
  public static ActionMapViewFragmentToVisitDetailCompleteViewFragment actionMapViewFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail, boolean shouldCallApi) {
    // The private constructor below does the null check, so this factory is the only way callers
    // get an action.
    return new ActionMapViewFragmentToVisitDetailCompleteViewFragment(visitDetail, shouldCallApi);
  }

  public static class ActionMapViewFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    /**
     * Keys double as Bundle keys. Whether a key is present, not its value, decides whether
     * getArguments writes that argument.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMapViewFragmentToVisitDetailCompleteViewFragment(@NonNull VisitDetail visitDetail,
        boolean shouldCallApi) {
      // @NonNull is only an annotation, so this runtime check is what stops a null VisitDetail
      // reaching the map.
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      // The boolean is boxed into the map here. Because the constructor always puts it,
      // getShouldCallApi later finds a value to unbox.
      this.arguments.put("shouldCallApi", shouldCallApi);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapViewFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapViewFragmentToVisitDetailCompleteViewFragment setShouldCallApi(
        boolean shouldCallApi) {
      this.arguments.put("shouldCallApi", shouldCallApi);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // Picks the Bundle method from the declared class VisitDetail, not the runtime object. A
        // null value goes through putParcelable, so the key is still written with a null value.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          // Reached only when VisitDetail implements neither Parcelable nor Serializable; the
          // whole call then fails instead of dropping the argument.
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
    public int getActionId() {
      // This resource id must match the action defined in the navigation graph for NavController
      // to resolve the destination.
      return R.id.action_mapViewFragment_to_visitDetailCompleteViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VisitDetail getVisitDetail() {
      return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    public boolean getShouldCallApi() {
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
      ActionMapViewFragmentToVisitDetailCompleteViewFragment that = (ActionMapViewFragmentToVisitDetailCompleteViewFragment) object;
      // Two actions are equal only if each argument key is present in both, each value matches,
      // and the action ids match.
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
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
      // With visitDetail hash h, shouldCallApi true and action id a, the result is
      // 31*(31*(31+h)+1)+a, with int overflow wrapping silently.
      result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
      result = 31 * result + (getShouldCallApi() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then each argument through its getter.
      return "ActionMapViewFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", shouldCallApi=" + getShouldCallApi()
          + "}";
    }
  }
}
