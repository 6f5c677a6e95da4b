/*
 * Part-payment choices, each paired with the label string held in value.
 */
package com.dortavo.rmmanagement.utilities

enum class PartPaymentType constructor(val value: String) {
    EMI_REDUCTION("EMI Reduction"),
    TENURE_REDUCTION("Tenor Reduction")
}
