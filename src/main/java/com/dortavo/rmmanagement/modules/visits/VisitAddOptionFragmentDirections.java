/*
 * Builds the navigation request from the add-option screen to the customer-selection screen,
 * carrying a required EnVisitType and an optional VisitDetail. The static factory and the private
 * constructor store both values and refuse only a null visit type; the two setters can replace
 * either value before navigation. getArguments turns the map into a fresh Bundle on each call, and
 * getActionId names the route. equals, hashCode and toString cover both arguments and the action
 * id.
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

public class VisitAddOptionFragmentDirections {
    private VisitAddOptionFragmentDirections() {
    }

    @NonNull
    public static ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment actionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(
            @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
        return new ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(visitType, visitDetail);
    }

    public static class ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(
                @NonNull EnVisitType visitType, @Nullable VisitDetail visitDetail) {
            if (visitType == null) {
                throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitType", visitType);
            // The detail is stored even when it is null, so the "visitDetail" key always exists
            // and getArguments always writes it.
            this.arguments.put("visitDetail", visitDetail);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment setVisitType(
                @NonNull EnVisitType visitType) {
            if (visitType == null) {
                throw new IllegalArgumentException("Argument \"visitType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitType", visitType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment setVisitDetail(
                @Nullable VisitDetail visitDetail) {
            // Has no null check, matching the @Nullable parameter. Passing null keeps the key in
            // place but clears its value.
            this.arguments.put("visitDetail", visitDetail);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument is written only if its key is present. The constructor sets both keys,
            // so both always appear in the Bundle.
            if (arguments.containsKey("visitType")) {
                EnVisitType visitType = (EnVisitType) arguments.get("visitType");
                // Parcelable wins over Serializable when a type implements both. The null clause
                // sends a null value to putParcelable.
                if (Parcelable.class.isAssignableFrom(EnVisitType.class) || visitType == null) {
                    __result.putParcelable("visitType", (Parcelable) Parcelable.class.cast(visitType));
                } else if (Serializable.class.isAssignableFrom(EnVisitType.class)) {
                    __result.putSerializable("visitType", (Serializable) Serializable.class.cast(visitType));
                } else {
                    throw new UnsupportedOperationException(EnVisitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("visitDetail")) {
                VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
                // For a null detail this branch runs whatever VisitDetail implements. It stores
                // the key with a null value, so the receiving side sees the key as present.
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
            return R.id.action_visitAddOptionFragment_to_newVisitCustomerSelectionFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EnVisitType getVisitType() {
            // Never returns null on any instance, because the constructor and setVisitType both
            // reject null.
            return (EnVisitType) arguments.get("visitType");
        }

        @SuppressWarnings("unchecked")
        @Nullable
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
            ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment that = (ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment) object;
            // Compares the arguments in declaration order, each first by key presence and then by
            // null-safe equals; the first difference returns false.
            if (arguments.containsKey("visitType") != that.arguments.containsKey("visitType")) {
                return false;
            }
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
            // For a visit-type hash t and a null detail, the steps are 31 + t, then (31 + t) * 31,
            // then (31 + t) * 961 + actionId, with int overflow wrapping.
            result = 31 * result + (getVisitType() != null ? getVisitType().hashCode() : 0);
            result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(actionId=" + getActionId() + "){"
                    + "visitType=" + getVisitType()
                    + ", visitDetail=" + getVisitDetail()
                    + "}";
        }
    }
}
