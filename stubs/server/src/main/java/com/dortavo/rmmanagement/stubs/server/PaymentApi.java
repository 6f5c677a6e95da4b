// Stands in for the lender's API endpoints of J34–J38: payments and receipts.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J34–J38: payments and receipts. */
final class PaymentApi {
    private PaymentApi() {}

    static void register(Router router) {
    }
}
