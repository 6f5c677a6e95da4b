/*
 * Lists document and check types, each carrying a display label, a lookup key and a short label,
 * and resolves a key back to its constant.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class DocumentType(val value: String, val key: String, val shortName: String){
    PAN_CARD("PAN Card", "pan_card", "PAN"),
    AADHAR_CARD("Aadhar Card", "aadhar_card", "Aadhar"),
    DRIVER_LICENSE("Driver's license", "drivers_license", "DL"),
    VOTER_ID("Voter ID", "voter_id", "Voter ID"),
    PASSPORT("Passport", "passport", "Passport"),
    RATION_CARD("Ration card", "ration_card", "Ration card"),
    ELECTRICITY_BILL("Electricity bill", "electricity_bill", "Electricity"),
    LPG_ID("LPG ID", "lpg_id", "LPG"),
    VEHICLE_RC("Vehicle RC", "vehicle_rc", "Vehicle RC"),
    CIBIL("Pull CIBIL", "cibil", "CIBIL"),
    PERFIOS("Request Perfios", "perfios", "Bank statm."),
    GST("GST Auth", "gstin", "GSTIN"),
    EPF_PASSBOOK("EPF Passbook", "epf_passbook", "EPF"),
    ITR("ITR", "itrv", "ITR"),
    MOBILE_VERIFIED("Mobile Verified", "mobile", "Mobile Verified");

    companion object {
        /**
         * Matches on key only, exactly and case-sensitively; e.g. "itrv" gives ITR, while "ITR",
         * "itr" or any unknown key gives null.
         */
        fun get(key: String): DocumentType? {
            for (d in values()) if (d.key == key) return d

            return null
        }
    }
}
