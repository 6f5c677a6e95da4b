/*
 * Represents a region with an id, name and code that can be built from a JSON object and passed
 * between Android components as a Parcelable.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class SFRegion(
    var id: String = "NA",
    var name: String = "NA",
    var code: String = "NA"
) : Parcelable {

    /**
     * Each current default is passed as the optString fallback, so an absent key leaves "NA".
     */
    constructor(json: JSONObject) : this() {
        this.id = json.optString("Id", id)
        this.name = json.optString("Name", name)
        this.code = json.optString("Region_Code__c", code)
    }

    fun asCopy() : SFRegion {
        val copy = SFRegion()
        copy.id = id
        copy.name = name
        copy.code = code
        return copy
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<SFRegion> {
        /**
         * Reads id, name and code in the same order writeToParcel writes them. Changing one order
         * without the other would swap the values.
         */
        override fun createFromParcel(parcel: Parcel): SFRegion {
            return SFRegion(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                code = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SFRegion?> {
            return arrayOfNulls(size)
        }
    }
}
