/*
 * Builds the one navigation request that leaves the user's own visits screen, toward the completed
 * visit detail screen. The factory returns an action object that holds the visit detail and the
 * shouldCallApi flag in a private map. getActionId names the route, and getArguments copies the
 * map into a Bundle. The detail is written as Parcelable or Serializable depending on what
 * VisitDetail implements. The constructor and setVisitDetail reject a null detail, and the
 * constructor always stores the flag, so the map holds both keys.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortavo.rmmanagement.R;
import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class VisitMyViewFragmentDirections {
  /**
   * Private constructor, so the class only exposes its static factory and the nested action type.
   */
  private VisitMyViewFragmentDirections() {
  }

  @NonNull
  public static ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment actionVisitMyViewFragmentToVisitDetailCompleteViewFragment(
      @NonNull VisitDetail visitDetail, boolean shouldCallApi) {
    // Throws IllegalArgumentException from the constructor if visitDetail is null.
    return new ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(visitDetail, shouldCallApi);
  }

  /**
   * Same arguments as the main screen's route to the detail screen, but under a different action
   * id, so the navigation graph treats them as separate routes.
   */
  public static class ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(
        @NonNull VisitDetail visitDetail, boolean shouldCallApi) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      // Boxed to Boolean in the raw map. getShouldCallApi unboxes it and relies on this key being
      // present.
      this.arguments.put("shouldCallApi", shouldCallApi);
    }

    @NonNull
    public ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment setVisitDetail(
        @NonNull VisitDetail visitDetail) {
      if (visitDetail == null) {
        throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("visitDetail", visitDetail);
      return this;
    }

    @NonNull
    public ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment setShouldCallApi(
        boolean shouldCallApi) {
      // No validation is needed, because a primitive boolean cannot be null.
      this.arguments.put("shouldCallApi", shouldCallApi);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitDetail")) {
        VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
        // The choice depends on the declared class VisitDetail. A null value would take the
        // putParcelable branch, but the checks above keep null out.
        if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
          __result.putParcelable("visitDetail", Parcelable.class.cast(visitDetail));
        } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
          __result.putSerializable("visitDetail", Serializable.class.cast(visitDetail));
        } else {
          // Reached only if VisitDetail implements neither Parcelable nor Serializable. The
          // failure then happens each time a Bundle is requested.
          throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("shouldCallApi")) {
        // Present whenever the constructor ran, so the unboxing cast cannot meet a missing value.
        boolean shouldCallApi = (boolean) arguments.get("shouldCallApi");
        __result.putBoolean("shouldCallApi", shouldCallApi);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_visitMyViewFragment_to_visitDetailCompleteViewFragment;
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
      ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment that = (ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment) object;
      if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
        return false;
      }
      // Relies on VisitDetail.equals. Without an override there, only the same instance matches.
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
      // Worked example: for a detail hash h and flag true, the result is 31 * (31 * (31 + h) + 1)
      // + actionId.
      result = 31 * result + (getShouldCallApi() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVisitMyViewFragmentToVisitDetailCompleteViewFragment(actionId=" + getActionId() + "){"
          + "visitDetail=" + getVisitDetail()
          + ", shouldCallApi=" + getShouldCallApi()
          + "}";
    }
  }
}
