/*
 * Categories of payment listings, each paired with the label string kept in value.
 */
package com.dortavo.rmmanagement.utilities

enum class PaymentOptionType constructor(val value: String) {
    RECENT_MONTHLY_PAYMENT("Recent monthly payments"),
    MONTHLY_PAYMENTS_DUE("Montly payments due"),
    RECENT_PART_PAYMENTS("Recent part payments"),
    AUTO_PREPAY("Auto Prepay")
}
