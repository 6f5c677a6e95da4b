/*
 * Models one contact as a name, mobile number and relationship label. parseCollectionCommunication
 * reads the primary contact and up to three co-applicants from an opportunity record in a fixed
 * order. It keeps only those whose name and number both pass isValid. It is an instance method
 * that never reads its receiver's fields, so any instance, even the all-"NA" default, can call it.
 */
package com.dortavo.rmmanagement.models

import com.dortavo.rmmanagement.utilities.isValid

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class CommunicationInfo(
    var name: String = "NA",
    var mobileNumber: String = "NA",
    var relationship: String = "NA") {

  /**
   * Throws JSONException when Opportunity__r is missing or not an object, because getJSONObject is
   * used to read it. Each run block builds one entry, so the list holds zero to four items,
   * ordered primary, then co-applicants 1, 2 and 3.
   */
  @Throws(JSONException::class)
  fun parseCollectionCommunication(data: JSONObject): ArrayList<CommunicationInfo> {
    val communicationList = ArrayList<CommunicationInfo>()

    run {
      val info = CommunicationInfo()
      info.relationship = "Primary Applicant"
      val opportunity = data.getJSONObject("Opportunity__r")
      // A missing contact object gives "NA" through the elvis operator. A contact object that
      // lacks the key gives optString's empty string instead.
      info.name = opportunity.optJSONObject("Primary_Contact__r")?.optString("Name") ?: "NA"
      info.mobileNumber = opportunity.optJSONObject("Primary_Contact__r")?.optString("MobilePhone") ?: "NA"
      // Both values must pass, so a contact with a name but no phone number is skipped.
      if (info.name.isValid() && info.mobileNumber.isValid()) {
        communicationList.add(info)
      }
    }

    run {
      val info = CommunicationInfo()
      info.relationship = "Co-Applicant 1"
      val opportunity = data.getJSONObject("Opportunity__r")
      info.name = opportunity.optJSONObject("Co_Applicant_Name1__r")?.optString("Name") ?: "NA"
      info.mobileNumber = opportunity.optJSONObject("Co_Applicant_Name1__r")?.optString("MobilePhone") ?: "NA"
      if (info.name.isValid() && info.mobileNumber.isValid()) {
        communicationList.add(info)
      }
    }

    run {
      val info = CommunicationInfo()
      info.relationship = "Co-Applicant 2"
      val opportunity = data.getJSONObject("Opportunity__r")
      info.name = opportunity.optJSONObject("Co_Applicant_Name2__r")?.optString("Name") ?: "NA"
      info.mobileNumber = opportunity.optJSONObject("Co_Applicant_Name2__r")?.optString("MobilePhone") ?: "NA"
      if (info.name.isValid() && info.mobileNumber.isValid()) {
        communicationList.add(info)
      }
    }

    run {
      val info = CommunicationInfo()
      info.relationship = "Co-Applicant 3/Guarantor"
      val opportunity = data.getJSONObject("Opportunity__r")
      info.name = opportunity.optJSONObject("Co_Applicant_Name3__r")?.optString("Name") ?: "NA"
      info.mobileNumber = opportunity.optJSONObject("Co_Applicant_Name3__r")?.optString("MobilePhone") ?: "NA"
      if (info.name.isValid() && info.mobileNumber.isValid()) {
        communicationList.add(info)
      }
    }

    return communicationList
  }
}
