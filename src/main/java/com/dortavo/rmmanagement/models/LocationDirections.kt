/*
 * Holds the outcome of a directions lookup between two coordinate pairs, with travel mode,
 * distance, duration, addresses, success flag, error text, polyline and summary. It lets Android
 * pass the object between components as a Parcelable. A parcel stores no field names, so
 * writeToParcel and createFromParcel must visit the fourteen fields in exactly the same order and
 * with the same types.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class LocationDirections(
    var id: String?  = "NA",
    var originLatitude: Double?  = 0.0,
    var originLongitude: Double?  = 0.0,
    var destinationLatitude: Double?  = 0.0,
    var destinationLongitude: Double?  = 0.0,
    var travelMode: String?  = "NA",
    var distance : Int? = 0,
    var duration : Int? = 0,
    var originAddress : String?  = "NA",
    var destinationAddress : String?  = "NA",
    var success: Boolean = false,
    var error: String?  = "NA",
    var overviewPolyline: String?  = "NA",
    var summary: String?  = "NA"
) : Parcelable {
    /**
     * Writes the fields in constructor order; reordering or adding a write without the matching
     * read shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable numbers get a presence flag first, so a null distance writes just 0 and the
        // reader, seeing 0, returns null without consuming a value.
        if(originLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(originLatitude!!)
        }
        if(originLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(originLongitude!!)
        }
        if(destinationLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(destinationLatitude!!)
        }
        if(destinationLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(destinationLongitude!!)
        }
        parcel.writeString(travelMode)
        if(distance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(distance!!)
        }
        if(duration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)
        }
        parcel.writeString(originAddress)
        parcel.writeString(destinationAddress)
        // The parcel has no boolean writer here, so success travels as 1 or 0.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(error)
        parcel.writeString(overviewPolyline)
        parcel.writeString(summary)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a plain static field, which is where the Android framework looks for
         * it when unparceling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationDirections> {
            // Reads strictly in write order, and the Kotlin argument list evaluates left to right,
            // so each read lines up with its matching write.
            override fun createFromParcel(parcel: Parcel): LocationDirections {
                // Nullable numbers are preceded by a presence flag (0 = null)
                return LocationDirections(
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<LocationDirections?> {
                return arrayOfNulls(size)
            }
        }
    }
}
