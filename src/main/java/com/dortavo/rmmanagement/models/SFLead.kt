/*
 * Holds one lead record as flat strings, filled from a JSON object by the JSONObject constructor,
 * partly refreshed by initForLeadList, or set field by field through the defaulted constructor.
 * Every field starts as "NA" and keeps that value when the JSON lacks the key. copy,
 * writeToParcel, createFromParcel and the defaulted constructor each list all twenty-two fields,
 * so a new field must be added to all four, with the parcel write and read kept in the same order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import com.dortavo.rmmanagement.utilities.validString

import org.json.JSONObject

class SFLead : Parcelable {
    var id: String = "NA"
    var name: String = "NA"
    var solutation: String = "NA"
    var firstName: String = "NA"
    var middleName: String = "NA"
    var lastName: String = "NA"
    var mobileNumber: String = "NA"
    var emailId: String = "NA"
    var source: String = "NA"
    var createdDate: String = "NA"
    var connectorName: String = "NA"
    var connectorId: String = "NA"
    var followUpDate: String = "NA"
    var status: String = "NA"
    /**
     * Neither the JSON constructor nor initForLeadList sets campaignId, campaignName or
     * campaignMemberId; they change only through the defaulted constructor, a parcel, or direct
     * assignment.
     */
    var campaignId: String = "NA"
    var campaignName: String = "NA"
    var branchId: String = "NA"
    var branchName: String = "NA"
    var campaignMemberId: String = "NA"
    var subStatus: String = "NA"
    var remarkText: String = "NA"
    /**
     * Parceled as an int: 1 for true, 0 for false.
     */
    var isConverted = false

    /**
     * Starts from firstName, adds a space and middleName only when middleName.validString() is not
     * "NA", then always adds a space and lastName whatever its value. For example, "A", "B", "C"
     * gives "A B C", and when the middle name check yields "NA", "A" and "C" give "A C".
     */
    val fullName: String
        get() {
            var name = firstName
            if (middleName.validString() != "NA") {
                name += " $middleName"
            }
            name += " $lastName"
            return name
        }

    /**
     * Reads each field by its JSON key with "NA" as the fallback, so a missing key leaves the
     * default. The connector fields come from the nested Connector__r object and stay "NA" when
     * that object is absent.
     */
    constructor(data: JSONObject) {
        id = data.optString("Id", "NA")
        name = data.optString("Name", "NA")
        solutation = data.optString("Salutation", "NA")
        firstName = data.optString("FirstName", "NA")
        middleName = data.optString("Middle_Name__c", "NA")
        lastName = data.optString("LastName", "NA")
        data.optJSONObject("Connector__r")?.let {
            connectorId = it.optString("Id", "NA")
            connectorName = it.optString("Name", "NA")
        }
        mobileNumber = data.optString("MobilePhone", "NA")
        emailId = data.optString("Email", "NA")
        source = data.optString("LeadSource", "NA")
        createdDate = data.optString("CreatedDate", "NA")
        followUpDate = data.optString("Follow_Up_Date__c", "NA")
        status = data.optString("Status", "NA")
        branchId = data.optString("Branch_lookup__c", "NA")
        if (branchId.validString() != "NA") {
            // Reached only when Branch_lookup__c holds a usable id. The name stays "NA" if
            // Branch_lookup__r is absent.
            branchName = data.optJSONObject("Branch_lookup__r")?.optString("Name", "NA") ?: "NA"
        }
        subStatus = data.optString("Status_of_Leads__c", "NA")
        remarkText = data.optString("Remark__c", "NA")
        // A missing IsConverted key yields false.
        isConverted = data.optBoolean("IsConverted", false)
    }

    /**
     * Overwrites only id, name, status, createdDate and followUpDate. Every other field keeps what
     * it held before the call, which is "NA" on an instance made with SFLead().
     */
    fun initForLeadList(data: JSONObject) {
        id = data.optString("Id", "NA")
        name = data.optString("Name", "NA")
        status = data.optString("Status", "NA")
        createdDate = data.optString("CreatedDate", "NA")
        followUpDate = data.optString("Follow_Up_Date__c", "NA")
    }

    /**
     * Builds a separate SFLead through the all-defaults constructor and assigns every field, so
     * later assignments on either instance do not change the other.
     */
    fun copy(): SFLead {
        val lead = SFLead()
        lead.id = id
        lead.name = name
        lead.solutation = solutation
        lead.firstName = firstName
        lead.middleName = middleName
        lead.lastName = lastName
        lead.mobileNumber = mobileNumber
        lead.emailId = emailId
        lead.source = source
        lead.createdDate = createdDate
        lead.connectorName = connectorName
        lead.connectorId = connectorId
        lead.followUpDate = followUpDate
        lead.status = status
        lead.campaignId = campaignId
        lead.campaignName = campaignName
        lead.branchId = branchId
        lead.branchName = branchName
        lead.campaignMemberId = campaignMemberId
        lead.subStatus = subStatus
        lead.remarkText = remarkText
        lead.isConverted = isConverted
        return lead
    }

    /**
     * Nothing special such as a file descriptor is written, so this returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the twenty-one strings in declaration order, then isConverted as an int.
     * createFromParcel reads in exactly this order, so reordering either side shifts values into
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(solutation)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(mobileNumber)
        parcel.writeString(emailId)
        parcel.writeString(source)
        parcel.writeString(createdDate)
        parcel.writeString(connectorName)
        parcel.writeString(connectorId)
        parcel.writeString(followUpDate)
        parcel.writeString(status)
        parcel.writeString(campaignId)
        parcel.writeString(campaignName)
        parcel.writeString(branchId)
        parcel.writeString(branchName)
        parcel.writeString(campaignMemberId)
        parcel.writeString(subStatus)
        parcel.writeString(remarkText)
        parcel.writeInt(if (isConverted) 1 else 0)
    }

    /**
     * Every parameter defaults to "NA" or false. This gives the no-argument SFLead() that copy
     * uses and lets createFromParcel pass all values by position.
     */
    constructor(
        id: String = "NA", name: String = "NA", solutation: String = "NA", firstName: String = "NA",
        middleName: String = "NA",
        lastName: String = "NA",
        mobileNumber: String = "NA",
        emailId: String = "NA",
        source: String = "NA",
        createdDate: String = "NA",
        connectorName: String = "NA",
        connectorId: String = "NA",
        followUpDate: String = "NA",
        status: String = "NA",
        campaignId: String = "NA",
        campaignName: String = "NA",
        branchId: String = "NA",
        branchName: String = "NA",
        campaignMemberId: String = "NA",
        subStatus: String = "NA",
        remarkText: String = "NA",
        isConverted: Boolean = false
    ) {
        this.id = id
        this.name = name
        this.solutation = solutation
        this.firstName = firstName
        this.middleName = middleName
        this.lastName = lastName
        this.mobileNumber = mobileNumber
        this.emailId = emailId
        this.source = source
        this.createdDate = createdDate
        this.connectorName = connectorName
        this.connectorId = connectorId
        this.followUpDate = followUpDate
        this.status = status
        this.campaignId = campaignId
        this.campaignName = campaignName
        this.branchId = branchId
        this.branchName = branchName
        this.campaignMemberId = campaignMemberId
        this.subStatus = subStatus
        this.remarkText = remarkText
        this.isConverted = isConverted
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling SFLead.
     */
    companion object CREATOR : Parcelable.Creator<SFLead> {
        override fun createFromParcel(parcel: Parcel): SFLead {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position. writeToParcel writes only the non-null String fields.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val solutation = parcel.readString()!!
            val firstName = parcel.readString()!!
            val middleName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val mobileNumber = parcel.readString()!!
            val emailId = parcel.readString()!!
            val source = parcel.readString()!!
            val createdDate = parcel.readString()!!
            val connectorName = parcel.readString()!!
            val connectorId = parcel.readString()!!
            val followUpDate = parcel.readString()!!
            val status = parcel.readString()!!
            val campaignId = parcel.readString()!!
            val campaignName = parcel.readString()!!
            val branchId = parcel.readString()!!
            val branchName = parcel.readString()!!
            val campaignMemberId = parcel.readString()!!
            val subStatus = parcel.readString()!!
            val remarkText = parcel.readString()!!
            // Any nonzero int becomes true in the constructor call below.
            val isConverted = parcel.readInt()
            return SFLead(id, name, solutation, firstName, middleName, lastName, mobileNumber, emailId, source,
                createdDate,
                connectorName,
                connectorId, followUpDate, status, campaignId, campaignName, branchId, branchName,
                campaignMemberId, subStatus, remarkText, isConverted != 0)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SFLead?> {
            return arrayOfNulls(size)
        }
    }
}
