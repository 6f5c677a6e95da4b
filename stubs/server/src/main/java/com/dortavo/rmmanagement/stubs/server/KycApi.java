// Stands in for the lender's API endpoints of CompleteKYCServices/mobileOTPGenerate, mobileOTPAuth, documentOCR, documentKYC.
package com.dortavo.rmmanagement.stubs.server;

/** Registers the endpoints of CompleteKYCServices/mobileOTPGenerate, mobileOTPAuth, documentOCR, documentKYC. */
final class KycApi {
    private KycApi() {}

    static void register(Router router) {
    }
}
