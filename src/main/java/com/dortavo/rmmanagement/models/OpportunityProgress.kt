/*
 * Tracks completion of six opportunity sections, each a ProgressParam with its own target count,
 * and combines them into one overall percentage.
 */
package com.dortavo.rmmanagement.models

class OpportunityProgress {
    var opportunityProgress = 0.0
    var primaryApplicantProgress = ProgressParam(13)
    var coApplicantsProgress = ProgressParam(14)
    var basicProgress = ProgressParam(2)
    var loanProgress = ProgressParam(8)
    var propertyProgress = ProgressParam(7)
    var additionalAndVerificationProgress = ProgressParam(8)
    /**
     * Takes the unweighted mean of the six section percentages, e.g. 50, 0, 0, 0, 0 and 100 give
     * 25.0; call it after counts change.
     */
    fun calculateOpportunityProgress(){
        val progressList = arrayListOf(primaryApplicantProgress.progress,coApplicantsProgress.progress
        ,basicProgress.progress,loanProgress.progress,propertyProgress.progress,additionalAndVerificationProgress.progress)
        opportunityProgress = progressList.average()
    }
}
