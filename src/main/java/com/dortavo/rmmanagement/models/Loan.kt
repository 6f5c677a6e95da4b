/*
 * Holds one loan's identifiers, product and interest details and tenure figures as mutable
 * properties, and lets them travel between Android components as a Parcelable. The primary
 * constructor's parameters seed the properties through init, and CREATOR.createFromParcel rebuilds
 * an instance by reading fields back in the order writeToParcel wrote them.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class Loan(
    sfId: String? = null,
    loanAccountNumber: String? = null,
    productType: String? = null,
    productSubType: String? = null,
    interestType: String? = null,
    interestRate: Double = -1.0,
    emiAmount: Double = -1.0,
    totalTenure: Int = -1,
    remainingTenure: Int = -1,
    numberOfEmi: Int = -1,
    opportunityName: String? = null,
    loanStatus : String? = null,
    ) : Parcelable {
    /**
     * Strings default to null and numbers to -1 or -1.0; init replaces all of them with the
     * constructor arguments, so these values only show what an argument-less Loan holds.
     */
    var sfId: String? = null
    var loanAccountNumber: String? = null
    var productType: String? = null
    var productSubType: String? = null
    var interestType: String? = null
    var interestRate: Double = -1.0
    var emiAmount: Double = -1.0
    var totalTenure: Int = -1
    var remainingTenure: Int = -1
    var numberOfEmi: Int = -1
    var opportunityName: String? = null
    var loanStatus : String? = null
    init {
        this.sfId = sfId
        this.loanAccountNumber = loanAccountNumber
        this.productType = productType
        this.productSubType = productSubType
        this.interestType = interestType
        this.interestRate = interestRate
        this.emiAmount = emiAmount
        this.totalTenure = totalTenure
        this.remainingTenure = remainingTenure
        this.numberOfEmi = numberOfEmi
        this.opportunityName =opportunityName
        this.loanStatus = loanStatus
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes five strings, two doubles, three ints, then two strings; writeString accepts null and
     * readString returns null for it, so null fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sfId)
        parcel.writeString(loanAccountNumber)
        parcel.writeString(productType)
        parcel.writeString(productSubType)
        parcel.writeString(interestType)
        parcel.writeDouble(interestRate)
        parcel.writeDouble(emiAmount)
        parcel.writeInt(totalTenure)
        parcel.writeInt(remainingTenure)
        parcel.writeInt(numberOfEmi)
        parcel.writeString(opportunityName)
        parcel.writeString(loanStatus)
    }

    companion object CREATOR : Parcelable.Creator<Loan> {
        /**
         * Arguments are read left to right in the same sequence as writeToParcel; changing either
         * side without the other misaligns every following field.
         */
        override fun createFromParcel(parcel: Parcel): Loan {
            return Loan(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Loan?> {
            return arrayOfNulls(size)
        }
    }
}
