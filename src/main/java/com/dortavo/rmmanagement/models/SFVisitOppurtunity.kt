/*
 * Carries an opportunity record as fifteen string fields that default to "NA". The JSON
 * constructor fills some of them from record keys. writeToParcel and CREATOR move all fifteen
 * fields across a Parcel. It is a plain class, so equality is by reference.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class SFVisitOppurtunity(
    var id: String = "NA",
    var accountId: String = "NA",
    var fullName: String = "NA",
    var gender:String = "NA",
    var stage: String = "NA",
    var primaryMobileNumber: String = "NA",
    var primaryEmailId: String = "NA",
    var contactId: String = "NA",
    var campaignId: String = "NA",
    var campaignName: String = "NA",
    var crmAccountNumber: String = "NA",
    var opportunityNumber: String = "NA",
    var loanAccountNumber: String = "NA",
    var clContractNumber: String = "NA",
    var createdDate: String = "NA"
) : Parcelable {

    /**
     * Only nine fields are read here. primaryEmailId, contactId, campaignId, campaignName,
     * crmAccountNumber and loanAccountNumber stay "NA" whatever the JSON holds. Any missing key
     * also yields "NA".
     */
    constructor(data: JSONObject): this() {
        this.id = data.optString("Id", "NA")
        this.accountId = data.optString("AccountId", "NA")
        this.fullName = data.optString("Name", "NA")
        this.gender = data.optString("Applicant_Gender_Formula__c", "NA")
        this.stage = data.optString("StageName", "NA")
        this.createdDate = data.optString("CreatedDate", "NA")
        this.opportunityNumber = data.optString("Opportunity_No__c", "NA")
        this.primaryMobileNumber = data.optString("Primary_Contact_Mobile_No__c", "NA")
        this.clContractNumber = data.optString("CL_Contract_No_LAI__c", "NA")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in primary-constructor order, and createFromParcel depends on that order.
     * Adding, removing or reordering a field means changing both together, or values land in the
     * wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.accountId)
        dest.writeString(this.fullName)
        dest.writeString(this.gender)
        dest.writeString(this.stage)
        dest.writeString(this.primaryMobileNumber)
        dest.writeString(this.primaryEmailId)
        dest.writeString(this.contactId)
        dest.writeString(this.campaignId)
        dest.writeString(this.campaignName)
        dest.writeString(this.crmAccountNumber)
        dest.writeString(this.opportunityNumber)
        dest.writeString(this.loanAccountNumber)
        dest.writeString(this.clContractNumber)
        dest.writeString(this.createdDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SFVisitOppurtunity> =
            object : Parcelable.Creator<SFVisitOppurtunity> {
                // The arguments are positional, so each readString fills the matching constructor
                // parameter. For example, the fifth string read becomes stage. The !! throws if a
                // read returns null, which these writes never produce because every field is
                // non-null.
                override fun createFromParcel(parcel: Parcel): SFVisitOppurtunity {
                    return SFVisitOppurtunity(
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
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SFVisitOppurtunity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
