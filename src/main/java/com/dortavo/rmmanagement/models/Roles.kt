/*
 * Carries a role's numeric id with its name and description, whose text defaults to "NA", and
 * parcels them as an int followed by two strings.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class Roles(
    var id: Int = 0,
    var name: String = "NA",
    var description: String = "NA"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Roles> {
        override fun createFromParcel(parcel: Parcel): Roles {
            // Reads in write order; the !! holds because both strings are non-null properties when
            // written.
            return Roles(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Roles?> {
            return arrayOfNulls(size)
        }
    }
}
