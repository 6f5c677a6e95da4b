/*
 * Enumerates applicant roles, each with a display label and a short name.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class ApplicantType(val value: String, var shortName: String){
    PRIMARY("Primary applicant", "primaryApp"),
    CO_APPLICANT_ONE("Co-Applicant One", "coApp1"),
    CO_APPLICANT_TWO("Co-Applicant Two", "coApp2"),
    GUARANTOR("Guarantor", "guarantor");

    companion object {
        /**
         * Matches the display label only, so "Co-Applicant One" gives CO_APPLICANT_ONE while
         * "coApp1" gives null.
         */
        fun get(value: String): ApplicantType? {
            for (v in values()) if (v.value == value) return v
            return null
        }
    }
}
