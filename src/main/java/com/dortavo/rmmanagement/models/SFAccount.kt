/*
 * Maps an account's Id and Name from a JSON object into two non-null strings and parcels them in
 * that order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class SFAccount(
    var id: String = "NA",
    var name: String = "NA"
) : Parcelable {
    /**
     * optString falls back to the current value, so a missing key keeps the "NA" default; for
     * example {"Id":"001"} gives id "001" and name "NA".
     */
    constructor(json: JSONObject) : this() {
        this.id = json.optString("Id", this.id)
        this.name = json.optString("Name", this.name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFAccount> {
        override fun createFromParcel(parcel: Parcel): SFAccount {
            return SFAccount(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SFAccount?> {
            return arrayOfNulls(size)
        }
    }
}
