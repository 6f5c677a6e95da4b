/*
 * Asks for the OTP sent to `mobileNumber`, then requests the EPF passbook through
 * `DocumentKYCUtils.getEpfPassbook` using `mobileNumber`, `requestId` and the OTP. On success it
 * builds an `SODocument` from the returned JSON and stacks `AdditionalDocFinalFragment` over this
 * screen. On failure it offers a retry dialog. `selectedDocument`, `mobileNumber`, `requestId` and
 * `uan` persist across recreation through the saved-instance bundle. The guide label reads
 * `mobileNumber` when the view is built, so it shows whatever value was assigned by then.
 */
package com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentEpfpassbookAuthBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity.Screen
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class EPFPassbookAuthFragment : Fragment() {

    private var _binding: FragmentEpfpassbookAuthBinding? = null
    /**
     * Throws if accessed while `_binding` is null, which is before `onCreateView` or after
     * `onDestroy`.
     */
    private val binding get() = _binding!!
    /**
     * Stays `ELECTRICITY_BILL` unless `newInstance` sets it or saved state restores it.
     */
    private var selectedDocument: DocumentType = DocumentType.ELECTRICITY_BILL
    /**
     * These three are public and default to "NA". The values held when the OTP is submitted are
     * sent with the request (`mobileNumber`, `requestId`) or stored as the document id (`uan`).
     */
    var mobileNumber = "NA"
    var requestId = "NA"
    var uan = "NA"

    companion object {
        private const val KEY_SELECTED_DOCUMENT = "selected_document"
        private const val KEY_MOBILE_NUMBER = "mobile_number"
        private const val KEY_REQUEST_ID = "request_id"
        private const val KEY_UAN = "uan"

        fun newInstance(selectedDocument: DocumentType): EPFPassbookAuthFragment {
            val fragment = EPFPassbookAuthFragment()
            // This is assigned as a field, not as fragment arguments, so only
            // `onSaveInstanceState` carries it across recreation.
            fragment.selectedDocument = selectedDocument
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { state ->
            (state.getSerializable(KEY_SELECTED_DOCUMENT) as? DocumentType)?.let { selectedDocument = it }
            mobileNumber = state.getString(KEY_MOBILE_NUMBER, mobileNumber)
            requestId = state.getString(KEY_REQUEST_ID, requestId)
            uan = state.getString(KEY_UAN, uan)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SELECTED_DOCUMENT, selectedDocument)
        outState.putString(KEY_MOBILE_NUMBER, mobileNumber)
        outState.putString(KEY_REQUEST_ID, requestId)
        outState.putString(KEY_UAN, uan)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEpfpassbookAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeView()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.EPF_PASSBOOK_AUTH.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        binding.apply {
            // The string resource is formatted with `mobileNumber`, for example "NA" if it was
            // never assigned.
            tvGuideLabel.text = getString(R.string.enter_otp_reveived, mobileNumber)
            bSubmit.setOnClickListener {
                onSubmitPressed()
            }
        }
    }

    private fun onSubmitPressed() {
        val otp = binding.editTextOtp.text.toString()
        // Only emptiness is checked, so a whitespace-only entry is still submitted.
        if (otp.isNotEmpty()) {
            getEpfPassbook(otp)
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter the OPT user received on their mobile number").addPositiveButton("Okay")
                .show()
        }
    }

    private fun getEpfPassbook(otp: String) {
        // The loader is hidden at the start of the callback, before either branch runs. A null
        // `data` means the request failed.
        DefaultLoader.show(activity)
        DocumentKYCUtils.getEpfPassbook(
            activity, mobileNumber, requestId, otp
        ) { data ->
            DefaultLoader.hide()
            if (data != null) {
                val document = SODocument()
                document.name = selectedDocument.value
                document.id = uan
                // `getJSONObject` throws if "employee_details" is absent, while `optString` falls
                // back to "NA" for a missing field.
                document.userInfo.name =
                    data.getJSONObject("employee_details").optString("member_name", "NA")
                // The address is left as an empty `UserAddress`.
                document.userInfo.address = UserAddress()
                document.userInfo.dob =
                    data.getJSONObject("employee_details").optString("dob", "NA")
                document.type = selectedDocument.key
                // The full response JSON is kept as text alongside the extracted fields.
                document.data = data.toString()
                document.isSet = true
                // If the fragment is no longer attached, `activity` is null and no navigation
                // happens.
                activity?.apply {
                    hideKeyboard()
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity
                        )
                        .add(
                            R.id.fragmentContainer,
                            AdditionalDocFinalFragment.newInstance(
                                selectedDocument,
                                document
                            ),
                            Screen.ADDITIONAL_DOC_FINAL.tag
                        )
                        .addToBackStack(Screen.EPF_PASSBOOK_AUTH.tag).commit()
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Retry resends the same OTP. Cancel only closes the dialog.
                        if (it == AlertDialog.BUTTON_POSITIVE) {
                            getEpfPassbook(otp)
                        }
                    }
                    .show()
            }
        }
    }
}
