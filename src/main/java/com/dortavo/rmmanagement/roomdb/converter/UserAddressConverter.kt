/*
 * Room type converter that turns a UserAddress into Gson JSON text for storage and turns that text
 * back into a UserAddress when a row loads.
 */
package com.dortavo.rmmanagement.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.models.UserAddress

class UserAddressConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromUserAddress(userAddress: UserAddress): String {
        return gson.toJson(userAddress)
    }

    @TypeConverter
    fun toUserAddress(userAddressString: String): UserAddress {
        // Malformed stored text makes Gson throw here.
        val type = object : TypeToken<UserAddress>() {}.type
        return gson.fromJson(userAddressString, type)
    }
}
