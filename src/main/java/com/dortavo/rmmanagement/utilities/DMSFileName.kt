/*
 * Links each document key string to a category and subcategory pair. get returns the entry whose
 * key equals the given string exactly, or null.
 */
package com.dortavo.rmmanagement.utilities

enum class DMSFileName(val key: String, val category: String, val subCategory: String) {
    AADHAAR("aadhar_card", "KYC Documents", "Aadhaar Card"),
    PAN_CARD("pan_card", "KYC Documents", "PAN Card"),
    DRIVER_LICENSE("drivers_license", "KYC Documents", "DL"),
    VOTER_ID("voter_id", "KYC Documents", "Voter Id"),
    PASSPORT("passport", "KYC Documents", "Passport"),
    VEHICLE_RC("vehicle_rc", "Verification", "Vehicle RC"),
    GST("gstin", "Business Ownership", "GSTN Registration"),
    EPF_PASSBOOK("epf_passbook", "Income Documents", "EPF"),
    /**
     * ITR and ITRV share both category and subcategory, so those labels alone cannot tell the two
     * apart.
     */
    ITR("ITR", "Income Documents", "ITR"),
    ITRV("itrv", "Income Documents", "ITR"),
    /**
     * Keys mix cases, and matching is case-sensitive: "passbook_statement" finds nothing.
     */
    PASSBOOK_STATEMENT("Passbook_Statement", "Income Documents", "Bank Statement"),
    SALARY_SLIP("Salary_Slip", "Income Documents", "Salary Certificate/Slip"),
    FORM16("Form16", "Income Documents", "Form-16"),
    OTHER("Others", "Others", "Others");

    companion object {
        fun get(value: String): DMSFileName? {
            // Scans entries in declaration order and returns the first match. An unknown key gives
            // null, not OTHER.
            return values().firstOrNull { it.key == value }
        }
    }
}
