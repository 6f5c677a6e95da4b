/*
 * Each visit outcome carries the human-readable text used as its value.
 */
package com.dortavo.rmmanagement.modules.visits

enum class EnVisitResult(val value: String) {
    PAYMENT_RECEIVED("Payment received - Full EMI"), PTP_RECEIVED("PTP received"), ANOTHER_VISIT_REQUIRED(
            "Another visit required"
    )
}
