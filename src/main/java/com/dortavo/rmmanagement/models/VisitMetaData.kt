package com.dortavo.rmmanagement.models

/**
 * The reasons and results the visit screens offer, as the visit metadata call returns them.
 */
class VisitMetaData(
    val visitReasonMetaData: ArrayList<VisitReasonMetaData> = arrayListOf(),
    val visitResultMetaData: ArrayList<VisitResultMetaData> = arrayListOf()
)
