/*
 * Shows the three extra applicant slots of the current opportunity (two co-applicants and a
 * guarantor) as cards, each styled as filled or empty from the opportunity held in
 * OpportunityMasterActivity. A tap on a card stores the chosen ApplicantType in
 * OppApplicantMasterActivity's static field. It then pushes either a mobile-input screen for an
 * empty slot or a detail view for a filled one, and logs an analytics event either way. Opening
 * the detail view sets the companion flag shouldUpdateData, and destroying this fragment clears
 * it. The binding exists only between onCreateView and onDestroyView.
 */
package com.dortavo.rmmanagement.modules.opportunity.coapplicants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCoAppSelectionBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantDetailViewFragment
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isGenderMale
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class CoAppSelectionFragment : Fragment() {

    private var _binding: FragmentCoAppSelectionBinding? = null
    /**
     * Only valid from onCreateView until onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * One instance is kept for the fragment's lifetime: each tap overwrites its applicantType, and
     * this same object is handed to CoAppMobileInputFragment.newInstance.
     */
    private var newCoApplicantInfo = ApplicantInfo()

    companion object {
        // Lives in the companion object, so it is shared by every instance and outlives any single
        // view; only openApplicantDetails sets it true and only onDestroy sets it false.
        var shouldUpdateData = false

        fun newInstance(): CoAppSelectionFragment {
            return CoAppSelectionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCoAppSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()

        initializeViews()

        // The cards reflect the opportunity as it stands each time the view is created.
        populateData()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the title is set again whenever this fragment comes back
        // to the foreground.
        activity?.title = OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        shouldUpdateData = false
    }

    private fun initializeViews() {
        with(binding) {
            coAppOneContainer.setOnClickListener {
               openNextScreen(ApplicantType.CO_APPLICANT_ONE)
            }
            coAppTwoContainer.setOnClickListener {
               openNextScreen(ApplicantType.CO_APPLICANT_TWO)
            }
            guarantorContainer.setOnClickListener {
               openNextScreen(ApplicantType.GUARANTOR)
            }
        }
    }

    private fun openNextScreen(applicantType: ApplicantType) {
        // Must be set before navigating, because openApplicantDetails reads this static field to
        // build the detail fragment for the right slot.
        OppApplicantMasterActivity.applicantType = applicantType
        // The type's value is also what goes into the analytics event names below, as "opp_add" +
        // value or "opp_view" + value + "Details", with the value's first letter capitalized.
        newCoApplicantInfo.applicantType = applicantType.value
        val applicant = OpportunityMasterActivity.getApplicantByType(applicantType)
        // When no applicant exists for the type, or it has no contactInfo, the tap does nothing
        // and logs nothing.
        applicant?.let { applicant ->
            applicant.contactInfo?.let { contactInfo ->
                // An id of "NA" means this applicant slot has not been filled yet
                if (contactInfo.id == "NA") {
                    // A non-editable opportunity blocks adding to an empty slot with no event
                    // logged, while filled slots still open their details.
                    if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return
                    openCoAppMobileInputFragment()
                    AnalyticsHelper.logEvent("opp_add${newCoApplicantInfo.applicantType.capitalizeFirstLetter()}")
                } else {
                    openApplicantDetails()
                    AnalyticsHelper.logEvent("opp_view${newCoApplicantInfo.applicantType.capitalizeFirstLetter()}Details")
                }
            }
        }
    }

    private fun openCoAppMobileInputFragment() {
        activity?.let {
            val fragmentToOpen = CoAppMobileInputFragment.newInstance(newCoApplicantInfo)
            // Using this screen's tag as the back-stack tag lets a back press return to the
            // selection cards.
            it.addAndPushFragment(
                fragment = fragmentToOpen,
                tag = OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.tag,
                backStackTag = OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.tag
            )
        }
    }

    private fun openApplicantDetails() {
        // Set before the push so it is already true by the time the detail screen is shown.
        shouldUpdateData = true
        activity?.let {
            it.addAndPushFragment(
                fragment = OppApplicantDetailViewFragment.newInstance(OppApplicantMasterActivity.applicantType),
                tag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag,
                backStackTag = OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.tag
            )
        }
    }

    fun populateData() {
        with(binding) {
            // When there is no opportunity, nothing is changed and the layout keeps its inflated
            // state. For each slot, an id that passes isValid shows the details block on a
            // colorBlue200 card; otherwise the add prompt is shown on a white card.
            OpportunityMasterActivity.opportunity?.let { opportunity ->

                if(opportunity.coApplicantOne.contactInfo.id.isValid()) {
                    coAppOneAddContainer.gone()
                    coAppOneDetailsContainer.show()
                    coAppOneContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorBlue200))
                    updateApplicantData(opportunity.coApplicantOne, false, tvCoAppOneName, tvCoAppOneRelationship, ivCoApp1)
                }
                else {
                    coAppOneAddContainer.show()
                    coAppOneDetailsContainer.gone()
                    coAppOneContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorWhite))
                }

                if(opportunity.coApplicantTwo.contactInfo.id.isValid()) {
                    coAppTwoAddContainer.gone()
                    coAppTwoDetailsContainer.show()
                    coAppTwoContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorBlue200))
                    updateApplicantData(opportunity.coApplicantTwo, false, tvCoAppTwoName, tvCoAppTwoRelationship, ivCoApp2)
                }
                else {
                    coAppTwoAddContainer.show()
                    coAppTwoDetailsContainer.gone()
                    coAppTwoContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorWhite))
                }

                // The third co-applicant slot is rendered as the guarantor card, so it alone
                // passes isGuarantor = true.
                if(opportunity.coApplicantThree.contactInfo.id.isValid()) {
                    guarantorAddContainer.gone()
                    guarantorDetailsContainer.show()
                    guarantorContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorBlue200))
                    updateApplicantData(opportunity.coApplicantThree, true, tvGuarantorName, tvGuarantorRelationship, ivGuarantor)
                }
                else {
                    guarantorAddContainer.show()
                    guarantorDetailsContainer.gone()
                    guarantorContainer.setCardBackgroundColor(requireContext().fetchColor(R.color.colorWhite))
                }

            }

        }
    }

    /**
     * Despite its name, the opportunity parameter holds a single applicant whose contact details
     * fill the given views.
     */
    private fun updateApplicantData(
        opportunity: ApplicantInfo,
        isGuarantor: Boolean,
        tvCoapName: TextView,
        tvCoapRelation: TextView,
        ivCoap: ImageView
    ) {
        val contactObject = opportunity.contactInfo
        tvCoapName.text = contactObject.fullName
        // Any gender that isGenderMale rejects is labelled "Female".
        val applicantText = if (contactObject.gender.isGenderMale()) "Male" else "Female"
        // With a valid relationship of "Spouse" and a male gender, the label reads "Male |
        // Spouse"; with an invalid relationship it is just "Male".
        tvCoapRelation.text = if (opportunity.relationshipWithApplicant.isValid()) {
            applicantText + " | ${opportunity.relationshipWithApplicant}"
        } else {
            applicantText
        }
        // Male guarantors get ic_guarantor and male co-applicants get ic_co_app_2, while every
        // non-male applicant gets ic_co_app_female whatever the role.
        ivCoap.setImageResource(
            if (contactObject.gender.isGenderMale()) {
                if (isGuarantor) R.drawable.ic_guarantor else R.drawable.ic_co_app_2
            } else {
                R.drawable.ic_co_app_female
            }
        )
    }

}
