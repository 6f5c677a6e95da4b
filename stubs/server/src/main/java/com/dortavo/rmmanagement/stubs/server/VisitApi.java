// Stands in for the lender's API endpoints of visits: visit/v1/* (visits kept as "Visit" records, their photos as "VisitFile").
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Registers the endpoints of visits: visit/v1/*. A visit is a "Visit" record holding the app's
 * VisitDetail fields (Gson names); its id is the record Id. The reasons and results offered are
 * "VisitReason" and "VisitResult" records {name, type}. The hierarchy a visit's owner belongs to is
 * read from the owner's User.Branch__c, the Branch__c's Cluster__c/Region__c and the Region__c's
 * Zone__c; each level's manager is its OwnerId.
 */
final class VisitApi {
    static final String VISIT = "Visit";
    static final String FILE = "VisitFile";
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LENIENT = DateTimeFormatter.ofPattern("yyyy-M-d H:m:s");
    private static final String[] TYPES = {"CONNECTOR", "COLLECTION", "LEAD", "OPPORTUNITY", "BRANCH_VISIT", "BUILDER"};
    private static final String[] TYPE_NAMES = {"Connector", "Collection", "Lead", "Opportunity", "Branch Visit", "Builder"};
    private static final String[] LEVELS = {"ZONE", "REGION", "CLUSTER", "BRANCH", "USER"};
    private static final String[] LEVEL_TYPES = {"Zone__c", "Region__c", "Cluster__c", "Branch__c", "User"};

    private VisitApi() {}

    static void register(Router router) {
        router.get("/visit/v1/getMetaData", VisitApi::metaData);
        router.post("/visit/v1/getAllByObject", VisitApi::allByObject);
        router.post("/visit/v1/getAll", VisitApi::all);
        router.post("/visit/v1/getDashboard", VisitApi::dashboard);
        router.post("/visit/v1/export", VisitApi::export);
        router.get("/visit/v1/detail/{id}", (req, store) -> Lender.success("visit", dto(visit(store, req.param("id")))));
        router.post("/visit/v1/add", VisitApi::add);
        router.add("PATCH", "/visit/v1/update/{id}", VisitApi::update);
        router.post("/visit/v1/addressLookup", VisitApi::addressLookup);
        router.post("/visit/v1/getDirections", VisitApi::directions);
        router.get("/s3/visits/{id}", (req, store) -> {
            JsonObject f = store.get(FILE, req.param("id"));
            if (f == null) return Lender.failure(404, "No such file.");
            return Reply.bytes(200, text(f, "contentType", "image/jpeg"), Base64.getDecoder().decode(text(f, "data", "")));
        });
    }

    // ---- look-ups ----

    /** The reasons and results the visit forms offer, by visit type. */
    private static Reply metaData(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject out = new JsonObject();
        out.add("reason", nameTypes(store, "VisitReason"));
        out.add("result", nameTypes(store, "VisitResult"));
        return Lender.success(out);
    }

    private static JsonArray nameTypes(Store store, String type) {
        JsonArray a = new JsonArray();
        for (JsonObject r : store.records(type)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", text(r, "name", "NA"));
            o.addProperty("type", text(r, "type", "NA"));
            a.add(o);
        }
        return a;
    }

    /** Every visit made to one record (a lead, opportunity, collection ...), newest first. */
    private static Reply allByObject(Request req, Store store) {
        Lender.rm(req, store);
        String objectId = req.query("objectId");
        if (objectId == null || objectId.isBlank()) return Lender.failure(400, "objectId is required.");
        JsonArray out = new JsonArray();
        for (JsonObject v : newestFirst(store.records(VISIT)))
            if (Store.key(objectId).equals(Store.key(text(v, "objectId", "")))) out.add(dto(v));
        return Lender.success("visits", out);
    }

    /** The visits that the filter selects, newest first; a page of them when page and size are sent. */
    private static Reply all(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        List<JsonObject> rows = newestFirst(select(store, req.jsonObject(), rm));
        int from = 0, to = rows.size();
        if (req.query("page") != null && req.query("size") != null) {
            int size = Integer.parseInt(req.query("size"));
            long start = (long) Integer.parseInt(req.query("page")) * size;
            from = (int) Math.min(start, rows.size());
            to = (int) Math.min(start + size, rows.size());
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : rows.subList(from, to)) out.add(dto(v));
        JsonObject o = new JsonObject();
        o.add("visits", out);
        o.addProperty("totalCount", rows.size());
        return Lender.success(o);
    }

    /**
     * The stat cards: all visits (with pending and completed counts), one card per visit type, the
     * hierarchy levels below the viewer's role (or below the entity viewed), each counting its records
     * within the selected entities or else below the viewer, and My View: the viewer's own completed
     * visits among those selected.
     */
    private static Reply dashboard(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject filter = req.jsonObject();
        List<JsonObject> rows = select(store, filter, rm);
        JsonArray stats = new JsonArray();
        stats.add(dashlet("All", "ALL", rows));
        for (int i = 0; i < TYPES.length; i++) {
            List<JsonObject> ofType = new ArrayList<>();
            for (JsonObject v : rows) if (TYPES[i].equals(text(v, "objectType", ""))) ofType.add(v);
            stats.add(dashlet(TYPE_NAMES[i], TYPES[i], ofType));
        }
        String idsType = text(filter, "idsType", "NA"), viewerId = viewerId(filter, store, rm);
        int level = levelIndex(idsType), below = level;
        Set<String> ids = selectedIds(filter);
        if (below < 0) {
            JsonObject viewer = store.get("User", viewerId);
            JsonObject role = viewer == null ? null : store.parent(viewer, "UserRole");
            below = roleLevel(role == null ? "" : text(role, "DeveloperName", ""));
        }
        for (int i = below + 1; i < LEVELS.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("name", LEVELS[i].charAt(0) + LEVELS[i].substring(1).toLowerCase(Locale.ROOT));
            d.addProperty("key", LEVELS[i]);
            int count = 0;
            for (JsonObject r : store.records(LEVEL_TYPES[i])) {
                String[] chain = chain(store, r, i);
                if (inScope(store, chain, level, ids, viewerId)
                        && !Store.key(chain[i]).equals(Store.key(viewerId))) count++;
            }
            d.addProperty("count", count);
            stats.add(d);
        }
        JsonObject my = new JsonObject();
        my.addProperty("name", "My View");
        my.addProperty("key", "MY_VIEW");
        my.addProperty("count", rows.stream().filter(v -> Store.key(text(v, "sfUserId", "")).equals(Store.key(viewerId))
                && "COMPLETED".equals(text(v, "status", ""))).count());
        stats.add(my);
        return Lender.success("visitStats", stats);
    }

    private static JsonObject dashlet(String name, String key, List<JsonObject> visits) {
        long pending = visits.stream().filter(v -> "PENDING".equals(text(v, "status", ""))).count();
        long completed = visits.stream().filter(v -> "COMPLETED".equals(text(v, "status", ""))).count();
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("key", key);
        d.addProperty("count", visits.size());
        d.addProperty("pendingCount", pending);
        d.addProperty("completedCount", completed);
        return d;
    }

    /** The export: the selected visits written as CSV into a "VisitExport" record for the RM's e-mail. */
    private static Reply export(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject user = Lender.rmUser(req, store);
        List<JsonObject> rows = newestFirst(select(store, req.jsonObject(), rm));
        StringBuilder csv = new StringBuilder("Id,Type,Customer,Status,Reason,Result,Start,End\n");
        for (JsonObject v : rows)
            csv.append(String.join(",", v.get("Id").getAsString(), text(v, "objectType", ""),
                    (text(v, "firstName", "") + " " + text(v, "lastName", "")).trim(), text(v, "status", ""),
                    text(v, "reason", ""), text(v, "result", ""), text(v, "startDatetime", ""),
                    text(v, "endDatetime", ""))).append('\n');
        String email = text(user, "Email", text(rm, "emailId", "your e-mail"));
        JsonObject export = new JsonObject();
        export.addProperty("email", email);
        export.addProperty("count", rows.size());
        export.addProperty("csv", csv.toString());
        store.create("VisitExport", export);
        JsonObject o = new JsonObject();
        o.addProperty("message", "The report of " + rows.size() + " visit" + (rows.size() == 1 ? "" : "s")
                + " has been sent to " + email + ".");
        return Lender.success(o);
    }

    // ---- create and complete ----

    /** A new visit (PENDING) from the "visit" part; the "image" part is its route snapshot. */
    private static Reply add(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject user = Lender.rmUser(req, store);
        JsonObject visit = visitPart(req);
        if (text(visit, "objectType", "NA").equals("NA")) return Lender.failure(400, "The visit type is required.");
        if (text(visit, "startDatetime", "NA").equals("NA")) return Lender.failure(400, "The visit date and time are required.");
        if (!visit.has("destination") || !visit.get("destination").isJsonObject())
            return Lender.failure(400, "The destination is required.");
        normalizeDates(visit);
        visit.remove("id");
        visit.remove("localId");
        visit.addProperty("status", "PENDING");
        visit.addProperty("offline", false);
        visit.addProperty("createDatetime", LocalDateTime.now().format(FORMAT));
        visit.addProperty("userId", rm.get("id").getAsInt());
        visit.addProperty("sfUserId", user.get("Id").getAsString());
        visit.addProperty("username", text(user, "Name", "NA"));
        JsonObject owner = new JsonObject();
        owner.addProperty("id", rm.get("id").getAsInt());
        owner.addProperty("displayName", text(user, "Name", "NA"));
        owner.addProperty("sfUserId", user.get("Id").getAsString());
        owner.addProperty("emailId", text(user, "Email", "NA"));
        visit.add("owner", owner);
        String id = store.create(VISIT, visit);
        Request.Part image = req.part("image");
        if (image != null) {
            JsonObject update = new JsonObject();
            update.add("routeAttachment", attachment(req, store, id, image, "ROUTE"));
            store.update(VISIT, id, update);
        }
        JsonObject o = new JsonObject();
        o.add("visit", dto(store.get(VISIT, id)));
        o.addProperty("message", "Visit created");
        return Lender.success(o);
    }

    /**
     * Completes a visit from the "visit" part: result, remark, payment or PTP details, the actual
     * places and the end time; the "image" part is the on-site photo. Stays COMPLETED.
     */
    private static Reply update(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject stored = visit(store, req.param("id"));
        JsonObject visit = visitPart(req);
        if (text(visit, "result", "NA").equals("NA")) return Lender.failure(400, "The visit result is required.");
        normalizeDates(visit);
        for (String k : new String[] {"id", "localId", "owner", "sfUserId", "userId", "username", "createDatetime", "routeAttachment"})
            visit.remove(k);
        visit.addProperty("status", "COMPLETED");
        if (text(visit, "endDatetime", "NA").equals("NA")) visit.addProperty("endDatetime", LocalDateTime.now().format(FORMAT));
        String id = stored.get("Id").getAsString();
        Request.Part image = req.part("image");
        if (image != null) visit.add("onsiteAttachment", attachment(req, store, id, image, "ONSITE"));
        store.update(VISIT, id, visit);
        JsonObject o = new JsonObject();
        o.add("visit", dto(store.get(VISIT, id)));
        o.addProperty("message", "Visit updated");
        return Lender.success(o);
    }

    private static JsonObject visitPart(Request req) {
        Request.Part part = req.part("visit");
        if (part == null) throw ApiException.badRequest("MISSING_PART", "The visit is required.");
        try {
            return JsonParser.parseString(part.text()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiException.badRequest("INVALID_VISIT", "The visit is not valid JSON.");
        }
    }

    private static JsonObject attachment(Request req, Store store, String visitId, Request.Part image, String kind) {
        JsonObject f = new JsonObject();
        f.addProperty("visitId", visitId);
        f.addProperty("contentType", image.contentType == null ? "image/jpeg" : image.contentType);
        f.addProperty("data", Base64.getEncoder().encodeToString(image.data));
        String fileId = store.create(FILE, f);
        JsonObject a = new JsonObject();
        a.addProperty("objectId", visitId);
        a.addProperty("objectType", "VISIT");
        a.addProperty("fileName", image.filename);
        a.addProperty("contentType", image.contentType == null ? "image/jpeg" : image.contentType);
        a.addProperty("attachmentType", kind);
        a.addProperty("fileIdentifier", fileId);
        a.addProperty("publicUrl", req.baseUrl() + "/s3/visits/" + fileId);
        return a;
    }

    // ---- places and routes ----

    /**
     * The addresses related to a record: its own address (Street/City/State/PostalCode, Mailing*,
     * or those of its primary contact) and the places of earlier visits to it or to its number.
     */
    private static Reply addressLookup(Request req, Store store) {
        Lender.rm(req, store);
        String objectId = req.query("objectId"), mobile = req.query("mobileNumber");
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        JsonObject rec = objectId == null ? null : store.find(objectId);
        if (rec != null) {
            JsonObject contact = store.parent(rec, "Primary_Contact__r");
            JsonObject opportunity = store.parent(rec, "Opportunity__r");
            if (contact == null && opportunity != null) contact = store.parent(opportunity, "Primary_Contact__r");
            for (JsonObject r : new JsonObject[] {rec, contact}) {
                JsonObject a = r == null ? null : recordAddress(r);
                if (a != null && seen.add(text(a, "street", "") + text(a, "postalCode", ""))) out.add(a);
            }
        }
        for (JsonObject v : newestFirst(store.records(VISIT))) {
            boolean same = (objectId != null && Store.key(objectId).equals(Store.key(text(v, "objectId", ""))))
                    || (mobile != null && !mobile.equals("null") && mobile.equals(text(v, "mobileNumber", "")));
            if (!same) continue;
            for (String k : new String[] {"destination", "actualDestination"}) {
                JsonElement a = v.get(k);
                if (a == null || !a.isJsonObject() || text(a.getAsJsonObject(), "street", "NA").equals("NA")) continue;
                if (seen.add(text(a.getAsJsonObject(), "street", "") + text(a.getAsJsonObject(), "postalCode", "")))
                    out.add(a.deepCopy());
            }
        }
        return Lender.success("addressList", out);
    }

    private static JsonObject recordAddress(JsonObject r) {
        JsonElement compound = Store.field(r, "MailingAddress");
        JsonObject src = compound != null && compound.isJsonObject() ? compound.getAsJsonObject() : null;
        String prefix = src != null ? "" : Store.field(r, "MailingStreet") != null ? "Mailing" : "";
        JsonObject from = src != null ? src : r;
        String street = text(from, prefix + "Street", "NA");
        if (street.equals("NA")) return null;
        JsonObject a = new JsonObject();
        a.addProperty("street", street);
        a.addProperty("city", text(from, prefix + "City", "NA"));
        a.addProperty("state", text(from, prefix + "State", "NA"));
        a.addProperty("postalCode", text(from, prefix + "PostalCode", "NA"));
        a.addProperty("country", text(from, prefix + "Country", "India"));
        a.addProperty("mobileNumber", text(r, "MobilePhone", text(r, "Mobile_Number__c", "NA")));
        a.addProperty("fullAddress", String.join(", ", street, text(from, prefix + "City", ""), text(from, prefix + "State", "")));
        a.addProperty("latitude", number(from, prefix + "Latitude"));
        a.addProperty("longitude", number(from, prefix + "Longitude"));
        a.addProperty("placeName", text(r, "Name", "NA"));
        return a;
    }

    /**
     * A route between two points: the straight line (as an encoded polyline), its length with a
     * road factor of 1.3, and the time at the travel mode's usual speed.
     */
    private static Reply directions(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject b = req.jsonObject();
        double oLat = number(b, "originLatitude"), oLng = number(b, "originLongitude");
        double dLat = number(b, "destinationLatitude"), dLng = number(b, "destinationLongitude");
        if ((oLat == 0 && oLng == 0) || (dLat == 0 && dLng == 0))
            return Lender.failure(400, "Origin and destination coordinates are required.");
        String mode = text(b, "travelMode", "BIKE").toUpperCase(Locale.ROOT);
        double kmh = switch (mode) { case "WALK" -> 5; case "BUS" -> 20; case "CAR" -> 35; default -> 30; };
        int distance = (int) Math.round(haversine(oLat, oLng, dLat, dLng) * 1.3);
        int duration = (int) Math.round(distance / (kmh / 3.6));
        JsonObject d = new JsonObject();
        d.addProperty("originLatitude", oLat);
        d.addProperty("originLongitude", oLng);
        d.addProperty("destinationLatitude", dLat);
        d.addProperty("destinationLongitude", dLng);
        d.addProperty("travelMode", mode);
        d.addProperty("distance", distance);
        d.addProperty("duration", duration);
        d.addProperty("originAddress", nearestPlace(store, oLat, oLng));
        d.addProperty("destinationAddress", nearestPlace(store, dLat, dLng));
        d.addProperty("success", true);
        d.addProperty("overviewPolyline", encode(new double[][] {{oLat, oLng}, {dLat, dLng}}));
        d.addProperty("summary", "direct route");
        d.addProperty("id", store.create("LocationDirections", d));
        return Lender.success("locationDirections", d);
    }

    private static String nearestPlace(Store store, double lat, double lng) {
        String best = "NA";
        double bestD = 200; // metres
        for (JsonObject p : store.records(Places.TYPE)) {
            double dist = haversine(lat, lng, number(p, "Lat"), number(p, "Lng"));
            if (dist < bestD) { bestD = dist; best = text(p, "FormattedAddress", "NA"); }
        }
        return best;
    }

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Google's encoded polyline format. */
    static String encode(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - pLat, sb);
            encodeValue(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    // ---- the filter ----

    /**
     * The visits an AdvanceFilter selects: start date-time in [startDatetime, endDatetime], the
     * status unless ALL, the visit types unless ALL, and whose owner is in the selected entities
     * (idsType + selectedIds) or else is the viewer (sfUserId) or someone the viewer manages.
     */
    static List<JsonObject> select(Store store, JsonObject filter, JsonObject rm) {
        String from = canonical(text(filter, "startDatetime", "NA")), to = canonical(text(filter, "endDatetime", "NA"));
        String status = text(filter, "status", "NA");
        Set<String> types = new LinkedHashSet<>();
        if (filter.has("objectType") && filter.get("objectType").isJsonArray())
            for (JsonElement t : filter.getAsJsonArray("objectType")) types.add(t.getAsString());
        boolean allTypes = types.isEmpty() || types.contains("ALL");
        Set<String> ids = selectedIds(filter);
        int level = levelIndex(text(filter, "idsType", "NA"));
        String viewer = viewerId(filter, store, rm);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.records(VISIT)) {
            String start = canonical(text(v, "startDatetime", ""));
            if (from != null && start != null && start.compareTo(from) < 0) continue;
            if (to != null && start != null && start.compareTo(to) > 0) continue;
            if (!status.equals("NA") && !status.equals("ALL") && !status.equals(text(v, "status", ""))) continue;
            if (!allTypes && !types.contains(text(v, "objectType", ""))) continue;
            if (inScope(store, chain(store, text(v, "sfUserId", "")), level, ids, viewer)) out.add(v);
        }
        return out;
    }

    private static String viewerId(JsonObject filter, Store store, JsonObject rm) {
        String id = text(filter, "sfUserId", "NA");
        return id.equals("NA") || id.equals("null") ? rm.get("sfUserId").getAsString() : id;
    }

    private static Set<String> selectedIds(JsonObject filter) {
        Set<String> ids = new LinkedHashSet<>();
        if (filter.has("selectedIds") && filter.get("selectedIds").isJsonArray())
            for (JsonElement t : filter.getAsJsonArray("selectedIds")) ids.add(Store.key(t.getAsString()));
        return ids;
    }

    /** True when the chain's entity of the level is selected (ids not empty), or else the viewer manages it. */
    private static boolean inScope(Store store, String[] chain, int level, Set<String> ids, String viewer) {
        if (level >= 0 && !ids.isEmpty()) return chain[level] != null && ids.contains(Store.key(chain[level]));
        return manages(store, viewer, chain);
    }

    /** The zone, region, cluster, branch and user ids above (and of) a user. */
    private static String[] chain(Store store, String userId) {
        JsonObject user = store.get("User", userId);
        String[] c = user == null ? new String[5] : chain(store, user, 4);
        c[4] = userId;
        return c;
    }

    /**
     * The ids of a record of a level (0 zone ... 4 user) and of the levels above it: each level's
     * record is the one the nearest record below it names (a User's Branch__c; a Branch__c's
     * Cluster__c, Region__c, Zone__c; a Cluster__c's Region__c; a Region__c's Zone__c).
     */
    private static String[] chain(Store store, JsonObject rec, int level) {
        JsonObject[] r = new JsonObject[5];
        r[level] = rec;
        for (int i = level - 1; i >= 0; i--)
            for (int j = i + 1; j <= level && r[i] == null; j++)
                if (r[j] != null) r[i] = store.parent(r[j], LEVEL_TYPES[i].replace("__c", "__r"));
        String[] c = new String[5];
        for (int i = 0; i <= level; i++) if (r[i] != null) c[i] = r[i].get("Id").getAsString();
        return c;
    }

    /** True when the viewer is the user, or the owner of one of the user's zone, region, cluster or branch. */
    private static boolean manages(Store store, String viewer, String[] chain) {
        if (chain[4] != null && Store.key(chain[4]).equals(Store.key(viewer))) return true;
        for (int i = 0; i < 4; i++) {
            JsonObject rec = chain[i] == null ? null : store.get(LEVEL_TYPES[i], chain[i]);
            if (rec != null && Store.key(text(rec, "OwnerId", "")).equals(Store.key(viewer))) return true;
        }
        JsonObject user = store.get("User", viewer);
        JsonObject role = user == null ? null : store.parent(user, "UserRole");
        return role != null && "HO_USER".equals(text(role, "DeveloperName", ""));
    }

    private static int levelIndex(String idsType) {
        for (int i = 0; i < LEVELS.length; i++) if (LEVELS[i].equals(idsType)) return i;
        return -1;
    }

    /** The level a role manages: HO above zones (-1), ZM a zone (0) ... BM a branch (3), RM/CSM themselves (4). */
    private static int roleLevel(String role) {
        switch (role) {
            case "HO_USER": return -1;
            case "ZM": return 0;
            case "RGM": return 1;
            case "CM": return 2;
            case "BM": return 3;
            default: return 4;
        }
    }

    // ---- helpers ----

    private static JsonObject visit(Store store, String id) {
        JsonObject v = id == null ? null : store.get(VISIT, id);
        if (v == null) throw new ApiException(404, "NOT_FOUND", "No visit " + id + " was found.");
        return v;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> visits) {
        List<JsonObject> rows = new ArrayList<>(visits);
        rows.sort(Comparator.comparing((JsonObject v) -> {
            String s = canonical(text(v, "startDatetime", ""));
            return s == null ? "" : s;
        }).reversed());
        return rows;
    }

    /** A visit as the API sends it: its fields with "id". */
    private static JsonObject dto(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("id", o.get("Id").getAsString());
        for (String k : new String[] {"Id", "attributes", "CreatedDate", "LastModifiedDate", "OwnerId", "CreatedById", "LastModifiedById"})
            o.remove(k);
        return o;
    }

    /** Date-times the app builds without zero padding ("2026-12-17 9:5:00") kept as yyyy-MM-dd HH:mm:ss. */
    private static void normalizeDates(JsonObject visit) {
        for (String k : new String[] {"startDatetime", "estimatedDatetime", "endDatetime", "ptpDate"}) {
            String c = canonical(text(visit, k, "NA"));
            if (c != null) visit.addProperty(k, c);
        }
    }

    static String canonical(String s) {
        if (s == null || s.equals("NA") || s.isBlank()) return null;
        try {
            return LocalDateTime.parse(s.trim(), LENIENT).format(FORMAT);
        } catch (DateTimeParseException e) {
            return s.trim();
        }
    }

    private static String text(JsonObject o, String field, String dflt) {
        JsonElement v = o == null ? null : Store.field(o, field);
        return v == null || !v.isJsonPrimitive() ? dflt : v.getAsString();
    }

    private static double number(JsonObject o, String field) {
        JsonElement v = Store.field(o, field);
        try {
            return v == null || !v.isJsonPrimitive() ? 0 : v.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
