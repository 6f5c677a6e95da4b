/*
 * Bundles five lists of MetaDataDTO records (users, branches, clusters, regions, zones) with a
 * list of UserMapMaster entries, so the whole set can be passed through a Parcel. A custom
 * Parceler writes the six lists in one fixed order, and the secondary constructor reads them back
 * in that same order. The fill flag is left out of the parcel.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaData(
    var userMapMaster: ArrayList<UserMapMaster>? = arrayListOf(),
    var users : ArrayList<MetaDataDTO>? = arrayListOf(),
    var branches: ArrayList<MetaDataDTO>? = arrayListOf(),
    var clusters : ArrayList<MetaDataDTO>? = arrayListOf(),
    var regions : ArrayList<MetaDataDTO>? = arrayListOf(),
    var zones : ArrayList<MetaDataDTO>? = arrayListOf(),
    var isMetaDataFilled : Boolean = false
): Parcelable{

    // isMetaDataFilled is not parcelled, so it falls back to false here
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(UserMapMaster::class.java.classLoader) as ArrayList<UserMapMaster>?,
        parcel.readArrayList(MetaDataDTO::class.java.classLoader) as ArrayList<MetaDataDTO>?,
        parcel.readArrayList(MetaDataDTO::class.java.classLoader) as ArrayList<MetaDataDTO>?,
        parcel.readArrayList(MetaDataDTO::class.java.classLoader) as ArrayList<MetaDataDTO>?,
        parcel.readArrayList(MetaDataDTO::class.java.classLoader) as ArrayList<MetaDataDTO>?,
        parcel.readArrayList(MetaDataDTO::class.java.classLoader) as ArrayList<MetaDataDTO>?
    )

    companion object : Parceler<MetaData> {
        // Each list must be non-null here, or !! throws a NullPointerException. The six writes
        // match the constructor's six reads one to one.
        override fun MetaData.write(parcel: Parcel, flags: Int) {
            parcel.writeList(this.userMapMaster!!)
            parcel.writeList(this.users!!)
            parcel.writeList(this.branches!!)
            parcel.writeList(this.clusters!!)
            parcel.writeList(this.regions!!)
            parcel.writeList(this.zones!!)
        }

        // Delegates to the Parcel constructor, which rebuilds the lists in write order.
        override fun create(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }


    }
}
