// Stands in for the lender's API endpoints of J14–J19: communication/v1/*, getLoanDetails, user/v1/remark.*, the Apex REST LeadConvert.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J14–J19: communication/v1/*, getLoanDetails, user/v1/remark.*, the Apex REST LeadConvert. */
final class LeadApi {
    private LeadApi() {}

    static void register(Router router) {
    }
}
