// Stands in for the Salesforce REST API: /services/data/vNN.N/query and /sobjects (create, retrieve, blob, update, delete).
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;

/** The REST API's query and sObject resources over the Store. */
final class SalesforceApi {
    private static final String DATA = "/services/data/{version}";

    static void register(Router r) {
        // Only these routes are served; other REST API resources, such as queryAll, composite or
        // describe, answer 404 or 405 here. For example, an upsert through PATCH
        // /sobjects/{type}/{field}/{value} matches only the GET blob route, so the router answers
        // 405.
        r.add("GET", DATA + "/query", SalesforceApi::query);
        r.add("POST", DATA + "/sobjects/{type}", SalesforceApi::create);
        r.add("GET", DATA + "/sobjects/{type}/{id}", SalesforceApi::retrieve);
        r.add("GET", DATA + "/sobjects/{type}/{id}/{field}", SalesforceApi::blob);
        r.add("PATCH", DATA + "/sobjects/{type}/{id}", SalesforceApi::update);
        r.add("DELETE", DATA + "/sobjects/{type}/{id}", SalesforceApi::delete);
    }

    private static Reply query(Request req, Store store) {
        String q = req.query("q");
        if (q == null || q.isBlank()) throw ApiException.badRequest("MALFORMED_QUERY", "the q parameter is missing");
        return Reply.ok(new Soql(store, req.param("version")).run(q));
    }

    private static Reply create(Request req, Store store) {
        JsonElement body = req.json();
        if (body == null || !body.isJsonObject()) throw ApiException.badRequest("JSON_PARSER_ERROR", "the body must be a JSON object");
        JsonObject ok = new JsonObject();
        String id = store.create(req.param("type"), body.getAsJsonObject());
        JsonObject rec = store.get(req.param("type"), id);
        if (Store.typeOf(rec).equalsIgnoreCase("ContentVersion") && Store.field(rec, "ContentDocumentId") == null) {
            // A new file: Salesforce makes its ContentDocument, whose latest version this is.
            JsonObject doc = new JsonObject();
            doc.add("Title", Store.field(rec, "Title"));
            JsonElement path = Store.field(rec, "PathOnClient");
            String ext = path == null || path.getAsString().lastIndexOf('.') < 0 ? "UNKNOWN" : path.getAsString().substring(path.getAsString().lastIndexOf('.') + 1);
            doc.addProperty("FileType", ext.toUpperCase(java.util.Locale.ROOT));
            doc.addProperty("LatestPublishedVersionId", id);
            rec.addProperty("ContentDocumentId", store.create("ContentDocument", doc));
        }
        personDefaults(rec);
        ok.addProperty("id", id);
        ok.addProperty("success", true);
        ok.add("errors", new com.google.gson.JsonArray());
        return Reply.json(201, ok);
    }

    private static Reply retrieve(Request req, Store store) {
        JsonObject rec = Store.copyFor(existing(req, store), req.param("version"));
        String fields = req.query("fields");
        if (fields == null || fields.isBlank()) return Reply.ok(rec);
        JsonObject out = new JsonObject();
        out.add("attributes", rec.get("attributes"));
        for (String f : fields.split(",")) {
            JsonElement v = Store.field(rec, f.trim());
            out.add(Store.fieldKeyOr(rec, f.trim()), v == null ? com.google.gson.JsonNull.INSTANCE : v);
        }
        return Reply.ok(out);
    }

    /** A blob field (Body, VersionData, ...): the stored base64, decoded. */
    private static Reply blob(Request req, Store store) {
        JsonObject rec = existing(req, store);
        JsonElement v = Store.field(rec, req.param("field"));
        if (v == null) throw ApiException.notFound("The requested resource does not exist");
        JsonElement type = Store.field(rec, "ContentType");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(v.getAsString());
        } catch (IllegalArgumentException e) {
            throw ApiException.badRequest("INVALID_FIELD", req.param("field") + " is not a blob field");
        }
        return Reply.bytes(200, type != null ? type.getAsString() : "application/octet-stream", data);
    }

    private static Reply update(Request req, Store store) {
        existing(req, store);
        JsonElement body = req.json();
        if (body == null || !body.isJsonObject()) throw ApiException.badRequest("JSON_PARSER_ERROR", "the body must be a JSON object");
        store.update(req.param("type"), req.param("id"), body.getAsJsonObject());
        personDefaults(store.get(req.param("type"), req.param("id")));
        return Reply.empty(204);
    }

    /** What Salesforce derives on a Lead or Contact: Name from FirstName and LastName; a new Lead is not converted. */
    private static void personDefaults(JsonObject rec) {
        String type = Store.typeOf(rec);
        if (!type.equalsIgnoreCase("Lead") && !type.equalsIgnoreCase("Contact")) return;
        JsonElement first = Store.field(rec, "FirstName"), last = Store.field(rec, "LastName");
        if (last != null) rec.addProperty(Store.fieldKeyOr(rec, "Name"), ((first != null ? first.getAsString() + " " : "") + last.getAsString()).trim());
        if (type.equalsIgnoreCase("Lead") && Store.field(rec, "IsConverted") == null) rec.addProperty("IsConverted", false);
    }

    private static Reply delete(Request req, Store store) {
        existing(req, store);
        store.delete(req.param("type"), req.param("id"));
        return Reply.empty(204);
    }

    private static JsonObject existing(Request req, Store store) {
        JsonObject rec = store.get(req.param("type"), req.param("id"));
        if (rec == null) throw ApiException.notFound("The requested resource does not exist");
        return rec;
    }
}
