/*
 * Holds a record's family and opportunity notes plus residence and office verification results,
 * each verification having a verifier, a status and details. Every string starts as "NA", so a
 * blank instance or a JSON payload without a key still shows "NA". Objects are built either empty
 * or from a JSONObject whose keys appear beside each field, and asCopy gives a separate instance
 * for editing.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class AdditionalAndVerificationInfo {
    var familyMemberDetails = "NA"//"Details_of_Family_Members_Education__c"
    var opportunityDescription = "NA"//"Opportunity_Description__c"

    var residenceVerifier = SFUser()//"VerifiersNameResi__r"
    var residenceVerificationStatus = "NA"//"Residence__c"
    var residenceVerificationDetails = "NA"//"Residence_Verification_Details__c"

    var officeVerifier = SFUser()//"VerifiersNameOffice__r"
    var officeVerificationStatus = "NA"//"Office__c"
    var officeVerificationDetails = "NA"//"Office_Verification_Details__c"

    constructor(){}

    /**
     * Each optString passes the field's current value as the fallback, so an absent key keeps "NA"
     * rather than setting an empty string.
     */
    constructor(json: JSONObject){
        familyMemberDetails = json.optString("Details_of_Family_Members_Education__c", familyMemberDetails)
        opportunityDescription = json.optString("Opportunity_Description__c", opportunityDescription)
        // The verifier is replaced only when the nested object exists; otherwise the default empty
        // SFUser stays.
        json.optJSONObject("VerifiersNameResi__r")?.let { residenceVerifier = SFUser(it) }
        residenceVerificationStatus = json.optString("Residence__c", residenceVerificationStatus)
        residenceVerificationDetails = json.optString("Residence_Verification_Details__c", residenceVerificationDetails)
        json.optJSONObject("VerifiersNameOffice__r")?.let { officeVerifier = SFUser(it) }
        officeVerificationStatus = json.optString("Office__c", officeVerificationStatus)
        officeVerificationDetails = json.optString("Office_Verification_Details__c", officeVerificationDetails)
    }
    /**
     * Strings are assigned directly, while both verifiers go through SFUser's own asCopy instead
     * of sharing the same reference.
     */
    fun asCopy(): AdditionalAndVerificationInfo {
        val newObj = AdditionalAndVerificationInfo()
        newObj.familyMemberDetails = this.familyMemberDetails
        newObj.opportunityDescription = this.opportunityDescription
        newObj.residenceVerifier = this.residenceVerifier.asCopy()
        newObj.residenceVerificationStatus = this.residenceVerificationStatus
        newObj.residenceVerificationDetails = this.residenceVerificationDetails
        newObj.officeVerifier = this.officeVerifier.asCopy()
        newObj.officeVerificationStatus = this.officeVerificationStatus
        newObj.officeVerificationDetails = this.officeVerificationDetails
        return newObj
    }
}
