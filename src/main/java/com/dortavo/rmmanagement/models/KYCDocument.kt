/*
 * Holds a KYC document record and its holder's details. It is built either empty or from a JSON
 * object, with missing fields falling back to "NA", -1 or false. The JSON constructor copies
 * scalar fields directly and keeps address and the raw response as JSON. A flag decides which of
 * the two raw-response fields gets filled.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONArray
import org.json.JSONObject

class KYCDocument {

    // Internal ID of the document
    var id = -1

    var mobileNumber = "NA"

    var documentType = "NA"

    var documentId = "NA"

    var documentURL = "NA"

    var userName = "NA"

    var userGender = "NA"

    var userDOB = "NA"

    var userImageURL = "NA"

    // Masked Document
    var maskedFrontImageUrl = "NA"

    var maskedBackImageUrl = "NA"



    var isVerified = false


    /**
     * These stay null when the key is absent or holds another type, because optJSONObject and
     * optJSONArray return null in those cases.
     */
    var address : JSONObject? = null
    var rawArrayResponse : JSONArray? = null
    var rawResponse : JSONObject? = null

    constructor() {

    }

    constructor(data: JSONObject, isRawAnArray: Boolean = false) {

        this.id = data.optInt("id", -1)
        this.mobileNumber = data.optString("mobileNumber", "NA")
        this.documentType = data.optString("documentType", "NA")
        this.documentId = data.optString("documentId", "NA")
        this.documentURL = data.optString("documentURL", "NA")
        this.isVerified = data.optBoolean("isVerified", false)
        this.userName = data.optString("userName", "NA")
        this.userGender = data.optString("userGender", "NA")
        this.userDOB = data.optString("userDOB", "NA")
        this.userImageURL = data.optString("userImageURL", "NA")
        this.address = data.optJSONObject("address")
        // Only one of rawArrayResponse or rawResponse is set. The caller must pass isRawAnArray to
        // match the payload's shape, or the stored value stays null.
        if (isRawAnArray)
            this.rawArrayResponse = data.optJSONArray("rawResponse")
        else
            this.rawResponse = data.optJSONObject("rawResponse")

        maskedFrontImageUrl = data.optString("maskedFrontImageUrl", "NA")
        maskedBackImageUrl = data.optString("maskedBackImageUrl", "NA")
    }
}
