// Stands in for the lender's API endpoints of J1–J7: user/v1/*, addUserInfo, notifications, leaderboard, profile.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.UUID;

/** Registers the endpoints of J1–J7. */
final class UserApi {
    private UserApi() {}

    static void register(Router router) {
        router.post("/WebResources/v1/RMManagementServices/addUserInfo", UserApi::addUserInfo);
        router.get("/user/v1/getMetaData", UserApi::metaData);
        router.get("/user/v1/getAppUpdateInfo", UserApi::appUpdateInfo);
        router.get("/WebResources/v2/RMManagementServices/getUnreadNotificationCount", (req, store) -> {
            Lender.rm(req, store);
            int unread = 0;
            for (JsonObject n : store.records("Notification"))
                if (!n.has("hasRead") || n.get("hasRead").getAsInt() == 0) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("unreadCount", unread);
            return Lender.success(o);
        });
        router.post("/WebResources/v2/RMManagementServices/addNotificationToken", (req, store) -> {
            JsonObject rm = Lender.rm(req, store);
            store.update("RMUser", rm.get("Id").getAsString(), req.jsonObject());
            return Lender.success(null);
        });
    }

    /** Registers the device's signed-in Salesforce user: known users get a source id and a session passcode. */
    private static Reply addUserInfo(Request req, Store store) {
        JsonObject body = req.jsonObject();
        JsonElement sfUserId = body.get("sfUserId");
        JsonObject user = sfUserId == null || sfUserId.isJsonNull() ? null : store.get("User", sfUserId.getAsString());
        if (user == null) return Lender.failure(404, "No RM is set up for this Salesforce user.");
        JsonObject rm = null;
        for (JsonObject u : store.records("RMUser"))
            if (Store.key(u.get("sfUserId").getAsString()).equals(Store.key(user.get("Id").getAsString()))) rm = u;
        if (rm == null) {
            body.addProperty("id", store.records("RMUser").size() + 1);
            rm = store.get("RMUser", store.create("RMUser", body));
        } else {
            store.update("RMUser", rm.get("Id").getAsString(), body);
        }
        rm.addProperty("sfUserId", user.get("Id").getAsString());
        rm.addProperty("sessionPasscode", UUID.randomUUID().toString());
        JsonElement mobile = Store.field(user, "MobilePhone");
        JsonObject out = new JsonObject();
        out.addProperty("id", rm.get("id").getAsInt());
        out.addProperty("sfUserId", user.get("Id").getAsString());
        out.addProperty("sessionPasscode", rm.get("sessionPasscode").getAsString());
        if (mobile != null) out.add("mobileNumber", mobile);
        return Lender.success("user", out);
    }

    /**
     * The hierarchy the visit screens filter by (zones, regions, clusters, branches, users, the
     * user map) and the RM's roles: the Name of the User's UserRole record as a role code
     * (UserRole.DeveloperName).
     */
    private static Reply metaData(Request req, Store store) {
        JsonObject user = Lender.rmUser(req, store);
        JsonObject out = new JsonObject();
        out.add("zones", dtos(store, "Zone__c"));
        out.add("regions", dtos(store, "Region__c"));
        out.add("clusters", dtos(store, "Cluster__c"));
        out.add("branches", dtos(store, "Branch__c"));
        out.add("users", dtos(store, "User"));
        JsonArray map = new JsonArray();
        for (JsonObject u : store.records("User")) {
            JsonObject m = new JsonObject();
            m.addProperty("id", map.size() + 1);
            m.addProperty("userId", u.get("Id").getAsString());
            copy(u, "Branch__c", m, "branchId");
            JsonObject branch = store.parent(u, "Branch__r");
            if (branch != null) {
                copy(branch, "OwnerId", m, "bmId");
                copy(branch, "Cluster__c", m, "clusterId");
                copy(branch, "Region__c", m, "regionId");
            }
            map.add(m);
        }
        out.add("userMapMaster", map);
        JsonObject me = new JsonObject();
        me.addProperty("sfUserId", user.get("Id").getAsString());
        JsonArray roles = new JsonArray();
        JsonObject role = store.parent(user, "UserRole");
        if (role != null) {
            JsonObject r = new JsonObject();
            r.add("name", Store.field(role, "DeveloperName"));
            roles.add(r);
        }
        me.add("roles", roles);
        out.add("user", me);
        return Lender.success(out);
    }

    /** A record type as the metadata's id/name entries, with the hierarchy ids it holds. */
    private static JsonArray dtos(Store store, String type) {
        JsonArray a = new JsonArray();
        for (JsonObject r : store.records(type)) {
            JsonObject d = new JsonObject();
            d.addProperty("id", r.get("Id").getAsString());
            copy(r, "Name", d, "name");
            d.addProperty(type.equals("User") ? "sfUserId" : "sf" + type.replace("__c", "") + "Id", r.get("Id").getAsString());
            copy(r, "OwnerId", d, type.equals("Branch__c") ? "sfBmId" : "sfUserId");
            copy(r, "Branch__c", d, "sfBranchId");
            copy(r, "Cluster__c", d, "sfClusterId");
            copy(r, "Region__c", d, "sfRegionId");
            copy(r, "Zone__c", d, "zoneId");
            a.add(d);
        }
        return a;
    }

    private static void copy(JsonObject from, String field, JsonObject to, String key) {
        JsonElement v = Store.field(from, field);
        if (v != null && !to.has(key)) to.add(key, v);
    }

    /** The latest active AppUpdateInfo record (by createDatetime); none: a success with no version. */
    private static Reply appUpdateInfo(Request req, Store store) {
        JsonObject latest = store.records("AppUpdateInfo").stream()
                .filter(r -> r.has("isActive") && r.get("isActive").getAsBoolean())
                .max(Comparator.comparing(r -> r.get("createDatetime").getAsString())).orElse(null);
        JsonObject out = latest == null ? new JsonObject() : latest.deepCopy();
        out.remove("attributes");
        if (latest != null) out.addProperty("id", latest.get("Id").getAsString());
        out.remove("Id");
        return Lender.success(out);
    }
}
