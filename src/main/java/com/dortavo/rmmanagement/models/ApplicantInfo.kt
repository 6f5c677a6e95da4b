/*
 * Models one applicant's profile, contact, income and documents. An instance starts with
 * placeholder defaults, then an init method fills it from a JSON record, each method reading its
 * own key names for the primary applicant or for co-applicant one, two or three. Every key is
 * optional and read with the current value as fallback, so a missing key changes nothing. asCopy
 * gives a second instance for separate editing, though both keep the same documents list.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType

import org.json.JSONObject

class ApplicantInfo {
    var applicantType = "NA"
    var relationshipWithApplicant = "NA" // ex Daughter
    var contactInfo = SFContactObject()

    var maritalStatus = "NA"
    var age = 0
    var cibilScore = -5 // N/A
    var educationLevel = "NA"
    var employmentType = "NA"
    var organizationName = "NA"
    var monthlySalary = 0.0
    var salaryCreditedToBank = "NA"
    var documents = ArrayList<AppDocument>()
    var imageUrl = "NA"

    /**
     * Leaves every field at its default; asCopy starts from this.
     */
    constructor()

    /**
     * Presets applicantType from the enum's value; the co-applicant init methods may still
     * overwrite it from JSON.
     */
    constructor(type: ApplicantType) {
        this.applicantType = type.value
    }

    /**
     * Builds a new instance with the same values; contactInfo is duplicated through its own
     * asCopy, but documents is the same list object, so adding or removing a document on either
     * instance shows in both.
     */
    fun asCopy(): ApplicantInfo {
        val copy = ApplicantInfo()
        copy.applicantType = applicantType
        copy.relationshipWithApplicant = relationshipWithApplicant
        copy.contactInfo = contactInfo.asCopy()
        copy.maritalStatus = maritalStatus
        copy.age = age
        copy.cibilScore = cibilScore
        copy.educationLevel = educationLevel
        copy.employmentType = employmentType
        copy.organizationName = organizationName
        copy.monthlySalary = monthlySalary
        copy.salaryCreditedToBank = salaryCreditedToBank
        copy.documents = documents
        copy.imageUrl = imageUrl
        return copy
    }

    /**
     * Fills this instance from a primary applicant record; each opt call falls back to the current
     * value, so with no CIBIL_Score__c key cibilScore stays -5. applicantType and
     * relationshipWithApplicant are not read here.
     */
    fun initForPrimaryApplicant(json: JSONObject) {
        // contactInfo is replaced only when the nested object is present; otherwise the earlier
        // contact stays.
        json.optJSONObject("Primary_Contact__r")?.let {
            contactInfo = SFContactObject(it)
        }
        maritalStatus = json.optString("Marital_Status__c", maritalStatus)
        age = json.optInt("Applicant_Age_Formula__c", age)
        cibilScore = json.optInt("CIBIL_Score__c", cibilScore)
        educationLevel = json.optString("Education_Level_Of_Applicant_New__c", educationLevel)
        employmentType = json.optString("Type_Of_Employment__c", employmentType)
        organizationName = json.optString("Name_of_the_organization__c", organizationName)
        monthlySalary = json.optDouble("Applicant_s_Monthly_Salary_Income__c", monthlySalary)
        salaryCreditedToBank = json.optString("Salary_credited_deposited_in_Bank__c", salaryCreditedToBank)
    }

    /**
     * Same fallback pattern with co-applicant one's keys, and it also takes applicantType and the
     * relationship from the record.
     */
    fun initForCoApplicantOne(json: JSONObject) {
        json.optJSONObject("Co_Applicant_Name1__r")?.let {
            contactInfo = SFContactObject(it)
        }
        applicantType = json.optString("Co_Applicant_1__c", applicantType)
        relationshipWithApplicant =
            json.optString("Relationship_with_Applicant__c", relationshipWithApplicant)
        maritalStatus = json.optString("Marital_Status_Co_Applicant__c", maritalStatus)
        age = json.optInt("Co_Applicant_1_Age_Formula__c", age)
        cibilScore = json.optInt("Co_Applicant_Cibil__c", cibilScore)
        educationLevel = json.optString("Education_Level_Co_App_1__c", educationLevel)
        employmentType = json.optString("Co_App_Employment_Type__c", employmentType)
        organizationName =
            json.optString("Name_of_the_organization_CoApp1__c", organizationName)
        monthlySalary = json.optDouble("Co_applicant_s_Monthly_Salary_Income__c", monthlySalary)
        salaryCreditedToBank = json.optString("Co_app1_salary_credit_income_info__c", salaryCreditedToBank)
    }

    /**
     * Fills from co-applicant two's keys under the same fallback rule, so a record lacking
     * Coapp2_Monthly_Income__c leaves monthlySalary at 0.0 on a fresh instance.
     */
    fun initForCoApplicantTwo(json: JSONObject) {
        json.optJSONObject("Co_Applicant_Name_2__r")?.let {
            contactInfo = SFContactObject(it)
        }
        applicantType = json.optString("Co_Applicant_Guarantor__c", applicantType)
        relationshipWithApplicant =
            json.optString("Relationship_with_Applicant2__c", relationshipWithApplicant)
        age = json.optInt("Co_Applicant_2_Age_Formula__c", age)
        cibilScore = json.optInt("Co_Applicant_Cibil2__c", cibilScore)
        educationLevel = json.optString("Education_Level_Co_App_2__c", educationLevel)
        employmentType = json.optString("Co_App_Employment_Type2__c", employmentType)
        monthlySalary = json.optDouble("Coapp2_Monthly_Income__c", monthlySalary)
        salaryCreditedToBank = json.optString("Coapp2_salary_credit_in_bank_income_inf__c", salaryCreditedToBank)
    }

    /**
     * Co-applicant three uses its own key names, including applicantType from
     * Co_Applicant_3_Guarantor__c, and overwrites only fields whose keys are present.
     */
    fun initForCoApplicantThree(json: JSONObject) {
        json.optJSONObject("Co_Applicant_Name_3__r")?.let {
            contactInfo = SFContactObject(it)
        }
        applicantType = json.optString("Co_Applicant_3_Guarantor__c", applicantType)
        relationshipWithApplicant =
            json.optString("Relationship_with_Applicant3__c", relationshipWithApplicant)
        age = json.optInt("Co_Applicant_3_Age_Formula__c", age)
        cibilScore = json.optInt("Co_Applicant_Cibil3__c", cibilScore)
        educationLevel = json.optString("Education_Level_Co_App_3_Guarantor__c", educationLevel)
        employmentType = json.optString("Co_App_Employment_Type3__c", employmentType)
        monthlySalary = json.optDouble("Coapp_3_Monthly_Income_salary__c", monthlySalary)
        salaryCreditedToBank = json.optString("Coapp3_Salary_credit_in_bank_income_info__c", salaryCreditedToBank)
    }

}
