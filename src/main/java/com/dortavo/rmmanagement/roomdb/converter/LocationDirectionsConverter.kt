/*
 * Room type converter that writes LocationDirections to Gson JSON text and parses it back, with
 * non-null values on both sides.
 */
package com.dortavo.rmmanagement.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.models.LocationDirections

class LocationDirectionsConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromLocationDirections(locationDirections: LocationDirections): String {
        return gson.toJson(locationDirections)
    }

    @TypeConverter
    fun toLocationDirections(locationDirectionsString: String): LocationDirections {
        // The TypeToken gives Gson the concrete target type, and stored text that is not valid
        // JSON makes fromJson throw.
        val type = object : TypeToken<LocationDirections>() {}.type
        return gson.fromJson(locationDirectionsString, type)
    }
}
