/*
 * Holds an attachment's id, name and URL, each "NA" unless read from JSON.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class SitePhotographAttachment {
    var id = "NA"
    var name = "NA"
    var attachmentUrl = "NA"

    constructor(){

    }

    /**
     * Absent keys keep the "NA" fallback.
     */
    constructor(data: JSONObject){
        this.id = data.optString("Id", "NA")
        this.name = data.optString("Name","NA")
        this.attachmentUrl = data.optString(
            "Attachment_URL__c",
            "NA"
        )

    }
}
