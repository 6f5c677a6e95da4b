/*
 * Collects a PAN and an acknowledgement number and sends them, with the mobile number, for ITR-V
 * verification. When the result is Valid, it returns an SODocument to the activity's caller.
 * Tapping Verify runs onVerifyPressed, which checks both fields are non-empty and then calls
 * verifyUserDocument. That method shows a loader, calls DocumentKYCUtils.performITRvManual, hides
 * the loader in the callback and branches on the response. A failure or a null response opens a
 * dialog whose Retry repeats the request with the same values.
 */
package com.dortavo.rmmanagement.modules.documentcollection.itrv

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentItrManualInputBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class ITRvManualInputFragment : Fragment() {

    companion object {
        fun newInstance(mobileNumber: String) =
            ITRvManualInputFragment().apply {
                this.mobileNumber = mobileNumber
            }
    }

    private var _binding: FragmentItrManualInputBinding? = null
    private val binding get() = _binding!!
    private var mobileNumber: String = "NA"
    /**
     * Label shown at the top of the form.
     */
    private var selectedDocument: String = "ITR-V"


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentItrManualInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        view.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = ITRvDocumentActivity.Screen.ITR_V_MANUAL_INPUT_FRAGMENT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() = with(binding) {
        tvSelectedDocument.text = selectedDocument

        buttonVerify.setOnClickListener {
            onVerifyPressed()
        }
    }

    private fun onVerifyPressed() = with(binding) {
        // Trimmed, so input of only spaces counts as empty. The PAN is checked first, so when both
        // fields are blank only the PAN message appears.
        val documentId = etDocumentId.text.toString().trim()
        if (documentId.isNotEmpty()) {
            val ackNumber = etAcknowledgementNumber.text.toString().trim()
            if (ackNumber.isNotEmpty()) {
                // Argument order is acknowledgement first, then the field value as the PAN.
                verifyUserDocument(ackNumber, documentId)
            } else {
                DialogHelper(getActivityAsContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter Acknowledgement Number")
                    .addPositiveButton("Okay")
                    .show()
            }
        } else {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please enter PAN Number")
                .addPositiveButton("Okay")
                .show()
        }
    }

    private fun verifyUserDocument(ack: String, pan: String) {
        DefaultLoader.show(activity)
        val params = HashMap<String, String>()
        // The request body keys are ack, pan and mobile_number, all as strings.
        params["ack"] = ack
        params["pan"] = pan
        params["mobile_number"] = mobileNumber
        DocumentKYCUtils.performITRvManual(activity, params as HashMap<String, Any>) { responseZest ->
            DefaultLoader.hide()
            responseZest?.let {
                // Only the exact string "Valid" counts as success, and any other validity value
                // goes to the failure dialog.
                if (it.getJSONObject("result").optString("validity") == "Valid") {
                    DialogHelper(getActivityAsContext())
                        .addTitle("Success")
                        .addMessage("ITR-V Verified Successfully")
                        .addPositiveButton("Okay")
                        .addClickListener { id ->
                            if (id == DialogInterface.BUTTON_POSITIVE) {
                                // Result for the caller: an SODocument whose id is the
                                // acknowledgement number, marked verified and set, typed as ITR,
                                // sent under "soDocumentData" with RESULT_OK before the activity
                                // finishes.
                                val resultIntent = Intent()
                                val soDocument = SODocument().apply {
                                    this.id = ack
                                    isVerified = true
                                    isSet = true
                                    type = DocumentType.ITR.key
                                }
                                resultIntent.putExtra("soDocumentData", soDocument)
                                activity?.setResult(Activity.RESULT_OK, resultIntent)
                                activity?.finish()
                                finishAndGoBack()
                            }
                        }
                        .show()
                    // Logged as soon as the success dialog is shown, whether or not the user taps
                    // Okay.
                    AnalyticsHelper.logEvent(AnalyticsEvent.ITR_MANUALLY_VERIFIED)
                } else {
                    DialogHelper(getActivityAsContext())
                        .addTitle("Failure")
                        .addMessage("Something went wrong while authenticating the document information you provided. Please check if the information provided is correct and try again.")
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { id ->
                            if (id == DialogInterface.BUTTON_POSITIVE) {
                                // Retry re-sends the same values and shows the loader again, while
                                // Cancel only closes the dialog.
                                verifyUserDocument(ack, pan)
                            }
                        }
                        .show()
                }
            } ?: run {
                // A null response gets the same failure dialog and retry as an invalid result.
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage("Something went wrong while authenticating the document information you provided. Please check if the information provided is correct and try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { id ->
                        if (id == DialogInterface.BUTTON_POSITIVE) {
                            verifyUserDocument(ack, pan)
                        }
                    }
                    .show()
            }
        }
    }

    private fun finishAndGoBack() {
        activity?.finish()
    }

}
