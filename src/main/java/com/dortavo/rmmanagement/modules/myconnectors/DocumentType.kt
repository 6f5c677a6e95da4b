/*
 * Lists the identity documents, each with a display label, a key used to match the selection and a
 * length rule, plus lookups from key to type.
 */
package com.dortavo.rmmanagement.modules.myconnectors

enum class DocumentType constructor(val value: String, val key: String, private val maxLength: Int) {
    PAN_CARD("PAN Card", "ID_Proof_1_PAN_Card__c", 10),
    AADHAR_CARD("Aadhar Card", "ID_Proof_2_Aadhar_Card__c", 12),
    DRIVER_LICENSE("Driver's license", "ID_Proof_4_Driving_License__c", 15),
    VOTER_ID("Voter ID", "ID_Proof_5_Voter_ID__c", 10),
    RATION_CARD("Ration Card No", "Ration_Card_No__c", 12),
    PASSPORT("Passport", "ID_Proof_3_Passport_Number__c", 8);


    /**
     * Ration card numbers may have 8 to 12 characters; every other type must match its length
     * exactly, so a 9-character PAN fails.
     */
    fun isValidLength(length: Int): Boolean {
        return when (this) {
            RATION_CARD -> length in 8..12
            else -> length == maxLength
        }
    }

    companion object {
        /**
         * Scans all values by key; an unknown key gives null, and getValue then throws.
         */
        operator fun get(key: String): DocumentType? {
            for (documentType in DocumentType.values()) {
                if (documentType.key == key) {
                    return documentType
                }
            }
            return null
        }

        fun getValue(key: String): String {
            return get(key)!!.value
        }


    }

}
