/*
 * Holds one collection record parsed from a nested JSON object: opportunity, contract, amount,
 * address and applicant fields, all kept as mutable properties so the object can be parceled
 * between Android components. Every property starts at "NA" for text, 0.0 for amounts or an empty
 * UserAddress, and the JSON constructor or one of the two init methods then overwrites them. The
 * constructor and initForCollectionList read the same keys into the same fields, except for
 * opportunityEmail. initForVisit fills only the id and the applicant names and numbers. All three
 * paths require the nested "Opportunity__r" object and throw JSONException without it.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class SFCollection(
    // Collection Details
    var id: String = "NA",
    var name: String = "NA",

    //Opportunity Details
    var opportunityId: String = "NA",
    var opportunityName: String = "NA",
    var opportunityEmail: String = "NA",
    var opportunityNumber: String = "NA",
    var opportunityStage: String = "NA",
    var clContractNoLai: String = "NA",
    var topUpClContractNoLai: String = "NA",
    var mobilePhone: String = "NA",
    var clearanceStatus:String = "NA",
    var dueDate: String = "NA",
    var branchName: String = "NA",
    var monthBeginningDPDBucket: String = "NA",
    var debitAmountHousing: Double = 0.0,
    var recordType:String = "NA",

    var totalDebitAmount: Double = 0.0,             // Total_Debit_Amount__c
    var totalDebitAmountTopup: Double = 0.0,        // Total_Debit_Amount_Topup__c
    var partialClearedAmount: Double = 0.0,         // Partial_Cleared_Amount__c
    var collectedAmount: Double = 0.0,              // Collected_Amount__c


    var mailingAddress: UserAddress = UserAddress(),


    // applicant details
    var primaryApplicantName: String = "NA",
    var primaryApplicantMobileNumber: String = "NA",
    var coApplicant1Name: String = "NA",
    var coApplicant1MobileNumber: String = "NA",
    var coApplicant2Name: String = "NA",
    var coApplicant2MobileNumber: String = "NA",
    var coApplicant3Name: String = "NA",
    var coApplicant3MobileNumber: String = "NA",

    var xSellProductId: String = "NA"
) : Parcelable {

    /**
     * Calls the no-arg primary constructor so every field first holds its default, then overwrites
     * from json. "Opportunity__r", "RecordType" and "Opportunity__r.Primary_Contact__r" must be
     * objects, or getJSONObject throws JSONException and no instance is produced. Any other
     * missing key just leaves the "NA" or 0.0 fallback.
     */
    constructor(json: JSONObject) : this() {
        id = json.optString("Id", "NA")
        opportunityId = json.optString("Opportunity__c", "NA")
        opportunityName = json.getJSONObject("Opportunity__r").optString("Name", "NA")
        // The email is read from the opportunity object itself here, whereas initForCollectionList
        // reads it from the primary contact.
        opportunityEmail = json.getJSONObject("Opportunity__r").optString("Email", "NA")
        opportunityNumber = json.getJSONObject("Opportunity__r").optString("Opportunity_No__c", "NA")
        opportunityStage = json.getJSONObject("Opportunity__r").optString("StageName", "NA")
        clContractNoLai = json.optString("CL_Contract_No_LAI__c", "NA")
        topUpClContractNoLai = json.optString("Top_Up_CL_Contract_No_LAI__c", "NA")
        branchName = json.optString("Branch__c", "NA")
        mobilePhone = json.optString("Mobile_Number__c", "NA")
        monthBeginningDPDBucket = json.optString("Month_Beginning_DPD_Bucket__c", "NA")
        dueDate = json.optString("Due_Date__c", "NA")
        clearanceStatus = json.optString("Clearance_Status__c","NA")
        name = json.optString("Name", "NA")
        // optDouble falls back to 0.0 for an absent key, so a record without
        // "Total_Debit_Amount__c" reports a total of 0.0 instead of failing.
        debitAmountHousing = json.optDouble("Debit_Amount_Housing__c", 0.0)
        totalDebitAmount = json.optDouble("Total_Debit_Amount__c", 0.0)
        totalDebitAmountTopup = json.optDouble("Total_Debit_Amount_Topup__c", 0.0)
        partialClearedAmount = json.optDouble("Partial_Cleared_Amount__c", 0.0)
        collectedAmount = json.optDouble("Collected_Amount__c", 0.0)
        recordType = json.getJSONObject("RecordType").optString("Name","NA")

        // Safe parsing of MailingAddress
        val mailingAddressJson = json
            .getJSONObject("Opportunity__r")
            .getJSONObject("Primary_Contact__r")
            .optJSONObject("MailingAddress")

        // When "MailingAddress" is absent, mailingAddress keeps the empty UserAddress from the
        // primary constructor. When it is present, each missing part, such as "postalCode",
        // becomes "NA" on its own.
        if (mailingAddressJson != null) {
            mailingAddress = UserAddress().apply {
                street = mailingAddressJson.optString("street", "NA")
                city = mailingAddressJson.optString("city", "NA")
                state = mailingAddressJson.optString("state", "NA")
                country = mailingAddressJson.optString("country", "NA")
                postalCode = mailingAddressJson.optString("postalCode", "NA")
            }
        }

        val oppR = json.getJSONObject("Opportunity__r")

        // optString without a fallback returns an empty string for a missing key, so "NA" appears
        // only when the whole related object is absent. For example, a "Co_Applicant_Name1__r"
        // without "MobilePhone" gives "", while no "Co_Applicant_Name1__r" at all gives "NA".
        // "Primary_Contact__r" was already required above, so the two primary-applicant fields
        // never take the "NA" fallback on this path.
        primaryApplicantName = oppR.optJSONObject("Primary_Contact__r")?.optString("Name") ?: "NA"
        primaryApplicantMobileNumber = oppR.optJSONObject("Primary_Contact__r")?.optString("MobilePhone") ?: "NA"
        coApplicant1Name = oppR.optJSONObject("Co_Applicant_Name1__r")?.optString("Name")?: "NA"
        coApplicant1MobileNumber = oppR.optJSONObject("Co_Applicant_Name1__r")?.optString("MobilePhone") ?: "NA"
        coApplicant2Name = oppR.optJSONObject("Co_Applicant_Name_2__r")?.optString("Name") ?: "NA"
        coApplicant2MobileNumber = oppR.optJSONObject("Co_Applicant_Name_2__r")?.optString("MobilePhone") ?: "NA"
        coApplicant3Name = oppR.optJSONObject("Co_Applicant_Name_3__r")?.optString("Name") ?: "NA"
        coApplicant3MobileNumber = oppR.optJSONObject("Co_Applicant_Name_3__r")?.optString("MobilePhone") ?: "NA"

        xSellProductId = json.optString("X_Sell_Products_Collections__c", "NA")
    }

    /**
     * Updates this instance in place; every field not assigned below keeps its current value,
     * which on a fresh instance is its default. "Opportunity__r" is required and throws
     * JSONException if missing, but here "Primary_Contact__r" is optional and its absence yields
     * "NA" for the primary applicant.
     */
    fun initForVisit(data: JSONObject) {
        id = data.optString("Id", "NA")
        // The co-applicant keys read here are spelled the same as the ones read in the
        // constructor and initForCollectionList.
        val oppr = data.getJSONObject("Opportunity__r")
        primaryApplicantName = oppr.optJSONObject("Primary_Contact__r")?.optString("Name") ?: "NA"
        primaryApplicantMobileNumber = oppr.optJSONObject("Primary_Contact__r")?.optString("MobilePhone") ?: "NA"
        coApplicant1Name = oppr.optJSONObject("Co_Applicant_Name1__r")?.optString("Name") ?: "NA"
        coApplicant1MobileNumber = oppr.optJSONObject("Co_Applicant_Name1__r")?.optString("MobilePhone") ?: "NA"
        coApplicant2Name = oppr.optJSONObject("Co_Applicant_Name_2__r")?.optString("Name") ?: "NA"
        coApplicant2MobileNumber = oppr.optJSONObject("Co_Applicant_Name_2__r")?.optString("MobilePhone") ?: "NA"
        coApplicant3Name = oppr.optJSONObject("Co_Applicant_Name_3__r")?.optString("Name") ?: "NA"
        coApplicant3MobileNumber = oppr.optJSONObject("Co_Applicant_Name_3__r")?.optString("MobilePhone") ?: "NA"
    }


    /**
     * Parses the same keys as the JSON constructor but into an existing instance, so a reused
     * object can be refilled. Fields are assigned one at a time, so a missing "Opportunity__r"
     * throws on the next line after id and opportunityId have already been replaced, leaving the
     * object partly updated.
     */
    fun initForCollectionList(data: JSONObject) {
        id = data.optString("Id", "NA")
        opportunityId = data.optString("Opportunity__c", "NA")
        opportunityName = data.getJSONObject("Opportunity__r").optString("Name", "NA")
        opportunityNumber = data.getJSONObject("Opportunity__r").optString("Opportunity_No__c", "NA")
        opportunityStage = data.getJSONObject("Opportunity__r").optString("StageName", "NA")
        clContractNoLai = data.optString("CL_Contract_No_LAI__c", "NA")
        topUpClContractNoLai = data.optString("Top_Up_CL_Contract_No_LAI__c", "NA")
        branchName = data.optString("Branch__c", "NA")
        mobilePhone = data.optString("Mobile_Number__c", "NA")
        dueDate = data.optString("Due_Date__c", "NA")
        clearanceStatus = data.optString("Clearance_Status__c","NA")
        monthBeginningDPDBucket = data.optString("Month_Beginning_DPD_Bucket__c", "NA")
        name = data.optString("Name", "NA")
        debitAmountHousing = data.optDouble("Debit_Amount_Housing__c", 0.0)
        totalDebitAmount = data.optDouble("Total_Debit_Amount__c", 0.0)
        totalDebitAmountTopup = data.optDouble("Total_Debit_Amount_Topup__c", 0.0)
        partialClearedAmount = data.optDouble("Partial_Cleared_Amount__c", 0.0)
        collectedAmount = data.optDouble("Collected_Amount__c", 0.0)
        recordType = data.getJSONObject("RecordType").optString("Name","NA")

        // Safe parsing of MailingAddress
        val mailingAddressJson = data
            .getJSONObject("Opportunity__r")
            .getJSONObject("Primary_Contact__r")
            .optJSONObject("MailingAddress")

        // This branch is the only assignment to mailingAddress, so on a reused instance an absent
        // "MailingAddress" leaves the previous record's address in place.
        if (mailingAddressJson != null) {
            mailingAddress = UserAddress().apply {
                street = mailingAddressJson.optString("street", "NA")
                city = mailingAddressJson.optString("city", "NA")
                state = mailingAddressJson.optString("state", "NA")
                country = mailingAddressJson.optString("country", "NA")
                postalCode = mailingAddressJson.optString("postalCode", "NA")
            }
        }

        val oppR = data.getJSONObject("Opportunity__r")
        // The same JSON can give different opportunityEmail values depending on whether this
        // method or the constructor parsed it.
        opportunityEmail = oppR.optJSONObject("Primary_Contact__r")?.optString("Email") ?: "NA"
        primaryApplicantName = oppR.optJSONObject("Primary_Contact__r")?.optString("Name") ?: "NA"
        primaryApplicantMobileNumber = oppR.optJSONObject("Primary_Contact__r")?.optString("MobilePhone") ?: "NA"
        coApplicant1Name = oppR.optJSONObject("Co_Applicant_Name1__r")?.optString("Name") ?: "NA"
        coApplicant1MobileNumber = oppR.optJSONObject("Co_Applicant_Name1__r")?.optString("MobilePhone") ?: "NA"
        coApplicant2Name = oppR.optJSONObject("Co_Applicant_Name_2__r")?.optString("Name") ?: "NA"
        coApplicant2MobileNumber = oppR.optJSONObject("Co_Applicant_Name_2__r")?.optString("MobilePhone") ?: "NA"
        coApplicant3Name = oppR.optJSONObject("Co_Applicant_Name_3__r")?.optString("Name") ?: "NA"
        coApplicant3MobileNumber = oppR.optJSONObject("Co_Applicant_Name_3__r")?.optString("MobilePhone") ?: "NA"

        xSellProductId = data.optString("X_Sell_Products_Collections__c", "NA")
    }

    /**
     * Lists every property in declaration order, with text values quoted and amounts unquoted, and
     * prints mailingAddress through UserAddress's own toString.
     */
    override fun toString(): String {
        return "SFCollection(id='$id', name='$name', opportunityId='$opportunityId', opportunityName='$opportunityName', opportunityEmail='$opportunityEmail', opportunityNumber='$opportunityNumber', opportunityStage='$opportunityStage', clContractNoLai='$clContractNoLai', topUpClContractNoLai='$topUpClContractNoLai', mobilePhone='$mobilePhone', clearanceStatus='$clearanceStatus', dueDate='$dueDate', branchName='$branchName', monthBeginningDPDBucket='$monthBeginningDPDBucket', debitAmountHousing=$debitAmountHousing, recordType='$recordType', totalDebitAmount=$totalDebitAmount, totalDebitAmountTopup=$totalDebitAmountTopup, partialClearedAmount=$partialClearedAmount, collectedAmount=$collectedAmount, mailingAddress=$mailingAddress, primaryApplicantName='$primaryApplicantName', primaryApplicantMobileNumber='$primaryApplicantMobileNumber', coApplicant1Name='$coApplicant1Name', coApplicant1MobileNumber='$coApplicant1MobileNumber', coApplicant2Name='$coApplicant2Name', coApplicant2MobileNumber='$coApplicant2MobileNumber', coApplicant3Name='$coApplicant3Name', coApplicant3MobileNumber='$coApplicant3MobileNumber', xSellProductId='$xSellProductId')"
    }
}
