/*
 * Lists call states, each carrying a key, a label, and drawable and colour resource IDs for
 * showing it. get maps a stored status string back to a constant.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.R

enum class EnCallStatus(val key: String,
                        val displayValue: String,
                        val icon: Int,
                        val textColor: Int) {

    INITIATED("INITIATED", "Initiated", R.drawable.ic_phone_call, R.color.colorOrange),
    /**
     * SUCCESS is the only status using the ic_call_initiated drawable; every other status shares
     * ic_phone_call.
     */
    SUCCESS("SUCCESS", "Success", R.drawable.ic_call_initiated, R.color.colorPrimaryDark),
    DECLINED("DECLINED", "Declined", R.drawable.ic_phone_call, R.color.colorTaskRed),
    CANCEL("CANCEL", "Cancel", R.drawable.ic_phone_call, R.color.black),
    BUSY("BUSY", "Busy", R.drawable.ic_phone_call, R.color.black),
    NOANSWER("NOANSWER", "No answer", R.drawable.ic_phone_call, R.color.black),
    CREATED("CREATED", "Created", R.drawable.ic_phone_call, R.color.colorPrimaryDark),
    ANSWER("ANSWER", "Answer", R.drawable.ic_phone_call, R.color.black),
    CONGESTION("CONGESTION", "Congestion", R.drawable.ic_phone_call, R.color.black),
    FAILED("FAILED", "Failed", R.drawable.ic_phone_call, R.color.black);

    companion object {
        /**
         * Matching is exact and case-sensitive: null or any string not in the list returns null,
         * so callers need their own fallback for unknown statuses.
         */
        fun get(key: String?): EnCallStatus? {
            for (t in values()) {
                if (t.key == key)
                    return t
            }
            return null
        }
    }
}
