/*
 * Holds fixed identifier strings, two account labels and a shared list of product ids, plus two
 * getters that build payment-request option lists. Each list starts with a "Select" entry whose
 * sub-items are null. The entries after it pair a PaymentType value with either an array of
 * sub-item labels or null. Both getters build fresh lists and arrays on every read, so a caller
 * may change what it receives without affecting later reads.
 */
package com.dortavo.rmmanagement.utilities

object PaymentUtils {
    const val RECORD_TYPE_HOME_LAON = "01290000000TAL9"
    const val RECORD_TYPE_TOPUP_LOAN = "01290000001Akms"
    const val BANK_ACCOUNT = "E-Payment A/c HDFC Bank Ac. ****5310"
    const val CASH_BANK_ACCOUNT = "Collection A/c Axis Bank Ac. ****8117"

    /**
     * Built once when PaymentUtils is first accessed; the ArrayList is mutable and the same
     * instance goes to every caller, so any add or remove is seen everywhere.
     */
    val TOP_UP_PRODUCTS: ArrayList<String> = ArrayList<String>().apply {
        add("a5M90000000Gs1dEAC")
        add("a5M90000000Gs1iEAC")
        add("a5M1s0000000LMHEA2")
        add("a5M0o0000004lJcEAI")
        add("a5M2j0000004C9IEAU")
    }

    /**
     * Returns 13 entries in the order they are added, with the placeholder at index 0 and real
     * payment types at indices 1 to 12.
     */
    val paymentRequests: ArrayList<SFPaymentRequest>
        get() {
            val paymentRequests = ArrayList<SFPaymentRequest>()
            paymentRequests.add(SFPaymentRequest("Select", null))
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.EMI.value,
                    arrayOf("Equated Monthly Installment", "Bounce Charges")
                )
            )
            paymentRequests.add(SFPaymentRequest(PaymentType.PART_PRE_PAYMENT.value, null))
            // Full pre-payment has the longest sub-item list, seven labels; entries added with
            // null have no sub-items at all.
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.FULL_PRE_PAYMENT.value,
                    arrayOf(
                        "Current Month Interest",
                        "Insurance Current Month Interest",
                        "Insurance Pre-EMI Interest",
                        "Insurance Principal Outstanding",
                        "Pre-EMI Interest",
                        "Principal Outstanding",
                        "Subvention Refund"
                    )
                )
            )
            paymentRequests.add(SFPaymentRequest(PaymentType.LOGIN_FEES.value, null))
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.PRE_EMI_INTEREST.value,
                    arrayOf("Equated Monthly Installment", "Bounce Charges", "Pre-EMI Interest")
                )
            )
            paymentRequests.add(SFPaymentRequest(PaymentType.PROJECT_APPRAISAL_CHARGES.value, null))
            paymentRequests.add(SFPaymentRequest(PaymentType.REPRICING_FEES.value, null))
            paymentRequests.add(SFPaymentRequest(PaymentType.LEGAL_FEES.value, null))
            paymentRequests.add(SFPaymentRequest(PaymentType.TECHNICAL_FEES.value, null))
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.SERVICE_REQUEST.value,
                    arrayOf("Account Statement")
                )
            )
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.OTHER_CHARGES.value,
                    arrayOf("Document Handling Charges", "E Filing Charges", "Stamp Duty Charges")
                )
            )
            paymentRequests.add(SFPaymentRequest(PaymentType.NPA_CLOSURE_RELATED.value, null))
            return paymentRequests
        }

    /**
     * Returns a four-entry subset: placeholder, EMI, pre-EMI interest and NPA closure. Its
     * sub-item labels match the same entries in paymentRequests but live in separate arrays.
     */
    val cashPaymentRequests: ArrayList<SFPaymentRequest>
        get() {
            val paymentRequests = ArrayList<SFPaymentRequest>()
            paymentRequests.add(SFPaymentRequest("Select", null))
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.EMI.value,
                    arrayOf("Equated Monthly Installment", "Bounce Charges")
                )
            )
            paymentRequests.add(
                SFPaymentRequest(
                    PaymentType.PRE_EMI_INTEREST.value,
                    arrayOf("Equated Monthly Installment", "Bounce Charges", "Pre-EMI Interest")
                )
            )
            paymentRequests.add(SFPaymentRequest(PaymentType.NPA_CLOSURE_RELATED.value, null))
            return paymentRequests
        }
}
