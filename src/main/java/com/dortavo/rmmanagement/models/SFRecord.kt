/*
 * Holds a record whose string fields default to "NA". The JSON constructor fills only id, name and
 * mobileNumber, so every other field stays "NA" unless assigned later.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class SFRecord {

    var id: String = "NA"
    var name: String = "NA"
    var mobileNumber: String = "NA"
    var createdDateTime: String = "NA"
    var stage: String = "NA"
    var dueDate: String = "NA"
    var status: String = "NA"
    var subStatus: String = "NA"
    var opportunityName: String = "NA"
    var opportunityNumber: String = "NA"
    var loanAccountNumber: String = "NA"

    constructor()

    constructor(json: JSONObject) {
        this.id = json.optString("Id", "NA")
        this.name = json.optString("Name", "NA")
        this.mobileNumber = json.optString("MobileNumber", "NA")
    }

}
