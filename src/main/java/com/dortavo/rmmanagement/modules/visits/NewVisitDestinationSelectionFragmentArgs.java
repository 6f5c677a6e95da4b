/*
 * Carries the single required VisitDetail argument of the destination-selection screen between its
 * navigation Bundle or SavedStateHandle and typed code. fromBundle and fromSavedStateHandle check
 * the key and value before filling the private map. toBundle and toSavedStateHandle write the map
 * back under the same "visitDetail" key, so a value can round-trip through either form. The
 * Builder starts from an existing instance or a non-null VisitDetail, and build hands its map to
 * the private constructor, which copies it.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.rmmanagement.models.VisitDetail;

import java.io.Serializable;
import java.util.HashMap;

public class NewVisitDestinationSelectionFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private NewVisitDestinationSelectionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NewVisitDestinationSelectionFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries into this instance's own map, so later setter calls on the
        // same Builder leave an already built instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewVisitDestinationSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewVisitDestinationSelectionFragmentArgs __result = new NewVisitDestinationSelectionFragmentArgs();
        // Sets the class loader before any read so that a parcelled VisitDetail can be rebuilt
        // with this app's classes.
        bundle.setClassLoader(NewVisitDestinationSelectionFragmentArgs.class.getClassLoader());
        // There are three outcomes: a missing key throws IllegalArgumentException, a present key
        // holding null throws the same type, and only a present non-null value is stored.
        if (bundle.containsKey("visitDetail")) {
            // The type check runs before the value is read. If VisitDetail implemented neither
            // Parcelable nor Serializable, even a present key would end in
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(VisitDetail.class) || Serializable.class.isAssignableFrom(VisitDetail.class)) {
                VisitDetail visitDetail = (VisitDetail) bundle.get("visitDetail");
                if (visitDetail == null) {
                    throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("visitDetail", visitDetail);
            } else {
                throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewVisitDestinationSelectionFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        NewVisitDestinationSelectionFragmentArgs __result = new NewVisitDestinationSelectionFragmentArgs();
        // Keeps the same missing-key and null rules as fromBundle, but has no class-loader step
        // and no Parcelable or Serializable check. A stored value of another type fails in the
        // cast with ClassCastException.
        if (savedStateHandle.contains("visitDetail")) {
            VisitDetail visitDetail = (VisitDetail) savedStateHandle.get("visitDetail");
            if (visitDetail == null) {
                throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("visitDetail", visitDetail);
        } else {
            throw new IllegalArgumentException("Required argument \"visitDetail\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public VisitDetail getVisitDetail() {
        return (VisitDetail) arguments.get("visitDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key leaves the Bundle empty instead of throwing, and fromBundle would then
        // reject that Bundle.
        if (arguments.containsKey("visitDetail")) {
            VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
            // Parcelable is tried before Serializable. The null clause sends a null value to
            // putParcelable, which stores the key with a null entry.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("visitDetail")) {
            VisitDetail visitDetail = (VisitDetail) arguments.get("visitDetail");
            if (Parcelable.class.isAssignableFrom(VisitDetail.class) || visitDetail == null) {
                __result.set("visitDetail", (Parcelable) Parcelable.class.cast(visitDetail));
            } else if (Serializable.class.isAssignableFrom(VisitDetail.class)) {
                __result.set("visitDetail", (Serializable) Serializable.class.cast(visitDetail));
            } else {
                throw new UnsupportedOperationException(VisitDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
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
        NewVisitDestinationSelectionFragmentArgs that = (NewVisitDestinationSelectionFragmentArgs) object;
        // Key presence is compared first, so an absent key and a key holding null never count as
        // equal; the values are then compared with null-safe equals.
        if (arguments.containsKey("visitDetail") != that.arguments.containsKey("visitDetail")) {
            return false;
        }
        if (getVisitDetail() != null ? !getVisitDetail().equals(that.getVisitDetail()) : that.getVisitDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash starts from 1 and uses only the value. A null VisitDetail gives 31 * 1 + 0 =
        // 31; otherwise the result is 31 plus its hashCode, with int overflow wrapping.
        result = 31 * result + (getVisitDetail() != null ? getVisitDetail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewVisitDestinationSelectionFragmentArgs{"
                + "visitDetail=" + getVisitDetail()
                + "}";
    }

    /**
     * Mutable builder over the same single key; both constructors leave "visitDetail" set. build
     * can be called more than once, and each call copies the current map into a new instance.
     */
    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull NewVisitDestinationSelectionFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull VisitDetail visitDetail) {
            // Rejects null at run time, because the @NonNull annotation alone does not stop a
            // caller from passing null.
            if (visitDetail == null) {
                throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitDetail", visitDetail);
        }

        @NonNull
        public NewVisitDestinationSelectionFragmentArgs build() {
            NewVisitDestinationSelectionFragmentArgs result = new NewVisitDestinationSelectionFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setVisitDetail(@NonNull VisitDetail visitDetail) {
            if (visitDetail == null) {
                throw new IllegalArgumentException("Argument \"visitDetail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("visitDetail", visitDetail);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public VisitDetail getVisitDetail() {
            return (VisitDetail) arguments.get("visitDetail");
        }
    }
}
