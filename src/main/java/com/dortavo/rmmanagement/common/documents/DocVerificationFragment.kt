/*
 * Shows a document's details, confirms it, and hands it back to the calling activity. onCreate
 * restores appDocument from the arguments, and onViewCreated fills the summary views. Aadhaar
 * documents then complete after a timer; every other type goes through verifyUserDocument, which
 * builds a request from the companion fields shared on DocumentMasterActivity and calls
 * DocumentKYCUtils.performDocumentKYC. A success or the "Continue" choice leads to
 * processCompletion, which shows a tick, logs an analytics event and later finishes the activity
 * with RESULT_OK. Because the binding is cleared in onDestroy, delayed and network callbacks check
 * _binding before touching views.
 */
package com.dortavo.rmmanagement.common.documents

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity.Screen
import com.dortavo.rmmanagement.databinding.FragmentDocVerificationBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isGenderMale
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.maskStartText
import com.dortavo.rmmanagement.utilities.show

class DocVerificationFragment : Fragment() {

    companion object {
        /**
         * Status text that processCompletion places in tvVerificationStatus.
         */
        private const val VERIFIED = "Verified!"

        /**
         * The document is both assigned to the field and stored in the arguments under
         * "appDocument". onCreate reads it back from the arguments, so a fragment re-created by
         * the system without this factory still gets the document.
         */
        fun newInstance(appDocument: AppDocument): DocVerificationFragment {
            return DocVerificationFragment().apply {
                this.appDocument = appDocument
                arguments = Intent().putExtra("appDocument", appDocument).extras
            }
        }
    }

    /**
     * Stays at this default when the arguments carry no document. initializeViews then decides by
     * whether its id passes isValid.
     */
    private var appDocument = AppDocument()
    private var _binding: FragmentDocVerificationBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, so asynchronous callbacks read _binding directly
     * instead.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<AppDocument>("appDocument")?.let { appDocument = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView. The delayed and KYC callbacks return early when
        // this is null.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume because DocumentMasterActivity also rewrites the title when the back
        // stack pops.
        activity?.title = Screen.DOC_VERIFICATION.title
    }

    private fun initializeViews() {
        // The loader image stays in place until processCompletion swaps in the tick drawable.
        Glide.with(this).load(appInstance.getDrawable(R.drawable.ic_loader)).into(binding.ivLoader)
        // Only a document whose id passes isValid is shown and verified. Otherwise a
        // non-cancelable dialog appears, and its positive button leaves the screen through
        // onBackPressed.
        if(appDocument.id.isValid()) {
            setDetailsAndVerify()
        } else {
            DialogHelper(activity).addTitle("Failure").addMessage("Seems like the provided document details is not proper, Please check and upload again!")
                .addPositiveButton("Okay").setCancelable(false).addClickListener {
                    if(it.isPositiveButtonClicked()) {
                        activity?.onBackPressed()
                    }
                }.show()
        }

    }

    /**
     * Fills the summary views, then starts either the timed Aadhaar completion or the remote
     * check.
     */
    private fun setDetailsAndVerify() = binding.run {
        loadingLayout.show()
        appDocument.let {
            tvProofName.text = it.name
            // The document number is shown through maskStartText rather than as stored.
            tvDocNumber.text = it.id.maskStartText()
            tvName.text = it.userInfo.name
            tvGender.text = it.userInfo.gender.getGenderText()

            // Date of birth is converted from the dd_MM_yyyy_slash pattern to d_MMM_yyyy for
            // display. An invalid value leaves the layout's own text.
            if(it.userInfo.dob.isValid()) {
                tvDateOfBirth.text = DateTimeUtils.getDateTime(it.userInfo.dob, DateTimeFormat.dd_MM_yyyy_slash, DateTimeFormat.d_MMM_yyyy)
            }
            if(it.userInfo.address.getAddressString().isValid()) {
                tvAddress.text = it.userInfo.address.getAddressString()
            }

        }
        // Aadhaar details are accepted without a remote verification call
        if(DocumentMasterActivity.documentType == DocumentType.AADHAR_CARD) {
            // The loader stays visible for 2000 ms before the tick appears. If the view is gone by
            // then, processCompletion returns without setting a result.
            Handler().postDelayed({
                processCompletion()
            },2000)
        } else {
            verifyUserDocument()
        }
    }

    /**
     * Rebuilds the request map on each call, including every retry. It always sends mobile_number
     * and document_type, the id under a key chosen per document type, and dob, name and address.
     */
    private fun verifyUserDocument(): Unit = binding.run {
        loadingLayout.show()
        val map = hashMapOf<String, Any?>()
        map["mobile_number"] = DocumentMasterActivity.mobileNumber
        // documentType must be non-null here. DocumentMasterActivity.onCreate loads no fragment
        // when it is null.
        map["document_type"] = DocumentMasterActivity.documentType!!.key
        appDocument.run {
            when(DocumentMasterActivity.documentType) {
                DocumentType.PAN_CARD -> {
                    map["should_verify"] = 1
                    map["pan"] = id
                }
                DocumentType.DRIVER_LICENSE -> {
                    map["dl_no"] = id
                }
                DocumentType.VOTER_ID -> {
                    map["epic_no"] = id
                }
                DocumentType.PASSPORT -> {
                    map["last_name"] = userInfo.lastName
                    map["doi"] = userInfo.doi
                    map["fileNo"] = userInfo.fileNumber
                    map["passportNo"] = id
                    // Passport requests also carry a fixed type and country alongside the issue
                    // date, file number and last name.
                    map["type"] = "P"
                    map["country"] = "IND"
                }
                DocumentType.AADHAR_CARD -> {
                    map["aadhar_number"] = id
                }
                else -> {}
            }
            // Gender is sent as "M" when isGenderMale holds and "F" otherwise. It is left out
            // entirely when it fails isValid.
            if(userInfo.gender.isValid()) {
                map["gender"] = if(userInfo.gender.isGenderMale()) "M" else "F"
            }
            // Only driving licences have their dob reformatted, from dd_MM_yyyy_slash to
            // dd_MM_yyyy. Other types send the stored string unchanged.
            val dob = if(DocumentMasterActivity.documentType == DocumentType.DRIVER_LICENSE) {
                DateTimeUtils.getDateTime(userInfo.dob, DateTimeFormat.dd_MM_yyyy_slash, DateTimeFormat.dd_MM_yyyy)
            } else {
                userInfo.dob
            }
            map["dob"] = dob
            map["name"] = userInfo.name
            map["address"] = userInfo.address.toJson()
        }
        // A non-null result counts as success. The loader is hidden before the binding check, so
        // it is dismissed even when the view is already destroyed.
        DocumentKYCUtils.performDocumentKYC(activity, map as HashMap<String, Any>) {
            DefaultLoader.hide()
            if (_binding == null) return@performDocumentKYC
            if(it != null) {
                processCompletion()
            } else {
                binding.loadingLayout.gone()
                DialogHelper(activity).addTitle("Failure")
                    .addMessage("Authentication failed. Possibly information mismatch.\nPlease check if the information provided is correct and try again. Or press 'Continue' to skip verification.")
                    .addPositiveButton("Retry")
                    .addNeutralButton("Continue")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { k ->
                        when (k) {
                            // Retry resends a freshly built request, Continue completes without
                            // verification, and Cancel or any other button calls goBack.
                            DialogInterface.BUTTON_POSITIVE -> verifyUserDocument()
                            DialogInterface.BUTTON_NEUTRAL -> processCompletion()
                            else -> goBack()
                        }
                    }.show()
            }
        }
    }

    private fun processCompletion() {
        // The local binding shadows the property, so a destroyed view ends here with no result
        // set.
        val binding = _binding ?: return
        Glide.with(this).load(appInstance.getDrawable(R.drawable.ic_tickmark)).into(binding.ivLoader)
        binding.tvVerificationStatus.text = VERIFIED

        // The event name embeds the document type's key, so documentType must still be non-null.
        AnalyticsHelper.logEvent("KYC_${DocumentMasterActivity.documentType!!.key}_verified")
        // After 1500 ms the activity receives RESULT_OK with the document under "selectedDocument"
        // and is finished. A detached fragment skips both steps.
        Handler().postDelayed({
            activity?.let {
                val intent = Intent().apply {
                    putExtra("selectedDocument", appDocument)
                }
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        },1500)
    }
}
