/*
 * Describes one document entry: its id, type, name, set and verified flags, nested user info and a
 * data string. It can be built empty, from a name, or from a DocumentType. It crosses a Parcel
 * with the user info written inline between the flags and the data.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType

class SODocument(
    var id: String = "NA",
    var type: String = "NA",
    var name: String = "NA",
    var isSet: Boolean = false,
    var isVerified: Boolean = false,
    var userInfo: SODocumentUserInfo = SODocumentUserInfo(),
    var data: String = "NA"
) : Parcelable {

    constructor(name: String) : this() {
        this.name = name
    }

    constructor(documentType: DocumentType): this() {
        // Copies the type's value into name and its key into type.
        this.name = documentType.value
        this.type = documentType.key
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this.name)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (this.isSet) 1 else 0)
        dest.writeInt(if (this.isVerified) 1 else 0)
        // The nested info shares this Parcel, so its reader must consume exactly what it wrote for
        // data to be read from the right place.
        this.userInfo.writeToParcel(dest, flags)
        dest.writeString(this.data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SODocument> =
            object : Parcelable.Creator<SODocument> {
                override fun createFromParcel(parcel: Parcel): SODocument {
                    // Kotlin evaluates named arguments in the order they are written, so this list
                    // must follow the write order.
                    return SODocument(
                        id = parcel.readString()!!,
                        type = parcel.readString()!!,
                        name = parcel.readString()!!,
                        isSet = parcel.readInt() != 0,
                        isVerified = parcel.readInt() != 0,
                        userInfo = SODocumentUserInfo.CREATOR.createFromParcel(parcel),
                        data = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SODocument?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
