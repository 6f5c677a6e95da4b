/*
 * Carries one site photograph's record between Android components as a Parcelable, with each text
 * field defaulting to "NA" and the update flag to false. getHashMap copies a subset of the fields
 * into a new string-keyed map.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parcel code is generated from the constructor properties, so all eighteen of them travel
 * with the object.
 */
@Parcelize
data class SitePhotograph(
    var id: String = "NA",
    var sfPropertyId: String = "NA",
    var sfPropertyCode: String = "NA",
    var propertyName: String = "NA",
    var phase:String = "NA",
    var month: String = "NA",
    var buildingName: String = "NA",
    var sitePhotographName: String = "NA",
    var userId: String = "NA",
    var ownerId: String = "NA",
    var requestee: String = "NA",
    var source: String = "NA",
    var attachmentId: String = "NA",
    var fileIdentifier: String = "NA",
    var isUpdatedOnSF: Boolean = false,
    var sfSitePhotographId: String = "NA",
    var createDatetime: String = "NA",
    var updateDatetime: String = "NA",
) : Parcelable {

    /**
     * Nine fields go in by default and withId=true adds id as a tenth; phase, month, building,
     * attachment, file, flag and date fields are always left out.
     */
    fun getHashMap(withId: Boolean = false): HashMap<String, Any>{


        return hashMapOf<String, Any>().apply {
            if (withId){
                put("id", this@SitePhotograph.id)
            }
            put("propertyName",this@SitePhotograph.propertyName)
            put("sfPropertyCode",this@SitePhotograph.sfPropertyCode)
            put("sfPropertyId",this@SitePhotograph.sfPropertyId)
            put("sitePhotographName",this@SitePhotograph.sitePhotographName)
            put("userId",this@SitePhotograph.userId)
            put("ownerId",this@SitePhotograph.ownerId)
            put("source",this@SitePhotograph.source)
            put("sfSitePhotographId",this@SitePhotograph.sfSitePhotographId)
            put("requestee",this@SitePhotograph.requestee)

        }

    }
}
