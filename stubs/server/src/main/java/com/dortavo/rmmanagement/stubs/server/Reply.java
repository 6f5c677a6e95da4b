// Stands in for the answers of both servers: a status, a content type and a body.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

/** What a handler answers. */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A JSON answer; body is a JsonElement or any object Gson can write. */
    public static Reply json(int status, Object body) {
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
        return new Reply(status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(Object body) { return json(200, body); }

    /** No body, e.g. 204 after an update or delete. */
    public static Reply empty(int status) { return new Reply(status, null, new byte[0]); }

    public static Reply bytes(int status, String contentType, byte[] data) { return new Reply(status, contentType, data); }

    /** Salesforce's error form: [{"message":..,"errorCode":..}]. */
    public static Reply error(int status, String errorCode, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("errorCode", errorCode);
        JsonArray a = new JsonArray();
        a.add(e);
        return json(status, a);
    }
}
