// Stands in for the lender's API endpoints of J27–J29: uploadDocument, addUpdateTaskAndActivity.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of J27–J29: uploadDocument, addUpdateTaskAndActivity. */
final class TaskApi {
    private TaskApi() {}

    static void register(Router router) {
    }
}
