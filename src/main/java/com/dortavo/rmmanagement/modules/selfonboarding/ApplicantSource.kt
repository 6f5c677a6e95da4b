/*
 * Enumerates applicant source codes and maps a raw string back to its constant.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class ApplicantSource(val value: String){
    RM_PRO("RM_PRO"),
    DIRECT_SF("DIRECT_SF");

    companion object {
        /**
         * Linear scan with an exact, case-sensitive match; any other string yields null.
         */
        fun get(type: String): ApplicantSource? {
            for (v in values()) if (v.value == type) return v
            return null
        }
    }
}
