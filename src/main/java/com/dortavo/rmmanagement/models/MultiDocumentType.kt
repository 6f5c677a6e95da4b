/*
 * Lists document categories, each pairing a key string with a display label; the companion lookup
 * maps a key back to its entry.
 */
package com.dortavo.rmmanagement.models

enum class MultiDocumentType(val type: String, val value:String) {
    BEDROOM("Bedroom","Bedroom"),
    HALL("Hall","Hall"),
    KITCHEN("Kitchen","Kitchen"),
    FRONT_GATE("Front_Gate","Front Gate"),
    LOCALITY_AREA("Locality_Area","Locality / Area"),
    KYC_DOCUMENT("Kyc_Document","Kyc Document"),
    HOME("Home","Home"),
    OFFICE("Office","Office"),
    PASSBOOK_STATEMENT("Passbook_Statement", "Passbook / Statement"),
    INVESTMENT_PROOF("Investment_proof", "Investment proof"),
    SALARY_SLIP("Salary_Slip", "Salary slip"),
    ITR("ITR", "ITR"),
    KACHA_BILL_BOOK("Kacha_Bill_Book", "Kacha Bill / Book"),
    Others("Others", "Others"),
    FORM16("Form16", "Form 16")
    ;

    companion object{
        /**
         * Scans every entry and returns the first whose key matches exactly, case-sensitively, so
         * "bedroom" returns null rather than BEDROOM, and an unknown key also yields null.
         */
        fun get(type: String):MultiDocumentType? {
            for (keyboard in values()){
                if (keyboard.type == type)
                    return keyboard
            }
            return null
        }
    }
}
