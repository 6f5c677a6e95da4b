/*
 * Collects the identifier for one additional KYC document, checks the input, and sends it for
 * verification. onCreate restores the document type from the arguments and, for electricity bills,
 * the provider lists; initializeViews then sets the labels and which inputs and pickers show. The
 * Next button runs onNextPressed, which fills valueOne and valueTwo before authenticateDocument
 * calls the matching DocumentKYCUtils method under a loader. A result is turned into an SODocument
 * by whichever handleDataOfType overload matches its type, and AdditionalDocFinalFragment is
 * pushed on top; EPF passbook instead pushes EPFPassbookAuthFragment with the returned request id.
 * Failures offer Retry, which reruns authenticateDocument with the stored values.
 */
package com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentAdditionDocInfoInputBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.UserAddress
import com.dortavo.rmmanagement.models.UtilityBill
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity.Screen
import com.dortavo.rmmanagement.modules.more.BottomListFragment
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppDocumentMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.ElectricityServiceProvider
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.getElectricityServiceProvideList
import com.dortavo.rmmanagement.utilities.getServiceProviderList
import org.json.JSONObject

class AdditionalDocInfoInputFragment : Fragment() {

    /**
     * Holds the view binding from onCreateView until onDestroy; the binding getter throws if read
     * while it is null.
     */
    private var _binding: FragmentAdditionDocInfoInputBinding? = null
    private val binding: FragmentAdditionDocInfoInputBinding
        get() = _binding!!

    /**
     * Passed unchanged to every DocumentKYCUtils call; it stays "NA" unless a caller sets it
     * before Next is pressed.
     */
    var mobileNumber: String = "NA"

    /**
     * Kept in the arguments by newInstance, so a recreated fragment keeps the same document.
     */
    private var selectedDocument: DocumentType = DocumentType.ELECTRICITY_BILL
    /**
     * valueOne is the first input's text once it is non-empty. valueTwo is the provider code for
     * electricity bills or the typed mobile for EPF passbook, and stays "NA" for the other types.
     * Retries read these stored values, not the inputs.
     */
    private var valueOne: String = "NA"
    private var valueTwo: String = "NA"
    /**
     * Replaced by a new picker on every tap of the service provider field.
     */
    private var bottomListFragment: BottomListFragment? = null

    /**
     * "Select" means no provider is chosen; onNextPressed stops electricity bills while espCode
     * holds it.
     */
    private var espCode: String = "Select"
    /**
     * esProviders and espList are set only for ELECTRICITY_BILL: by newInstance, or by onCreate
     * when the fragment is recreated.
     */
    private lateinit var esProviders: ArrayList<String>
    /**
     * Reading espList for any type other than ELECTRICITY_BILL throws, because it is never
     * initialized then.
     */
    lateinit var espList : ArrayList<ElectricityServiceProvider>

    companion object {
        // The type is written both to the field and to the arguments. A Kotlin enum is
        // Serializable, so putExtra stores it that way, and extras returns the Bundle holding it.
        fun newInstance(selectedDocument: DocumentType): AdditionalDocInfoInputFragment {
            val fragment = AdditionalDocInfoInputFragment()
            fragment.selectedDocument = selectedDocument
            if (selectedDocument == DocumentType.ELECTRICITY_BILL){
                val erp = getElectricityServiceProvideList()
                fragment.esProviders = getServiceProviderList(erp)
                fragment.espList = erp
            }
            fragment.arguments = Intent().putExtra("selectedDocument", selectedDocument).extras
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.get("selectedDocument") as? DocumentType)?.let { selectedDocument = it }
        // The isInitialized check skips rebuilding lists that newInstance already set on this
        // instance; a recreated fragment has fresh fields, so the lists are rebuilt here.
        if (selectedDocument == DocumentType.ELECTRICITY_BILL && !::espList.isInitialized) {
            espList = getElectricityServiceProvideList()
            esProviders = getServiceProviderList(espList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentAdditionDocInfoInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.ADDITIONAL_DOC_INFO_INPUT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.tvSelectedDocument.text = selectedDocument.value

        // Hidden first, so only the electricity bill branch shows the provider picker.
        binding.espPickerView.gone()
        // EPF_PASSBOOK keeps the second input visible and labels both inputs; types in the else
        // branch keep the layout's own labels and inputs.
        when (selectedDocument) {
            DocumentType.ELECTRICITY_BILL -> {
                binding.tvLabelOne.text = getString(R.string.customer_id)
                binding.inputViewTwo.gone()

                binding.espPickerView.show()
                binding.tvServiceProvider.setOnClickListener {
                    // The first entry of esProviders is removed from a copy made on each tap, so it
                    // never appears as a choice.
                    val providers = ArrayList(esProviders)
                    providers.removeAt(0)
                    bottomListFragment = BottomListFragment.newInstance(providers, object : OnCompleteWithValueListener {
                            override fun onComplete(selectedItem: String) {
                                binding.tvServiceProvider.text = selectedItem
                                // Takes the code of the first provider whose name equals the
                                // picked text; with no match espCode falls back to "Select", so
                                // Next is still blocked.
                                espCode = espList.find { it.serviceProvider == selectedItem }?.code ?: "Select"
                            }
                        })
                    bottomListFragment!!.show(requireActivity().supportFragmentManager, AppDocumentMasterActivity.Screen.OTHER_DOCUMENT_LIST.tag)
                }
            }
            DocumentType.LPG_ID -> {
                binding.tvLabelOne.text = getString(R.string.lpg_id)
                binding.inputViewTwo.hide()
            }
            DocumentType.VEHICLE_RC -> {
                binding.tvLabelOne.text = getString(R.string.registration_number)
                binding.inputViewTwo.hide()
            }
            DocumentType.EPF_PASSBOOK -> {
                binding.tvLabelOne.text = getString(R.string.uan_number)
                binding.tvLabelTwo.text = getString(R.string.mobile_registered_with_uan)
            }
            DocumentType.GST -> {
                binding.tvLabelOne.text = getString(R.string.gst_number)
                binding.inputViewTwo.hide()
            }
            else -> {}
        }

        binding.bNext.setOnClickListener {
            onNextPressed()
        }
    }

    /**
     * Checks run in order: the first input for every type, then the provider for electricity
     * bills, then the second input for EPF passbook. Any failure shows a dialog and returns before
     * authentication. For example, an electricity bill with "123" typed and no provider sets
     * valueOne to "123", shows the provider dialog and sends nothing.
     */
    private fun onNextPressed() {
        val tempValueOne = binding.etInputOne.text.toString()
        if (tempValueOne.isEmpty()) {
            // getErrorMessage returns null for GST and any other type, so the generic
            // mandatory-fields message is shown then.
            val errorMessage = getErrorMessage()
            DialogHelper(activity).addTitle("Hi There!")
                .addMessage(if (errorMessage != null) errorMessage else "Please enter in the mandatory fields")
                .addPositiveButton("Okay").show()
            return
        }
        valueOne = tempValueOne

        if (selectedDocument == DocumentType.ELECTRICITY_BILL) {
            if (espCode == "Select") {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Please select a Service Provider").addPositiveButton("Okay").show()
                return
            }
            // For electricity bills the second value is the chosen provider's code, not typed
            // text.
            valueTwo = espCode
        }

        if (selectedDocument == DocumentType.EPF_PASSBOOK) {
            val tempValueTwo = binding.etInputTwo.text.toString()
            if (tempValueTwo.isEmpty()) {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Please enter the Mobile number registered with UAN")
                    .addPositiveButton("Okay").show()
                return
            }
            valueTwo = tempValueTwo
        }
        authenticateDocument()
    }

    /**
     * Gives the empty-first-input message for the four types that have one, and null for every
     * other type.
     */
    private fun getErrorMessage(): String? {
        return when (selectedDocument) {
            DocumentType.ELECTRICITY_BILL -> "Please enter Consumer ID"
            DocumentType.LPG_ID -> "Please enter LPG ID"
            DocumentType.VEHICLE_RC -> "Please enter Registration Number"
            DocumentType.EPF_PASSBOOK -> "Please enter UAN Number"
            else -> null
        }
    }

    /**
     * The loader is shown once here and hidden inside each callback before the result is handled;
     * the else branch hides it at once. A retry calls this method again, so it reuses valueOne and
     * valueTwo as stored rather than rereading the inputs.
     */
    private fun authenticateDocument() {
        DefaultLoader.show(activity)
        when (selectedDocument) {
            DocumentType.ELECTRICITY_BILL -> {
                DocumentKYCUtils.authenticateElectricityBill(activity, mobileNumber, valueOne, valueTwo) {
                    DefaultLoader.hide()
                    handleDataOfType(it) { shouldRetry ->
                        if (shouldRetry) authenticateDocument()
                    }
                }
            }
            DocumentType.LPG_ID -> {
                DocumentKYCUtils.authenticateLpgId(activity, mobileNumber, valueOne) {
                    DefaultLoader.hide()
                    handleDataOfType(it) { shouldRetry ->
                        if (shouldRetry) authenticateDocument()
                    }
                }
            }
            DocumentType.VEHICLE_RC -> {
                DocumentKYCUtils.authenticateVehicleRC(activity, mobileNumber, valueOne, false, 180) {
                    DefaultLoader.hide()
                    handleDataOfType(it) { shouldRetry ->
                        if (shouldRetry) authenticateDocument()
                    }
                }
            }
            DocumentType.EPF_PASSBOOK -> {
                // The OTP request uses this fragment's mobileNumber, while the next screen gets
                // valueTwo, the mobile typed for the UAN, as its mobileNumber, along with the
                // returned id as requestId.
                DocumentKYCUtils.getEpfOTP(activity, mobileNumber, valueOne) {
                    DefaultLoader.hide()
                    // A null result offers Retry, which reruns authenticateDocument; Cancel only
                    // closes the dialog.
                    if (it == null) {
                        DialogHelper(activity).addTitle("Failure").addMessage(DEFAULT_ERROR_MESSAGE)
                            .addPositiveButton("Retry").addNegativeButton("Cancel")
                            .addClickListener { shouldRetry ->
                                if (shouldRetry == DialogInterface.BUTTON_POSITIVE) {
                                    authenticateDocument()
                                }
                            }.show()
                    } else {
                        activity?.run {
                            // The auth screen is added on top, and the back-stack entry is named
                            // with this screen's tag, so going back returns to this fragment with
                            // its inputs kept.
                            supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.move_right_in_activity,
                                R.anim.move_left_out_activity,
                                R.anim.move_left_in_activity,
                                R.anim.move_right_out_activity
                            ).add(
                                R.id.fragmentContainer,
                                EPFPassbookAuthFragment.newInstance(selectedDocument).apply {
                                    this.requestId = it
                                    this.mobileNumber = valueTwo
                                    this.uan = valueOne
                                },
                                Screen.EPF_PASSBOOK_AUTH.tag
                            ).addToBackStack(Screen.ADDITIONAL_DOC_INFO_INPUT.tag).commit()
                        }
                    }
                }
            }
            DocumentType.GST -> {
                // GST shares the retry and mapping path with the other types whose callbacks go
                // through handleDataOfType.
                DocumentKYCUtils.authenticateGst(activity, mobileNumber, valueOne) {
                    DefaultLoader.hide()
                    handleDataOfType(it) { shouldRetry ->
                        if (shouldRetry) authenticateDocument()
                    }
                }
            }
            else -> {
                DefaultLoader.hide()
                DialogHelper(activity).addTitle("Failure")
                    .addMessage("Alright! Move along people. Nothing to authenticate here!")
                    .addPositiveButton("Okay").show()
            }
        }
    }

    /**
     * Maps a bill result into an SODocument: id, holder name, address and type come from the bill,
     * and data stores its raw response as a string. completion gets true only for the positive
     * button, so Cancel ends the flow with nothing done.
     */
    private fun handleDataOfType(utilityBill: UtilityBill?, completion: (shouldRetry: Boolean) -> Unit) {
        if (utilityBill == null) {
            DialogHelper(activity).addTitle("Failure")
                .addMessage("${selectedDocument.value} authentication failed.")
                .addPositiveButton("Retry").addNegativeButton("Cancel")
                .addClickListener { completion.invoke(it == DialogInterface.BUTTON_POSITIVE) }.show()
        } else {
            val soDocument = SODocument().apply {
                name = selectedDocument.value
                id = utilityBill.billId
                userInfo.name = utilityBill.customerName
                userInfo.address = UserAddress().apply { fullAddress = utilityBill.customerAddress }
                type = utilityBill.billType
                data = utilityBill.rawResponse.toString()
                isSet = true
            }
            gotoFinalInfoDisplayScreen(soDocument)
        }
    }

    /**
     * Only VEHICLE_RC and GST fill fields here; any other type pushes an SODocument left at its
     * defaults. Missing keys become "NA", and id is the typed valueOne rather than a value from
     * the response.
     */
    private fun handleDataOfType(jsonObject: JSONObject?, completion: (shouldRetry: Boolean) -> Unit) {
        if (jsonObject == null) {
            DialogHelper(activity).addTitle("Failure")
                .addMessage("${selectedDocument.value} authentication failed.")
                .addPositiveButton("Retry").addNegativeButton("Cancel")
                .addClickListener { completion.invoke(it == DialogInterface.BUTTON_POSITIVE) }.show()
        } else {
            val soDocument = SODocument()
            when (selectedDocument) {
                DocumentType.VEHICLE_RC -> {
                    soDocument.name = selectedDocument.value
                    soDocument.id = valueOne
                    soDocument.userInfo.name = jsonObject.optString("rc_owner_name", "NA")
                    soDocument.userInfo.address = UserAddress().apply {
                        fullAddress = jsonObject.optString("rc_permanent_address", "NA")
                    }
                    soDocument.type = selectedDocument.key
                    soDocument.data = jsonObject.toString()
                    soDocument.isSet = true
                }
                DocumentType.GST -> {
                    soDocument.name = selectedDocument.value
                    soDocument.id = valueOne
                    soDocument.userInfo.name = jsonObject.optString("lgnm", "NA")
                    soDocument.userInfo.address = UserAddress().apply {
                        // The GST address comes from pradr.adr; a missing pradr object also yields
                        // "NA" through the elvis fallback.
                        fullAddress = jsonObject.optJSONObject("pradr")?.optString("adr", "NA") ?: "NA"
                    }
                    soDocument.type = selectedDocument.key
                    soDocument.data = jsonObject.toString()
                    soDocument.isSet = true
                }
                else -> {}
            }
            gotoFinalInfoDisplayScreen(soDocument)
        }
    }

    /**
     * Hides the keyboard, then adds the final screen on top with this screen's tag on the back
     * stack. If the fragment is detached, activity is null and neither step runs.
     */
    private fun gotoFinalInfoDisplayScreen(soDocument: SODocument) {
        activity?.hideKeyboard()
        activity?.run {
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.move_right_in_activity,
                R.anim.move_left_out_activity,
                R.anim.move_left_in_activity,
                R.anim.move_right_out_activity
            ).add(
                R.id.fragmentContainer,
                AdditionalDocFinalFragment.newInstance(selectedDocument, soDocument),
                Screen.ADDITIONAL_DOC_FINAL.tag
            ).addToBackStack(Screen.ADDITIONAL_DOC_INFO_INPUT.tag).commit()
        }
    }
}
