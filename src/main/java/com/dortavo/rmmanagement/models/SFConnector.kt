/*
 * Holds one connector record parsed from a JSON object and passes it between Android components as
 * a Parcelable. The JSON constructor starts from the all-"NA" defaults and overwrites each field
 * from its matching key, so any absent key leaves "NA". initForBasicInfo refreshes only id and
 * name. writeToParcel and CREATOR must stay in lockstep: fourteen strings, then the mailing
 * address, the permanent address and ownerName, so adding or reordering a field means changing
 * both at the same position.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class SFConnector(
    var id: String = "NA",
    var accountId: String = "NA",
    var name: String = "NA",
    var mobileNumber: String = "NA",
    var gender: String = "NA",
    var dob: String = "NA",
    var emailId: String = "NA",
    var code: String = "NA",
    var stage: String = "NA",
    var branchId: String = "NA",
    var branchName: String = "NA",
    var panCardNumber: String = "NA",
    var aadharCardNumber: String = "NA",
    var createdDateTime: String = "NA",
    var mailingAddress: SFAddress = SFAddress(),
    var permanentAddress: SFAddress = SFAddress(),
    var ownerName: String = "NA"
) : Parcelable {

    /**
     * Delegating to this() first creates new SFAddress objects for both addresses, which the lines
     * below fill in place. accountId has no matching key here, so it keeps "NA".
     */
    constructor(json: JSONObject): this() {
        id = json.optString("Id", "NA")
        name = json.optString("Name", "NA")
        mobileNumber = json.optString("Mobile_Number__c", "NA")
        emailId = json.optString("Connector_User_Name__c", "NA")
        gender = json.optString("Gender__c", "NA")
        dob = json.optString("Date_of_Birth__c", "NA")
        code = json.optString("Connector_Code_Auto__c", "NA")
        stage = json.optString("Stage__c", "NA")
        branchId = json.optString("Branch__c", "NA")
        // The branch name comes from the nested Branch__r object. If that object is missing,
        // optJSONObject gives null and the Elvis operator falls back to "NA".
        branchName = json.optJSONObject("Branch__r")?.optString("Name", "NA") ?: "NA"
        panCardNumber = json.optString("Pan_Card_Number__c", "NA")
        aadharCardNumber = json.optString("Aadhaar_Card_Number__c", "NA")
        mailingAddress.country = json.optString("Mailing_Country__c", "NA")
        mailingAddress.street = json.optString("Mailing_Street__c", "NA")
        mailingAddress.city = json.optString("Mailing_City__c", "NA")
        mailingAddress.postalCode = json.optString("Mailing_Zip_Postal_Code__c", "NA")
        mailingAddress.state = json.optString("Mailing_State_Province__c", "NA")
        permanentAddress.country = json.optString("Permanent_Country__c", "NA")
        permanentAddress.street = json.optString("Permanent_Street__c", "NA")
        permanentAddress.city = json.optString("Permanent_City__c", "NA")
        permanentAddress.postalCode = json.optString("Permanent_Zip_Postal_Code__c", "NA")
        permanentAddress.state = json.optString("Permanent_State_Province__c", "NA")
        createdDateTime = json.optString("CreatedDate", "NA")
        // Uses the same nested lookup as the branch, reading Name from the Owner object.
        ownerName = json.optJSONObject("Owner")?.optString("Name", "NA") ?: "NA"
    }

    /**
     * Overwrites only id and name, and every other field keeps its current value. On a fresh
     * instance this gives a record with "NA" everywhere else.
     */
    fun initForBasicInfo(json: JSONObject) {
        id = json.optString("Id", "NA")
        name = json.optString("Name", "NA")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeString(name)
        parcel.writeString(mobileNumber)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(emailId)
        parcel.writeString(code)
        parcel.writeString(stage)
        parcel.writeString(branchId)
        parcel.writeString(branchName)
        parcel.writeString(panCardNumber)
        parcel.writeString(aadharCardNumber)
        parcel.writeString(createdDateTime)
        // Each address writes its own fields inline, and SFAddress.CREATOR reads them back at the
        // same point in the stream.
        mailingAddress.writeToParcel(parcel, flags)
        permanentAddress.writeToParcel(parcel, flags)
        parcel.writeString(ownerName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFConnector> {
        override fun createFromParcel(parcel: Parcel): SFConnector {
            // The arguments follow the constructor's parameter order, which matches the write
            // order above. The !! holds because every field is a non-null String, so writeToParcel
            // never writes null. A reordered write would misalign every later read.
            return SFConnector(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SFAddress.CREATOR.createFromParcel(parcel),
                SFAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        /**
         * Lets the framework build typed arrays when unparcelling lists, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<SFConnector?> {
            return arrayOfNulls(size)
        }
    }
}
