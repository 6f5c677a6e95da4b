/*
 * Carries the five nullable String arguments of the visit dashboard: userSfId, userName, userId,
 * idsType and entityId. Each key must be present in the incoming Bundle or SavedStateHandle, but
 * its value may be null, so the read paths throw for a missing key and never for a null value.
 * fromBundle and fromSavedStateHandle fill the private map in a fixed order, and toBundle and
 * toSavedStateHandle write every present key back under the same names. The Builder assembles or
 * edits the five values, and build copies them into a new instance.
 */
package com.dortavo.rmmanagement.modules.visits;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VisitDashboardFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private VisitDashboardFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private VisitDashboardFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later setter calls on the same Builder do not affect a
        // built instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VisitDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VisitDashboardFragmentArgs __result = new VisitDashboardFragmentArgs();
        bundle.setClassLoader(VisitDashboardFragmentArgs.class.getClassLoader());
        // Keys are checked in the order userSfId, userName, userId, idsType, entityId. The first
        // missing key throws an IllegalArgumentException that names it, and the keys after it are
        // not examined.
        if (bundle.containsKey("userSfId")) {
            String userSfId;
            // getString returns null for a key mapped to null and also for a value of another
            // type. Either way the null is stored without complaint, because these arguments are
            // nullable.
            userSfId = bundle.getString("userSfId");
            __result.arguments.put("userSfId", userSfId);
        } else {
            throw new IllegalArgumentException("Required argument \"userSfId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userName")) {
            String userName;
            userName = bundle.getString("userName");
            __result.arguments.put("userName", userName);
        } else {
            throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userId")) {
            String userId;
            userId = bundle.getString("userId");
            __result.arguments.put("userId", userId);
        } else {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("idsType")) {
            String idsType;
            idsType = bundle.getString("idsType");
            __result.arguments.put("idsType", idsType);
        } else {
            throw new IllegalArgumentException("Required argument \"idsType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("entityId")) {
            String entityId;
            entityId = bundle.getString("entityId");
            __result.arguments.put("entityId", entityId);
        } else {
            throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VisitDashboardFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        VisitDashboardFragmentArgs __result = new VisitDashboardFragmentArgs();
        // Uses the same order and missing-key rule as fromBundle. Here, though, a stored
        // non-String value fails the cast with ClassCastException instead of becoming null.
        if (savedStateHandle.contains("userSfId")) {
            String userSfId;
            userSfId = (String) savedStateHandle.get("userSfId");
            __result.arguments.put("userSfId", userSfId);
        } else {
            throw new IllegalArgumentException("Required argument \"userSfId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("userName")) {
            String userName;
            userName = (String) savedStateHandle.get("userName");
            __result.arguments.put("userName", userName);
        } else {
            throw new IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("userId")) {
            String userId;
            userId = (String) savedStateHandle.get("userId");
            __result.arguments.put("userId", userId);
        } else {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("idsType")) {
            String idsType;
            idsType = (String) savedStateHandle.get("idsType");
            __result.arguments.put("idsType", idsType);
        } else {
            throw new IllegalArgumentException("Required argument \"idsType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("entityId")) {
            String entityId;
            entityId = (String) savedStateHandle.get("entityId");
            __result.arguments.put("entityId", entityId);
        } else {
            throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
        }
        return __result;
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only the keys that are present. Because each creation path sets all five, the
        // Bundle gets all five keys, and a null value is still written as a key with a null entry,
        // which fromBundle accepts.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, writing each present key with set, null values included, so that
        // fromSavedStateHandle can read the result back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("userSfId")) {
            String userSfId = (String) arguments.get("userSfId");
            __result.set("userSfId", userSfId);
        }
        if (arguments.containsKey("userName")) {
            String userName = (String) arguments.get("userName");
            __result.set("userName", userName);
        }
        if (arguments.containsKey("userId")) {
            String userId = (String) arguments.get("userId");
            __result.set("userId", userId);
        }
        if (arguments.containsKey("idsType")) {
            String idsType = (String) arguments.get("idsType");
            __result.set("idsType", idsType);
        }
        if (arguments.containsKey("entityId")) {
            String entityId = (String) arguments.get("entityId");
            __result.set("entityId", entityId);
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
        VisitDashboardFragmentArgs that = (VisitDashboardFragmentArgs) object;
        // Compares the fields in declaration order, each first by key presence and then by
        // null-safe String equals; the first mismatch returns false.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the five values in declaration order, with null counting as 0. When all five
        // are null, the result moves from 1 to 31, 961, 29791, 923521 and finally 28629151.
        int result = 1;
        result = 31 * result + (getUserSfId() != null ? getUserSfId().hashCode() : 0);
        result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getIdsType() != null ? getIdsType().hashCode() : 0);
        result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null value as the text null.
        return "VisitDashboardFragmentArgs{"
                + "userSfId=" + getUserSfId()
                + ", userName=" + getUserName()
                + ", userId=" + getUserId()
                + ", idsType=" + getIdsType()
                + ", entityId=" + getEntityId()
                + "}";
    }

    /**
     * Mutable builder over the same five keys. None of its constructors or setters reject null.
     */
    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull VisitDashboardFragmentArgs original) {
            // Copies the original's entries, so edits made through the setters leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String userSfId, @Nullable String userName,
                @Nullable String userId, @Nullable String idsType, @Nullable String entityId) {
            // Puts all five keys even for null arguments. An instance built here therefore passes
            // the presence checks of fromBundle after a toBundle round trip.
            this.arguments.put("userSfId", userSfId);
            this.arguments.put("userName", userName);
            this.arguments.put("userId", userId);
            this.arguments.put("idsType", idsType);
            this.arguments.put("entityId", entityId);
        }

        @NonNull
        public VisitDashboardFragmentArgs build() {
            // Each call creates a new instance from the current map, so one Builder can produce
            // several differing instances between setter calls.
            VisitDashboardFragmentArgs result = new VisitDashboardFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUserSfId(@Nullable String userSfId) {
            // Replaces the value under the key and returns this, so setter calls can be chained
            // before build.
            this.arguments.put("userSfId", userSfId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUserName(@Nullable String userName) {
            this.arguments.put("userName", userName);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUserId(@Nullable String userId) {
            this.arguments.put("userId", userId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIdsType(@Nullable String idsType) {
            this.arguments.put("idsType", idsType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setEntityId(@Nullable String entityId) {
            this.arguments.put("entityId", entityId);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @Nullable
        public String getUserSfId() {
            // Reads the pending value from the builder's own map, not from any instance it has
            // already built.
            return (String) arguments.get("userSfId");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @Nullable
        public String getUserName() {
            return (String) arguments.get("userName");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @Nullable
        public String getUserId() {
            return (String) arguments.get("userId");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @Nullable
        public String getIdsType() {
            return (String) arguments.get("idsType");
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @Nullable
        public String getEntityId() {
            return (String) arguments.get("entityId");
        }
    }
}
