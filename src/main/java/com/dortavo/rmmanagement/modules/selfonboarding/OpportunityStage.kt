/*
 * Maps each opportunity stage to a display label with a numeric prefix. Constants are declared in
 * prefix order, with each lettered sub-stage right after its base stage, so ordinal order follows
 * stage order but ordinals differ from the numbers; e.g. SOFT_APPROVED, labelled "4", has ordinal
 * 5.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

enum class OpportunityStage(val value: String){
    DECLINED("0 - Declined"),
    LEAD_GENERATION("1 - Lead Generation"),
    INITIAL_SCREENING("2 - Initial Screening"),
    SOFT_APPROVAL_REQUEST("3 - Soft Approval Request"),
    SOFT_APPROVAL_CLARIFICATION("3A - Soft Approval Clarification"),
    SOFT_APPROVED("4 - Soft Approved"),
    SOFT_APPROVED_CANCELLED("5 - Soft Approved Cancelled (SA-CNCLD)"),
    FINAL_APPROVAL_REQUEST("6 - Final Approval Request"),
    FINAL_APPROVAL_CLARIFICATION("6A - Final Approval Clarification"),
    FINAL_APPROVED("7 - Final Approved"),
    PRICING_CLARIFICATION("7A - Pricing Clarification"),
    SYSTEM_APPROVED("8 - System Approved (Gradatim)"),
    SANCTION_LETTER_AND_DOCUMENTATON("9 - Sanction Letter & Documentation"),
    APPROVED_CANCELLED("10 - Approved Cancelled (AP-CNCLD)"),
    INSURANCE_OPPORTUNITY("11 - Insurance Opportunity")
}
