/*
 * Holds a Contact record's personal, identity-proof and loan fields plus two addresses. An
 * instance is built empty or from a JSONObject keyed by Salesforce field API names. The derived
 * getters build on each other: aadhar chooses between the masked and stored numbers,
 * isIdentityProofPresent checks aadhar along with the other proofs, and completeName joins the
 * name parts that pass isValid. asCopy builds a new instance field by field and passes both
 * addresses through SFAddress.asCopy.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.utilities.isValid
import org.json.JSONObject

/**
 * An applicant's Contact record as the opportunity reads it; "NA" marks an absent text field and
 * 0.0 an absent loan amount.
 */
class SFContactObject() {

    var id: String = "NA"
    var salutation: String = "NA"
    var firstName: String = "NA"
    var lastName: String = "NA"
    var fullName: String = "NA"
    var gender: String = "NA"
    var dob: String = "NA"
    var email: String = "NA"
    var phone: String = "NA"
    var mobilePhone: String = "NA"
    var panCardNumber: String = "NA"
    var aadharCardNumber: String = "NA"
    var maskedAadharCardNumber: String = "NA"
    var passportNumber: String = "NA"
    var drivingLicenseNumber: String = "NA"
    var voterIdNumber: String = "NA"
    var rationNumber: String = "NA"
    var fatherOrSpouseName: String = "NA"
    var religion: String = "NA"
    var loanType: String = "NA"
    var loanAmount: Double = 0.0
    var mailingAddress: SFAddress = SFAddress()
    var otherAddress: SFAddress = SFAddress()

    /**
     * Absent keys leave the "NA" or 0.0 default in place. maskedAadharCardNumber has no key here
     * and keeps its default.
     */
    constructor(json: JSONObject) : this() {
        id = json.optString("Id", "NA")
        salutation = json.optString("Salutation", "NA")
        firstName = json.optString("FirstName", "NA")
        lastName = json.optString("LastName", "NA")
        fullName = json.optString("Name", "NA")
        gender = json.optString("Gender__c", "NA")
        dob = json.optString("Date_of_Birth__c", "NA")
        email = json.optString("Email", "NA")
        phone = json.optString("Phone", "NA")
        mobilePhone = json.optString("MobilePhone", "NA")
        panCardNumber = json.optString("ID_Proof_1_PAN_Card__c", "NA")
        aadharCardNumber = json.optString("ID_Proof_2_Aadhar_Card__c", "NA")
        passportNumber = json.optString("ID_Proof_3_Passport_Number__c", "NA")
        drivingLicenseNumber = json.optString("ID_Proof_4_Driving_License__c", "NA")
        voterIdNumber = json.optString("ID_Proof_5_Voter_ID__c", "NA")
        rationNumber = json.optString("Ration_Card_No__c", "NA")
        fatherOrSpouseName = json.optString("Father_s_Spouse_Name__c", "NA")
        religion = json.optString("Religion__c", "NA")
        loanType = json.optString("Loan_Type__c", "NA")
        loanAmount = json.optDouble("Loan_Amount__c", 0.0)
        // Each address is replaced only when its key holds a JSON object; otherwise the empty
        // SFAddress from the field initializer stays, so neither address is ever null.
        json.optJSONObject("MailingAddress")?.let { mailingAddress = SFAddress(it) }
        json.optJSONObject("OtherAddress")?.let { otherAddress = SFAddress(it) }
    }

    /**
     * The masked Aadhaar number when one is set, otherwise the stored one.
     */
    val aadhar: String
        get() = if (maskedAadharCardNumber.isValid()) maskedAadharCardNumber else aadharCardNumber

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    val completeName: String
        get() = listOf(firstName, lastName).filter { it.isValid() }.joinToString(" ")

    /**
     * True when aadhar, whichever number it chose, or any of the five other proof numbers passes
     * isValid. Once a valid masked number is set, aadharCardNumber itself is not checked.
     */
    val isIdentityProofPresent: Boolean
        get() = aadhar.isValid() || panCardNumber.isValid() || passportNumber.isValid() ||
                drivingLicenseNumber.isValid() || voterIdNumber.isValid() || rationNumber.isValid()

    /**
     * Copies every field into a new instance. Strings and the Double are immutable values, while
     * the two addresses go through SFAddress.asCopy instead of being assigned directly.
     */
    fun asCopy(): SFContactObject {
        val copy = SFContactObject()
        copy.id = id
        copy.salutation = salutation
        copy.firstName = firstName
        copy.lastName = lastName
        copy.fullName = fullName
        copy.gender = gender
        copy.dob = dob
        copy.email = email
        copy.phone = phone
        copy.mobilePhone = mobilePhone
        copy.panCardNumber = panCardNumber
        copy.aadharCardNumber = aadharCardNumber
        copy.maskedAadharCardNumber = maskedAadharCardNumber
        copy.passportNumber = passportNumber
        copy.drivingLicenseNumber = drivingLicenseNumber
        copy.voterIdNumber = voterIdNumber
        copy.rationNumber = rationNumber
        copy.fatherOrSpouseName = fatherOrSpouseName
        copy.religion = religion
        copy.loanType = loanType
        copy.loanAmount = loanAmount
        copy.mailingAddress = mailingAddress.asCopy()
        copy.otherAddress = otherAddress.asCopy()
        return copy
    }
}
