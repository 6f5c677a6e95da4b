// Stands in for the lender's CompleteKYCServices of self-onboarding and document collection (ITR-V, EPF/UAN, utility bills, LPG, RC, GST): answers come from stored "KycRegistry" records, EPF OTPs are generated, stored and checked.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the endpoints of self-onboarding and document collection: the other CompleteKYCServices endpoints.
 *
 * <p>A registry look-up is answered from a "KycRegistry" record {"service": name, "request": {...},
 * "response": ...} whose "request" fields all equal the fields sent (so a seed holds what the
 * registry would return for a given consumer id, LPG id, PAN + acknowledgement number ...); with no
 * such record the call fails as the registry would ("no record found"). The EPF OTP is made here,
 * kept in an "EpfOtp" record and checked by epfGetPassbook. A document verified so (ITR-V, utility
 * bill, RC, GST, EPF) is kept as a verified "KycDocument" of the calling RM (KycApi.markVerified).
 */
final class OnboardingApi {
    private OnboardingApi() {}

    private static final String BASE = "/WebResources/v1/CompleteKYCServices/";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Router router) {
        // service name -> the fields of the request that the registry is keyed by
        Map<String, String[]> lookups = Map.of(
                "itrvOCR", new String[] {"mobile_number"},
                "itrAuthentication", new String[] {"ack", "pan"},
                "epfUANLookup", new String[] {"mobile"},
                "epfUanEmployerLookup", new String[] {"uan"},
                "electricityBillAuth", new String[] {"consumer_id", "service_provider"},
                "lpgIdAuth", new String[] {"lpg_id"},
                "vehicleRCAuthentication", new String[] {"reg_no"},
                "gstAuth", new String[] {"gstin"},
                "telephoneBillAuth", new String[] {"tel_no"});
        // The look-ups that verify a document, and the type of the KycDocument it is kept as for the calling RM.
        Map<String, String> verifies = Map.of("itrvOCR", "itrv", "itrAuthentication", "itrv", "electricityBillAuth", "electricity",
                "lpgIdAuth", "lpg", "vehicleRCAuthentication", "vehicle_rc", "gstAuth", "gstin", "telephoneBillAuth", "telephone");
        lookups.forEach((service, keys) -> router.post(BASE + service, (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            // The ITR-V "read" stands for the customer's filing on record; the picture must still be sent.
            if (service.equals("itrvOCR") && text(body, "file_data").isEmpty()) return Lender.failure(400, "The document is missing.");
            JsonElement found = lookUp(store, service, body);
            if (found == null) return Lender.failure(404, "No record found for " + describe(body, keys));
            if (verifies.containsKey(service)) {
                StringBuilder number = new StringBuilder();
                for (String k : keys) number.append(number.length() == 0 ? "" : " ").append(text(body, k).trim());
                KycApi.markVerified(req, store, verifies.get(service), number.toString(), new JsonObject());
            }
            return Lender.success("response", found);
        }));

        router.post(BASE + "epfGetOTP", (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            String uan = text(body, "uan"), mobile = text(body, "mobile_no");
            // The EPF portal sends its OTP to the mobile registered with the UAN: a known UAN is one
            // the registry has a passbook for, under that mobile.
            JsonObject key = new JsonObject();
            key.addProperty("uan", uan);
            key.addProperty("mobile_no", mobile);
            if (lookUp(store, "epfGetPassbook", key) == null)
                return Lender.failure(404, "UAN " + uan + " is not registered with mobile " + mobile);
            JsonObject otp = new JsonObject();
            otp.addProperty("request_id", UUID.randomUUID().toString());
            otp.addProperty("uan", uan);
            otp.addProperty("mobile_no", mobile);
            otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1_000_000)));
            store.create("EpfOtp", otp);
            JsonObject response = new JsonObject();
            response.addProperty("request_id", otp.get("request_id").getAsString());
            return Lender.success("response", response);
        });

        router.post(BASE + "epfGetPassbook", (req, store) -> {
            token(req);
            JsonObject body = req.jsonObject();
            String requestId = text(body, "request_id");
            JsonObject sent = null;
            for (JsonObject o : store.records("EpfOtp"))
                if (requestId.equals(text(o, "request_id"))) sent = o;
            if (sent == null || !text(sent, "mobile_no").equals(text(body, "mobile_no")))
                return Lender.failure(400, "Invalid request id");
            if (!text(sent, "otp").equals(text(body, "otp"))) return Lender.failure(400, "Invalid OTP");
            store.delete("EpfOtp", sent.get("Id").getAsString());
            JsonObject key = new JsonObject();
            key.addProperty("uan", text(sent, "uan"));
            key.addProperty("mobile_no", text(sent, "mobile_no"));
            JsonElement passbook = lookUp(store, "epfGetPassbook", key);
            if (passbook == null) return Lender.failure(404, "No passbook found for UAN " + text(sent, "uan"));
            KycApi.markVerified(req, store, "epf", text(sent, "uan"), new JsonObject());
            return Lender.success("response", passbook);
        });
    }

    /** The "response" of the first KycRegistry record of the service whose "request" matches what is sent. */
    private static JsonElement lookUp(Store store, String service, JsonObject sent) {
        for (JsonObject rec : store.records("KycRegistry")) {
            if (!service.equals(text(rec, "service")) || !rec.has("request")) continue;
            boolean matches = true;
            for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("request").entrySet())
                matches &= e.getValue().getAsString().equalsIgnoreCase(text(sent, e.getKey()).trim());
            if (matches) return rec.get("response");
        }
        return null;
    }

    /** The calls carry the app's kycAuthToken setting, as for the other CompleteKYCServices. */
    private static void token(Request req) {
        if (!KycApi.TOKEN.equals(req.headers.getFirst("kycAuthToken"))) throw new ApiException(401, "UNAUTHORIZED", "Invalid KYC token.");
    }

    private static String describe(JsonObject body, String[] keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append(b.length() == 0 ? "" : ", ").append(k).append(' ').append(text(body, k));
        return b.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
