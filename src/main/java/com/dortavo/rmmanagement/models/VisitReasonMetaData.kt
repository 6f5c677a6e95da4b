package com.dortavo.rmmanagement.models

/**
 * A visit reason offered for visits of the given type (an EnVisitType key); read with Gson.
 */
class VisitReasonMetaData(
    var name: String = "NA",
    var type: String = "NA"
)
