/*
 * Carries a person's details read from an onboarding document and passes them between Android
 * components as a Parcelable. Every field starts as "NA". writeToParcel emits seven strings and
 * then the address, and CREATOR reads them back in that same order into the primary constructor.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class SODocumentUserInfo(
    var name: String = "NA",
    var lastName: String = "NA",
    var pictureUrl: String = "NA",
    var dob: String = "NA",
    var doi: String = "NA",
    var fileNumber: String = "NA",
    var gender: String = "NA",
    var address: UserAddress = UserAddress()
) : Parcelable{

    /**
     * Delegates to the all-default primary constructor and then overwrites only these five fields,
     * so lastName, doi and fileNumber stay "NA".
     */
    constructor(
        name: String,
        pictureUrl: String,
        dob: String,
        gender: String,
        address: UserAddress
    ) : this() {
        this.name = name
        this.pictureUrl = pictureUrl
        this.dob = dob
        this.gender = gender
        this.address = address
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.lastName)
        dest.writeString(this.pictureUrl)
        dest.writeString(this.dob)
        dest.writeString(this.doi)
        dest.writeString(this.fileNumber)
        dest.writeString(this.gender)
        // The address is written inline with no class-name marker, so the reader must call
        // UserAddress's creator directly at this same position.
        this.address.writeToParcel(dest,flags)
    }
    companion object CREATOR : Parcelable.Creator<SODocumentUserInfo>{
        override fun createFromParcel(parcel: Parcel): SODocumentUserInfo {
            // Arguments are positional and mirror the write order, so reordering either side
            // silently swaps fields. Each !! throws if a string slot reads back as null.
            return SODocumentUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UserAddress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SODocumentUserInfo?> {
            return arrayOfNulls(size)
        }

    }
}
