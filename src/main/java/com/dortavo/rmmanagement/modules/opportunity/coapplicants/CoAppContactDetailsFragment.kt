/*
 * Shows a contact already found in Salesforce for the chosen applicant slot and, on confirmation,
 * links that contact to the current opportunity. newInstance supplies the ApplicantInfo,
 * onViewCreated fills the read-only fields from its contactInfo and wires the Yes and No buttons,
 * and Yes writes the contact id into the opportunity. A failed write offers a retry dialog. A
 * successful one updates shared opportunity state, pushes the applicant detail view and, after a
 * delay, refreshes the selection list and removes the input screens. The slot comes from
 * OppApplicantMasterActivity.applicantType, which is read on every step.
 */
package com.dortavo.rmmanagement.modules.opportunity.coapplicants

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentCoAppContactDetailsBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantDetailViewFragment
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantSource
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString

class CoAppContactDetailsFragment : Fragment() {

    private var _binding: FragmentCoAppContactDetailsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy clears _binding, so view access
     * belongs only between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Stays an empty ApplicantInfo unless newInstance replaces it, and every field shown or sent
     * is read from it.
     */
    private var newCoApplicantInfo: ApplicantInfo = ApplicantInfo()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoAppContactDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        populateData()
    }

    override fun onResume() {
        super.onResume()
        // The title follows the current slot, so the same fragment reads "Add " plus whichever
        // ApplicantType value is active.
        activity?.title = "Add ${OppApplicantMasterActivity.applicantType.value}"
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() = with(binding) {
        val guide = "We have found that a contact is already present on Salesforce.\n\nWould you like to add this contact as ${OppApplicantMasterActivity.applicantType.value}?"
        tvContactFoundGuide.text = guide
        buttonYes.setOnClickListener {
            addCoApplicantContactToSF()
        }
        buttonNo.setOnClickListener {
            // Declining only navigates back and writes nothing to Salesforce.
            activity?.onBackPressed()
        }
    }

    private fun populateData() = with(binding) {
        val contactInfo = newCoApplicantInfo.contactInfo
        tvName.text = contactInfo.fullName
        tvGender.text = contactInfo.gender.getGenderText()
        tvDob.text = DateTimeUtils.getDateTime(contactInfo.dob.validString(), DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
        // The landline is shown only when it is not "NA" after validString and differs from the
        // mobile number; a distinct landline gives "mobile / phone", otherwise only the mobile
        // number appears.
        if (contactInfo.phone.validString() != "NA" && contactInfo.phone.validString() != contactInfo.mobilePhone.validString()) {
            tvMobileNumber.text = "${contactInfo.mobilePhone} / ${contactInfo.phone}"
        } else {
            tvMobileNumber.text = contactInfo.mobilePhone
        }
        // A missing email falls back to the dash placeholder string.
        tvEmailId.text = contactInfo.email.validString(appInstance.getString(R.string.placeholder_dash))
        tvMailingAddress.text = contactInfo.mailingAddress.getAddressString()
        // When both addresses format to the same string, including when both are empty, the
        // permanent address and its heading are hidden so the address is not shown twice.
        if (contactInfo.mailingAddress.getAddressString() == contactInfo.otherAddress.getAddressString()) {
            tvPermanentAddress.gone()
            tvPermanentAddressHeading.gone()
        } else {
            tvPermanentAddress.show()
            tvPermanentAddressHeading.show()
            tvPermanentAddress.text = contactInfo.otherAddress.getAddressString()
        }
    }

    private fun addCoApplicantContactToSF() {
        DefaultLoader.show(activity)
        val fieldsMap = hashMapOf<String, String>()
        // Each slot writes the contact id to its own opportunity field, and the guarantor uses the
        // third co-applicant field. Any other type leaves the map empty, so the update sends no
        // fields.
        when (OppApplicantMasterActivity.applicantType) {
            ApplicantType.CO_APPLICANT_ONE -> {
                fieldsMap["Co_Applicant_Name1__c"] = newCoApplicantInfo.contactInfo.id
            }
            ApplicantType.CO_APPLICANT_TWO -> {
                fieldsMap["Co_Applicant_Name_2__c"] = newCoApplicantInfo.contactInfo.id
            }
            ApplicantType.GUARANTOR -> {
                fieldsMap["Co_Applicant_Name_3__c"] = newCoApplicantInfo.contactInfo.id
            }
            else -> {}
        }
        // Without a loaded opportunity the object id falls back to "NA".
        SalesforceRestUtils.updateObject(
            activity = requireActivity(),
            objectType = SalesforceObjectType.OPPORTUNITY,
            objectId = OpportunityMasterActivity.opportunity?.id ?: "NA",
            params = fieldsMap as HashMap<String, Any>
        ) { isSuccess, error ->
            DefaultLoader.hide()
            // The loader is hidden before either branch, so neither the success path nor the retry
            // dialog leaves it showing.
            if (isSuccess) {
                CustomViewHelper.showToastForTask(
                    parent = binding.parentViewContainer,
                    toastText = "${OppApplicantMasterActivity.applicantType.value}'s  details added!"
                )
                // The event name embeds the applicant type stored on the ApplicantInfo, not the
                // activity's current applicantType.
                AnalyticsHelper.logEvent("opp_existing${newCoApplicantInfo.applicantType.capitalizeFirstLetter()}Added")
                openNextScreen()
            } else {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry re-runs the whole method, which shows the loader again and
                            // resends the same fields. Cancel only closes the dialog and leaves
                            // this screen open.
                            addCoApplicantContactToSF()
                        }
                    }
                    .show()
            }
        }
    }

    private fun openNextScreen() {
        // Shared state and the reload flags are set before the detail view is pushed, so screens
        // revisited later see the newly linked applicant.
        OpportunityMasterActivity.updateApplicantInfo(OppApplicantMasterActivity.applicantType, newCoApplicantInfo)
        OpportunityMasterActivity.SHOULD_RELOAD_DATA = true
        CoAppSelectionFragment.shouldUpdateData = true
        // The back stack entry is tagged with the selection screen's tag, not this screen's.
        activity?.addAndPushFragment(
            fragment = OppApplicantDetailViewFragment.newInstance(OppApplicantMasterActivity.applicantType, ApplicantSource.RM_PRO),
            tag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag,
            backStackTag = OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.tag,
        )
        // Once the detail view is shown, refresh the selection list and drop the intermediate input screens
        Handler().postDelayed({
            // Runs one second later, when the activity may already be gone, in which case nothing
            // happens.
            activity?.supportFragmentManager?.run {
                fragments.forEach {
                    if (it is CoAppSelectionFragment) {
                        it.populateData()
                    }
                    // This fragment also removes itself here, and each removal is committed in its
                    // own transaction.
                    if (it is CoAppMobileInputFragment || it is CoAppContactDetailsFragment) {
                        beginTransaction().remove(it).commit()
                    }
                }
            }
        }, 1000)
    }

    companion object {
        /**
         * The contact can be supplied only here, by setting the field on the new instance.
         */
        fun newInstance(applicantInfo: ApplicantInfo): CoAppContactDetailsFragment {
            return CoAppContactDetailsFragment().apply {
                newCoApplicantInfo = applicantInfo
            }
        }
    }
}
