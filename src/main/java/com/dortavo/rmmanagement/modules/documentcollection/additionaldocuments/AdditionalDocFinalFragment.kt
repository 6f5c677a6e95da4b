/*
 * Shows the confirmation screen for one collected document: its type, id, name, address and,
 * except for GST, gender and date of birth. Pressing the button marks the document verified and
 * returns it to the hosting activity as an OK result, then finishes that activity. newInstance
 * sets the fields directly and also stores them as arguments. onCreate reads those arguments back,
 * so a recreated fragment has the same values. Views are filled in onViewCreated through a binding
 * created in onCreateView.
 */
package com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentSodocumentInfoBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.show

class AdditionalDocFinalFragment : Fragment() {

    /**
     * Nullable backing for the binding. The getter below throws if it is used before onCreateView
     * or after onDestroy.
     */
    private var _binding: FragmentSodocumentInfoBinding? = null
    private var documentInfo: SODocument? = null
    /**
     * Kept only when the arguments carry no usable type.
     */
    private var selectedDocument: DocumentType = DocumentType.ELECTRICITY_BILL

    private val binding: FragmentSodocumentInfoBinding
        get() = _binding!!

    companion object {
        /**
         * Both values are also kept in the arguments, so a recreated fragment shows the same document.
         */
        fun newInstance(selectedDocument: DocumentType, documentInfo: SODocument): AdditionalDocFinalFragment = AdditionalDocFinalFragment().apply {
            this.selectedDocument = selectedDocument
            this.documentInfo = documentInfo
            // An Intent is used only to build a Bundle from the two extras.
            arguments = Intent()
                .putExtra("selectedDocument", selectedDocument)
                .putExtra("documentInfo", documentInfo)
                .extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            (args.get("selectedDocument") as? DocumentType)?.let { selectedDocument = it }
            documentInfo = args.get("documentInfo") as? SODocument
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSodocumentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title follows this screen whenever it becomes active again.
        activity?.setTitle(AdditionalDocCollectionMainActivity.Screen.ADDITIONAL_DOC_FINAL.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    private fun initializeViews() {
        with(binding) {
            ivUserImage.gone()

            tvDocumentType.text = selectedDocument.value
            tvVerifyLabel.text = getString(R.string.done)

            // With no documentInfo, the id, name, gender, DOB and address views keep their layout
            // values.
            documentInfo?.let {
                tvDocumentId.text = it.id
                tvName.text = it.userInfo.name

                // For GST the gender/DOB group is hidden. Every other type shows it and fills both
                // fields.
                if (DocumentType.get(selectedDocument.key) == DocumentType.GST) {
                    groupGD.gone()
                } else {
                    groupGD.show()
                    tvGender.text = it.userInfo.gender
                    tvDOB.text = it.userInfo.dob
                }

                tvCompleteAddress.text = it.userInfo.address.fullAddress
            }

            bVerify.setOnClickListener {
                // For a key K the logged event name is "K_verified".
                AnalyticsHelper.logEvent("${selectedDocument.key}_verified")

                // This mutates the same object that is put into the result below. With a null
                // documentInfo nothing is set and the result carries a null extra.
                documentInfo?.isVerified = true
                finishAndGoBack()
            }
        }

    }

    private fun finishAndGoBack() {
        val returnIntent = Intent()
        // The caller reads the document back under "soDocumentData". If the fragment is detached,
        // activity is null and no result is set.
        returnIntent.putExtra("soDocumentData", documentInfo)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}
