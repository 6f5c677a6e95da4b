/*
 * Holds one user record that is built from a JSON object or rebuilt from a Parcel. A missing key
 * leaves a field at -1 or "NA". writeToParcel and Creator.createFromParcel must use the same
 * order: id as an int, then five strings.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class User (
    var id: Int = -1,
    var displayName: String = "NA",
    var sfUserId: String = "NA",
    var emailId: String = "NA",
    var profileImageUrl: String = "NA",
    var fullProfileImageUrl: String = "NA") : Parcelable {

    /**
     * Missing keys fall back to the primary constructor's defaults, so an empty JSON object gives
     * the same values as User().
     */
    constructor(data: JSONObject) : this() {
        id = data.optInt("id", -1)
        displayName = data.optString("displayName", "NA")
        sfUserId = data.optString("sfUserId", "NA")
        emailId = data.optString("emailId", "NA")
        profileImageUrl = data.optString("profileImageUrl", "NA")
        fullProfileImageUrl = data.optString("fullProfileImageUrl", "NA")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(displayName)
        dest.writeString(sfUserId)
        dest.writeString(emailId)
        dest.writeString(profileImageUrl)
        dest.writeString(fullProfileImageUrl)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads in the order that writeToParcel wrote. The !! assertions hold for such parcels
            // because every String field is non-null.
            return User(parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
