/*
 * Holds an applicant's employment and income details with defaults ("NA" strings, true for salary
 * credit and PF, false for ITR, zero amounts) and makes them Parcelable. The write and read
 * methods handle the nine fields in one fixed order, so any added field must go in at the same
 * position in both.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class ProfessionalDetails(
    var educationLevel:String = "NA",
    var jobType:String = "NA",
    var organizationName:String = "NA",
    var doesSalaryCreditedToBank:Boolean = true,
    var isPFDeducted:Boolean = true,
    var isITRAvailable:Boolean = false,
    var monthlyIncome:Double=0.0,
    var otherIncome:Double=0.0,
    var existingEMI:Double=0.0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(educationLevel)
        dest.writeString(jobType)
        dest.writeString(organizationName)
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel treats any
        // non-zero int as true.
        dest.writeInt(if (doesSalaryCreditedToBank)1 else 0)
        dest.writeInt(if (isPFDeducted)1 else 0)
        dest.writeInt(if (isITRAvailable)1 else 0)
        dest.writeDouble(monthlyIncome)
        dest.writeDouble(otherIncome)
        dest.writeDouble(existingEMI)
    }
    companion object CREATOR : Parcelable.Creator<ProfessionalDetails> {
        override fun createFromParcel(parcel: Parcel): ProfessionalDetails {
            return ProfessionalDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }
        override fun newArray(size: Int): Array<ProfessionalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
