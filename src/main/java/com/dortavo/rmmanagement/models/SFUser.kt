/*
 * Holds a user's id, name, mobile number and email as strings that each default to "NA". An
 * instance is built from a JSON record by the secondary constructor or rebuilt from a Parcel by
 * CREATOR. asCopy returns a separate instance whose fields can be reassigned without touching the
 * source.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class SFUser(
    var id: String = "NA",
    var name: String = "NA",
    var mobileNumber: String = "NA",
    var email: String = "NA",
) : Parcelable {

    constructor(json: JSONObject): this() {
        // The fallback is the field's current default, so any key missing from the JSON leaves
        // that field at "NA".
        this.id = json.optString("Id", this.id)
        this.name = json.optString("Name", this.name)
        this.mobileNumber = json.optString("MobilePhone", this.mobileNumber)
        this.email = json.optString("Email", this.email)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.mobileNumber)
        dest.writeString(this.email)
    }

    fun asCopy(): SFUser {
        val user = SFUser()
        user.id = this.id
        user.name = this.name
        user.mobileNumber = this.mobileNumber
        user.email = this.email
        return user
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SFUser> =
            object : Parcelable.Creator<SFUser> {
                // Reads in the same order that writeToParcel writes and passes the values to the
                // primary constructor by position.
                override fun createFromParcel(parcel: Parcel): SFUser {
                    return SFUser(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }
                override fun newArray(size: Int): Array<SFUser?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
