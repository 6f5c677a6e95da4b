/*
 * Payment states, each holding the server value, a display name and a color resource id.
 */
package com.dortavo.rmmanagement.utilities

import com.dortavo.rmmanagement.R

enum class PaymentStatus constructor(val value: String, val displayName: String, val color: Int?) {
    NONE("none", "None", R.color.color_black_alpha72),
    INITIATED("initiated", "Initiated", R.color.colorOrange),
    PENDING("pending", "Pending", R.color.colorAccent),
    SUCCESS("success", "Success", R.color.colorGreen500),
    CANCELED("canceled", "Cancelled", R.color.colorRed),
    FAILED("failed", "Failed", R.color.colorRed),
    CASH_INITIATED("cashInitiated", "Cash Initiated", R.color.colorOrange);

    companion object {
        /**
         * Maps a status string to its state by exact, case-sensitive match. Unknown strings fall
         * back to NONE rather than null, so "success" yields SUCCESS while "Success" yields NONE.
         */
        operator fun get(value: String): PaymentStatus {
            for (paymentStatus in values()) if (paymentStatus.value == value) return paymentStatus
            return NONE
        }
    }
}
