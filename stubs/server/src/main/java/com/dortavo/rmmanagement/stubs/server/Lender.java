// Stands in for the answers of the lender's own API: {"status":"success", ...} or an error with "message".
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

/** The lender API's reply forms, shared by its endpoint classes. */
public final class Lender {
    private Lender() {}

    /** 200 {"status":"success", ...fields}. */
    public static Reply success(JsonObject fields) {
        JsonObject o = fields == null ? new JsonObject() : fields.deepCopy();
        o.addProperty("status", "success");
        return Reply.ok(o);
    }

    /** 200 {"status":"success", key: value}. */
    public static Reply success(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return success(o);
    }

    /** An error the app shows: HTTP status with {"status":"error","message":...}. */
    public static Reply failure(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return Reply.json(status, o);
    }

    /**
     * The registered RM (an "RMUser" record made by addUserInfo) that a call comes from: by the
     * userSourceId and sessionPasscode headers where the call sends them (401 when they don't
     * match), else the last one registered. 401 when nobody is registered.
     */
    public static JsonObject rm(Request req, Store store) {
        List<JsonObject> users = store.records("RMUser");
        String sourceId = req.headers.getFirst("userSourceId");
        if (sourceId != null) {
            for (JsonObject u : users)
                if (u.get("id").getAsString().equals(sourceId)
                        && u.get("sessionPasscode").getAsString().equals(req.headers.getFirst("sessionPasscode"))) return u;
            throw new ApiException(401, "INVALID_SESSION", "Your session has expired. Please sign in again.");
        }
        if (users.isEmpty()) throw new ApiException(401, "INVALID_SESSION", "Please sign in first.");
        return users.get(users.size() - 1);
    }

    /** The Salesforce User record of the calling RM. */
    public static JsonObject rmUser(Request req, Store store) {
        return store.get("User", rm(req, store).get("sfUserId").getAsString());
    }
}
