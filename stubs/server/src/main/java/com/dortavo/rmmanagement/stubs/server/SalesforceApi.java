// Stands in for the Salesforce REST API: /services/data/vNN.N/query and /sobjects (create, retrieve, blob, update, delete).
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;

/** The REST API's query and sObject resources over the Store. */
final class SalesforceApi {
    private static final String DATA = "/services/data/{version}";

    static void register(Router r) {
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
        ok.addProperty("id", store.create(req.param("type"), body.getAsJsonObject()));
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
        return Reply.empty(204);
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
