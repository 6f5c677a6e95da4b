// Stands in for the lender's API endpoints of collections and properties: site photographs (list, add) and the photo files it hands out.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Registers the endpoints of collections and properties. A site photograph is kept twice, as the lender keeps it: a
 * "SitePhotograph" record of the lender's own (the RM's upload, listed by getSitePhotographList)
 * and a Site_Photograph__c record in the org (listed by the property screen's SOQL), whose
 * Attachment_URL__c serves the photo from this server.
 */
final class CollectionApi {
    private static final String V1 = "/WebResources/v1/RMManagementServices/";
    private static final DateTimeFormatter LENDER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CollectionApi() {}

    static void register(Router router) {
        router.get(V1 + "getSitePhotographList", CollectionApi::sitePhotographList);
        router.post(V1 + "addSitePhotograph", CollectionApi::addSitePhotograph);
        router.get("/s3/site-photographs/{id}", CollectionApi::photoFile);
    }

    /** The calling RM's site photographs, latest first: {"sitePhotographs":[...]} without the files. */
    private static Reply sitePhotographList(Request req, Store store) {
        String rmId = Lender.rm(req, store).get("id").getAsString();
        List<JsonObject> mine = store.records("SitePhotograph").stream()
                .filter(p -> rmId.equals(text(p, "userId")))
                .sorted(Comparator.comparing((JsonObject p) -> text(p, "updateDatetime")).reversed())
                .toList();
        JsonArray out = new JsonArray();
        for (JsonObject p : mine) out.add(dto(p));
        return Lender.success("sitePhotographs", out);
    }

    /**
     * Stores each of "files" (base64 JPEGs) as a Site_Photograph__c of the property named by
     * sfPropertyId, and the lender's record of it; answers the records made.
     */
    private static Reply addSitePhotograph(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        JsonElement files = body.get("files");
        if (files == null || !files.isJsonArray() || files.getAsJsonArray().isEmpty())
            return Lender.failure(400, "Please add at least one site photograph.");
        String propertyId = text(body, "sfPropertyId");
        if (store.get("Property__c", propertyId) == null) return Lender.failure(404, "No property found with id " + propertyId + ".");
        String name = text(body, "sitePhotographName");
        String now = LocalDateTime.now().format(LENDER_TIME);
        JsonArray made = new JsonArray();
        int n = 0;
        for (JsonElement file : files.getAsJsonArray()) {
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(file.getAsString());
            } catch (IllegalArgumentException e) {
                return Lender.failure(400, "A site photograph is not a base64 image.");
            }
            JsonObject photo = new JsonObject();
            for (String k : new String[] {"sfPropertyId", "sfPropertyCode", "propertyName", "ownerId", "requestee", "source"})
                if (body.has(k)) photo.add(k, body.get(k));
            photo.addProperty("sitePhotographName", files.getAsJsonArray().size() > 1 ? name + " (" + (++n) + ")" : name);
            photo.addProperty("userId", rm.get("id").getAsString());
            photo.addProperty("file", Base64.getEncoder().encodeToString(data));
            photo.addProperty("createDatetime", now);
            photo.addProperty("updateDatetime", now);
            String id = store.create("SitePhotograph", photo);

            JsonObject sf = new JsonObject();
            sf.addProperty("Name", text(photo, "sitePhotographName"));
            sf.addProperty("Property__c", propertyId);
            sf.addProperty("Attachment_URL__c", req.baseUrl() + "/s3/site-photographs/" + id);
            if (body.has("ownerId")) sf.add("OwnerId", body.get("ownerId"));
            String sfId = store.create("Site_Photograph__c", sf);
            JsonObject update = new JsonObject();
            update.addProperty("sfSitePhotographId", sfId);
            update.addProperty("isUpdatedOnSF", true);
            store.update("SitePhotograph", id, update);
            made.add(dto(store.get("SitePhotograph", id)));
        }
        return Lender.success("sitePhotographs", made);
    }

    /** A stored photo as a JPEG (the Attachment_URL__c of its Site_Photograph__c). */
    private static Reply photoFile(Request req, Store store) {
        JsonObject photo = store.get("SitePhotograph", req.param("id"));
        if (photo == null) return Lender.failure(404, "No such site photograph.");
        return Reply.bytes(200, "image/jpeg", Base64.getDecoder().decode(text(photo, "file")));
    }

    /** The lender's form of a record: its fields with "id", without the file or the store's fields. */
    private static JsonObject dto(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("id", o.get("Id").getAsString());
        for (String k : new String[] {"Id", "attributes", "file", "CreatedDate", "LastModifiedDate", "OwnerId", "CreatedById", "LastModifiedById"})
            o.remove(k);
        return o;
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = Store.field(o, field);
        return v == null ? "" : v.getAsString();
    }
}
