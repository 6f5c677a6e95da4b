/*
 * Holds one loan scenario's inputs and the computed figures that compare repayment with and
 * without a recurring prepayment. The class implements Parcelable so an instance can be passed
 * between Android components. writeToParcel flattens the fields in constructor order, and CREATOR
 * rebuilds an object by reading them back in that same order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

class AutoPrepayDetails(var loanAmount: Int = 0, var tenure: Int = 0, var rateOfInterest: Float = 0.0F,
                        var autoPrepayAmount:Int = 0, var emiAmount:Int = 0, var interest: Int = 0,
                        var interestWithPrepay:Int = 0, var totalAmount:Int = 0, var totalAmountWitPrepay:Int = 0,
                        var tenureMonths: Int = 0, var tenureMonthsWithPrepay: Int = 0, var youSaveAmount: String = "NA",
                        var tenureDifference: Int = 0
): Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel. If a field is added or
     * moved on only one side, every value after it is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(loanAmount)
        parcel.writeInt(tenure)
        parcel.writeFloat(rateOfInterest)
        parcel.writeInt(autoPrepayAmount)
        parcel.writeInt(emiAmount)
        parcel.writeInt(interest)
        parcel.writeInt(interestWithPrepay)
        parcel.writeInt(totalAmount)
        parcel.writeInt(totalAmountWitPrepay)
        parcel.writeInt(tenureMonths)
        parcel.writeInt(tenureMonthsWithPrepay)
        parcel.writeString(youSaveAmount)
        parcel.writeInt(tenureDifference)
    }

    /**
     * Returning 0 declares that no file descriptors are among the flattened fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android uses to
     * unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<AutoPrepayDetails> {
        override fun createFromParcel(parcel: Parcel): AutoPrepayDetails {
            // Each argument consumes the next value in write order. The !! on readString is never
            // triggered here, because youSaveAmount is non-null and is always written.
            return AutoPrepayDetails(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        /**
         * Parcel uses this to allocate typed arrays when unparcelling lists or arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<AutoPrepayDetails?> {
            return arrayOfNulls(size)
        }
    }
}
