/*
 * Holds one identity document's type, display name, status flags, holder details and image URLs,
 * with "NA" for any value not yet known. An instance is built from a JSON object, from a
 * DocumentType, or rebuilt from a Parcel. The nested AppDocumentUserInfo is written into the same
 * Parcel between the flags and the URLs.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import org.json.JSONObject

data class AppDocument(
    var id:String = "NA",
    var type:String = "NA",
    var name:String = "NA",
    var isSet:Boolean = false,
    var isVerified:Boolean = false,
    var userInfo:AppDocumentUserInfo = AppDocumentUserInfo(),
    var documentFrontUrl:String = "NA",
    var documentBackUrl:String = "NA",
    var data:String = "NA",
    var maskedFrontImageUrl:String = "NA",
    var maskedBackImageUrl:String = "NA"
):Parcelable{

    /**
     * Only id, type and name are read here, and name comes from the "customerName" key; any
     * missing key keeps the "NA" default.
     */
    constructor(json: JSONObject):this(){

        id = json.optString("id", this.id)
        type = json.optString("type", this.type)
        name = json.optString("customerName", this.name)
    }

    constructor(dType:DocumentType):this(){
        type = dType.key
        name = dType.value
    }

    /**
     * The write order must match the argument order in createFromParcel exactly, because a field
     * added on only one side shifts every later value; booleans travel as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeInt(if (isSet) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        userInfo.writeToParcel(parcel, flags)
        parcel.writeString(documentFrontUrl)
        parcel.writeString(documentBackUrl)

        parcel.writeString(data)
        parcel.writeString(maskedFrontImageUrl)
        parcel.writeString(maskedBackImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDocument> {
        override fun createFromParcel(parcel: Parcel): AppDocument {
            // Each readString()!! throws on a null entry, but writeToParcel never writes one
            // because every field is a non-null String.
            return AppDocument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                AppDocumentUserInfo.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppDocument?> {
            return arrayOfNulls(size)
        }
    }

}
