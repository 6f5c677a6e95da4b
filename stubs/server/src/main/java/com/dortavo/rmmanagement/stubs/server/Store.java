// Stands in for the Salesforce org's data: sObject records kept in memory, seeded from a JSON file.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records by sObject type. Each record is a JsonObject holding "attributes" {type, url}, "Id" and its
 * fields. Field and type names are matched case-insensitively, as SOQL does; ids match in their
 * 15- or 18-character forms. Methods lock the store, and the server runs each request's handler
 * while holding the same lock, so a test may read or change records while the app calls in.
 */
public final class Store {
    public static final String API_VERSION = "v47.0";
    static final DateTimeFormatter SF_DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final Map<String, String> STANDARD_PREFIXES = Map.ofEntries(
            Map.entry("Account", "001"), Map.entry("Note", "002"), Map.entry("Contact", "003"),
            Map.entry("User", "005"), Map.entry("Opportunity", "006"), Map.entry("RecordType", "012"),
            Map.entry("Profile", "00e"), Map.entry("UserRole", "00E"), Map.entry("Group", "00G"),
            Map.entry("Attachment", "00P"), Map.entry("Lead", "00Q"), Map.entry("Task", "00T"),
            Map.entry("Event", "00U"), Map.entry("CampaignMember", "00v"), Map.entry("Case", "500"),
            Map.entry("ContentVersion", "068"), Map.entry("ContentDocument", "069"),
            Map.entry("ContentDocumentLink", "06A"), Map.entry("Campaign", "701"));

    private final Map<String, Map<String, JsonObject>> byType = new LinkedHashMap<>(); // type -> id15 -> record
    private final Map<String, String> typeNames = new HashMap<>();   // lower-case -> canonical type
    private final Map<String, String> prefixToType = new HashMap<>();
    private final Map<String, String> typeToPrefix = new HashMap<>();
    private long nextId = 1;
    private String currentUserId;

    /** A store holding the records of a seed file: {"User":[{...}], "Lead":[...], ...}; keys starting with "_" are notes. */
    public static Store load(Path seed) throws IOException {
        Store store = new Store();
        if (seed != null) store.seed(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject());
        return store;
    }

    /** Adds the seed's records; records without an Id get one. The first User is the signed-in RM. */
    public synchronized void seed(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_") || !e.getValue().isJsonArray()) continue;
            for (JsonElement rec : e.getValue().getAsJsonArray()) {
                String id = create(e.getKey(), rec.getAsJsonObject());
                if (currentUserId == null && type(e.getKey()).equals("User")) currentUserId = id;
            }
        }
    }

    /** The signed-in RM's User id (the seed's first User), or null. */
    public synchronized String currentUserId() { return currentUserId; }

    /** Creates a record of the type from the given fields (an "Id" among them is kept) and returns its id. */
    public synchronized String create(String type, JsonObject fields) {
        type = type(type);
        typeNames.putIfAbsent(type.toLowerCase(Locale.ROOT), type);
        JsonObject rec = new JsonObject();
        String id = fields.has("Id") && !fields.get("Id").isJsonNull() ? fields.get("Id").getAsString() : newId(type);
        if (id.length() >= 3) { prefixToType.putIfAbsent(id.substring(0, 3), type); typeToPrefix.putIfAbsent(type, id.substring(0, 3)); }
        rec.add("attributes", attributes(type, id));
        rec.addProperty("Id", id);
        for (Map.Entry<String, JsonElement> f : fields.entrySet())
            if (!f.getKey().equals("Id") && !f.getKey().equals("attributes")) rec.add(f.getKey(), f.getValue().deepCopy());
        String now = now();
        if (field(rec, "CreatedDate") == null) rec.addProperty("CreatedDate", now);
        if (field(rec, "LastModifiedDate") == null) rec.addProperty("LastModifiedDate", now);
        if (currentUserId != null && !type.equals("User")) {
            for (String f : new String[] {"OwnerId", "CreatedById", "LastModifiedById"})
                if (field(rec, f) == null) rec.addProperty(f, currentUserId);
        }
        byType.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(key(id), rec);
        return id;
    }

    /** The record with this id, of any type, or null. */
    public synchronized JsonObject find(String id) {
        if (id == null || id.length() < 3) return null;
        String t = prefixToType.get(id.substring(0, 3));
        Map<String, JsonObject> recs = t == null ? null : byType.get(t);
        JsonObject rec = recs == null ? null : recs.get(key(id));
        if (rec != null) return rec;
        for (Map<String, JsonObject> m : byType.values()) if ((rec = m.get(key(id))) != null) return rec;
        return null;
    }

    /** The record of this type with this id, or null. */
    public synchronized JsonObject get(String type, String id) {
        Map<String, JsonObject> recs = byType.get(type(type));
        return recs == null || id == null ? null : recs.get(key(id));
    }

    /** Sets the given fields on the record; false if there is no such record. */
    public synchronized boolean update(String type, String id, JsonObject fields) {
        JsonObject rec = get(type, id);
        if (rec == null) return false;
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            if (f.getKey().equals("Id") || f.getKey().equals("attributes")) continue;
            String k = fieldKey(rec, f.getKey());
            rec.add(k != null ? k : f.getKey(), f.getValue().deepCopy());
        }
        rec.addProperty(fieldKeyOr(rec, "LastModifiedDate"), now());
        return true;
    }

    public synchronized boolean delete(String type, String id) {
        Map<String, JsonObject> recs = byType.get(type(type));
        return recs != null && id != null && recs.remove(key(id)) != null;
    }

    /** The records of a type (a copy of the list; the records themselves are the stored ones). */
    public synchronized List<JsonObject> records(String type) {
        Map<String, JsonObject> recs = byType.get(type(type));
        return recs == null ? new ArrayList<>() : new ArrayList<>(recs.values());
    }

    /** The canonical name of a type (as first stored), or the name given. */
    public synchronized String type(String name) {
        return typeNames.getOrDefault(name.toLowerCase(Locale.ROOT), name);
    }

    /** The type of a stored record. */
    public static String typeOf(JsonObject rec) {
        return rec.getAsJsonObject("attributes").get("type").getAsString();
    }

    /** The parent record that a relationship names: Owner via OwnerId, Foo__r via Foo__c; null if none. */
    public synchronized JsonObject parent(JsonObject rec, String relationship) {
        String idField = relationship.toLowerCase(Locale.ROOT).endsWith("__r")
                ? relationship.substring(0, relationship.length() - 1) + "c" : relationship + "Id";
        JsonElement id = field(rec, idField);
        return id == null || !id.isJsonPrimitive() ? null : find(id.getAsString());
    }

    /** A field's value, its name matched case-insensitively; null when absent or JSON null. */
    public static JsonElement field(JsonObject rec, String name) {
        String k = fieldKey(rec, name);
        JsonElement v = k == null ? null : rec.get(k);
        return v == null || v.isJsonNull() ? null : v;
    }

    /** The key under which the record holds a field, matched case-insensitively; null if absent. */
    public static String fieldKey(JsonObject rec, String name) {
        if (rec.has(name)) return name;
        for (String k : rec.keySet()) if (k.equalsIgnoreCase(name)) return k;
        return null;
    }

    static String fieldKeyOr(JsonObject rec, String name) {
        String k = fieldKey(rec, name);
        return k != null ? k : name;
    }

    static JsonObject attributes(String type, String id) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("url", "/services/data/" + API_VERSION + "/sobjects/" + type + "/" + id);
        return a;
    }

    /** A copy of the record with its attributes' url in the given API version. */
    static JsonObject copyFor(JsonObject rec, String version) {
        JsonObject c = rec.deepCopy();
        c.getAsJsonObject("attributes").addProperty("url",
                "/services/data/" + version + "/sobjects/" + typeOf(rec) + "/" + rec.get("Id").getAsString());
        return c;
    }

    static String now() { return ZonedDateTime.now(ZoneOffset.UTC).format(SF_DATETIME); }

    static String key(String id) { return id.length() == 18 ? id.substring(0, 15) : id; }

    /** An 18-character id: the type's 3-character prefix, a counter, and Salesforce's case checksum. */
    private String newId(String type) {
        String prefix = typeToPrefix.computeIfAbsent(type, this::newPrefix);
        prefixToType.putIfAbsent(prefix, type);
        String id;
        do {
            String n = Long.toString(nextId++, 36).toUpperCase(Locale.ROOT);
            id = withChecksum(prefix + "5g" + "0".repeat(10 - n.length()) + n);
        } while (find(id) != null);
        return id;
    }

    private String newPrefix(String type) {
        if (STANDARD_PREFIXES.containsKey(type) && !prefixToType.containsKey(STANDARD_PREFIXES.get(type)))
            return STANDARD_PREFIXES.get(type);
        for (int i = 0; ; i++) {
            String p = "a" + (i < 36 ? "0" : "") + Integer.toString(i, 36).toUpperCase(Locale.ROOT);
            if (!prefixToType.containsKey(p) && !STANDARD_PREFIXES.containsValue(p)) return p;
        }
    }

    static String withChecksum(String id15) {
        StringBuilder sb = new StringBuilder(id15);
        for (int chunk = 0; chunk < 3; chunk++) {
            int flags = 0;
            for (int i = 0; i < 5; i++) {
                char c = id15.charAt(chunk * 5 + i);
                if (c >= 'A' && c <= 'Z') flags |= 1 << i;
            }
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ012345".charAt(flags));
        }
        return sb.toString();
    }

    /** Runs a SOQL query over the records; answers as the REST API's query resource does. */
    public synchronized JsonObject query(String soql) { return new Soql(this, API_VERSION).run(soql); }

    /** The records of a type as a JsonArray (copies), e.g. for handlers that answer lists. */
    public synchronized JsonArray array(String type) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records(type)) a.add(r.deepCopy());
        return a;
    }
}
