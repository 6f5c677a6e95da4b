/*
 * Holds one co-applicant's personal, contact, address, document and professional details as a
 * Parcelable object. Every string defaults to "NA", and the default document list comes from
 * SelfOnBoardingHelper.getDocumentList(), called anew for each construction.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable

import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper

import kotlinx.parcelize.Parcelize

@Parcelize
class CoApplicant
constructor(
    var contactId: String = "NA",
    var type: String = "NA",
    var salutation: String = "NA",
    var firstName: String = "NA",
    var middleName: String = "NA",
    var lastName: String = "NA",
    var name: String = "NA",
    var mobileNumber: String = "NA",
    var emailId: String = "NA",
    var gender: String = "NA",
    var dob: String = "NA",
    var address: UserAddress = UserAddress(),
    var maritalStatus: String = "NA",
    var soDocument: ArrayList<SODocument> = SelfOnBoardingHelper.getDocumentList(),
    var professionalDetails: ProfessionalDetails = ProfessionalDetails()) : Parcelable {

  // Joins first, middle and last names with spaces, leaving out the middle name only when it is
  // "NA"; for example "Asha", "NA", "Rao" gives "Asha Rao".
  val fullName: String
    get() = ((if (middleName != "NA") "$firstName $middleName" else firstName) + " "
        + lastName)
}
