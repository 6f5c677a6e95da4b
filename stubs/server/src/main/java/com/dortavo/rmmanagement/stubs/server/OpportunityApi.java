// Stands in for the lender's API endpoints of opportunities: applicant updates and photos, RMManagementServices OTP, the Apex REST perfiosRequest.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Registers the endpoints of opportunities: applicant updates and photos, RMManagementServices OTP, the Apex REST perfiosRequest.
 * <ul>
 * <li>generateOTP / resendOTP {mobileNumber, countryCode}: store an "Otp" record {mobile, otp, verified:false}
 *     (the message that would carry it can't be sent); verifyMobileNumber {mobileNumber, OTP} checks the latest
 *     and keeps the number as a verified KycDocument of type "mobile".</li>
 * <li>updateApplicantAndFetchVerifiedDetails {contactId, customerMobileNumber, applicantType, ...}: keeps the applicant as
 *     an "Applicant" record (one per contact) and answers its verified KYC documents (the "KycDocument" records of
 *     that mobile number with isVerified true, as {id, type, customerName}) and its picture's imageUrl.</li>
 * <li>setApplicantProfilePicture {mobileNumber, applicantType, fileName, fileData (base64)}: stores an "ApplicantImage"
 *     record and answers its imageUrl, served by GET /WebResources/v2/RMManagementServices/applicantImage/{id}.</li>
 * <li>GET /services/data/{version}/perfiosRequest?contactId=: the Apex REST bank-statement request: the Contact must
 *     exist and hold a mobile number; stores a "PerfiosRequest" {Contact__c, Mobile__c, Link__c, Status__c:"Sent"}.</li>
 * </ul>
 */
final class OpportunityApi {
    private static final String V2 = "/WebResources/v2/RMManagementServices/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private OpportunityApi() {}

    static void register(Router router) {
        router.post(V2 + "generateOTP", OpportunityApi::sendOtp);
        router.post(V2 + "resendOTP", OpportunityApi::sendOtp);
        router.post(V2 + "verifyMobileNumber", (req, store) -> {
            JsonObject body = req.jsonObject();
            String mobile = KycApi.text(body, "mobileNumber");
            JsonObject latest = null;
            for (JsonObject o : store.records("Otp"))
                if (mobile != null && mobile.equals(KycApi.text(o, "mobile")) && !o.has("requestId")) latest = o;
            if (latest == null) return Lender.failure(404, "Please send an OTP to this number first.");
            if (!latest.get("otp").getAsString().equals(KycApi.text(body, "OTP"))) return Lender.failure(422, "The OTP is incorrect.");
            latest.addProperty("verified", true);
            KycApi.markMobileVerified(req, store, mobile, KycApi.text(body, "customerName"));
            return Lender.success(null);
        });
        router.post(V2 + "updateApplicantAndFetchVerifiedDetails", OpportunityApi::updateApplicant);
        router.post(V2 + "setApplicantProfilePicture", (req, store) -> {
            Lender.rm(req, store);
            JsonObject body = req.jsonObject();
            String data = KycApi.text(body, "fileData");
            if (data == null || KycApi.text(body, "mobileNumber") == null) return Lender.failure(400, "The picture or the mobile number is missing.");
            try {
                Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                return Lender.failure(400, "The picture is not valid base64.");
            }
            String id = store.create("ApplicantImage", body);
            String url = req.baseUrl() + V2 + "applicantImage/" + id;
            store.get("ApplicantImage", id).addProperty("imageUrl", url);
            return Lender.success("imageUrl", new com.google.gson.JsonPrimitive(url));
        });
        router.get(V2 + "applicantImage/{id}", (req, store) -> {
            JsonObject img = store.get("ApplicantImage", req.param("id"));
            if (img == null) return Lender.failure(404, "No such picture.");
            String name = String.valueOf(KycApi.text(img, "fileName")).toLowerCase();
            return Reply.bytes(200, name.endsWith(".png") ? "image/png" : "image/jpeg",
                    Base64.getMimeDecoder().decode(img.get("fileData").getAsString()));
        });
        router.get("/services/data/{version}/perfiosRequest", (req, store) -> {
            JsonObject contact = store.get("Contact", req.query("contactId"));
            if (contact == null) return Lender.failure(404, "No contact with this id.");
            JsonElement mobile = Store.field(contact, "MobilePhone");
            if (mobile == null || mobile.getAsString().isBlank()) return Lender.failure(400, "The contact has no mobile number to send the link to.");
            JsonObject request = new JsonObject();
            request.addProperty("Contact__c", contact.get("Id").getAsString());
            request.add("Mobile__c", mobile);
            request.addProperty("Status__c", "Sent");
            String id = store.create("PerfiosRequest", request);
            String link = req.baseUrl() + "/perfios/" + id;
            store.get("PerfiosRequest", id).addProperty("Link__c", link);
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.addProperty("link", link);
            return Reply.ok(out);
        });
    }

    private static Reply sendOtp(Request req, Store store) {
        String mobile = KycApi.text(req.jsonObject(), "mobileNumber");
        if (mobile == null || !mobile.matches("\\d{10}")) return Lender.failure(400, "Please enter a valid mobile number.");
        JsonObject otp = new JsonObject();
        otp.addProperty("mobile", mobile);
        otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
        otp.addProperty("verified", false);
        store.create("Otp", otp);
        return Lender.success(null);
    }

    private static Reply updateApplicant(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        String contactId = KycApi.text(body, "contactId");
        if (contactId == null || store.get("Contact", contactId) == null) return Lender.failure(404, "No contact with this id.");
        JsonObject applicant = null;
        for (JsonObject a : store.records("Applicant")) if (contactId.equals(KycApi.text(a, "contactId"))) applicant = a;
        if (applicant == null) store.create("Applicant", body);
        else store.update("Applicant", applicant.get("Id").getAsString(), body);
        String mobile = KycApi.text(body, "customerMobileNumber");
        JsonArray documents = new JsonArray();
        for (JsonObject d : store.records("KycDocument")) {
            JsonElement verified = Store.field(d, "isVerified");
            if (mobile == null || !mobile.equals(KycApi.text(d, "mobileNumber")) || verified == null || !verified.getAsBoolean()) continue;
            JsonObject doc = new JsonObject();
            doc.add("id", Store.field(d, "documentId"));
            doc.add("type", Store.field(d, "documentType"));
            doc.add("customerName", Store.field(d, "userName"));
            documents.add(doc);
        }
        String imageUrl = "NA";
        for (JsonObject img : store.records("ApplicantImage"))
            if (mobile != null && mobile.equals(KycApi.text(img, "mobileNumber"))) imageUrl = img.get("imageUrl").getAsString();
        JsonObject out = new JsonObject();
        out.add("documents", documents);
        out.addProperty("imageUrl", imageUrl);
        return Lender.success(out);
    }
}
