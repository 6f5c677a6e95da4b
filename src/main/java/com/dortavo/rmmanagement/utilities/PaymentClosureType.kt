/*
 * Closure reasons for a loan payment, each tied to the exact label text stored in value.
 */
package com.dortavo.rmmanagement.utilities

enum class PaymentClosureType constructor(val value: String) {
    BUILDER_CANCELLATION_LOAN_RECALL("Builder cancellation/ Loan Recall"),
    FORECLOSURE_OWN_FUNDS("Foreclosure - Own Funds"),
    HIGH_ROI("High ROI"),
    HIGH_ROI_TRANSFER_TO_OTHER_HFC("High ROI- Transfer to Other HFC"),
    INSURANCE_CLOSURE("Insurance Closure"),
    INSURANCE_MEDICAL_DECLINED("Insurance Medical Declined"),
    INTERNAL_TRANSFER("Internal Transfer"),
    LATE_DISBURSAL("Late Disbursal"),
    RE_BOOKING_TO_NEW_LOAN("Re-booking to new Loan"),
    SALE_OF_PROPERTY_FLAT("Sale of Property / Flat"),
    TRANSFER_TO_OTHER_HFC_BANK("Transfer to Other HFC / Bank"),
    DEATH_CLAIM("Death Claim"),
    SANCTION_CANCELLED("Sanction-Cancelled");

    companion object {
        /**
         * Returns the constant whose label matches value exactly, including case and spacing,
         * scanning in declaration order. Any other string, such as "high roi" instead of "High
         * ROI", returns null.
         */
        fun get(value: String): PaymentClosureType? {
            for (closureType in values())
                if (value == closureType.value)
                    return closureType
            return null
        }
    }
}
