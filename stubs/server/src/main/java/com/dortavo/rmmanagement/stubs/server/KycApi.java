// Stands in for the lender's API endpoints of CompleteKYCServices/mobileOTPGenerate, mobileOTPAuth, documentOCR, documentKYC.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Registers the endpoints of CompleteKYCServices/mobileOTPGenerate, mobileOTPAuth, documentOCR, documentKYC.
 * Calls must carry the kycAuthToken header of the app's settings (kyc_auth_token).
 * <ul>
 * <li>mobileOTPGenerate {mobile}: stores an "Otp" record {mobile, otp (6 digits), requestId, verified:false}
 *     and answers response.request_id.</li>
 * <li>mobileOTPAuth {mobile, otp, request_id}: the stored Otp of that request and mobile must hold that otp;
 *     answers a utility bill {mobileNumber, billType:"mobile", isVerified:true, customerName} and keeps the number
 *     as a verified KycDocument of type "mobile".</li>
 * <li>documentOCR {mobile_number, document_type, front_image_file...}: stands in for reading the images:
 *     answers the stored "KycDocument" record {mobileNumber, documentType, documentId, userName, userGender,
 *     userDOB, address{street,city,state,pincode,full_address}, rawResponse, ...} of that mobile number and
 *     document type; 422 when there is none (the document can't be read).</li>
 * <li>documentKYC {document_type, pan | aadhar_number | dl_no | epic_no | passportNo, name, ...}: the registry
 *     check: the KycDocument of that type and number, whose userName must match the name sent; 404/422 otherwise.
 *     The document is then verified by the calling RM (see verifiedBy).</li>
 * </ul>
 */
final class KycApi {
    static final String TOKEN = "standin-kyc-token";
    private static final String BASE = "/WebResources/v1/CompleteKYCServices/";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] ID_KEYS = {"pan", "aadhar_number", "dl_no", "epic_no", "passportNo"};

    private KycApi() {}

    static void register(Router router) {
        router.post(BASE + "mobileOTPGenerate", (req, store) -> {
            token(req);
            String mobile = text(req.jsonObject(), "mobile");
            if (mobile == null || !mobile.matches("\\d{10}")) return Lender.failure(400, "Please enter a valid mobile number.");
            JsonObject otp = new JsonObject();
            otp.addProperty("mobile", mobile);
            otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
            otp.addProperty("requestId", UUID.randomUUID().toString());
            otp.addProperty("verified", false);
            store.create("Otp", otp);
            JsonObject response = new JsonObject();
            response.add("request_id", otp.get("requestId"));
            return Lender.success("response", response);
        });
        router.post(BASE + "mobileOTPAuth", (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            String mobile = text(body, "mobile"), requestId = text(body, "request_id");
            JsonObject otp = null;
            for (JsonObject o : store.records("Otp"))
                if (o.has("requestId") && o.get("requestId").getAsString().equals(requestId)) otp = o;
            if (otp == null || !otp.get("mobile").getAsString().equals(mobile))
                return Lender.failure(404, "This OTP request is unknown. Please send a new OTP.");
            if (!otp.get("otp").getAsString().equals(text(body, "otp"))) return Lender.failure(422, "The OTP is incorrect.");
            otp.addProperty("verified", true);
            markMobileVerified(req, store, mobile, null);
            JsonObject bill = new JsonObject();
            bill.addProperty("mobileNumber", mobile);
            bill.addProperty("billType", "mobile");
            bill.addProperty("billIdType", "mobile");
            bill.addProperty("billId", mobile);
            bill.addProperty("isVerified", true);
            for (JsonObject d : store.records("KycDocument"))
                if (mobile.equals(text(d, "mobileNumber")) && Store.field(d, "userName") != null) bill.add("customerName", Store.field(d, "userName"));
            return Lender.success("response", bill);
        });
        router.post(BASE + "documentOCR", (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            if (text(body, "front_image_file") == null) return Lender.failure(400, "The front image is missing.");
            JsonObject doc = null;
            for (JsonObject d : store.records("KycDocument"))
                if (same(d, "mobileNumber", text(body, "mobile_number")) && same(d, "documentType", text(body, "document_type"))) doc = d;
            if (doc == null) return Lender.failure(422, "The document could not be read. Please retake the pictures.");
            return Lender.success("response", answer(doc, false));
        });
        router.post(BASE + "documentKYC", (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            String number = null;
            for (String k : ID_KEYS) if (text(body, k) != null) number = text(body, k);
            JsonObject doc = null;
            for (JsonObject d : store.records("KycDocument"))
                if (same(d, "documentType", text(body, "document_type")) && number != null && number.equalsIgnoreCase(text(d, "documentId"))) doc = d;
            if (doc == null) return Lender.failure(404, "No record of this document was found.");
            String name = text(body, "name");
            if (name != null && !name.trim().equalsIgnoreCase(String.valueOf(text(doc, "userName")).trim()))
                return Lender.failure(422, "The name does not match the document's record.");
            verifiedBy(req, store, doc);
            return Lender.success("response", answer(doc, true));
        });
    }

    /** Records a verified mobile number as the applicant's "mobile" KycDocument (documentId = the number). */
    static void markMobileVerified(Request req, Store store, String mobile, String name) {
        JsonObject doc = new JsonObject();
        doc.addProperty("mobileNumber", mobile);
        if (name != null) doc.addProperty("userName", name);
        markVerified(req, store, "mobile", mobile, doc);
    }

    /** A document verified by the calling RM: the KycDocument of that type and number (made of fields when there is none). */
    static void markVerified(Request req, Store store, String type, String number, JsonObject fields) {
        for (JsonObject d : store.records("KycDocument"))
            if (same(d, "documentType", type) && number.equalsIgnoreCase(text(d, "documentId"))) {
                verifiedBy(req, store, d);
                return;
            }
        fields.addProperty("documentType", type);
        fields.addProperty("documentId", number);
        verifiedBy(req, store, store.get("KycDocument", store.create("KycDocument", fields)));
    }

    /** Marks the document verified, by the RM of the call's userSourceId and when (VerifiedById, VerifiedDate: the leaderboard counts these). */
    static void verifiedBy(Request req, Store store, JsonObject doc) {
        doc.addProperty("isVerified", true);
        for (JsonObject rm : store.records("RMUser"))
            if (rm.get("id").getAsString().equals(req.headers.getFirst("userSourceId"))) {
                doc.add("VerifiedById", rm.get("sfUserId"));
                doc.addProperty("VerifiedDate", Store.now());
            }
    }

    private static JsonObject answer(JsonObject doc, boolean verified) {
        JsonObject o = doc.deepCopy();
        for (String k : new String[] {"attributes", "Id", "CreatedDate", "LastModifiedDate", "OwnerId", "CreatedById", "LastModifiedById"}) o.remove(k);
        o.addProperty("isVerified", verified);
        return o;
    }

    private static void token(Request req) {
        if (!TOKEN.equals(req.headers.getFirst("kycAuthToken"))) throw new ApiException(401, "UNAUTHORIZED", "Invalid KYC token.");
    }

    private static boolean same(JsonObject rec, String field, String value) {
        return value != null && value.equalsIgnoreCase(text(rec, field));
    }

    static String text(JsonObject o, String key) {
        JsonElement v = Store.field(o, key);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }
}
