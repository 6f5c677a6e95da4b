/*
 * Links a userId to bmId, branchId, clumId, clusterId, rgmId and regionId, and passes this record
 * through a Parcel. As a data class, it derives equals, hashCode, copy and toString from all eight
 * constructor properties. The Parcel layout is one int followed by seven strings, and
 * writeToParcel and createFromParcel must keep that exact order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class UserMapMaster  (var id: Int = 0,
                           var userId: String = "NA",
                           var bmId: String = "NA",
                           var branchId: String = "NA",
                           var clumId: String = "NA",
                           var clusterId: String = "NA",
                           var rgmId: String = "NA",
                           var regionId: String = "NA") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(userId)
        dest.writeString(bmId)
        dest.writeString(branchId)
        dest.writeString(clumId)
        dest.writeString(clusterId)
        dest.writeString(rgmId)
        dest.writeString(regionId)
    }

    class Creator : Parcelable.Creator<UserMapMaster> {
        override fun createFromParcel(parcel: Parcel): UserMapMaster {
            // Reads fields in the order that writeToParcel wrote them. The !! assertions hold for
            // such parcels because every String property is non-null.
            return UserMapMaster(parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserMapMaster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMapMaster> = Creator()
    }
}
