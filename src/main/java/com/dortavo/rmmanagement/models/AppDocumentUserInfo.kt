/*
 * Holds the document holder's personal details and address as strings that default to "NA". It is
 * carried inside AppDocument's Parcel, so its fields are written and read in place rather than as
 * a separate tagged object.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class AppDocumentUserInfo(
    var name:String = "NA",
    var lastName:String = "NA",
    var pictureUrl:String = "NA",
    var dob:String = "NA",
    var doi:String = "NA",
    var fileNumber:String = "NA",
    var gender:String = "NA",
    var address: SFAddress = SFAddress()
):Parcelable{

    constructor(json:JSONObject):this(){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(pictureUrl)
        parcel.writeString(dob)
        parcel.writeString(doi)
        parcel.writeString(fileNumber)
        parcel.writeString(gender)
        // The address is written last and read last by SFAddress.CREATOR, so its own Parcel layout
        // follows straight after gender.
        address.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDocumentUserInfo> {
        override fun createFromParcel(parcel: Parcel): AppDocumentUserInfo {
            // The argument order mirrors writeToParcel: seven strings in declared order, then the
            // address; a mismatch would silently swap fields.
            return AppDocumentUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SFAddress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppDocumentUserInfo?> {
            return arrayOfNulls(size)
        }
    }


}
