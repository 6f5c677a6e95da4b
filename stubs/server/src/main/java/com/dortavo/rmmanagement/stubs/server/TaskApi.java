// Stands in for the lender's API endpoints of tasks: addUpdateTaskAndActivity (the photo goes to Salesforce as an Attachment).
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Registers the endpoints of tasks. The task screens create and complete Salesforce Tasks
 * through the REST API (SalesforceApi) and upload a task's photo there as an Attachment; the
 * WorkManager sync job then reports each task to the lender's API, which keeps one
 * "TaskActivity" record per Salesforce task for the RM.
 */
final class TaskApi {
    private TaskApi() {}

    static void register(Router router) {
        router.post("/WebResources/v2/RMManagementServices/addUpdateTaskAndActivity", TaskApi::addUpdateTaskAndActivity);
    }

    /** Creates or updates the RM's record of a Salesforce task (keyed by taskId). */
    private static Reply addUpdateTaskAndActivity(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        JsonElement taskId = body.get("taskId");
        if (taskId == null || taskId.isJsonNull() || taskId.getAsString().isBlank())
            return Lender.failure(400, "taskId is required.");
        if (store.get("Task", taskId.getAsString()) == null)
            return Lender.failure(404, "No task " + taskId.getAsString() + " found.");
        body.addProperty("userId", rm.get("id").getAsInt());
        JsonObject existing = null;
        for (JsonObject a : store.records("TaskActivity"))
            if (Store.key(a.get("taskId").getAsString()).equals(Store.key(taskId.getAsString()))) existing = a;
        String id;
        if (existing == null) id = store.create("TaskActivity", body);
        else store.update("TaskActivity", id = existing.get("Id").getAsString(), body);
        JsonObject out = new JsonObject();
        out.addProperty("taskActivityId", id);
        return Lender.success(out);
    }
}
