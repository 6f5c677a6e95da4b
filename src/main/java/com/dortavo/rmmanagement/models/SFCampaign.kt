/*
 * Holds a campaign; its JSON constructor sets only id and name, leaving campaignId and leadId
 * "NA".
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class SFCampaign() {
    var id:String ="NA"
    var campaignId:String ="NA"
    var leadId:String ="NA"
    var name:String = "NA"

    constructor(json: JSONObject):this(){
        id = json.optString("Id","NA")
        name = json.optString("Name",name)
    }
}
