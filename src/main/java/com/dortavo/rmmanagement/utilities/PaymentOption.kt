/*
 * Payment options, each holding a display name and the prompt text for entering payment details.
 */
package com.dortavo.rmmanagement.utilities

enum class PaymentOption(val value: String, val desc: String) {
    REMOTE_PAYMENT("Remote Payment", "Please enter below details to start a Remote Payment."),
    CASH_PAYMENT("Cash Payment", "Please enter below details for Cash Payment.")
}
