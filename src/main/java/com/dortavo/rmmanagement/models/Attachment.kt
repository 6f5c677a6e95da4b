/*
 * Holds a file attachment's object identifiers, file name, content type and public URL, all
 * nullable, and makes it Parcelable for passing between Android components. The private Parcel
 * constructor and writeToParcel must use the same seven-field order, and CREATOR is the entry
 * point Android calls to rebuild it.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class Attachment(
    var objectId: String? = null,
    var objectType: String? = null,
    var fileName: String? = null,
    var contentType: String? = null,
    var attachmentType: String? = null,
    var fileIdentifier: String? = null,
    var publicUrl: String? = null
) : Parcelable {
    /**
     * No null checks are needed here: readString returns null wherever a null was written.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString()
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(objectId)
        parcel.writeString(objectType)
        parcel.writeString(fileName)
        parcel.writeString(contentType)
        parcel.writeString(attachmentType)
        parcel.writeString(fileIdentifier)
        parcel.writeString(publicUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
