/*
 * Room converters that store a Bitmap column as lossless PNG bytes and decode those bytes back
 * into a Bitmap when the row is read.
 */
package com.dortavo.rmmanagement.roomdb.converter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import java.io.ByteArrayOutputStream

class BitmapConverter {

    /**
     * Stores a picture as PNG bytes (a BLOB); null stays NULL.
     */
    @TypeConverter
    fun fromBitmap(bitmap: Bitmap?): ByteArray? {
        return bitmap?.let {
            val stream = ByteArrayOutputStream()
            it.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
    }

    @TypeConverter
    fun toBitmap(bytes: ByteArray?): Bitmap? {
        // decodeByteArray returns null for bytes it cannot decode, so a corrupt BLOB reads back as
        // no picture rather than throwing.
        return bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }
}
