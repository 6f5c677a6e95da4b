/*
 * Wraps a Salesforce record's id, name and timestamps together with a typed model in sfObject,
 * which fromSalesforce picks from a SalesforceObjectType. Parceling goes through the companion
 * Parceler rather than generated code. The write function emits four strings and then sfObject as
 * a raw value, and the Parcel constructor reads them back in that order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import com.dortavo.rmmanagement.networking.SalesforceObjectType

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import org.json.JSONObject

@Parcelize
class SFLookupObject(
    var id: String = "NA",
    var name: String = "NA",
    var createDatetime: String = "NA",
    var modifiedDatetime: String = "NA",
    var sfObjectType: String = "NA",
    var sfObject: @RawValue Any? = null
) : Parcelable {

    /**
     * A null string that is read back becomes the text "null" through toString. The class loader
     * lets readValue rebuild Parcelable sfObject values of the app's own classes.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString().toString()
        name = parcel.readString().toString()
        createDatetime = parcel.readString().toString()
        modifiedDatetime = parcel.readString().toString()
        sfObject = parcel.readValue(SFLookupObject::class.java.classLoader)
    }

    /**
     * Changes this instance and returns it, so the call can be chained on SFLookupObject(). Any
     * other type leaves sfObject as it was, and sfObjectType is never set here.
     */
    fun fromSalesforce(json: JSONObject, salesforceObjectType: SalesforceObjectType): SFLookupObject {
        id = json.optString("Id", "NA")
        name = json.optString("Name", "NA")
        createDatetime = json.optString("CreatedDate", "NA")
        modifiedDatetime = json.optString("ModifiedDate", "NA")
        when(salesforceObjectType) {
            SalesforceObjectType.COLLECTION -> {
                sfObject = SFCollection(json)
            }
            SalesforceObjectType.LEAD -> {
                sfObject = SFLead(json)
            }
            SalesforceObjectType.CONNECTOR -> {
                sfObject = SFConnector(json)
            }
            SalesforceObjectType.OPPORTUNITY -> {
                sfObject = SFVisitOppurtunity(json)
            }
            else -> {}
        }
        return this
    }

    // sfObjectType is not written to the parcel
    companion object : Parceler<SFLookupObject> {

        override fun SFLookupObject.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(createDatetime)
            parcel.writeString(modifiedDatetime)
            parcel.writeValue(sfObject)
        }

        override fun create(parcel: Parcel): SFLookupObject {
            return SFLookupObject(parcel)
        }
    }
}
