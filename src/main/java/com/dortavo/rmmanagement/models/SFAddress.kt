/*
 * Stores a postal address as non-null strings, with "NA" marking an absent part. It builds the
 * address from JSON and back, formats it for display and checks which parts are present, treating
 * a part as missing when validString() on it gives "NA". Parcel writing and CREATOR reading use
 * the same six-field order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

import com.dortavo.rmmanagement.utilities.validString

import org.json.JSONObject

data class SFAddress(
    var city: String = "NA",
    var street: String = "NA",
    var state: String = "NA",
    var postalCode: String = "NA",
    var country: String = "India",
    var fullAddress: String = "NA"
) : Parcelable {
    /**
     * Reads lowercase keys. A missing country becomes "NA" rather than the "India" default, and
     * fullAddress is not read, so it stays "NA".
     */
    constructor(data: JSONObject) : this() {
        city = data.optString("city", "NA")
        street = data.optString("street", "NA")
        state = data.optString("state", "NA")
        postalCode = data.optString("postalCode", "NA")
        country = data.optString("country", "NA")
    }

    fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("street", this.street)
        data.put("city", this.city)
        data.put("state", this.state)
        data.put("postalCode", this.postalCode)
        data.put("country", this.country)
        // Written under full_address, a key the JSON constructor does not read back.
        data.put("full_address", this.fullAddress)
        return data
    }

    /**
     * Builds a separate instance field by field, so reassigning a field on the copy leaves this
     * address unchanged.
     */
    fun asCopy(): SFAddress {
        val copy = SFAddress()
        copy.street = this.street
        copy.city = this.city
        copy.state = this.state
        copy.postalCode = this.postalCode
        copy.country = this.country
        copy.fullAddress = this.fullAddress
        return copy
    }

    /**
     * Puts ", " after each present street, city and state. For example, street "MG Road", city
     * "Pune", state "NA" and postalCode "411001" give "MG Road, Pune, 411001". With every part
     * missing the result is empty, and country is never included.
     */
    fun getAddressString(): String {
        var s = StringBuilder()
        if (street.validString() != "NA") {
            s.append(street + ", ")
        }
        if (city.validString() != "NA") {
            s.append(city + ", ")
        }
        if (state.validString() != "NA") {
            s.append(state + ", ")
        }
        if (postalCode.validString() != "NA") {
            s.append(postalCode)
        }
        return s.toString()
    }

    /**
     * Needs only state and postal code; isAllValid also needs street and city, and neither check
     * looks at country.
     */
    fun isValid(): Boolean {
        return !state.validString().equals("NA") && !postalCode.validString()
            .equals("NA")
    }

    fun isAllValid(): Boolean {
        return !(state.validString().equals("NA") || postalCode.validString()
            .equals("NA") || street.validString()
            .equals("NA") || city.validString().equals("NA"))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(country)
        parcel.writeString(fullAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFAddress> {
        override fun createFromParcel(parcel: Parcel): SFAddress {
            return SFAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SFAddress?> {
            return arrayOfNulls(size)
        }
    }
}
