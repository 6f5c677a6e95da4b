// Stands in for the lender's API endpoints of J8–J13: visit/v1/*.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J8–J13: visit/v1/*. */
final class VisitApi {
    private VisitApi() {}

    static void register(Router router) {
    }
}
