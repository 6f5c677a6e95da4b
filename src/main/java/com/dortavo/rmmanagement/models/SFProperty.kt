/*
 * Describes a property with text fields defaulting to "NA" and a land area defaulting to 0.0,
 * built from named arguments, a JSON object or a Parcel. The JSON constructor fills every field
 * except dateTime, which stays "NA" unless set later. writeToParcel and CREATOR.createFromParcel
 * must handle the ten fields in the same order, because the parcel is read back positionally into
 * the primary constructor.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class SFProperty(
    var id: String = "NA",
    var name: String = "NA",
    var stage: String = "NA",
    var code: String = "NA",
    var ruralOrUrban: String = "NA",
    var projectAddress: String = "NA",
    var landArea: Double = 0.0,
    var constructionType: String = "NA",
    var productType: String = "NA",
    var dateTime: String = "NA",
): Parcelable {

    constructor(
        json: JSONObject,
    ): this() {
        id = json.optString("Id", id)
        name = json.optString("Name", name)
        code = json.optString("Property_code__c", code)
        stage = json.optString("Project_Approval_Stage__c", stage)
        ruralOrUrban = json.optString("Rural_or_Urban__c", ruralOrUrban)
        projectAddress = json.optString("Project_Address__c", projectAddress)
        // A missing or non-numeric Land_area__c leaves landArea at 0.0.
        landArea = json.optDouble("Land_area__c", landArea)
        constructionType = json.optString("Construction_Type__c", constructionType)
        productType = json.optString("Product_Type__c", productType)
    }

    /**
     * The copy carries only id, name, stage, code and ruralOrUrban; address, land area,
     * construction type, product type and dateTime come back at their defaults.
     */
    fun asCopy(): SFProperty {
        val copy = SFProperty()
        copy.id = this.id
        copy.name = this.name
        copy.stage = this.stage
        copy.code = this.code
        copy.ruralOrUrban = this.ruralOrUrban
        return copy
    }

    /**
     * Field order here is what createFromParcel reads, so a new field has to go at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(stage)
        parcel.writeString(code)
        parcel.writeString(ruralOrUrban)
        parcel.writeString(projectAddress)
        parcel.writeDouble(landArea)
        parcel.writeString(constructionType)
        parcel.writeString(productType)
        parcel.writeString(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the Parcelable.Creator under the static name it requires.
     */
    companion object CREATOR : Parcelable.Creator<SFProperty> {
        override fun createFromParcel(parcel: Parcel): SFProperty {
            // Reads back in write order; the !! calls hold because writeToParcel writes only
            // non-null String properties.
            return SFProperty(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SFProperty?> {
            return arrayOfNulls(size)
        }
    }
}
