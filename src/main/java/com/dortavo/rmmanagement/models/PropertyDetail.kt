/*
 * A Parcelable unit record: @Parcelize writes and reads the constructor properties, and each one
 * has a default, so PropertyDetail() gives "NA" strings, 0.0 area and value, and a default
 * UserAddress.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PropertyDetail(
    var unitType: String = "NA",
    var subType: String = "NA",
    var blockBuildingNumber: String = "NA",
    var blockBuildingName: String = "NA",
    var unitNumber: String = "NA",
    var address: UserAddress = UserAddress(),
    var name: String = "NA",
    var id: String = "NA",
    var builderName: String = "NA",
    var builderId: String = "NA",
    var area: Double = 0.0,
    var value: Double = 0.0,
): Parcelable
