/*
 * Models a contact record parsed from a JSON object whose keys follow Salesforce-style field
 * names, with "NA" standing for every absent text value and 0.0 for an absent loan amount. The
 * JSON constructor fills every field except middleName, while initiateObjectForList fills only the
 * subset found in list rows, where the mailing city arrives as a flat key. getCompleteName joins
 * the name parts, and asCopy builds an independent duplicate field by field.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

/**
 * The no-argument constructor yields a contact with every text field "NA", so callers compare
 * against "NA" rather than null or empty.
 */
class SFContact() {

    var id: String = "NA"
    var accountId: String = "NA"
    var salutation: String = "NA"
    var firstName: String = "NA"
    var lastName: String = "NA"
    var middleName: String = "NA"
    var fullName: String = "NA"
    var gender: String = "NA"
    var dob: String = "NA"
    var email: String = "NA"
    var phone: String = "NA"
    var mobilePhone: String = "NA"
    var panCardNumber: String = "NA"
    var aadharCardNumber: String = "NA"
    var passportNumber: String = "NA"
    var drivingLicenseNumber: String = "NA"
    var voterIdNumber: String = "NA"
    var rationNumber: String = "NA"
    var leadSource: String = "NA"
    var mailingAddress: UserAddress = UserAddress()
    var otherAddress: UserAddress = UserAddress()

    var maritalStatus = "NA"
    var loanType = "NA"
    var fathersName = "NA"
    var religion = "NA"
    var createdDate = "NA"
    var loanAmount: Double = 0.0

    /**
     * Each optString call falls back to "NA" when its key is absent, so a partial JSON object
     * still yields a fully populated contact; middleName is never read here and keeps its "NA"
     * default.
     */
    constructor(json: JSONObject) : this() {
        id = json.optString("Id", "NA")
        accountId = json.optString("AccountId", "NA")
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
        leadSource = json.optString("LeadSource", "NA")

        // mailing address
        val mailingAddJson = json.optJSONObject("MailingAddress")
        // The address is replaced only when a nested "MailingAddress" object exists; otherwise the
        // default UserAddress from the field initializer stays in place.
        mailingAddJson?.let {
            mailingAddress = UserAddress()
            mailingAddress.street = it.optString("street", "NA")
            mailingAddress.city = it.optString("city", "NA")
            mailingAddress.state = it.optString("state", "NA")
            mailingAddress.country = it.optString("country", "NA")
            mailingAddress.postalCode = it.optString("postalCode", "NA")
        }

        // other address
        val otherAddJson = json.optJSONObject("OtherAddress")
        // Same pattern as the mailing address; any missing subkey, e.g. "postalCode", becomes "NA"
        // while the other subkeys are still read.
        otherAddJson?.let {
            otherAddress = UserAddress()
            otherAddress.street = it.optString("street", "NA")
            otherAddress.city = it.optString("city", "NA")
            otherAddress.state = it.optString("state", "NA")
            otherAddress.country = it.optString("country", "NA")
            otherAddress.postalCode = it.optString("postalCode", "NA")
        }

        maritalStatus = json.optString("Marital_Status__c", "NA")
        // optDouble returns 0.0 when the key is absent or the value cannot be read as a number.
        loanAmount = json.optDouble("Loan_Amount__c", 0.0)
        loanType = json.optString("Loan_Type__c", "NA")
        fathersName = json.optString("Father_s_Spouse_Name__c", "NA")
        religion = json.optString("Religion__c", "NA")
        createdDate = json.optString("CreatedDate", "NA")
    }

    /**
     * Overwrites only seven scalar fields plus the mailing city, so calling it on a reused
     * instance leaves older values in every other field.
     */
    fun initiateObjectForList(json: JSONObject) {
        this.id = json.optString("Id", "NA")
        this.accountId = json.optString("AccountId", "NA")
        this.mobilePhone = json.optString("MobilePhone", "NA")
        this.phone = json.optString("Phone", "NA")
        this.fullName = json.optString("Name", "NA")
        this.gender = json.optString("Gender__c", "NA")
        this.createdDate = json.optString("CreatedDate", "NA")

        // List rows carry the city as the flat key "MailingCity", so a fresh UserAddress holding
        // just that city replaces the previous mailing address entirely.
        val mailingAddress = UserAddress()
        mailingAddress.city = json.optString("MailingCity", "NA")
        this.mailingAddress = mailingAddress
    }

    /**
     * Example: firstName "Asha", lastName "Rao", middleName "NA" gives "Asha Rao"; setting
     * middleName to "K" gives "Asha K Rao". Only middleName is checked for "NA", so a missing
     * first name still gives "NA Rao".
     */
    fun getCompleteName(): String {
        var name = firstName
        if (middleName != "NA") {
            name += " $middleName"
        }
        name += " $lastName"
        return name
    }

    /**
     * Plain String and Double fields are assigned directly to the new contact.
     */
    fun asCopy(): SFContact {
        val mirrorContact = SFContact()

        mirrorContact.id = this.id
        mirrorContact.accountId = this.accountId
        mirrorContact.salutation = this.salutation
        mirrorContact.firstName = this.firstName
        mirrorContact.lastName = this.lastName
        mirrorContact.middleName = this.middleName
        mirrorContact.fullName = this.fullName
        mirrorContact.gender = this.gender
        mirrorContact.dob = this.dob
        mirrorContact.email = this.email
        mirrorContact.phone = this.phone
        mirrorContact.mobilePhone = this.mobilePhone
        mirrorContact.panCardNumber = this.panCardNumber
        mirrorContact.aadharCardNumber = this.aadharCardNumber
        mirrorContact.passportNumber = this.passportNumber
        mirrorContact.drivingLicenseNumber = this.drivingLicenseNumber
        mirrorContact.voterIdNumber = this.voterIdNumber
        mirrorContact.rationNumber = this.rationNumber
        mirrorContact.leadSource = this.leadSource

        // Addresses go through UserAddress.asCopy instead of assigning the same reference held by
        // this contact.
        mirrorContact.mailingAddress = this.mailingAddress.asCopy()
        mirrorContact.otherAddress = this.otherAddress.asCopy()

        mirrorContact.maritalStatus = this.maritalStatus
        mirrorContact.loanAmount = this.loanAmount
        mirrorContact.loanType = this.loanType
        mirrorContact.fathersName = this.fathersName
        mirrorContact.religion = this.religion
        mirrorContact.createdDate = this.createdDate

        return mirrorContact

    }


}
