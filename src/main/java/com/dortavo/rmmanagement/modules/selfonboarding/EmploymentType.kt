/*
 * Enumerates employment types with display labels and finds a type by its label.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class EmploymentType(val value: String){
    SALARIED("Salaried"),
    PENSIONER("Pensioner"),
    SELF_EMPLOYED("Self Employed"),
    HOUSE_WIFE("Housewife"),
    NOT_EMPLOYED("Not Employed");

    companion object {
        /**
         * Returns null unless the label matches exactly, e.g. "Housewife" works but "House Wife"
         * does not.
         */
        fun get(value: String): EmploymentType? {
            for (v in values()) if (v.value == value) return v
            return null
        }
    }
}
