/*
 * Gives each date and time pattern one constant that carries its pattern string, and toString
 * returns that string instead of the constant's name.
 */
package com.dortavo.rmmanagement.utilities

/**
 * Date and time patterns for SimpleDateFormat; each constant's name spells its pattern.
 */
enum class DateTimeFormat(val stringValue: String) {
    yyyy("yyyy"),
    MM("MM"),
    MMM("MMM"),
    dd("dd"),
    M_yyyy("M-yyyy"),
    MMM_yyyy("MMM yyyy"),
    MMM_d_yyyy("MMM d, yyyy"),
    MMM_dd_yyyy_h_mm_a("MMM dd, yyyy h:mm a"),
    HH_mm_ss("HH:mm:ss"),
    hh_mm_a("hh:mm a"),
    hh_mm_a_d_MMM_yyyy("hh:mm a, d MMM yyyy"),
    d_MMM_hh_mm_a("d MMM, hh:mm a"),
    d_MMM_yyyy("d MMM yyyy"),
    /**
     * Differs from d_MMM_yyyy only by the comma before the year, and the double underscore keeps
     * the two names distinct.
     */
    d__MMM_yyyy("d MMM, yyyy"),
    d_MMM_yyyy_h_mm_a("d MMM yyyy, h:mm a"),
    d_MMM_yyyy_hh_mm_a("d MMM yyyy, hh:mm a"),
    d_MMM_yyyy_AT_h_mm_a("d MMM yyyy 'at' h:mm a"),
    dd_MM_yyyy("dd-MM-yyyy"),
    dd_MM_yyyy_slash("dd/MM/yyyy"),
    dd_MM_yyyy_hh_mm_a("dd-MM-yyyy hh:mm a"),
    yyyy_MM_dd("yyyy-MM-dd"),
    yyyy_MM_dd_HH_mm("yyyy-MM-dd HH:mm"),
    yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MM_dd_T_HH_mm_ss_SSSZ("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Without this override Enum.toString would give the name, so interpolating M_yyyy would
     * produce "M_yyyy" instead of the pattern "M-yyyy".
     */
    override fun toString(): String {
        return stringValue
    }
}
