/*
 * Room type converter that maps a User column to and from Gson JSON text, using non-null values in
 * both directions.
 */
package com.dortavo.rmmanagement.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.models.User

class UserConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromUser(user: User): String {
        return gson.toJson(user)
    }

    @TypeConverter
    fun toUser(userString: String): User {
        val type = object : TypeToken<User>() {}.type
        return gson.fromJson(userString, type)
    }
}
