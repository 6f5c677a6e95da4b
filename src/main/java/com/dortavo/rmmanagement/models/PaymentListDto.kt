/*
 * Carries one payment record with every field nullable and makes it Parcelable. Strings go through
 * writeString and readString, which carry null themselves, while the nullable Int and Double are
 * each preceded by a presence flag. Write and read must keep the same field order.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentListDto(
    var id: Int? = null,
    var orderId: String? = null,
    var paymentAmount: Double? = null,
    var loanAccountNumber: String? = null,
    var status: String? = null,
    var initialDateTime: String? = null,
    var statusMessage: String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }

       dest.writeString(orderId)

        if (paymentAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(paymentAmount!!)
        }

        dest.writeString(loanAccountNumber)
        dest.writeString(status)
       dest.writeString(initialDateTime)
       dest.writeString(statusMessage)
    }
    companion object CREATOR : Parcelable.Creator<PaymentListDto> {
        override fun createFromParcel(parcel: Parcel): PaymentListDto {
            // Each flag is read before its value, and a 0 flag means no value follows. So a null
            // id consumes one int and a set id two. The Kotlin argument order fixes this read
            // sequence.
            return PaymentListDto(
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentListDto?> {
            return arrayOfNulls(size)
        }
    }
}
