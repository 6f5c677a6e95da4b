/*
 * Holds one leaderboard entry: a User plus per-category activity counts, total, points, rating and
 * rank, built from explicit values or from a JSON object and passed between Android components as
 * a Parcelable. The primary constructor's parameters only seed mutable properties through init,
 * and the JSON constructor starts from those defaults and overwrites each field it finds.
 * writeToParcel and CREATOR.createFromParcel are a pair that must keep one field order, with the
 * nested User first.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class LeaderBoardItem(
    rmUser: User = User(),
    kycDocumentCount : Int = -1,
    utilityBillCount : Int = -1,
    vehicleRCCount : Int = -1,
    epfCount : Int = -1,
    gstinCount : Int = -1,
    itrvCount : Int = -1,
    paymentCount : Int = -1,
    createdApCount : Int = -1,
    convertedApCount : Int = -1,
    coApCount : Int = -1,
    bankInfoFetchedCount : Int = -1,
    taskCompletedCount : Int = -1,
    visitCompletedCount : Int = -1,
    total : Int = -1,
    points : Int = -1,
    rating: Double = 0.0,
    rank: Int = -1
) : Parcelable {
    /**
     * These defaults only last until init runs, which replaces every one with the same-named
     * constructor parameter, so -1 for counts and rank and 0.0 for rating act as the not-provided
     * values.
     */
    var rmUser : User = User()
    var kycDocumentCount : Int = -1
    var utilityBillCount : Int = -1
    var vehicleRCCount : Int = -1
    var epfCount : Int = -1
    var gstinCount : Int = -1
    var itrvCount : Int = -1
    var paymentCount : Int = -1
    var createdApCount : Int = -1
    var convertedApCount : Int = -1
    var coApCount : Int = -1
    var bankInfoFetchedCount : Int = -1
    var taskCompletedCount : Int = -1
    var visitCompletedCount : Int = -1
    var total : Int = -1

    var points : Int = -1
    var rating: Double = 0.0
    var rank: Int = -1

    /**
     * Runs after the property initializers above; inside this block a bare name means the
     * parameter, which is why each assignment needs this. on the left.
     */
    init {
        this.rmUser = rmUser
        this.kycDocumentCount = kycDocumentCount
        this.utilityBillCount = utilityBillCount
        this.vehicleRCCount = vehicleRCCount
        this.epfCount = epfCount
        this.gstinCount = gstinCount
        this.itrvCount = itrvCount
        this.paymentCount = paymentCount
        this.createdApCount = createdApCount
        this.convertedApCount = convertedApCount
        this.coApCount = coApCount
        this.bankInfoFetchedCount = bankInfoFetchedCount
        this.taskCompletedCount = taskCompletedCount
        this.visitCompletedCount = visitCompletedCount
        this.total = total
        this.points = points
        this.rating = rating
        this.rank = rank
    }

    /**
     * Delegates to the all-defaults primary constructor first, so each optInt/optDouble below
     * falls back to the current default when a key is absent or not numeric; for example {"total":
     * 5} yields total 5 while rank stays -1 and rating 0.0.
     */
    constructor(data: JSONObject) : this() {
        // When rmUser is absent or not an object, a User is built from an empty JSONObject.
        this.rmUser = User(data.optJSONObject("rmUser")?: JSONObject())
        this.kycDocumentCount = data.optInt("kycDocumentCount", this.kycDocumentCount)
        this.utilityBillCount = data.optInt("utilityBillCount", this.utilityBillCount)
        this.vehicleRCCount = data.optInt("vehicleRCCount", this.vehicleRCCount)
        this.epfCount = data.optInt("epfCount", this.epfCount)
        this.gstinCount = data.optInt("gstinCount", this.gstinCount)
        this.itrvCount = data.optInt("itrvCount", this.itrvCount)
        this.paymentCount = data.optInt("paymentCount", this.paymentCount)
        this.createdApCount = data.optInt("createdApCount", this.createdApCount)
        this.convertedApCount = data.optInt("convertedApCount", this.convertedApCount)
        this.coApCount = data.optInt("coApCount", this.coApCount)
        this.bankInfoFetchedCount = data.optInt("bankInfoFetchedCount", this.bankInfoFetchedCount)
        this.taskCompletedCount = data.optInt("taskCompletedCount", this.taskCompletedCount)
        this.visitCompletedCount = data.optInt("visitCompletedCount", this.visitCompletedCount)
        this.total = data.optInt("total", this.total)

        this.points = data.optInt("points", this.points)
        this.rating = data.optDouble("rating", this.rating)
        this.rank = data.optInt("rank", this.rank)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads values back positionally, so
     * adding, removing or reordering a field must be mirrored there or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The User is written inline rather than with writeParcelable, so no class name precedes
        // it and createFromParcel must read it first through User.CREATOR.
        rmUser.writeToParcel(parcel, flags)
        parcel.writeInt(kycDocumentCount)
        parcel.writeInt(utilityBillCount)
        parcel.writeInt(vehicleRCCount)
        parcel.writeInt(epfCount)
        parcel.writeInt(gstinCount)
        parcel.writeInt(itrvCount)
        parcel.writeInt(paymentCount)
        parcel.writeInt(createdApCount)
        parcel.writeInt(convertedApCount)
        parcel.writeInt(coApCount)
        parcel.writeInt(bankInfoFetchedCount)
        parcel.writeInt(taskCompletedCount)
        parcel.writeInt(visitCompletedCount)
        parcel.writeInt(total)

        parcel.writeInt(points)
        parcel.writeDouble(rating)
        parcel.writeInt(rank)
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardItem> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's
         * order, with rating's readDouble second to last.
         */
        override fun createFromParcel(parcel: Parcel): LeaderBoardItem {
            return LeaderBoardItem(
                User.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeaderBoardItem?> {
            return arrayOfNulls(size)
        }
    }
}
