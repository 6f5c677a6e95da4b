/*
 * Models a branch with its region and an address, built from JSON, by a copy, or from a parcel.
 * The parcel carries the id, name and code, then the region's own fields in the same stream, so
 * the write and read orders must match.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class SFBranch(
    var id:String = "NA",
    var name:String = "NA",
    var code:String = "NA",
    var region:SFRegion = SFRegion()):Parcelable {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy.
     */
    var address:UserAddress = UserAddress()
    /**
     * Missing keys keep the defaults, and a missing Region__r keeps an empty SFRegion.
     */
    constructor(json: JSONObject):this(){
        id = json.optString("Id",id)
        name = json.optString("Name",name)
        code = json.optString("Branch_Code__c",code)
        val regionObj = json.optJSONObject("Region__r")
        if(regionObj != null){
            region = SFRegion(regionObj)
        }

    }
    /**
     * Region and address go through their own asCopy instead of sharing the references.
     */
    fun asCopy():SFBranch{
        val copy = SFBranch()
        copy.id = id
        copy.name = name
        copy.code = code
        copy.region = region.asCopy()
        copy.address = address.asCopy()
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    // The address is not written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        region.writeToParcel(parcel,flags)
    }


    companion object CREATOR : Parcelable.Creator<SFBranch> {
        /**
         * Reads the three strings in write order, then hands the same parcel to SFRegion; address
         * comes back as a new UserAddress().
         */
        override fun createFromParcel(parcel: Parcel): SFBranch {
            return SFBranch(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SFRegion.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SFBranch?> {
            return arrayOfNulls(size)
        }
    }

}
