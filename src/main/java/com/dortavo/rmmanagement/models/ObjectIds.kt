/*
 * Bundles a set of related record identifiers, each defaulting to "NA", and makes them Parcelable
 * so they can pass between Android components. writeToParcel writes the eight strings in a fixed
 * order and createFromParcel reads them back positionally in that same order, so adding or
 * reordering a field means changing both methods together.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class ObjectIds(
    var leadId: String = "NA",
    var accountId: String = "NA",
    var contactId: String = "NA",
    var opportunityId: String = "NA",
    var propertyId: String = "NA",
    var connectorId: String = "NA",
    var campaignId: String = "NA",
    var branchId:String = "NA"
) : Parcelable {
    /**
     * Returns 0 because only plain strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leadId)
        dest.writeString(accountId)
        dest.writeString(contactId)
        dest.writeString(opportunityId)
        dest.writeString(propertyId)
        dest.writeString(connectorId)
        dest.writeString(campaignId)
        dest.writeString(branchId)
    }

    companion object CREATOR : Parcelable.Creator<ObjectIds> {
        override fun createFromParcel(parcel: Parcel): ObjectIds {
            // Constructor arguments follow the write order: lead, account, contact, opportunity,
            // property, connector, campaign, branch. The !! throws if a read string is null, which
            // the non-null properties never write.
            return ObjectIds(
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

        override fun newArray(size: Int): Array<ObjectIds?> {
            return arrayOfNulls(size)
        }
    }
}
