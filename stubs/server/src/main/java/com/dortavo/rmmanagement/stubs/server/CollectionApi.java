// Stands in for the lender's API endpoints of J39–J42: site photographs.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J39–J42: site photographs. */
final class CollectionApi {
    private CollectionApi() {}

    static void register(Router router) {
    }
}
