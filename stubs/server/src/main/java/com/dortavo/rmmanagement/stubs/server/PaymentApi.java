// Stands in for the lender's API endpoints of payments and receipts and its payment gateway: links that stay unpaid.
package com.dortavo.rmmanagement.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Registers the endpoints of payments and receipts. A payment is a "Payment" record of the lender's own, keyed by
 * transactionId (and by a number, id, for the payment/v1 resources), with the fields of the app's
 * checkout. The gateway is not here: a payment link is a page of this server that takes no money,
 * so a payment made here stays unpaid; only payments the seed holds as paid (paymentStatus
 * "success", with the gateway's paymentId) are paid. Receipts are Cash_Receipt__c records of the
 * org, numbered as the org numbers them (Name "RCT-000001").
 */
final class PaymentApi {
    private static final String V1 = "/WebResources/v1/RMManagementServices/";
    private static final String V2 = "/WebResources/v2/RMManagementServices/";
    private static final DateTimeFormatter LENDER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PaymentApi() {}

    static void register(Router router) {
        router.post(V2 + "sendPaymentLink", PaymentApi::sendPaymentLink);
        router.get("/pay/{transactionId}", PaymentApi::paymentPage);
        router.post(V2 + "initializePayment", PaymentApi::initializePayment);
        router.post(V1 + "updatePayment", PaymentApi::updatePayment);
        router.post(V2 + "customerLookUpGlobal", PaymentApi::customerLookUp);
        router.get(V2 + "getBankPickList", PaymentApi::bankPickList);
        router.post(V2 + "getPayments", PaymentApi::myPayments);
        router.get(V2 + "getPendingPayments", PaymentApi::pendingPayments);
        router.post(V2 + "generateFailedReceipt", PaymentApi::generateFailedReceipt);
        router.get("/payment/v1/getAll/{loanAccountNumber}", PaymentApi::paymentsOfLoan);
        router.get("/payment/v1/details/{id}", PaymentApi::paymentDetails);
        router.post("/payment/v1/updatePayment", PaymentApi::generateReceipt);
        // The org's receipt: a Cash_Receipt__c gets its auto-number Name and its formula fields.
        router.post("/services/data/{version}/sobjects/Cash_Receipt__c", (req, store) -> {
            JsonElement body = req.json();
            if (body == null || !body.isJsonObject()) throw ApiException.badRequest("JSON_PARSER_ERROR", "the body must be a JSON object");
            JsonObject ok = new JsonObject();
            ok.addProperty("id", createReceipt(store, body.getAsJsonObject()));
            ok.addProperty("success", true);
            ok.add("errors", new JsonArray());
            return Reply.json(201, ok);
        });
    }

    /** A payment link for the customer: a new unpaid "remotePayment" of the calling RM; answers {"paymentInfo":{..., paymentLink}}. */
    private static Reply sendPaymentLink(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        double amount = body.has("amount") ? body.get("amount").getAsDouble() : 0;
        if (amount <= 0) return Lender.failure(400, "Please enter a valid amount.");
        String mobile = text(body, "customerMobileNumber");
        if (mobile == null || !mobile.matches("\\d{10}")) return Lender.failure(400, "Please enter a valid mobile number.");
        String opportunityId = text(body, "sfOpportunityId");
        if (opportunityId == null || opportunityId.equals("NA")) return Lender.failure(400, "Please select a valid Opportunity.");
        JsonObject p = new JsonObject();
        p.addProperty("amount", amount);
        p.addProperty("opportunityId", opportunityId);
        copy(body, "sfOpportunityName", p, "opportunityName");
        copy(body, "sfOpportunityNumber", p, "opportunityNumber");
        copy(body, "sfLoanAccountNumber", p, "loanAccountNumber");
        copy(body, "sfLoanProductId", p, "loanProductType");
        copy(body, "sfLoanSubType", p, "subProductType");
        copy(body, "sfXSellProductId", p, "xSellProductId");
        copy(body, "sfPaymentNature", p, "sfPaymentType");
        copy(body, "sfPaymentSubType", p, "sfPaymentSubType");
        copy(body, "sfPartPrePaymentType", p, "sfPartPrePaymentType");
        copy(body, "sfClosureReason", p, "sfClosureReason");
        copy(body, "sfTransferredHFCName", p, "sfTransferredHFCName");
        copy(body, "linkType", p, "linkType");
        copy(body, "customerName", p, "customerFullName");
        copy(body, "customerEmailId", p, "customerEmailId");
        p.addProperty("customerMobileNumber", mobile);
        copy(body, "deviceId", p, "deviceId");
        copy(body, "deviceType", p, "deviceType");
        p.addProperty("paymentMethod", "remotePayment");
        p.addProperty("paymentStatus", "initiated");
        p.addProperty("receiptStatus", "none");
        JsonObject payment = newPayment(store, rm, p);
        JsonObject link = new JsonObject();
        link.addProperty("paymentLink", req.baseUrl() + "/pay/" + text(payment, "transactionId"));
        store.update("Payment", payment.get("Id").getAsString(), link);
        return Lender.success("paymentInfo", listEntry(payment));
    }

    /** The page a payment link opens: what is asked and that it is unpaid. This stand-in takes no payment. */
    private static Reply paymentPage(Request req, Store store) {
        JsonObject p = byTransaction(store, req.param("transactionId"));
        if (p == null) return Reply.bytes(404, "text/html; charset=utf-8", "<p>No such payment.</p>".getBytes(StandardCharsets.UTF_8));
        String html = "<h1>Payment to Dortavo Home Finance</h1><p>" + text(p, "customerFullName") + ", loan "
                + text(p, "loanAccountNumber") + ": Rs. " + p.get("amount").getAsString() + " (" + text(p, "sfPaymentType")
                + ")</p><p>Status: " + text(p, "paymentStatus") + "</p><p>This stand-in takes no payment.</p>";
        return Reply.bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts a payment the RM takes (cash): a new payment of the checkout sent; answers {"checkout":{...}} with its transactionId. */
    private static Reply initializePayment(Request req, Store store) {
        JsonObject rm = Lender.rm(req, store);
        JsonObject checkout = checkout(req.jsonObject());
        if (checkout == null) return Lender.failure(400, "The checkout is missing.");
        if (!checkout.has("amount") || checkout.get("amount").getAsDouble() <= 0) return Lender.failure(400, "Please enter a valid amount.");
        if (text(checkout, "opportunityId") == null || text(checkout, "opportunityId").equals("NA"))
            return Lender.failure(400, "Please select a valid Opportunity.");
        if ("success".equals(text(checkout, "paymentStatus"))) return Lender.failure(400, "A payment starts unpaid.");
        checkout.remove("transactionId");
        return Lender.success("checkout", lender(newPayment(store, rm, checkout)));
    }

    /**
     * The app's update of one of its payments ({"checkout":{...}, "paymentUpdateType": "receipt" or
     * "payment"}): a receipt update records the receipt (receiptStatus, receiptId, receiptNumber); a
     * payment update the payment's state the app reports.
     */
    private static Reply updatePayment(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        JsonObject checkout = checkout(body);
        if (checkout == null) return Lender.failure(400, "The checkout is missing.");
        JsonObject p = byTransaction(store, text(checkout, "transactionId"));
        if (p == null) return Lender.failure(404, "No payment found with transaction id " + text(checkout, "transactionId") + ".");
        String type = text(body, "paymentUpdateType");
        String[] fields = "receipt".equals(type) ? new String[] {"receiptStatus", "receiptId", "receiptNumber"}
                : "payment".equals(type) ? new String[] {"paymentStatus", "receiptStatus", "paymentId", "receiptData", "completionDatetime"}
                : null;
        if (fields == null) return Lender.failure(400, "Unknown paymentUpdateType " + type + ".");
        JsonObject changes = new JsonObject();
        for (String f : fields) {
            String v = text(checkout, f);
            if (v != null && !v.equals("NA")) changes.addProperty(f, v);
        }
        store.update("Payment", p.get("Id").getAsString(), changes);
        return Lender.success("checkout", lender(p));
    }

    /**
     * The customers (opportunities) whose name holds searchString, home loans or top-ups as isHomeLoan
     * asks (a top-up is an opportunity whose Product_Category__c names a top-up): {"result":[...]}.
     */
    private static Reply customerLookUp(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject body = req.jsonObject();
        String search = text(body, "searchString");
        if (search == null || search.trim().length() < 3) return Lender.failure(400, "Please enter at least 3 characters of the customer's name.");
        boolean homeLoan = !body.has("isHomeLoan") || body.get("isHomeLoan").getAsBoolean();
        String needle = search.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject o : store.records("Opportunity")) {
            String name = text(o, "Name");
            if (name == null || !name.toLowerCase(Locale.ROOT).contains(needle)) continue;
            String category = text(o, "Product_Category__c");
            boolean topUp = category != null && category.toLowerCase(Locale.ROOT).replace("-", " ").contains("top up");
            if (topUp == homeLoan) continue;
            JsonObject c = new JsonObject();
            copy(o, "OwnerId", c, "ownerId");
            c.addProperty("fullName", name);
            c.addProperty("opportunityId", o.get("Id").getAsString());
            copy(o, "Opportunity_No__c", c, "opportunityNumber");
            copy(o, "StageName", c, "stage");
            copy(o, "CL_Contract_No_LAI__c", c, "loanAccountNumber");
            copy(o, "Loan_Product__c", c, "loanProductType");
            copy(o, "Product_Type__c", c, "subProductType");
            copy(o, "X_Sell_Product__c", c, "xSellProductId");
            JsonObject branch = store.parent(o, "Opportunity_Branch_New__r");
            if (branch != null) copy(branch, "Name", c, "branchName");
            JsonObject contact = store.parent(o, "Primary_Contact__r");
            if (contact != null) {
                copy(contact, "MobilePhone", c, "mobileNumber");
                copy(contact, "Email", c, "emailId");
                copy(contact, "Gender__c", c, "gender");
                copy(contact, "MailingCity", c, "mailingCity");
            }
            copy(o, "Primary_Contact_Mobile_No__c", c, "mobileNumber");
            out.add(c);
        }
        return Lender.success("result", out);
    }

    /** The banks a loan may have moved to: the org's GlobalValueSet "Bank_Names", as {"result":{"Metadata":{"customValue":[...]}}}. */
    private static Reply bankPickList(Request req, Store store) {
        Lender.rm(req, store);
        for (JsonObject set : store.records("GlobalValueSet")) {
            if (!"Bank_Names".equals(text(set, "DeveloperName"))) continue;
            JsonObject out = set.deepCopy();
            out.remove("attributes");
            return Lender.success("result", out);
        }
        return Lender.failure(404, "The bank list is not set up.");
    }

    /** The calling RM's payments: {"payments":[...]} as the My Payments list reads them. */
    private static Reply myPayments(Request req, Store store) {
        String rmId = Lender.rm(req, store).get("id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject p : store.records("Payment"))
            if (rmId.equals(text(p, "userId"))) out.add(listEntry(p));
        return Lender.success("payments", out);
    }

    /** The calling RM's paid payments still without a receipt (receipt pending or failed): {"payments":[checkout...]}. */
    private static Reply pendingPayments(Request req, Store store) {
        String rmId = Lender.rm(req, store).get("id").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject p : store.records("Payment"))
            if (rmId.equals(text(p, "userId")) && paid(p) && List.of("pending", "failed").contains(text(p, "receiptStatus")))
                out.add(lender(p));
        return Lender.success("payments", out);
    }

    /** The receipt of a paid payment whose receipt failed, by {"transactionId"}: {"paymentInfo":{...}} with its receipt number. */
    private static Reply generateFailedReceipt(Request req, Store store) {
        Lender.rm(req, store);
        JsonObject p = byTransaction(store, text(req.jsonObject(), "transactionId"));
        if (p == null) return Lender.failure(404, "No payment found with transaction id " + text(req.jsonObject(), "transactionId") + ".");
        receiptFor(store, p);
        return Lender.success("paymentInfo", listEntry(p));
    }

    /** The payments of a loan account (e.g. LAI-0001234), newest first, as {"payments":[...]}. */
    private static Reply paymentsOfLoan(Request req, Store store) {
        String lai = req.param("loanAccountNumber");
        List<JsonObject> of = store.records("Payment").stream()
                .filter(p -> lai.equalsIgnoreCase(String.valueOf(text(p, "loanAccountNumber"))))
                .sorted(Comparator.comparing((JsonObject p) -> String.valueOf(text(p, "initialDatetime"))).reversed())
                .toList();
        JsonArray out = new JsonArray();
        for (JsonObject p : of) {
            JsonObject d = new JsonObject();
            d.add("id", p.get("id"));
            copy(p, "transactionId", d, "orderId");
            d.add("paymentAmount", p.get("amount"));
            copy(p, "loanAccountNumber", d, "loanAccountNumber");
            copy(p, "paymentStatus", d, "status");
            copy(p, "initialDatetime", d, "initialDateTime");
            copy(p, "paymentStatus", d, "statusMessage");
            out.add(d);
        }
        return Lender.success("payments", out);
    }

    /** One payment by its number: {"paymentDetails":{...}}. */
    private static Reply paymentDetails(Request req, Store store) {
        JsonObject p = null;
        for (JsonObject r : store.records("Payment"))
            if (req.param("id").equals(text(r, "id"))) p = r;
        if (p == null) return Lender.failure(404, "No payment found with id " + req.param("id") + ".");
        return Lender.success("paymentDetails", details(store, p));
    }

    /** The receipt of a paid payment, by the details sent (their paymentId): {"paymentDetail":{...}} with the receipt. */
    private static Reply generateReceipt(Request req, Store store) {
        String paymentId = text(req.jsonObject(), "paymentId");
        JsonObject p = null;
        for (JsonObject r : store.records("Payment"))
            if (paymentId != null && paymentId.equals(text(r, "paymentId"))) p = r;
        if (p == null) return Lender.failure(404, "No payment found with payment id " + paymentId + ".");
        receiptFor(store, p);
        return Lender.success("paymentDetail", details(store, p));
    }

    /** Makes the receipt of a paid payment that has none (400 for an unpaid one) and records it on the payment. */
    private static void receiptFor(Store store, JsonObject p) {
        if (!paid(p)) throw new ApiException(400, "PAYMENT_NOT_DONE", "This payment is not done yet, so it has no receipt.");
        if (text(p, "receiptNumber") != null) return;
        JsonObject r = new JsonObject();
        r.addProperty("Opportunity__c", text(p, "opportunityId"));
        r.addProperty("Deposit_in_HFFC_Bank_Account__c", "E-Payment A/c HDFC Bank Ac. ****5310");
        r.addProperty("Payment_Mode__c", "Online");
        r.addProperty("Bank_Deposit_Mode__c", "Payment Gateway");
        r.addProperty("Receipt_Date__c", Store.now());
        r.addProperty("Receipt_Type_Nature_of_Payme__c", text(p, "sfPaymentType"));
        String subType = "Part Pre-Payment".equals(text(p, "sfPaymentType")) ? text(p, "sfPartPrePaymentType") : text(p, "sfPaymentSubType");
        if (subType != null && !subType.equals("NA")) r.addProperty("Nature_of_Payment_Payment_Sub_type_1__c", subType);
        r.add("Receipt_Amount__c", p.get("amount"));
        r.addProperty("Cheque_No_Transaction_No__c", text(p, "paymentId"));
        String done = text(p, "completionDatetime");
        if (done != null) r.addProperty("Cheque_Deposit_Date__c", done.substring(0, Math.min(10, done.length())));
        String id = createReceipt(store, r);
        JsonObject changes = new JsonObject();
        changes.addProperty("receiptId", id);
        changes.addProperty("receiptNumber", text(store.get("Cash_Receipt__c", id), "Name"));
        changes.addProperty("receiptStatus", "success");
        store.update("Payment", p.get("Id").getAsString(), changes);
    }

    /** Stores a Cash_Receipt__c with the next receipt number and, from its opportunity, the applicant and loan account. */
    private static String createReceipt(Store store, JsonObject fields) {
        JsonObject r = fields.deepCopy();
        int n = store.records("Cash_Receipt__c").size() + 1;
        java.util.Set<String> names = new java.util.HashSet<>();
        for (JsonObject c : store.records("Cash_Receipt__c")) names.add(text(c, "Name"));
        while (names.contains(String.format(Locale.ROOT, "RCT-%06d", n))) n++;
        r.addProperty("Name", String.format(Locale.ROOT, "RCT-%06d", n));
        JsonObject opp = store.get("Opportunity", text(r, "Opportunity__c"));
        if (opp != null) {
            copy(opp, "Name", r, "Name_of_Applicant__c");
            copy(opp, "CL_Contract_No_LAI__c", r, "CL_Contract_No_LAI__c");
            copy(opp, "Product_Type__c", r, "Product_Type__c");
        }
        return store.create("Cash_Receipt__c", r);
    }

    /** A new payment of the RM from the fields given: transactionId, number and start time added. */
    private static JsonObject newPayment(Store store, JsonObject rm, JsonObject fields) {
        JsonObject p = fields.deepCopy();
        int id = 1;
        for (JsonObject r : store.records("Payment")) if (r.has("id")) id = Math.max(id, r.get("id").getAsInt() + 1);
        p.addProperty("id", id);
        if (text(p, "transactionId") == null) p.addProperty("transactionId", "TXN" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT));
        p.addProperty("userId", rm.get("id").getAsInt());
        p.addProperty("initialDatetime", LocalDateTime.now().format(LENDER_TIME));
        for (String f : new String[] {"receiptId", "receiptNumber"}) if (p.has(f) && !p.get(f).isJsonPrimitive()) p.remove(f);
        return store.get("Payment", store.create("Payment", p));
    }

    /** The checkout of a body: {"checkout":{...}}, also in the form org.json's JSONObject takes through Gson ({"nameValuePairs":{...}}). */
    private static JsonObject checkout(JsonObject body) {
        JsonElement c = body.get("checkout");
        if (c == null || !c.isJsonObject()) return null;
        JsonObject o = c.getAsJsonObject();
        if (o.has("nameValuePairs") && o.get("nameValuePairs").isJsonObject()) o = o.getAsJsonObject("nameValuePairs");
        return o.deepCopy();
    }

    /** A payment as the lender sends a checkout (its own fields, without the org's record keys). */
    private static JsonObject lender(JsonObject p) {
        JsonObject o = p.deepCopy();
        for (String k : new String[] {"attributes", "Id", "CreatedDate", "LastModifiedDate", "OwnerId", "CreatedById", "LastModifiedById"}) o.remove(k);
        if (!o.has("receiptId")) o.add("receiptId", JsonNull.INSTANCE);
        if (!o.has("receiptNumber")) o.add("receiptNumber", JsonNull.INSTANCE);
        return o;
    }

    /** A payment as the lists of receipts read it (sfReceiptId, sfReceiptNumber, ...). */
    private static JsonObject listEntry(JsonObject p) {
        JsonObject o = lender(p);
        copy(p, "receiptId", o, "sfReceiptId");
        copy(p, "receiptNumber", o, "sfReceiptNumber");
        copy(p, "opportunityName", o, "sfOpportunityName");
        return o;
    }

    /** A payment as the payment/v1 resources send it. */
    private static JsonObject details(Store store, JsonObject p) {
        JsonObject d = new JsonObject();
        copy(p, "paymentId", d, "paymentId");
        JsonObject opp = store.get("Opportunity", text(p, "opportunityId"));
        if (opp != null) copy(opp, "Product_Category__c", d, "loanType");
        copy(p, "loanAccountNumber", d, "loanAccountNumber");
        d.add("paymentAmount", p.get("amount"));
        copy(p, "sfPaymentType", d, "paymentNature");
        copy(p, "sfPaymentSubType", d, "paymentSubType");
        copy(p, "initialDatetime", d, "initialDateTime");
        copy(p, "paymentStatus", d, "statusMessage");
        copy(p, "receiptId", d, "receiptId");
        copy(p, "receiptNumber", d, "receiptNumber");
        return d;
    }

    static boolean paid(JsonObject p) {
        return "success".equals(text(p, "paymentStatus")) && text(p, "paymentId") != null;
    }

    private static JsonObject byTransaction(Store store, String transactionId) {
        if (transactionId == null) return null;
        for (JsonObject p : store.records("Payment")) if (transactionId.equals(text(p, "transactionId"))) return p;
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = Store.field(o, field);
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static void copy(JsonObject from, String field, JsonObject to, String key) {
        JsonElement v = Store.field(from, field);
        if (v != null && !(v.isJsonPrimitive() && v.getAsString().equals("NA"))) to.add(key, v.deepCopy());
    }
}
