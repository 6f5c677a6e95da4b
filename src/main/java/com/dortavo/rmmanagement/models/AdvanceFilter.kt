/*
 * Carries search filter settings (date range, status, object types, selected ids and a user id)
 * between Android components as a Parcelable. The companion Parceler writes the fields in a fixed
 * order, and create rebuilds them through the Parcel constructor, which reads them back in that
 * same order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvanceFilter(
    var startDatetime: String = "NA",
    var endDatetime: String = "NA",
    var status: String = "NA",
    var objectType: ArrayList<String> = arrayListOf(),
    var idsType: String? = null,
    var selectedIds: ArrayList<String>? = arrayListOf(),
    var sfUserId: String? = "NA"
): Parcelable {

    // Missing strings read back as "NA"
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        arrayListOf<String>().apply { parcel.readList(this, String::class.java.classLoader) },
        parcel.readString() ?: "NA",
        arrayListOf<String>().apply { parcel.readList(this, String::class.java.classLoader) },
        parcel.readString() ?: "NA"
    )

    /**
     * Parcelize uses this Parceler in place of generated code, so any new field must be added to
     * both write and the Parcel constructor.
     */
    companion object : Parceler<AdvanceFilter> {

        // This order must match the constructor's reads exactly; a null idsType or sfUserId
        // written here is read back as "NA", not null.
        override fun AdvanceFilter.write(parcel: Parcel, flags: Int) {
            parcel.writeString(startDatetime)
            parcel.writeString(endDatetime)
            parcel.writeString(status)
            parcel.writeList(objectType)
            parcel.writeString(idsType)
            parcel.writeList(selectedIds)
            parcel.writeString(sfUserId)
        }

        override fun create(parcel: Parcel): AdvanceFilter {
            return AdvanceFilter(parcel)
        }
    }
}
