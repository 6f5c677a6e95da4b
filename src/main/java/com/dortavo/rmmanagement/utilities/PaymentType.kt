/*
 * Gives each payment type a fixed label, and get turns a label back into its type.
 */
package com.dortavo.rmmanagement.utilities

/**
 * value is the Salesforce receipt's nature-of-payment picklist value.
 */
enum class PaymentType constructor(val value: String) {
    EMI("EMI"),
    PART_PRE_PAYMENT("Part Pre-Payment"),
    FULL_PRE_PAYMENT("Full Pre-Payment"),
    LOGIN_FEES("Login Fees"),
    PRE_EMI_INTEREST("Pre-EMI Interest"),
    PROJECT_APPRAISAL_CHARGES("Project Appraisal Charges"),
    REPRICING_FEES("Repricing Fees"),
    LEGAL_FEES("Legal Fees"),
    TECHNICAL_FEES("Technical Fees"),
    SERVICE_REQUEST("Service Request"),
    OTHER_CHARGES("Other Charges"),
    NPA_CLOSURE_RELATED("NPA Closure Related");

    companion object {
        fun get(value: String?): PaymentType? {
            // A linear scan with exact, case-sensitive equality: "EMI" finds EMI, while "emi", an
            // unknown label or null gives null.
            for (paymentType in values()) if (paymentType.value == value) return paymentType
            return null
        }
    }
}
