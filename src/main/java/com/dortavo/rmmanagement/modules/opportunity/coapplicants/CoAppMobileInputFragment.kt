/*
 * Collects and checks a mobile number for a new applicant on the opportunity, then decides which
 * screen comes next. After local validation, onNextPressed compares the number with the primary
 * applicant, both co-applicants and the guarantor, and stops with a dialog on the first match.
 * getContactDetail then queries Salesforce Contacts by MobilePhone or Phone. A match loads the
 * first record into newCoApplicantInfo and opens the contact details screen. With no match,
 * checkLeadPresentAndProceed queries Leads, stopping if one exists and otherwise opening the OCR
 * screen with the number filled in. The validated mobileNumber and the shared newCoApplicantInfo
 * carry state between these steps.
 */
package com.dortavo.rmmanagement.modules.opportunity.coapplicants

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCoAppMobileInputBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.models.SFContactObject
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValidPhoneNumber

class CoAppMobileInputFragment : Fragment() {

    /**
     * Holds the view binding between onCreateView and onDestroy; binding uses !! and throws if
     * read while this is null.
     */
    private var _binding: FragmentCoAppMobileInputBinding? = null
    private val binding get() = _binding!!

    /**
     * Supplied through newInstance and changed here, either by replacing contactInfo or by setting
     * its mobilePhone, before it is passed to the next fragment.
     */
    private var newCoApplicantInfo = ApplicantInfo()
    /**
     * Set only by onNextPressed when the entered text passes validation; the duplicate checks and
     * both queries read it.
     */
    private var mobileNumber: String = "NA"

    companion object {
        /**
         * Assigns the applicant info straight to the field on the new instance instead of putting
         * it in an arguments bundle.
         */
        fun newInstance(applicantInfo: ApplicantInfo): CoAppMobileInputFragment {
            return CoAppMobileInputFragment().apply {
                newCoApplicantInfo = applicantInfo
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoAppMobileInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again whenever this fragment becomes active.
        activity?.title = OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * The type label and the guide text both read the shared applicantType value held by
     * OppApplicantMasterActivity.
     */
    private fun initializeViews() = with(binding) {
        tvApplicantType.text = OppApplicantMasterActivity.applicantType.value
        tvMobileInputGuide.text =
            "Please enter mobile number of ${OppApplicantMasterActivity.applicantType.value}"
        bNext.setOnClickListener {
            onNextPressed()
        }
    }

    /**
     * Redirect user to next screen after validating mobile number
     */
    private fun onNextPressed(): Unit = with(binding) {
        activity?.hideKeyboard()
        // Leading and trailing spaces are dropped, so " 9876543210 " is validated as "9876543210".
        // If the text is null the block is skipped and mobileNumber keeps its previous value.
        etMobileNumber.text?.toString()?.trim()?.let {
            if (it.isValidPhoneNumber()) {
                mobileNumber = it
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.enter_valid_mobile_number))
                    .addPositiveButton("Okay")
                    .show()
                // A non-local return from the inline let, so neither the duplicate checks nor the
                // query run after an invalid entry.
                return
            }
        }
        // The || chain short-circuits in order: primary, co-applicant one, co-applicant two,
        // guarantor. Only the first match shows its dialog.
        if (isMobileNumberAlreadyUsedForApplicant(ApplicantType.PRIMARY) ||
            isMobileNumberAlreadyUsedForApplicant(ApplicantType.CO_APPLICANT_ONE) ||
            isMobileNumberAlreadyUsedForApplicant(ApplicantType.CO_APPLICANT_TWO) ||
            isMobileNumberAlreadyUsedForApplicant(ApplicantType.GUARANTOR)) {
            return
        }
        getContactDetail()
    }

    /**
     * Checks if an applicant exists in salesforce, if yes then redirect to contact details screen else
     * check for a lead with this mobile number before redirecting to add contact screen
     */
    private fun getContactDetail() {
        DefaultLoader.show(requireActivity())
        // The number goes between single quotes in the WHERE clause, and Phone is joined with OR,
        // so a Contact matching either field is returned.
        val whereWithMobile = " where MobilePhone = '$mobileNumber'"
        val whereWithPhone = " OR Phone = '$mobileNumber'"
        val query = "select Id, Name, Salutation, FirstName, LastName, MobilePhone, Phone, Email, " +
                "Gender__c, Religion__c, Date_of_Birth__c, ID_Proof_1_PAN_Card__c, " +
                "ID_Proof_2_Aadhar_Card__c, ID_Proof_3_Passport_Number__c, " +
                "ID_Proof_4_Driving_License__c, ID_Proof_5_Voter_ID__c, Ration_Card_No__c, " +
                "MailingAddress, OtherAddress, Loan_Amount__c from Contact" +
                whereWithMobile + whereWithPhone
        SalesforceRestUtils.performQuery(
            activity, query
        ) { response, error ->
            DefaultLoader.hide()
            // A null response is treated as failure; the error text is shown, or
            // DEFAULT_ERROR_MESSAGE when none is given.
            if (response == null) {
                val errorMessage = error ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Retry repeats the whole Contact query with the same mobileNumber.
                            // Cancel leaves the screen through onBackPressed. Because the dialog
                            // is not cancelable, the user must choose one of the two.
                            getContactDetail()
                        } else {
                            activity?.onBackPressed()
                        }
                    }
                    .show()
                return@performQuery
            }
            val contactsArray = response.getJSONArray("records")
            if (contactsArray.length() > 0) {
                // When several Contacts match, only the first record in the result is used.
                newCoApplicantInfo.contactInfo = SFContactObject(contactsArray.getJSONObject(0))
                // Opens contact details for the existing Contact and passes this screen's tag
                // along with the new screen's tag.
                activity?.addAndPushFragment(
                    CoAppContactDetailsFragment.newInstance(newCoApplicantInfo),
                    OppApplicantMasterActivity.Screen.CO_APP_CONTACT_DETAILS.tag,
                    OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.tag
                )
                return@performQuery
            }
            // Runs only when the query succeeded and returned no Contact records.
            checkLeadPresentAndProceed()
        }
    }

    /**
     * Checks if contact is present in lead object to show applicable error for mobile number
     */
    private fun checkLeadPresentAndProceed() {
        DefaultLoader.show(activity)
        val whereWithMobile = " where MobilePhone = '$mobileNumber'"
        val whereWithPhone = " OR Phone = '$mobileNumber'"
        // Uses the same number and the same MobilePhone-or-Phone match as the Contact query, but
        // only Lead Ids are selected.
        val query = "select Id from Lead" + whereWithMobile + whereWithPhone
        SalesforceRestUtils.performQuery(
            activity, query
        ) { response, error ->
            DefaultLoader.hide()
            // If the lead query fails, the error is shown and the user may retry or stay on this
            // screen.
            if (response == null) {
                val errorMessage = error ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            checkLeadPresentAndProceed()
                        }
                    }
                    .show()
                return@performQuery
            }
            val leadsArray = response.getJSONArray("records")
            // Any matching Lead stops the flow on this screen and shows the lead_present_guide
            // message.
            if (leadsArray.length() > 0) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.lead_present_guide))
                    .addPositiveButton("Okay")
                    .show()
                return@performQuery
            }
            // contactInfo is not replaced on this path, so the number is written into the contact
            // object that came with newInstance.
            newCoApplicantInfo.contactInfo.mobilePhone = mobileNumber
            // Opens the OCR screen under the add-contact tag, because no existing Contact or Lead
            // matched.
            activity?.addAndPushFragment(
                CoAppPerformOcrFragment.newInstance(newCoApplicantInfo),
                OppApplicantMasterActivity.Screen.CO_APP_ADD_CONTACT.tag,
                OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.tag
            )
        }
    }

    /**
     * Checks if entered mobile number is already available in any applicants
     */
    private fun isMobileNumberAlreadyUsedForApplicant(applicantType: ApplicantType): Boolean {
        // When no applicant of this type exists, it is null and both comparisons are false, since
        // mobileNumber is a non-null String.
        OpportunityMasterActivity.getApplicantByType(applicantType)?.contactInfo.let {
            // A match on either the stored mobile number or the phone number counts as a
            // duplicate.
            if (mobileNumber == it?.mobilePhone || mobileNumber == it?.phone) {
                val guide = "This mobile number is already used for ${applicantType.value}. " +
                        "Please use different mobile number."
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(guide)
                    .addPositiveButton("Okay")
                    .show()
                return true
            }
        }
        return false
    }

}
