/*
 * Shows a read-only summary of one SODocument and finishes the host activity with it as the
 * result. The type and document come from the arguments set by newInstance. shouldVerify decides
 * what the button does. When it is false, the document is marked verified and returned at once.
 * When it is true, a field map is built for the document type and sent to
 * DocumentKYCUtils.performDocumentKYC. The activity finishes only on a non-null response, and
 * otherwise the user gets a dialog offering to retry.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentSodocumentInfoBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import java.util.HashMap

class SODocumentInfoFragment : Fragment() {

    private var _binding: FragmentSodocumentInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * Null if no document was passed. Then the summary fields stay empty and verifyUserDocument
     * shows only the invalid-information dialog.
     */
    private var documentInfo: SODocument? = null
    /**
     * Not stored in the arguments. onSaveInstanceState and onCreate carry it across recreation
     * instead.
     */
    var shouldVerify = false

    private var selectedDocument: DocumentType = DocumentType.PAN_CARD

    companion object {
        fun newInstance(
            selectedDocument: DocumentType,
            documentInfo: SODocument?
        ): SODocumentInfoFragment {
            val soDocumentInfoFragment = SODocumentInfoFragment()

            soDocumentInfoFragment.selectedDocument = selectedDocument
            soDocumentInfoFragment.documentInfo = documentInfo
            // The document is put in as an extra alongside the type, so SODocument must be
            // storable in a Bundle.
            soDocumentInfoFragment.arguments = Intent()
                .putExtra("selectedDocument", selectedDocument)
                .putExtra("documentInfo", documentInfo)
                .extras
            return soDocumentInfoFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments override the fields set by newInstance, so a recreated instance gets back
        // the same type and document.
        arguments?.let { args ->
            (args.get("selectedDocument") as? DocumentType)?.let { selectedDocument = it }
            documentInfo = args.get("documentInfo") as? SODocument
        }
        // Only a saved state can override the value. On first creation the value set by the caller
        // is kept.
        savedInstanceState?.let { shouldVerify = it.getBoolean("shouldVerify", shouldVerify) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("shouldVerify", shouldVerify)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSodocumentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = "Document information"
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.tvDocumentType.text = selectedDocument.value
        // The label tells the user whether pressing the button runs a verification or just accepts
        // the data.
        binding.tvVerifyLabel.text = if (shouldVerify) "Verify" else "Done"
        documentInfo?.also {
            binding.tvDocumentId.text = it.id
            binding.tvName.text = it.userInfo.name
            binding.tvGender.text = it.userInfo.gender
            binding.tvDOB.text = it.userInfo.dob
            binding.tvCompleteAddress.text = it.userInfo.address.fullAddress
        }

        binding.bVerify.setOnClickListener {
            if (shouldVerify) {
                verifyUserDocument()
            } else {
                documentInfo?.isVerified = true
                finishAndGoBack()
            }
        }
    }

    /**
     * Returns the document, with its current isVerified flag, to the activity that started the
     * host activity, then finishes the host activity.
     */
    private fun finishAndGoBack() {
        val dataIntent = Intent()
        dataIntent.putExtra("soDocumentData", documentInfo)
        activity?.setResult(Activity.RESULT_OK, dataIntent)
        activity?.finish()
    }

    /**
     * Shows the loader and builds the request map: mobile number and type key for every type, then
     * the type-specific keys, then gender, dob, name and address. For example, a PAN card yields
     * should_verify=1 and pan=<id> on top of the common entries.
     */
    private fun verifyUserDocument() {
        documentInfo?.also { document ->
            DefaultLoader.show(activity)
            val userData: HashMap<String, Any> = hashMapOf(
                "mobile_number" to DocumentCollectionMainActivity.mobileNumber,
                "document_type" to selectedDocument.key,
            )
            document.also {
                when (selectedDocument) {
                    DocumentType.PAN_CARD -> {
                        userData["should_verify"] = 1
                        userData["pan"] = it.id
                    }
                    DocumentType.AADHAR_CARD -> {
                        userData["aadhar_number"] = it.id
                    }
                    DocumentType.PASSPORT -> {
                        userData["last_name"] = it.userInfo.lastName
                        userData["doi"] = it.userInfo.doi
                        userData["fileNo"] = it.userInfo.fileNumber
                        userData["passportNo"] = it.id
                        userData["type"] = "P"
                        userData["country"] = "IND"
                    }
                    DocumentType.VOTER_ID -> {
                        userData["epic_no"] = it.id
                    }
                    DocumentType.DRIVER_LICENSE -> {
                        userData["dl_no"] = it.id
                    }
                    else -> {}
                }
                // Any gender other than exactly "Male" is sent as "F".
                userData["gender"] = if (it.userInfo.gender == "Male") "M" else "F"
                // Only driver licenses convert the picker's dd/MM/yyyy date through DateTimeUtils
                // into the DateTimeFormat.dd_MM_yyyy form. All other types send the date as typed.
                userData["dob"] = if (selectedDocument == DocumentType.DRIVER_LICENSE) {
                    DateTimeUtils.getDateTime(it.userInfo.dob, DateTimeFormat.dd_MM_yyyy_slash, DateTimeFormat.dd_MM_yyyy)
                } else it.userInfo.dob
                userData["name"] = it.userInfo.name
                userData["address"] = it.userInfo.address.toJson()
            }

            // Keeps a reference to this fragment for the callback, where the dialog needs this
            // fragment's activity context.
            val fragment = this
            DocumentKYCUtils.performDocumentKYC(activity, userData) { docVerificationResponse ->
                DefaultLoader.hide()
                // A null response is the only failure signal. On any non-null response the
                // document is marked verified and returned.
                if (docVerificationResponse != null) {
                    AnalyticsHelper.logEvent("MANUAL_KYC_${selectedDocument.key}_completed")
                    documentInfo?.isVerified = true
                    finishAndGoBack()
                } else {
                    DialogHelper(fragment.getActivityAsContext()).addTitle("Failure").addMessage("Something went wrong while authenticating the document information you provided. Please check if the information provided is correct and try again.")
                        .addPositiveButton("Retry").addNegativeButton("Cancel").addClickListener { response ->
                        if (response as Int == DialogInterface.BUTTON_POSITIVE) {
                            // Retry rebuilds the map from the current document and shows the
                            // loader again. Cancel just closes the dialog.
                            verifyUserDocument()
                        }
                    }.show()
                }
            }

        } ?: DialogHelper(getActivityAsContext()).addTitle("Hi There!")
            .addMessage("Invalid information of the document provided")
            .addPositiveButton("Okay").show()
    }

}
