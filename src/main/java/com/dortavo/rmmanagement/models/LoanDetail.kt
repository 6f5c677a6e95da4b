/*
 * Holds the amount, down payment, tenure, rate, EMI and product and interest labels for a loan,
 * carried as a Parcelable. Constructor parameters seed the properties in init, and writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class LoanDetail(
    requiredLoanAmount: Double = 0.0,
    downPaymentAmount: Double = 0.0,
    loanTenure: Int = 0,
    roi: Double = 0.0,
    emi: Double = 0.0,
    productCategory: String = "NA",
    productCategoryType: String = "NA",
    interestType: String = "NA",
) : Parcelable {
    var requiredLoanAmount: Double = 0.0
    var downPaymentAmount: Double = 0.0
    var loanTenure: Int = 0
    var roi: Double = 0.0
    var emi: Double = 0.0
    /**
     * Text fields are non-null and default to "NA" rather than null, which lets createFromParcel
     * assert non-null with !! on read.
     */
    var productCategory: String = "NA"
    var productCategoryType: String = "NA"
    var interestType: String = "NA"

    init {
        this.requiredLoanAmount = requiredLoanAmount
        this.downPaymentAmount = downPaymentAmount
        this.loanTenure = loanTenure
        this.roi = roi
        this.emi = emi
        this.productCategory = productCategory
        this.productCategoryType = productCategoryType
        this.interestType = interestType
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requiredLoanAmount)
        parcel.writeDouble(downPaymentAmount)
        parcel.writeInt(loanTenure)
        parcel.writeDouble(roi)
        parcel.writeDouble(emi)
        parcel.writeString(productCategory)
        parcel.writeString(productCategoryType)
        parcel.writeString(interestType)
    }

    companion object CREATOR : Parcelable.Creator<LoanDetail> {
        /**
         * Reads two doubles, an int, two doubles, then three strings, matching writeToParcel; !!
         * throws if a string read back is null, which writeToParcel cannot produce since these
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): LoanDetail {
            return LoanDetail(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoanDetail?> {
            return arrayOfNulls(size)
        }
    }
}
