package com.dortavo.rmmanagement.models

/**
 * A visit result offered for visits of the given type (an EnVisitType key); read with Gson.
 */
class VisitResultMetaData(
    var name: String = "NA",
    var type: String = "NA"
)
