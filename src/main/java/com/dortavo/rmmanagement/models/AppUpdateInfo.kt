/*
 * Holds one app update record, with "NA" or false as defaults, and makes it Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR is what Android calls to rebuild it.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateInfo(
    val id: String = "NA",
    val title: String = "NA",
    val description: String = "NA",
    val androidVersionName: String = "NA",
    var isOptional: Boolean = false,
    val features: ArrayList<String>? = null,
    var isActive: Boolean = false,
    val createDatetime: String = "NA",
    val updateDatetime: String = "NA"
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! assertions hold because
     * each String field is non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(androidVersionName)
        parcel.writeInt(if (isOptional) 1 else 0)
        // A null features list is written as a marker that createStringArrayList turns back into
        // null.
        parcel.writeStringList(features)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(createDatetime)
        parcel.writeString(updateDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): AppUpdateInfo {
            return AppUpdateInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
