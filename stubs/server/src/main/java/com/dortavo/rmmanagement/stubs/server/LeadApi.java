// Stands in for the lender's API endpoints of leads, calls and loans: communication/v1/* (click-to-call and call logs), getLoanDetails, user/v1/remark.*, the lead-stage sync (addUpdateApplicantInformation), and the Apex REST LeadConvert.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * Registers the endpoints of leads, calls and loans. Calls and remarks are the lender's own records ("CallLog",
 * "Remark"); a click-to-call can't be placed here, so a requested call is logged as INITIATED and
 * stays so. A loan is looked up among the stored Opportunities by CL_Contract_No_LAI__c.
 */
final class LeadApi {
    private static final String COMM = "/communication/v1/";
    private static final DateTimeFormatter LENDER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LeadApi() {}

    static void register(Router router) {
        router.post(COMM + "requestCall", LeadApi::requestCall);
        router.post(COMM + "CallLog.getAll", LeadApi::callLogs);
        router.get(COMM + "CallLog.getDetail/{id}", (req, store) -> Reply.ok(dto(callLog(store, req.param("id")))));
        router.post(COMM + "CallLog.addRemark", LeadApi::addCallRemark);
        router.post("/user/v1/remark.add", LeadApi::addRemark);
        router.post("/user/v1/remark.all", LeadApi::remarks);
        router.get("/WebResources/v2/RMManagementServices/getLoanDetails/{lan}", LeadApi::loanDetails);
        router.get("/services/data/{version}/LeadConvert", LeadApi::convertLead);
        router.post("/WebResources/v1/RMManagementServices/addUpdateApplicantInformation", LeadApi::leadStage);
    }

    /** The background sync of a lead's stage (created, converted): the lender's "LeadStage" record of the lead, made or updated. */
    private static Reply leadStage(Request req, Store store) {
        JsonObject body = req.jsonObject();
        String leadId = text(body, "leadId", "");
        if (leadId.isEmpty() || "NA".equals(leadId)) return Lender.failure(400, "leadId is required.");
        body.addProperty("updateDatetime", LocalDateTime.now().format(LENDER_TIME));
        for (JsonObject r : store.records("LeadStage"))
            if (sameId(leadId, text(r, "leadId", ""))) {
                store.update("LeadStage", r.get("Id").getAsString(), body);
                return Lender.success(null);
            }
        store.create("LeadStage", body);
        return Lender.success(null);
    }

    /** Logs a call from the RM's mobile to the receiver about a record; {"hfoId": the call's id, ...}. */
    private static Reply requestCall(Request req, Store store) {
        JsonObject body = req.jsonObject();
        JsonObject user = Lender.rmUser(req, store);
        String receiver = text(body, "receiver", "");
        if (!receiver.matches("\\+?\\d{10,13}")) return Lender.failure(400, "The customer's mobile number is not valid.");
        String caller = text(user, "MobilePhone", "");
        if (caller.isEmpty()) return Lender.failure(400, "Your mobile number is not updated. Please update it to place calls.");
        JsonObject call = new JsonObject();
        call.addProperty("caller", caller);
        call.addProperty("receiver", receiver);
        call.addProperty("objectId", text(body, "objectId", null));
        call.addProperty("objectName", text(body, "objectName", null));
        call.addProperty("status", "INITIATED");
        call.addProperty("callerStatus", "INITIATED");
        call.addProperty("source", "RM_PRO");
        call.addProperty("type", "OUTBOUND");
        call.addProperty("userId", user.get("Id").getAsString());
        call.addProperty("userName", text(user, "Name", null));
        call.addProperty("durationInSec", 0);
        String now = LocalDateTime.now().format(LENDER_TIME);
        call.addProperty("createDateTime", now);
        call.addProperty("updateDatetime", now);
        String id = store.create("CallLog", call);
        JsonObject out = dto(store.get("CallLog", id));
        out.addProperty("hfoId", id);
        out.addProperty("message", "Call initiated successfully.");
        return Lender.success(out);
    }

    /** The call logs that match the filter's conditions (lso field, op, rso values), newest first, a page of them. */
    private static Reply callLogs(Request req, Store store) {
        JsonObject filter = req.jsonObject();
        boolean any = "or".equalsIgnoreCase(text(filter, "groupConditionOp", "And"));
        JsonArray conditions = filter.has("conditions") && filter.get("conditions").isJsonArray()
                ? filter.getAsJsonArray("conditions") : new JsonArray();
        List<JsonObject> matching = store.records("CallLog").stream()
                .filter(c -> {
                    if (conditions.isEmpty()) return true;
                    for (JsonElement e : conditions) {
                        boolean ok = meets(c, e.getAsJsonObject());
                        if (ok == any) return any;
                    }
                    return !any;
                })
                .sorted(Comparator.comparing((JsonObject c) -> text(c, "createDateTime", "")).reversed())
                .toList();
        int size = intQuery(req, "size", Integer.MAX_VALUE), page = intQuery(req, "page", 0);
        JsonArray content = new JsonArray();
        long from = (long) page * size;
        for (long i = from; i < matching.size() && i < from + size; i++) content.add(dto(matching.get((int) i)));
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("totalElements", matching.size());
        out.addProperty("number", page);
        out.addProperty("size", size);
        return Lender.success(out);
    }

    private static boolean meets(JsonObject call, JsonObject condition) {
        String value = text(call, text(condition, "lso", ""), null);
        JsonArray rso = condition.has("rso") && condition.get("rso").isJsonArray() ? condition.getAsJsonArray("rso") : new JsonArray();
        boolean in = false;
        for (JsonElement v : rso) if (!v.isJsonNull() && value != null && sameId(value, v.getAsString())) in = true;
        return "notEquals".equalsIgnoreCase(text(condition, "op", "equals")) != in;
    }

    /** Sets the remark on a call: {"id", "remark", "userId"}. */
    private static Reply addCallRemark(Request req, Store store) {
        JsonObject body = req.jsonObject();
        JsonObject call = callLog(store, text(body, "id", null));
        String remark = text(body, "remark", "").trim();
        if (remark.isEmpty()) return Lender.failure(400, "Please enter your remark.");
        JsonObject change = new JsonObject();
        change.addProperty("remark", remark);
        change.addProperty("updateDatetime", LocalDateTime.now().format(LENDER_TIME));
        store.update("CallLog", call.get("Id").getAsString(), change);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Remark added successfully.");
        out.add("callLog", dto(call));
        return Lender.success(out);
    }

    /** Stores a remark on a record (a loan, a collection ...). */
    private static Reply addRemark(Request req, Store store) {
        JsonObject body = req.jsonObject();
        if (text(body, "objectId", "").isEmpty() || text(body, "remark", "").trim().isEmpty())
            return Lender.failure(400, "A remark needs its text and the record it is about.");
        JsonObject remark = body.deepCopy();
        if (text(remark, "ownerName", "").isEmpty() || "NA".equals(text(remark, "ownerName", ""))) {
            JsonObject user = store.get("User", text(remark, "sfUserId", ""));
            remark.addProperty("ownerName", user != null ? text(user, "Name", "NA") : "NA");
        }
        remark.addProperty("createDatetime", LocalDateTime.now().format(LENDER_TIME));
        String id = store.create("Remark", remark);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Remark added successfully.");
        out.add("remark", remarkDto(store.get("Remark", id)));
        return Lender.success(out);
    }

    /** The remarks of a record (objectId and objectName), newest first: {"remarks":[...]}. */
    private static Reply remarks(Request req, Store store) {
        JsonObject body = req.jsonObject();
        String objectId = text(body, "objectId", "");
        String objectName = text(body, "objectName", null);
        JsonArray out = new JsonArray();
        store.records("Remark").stream()
                .filter(r -> sameId(objectId, text(r, "objectId", "")))
                .filter(r -> objectName == null || objectName.equalsIgnoreCase(text(r, "objectName", "")))
                .sorted(Comparator.comparing((JsonObject r) -> text(r, "createDatetime", "")).reversed())
                .forEach(r -> out.add(remarkDto(r)));
        return Lender.success("remarks", out);
    }

    /** The loan account (LAI-...) of a stored Opportunity: {"loanDetails":{...}}; 404 when none has it. */
    private static Reply loanDetails(Request req, Store store) {
        String lan = req.param("lan");
        for (JsonObject o : store.records("Opportunity")) {
            if (!lan.equalsIgnoreCase(text(o, "CL_Contract_No_LAI__c", ""))) continue;
            JsonObject loan = new JsonObject();
            loan.addProperty("sfId", o.get("Id").getAsString());
            loan.addProperty("loanAccountNumber", text(o, "CL_Contract_No_LAI__c", lan));
            loan.addProperty("opportunityName", text(o, "Name", null));
            loan.addProperty("productType", text(o, "Product_Type__c", null));
            loan.addProperty("productSubType", text(o, "Product_Category__c", null));
            loan.addProperty("interestType", text(o, "Interest_Type__c", null));
            loan.addProperty("loanStatus", text(o, "Loan_Status__c", null));
            double rate = number(o, "ROI__c", -1), emi = number(o, "EMI__c", -1);
            int tenure = (int) number(o, "Tenure__c", -1), emis = (int) number(o, "Number_of_EMIs__c", -1);
            loan.addProperty("interestRate", rate);
            loan.addProperty("emiAmount", emi);
            loan.addProperty("totalTenure", tenure);
            loan.addProperty("numberOfEmi", emis);
            loan.addProperty("remainingTenure", tenure < 0 ? -1 : Math.max(0, tenure - Math.max(emis, 0)));
            return Lender.success("loanDetails", loan);
        }
        return Lender.failure(404, "No loan found for " + lan + ".");
    }

    /**
     * Converts the stored Lead: an Account, a Contact and an Opportunity are created from it and the
     * Lead is marked converted. Answers {"AccountId","ContactId","OpportunityId"}.
     */
    private static Reply convertLead(Request req, Store store) {
        String leadId = req.query("leadId");
        JsonObject lead = leadId == null ? null : store.get("Lead", leadId);
        if (lead == null) throw ApiException.notFound("No lead found with id " + leadId);
        JsonElement converted = Store.field(lead, "IsConverted");
        if (converted != null && converted.getAsBoolean())
            throw ApiException.badRequest("CANNOT_UPDATE_CONVERTED_LEAD", "This lead has already been converted.");
        String first = text(lead, "FirstName", ""), last = text(lead, "LastName", "");
        String name = (first + " " + last).trim();
        String owner = text(lead, "OwnerId", store.currentUserId());

        JsonObject account = new JsonObject();
        account.addProperty("Name", text(lead, "Company", name));
        account.addProperty("OwnerId", owner);
        account.addProperty("Phone", text(lead, "MobilePhone", null));
        String accountId = store.create("Account", account);

        JsonObject contact = new JsonObject();
        contact.addProperty("AccountId", accountId);
        contact.addProperty("OwnerId", owner);
        for (String[] f : new String[][] {{"Salutation", "Salutation"}, {"FirstName", "FirstName"}, {"Middle_Name__c", "MiddleName"},
                {"LastName", "LastName"}, {"MobilePhone", "MobilePhone"}, {"Email", "Email"}})
            if (Store.field(lead, f[0]) != null) contact.add(f[1], Store.field(lead, f[0]));
        contact.addProperty("Name", name);
        String contactId = store.create("Contact", contact);

        JsonObject opp = new JsonObject();
        opp.addProperty("Name", name);
        opp.addProperty("AccountId", accountId);
        opp.addProperty("Primary_Contact__c", contactId);
        opp.addProperty("OwnerId", owner);
        opp.addProperty("StageName", "1 - Lead Generation");
        opp.addProperty("CloseDate", LocalDate.now().plusDays(30).toString());
        opp.addProperty("LeadSource", text(lead, "LeadSource", null));
        opp.addProperty("Primary_Contact_Mobile_No__c", text(lead, "MobilePhone", null));
        if (Store.field(lead, "Branch_lookup__c") != null) opp.add("Opportunity_Branch_New__c", Store.field(lead, "Branch_lookup__c"));
        if (Store.field(lead, "Connector__c") != null) opp.add("Connector__c", Store.field(lead, "Connector__c"));
        String oppId = store.create("Opportunity", opp);

        JsonObject change = new JsonObject();
        change.addProperty("IsConverted", true);
        change.addProperty("Status", "Converted");
        change.addProperty("ConvertedDate", LocalDate.now().toString());
        change.addProperty("ConvertedAccountId", accountId);
        change.addProperty("ConvertedContactId", contactId);
        change.addProperty("ConvertedOpportunityId", oppId);
        store.update("Lead", lead.get("Id").getAsString(), change);

        JsonObject out = new JsonObject();
        out.addProperty("AccountId", accountId);
        out.addProperty("ContactId", contactId);
        out.addProperty("OpportunityId", oppId);
        return Reply.ok(out);
    }

    private static JsonObject callLog(Store store, String id) {
        JsonObject call = id == null ? null : store.get("CallLog", id);
        if (call == null) throw ApiException.notFound("No call found with id " + id);
        return call;
    }

    /** A call log as the lender answers it: its fields with "id", without the store's attributes. */
    private static JsonObject dto(JsonObject call) {
        JsonObject o = call.deepCopy();
        o.remove("attributes");
        o.addProperty("id", o.remove("Id").getAsString());
        return o;
    }

    private static JsonObject remarkDto(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("attributes");
        o.remove("Id");
        for (String k : new String[] {"CreatedDate", "LastModifiedDate", "OwnerId", "CreatedById", "LastModifiedById"}) o.remove(k);
        return o;
    }

    private static boolean sameId(String a, String b) {
        return a.equals(b) || (a.length() >= 15 && b.length() >= 15 && Store.key(a).equals(Store.key(b)));
    }

    private static int intQuery(Request req, String name, int fallback) {
        try {
            return req.query(name) == null ? fallback : Integer.parseInt(req.query(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double number(JsonObject o, String field, double fallback) {
        JsonElement v = Store.field(o, field);
        try {
            return v == null ? fallback : v.getAsDouble();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String text(JsonObject o, String field, String fallback) {
        JsonElement v = Store.field(o, field);
        return v == null || !v.isJsonPrimitive() ? fallback : v.getAsString();
    }
}
