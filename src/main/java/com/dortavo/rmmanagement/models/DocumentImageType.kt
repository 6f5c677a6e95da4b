/*
 * Lists identity-document and bill image kinds, pairing a stored type code with a display label,
 * and maps a code back to its constant.
 */
package com.dortavo.rmmanagement.models

enum class DocumentImageType(val type: String, val value:String) {

    AADHAR_CARD_FRONT("Aadhar_Front",  "Aadhar Front"),
    AADHAR_CARD_BACK("Aadhar_Back",  "Aadhar Back"),
    PAN_CARD("PAN",  "Pan Card"),
    VOTER_ID_FRONT("VoterID_Front",  "Voter ID Front"),
    VOTER_ID_BACK("VoterID_Back",  "Voter ID Back"),
    PASSPORT_FRONT("Passport_Front",  "Passport Front"),
    PASSPORT_BACK("Passport_Back",  "Passport Back"),
    DRIVING_LICENSE_FRONT("Driving_License_Front",  "Driving License Front"),
    DRIVING_LICENSE_BACK("Driving_License_Back",  "Driving License Back"),
    TELEPHONE_BILL("Telephone_Bill",  "Telephone Bill"),
    ELECTRICITY_BILL("Electricity_Bill",  "Electricity Bill");

    companion object {
        /**
         * Does a linear, case-sensitive match on the code: "PAN" returns PAN_CARD, while "pan" or
         * an unknown code returns null.
         */
        fun get(type: String): DocumentImageType? {
            for (documentImageType in values()) {
                if (documentImageType.type == type) {
                    return documentImageType
                }
            }
            return null
        }
    }
}
