/*
 * Holds the whole self-onboarding form: identity, contact, address and lead fields, plus document
 * lists and professional, loan, property and co-applicant details. Text fields use "NA" to mean
 * not yet filled.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper

class SelfOnBoardingData {

    var isCoApplicantAvailable: Boolean = false
    var salutation: String = "NA"
    var userFirstName: String = "NA"
    var userMiddleName: String = "NA"
    var userLastName: String = "NA"
    var primaryMobileNumber: String = "NA"
    var userEmailId: String = "NA"
    var gender: String = "NA"
    var dob: String = "NA"
    var address: UserAddress = UserAddress()
    var maritalStatus: String = "NA"
    var leadSource: String = "NA"
    var campaignName: String = "NA"
    var branchName: String = "NA"
    var connectorName: String = "NA"
    var objectIds: ObjectIds = ObjectIds()

    /**
     * Each new instance fills both document lists from the helper when it is constructed.
     */
    var soDocument : ArrayList<SODocument> = SelfOnBoardingHelper.getDocumentList()
    var additionalDocument : ArrayList<SODocument> = SelfOnBoardingHelper.getAdditionalDocumentList()
    var professionalDetails : ProfessionalDetails = ProfessionalDetails()
    var loanDetail : LoanDetail = LoanDetail()
    var propertyDetail : PropertyDetail = PropertyDetail()
    var coApplicants : ArrayList<CoApplicant> = ArrayList()


    /**
     * The middle name is added only when it is not "NA", but the last name is always appended.
     * First "A", middle "NA", last "C" gives "A C", and an unset last name yields "A NA".
     */
    fun getFullName() : String{
        var fullName = userFirstName
        if(userMiddleName != "NA"){
            fullName += " $userMiddleName"
        }
        fullName += " $userLastName"
        return fullName
    }
}
