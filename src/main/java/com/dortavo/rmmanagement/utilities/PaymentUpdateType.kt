/*
 * Enumerates the two kinds of update, each carrying a lowercase string value.
 */
package com.dortavo.rmmanagement.utilities

enum class PaymentUpdateType(val value: String) {
    PAYMENT("payment"),
    RECEIPT("receipt")
}
