// Stands in for Google's Places API (autocomplete and details), answering from stored "PlaceAddress" records.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

/**
 * GET /places/autocomplete?input=..  and  GET /places/details?place_id=..  over records of type
 * PlaceAddress {Name, FormattedAddress, Lat, Lng, components: [{long_name, short_name, types}]};
 * a place's id is its record Id.
 */
final class Places {
    static final String TYPE = "PlaceAddress";

    static void register(Router r) {
        r.add("GET", "/places/autocomplete", Places::autocomplete);
        r.add("GET", "/places/details", Places::details);
    }

    /**
     * No key parameter is read or checked here, unlike Google's Places API, which answers
     * REQUEST_DENIED without a valid key.
     */
    private static Reply autocomplete(Request req, Store store) {
        String input = req.query("input") == null ? "" : req.query("input").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        for (JsonObject rec : store.records(TYPE)) {
            String name = text(rec, "Name"), address = text(rec, "FormattedAddress");
            // An empty or missing input matches no record and answers ZERO_RESULTS, whereas
            // Google's Places API answers INVALID_REQUEST when input is missing.
            if (input.isEmpty() || !(name + " " + address).toLowerCase(Locale.ROOT).contains(input)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("place_id", rec.get("Id").getAsString());
            p.addProperty("description", address.startsWith(name) ? address : name + ", " + address);
            JsonObject f = new JsonObject();
            f.addProperty("main_text", name);
            f.addProperty("secondary_text", address.startsWith(name + ", ") ? address.substring(name.length() + 2) : address);
            p.add("structured_formatting", f);
            predictions.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("predictions", predictions);
        out.addProperty("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
        return Reply.ok(out);
    }

    private static Reply details(Request req, Store store) {
        String id = req.query("place_id");
        JsonObject rec = id == null ? null : store.get(TYPE, id);
        JsonObject out = new JsonObject();
        if (rec == null) {
            out.addProperty("status", id == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return Reply.ok(out);
        }
        JsonObject result = new JsonObject();
        result.addProperty("place_id", rec.get("Id").getAsString());
        result.addProperty("name", text(rec, "Name"));
        result.addProperty("formatted_address", text(rec, "FormattedAddress"));
        JsonObject location = new JsonObject();
        location.add("lat", Store.field(rec, "Lat"));
        location.add("lng", Store.field(rec, "Lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        JsonElement components = Store.field(rec, "components");
        result.add("address_components", components != null ? components.deepCopy() : new JsonArray());
        out.add("result", result);
        out.addProperty("status", "OK");
        return Reply.ok(out);
    }

    private static String text(JsonObject rec, String field) {
        JsonElement v = Store.field(rec, field);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }
}
