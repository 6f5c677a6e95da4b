// Stands in for the lender's API endpoints of J43–J48: the other CompleteKYCServices endpoints.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J43–J48: the other CompleteKYCServices endpoints. */
final class OnboardingApi {
    private OnboardingApi() {}

    static void register(Router router) {
    }
}
