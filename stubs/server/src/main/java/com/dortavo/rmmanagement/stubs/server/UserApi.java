// Stands in for the lender's API endpoints of sign-in and Home: user/v1/*, addUserInfo, notifications, leaderboard, profile (and its images under /s3/profile-images/).
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** Registers the endpoints of sign-in and Home. */
final class UserApi {
    private static final java.util.Map<String, String> MANAGER_FIELD = java.util.Map.of("Branch__c", "sfBmId",
            "Cluster__c", "sfClusterMangerId", "Region__c", "sfRegionalMangerId", "Zone__c", "sfZonalManagerId");
    /** Each count of the leaderboard but tasks, with the weightage it earns points by. */
    private static final String[][] WEIGHTS = {{"createdApCount", "leadCreated"}, {"convertedApCount", "leadConverted"},
            {"visitCompletedCount", "visitCompleted"}, {"coApCount", "leadCreated"}, {"bankInfoFetchedCount", "bankStatement"},
            {"kycDocumentCount", "kycDocument"}, {"utilityBillCount", "utilityBill"}, {"vehicleRCCount", "vehicleRC"},
            {"itrvCount", "itr"}, {"epfCount", "epf"}, {"gstinCount", "gstin"}, {"paymentCount", "payment"}};
    /** The count a verified KycDocument's type goes to; other types (ID documents) are KYC documents. */
    private static final java.util.Map<String, String> DOCUMENT_COUNT = java.util.Map.of("mobile", "utilityBillCount",
            "electricity", "utilityBillCount", "telephone", "utilityBillCount", "lpg", "utilityBillCount", "vehicle_rc", "vehicleRCCount",
            "itrv", "itrvCount", "epf", "epfCount", "gstin", "gstinCount");
    private UserApi() {}

    static void register(Router router) {
        router.post("/WebResources/v1/RMManagementServices/addUserInfo", UserApi::addUserInfo);
        router.get("/user/v1/getMetaData", UserApi::metaData);
        router.get("/user/v1/getAppUpdateInfo", UserApi::appUpdateInfo);
        router.get("/WebResources/v2/RMManagementServices/getUnreadNotificationCount", (req, store) -> {
            int unread = 0;
            for (JsonObject n : notificationsOf(Lender.rm(req, store), store))
                if (!isRead(n)) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("unreadCount", unread);
            return Lender.success(o);
        });
        router.post("/WebResources/v2/RMManagementServices/getNotifications", UserApi::notifications);
        router.post("/WebResources/v2/RMManagementServices/updateNotificationStatus", UserApi::updateNotificationStatus);
        router.post("/WebResources/v2/RMManagementServices/getLeaderBoard", UserApi::leaderBoard);
        router.post("/WebResources/v2/RMManagementServices/getProfileForUser", UserApi::profileForUser);
        router.post("/user/v1/setProfileImage", (req, store) -> {
            Request.Part image = req.part("image");
            if (image == null || image.data.length == 0) return Lender.failure(400, "Please choose an image.");
            return saveProfileImage(req, store, rmBySourceId(req, store), image.filename, image.data);
        });
        router.post("/WebResources/v2/RMManagementServices/setProfileImage", (req, store) -> {
            JsonObject body = req.jsonObject();
            String data = text(body, "fileData", "");
            if (data.isEmpty()) return Lender.failure(400, "Please choose an image.");
            return saveProfileImage(req, store, Lender.rm(req, store), text(body, "fileName", "dp.jpg"),
                    java.util.Base64.getMimeDecoder().decode(data));
        });
        router.get("/s3/profile-images/{name}", (req, store) -> {
            for (JsonObject img : store.records("ProfileImage"))
                if (img.get("Name").getAsString().equals(req.param("name")))
                    return Reply.bytes(200, img.get("ContentType").getAsString(),
                            java.util.Base64.getMimeDecoder().decode(img.get("Body").getAsString()));
            throw ApiException.notFound("No such image");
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
            copy(r, "OwnerId", d, MANAGER_FIELD.getOrDefault(type, "sfUserId")); // a unit's owner is its manager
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

    /* ---------------------------- Notifications -------------------------------- */

    /**
     * The calling RM's "Notification" records (OwnerId = the RM's User; a seeded record gets the
     * seed's RM), newest first by datetime. Each has an int "id", the RMNotification fields, and
     * hasRead (0/1).
     */
    private static List<JsonObject> notificationsOf(JsonObject rm, Store store) {
        String me = Store.key(rm.get("sfUserId").getAsString());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.records("Notification")) {
            JsonElement owner = Store.field(n, "OwnerId");
            if (owner != null && Store.key(owner.getAsString()).equals(me)) mine.add(n);
        }
        mine.sort(Comparator.comparing((JsonObject n) -> text(n, "datetime", "")).reversed());
        return mine;
    }

    static boolean isRead(JsonObject n) {
        JsonElement v = Store.field(n, "hasRead");
        if (v == null) return false;
        if (v.getAsJsonPrimitive().isBoolean()) return v.getAsBoolean();
        String t = v.getAsString();
        return t.equals("true") || (!t.equals("false") && Double.parseDouble(t) != 0);
    }

    /** FIRST: the latest 20; TOP: those newer than topNotificationDatetime; BOTTOM: the 20 older than bottomNotificationDatetime. */
    private static Reply notifications(Request req, Store store) {
        JsonObject body = req.jsonObject();
        String type = text(body, "notificationFetchType", "FIRST");
        String top = text(body, "topNotificationDatetime", "NA");
        String bottom = text(body, "bottomNotificationDatetime", "NA");
        JsonArray out = new JsonArray();
        for (JsonObject n : notificationsOf(Lender.rm(req, store), store)) {
            String at = text(n, "datetime", "");
            if (type.equals("TOP") && at.compareTo(top) <= 0) continue;
            if (type.equals("BOTTOM") && !bottom.equals("NA") && at.compareTo(bottom) >= 0) continue;
            if (!type.equals("TOP") && out.size() == 20) break;
            JsonObject dto = n.deepCopy();
            for (String k : new String[] {"attributes", "Id", "OwnerId", "CreatedById", "LastModifiedById", "CreatedDate", "LastModifiedDate"})
                dto.remove(k);
            dto.addProperty("hasRead", isRead(n));
            out.add(dto);
        }
        return Lender.success("notifications", out);
    }

    /** Sets hasRead on the RM's notification with the given id. */
    private static Reply updateNotificationStatus(Request req, Store store) {
        JsonObject body = req.jsonObject();
        String id = text(body, "notificationId", "");
        for (JsonObject n : notificationsOf(Lender.rm(req, store), store)) {
            if (!text(n, "id", "").equals(id)) continue;
            JsonObject change = new JsonObject();
            change.add("hasRead", body.has("hasRead") ? body.get("hasRead") : new com.google.gson.JsonPrimitive(1));
            store.update("Notification", n.get("Id").getAsString(), change);
            return Lender.success(null);
        }
        return Lender.failure(404, "This notification is no longer available.");
    }

    /* ---------------------------- Leaderboard and profile -------------------------------- */

    /**
     * The points each RM (a User whose UserRole is "RM") earned in the filter's period, from the
     * stored records of their work: Leads they own created (CreatedDate) and converted (ConvertedDate,
     * else LastModifiedDate); Tasks they own completed (Task_Completed_Date_Time__c, else ActivityDate,
     * else CreatedDate); their Visits completed (endDatetime); the KycDocuments they verified
     * (VerifiedDate), counted by documentType; their paid Payments (initialDatetime); the co-applicants
     * on Opportunities they own (LastModifiedDate); their PerfiosRequests for bank statements
     * (CreatedDate). Each count times its weightage (the "ScoreWeightage" record, else defaults;
     * co-applicants as the app shows them, at leadCreated), tasks capped at taskMaxPointsAllowed.
     * Ordered by points, then name. The filter's region keeps the RMs whose branch's Region__c is
     * named so.
     */
    private static List<JsonObject> ranking(Request req, Store store, JsonObject filter) {
        JsonObject w = weightage(store);
        LocalDate[] period = period(filter);
        String region = text(filter, "region", "All");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.records("User")) {
            JsonObject role = store.parent(u, "UserRole");
            if (role == null || !"RM".equals(text(role, "DeveloperName", ""))) continue;
            if (!region.equals("All") && !region.equals("NA")) {
                JsonObject branch = store.parent(u, "Branch__r");
                JsonObject r = branch == null ? null : store.parent(branch, "Region__r");
                if (r == null || !text(r, "Name", "").equalsIgnoreCase(region)) continue;
            }
            String me = Store.key(u.get("Id").getAsString());
            JsonObject rm = registration(store, u);
            java.util.Map<String, Integer> n = new java.util.LinkedHashMap<>();
            n.put("taskCompletedCount", 0);
            for (String[] c : WEIGHTS) n.put(c[0], 0);
            for (JsonObject l : store.records("Lead")) {
                if (!ownedBy(l, me)) continue;
                if (within(text(l, "CreatedDate", ""), period)) n.merge("createdApCount", 1, Integer::sum);
                if (l.has("IsConverted") && l.get("IsConverted").getAsBoolean()
                        && within(text(l, "ConvertedDate", text(l, "LastModifiedDate", "")), period)) n.merge("convertedApCount", 1, Integer::sum);
            }
            for (JsonObject t : store.records("Task"))
                if (ownedBy(t, me) && "Completed".equals(text(t, "Status", ""))
                        && within(text(t, "Task_Completed_Date_Time__c", text(t, "ActivityDate", text(t, "CreatedDate", ""))), period))
                    n.merge("taskCompletedCount", 1, Integer::sum);
            for (JsonObject v : store.records("Visit"))
                if (me.equals(Store.key(text(v, "sfUserId", ""))) && "COMPLETED".equals(text(v, "status", ""))
                        && within(text(v, "endDatetime", ""), period)) n.merge("visitCompletedCount", 1, Integer::sum);
            for (JsonObject d : store.records("KycDocument"))
                if (me.equals(Store.key(text(d, "VerifiedById", ""))) && within(text(d, "VerifiedDate", ""), period))
                    n.merge(DOCUMENT_COUNT.getOrDefault(text(d, "documentType", ""), "kycDocumentCount"), 1, Integer::sum);
            for (JsonObject p : store.records("Payment"))
                if (rm != null && rm.get("id").getAsString().equals(text(p, "userId", "")) && PaymentApi.paid(p)
                        && within(text(p, "initialDatetime", ""), period)) n.merge("paymentCount", 1, Integer::sum);
            for (JsonObject o : store.records("Opportunity"))
                if (ownedBy(o, me) && within(text(o, "LastModifiedDate", ""), period))
                    for (String k : o.keySet())
                        if (k.matches("(?i)Co_Applicant_Name_?\\d__c") && Store.field(o, k) != null) n.merge("coApCount", 1, Integer::sum);
            for (JsonObject r : store.records("PerfiosRequest"))
                if (ownedBy(r, me) && within(text(r, "CreatedDate", ""), period)) n.merge("bankInfoFetchedCount", 1, Integer::sum);
            int points = n.get("taskCompletedCount") * w.get("taskCompleted").getAsInt();
            int cap = w.get("taskMaxPointsAllowed").getAsInt();
            if (cap > 0) points = Math.min(points, cap);
            for (String[] c : WEIGHTS) points += n.get(c[0]) * w.get(c[1]).getAsInt();
            int target = w.get("target").getAsInt();
            JsonObject item = new JsonObject();
            item.add("rmUser", rmUserDto(req, store, u));
            n.forEach(item::addProperty);
            item.addProperty("total", n.values().stream().mapToInt(Integer::intValue).sum());
            item.addProperty("points", points);
            item.addProperty("rating", target > 0 ? Math.min(5.0, Math.round(points * 50.0 / target) / 10.0) : 0.0);
            out.add(item);
        }
        out.sort(Comparator.comparing((JsonObject i) -> -i.get("points").getAsInt())
                .thenComparing(i -> i.getAsJsonObject("rmUser").get("displayName").getAsString()));
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("rank", i + 1);
        return out;
    }

    /** {"limit": n, "filter": {...}}: n > 0 the first n, 0 the first 10, below 0 all. */
    private static Reply leaderBoard(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
        if (limit == 0) limit = 10;
        List<JsonObject> ranked = ranking(req, store, filter(body));
        JsonArray leaders = new JsonArray();
        for (JsonObject i : ranked) if (limit < 0 || leaders.size() < limit) leaders.add(i);
        JsonObject out = new JsonObject();
        out.add("leaders", leaders);
        out.add("scoreWeightage", weightage(store));
        return Lender.success(out);
    }

    /** The calling RM's row of the ranking for the filter (region ignored: all RMs). */
    private static Reply profileForUser(Request req, Store store) {
        JsonObject user = Lender.rmUser(req, store);
        JsonObject filter = filter(req.jsonObject());
        filter.addProperty("region", "All");
        for (JsonObject i : ranking(req, store, filter)) {
            if (!i.getAsJsonObject("rmUser").get("sfUserId").getAsString().equals(user.get("Id").getAsString())) continue;
            JsonObject out = new JsonObject();
            out.add("profile", i);
            out.add("scoreWeightage", weightage(store));
            return Lender.success(out);
        }
        return Lender.failure(404, "Your profile isn't set up as an RM yet. Please contact your administrator.");
    }

    /** The registered RM by the userSourceId header alone (the multipart upload sends no passcode). */
    private static JsonObject rmBySourceId(Request req, Store store) {
        String sourceId = req.headers.getFirst("userSourceId");
        for (JsonObject u : store.records("RMUser"))
            if (u.get("id").getAsString().equals(sourceId)) return u;
        throw new ApiException(401, "INVALID_SESSION", "Please sign in first.");
    }

    /** Keeps the image as a "ProfileImage" record served under /s3/, and sets it as the RM's profile image. */
    private static Reply saveProfileImage(Request req, Store store, JsonObject rm, String fileName, byte[] data) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = "rm" + rm.get("id").getAsString() + "-" + System.currentTimeMillis() + ext;
        JsonObject img = new JsonObject();
        img.addProperty("Name", name);
        img.addProperty("ContentType", ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg");
        img.addProperty("Body", java.util.Base64.getEncoder().encodeToString(data));
        store.create("ProfileImage", img);
        JsonObject change = new JsonObject();
        change.addProperty("profileImageUrl", "profile-images/" + name);
        store.update("RMUser", rm.get("Id").getAsString(), change);
        return Lender.success("imageUrl", new com.google.gson.JsonPrimitive("profile-images/" + name));
    }

    /** A User as the leaderboard's rmUser: the source id of its registration (-1 if never registered) and its image. */
    private static JsonObject rmUserDto(Request req, Store store, JsonObject u) {
        JsonObject rm = registration(store, u);
        JsonObject d = new JsonObject();
        d.addProperty("id", rm == null ? -1 : rm.get("id").getAsInt());
        d.addProperty("displayName", text(u, "Name", "NA"));
        d.addProperty("sfUserId", u.get("Id").getAsString());
        d.addProperty("emailId", text(u, "Email", "NA"));
        String image = rm == null ? "NA" : text(rm, "profileImageUrl", "NA");
        d.addProperty("profileImageUrl", image);
        d.addProperty("fullProfileImageUrl", image.equals("NA") ? "NA" : req.baseUrl() + "/s3/" + image);
        return d;
    }

    /** The User's registration (its "RMUser" record), or null. */
    private static JsonObject registration(Store store, JsonObject u) {
        JsonObject rm = null;
        for (JsonObject r : store.records("RMUser"))
            if (Store.key(r.get("sfUserId").getAsString()).equals(Store.key(u.get("Id").getAsString()))) rm = r;
        return rm;
    }

    private static JsonObject weightage(Store store) {
        JsonObject w = new JsonObject();
        Object[][] defaults = {{"target", 500}, {"taskCompleted", 10}, {"taskMaxPointsAllowed", 100}, {"visitCompleted", 20},
                {"leadCreated", 15}, {"leadConverted", 50}, {"bankStatement", 10}, {"kycDocument", 10}, {"utilityBill", 5},
                {"vehicleRC", 5}, {"itr", 10}, {"epf", 10}, {"gstin", 5}, {"payment", 20}};
        List<JsonObject> stored = store.records("ScoreWeightage");
        for (Object[] d : defaults) {
            JsonElement v = stored.isEmpty() ? null : Store.field(stored.get(0), (String) d[0]);
            w.addProperty((String) d[0], v != null ? v.getAsInt() : (Integer) d[1]);
        }
        return w;
    }

    /** The request's filter, also when the app's Gson wrote the JSONObject with its inner map ("nameValuePairs"). */
    private static JsonObject filter(JsonObject body) {
        JsonElement f = body.get("filter");
        JsonObject o = f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
        if (o.has("nameValuePairs") && o.get("nameValuePairs").isJsonObject()) o = o.getAsJsonObject("nameValuePairs");
        return o.deepCopy();
    }

    /**
     * [from, to) of the filter: a month ("time", by its first three letters) of "year"; "All" or
     * "NA" time: that whole year, or all time when the year is "NA" too.
     */
    private static LocalDate[] period(JsonObject filter) {
        String time = text(filter, "time", "All").toLowerCase(Locale.ROOT);
        String year = text(filter, "year", "NA");
        int y = year.matches("\\d{4}") ? Integer.parseInt(year) : LocalDate.now().getYear();
        String months = "janfebmaraprmayjunjulaugsepoctnovdec";
        int m = time.length() >= 3 ? months.indexOf(time.substring(0, 3)) : -1;
        if (m >= 0 && m % 3 == 0) {
            LocalDate from = LocalDate.of(y, m / 3 + 1, 1);
            return new LocalDate[] {from, from.plusMonths(1)};
        }
        if (!year.matches("\\d{4}")) return null;
        return new LocalDate[] {LocalDate.of(y, 1, 1), LocalDate.of(y + 1, 1, 1)};
    }

    private static boolean within(String datetime, LocalDate[] period) {
        if (period == null) return true;
        if (datetime.length() < 10) return false;
        try {
            LocalDate d = LocalDate.parse(datetime.substring(0, 10));
            return !d.isBefore(period[0]) && d.isBefore(period[1]);
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
    }

    private static boolean ownedBy(JsonObject rec, String userKey) {
        JsonElement owner = Store.field(rec, "OwnerId");
        return owner != null && Store.key(owner.getAsString()).equals(userKey);
    }

    private static String text(JsonObject o, String key, String fallback) {
        JsonElement v = o == null ? null : Store.field(o, key);
        return v == null || !v.isJsonPrimitive() ? fallback : v.getAsString();
    }
}
