/*
 * Flattens one opportunity record, delivered as org.json objects, into mutable fields covering the
 * loan, the property, the primary applicant, up to three co-applicants and free-text verification
 * notes. Every field starts at a placeholder, "NA" for text and zero for numbers, and each init
 * method copies a fixed group of keys into its own fields while leaving all other fields
 * untouched. Several methods can be applied in turn to one instance so that data from different
 * payloads builds up. Where two methods write the same field, such as stage, leadSource, fullName
 * or totalPropertyValue, the later call wins, and an absent key resets that field to its
 * placeholder instead of keeping the earlier value. Only the two methods that follow nested branch
 * or campaign objects can throw.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.utilities.validString
import org.json.JSONException
import org.json.JSONObject

/**
 * Plain mutable holder with a no-argument constructor; an instance starts with every field at its
 * placeholder and is filled by the init methods below.
 */
class SFOpportunity {
    /**
     * Text fields use the literal "NA" as their not-set marker, the same fallback every optString
     * call below passes, so a missing key and a field that was never loaded look alike.
     */
    var id = "NA"
    var accountId = "NA"
    var fullName = "NA"
    var gender = "NA"
    var stage = "NA"
    var primaryMobileNumber = "NA"
    var primaryEmailId = "NA"
    var contactId = "NA"
    var campaignId = "NA"
    var campaignName = "NA"
    var crmAccountNumber = "NA"
    var opportunityNumber = "NA"
    var loanAccountNumber = "NA"
    var clContractNumber = "NA"
    var createdDate = "NA"
    var leadSource = "NA"
    var declineReason = "NA"
    var connector = "NA"
    var approverComments = "NA"
    var finalApprovalMonthYear = "NA"
    var customerServiceManager = "NA"
    var branchName = "NA"
    var branchId = "NA"
    var rmScore = "NA"

    /**
     * Numeric fields start at 0.0 or 0, so an amount of zero cannot be told apart from one that
     * was never loaded.
     */
    var loanAmount = 0.0
    var propertyValueFinanceable = 0.0
    var customerMarginDownpayment = 0.0
    var NHBScheme = "NA"
    var loanProductCategory = "NA" // Product_Category__c
    var loanProductType = "NA"  // Product_Type__c
    var numberOfEMIs = 0    // Number_of_EMIs__c
    var tenure = 0   // Tenure__c
    var ROI = 0.0    // ROI__c
    var EMI = 0.0    // EMI__c
    var LTV = 0.0
    var interestType = "NA"
    var loanPurpose = "NA"
    var topUpPurpose = "NA"
    var topUpAmount = 0.0
    var insuranceLoanAmount = 0.0
    var registrationStampDutyAmount = 0.0

    var propertyId = "NA"
    var propertyPhase = "NA"
    var propertyName = "NA"
    var propertyAreaSqFt = 0.0      //Property_Area_Sq_Ft__c
    var blockBuildingNo = "NA"
    var blockBldgName = "NA"
    var unitNo = "NA"
    var propertyType = "NA"
    var propertyUnitType = "NA"         //Property_Unit_Type__c
    var totalPropertyValue = 0.0
    var projectApprovalStage = "NA"         //Project_Approval_Stage__c
    var propertyCode = "NA"
    var basicRatePerSqFt = 0.0
    var ruralOrUrban = "NA"

    var applicantDOB = "NA"             //Primary_Contact_DOB__c
    var applicantMaritalStatus = "NA"       //Marital_Status__c
    /**
     * Starts at 0, and initObjectForApplicantData also falls back to 0, unlike the co-applicant
     * ages, which fall back to -1.
     */
    var applicantAge = 0             //Applicant_Age_Formula__c
    var applicantAverageCibilScore = 0.0     //CIBIL_Score__c
    var applicantEducationLevel = "NA"      //Education_Level_Of_Applicant_New__c
    var applicantEmploymentType = "NA"      //Type_Of_Employment__c
    var applicantOrganizationName = "NA"    //Name_of_the_organization__c
    var applicantMonthlySalaryIncome = 0.0     //Applicant_s_Monthly_Salary_Income__c
    var applicantSalaryCreditedDepositedInBank = "NA"   //Salary_credited_deposited_in_Bank__c

    var coApplicant1Type = "NA"                     //Co_Applicant_1__c
    var coApplicant1ContactId = "NA"                //Co_Applicant_Name1__c
    var coApplicant1MaritalStatus = "NA"            //Marital_Status_Co_Applicant__c
    /**
     * Starts at 0 but becomes -1 after initObjectForCoApplicantData if the key is absent, so 0
     * here means the method has not run while -1 means it ran without an age.
     */
    var coApplicant1Age = 0                  //Co_Applicant_1_Age_Formula__c
    var coApplicant1Gender = "NA"                   //Co_Applicant_1_Gender_Formula__c
    var coApplicant1CibilScore = 0.0         //Co_Applicant_Cibil__c
    var coApplicant1EducationLevel = "NA"           //Education_Level_Co_App_1__c
    var coApplicant1EmploymentType = "NA"           //Co_App_Employment_Type__c
    var coApplicant1RelationshipWithApplicant = "NA" //Relationship_with_Applicant__c
    var coApplicant1OrganizationName = "NA"         //Name_of_the_organization_CoApp1__c
    var coApplicant1MonthlySalary = 0.0      //Co_applicant_s_Monthly_Salary_Income__c
    var coApplicant1SalaryCreditIncomeInfo = "NA"  //Co_app1_salary_credit_income_info__c

    /**
     * The second and third co-applicant slots have no marital status or organization name fields,
     * so they hold two fewer values than the first slot.
     */
    var coApplicant2Type = "NA"                     //Co_Applicant_Guarantor__c
    var coApplicant2ContactId = "NA"                //Co_Applicant_Name_2__c
    var coApplicant2Age = 0                  //Co_Applicant_2_Age_Formula__c
    var coApplicant2Gender = "NA"                   //Co_Applicant_2_Gender_Formula__c
    var coApplicant2CibilScore = 0.0                 //Co_Applicant_Cibil2__c
    var coApplicant2EducationLevel = "NA"           //Education_Level_Co_App_2__c
    var coApplicant2EmploymentType = "NA"           //Co_App_Employment_Type2__c
    var coApplicant2RelationshipWithApplicant = "NA" //Relationship_with_Applicant2__c
    var coApplicant2MonthlySalary = 0.0       //Coapp2_Monthly_Income__c
    var coApplicant2SalaryCreditIncomeInfo = "NA"   //Coapp2_salary_credit_in_bank_income_inf__c

    var coApplicant3Type = "NA"                     //Co_Applicant_3_Guarantor__c
    var coApplicant3ContactId = "NA"                //Co_Applicant_Name_3__c
    var coApplicant3Age = 0                  //Co_Applicant_3_Age_Formula__c
    var coApplicant3Gender = "NA"                   //Co_Applicant_3_Gender__c
    var coApplicant3CibilScore = 0.0         //Co_Applicant_Cibil3__c
    var coApplicant3EducationLevel = "NA"           //Education_Level_Co_App_3_Guarantor__c
    var coApplicant3EmploymentType = "NA"           //Co_App_Employment_Type3__c
    var coApplicant3RelationshipWithApplicant = "NA" //Relationship_with_Applicant3__c
    var coApplicant3MonthlySalary = 0.0      //Coapp_3_Monthly_Income_salary__c
    var coApplicant3SalaryCreditIncomeInfo = "NA"  //Coapp3_Salary_credit_in_bank_income_info__c

    /**
     * Each is a fresh SFContact created with the opportunity; no method in this class replaces or
     * fills them, so their contents depend entirely on callers.
     */
    var coApplicant1ContactInfo = SFContact()
    var coApplicant2ContactInfo = SFContact()
    var coApplicant3ContactInfo = SFContact()

    /**
     * These four free-text fields are written only by initObjectForAdditionalInfo.
     */
    var familyDetails = "NA"
    var opportunityDetails = "NA"
    var residencyDetails = "NA"
    var officeDetails = "NA"

    /**
     * Reads all three co-applicant slots from the same JSON object in one pass, so a payload that
     * carries only the first co-applicant resets the second and third slots to their placeholders.
     */
    fun initObjectForCoApplicantData(json: JSONObject) {
        coApplicant1Type = json.optString("Co_Applicant_1__c", "NA")
        coApplicant1ContactId = json.optString("Co_Applicant_Name1__c", "NA")
        coApplicant1MaritalStatus = json.optString("Marital_Status_Co_Applicant__c", "NA")
        // Absent age keys give -1 rather than 0; a numeric value such as 34.9 is truncated to 34
        // by optInt.
        coApplicant1Age = json.optInt("Co_Applicant_1_Age_Formula__c", -1)
        coApplicant1Gender = json.optString("Co_Applicant_1_Gender_Formula__c", "NA")
        coApplicant1CibilScore = json.optDouble("Co_Applicant_Cibil__c", 0.0)
        coApplicant1EducationLevel = json.optString("Education_Level_Co_App_1__c", "NA")
        coApplicant1EmploymentType = json.optString("Co_App_Employment_Type__c", "NA")
        coApplicant1RelationshipWithApplicant = json.optString("Relationship_with_Applicant__c", "NA")
        coApplicant1OrganizationName = json.optString("Name_of_the_organization_CoApp1__c", "NA")
        coApplicant1MonthlySalary = json.optDouble("Co_applicant_s_Monthly_Salary_Income__c", 0.0)
        coApplicant1SalaryCreditIncomeInfo = json.optString("Co_app1_salary_credit_income_info__c", "NA")

        // Slot 2 is read with the same pattern as slot 1, minus the marital status and
        // organization keys, which have no matching fields.
        coApplicant2Type = json.optString("Co_Applicant_Guarantor__c", "NA")
        coApplicant2ContactId = json.optString("Co_Applicant_Name_2__c", "NA")
        coApplicant2Age = json.optInt("Co_Applicant_2_Age_Formula__c", -1)
        coApplicant2Gender = json.optString("Co_Applicant_2_Gender_Formula__c", "NA")
        coApplicant2CibilScore = json.optDouble("Co_Applicant_Cibil2__c", 0.0)
        coApplicant2EducationLevel = json.optString("Education_Level_Co_App_2__c", "NA")
        coApplicant2EmploymentType = json.optString("Co_App_Employment_Type2__c", "NA")
        coApplicant2RelationshipWithApplicant = json.optString("Relationship_with_Applicant2__c", "NA")
        coApplicant2MonthlySalary = json.optDouble("Coapp2_Monthly_Income__c", 0.0)
        coApplicant2SalaryCreditIncomeInfo = json.optString("Coapp2_salary_credit_in_bank_income_inf__c", "NA")

        coApplicant3Type = json.optString("Co_Applicant_3_Guarantor__c", "NA")
        coApplicant3ContactId = json.optString("Co_Applicant_Name_3__c", "NA")
        coApplicant3Age = json.optInt("Co_Applicant_3_Age_Formula__c", -1)
        coApplicant3Gender = json.optString("Co_Applicant_3_Gender__c", "NA")
        coApplicant3CibilScore = json.optDouble("Co_Applicant_Cibil3__c", 0.0)
        coApplicant3EducationLevel = json.optString("Education_Level_Co_App_3_Guarantor__c", "NA")
        coApplicant3EmploymentType = json.optString("Co_App_Employment_Type3__c", "NA")
        coApplicant3RelationshipWithApplicant = json.optString("Relationship_with_Applicant3__c", "NA")
        coApplicant3MonthlySalary = json.optDouble("Coapp_3_Monthly_Income_salary__c", 0.0)
        coApplicant3SalaryCreditIncomeInfo = json.optString("Coapp3_Salary_credit_in_bank_income_info__c", "NA")
    }

    /**
     * Fills the primary applicant's identity, income and profile fields. fullName, contactId,
     * primaryMobileNumber and gender are also written by other init methods, so whichever runs
     * last decides their value.
     */
    fun initObjectForApplicantData(json: JSONObject) {
        fullName = json.optString("Name", "NA")
        contactId = json.optString("Primary_Contact__c", "NA")
        applicantDOB = json.optString("Primary_Contact_DOB__c", "NA")
        primaryMobileNumber = json.optString("Primary_Contact_Mobile_No__c", "NA")
        applicantMaritalStatus = json.optString("Marital_Status__c", "NA")
        applicantAge = json.optInt("Applicant_Age_Formula__c", 0)
        gender = json.optString("Applicant_Gender_Formula__c", "NA")
        applicantAverageCibilScore = json.optDouble("CIBIL_Score__c", 0.0)
        applicantEducationLevel = json.optString("Education_Level_Of_Applicant_New__c", "NA")
        applicantEmploymentType = json.optString("Type_Of_Employment__c", "NA")
        applicantOrganizationName = json.optString("Name_of_the_organization__c", "NA")
        applicantMonthlySalaryIncome = json.optDouble("Applicant_s_Monthly_Salary_Income__c", 0.0)
        applicantSalaryCreditedDepositedInBank = json.optString("Salary_credited_deposited_in_Bank__c", "NA")
    }

    /**
     * Fills the property description. totalPropertyValue is also written by initObjectForLoanData
     * and initForDetails, so calling one of those afterwards with a payload that lacks the key
     * resets it to 0.0.
     */
    fun initObjectForPropertyData(json: JSONObject) {
        totalPropertyValue = json.optDouble("Total_Property_Value__c", 0.0)
        propertyId = json.optString("Property__c", "NA")
        propertyPhase = json.optString("Property_Phase__c", "NA")
        propertyName = json.optString("Property_Name__c", "NA")
        propertyAreaSqFt = json.optDouble("Property_Area_Sq_Ft__c", 0.0)
        blockBuildingNo = json.optString("Block_Building_No__c", "NA")
        blockBldgName = json.optString("Block_Bldg_Name__c", "NA")
        unitNo = json.optString("Unit_No__c", "NA")
        propertyType = json.optString("Property_Type__c", "NA")
        propertyUnitType = json.optString("Property_Unit_Type__c", "NA")
        projectApprovalStage = json.optString("Project_Approval_Stage__c", "NA")
        propertyCode = json.optString("Property_Code__c", "NA")
        basicRatePerSqFt = json.optDouble("Basic_Rate_Per_Sq_Ft__c", 0.0)
        ruralOrUrban = json.optString("Rural_or_Urban__c", "NA")
    }

    /**
     * Fills the loan amounts, product and repayment terms. leadSource and stage overlap with
     * initObjectForBasicData, and totalPropertyValue overlaps with initObjectForPropertyData.
     */
    fun initObjectForLoanData(json: JSONObject) {
        leadSource = json.optString("LeadSource", "NA")
        stage = json.optString("StageName", "NA")
        propertyValueFinanceable = json.optDouble("Property_Value_Financeable__c", 0.0)
        insuranceLoanAmount = json.optDouble("Insurance_Loan_amount__c", 0.0)
        registrationStampDutyAmount = json.optDouble("Registration_Stamp_Duty_Amount_Rs__c", 0.0)
        loanAmount = json.optDouble("Loan_Amount__c", 0.0)
        totalPropertyValue = json.optDouble("Total_Property_Value__c", 0.0)
        customerMarginDownpayment = json.optDouble("Customer_Margin_Downpayment__c", 0.0)
        NHBScheme = json.optString("NHB_Scheme__c", "NA")
        loanProductCategory = json.optString("Product_Category__c", "NA")
        loanProductType = json.optString("Product_Type__c", "NA")
        interestType = json.optString("Interest_Type__c", "NA")
        loanPurpose = json.optString("Loan_Purpose__c", "NA")
        // optInt also converts numeric strings, so "240" becomes 240, while an unparsable value
        // falls back to 0.
        numberOfEMIs = json.optInt("Number_of_EMIs__c", 0)
        tenure = json.optInt("Tenure__c", 0)
        ROI = json.optDouble("ROI__c", 0.0)
        EMI = json.optDouble("EMI__c", 0.0)
        LTV = json.optDouble("LTV__c", 0.0)
        topUpPurpose = json.optString("Top_Up_Purpose__c", "NA")
        topUpAmount = json.optDouble("Top_Up_Amount__c", 0.0)
    }

    /**
     * Declared to throw because getJSONObject below fails when a nested object it expects is
     * absent or is not a JSON object.
     */
    @Throws(JSONException::class)
    fun initObjectForBasicData(json: JSONObject) {
        leadSource = json.optString("LeadSource", "NA")
        stage = json.optString("StageName", "NA")
        campaignId = json.optString("CampaignId", "NA")
        // The nested Campaign object is read only when validString on the id gives something other
        // than "NA". If CampaignId is present but Campaign is missing, getJSONObject throws: the
        // fields assigned above keep their new values and those below stay as they were. When the
        // condition fails, campaignName keeps its previous value instead of being reset.
        if (campaignId.validString() != "NA") {
            campaignName = json.getJSONObject("Campaign").optString("Name", "NA")
        }
        declineReason = json.optString("Decline_Reason__c", "NA")
        connector = json.optString("Connector__c", "NA")
        approverComments = json.optString("Approver_comments__c", "NA")
        finalApprovalMonthYear = json.optString("Final_Approval_Month_Year__c", "NA")
        customerServiceManager = json.optString("Customer_Service_Manager__c", "NA")
        branchId = json.optString("Opportunity_Branch_New__c", "NA")
        // Same guarded lookup for the branch: branchName changes only when branchId validates, and
        // a missing Opportunity_Branch_New__r object throws after every earlier field in this
        // method has already been assigned.
        if (branchId.validString() != "NA") {
            branchName = json.getJSONObject("Opportunity_Branch_New__r").optString("Name", "NA")
        }
        rmScore = json.optString("RM_Score_Formula__c", "NA")
    }

    /**
     * Fills only the small set of fields that a list row shows: identifiers, name, gender, stage,
     * creation date, branch and contact number.
     */
    @Throws(JSONException::class)
    fun initObjectForListItem(json: JSONObject) {
        id = json.optString("Id", "NA")
        accountId = json.optString("AccountId", "NA")
        fullName = json.optString("Name", "NA")
        gender = json.optString("Applicant_Gender_Formula__c", "NA")
        stage = json.optString("StageName", "NA")
        createdDate = json.optString("CreatedDate", "NA")
        branchId = json.optString("Opportunity_Branch_New__c", "NA")
        // Shares the branch lookup and its throwing behaviour with initObjectForBasicData, so a
        // failure here leaves opportunityNumber, primaryMobileNumber and clContractNumber
        // unchanged.
        if (branchId.validString() != "NA") {
            branchName = json.getJSONObject("Opportunity_Branch_New__r").optString("Name", "NA")
        }
        opportunityNumber = json.optString("Opportunity_No__c", "NA")
        primaryMobileNumber = json.optString("Primary_Contact_Mobile_No__c", "NA")
        clContractNumber = json.optString("CL_Contract_No_LAI__c", "NA")
    }

    /**
     * Copies the four free-text verification and description notes; absent keys become "NA".
     */
    fun initObjectForAdditionalInfo(json: JSONObject) {
        familyDetails = json.optString("Details_of_Family_Members_Education__c", "NA")
        opportunityDetails = json.optString("Opportunity_Description__c", "NA")
        residencyDetails = json.optString("Residence_Verification_Details__c", "NA")
        officeDetails = json.optString("Office_Verification_Details__c", "NA")
    }

    /**
     * Fills identifiers and primary contact details only, without touching the loan, property or
     * applicant profile fields.
     */
    fun initCommon(json: JSONObject) {
        id = json.optString("Id", "NA")
        accountId = json.optString("AccountId", "NA")
        fullName = json.optString("Name", "NA")
        primaryMobileNumber = json.optString("Primary_Contact_Mobile_No__c", "NA")
        // optJSONObject returns null when Primary_Contact__r is absent or not an object, and the
        // elvis operator turns that into "NA". Unlike the branch lookup, this path cannot throw;
        // for example, a payload without the key gives primaryEmailId = "NA".
        primaryEmailId = json.optJSONObject("Primary_Contact__r")?.optString("Email", "NA") ?: "NA"
        contactId = json.optString("Primary_Contact__c", "NA")
        crmAccountNumber = json.optString("CRM_Account_No__c", "NA")
        opportunityNumber = json.optString("Opportunity_No__c", "NA")
        loanAccountNumber = json.optString("Loan_Account_No_LAN__c", "NA")
        clContractNumber = json.optString("CL_Contract_No_LAI__c", "NA")
        createdDate = json.optString("CreatedDate", "NA")
    }

    /**
     * Writes every field that initCommon writes, plus part of the loan, applicant and property
     * groups. It leaves gender, ages, CIBIL scores, LTV, branch and co-applicant data as they
     * were, so those still need their own init methods.
     */
    fun initForDetails(json: JSONObject) {
        id = json.optString("Id", "NA")
        accountId = json.optString("AccountId", "NA")
        fullName = json.optString("Name", "NA")
        loanAmount = json.optDouble("Loan_Amount__c", 0.0)
        totalPropertyValue = json.optDouble("Total_Property_Value__c", 0.0)
        customerMarginDownpayment = json.optDouble("Customer_Margin_Downpayment__c", 0.0)
        numberOfEMIs = json.optInt("Number_of_EMIs__c", 0)
        tenure = json.optInt("Tenure__c", 0)
        ROI = json.optDouble("ROI__c", 0.0)
        EMI = json.optDouble("EMI__c", 0.0)
        applicantDOB = json.optString("Primary_Contact_DOB__c", "NA")
        applicantMaritalStatus = json.optString("Marital_Status__c", "NA")
        applicantEducationLevel = json.optString("Education_Level_Of_Applicant_New__c", "NA")
        applicantEmploymentType = json.optString("Type_Of_Employment__c", "NA")
        applicantOrganizationName = json.optString("Name_of_the_organization__c", "NA")
        applicantMonthlySalaryIncome = json.optDouble("Applicant_s_Monthly_Salary_Income__c", 0.0)
        blockBuildingNo = json.optString("Block_Building_No__c", "NA")
        blockBldgName = json.optString("Block_Bldg_Name__c", "NA")
        unitNo = json.optString("Unit_No__c", "NA")
        propertyType = json.optString("Property_Type__c", "NA")
        propertyUnitType = json.optString("Property_Unit_Type__c", "NA")
        propertyName = json.optString("Property_Name__c", "NA")
        primaryMobileNumber = json.optString("Primary_Contact_Mobile_No__c", "NA")
        // Same null-safe nested read as in initCommon, so a details payload without the contact
        // object leaves no email but does not fail.
        primaryEmailId = json.optJSONObject("Primary_Contact__r")?.optString("Email", "NA") ?: "NA"
        contactId = json.optString("Primary_Contact__c", "NA")
        crmAccountNumber = json.optString("CRM_Account_No__c", "NA")
        opportunityNumber = json.optString("Opportunity_No__c", "NA")
        loanAccountNumber = json.optString("Loan_Account_No_LAN__c", "NA")
        clContractNumber = json.optString("CL_Contract_No_LAI__c", "NA")
        createdDate = json.optString("CreatedDate", "NA")
    }
}
