/*
 * Carries one result between origin and destination coordinates: travel mode, distance, duration,
 * addresses, polyline, summary, and a success flag with an error. It implements Parcelable so it
 * can be passed between Android components. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order and the same null-flag encoding.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class DistanceMatrix(
    var id: String? = "NA",
    var originLatitude: Double? = 0.0,
    var originLongitude: Double? = 0.0,
    var destinationLatitude: Double? = 0.0,
    var destinationLongitude: Double? = 0.0,
    var travelMode: String? = "NA",
    var distance: Int? = 0,
    var duration: Int? = 0,
    var originAddress: String? = "NA",
    var destinationAddress: String? = "NA",
    var success: Boolean = false,
    var error: String? = "NA",
    var overviewPolyline: String? = "NA",
    var summary: String? = "NA",
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Parcel has no nullable Double or Int, so each
     * nullable number is preceded by an int flag: 0 for null, or 1 followed by the value. Strings
     * are written directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // For example, originLatitude = 12.5 writes 1 and then 12.5, while null writes only 0.
        if (originLatitude == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(originLatitude!!)
        }

        if(originLongitude == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(originLongitude!!)
        }

        if(destinationLatitude == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(destinationLatitude!!)
        }

        if(destinationLongitude == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(destinationLongitude!!)
        }

        dest.writeString(travelMode)

        if(distance == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(distance!!)
        }

        if(duration == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(duration!!)
        }

        dest.writeString(originAddress)
        dest.writeString(destinationAddress)
        // The Boolean is stored as the int 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(error)
        dest.writeString(overviewPolyline)
        dest.writeString(summary)
    }

    /**
     * The companion is named CREATOR so that it appears as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR: Parcelable.Creator<DistanceMatrix> {
        override fun createFromParcel(parcel: Parcel): DistanceMatrix {
            // Reads in exactly the write order, and each flagged field reads its value only when
            // its flag is nonzero. Reordering either side shifts every later read.
            return DistanceMatrix(
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0 ,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies empty arrays when arrays of this type are unparcelled.
         */
        override fun newArray(size: Int): Array<DistanceMatrix?> {
            return arrayOfNulls(size)
        }

    }
}
