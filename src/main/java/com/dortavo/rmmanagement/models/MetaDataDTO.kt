/*
 * Describes one record type that serves for users, branches, clusters, regions and zones alike.
 * Each string field defaults to "NA" and isSelected defaults to false.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code covers all twelve constructor properties, isSelected included.
 */
@Parcelize
data class MetaDataDTO(
    var id : String = "NA",
    var name : String = "NA",
    var sfUserId : String = "NA",
    var sfBmId : String? = "NA",
    var sfBranchId : String? = "NA",
    var sfClusterId : String? = "NA",
    var sfClusterMangerId : String? = "NA",
    var sfRegionId: String? = "NA",
    var sfRegionalMangerId: String? = "NA",
    var zoneId : String? = "NA",
    var sfZonalManagerId : String? = "NA",
    var isSelected : Boolean = false,
    ) : Parcelable
