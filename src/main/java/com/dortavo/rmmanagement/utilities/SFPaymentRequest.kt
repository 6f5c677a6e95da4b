/*
 * Holds a payment type, defaulting to "NA", plus optional subtypes.
 */
package com.dortavo.rmmanagement.utilities

class SFPaymentRequest(paymentType: String = "NA",
                       var paymentSubType: Array<String>?) {
    var paymentType : String = paymentType
}
