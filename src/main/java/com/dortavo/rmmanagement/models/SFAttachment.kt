/*
 * Holds one attachment record's fields. The JSON constructor reads each by key, falling back to
 * "NA", but takes contentDocumentId from its caller.
 */
package com.dortavo.rmmanagement.models

import org.json.JSONObject

class SFAttachment()
{
    var id:String = "NA"
    var name:String = "NA"
    var parentId:String = "NA"
    var body:String = "NA"
    var contentType:String = "NA"
    var title:String = "NA"
    var contentDocumentId:String = "NA"

    constructor(data: JSONObject, contentDocumentId: String):this(){
        id = data.optString("Id","NA")
        name = data.optString("Name","NA")
        parentId = data.optString("ParentId","NA")
        body = data.optString("Body","NA")
        contentType = data.optString("ContentType","NA")
        title = data.optString("Title","NA")
        this.contentDocumentId = contentDocumentId

    }
}
