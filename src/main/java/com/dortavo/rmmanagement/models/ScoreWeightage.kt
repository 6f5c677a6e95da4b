/*
 * Holds the leader board's points for each kind of work and the period's target, built either from
 * Kotlin defaults or from a JSON object, and passed between Android components as a Parcelable.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Points the leader board gives for each kind of work, and the period's target. A missing value
 * counts as 0.
 */
@Parcelize
class ScoreWeightage(
    var target: Int = 0,
    var taskCompleted: Int = 0,
    var taskMaxPointsAllowed: Int = 0,
    var visitCompleted: Int = 0,
    var leadCreated: Int = 0,
    var leadConverted: Int = 0,
    var bankStatement: Int = 0,
    var kycDocument: Int = 0,
    var utilityBill: Int = 0,
    var vehicleRC: Int = 0,
    var itr: Int = 0,
    var epf: Int = 0,
    var gstin: Int = 0,
    var payment: Int = 0
) : Parcelable {

    /**
     * Reads every field with optInt, so a missing key or a non-numeric value gives 0. A numeric
     * string such as "15" is read as 15, and a decimal such as 2.9 is truncated to 2.
     */
    constructor(json: JSONObject) : this(
        json.optInt("target", 0),
        json.optInt("taskCompleted", 0),
        json.optInt("taskMaxPointsAllowed", 0),
        json.optInt("visitCompleted", 0),
        json.optInt("leadCreated", 0),
        json.optInt("leadConverted", 0),
        json.optInt("bankStatement", 0),
        json.optInt("kycDocument", 0),
        json.optInt("utilityBill", 0),
        json.optInt("vehicleRC", 0),
        json.optInt("itr", 0),
        json.optInt("epf", 0),
        json.optInt("gstin", 0),
        json.optInt("payment", 0)
    )
}
