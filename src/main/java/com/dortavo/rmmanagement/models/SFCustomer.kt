package com.dortavo.rmmanagement.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer (an opportunity's applicant) as the customer search of the lender's API returns it;
 * read with Gson. "NA" marks a missing value.
 */
@Parcelize
class SFCustomer(
    var ownerId: String = "NA",
    var fullName: String = "NA",
    var mobileNumber: String = "NA",
    var emailId: String = "NA",
    var gender: String = "NA",
    var mailingCity: String = "NA",
    var opportunityId: String = "NA",
    var opportunityNumber: String = "NA",
    var stage: String = "NA",
    var branchName: String = "NA",
    var loanAccountNumber: String = "NA",
    var loanProductType: String = "NA",
    var subProductType: String = "NA",
    var xSellProductId: String = "NA"
) : Parcelable
