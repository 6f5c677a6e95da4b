/*
 * A bottom sheet where the user picks which applicant a document belongs to (primary, co-applicant
 * one, co-applicant two or guarantor) and whether to upload a document or a residence proof. Next
 * checks both choices, dismisses the sheet and passes only the upload choice to the delegate. The
 * chosen applicant is written to the static `DocumentUploadActivity.applicantType` rather than
 * returned. When the caller says an applicant is already known, the applicant section is hidden
 * and only the upload choice is required. Applicant rows get their icons and visibility from
 * `OpportunityMasterActivity.getApplicantByType`.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentDocumentOptionsBottomSheetBinding
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isGenderMale
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class DocumentOptionsBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentDocumentOptionsBottomSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Serves two purposes: as input it hides the applicant chooser, and `markApplicantType` sets
     * it true so `onNextPressed` accepts the applicant step.
     */
    private var isApplicantTypePresent = false
    /**
     * Set only through `newInstance`. `onComplete` is skipped when it is null.
     */
    private var delegate: OnCompleteWithValueListener? = null
    /**
     * "NA" means no upload type has been picked yet, and `onNextPressed` refuses to continue while
     * it is "NA".
     */
    private var docSelectionType = "NA"

    companion object {
        /**
         * These are the values handed to `delegate.onComplete`, so the receiver compares against
         * them.
         */
        var UPLOAD_DOCUMENT = "uploadDocument"
        var UPLOAD_RESIDENCE = "uploadResidence"
        fun newInstance(
            isApplicantTypePresent: Boolean,
            delegate: OnCompleteWithValueListener
        ): DocumentOptionsBottomSheetFragment {
            val fragment = DocumentOptionsBottomSheetFragment()
            fragment.isApplicantTypePresent = isApplicantTypePresent
            fragment.delegate = delegate
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentDocumentOptionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        binding.apply {
            if (isApplicantTypePresent) {
                applicantSelectionContainer.gone()
            } else {
                // The primary row is never hidden here. Only its icon changes, and when the
                // applicant, its `contactInfo` or a valid gender is missing, the layout's default
                // image stays.
                val primaryApplicant =
                    OpportunityMasterActivity.getApplicantByType(ApplicantType.PRIMARY)
                primaryApplicant?.contactInfo?.apply {
                    if (gender.isValid()) {
                        if (gender.isGenderMale()) {
                            ivPrimaryApp.setImageResource(R.drawable.ic_primary_app)
                        } else {
                            ivPrimaryApp.setImageResource(R.drawable.ic_co_app_female)
                        }
                    }
                }

                val appOne =
                    OpportunityMasterActivity.getApplicantByType(ApplicantType.CO_APPLICANT_ONE)
                appOne?.contactInfo?.apply {
                    // An id of "NA" means this co-applicant does not exist, so the row is hidden.
                    // If the applicant or its `contactInfo` is null, the row keeps its
                    // layout-defined visibility.
                    if (id == "NA") {
                        applicantOneLayout.gone()
                    } else {
                        if (gender.isValid()) {
                            if (gender.isGenderMale()) {
                                ivDocCoApp1.setImageResource(R.drawable.ic_co_app_1)
                            } else {
                                ivDocCoApp1.setImageResource(R.drawable.ic_co_app_female)
                            }
                        }
                        applicantOneLayout.show()
                    }
                }

                val appTwo =
                    OpportunityMasterActivity.getApplicantByType(ApplicantType.CO_APPLICANT_TWO)
                appTwo?.contactInfo?.apply {
                    if (id == "NA") {
                        applicantTwoLayout.gone()
                    } else {
                        applicantTwoLayout.show()
                        if (gender.isValid()) {
                            if (gender.isGenderMale()) {
                                ivDocCoApp2.setImageResource(R.drawable.ic_co_app_2)
                            } else {
                                ivDocCoApp2.setImageResource(R.drawable.ic_co_app_female)
                            }
                        }
                    }
                }

                val guarantor =
                    OpportunityMasterActivity.getApplicantByType(ApplicantType.GUARANTOR)
                guarantor?.contactInfo?.apply {
                    // The guarantor row follows the same rule as the co-applicant rows: hidden for
                    // id "NA", otherwise shown with a gender-based icon.
                    if (id == "NA") {
                        guarantorLayout.gone()
                    } else {
                        guarantorLayout.show()
                        if (gender.isValid()) {
                            if (gender.isGenderMale()) {
                                ivDocGuarantor.setImageResource(R.drawable.ic_guarantor)
                            } else {
                                ivDocGuarantor.setImageResource(R.drawable.ic_co_app_female)
                            }
                        }
                    }
                }
            }
            priApplicantLayout.setOnClickListener {
                markApplicantType(ApplicantType.PRIMARY)
            }
            applicantOneLayout.setOnClickListener {
                markApplicantType(ApplicantType.CO_APPLICANT_ONE)
            }
            applicantTwoLayout.setOnClickListener {
                markApplicantType(ApplicantType.CO_APPLICANT_TWO)
            }
            guarantorLayout.setOnClickListener {
                markApplicantType(ApplicantType.GUARANTOR)
            }
            uploadDocLayout.setOnClickListener {
                // Clearing first makes the two upload options mutually exclusive. Picking
                // residence after document leaves only `UPLOAD_RESIDENCE` and its tick.
                resetUploadDocType()
                ivUploadDocStatus.setImageResource(R.drawable.ic_tick_filled)
                docSelectionType = UPLOAD_DOCUMENT
            }
            uploadOfficeDocLayout.setOnClickListener {
                resetUploadDocType()
                ivUploadOfficeDocStatus.setImageResource(R.drawable.ic_tick_filled)
                docSelectionType = UPLOAD_RESIDENCE
            }
            bNext.setOnClickListener {
                onNextPressed()
            }
        }
    }

    private fun onNextPressed() {
        // The applicant is validated before the upload type. Each failure shows its own dialog and
        // returns without dismissing the sheet.
        if (!isApplicantTypePresent) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(appInstance.getString(R.string.choose_applicant))
                .addPositiveButton("Okay")
                .show()
            return
        }
        if (docSelectionType == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(appInstance.getString(R.string.choose_doc_upload_type))
                .addPositiveButton("Okay")
                .show()
            return
        }
        // The sheet is dismissed before the delegate runs, so the delegate receives the choice
        // after the sheet has closed.
        dismiss()
        delegate?.onComplete(docSelectionType)
    }

    /**
     * Sets the flag, records the choice in `DocumentUploadActivity.applicantType`, clears every
     * tick, then ticks one row. For example, tapping Primary then Guarantor leaves only
     * `ivAppThreeStatus` ticked and `applicantType` as `GUARANTOR`.
     */
    private fun markApplicantType(appType: ApplicantType) {
        binding.apply {
            isApplicantTypePresent = true
            DocumentUploadActivity.applicantType = appType
            resetApplicantType()
            when (appType) {
                ApplicantType.PRIMARY -> {
                    ivPriAppStatus.setImageResource(R.drawable.ic_tick_filled)
                }

                ApplicantType.CO_APPLICANT_ONE -> {
                    ivAppOneStatus.setImageResource(R.drawable.ic_tick_filled)
                }

                ApplicantType.CO_APPLICANT_TWO -> {
                    ivAppTwoStatus.setImageResource(R.drawable.ic_tick_filled)
                }

                ApplicantType.GUARANTOR -> {
                    // The guarantor's status icon is the view named `ivAppThreeStatus`.
                    ivAppThreeStatus.setImageResource(R.drawable.ic_tick_filled)
                }
            }
        }
    }

    /**
     * Resets only the four status icons. `isApplicantTypePresent` and the static `applicantType`
     * keep their values, and `markApplicantType` overwrites them right after.
     */
    private fun resetApplicantType() {
        binding.apply {
            ivPriAppStatus.setImageResource(R.drawable.ic_empty_circle)
            ivAppOneStatus.setImageResource(R.drawable.ic_empty_circle)
            ivAppTwoStatus.setImageResource(R.drawable.ic_empty_circle)
            ivAppThreeStatus.setImageResource(R.drawable.ic_empty_circle)
        }
    }

    /**
     * Resets both the stored choice and both ticks. The click handlers then set exactly one of
     * them again.
     */
    private fun resetUploadDocType() {
        binding.apply {
            docSelectionType = "NA"
            ivUploadDocStatus.setImageResource(R.drawable.ic_empty_circle)
            ivUploadOfficeDocStatus.setImageResource(R.drawable.ic_empty_circle)
        }
    }
}
