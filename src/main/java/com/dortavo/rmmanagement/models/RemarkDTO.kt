/*
 * Holds one remark record as ten nullable strings, all null by default, and lets it pass between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel rebuilds them as positional constructor arguments in that same order,
 * so the two lists must stay aligned.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class RemarkDTO(
    var objectId: String? = null,
    var objectName: String? = null,
    var remark: String? = null,
    var source: String? = null,
    var sfUserId: String? = null,
    var ownerName: String? = null,
    var collectionId: String? = null,
    var loanId: String? = null,
    var collectionName: String? = null,
    var createDatetime: String? = null
) : Parcelable {

    /**
     * Any field may be null here, because readString on the reading side gives back the null that
     * was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectId)
        parcel.writeString(objectName)
        parcel.writeString(remark)
        parcel.writeString(source)
        parcel.writeString(sfUserId)
        parcel.writeString(ownerName)
        parcel.writeString(collectionId)
        parcel.writeString(loanId)
        parcel.writeString(collectionName)
        parcel.writeString(createDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemarkDTO> {
        override fun createFromParcel(parcel: Parcel): RemarkDTO {
            // Each readString fills the next constructor parameter, so adding or reordering a
            // property also means changing writeToParcel to match.
            return RemarkDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemarkDTO?> {
            return arrayOfNulls(size)
        }
    }
}
