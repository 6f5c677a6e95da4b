/*
 * Shows a read-only summary of the self-onboarding data held in SelfOnBoardingHelper, and closes
 * the flow once Finish is confirmed. The view is inflated in onCreateView and filled once by
 * initializeViews from onViewCreated. The binding is released in onDestroy. The interaction
 * listener comes only from newInstance and is told through fragmentDidLoad whenever the fragment
 * resumes while visible. Finish logs an analytics event, then shows a dialog whose button finishes
 * the host activity.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentSofinalDestinationBinding
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.show

class SOFinalDestinationFragment : Fragment() {
    private var _binding: FragmentSofinalDestinationBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView sets _binding or after onDestroy
     * clears it, so every view access must stay inside that window.
     */
    private val binding get() = _binding!!

    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSofinalDestinationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden or has no attached view, so a hidden
        // fragment does not report itself as loaded when it resumes.
        if (isVisible) {
            fragmentInteractionListener?.fragmentDidLoad(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    private fun initializeViews() = binding.apply {
        // When no data is stored, the whole summary block is skipped and every text view keeps its
        // layout default, but the Finish button below is still wired.
        val selfOnBoardingData = SelfOnBoardingHelper.selfOnBoardingData

        if (selfOnBoardingData != null)  {
            tvName.text = selfOnBoardingData.getFullName()
            tvMobileNumber.text = selfOnBoardingData.primaryMobileNumber
            tvEmailId.text = selfOnBoardingData.userEmailId
            tvGender.text = selfOnBoardingData.gender
            tvDOB.text = selfOnBoardingData.dob
            tvAddress.text = selfOnBoardingData.address.fullAddress
            tvMaritalStatus.text = selfOnBoardingData.maritalStatus
            tvEducationLevel.text = selfOnBoardingData.professionalDetails.educationLevel

            // Only verified or provided documents are listed, numbered across both lists
            var count = 0
            var documentString = StringBuilder()
            // For example, soDocument entries A (set) and B (neither flag) followed by additional
            // entries C and D (both verified) give "1 - A\n2 - C\n3 - D\n", including the trailing
            // newline.
            for (document in selfOnBoardingData.soDocument) {
                if (document.isVerified || document.isSet) {
                    count += 1
                    documentString.append("$count - ${document.name}\n")
                }
            }
            for (document in selfOnBoardingData.additionalDocument) {
                if (document.isVerified || document.isSet) {
                    count += 1
                    documentString.append("$count - ${document.name}\n")
                }
            }
            tvDocuments.text = documentString.toString()

            if (selfOnBoardingData.isCoApplicantAvailable) {
                coApplicantViewContainer.show()
                // Both the builder and the counter are reset so co-applicants are numbered from 1
                // on their own, whatever the document count; every co-applicant is listed, with no
                // flag check.
                documentString = StringBuilder()
                count = 0
                for (coApplicant in selfOnBoardingData.coApplicants) {
                    count += 1
                    documentString.append("$count - ${coApplicant.fullName}\n")
                }
                tvCoApplicants.text = documentString.toString()
            } else {
                coApplicantViewContainer.gone()
            }

            val professionalDetails = selfOnBoardingData.professionalDetails
            tvOccupation.text = professionalDetails.jobType
            tvOrganizationName.text = professionalDetails.organizationName
            // Numeric values are shown through plain toString, without currency symbols or digit
            // grouping.
            tvMonthlySalary.text = professionalDetails.monthlyIncome.toString()
            tvOtherIncome.text = professionalDetails.otherIncome.toString()
            tvExistingEMI.text = professionalDetails.existingEMI.toString()

            val loanDetail = selfOnBoardingData.loanDetail
            tvRequiredLoanAmount.text = loanDetail.requiredLoanAmount.toString()
            tvDownpayment.text = loanDetail.downPaymentAmount.toString()
            tvLoanTenure.text = loanDetail.loanTenure.toString()

            val propertyDetail = selfOnBoardingData.propertyDetail
            tvPropertyUnitType.text = propertyDetail.unitType
            tvPropertyType.text = propertyDetail.subType
            tvPropertyAddress.text = propertyDetail.address.fullAddress
            tvPropertyName.text = propertyDetail.name
            tvBuilderName.text = propertyDetail.builderName
            tvPropertyArea.text = propertyDetail.area.toString()
            tvPropertyValue.text = propertyDetail.value.toString()
        }

        // The analytics event is logged on every press, before the dialog appears.
        buttonFinish.setOnClickListener {
            AnalyticsHelper.logEvent(AnalyticsEvent.OB_FINAL_DESTINATION)
            onFinishPressed()
        }
    }

    private fun onFinishPressed() {
        // The dialog is made non-cancelable, so its single Okay button, which finishes the host
        // activity, is the way out of this screen.
        DialogHelper(activity)
            .addTitle("Success")
            .addMessage("Your A-Z OnBoarding has been successfully completed. You can access the created Opportunity from 'Opportunities' sections.")
            .addPositiveButton("Okay")
            .setCancelable(false)
            .addClickListener { _ ->
                activity?.finish()
            }.show()
    }


    companion object {
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener?): SOFinalDestinationFragment =
            SOFinalDestinationFragment().apply {
                // The listener is assigned only here; a fragment built any other way keeps it
                // null, and the listener call in onResume then does nothing.
                fragmentInteractionListener = listener
            }
    }
}
