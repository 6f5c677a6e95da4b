/*
 * Parses one utility bill record from a JSON object in the init block. A missing key leaves its
 * field at the default: -1, "NA" or false.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class UtilityBill(data: JSONObject) {

    var id = -1
    var mobileNumber = "NA"
    var billType = "NA"
    var billIdType = "NA"
    var billId = "NA"
    var serviceProvider = "NA"
    var customerName = "NA"
    var customerAddress = "NA"
    var isVerified = false
    var rawResponse: JSONObject? = null

    init {
        id = data.optInt("id", -1)
        mobileNumber = data.optString("mobileNumber", mobileNumber)
        billType = data.optString("billType", billType)
        billIdType = data.optString("billIdType", billIdType)
        billId = data.optString("billId", billId)
        serviceProvider = data.optString("serviceProvider", serviceProvider)
        isVerified = data.optBoolean("isVerified", false)
        customerName = data.optString("customerName", customerName)
        customerAddress = data.optString("customerAddress", customerAddress)
        // Stays null when the key is absent or its value is not a JSON object.
        rawResponse = data.optJSONObject("rawResponse")
    }
}
