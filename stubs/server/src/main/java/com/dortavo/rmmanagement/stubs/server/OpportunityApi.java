// Stands in for the lender's API endpoints of J20–J26: applicant updates and photos, RMManagementServices OTP, the Apex REST perfiosRequest.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J20–J26: applicant updates and photos, RMManagementServices OTP, the Apex REST perfiosRequest. */
final class OpportunityApi {
    private OpportunityApi() {}

    static void register(Router router) {
    }
}
