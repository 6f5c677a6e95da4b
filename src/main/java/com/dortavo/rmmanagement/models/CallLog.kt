/*
 * Holds one call record as a mutable data class, so a partly filled record can still be built.
 */
package com.dortavo.rmmanagement.models

/**
 * Every property defaults to null except durationInSec, which starts at 0 but may still be set to
 * null; times stay unparsed strings.
 */
data class CallLog(
    var callEndTime : String? = null,
    var callStartTime : String? = null,
    var caller : String? = null,
    var callerLocation : String? = null,
    var callerProvider : String? = null,
    var callerStatus : String? = null,
    var createDateTime : String? = null,
    var id : String? = null,
    var objectId : String? = null,
    var objectName : String? = null,
    var receiver : String? = null,
    var receiverStatus : String? = null,
    var remark : String? = null,
    var source : String? = null,
    var status : String? = null,
    var type : String? = null,
    var updateDatetime : String? = null,
    var userId : String? = null,
    var userName : String? = null,
    var durationInSec: Int? = 0
)
