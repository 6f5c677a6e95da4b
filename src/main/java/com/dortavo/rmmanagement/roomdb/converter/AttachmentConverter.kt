/*
 * Room type converter that stores an Attachment column as Gson JSON text and rebuilds it when a
 * row is read.
 */
package com.dortavo.rmmanagement.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.models.Attachment

class AttachmentConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromAttachment(attachment: Attachment?): String? {
        return attachment?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toAttachment(attachmentString: String?): Attachment? {
        // A null passes through unchanged in both directions, so the column may hold NULL instead
        // of JSON text.
        return attachmentString?.let {
            val type = object : TypeToken<Attachment>() {}.type
            gson.fromJson(it, type)
        }
    }
}
