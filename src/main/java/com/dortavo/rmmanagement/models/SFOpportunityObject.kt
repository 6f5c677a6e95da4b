/*
 * Holds one opportunity record read from a JSON object whose keys end in __c for fields and __r
 * for related records. Every property starts at a placeholder ("NA", -1 or a default-built nested
 * object), so the no-arg constructor gives a complete object. The JSON constructor runs that one
 * first. It then overwrites scalars and related records only when their keys are present, but
 * always rebuilds the collateral, loan and verification details and the four applicants from the
 * same top-level object, while opportunityProgress keeps its default.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import org.json.JSONObject

class SFOpportunityObject {
    /**
     * Left at -1 when sourceId is missing or not numeric.
     */
    var sourceId: Int = -1
    var id: String = "NA"
    var name: String = "NA"
    var stage: String = "NA"
    var declinedReason: String = "NA"
    var leadSource: String = "NA"
    var approverComment: String = "NA"
    var finalApprovalMonthYear: String = "NA"
    var createdDatetime: String = "NA"
    var portfolioName: String = "NA"
    var crmAccountNumber: String = "NA"
    var opportunityNumber: String = "NA"
    var clContractNumber: String = "NA"
    var account: SFAccount = SFAccount()
    var branch: SFBranch = SFBranch()
    var owner: SFUser = SFUser()
    var csm: SFUser = SFUser()
    var primaryCampaign: SFCampaign = SFCampaign()
    var connector: SFConnector = SFConnector()
    var primaryApplicant: ApplicantInfo = ApplicantInfo(ApplicantType.PRIMARY)
    var coApplicantOne: ApplicantInfo = ApplicantInfo(ApplicantType.CO_APPLICANT_ONE)
    var coApplicantTwo: ApplicantInfo = ApplicantInfo(ApplicantType.CO_APPLICANT_TWO)
    /**
     * Built with ApplicantType.GUARANTOR, unlike the three fields above, whose types match their
     * names.
     */
    var coApplicantThree: ApplicantInfo = ApplicantInfo(ApplicantType.GUARANTOR)
    var collateralDetails: CollateralDetails = CollateralDetails()
    var loanInfo: LoanInfo = LoanInfo()
    var additionalAndVerificationInfo: AdditionalAndVerificationInfo = AdditionalAndVerificationInfo()
    var opportunityProgress: OpportunityProgress = OpportunityProgress()

    constructor()

    constructor(json: JSONObject) : this() {
        // Each opt call passes the current field as its fallback, so a missing key keeps the
        // placeholder; non-string values come back as their text form.
        sourceId = json.optInt("sourceId", sourceId)
        id = json.optString("Id", id)
        name = json.optString("Name", name)
        stage = json.optString("StageName", stage)
        declinedReason = json.optString("Decline_Reason__c", declinedReason)
        leadSource = json.optString("LeadSource", leadSource)
        approverComment = json.optString("Approver_comments__c", approverComment)
        finalApprovalMonthYear = json.optString("Final_Approval_Month_Year__c", finalApprovalMonthYear)
        createdDatetime = json.optString("CreatedDate", createdDatetime)
        portfolioName = json.optString("Portfolio_Name__c", portfolioName)
        crmAccountNumber = json.optString("CRM_Account_No__c", "NA")
        opportunityNumber = json.optString("Opportunity_No__c", "NA")
        clContractNumber = json.optString("CL_Contract_No_LAI__c", "NA")

        json.optJSONObject("Account")?.let { account = SFAccount(it) }
        json.optJSONObject("Opportunity_Branch_New__r")?.let { branch = SFBranch(it) }
        json.optJSONObject("Owner")?.let { owner = SFUser(it) }
        json.optJSONObject("Customer_Service_Manager__r")?.let { csm = SFUser(it) }
        json.optJSONObject("Campaign")?.let { primaryCampaign = SFCampaign(it) }
        // The connector is created empty and then filled through initForBasicInfo rather than a
        // JSON constructor; without this key the default SFConnector stays.
        json.optJSONObject("Connector__r")?.let {
            connector = SFConnector()
            connector.initForBasicInfo(it)
        }

        // These receive the whole record, not a nested object, and replace their defaults whether
        // or not the keys they read exist.
        collateralDetails = CollateralDetails(json)
        loanInfo = LoanInfo(json)
        additionalAndVerificationInfo = AdditionalAndVerificationInfo(json)

        // Each applicant is rebuilt with its type before its init method reads the shared JSON;
        // coApplicantThree again gets the GUARANTOR type.
        primaryApplicant = ApplicantInfo(ApplicantType.PRIMARY).also { it.initForPrimaryApplicant(json) }
        coApplicantOne = ApplicantInfo(ApplicantType.CO_APPLICANT_ONE).also { it.initForCoApplicantOne(json) }
        coApplicantTwo = ApplicantInfo(ApplicantType.CO_APPLICANT_TWO).also { it.initForCoApplicantTwo(json) }
        coApplicantThree = ApplicantInfo(ApplicantType.GUARANTOR).also { it.initForCoApplicantThree(json) }
    }
}
