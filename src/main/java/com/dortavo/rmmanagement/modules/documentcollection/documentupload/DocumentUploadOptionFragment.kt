/*
 * Shows the first menu of the upload flow, with four option views that each open a next screen in
 * the activity's fragment container. The host sets source, opportunityId and applicantName before
 * adding this fragment, and each click forwards them to the new fragment. Every next fragment is
 * added on top with slide animations and a back-stack entry named after the DOCUMENT_IMAGE_OPTIONS
 * tag; the activity reads that name to restore the title on back. The KYC and Other options also
 * store the document type in DocumentUploadActivity.selectedDocumentType, which
 * generateAndGetDocName reads. The banking and income options open a category list instead.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentDocumentUploadOptionBinding
import com.dortavo.rmmanagement.models.DocumentImageOption
import com.dortavo.rmmanagement.models.MultiDocumentType
import com.dortavo.rmmanagement.models.getBankingImageOptions
import com.dortavo.rmmanagement.models.getIncomeImageOptions
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity.Screen
import com.dortavo.rmmanagement.utilities.ActionSource
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard

class DocumentUploadOptionFragment : Fragment() {

    private var _binding: FragmentDocumentUploadOptionBinding? = null
    var source: Source = Source.OTHER
    var opportunityId: String = "NA"
    var applicantName: String = "NA"

    companion object {
        fun newInstance() = DocumentUploadOptionFragment()
    }

    /**
     * Valid only between onCreateView and onDestroy; access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDocumentUploadOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the title on every resume, including when this fragment becomes visible again.
        activity?.setTitle(Screen.DOCUMENT_IMAGE_OPTIONS.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    private fun initializeView() {
        binding.run {
            optionKycDocuments.setOnClickListener(onOptionClickListener)
            optionBankingDocuments.setOnClickListener(onOptionClickListener)
            optionIncomeProof.setOnClickListener(onOptionClickListener)
            optionOther.setOnClickListener(onOptionClickListener)
        }
    }

    /**
     * One listener serves all four options; the when matches the clicked view against the bound
     * option views.
     */
    private val onOptionClickListener: View.OnClickListener = View.OnClickListener {
        activity?.apply { this.hideKeyboard() }
        when (it) {
            binding.optionKycDocuments -> {
                // The type is stored before navigating so the next screen's document names include
                // it.
                DocumentUploadActivity.selectedDocumentType = MultiDocumentType.KYC_DOCUMENT.type
                activity?.let { activity ->
                    activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                        .add(
                            R.id.fragmentContainer,
                            KYCDocumentUploadFragment.newInstance().also {
                                it.source = source
                                it.opportunityId = opportunityId
                                it.applicantName = applicantName
                            },
                            Screen.KYC_DOCUMENT_IMAGE_UPLOAD.tag
                        )
                        .addToBackStack(Screen.DOCUMENT_IMAGE_OPTIONS.tag)
                        .commit()
                }
            }
            binding.optionOther -> {
                // The Other option goes straight to image upload, skipping a category list.
                DocumentUploadActivity.selectedDocumentType = MultiDocumentType.Others.type
                activity?.let { activity ->
                    activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                        .add(
                            R.id.fragmentContainer,
                            PropertyImageUploadFragment.newInstance().also {
                                it.source = source
                                it.sfId = opportunityId
                                it.applicantName = applicantName

                                // Builds a one-element list and takes its first item, so
                                // imageOption is the single DocumentImageOption for the Others
                                // type.
                                it.imageOption = ArrayList<DocumentImageOption>().apply {
                                    add(DocumentImageOption(MultiDocumentType.Others.type))
                                }.first()
                            },
                            Screen.KYC_DOCUMENT_IMAGE_UPLOAD.tag
                        )
                        .addToBackStack(Screen.DOCUMENT_IMAGE_OPTIONS.tag)
                        .commit()
                }
            }
            binding.optionBankingDocuments -> {
                // Leaves selectedDocumentType at its previous value; the category screen receives
                // the banking option list instead.
                if (activity == null) return@OnClickListener
                activity!!.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                    .add(
                        R.id.fragmentContainer,
                        PropertyImageOptionsFragment.newInstance().also {
                            it.source = source
                            it.opportunityId = opportunityId
                            it.propertyImages = getBankingImageOptions()
                            it.actionSource = ActionSource.DOCUMENT_IMAGES
                            it.applicantName = applicantName
                        },
                        Screen.DOCUMENT_CATEGORY.tag
                    )
                    .addToBackStack(Screen.DOCUMENT_IMAGE_OPTIONS.tag)
                    .commit()
            }
            binding.optionIncomeProof -> {
                if (activity == null) return@OnClickListener
                activity!!.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                    .add(
                        R.id.fragmentContainer,
                        PropertyImageOptionsFragment.newInstance().also {
                            it.source = source
                            it.opportunityId = opportunityId
                            // Same path as the banking option, but fed with the income option
                            // list.
                            it.propertyImages = getIncomeImageOptions()
                            it.actionSource = ActionSource.DOCUMENT_IMAGES
                            it.applicantName = applicantName
                        },
                        Screen.DOCUMENT_CATEGORY.tag
                    )
                    .addToBackStack(Screen.DOCUMENT_IMAGE_OPTIONS.tag)
                    .commit()
            }
        }
    }
}
