/*
 * Builds the navigation request that moves from the destination-selection screen to the map view,
 * carrying one required VisitDetail. The static factory passes the value to the private
 * constructor, which rejects null, and setVisitDetail can replace it afterwards. A NavController
 * then reads getActionId for the route and getArguments for the Bundle the target receives.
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

public class NewVisitDestinationSelectionFragmentDirections {
    private NewVisitDestinationSelectionFragmentDirections() {
    }

    @NonNull
    public static ActionNewVisitDestinationSelectionFragmentToMapViewFragment actionNewVisitDestinationSelectionFragmentToMapViewFragment(
            @NonNull VisitDetail visitDetail) {
        return new ActionNewVisitDestinationSelectionFragmentToMapViewFragment(visitDetail);
    }

    /**
     * Holds the argument in a raw map under "visitDetail". The constructor and the setter both
     * refuse null, so the key is present with a non-null value on every instance.
     */
    public static class ActionNewVisitDestinationSelectionFragmentToMapViewFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionNewVisitDestinationSelectionFragmentToMapViewFragment(
                @NonNull VisitDetail visitDetail) {
            if (visitDetail == null) {
                throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitDetail", visitDetail);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionNewVisitDestinationSelectionFragmentToMapViewFragment setVisitDetail(
                @NonNull VisitDetail visitDetail) {
            if (visitDetail == null) {
                throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitDetail", visitDetail);
            // Returns this so that calls can be chained before the object is handed to navigation.
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so a change made through setVisitDetail after a
            // call shows up only in the next Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("visitDetail")) {
                VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
                // Parcelable is checked first and Serializable second. A type that is neither
                // fails with UnsupportedOperationException here, when the arguments are read, and
                // not when the object is built.
                if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
                    __result.putParcelable("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
                } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
                    __result.putSerializable("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
                } else {
                    throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action that the NavController follows; equals and
            // hashCode both include it.
            return R.id.action_newVisitDestinationSelectionFragment_to_mapViewFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public VisitDetail getVisitDetail() {
            return (VisitDetail) arguments.get("visitDetail");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNewVisitDestinationSelectionFragmentToMapViewFragment that = (ActionNewVisitDestinationSelectionFragmentToMapViewFragment) object;
            if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
                return false;
            }
            // Null-safe value comparison that runs after the key-presence check. Equal VisitDetail
            // values plus the same action id make two instances equal.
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
            // Folds in the value and then the action id. For a VisitDetail hash h the result is 31
            // * (31 + h) + actionId, with int overflow wrapping.
            result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNewVisitDestinationSelectionFragmentToMapViewFragment(actionId=" + getActionId() + "){"
                    + "visitDetail=" + getVisitDetail()
                    + "}";
        }
    }
}
