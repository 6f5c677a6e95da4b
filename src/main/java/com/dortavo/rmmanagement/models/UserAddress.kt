/*
 * Holds a postal address that can be parsed from JSON, written back to JSON, copied, formatted as
 * one line, checked for completeness and passed through a Parcel. The JSON keys differ from the
 * field names for the postal code ("pincode") and the full address ("full_address"). Only some
 * fields travel through JSON, while the Parcel carries all ten in a fixed order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.validString
import org.json.JSONObject

class UserAddress (var street: String = "NA",
                   var city: String = "NA",
                   var state: String = "NA",
                   var postalCode: String = "NA",
                   var country: String = "India",
                   var mobileNumber: String = "NA",
                   var fullAddress: String = "NA",
                   var latitude: Double = 0.0,
                   var longitude: Double = 0.0,
                   var placeName: String = "NA") : Parcelable {

    /**
     * Sets only six fields, so fullAddress, latitude, longitude and placeName keep their defaults.
     * A missing "country" gives "NA", not the primary constructor's "India".
     */
    constructor(data: JSONObject) : this() {
        city = data.optString("city", "NA")
        street = data.optString("street", "NA")
        state = data.optString("state", "NA")
        postalCode = data.optString("pincode", "NA")
        country = data.optString("country", "NA")
        mobileNumber = data.optString("mobileNumber", "NA")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("street", street)
        json.put("city", city)
        json.put("state", state)
        json.put("pincode", postalCode)
        // Always writes the constant "IND" instead of the country field. mobileNumber, the
        // coordinates and placeName are not written at all.
        json.put("country", "IND")
        json.put("full_address", fullAddress)
        return json
    }

    /**
     * Copies only seven fields, so the copy has latitude 0.0, longitude 0.0 and placeName "NA"
     * whatever this instance holds.
     */
    fun asCopy(): UserAddress {
        val userAddress = UserAddress()
        userAddress.city = city
        userAddress.street = street
        userAddress.state = state
        userAddress.postalCode = postalCode
        userAddress.country = country
        userAddress.mobileNumber = mobileNumber
        userAddress.fullAddress = fullAddress
        return userAddress
    }

    /**
     * Every part after street gets a ", " prefix, so a street that fails isValid makes the result
     * start with a separator. For example, city "Pune" and state "MH" alone give ", Pune, MH".
     */
    fun getAddressString(): String {
        val addressBuilder = StringBuilder()
        if (street.isValid())
            addressBuilder.append(street)
        if (city.isValid())
            addressBuilder.append(", $city")
        if (state.isValid())
            addressBuilder.append(", $state")
        if (postalCode.isValid())
            addressBuilder.append(", $postalCode")
        if (country.isValid())
            addressBuilder.append(", $country")
        return addressBuilder.toString()
    }

    fun isValidStreet(): Boolean {
        return street.isValid()
    }

    /**
     * True as soon as any one of street, city, state or postalCode passes isValidData. country and
     * mobileNumber are not considered.
     */
    fun isPartiallyValid(): Boolean {
        return street.isValidData() ||
                city.isValidData() ||
                state.isValidData() ||
                postalCode.isValidData()
    }

    /**
     * Needs both state and postalCode to yield something other than "NA" from validString. street,
     * city and country are not checked, so this can be true while isPartiallyValid's other fields
     * are empty.
     */
    fun isValid(): Boolean {
        return state.validString() != "NA" &&
                postalCode.validString() != "NA"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(street)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
        dest.writeString(mobileNumber)
        dest.writeString(fullAddress)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(placeName)
    }

    class Creator : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(parcel: Parcel): UserAddress {
            // Must mirror writeToParcel: seven strings, then latitude and longitude as doubles,
            // then placeName. The !! assertions hold because writeToParcel writes only non-null
            // Strings.
            return UserAddress(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = Creator()
    }
}
