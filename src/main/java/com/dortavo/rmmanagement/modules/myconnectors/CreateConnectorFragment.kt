/*
 * Shows a form for a new connector, checks its fields one by one when the create button is
 * pressed, and sends the result to Salesforce as a CONNECTOR object. Three pieces of state are
 * shared across the fragment: sfConnector, address and selectedDocumentType. The view listeners
 * fill them as the user picks values, the submit checks complete them, and createConnectorOnSF
 * reads them to build the request map. The branch comes back from SearchNAddActivity through the
 * registered result launcher. On success the host activity finishes with RESULT_OK; on failure the
 * user can resend the same data.
 */
package com.dortavo.rmmanagement.modules.myconnectors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCreateConnectorBinding
import com.dortavo.rmmanagement.models.SFAddress
import com.dortavo.rmmanagement.models.SFConnector
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.isValidPhoneNumber
import com.salesforce.androidsdk.app.SalesforceSDKManager

class CreateConnectorFragment : Fragment() {
    companion object {
        fun newInstance() = CreateConnectorFragment()
    }

    /**
     * Valid only between onCreateView and onDestroyView, when _binding is set; reading it outside that
     * span throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentCreateConnectorBinding? = null
    /**
     * Filled in steps: the branch comes from the search result and dob from the date picker. The
     * other fields are set only as each check in onCreateConnectorPressed passes.
     */
    private var sfConnector = SFConnector()
    /**
     * Street, city and postal code are set by the submit checks, while state is set by the state
     * spinner as soon as an item is chosen. Country is never set in this fragment, so whatever
     * SFAddress holds is sent.
     */
    private var address = SFAddress()
    /**
     * Holds a DocumentType key, not a label. The ID proof spinner replaces it with the key of the
     * chosen row, and both validation and the request map look up the type by this key.
     */
    private var selectedDocumentType = "NA"
    /**
     * Index 0 is the default written into sfConnector when the view is set up, which matches the
     * male button checked at the same time.
     */
    private val gender = arrayOf("Male", "Female")

    /**
     * Registered as a property initializer because the result API needs registration before the
     * fragment reaches STARTED. The branch field click launches it, and only a BRANCH result
     * changes any state.
     */
    private val openActivityResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            it?.run {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val intent = data!!
                    if (it.resultCode == Activity.RESULT_OK) {
                        intent.extras?.run {
                            // The search screen sends back the itemType extra it was given; any
                            // type other than BRANCH is ignored.
                            val type = get("itemType") as SearchNAddActivity.SearchType
                            when (type) {
                                SearchNAddActivity.SearchType.BRANCH -> {
                                    // If itemId or itemValue is missing, NA is stored and NA
                                    // becomes the shown branch name.
                                    sfConnector.branchId = getString("itemId", "NA")
                                    sfConnector.branchName = getString("itemValue", "NA")
                                    binding.tvBranchName.text = sfConnector.branchName
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCreateConnectorBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onResume() {
        super.onResume()
        activity?.title = appInstance.getString(R.string.new_connector)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment instance
        // lives on; reading binding after this throws.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.containerView.hideKeyboardWhenTappedAround()
        // Listeners are wired only here, once the view exists, because initializeView reaches
        // every view through the binding.
        binding.initializeView()
    }

    private fun FragmentCreateConnectorBinding.initializeView() {
        // The default gender agrees with the toggle checked on the next line. The value actually
        // sent is read from the toggle again on submit.
        sfConnector.gender = gender[0]
        this.segmentedGenderToggle.check(R.id.buttonMale)

        spinnerState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    l: Long,
                ) {
                    // Stores the item text as is, so a row whose text is Select lands in
                    // address.state and is then rejected by the submit check.
                    address.state = parent.getItemAtPosition(pos) as String
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The picked date is kept in sfConnector in the yyyy_MM_dd form, which is the value later
        // sent as Date_of_Birth__c. The field shows it converted to d_MMM_yyyy.
        tvDOB.setOnClickListener {
            DateTimeUtils.openDatePicker(
                requireActivity(),
                setMax18 = true,
                shouldSetMinDate = false,
            ) { date ->
                sfConnector.dob = date
                tvDOB.text = DateTimeUtils.getDateTime(date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
            }
        }

        tvBranchName.setOnClickListener {
            // Sends BRANCH as itemType so the search screen knows what to list; the reply arrives
            // in openActivityResult.
            openActivityResult.launch(
                Intent(activity, SearchNAddActivity::class.java).apply {
                    putExtra("itemType", SearchNAddActivity.SearchType.BRANCH)
                },
            )
        }

        buttonCreateConnector.setOnClickListener {
            onCreateConnectorPressed()
        }

        // Row order must follow the declaration order of DocumentType, because the selection
        // listener maps the row index straight into DocumentType.values(). Row 0 is PAN_CARD and
        // row 1 is AADHAR_CARD; a row added out of order would select the wrong type.
        val idProofs: MutableList<String> = ArrayList()
        idProofs.add(DocumentType.PAN_CARD.value)
        idProofs.add(DocumentType.AADHAR_CARD.value)
        val typeAdapter = ArrayAdapter(getActivityAsContext(), android.R.layout.simple_spinner_dropdown_item, idProofs)
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerIdProof.adapter = typeAdapter
        spinnerIdProof.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View?,
                    i: Int,
                    l: Long,
                ) {
                    // Records the choice only when a row view is supplied; with a null view the
                    // previous key is kept.
                    if (view != null) {
                        selectedDocumentType = DocumentType.values()[i].key
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one dialog for it.
     * Fields that passed before that point are already written into sfConnector or address, and a
     * later press overwrites them. The request is sent only when every check passes.
     */
    private fun FragmentCreateConnectorBinding.onCreateConnectorPressed() {
        editTextmobileNumber.text?.toString()?.trim()?.apply {
            if (!this.isValidPhoneNumber()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_valid_mobile_number))
                    .addPositiveButton("Okay")
                    .show()
                return
            } else {
                sfConnector.mobileNumber = this
            }
        }
        etFullName.text?.toString()?.trim()?.apply {
            // Requires at least two space-separated parts: "First Last" splits into 2 parts and
            // passes, while a single word gives 1 and fails.
            if (!(isNotEmpty() && split(" ").size > 1)) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_valid_aadhaar_name))
                    .addPositiveButton("Okay")
                    .show()
                return
            } else {
                sfConnector.name = this
            }
        }
        // The date picker is the only place in this fragment that sets dob, so NA here means no
        // date was picked.
        if (sfConnector.dob == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid Date of Birth")
                .addPositiveButton("Okay")
                .show()
            return
        }

        editTextdocumentno.text?.toString()?.trim()?.apply {
            // Length is checked against the chosen type: a PAN needs exactly 10 characters and an
            // Aadhaar exactly 12, so an 11-character entry fails either way. The number is stored
            // only in the field for the selected type.
            if (!(isNotEmpty() && DocumentType[selectedDocumentType]!!.isValidLength(length))) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please enter a valid ${DocumentType.getValue(selectedDocumentType)} Number")
                    .addPositiveButton("Okay")
                    .show()
                return
            } else {
                if (selectedDocumentType == DocumentType.AADHAR_CARD.key) {
                    sfConnector.aadharCardNumber = this
                } else if (selectedDocumentType == DocumentType.PAN_CARD.key) {
                    sfConnector.panCardNumber = this
                }
            }
        }
        editTextemailId.text?.toString()?.trim()?.apply {
            // Email is optional. An empty field skips the check and leaves emailId as it was, and
            // createConnectorOnSF leaves it out of the request when isValidData rejects it.
            if (isNotEmpty()) {
                if (!this.isValidEmail()) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(appInstance.getString(R.string.enter_valid_email_id))
                        .addPositiveButton("Okay")
                        .show()
                    return
                } else {
                    sfConnector.emailId = this
                }
            }
        }

        tvBranchName.text?.toString()?.trim()?.apply {
            // The branch text is filled only from the search result, so an empty text means no
            // branch was chosen.
            if (isEmpty()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select a branch")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }

        binding.editTextStreet.text.toString().trim().apply {
            if (isNotEmpty()) {
                address.street = this
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_flat))
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }

        binding.editTextCity.text.toString().trim().apply {
            if (isNotEmpty()) {
                address.city = this
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_city))
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }

        binding.editTextPincode.text.toString().trim().apply {
            if (isNotEmpty()) {
                address.postalCode = this
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_pincode))
                    .addPositiveButton("Okay")
                    .show()
                return
            }
        }

        // Both NA and Select count as no state chosen.
        if (address.state == "NA" || address.state == "Select") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(appInstance.getString(R.string.enter_state))
                .addPositiveButton("Okay")
                .show()
            return
        }

        // Read at submit time, so a change of the toggle after the screen opened is kept.
        sfConnector.gender =
            if (this.segmentedGenderToggle
                    .checkedButtonId ==
                R.id.buttonMale
            ) {
                "Male"
            } else {
                "Female"
            }
        // Every check has passed; the request is built from the state collected above.
        createConnectorOnSF()
    }

    /**
     * Builds the request from the stored state, not from the views, so a retry resends exactly
     * what was validated even if the fields were edited since. Email is sent only when isValidData
     * accepts it. Of the two identity numbers, only the one for the selected document type is
     * sent.
     */
    private fun createConnectorOnSF() {
        DefaultLoader.show(activity)
        val objectMap = HashMap<String, Any>()
        objectMap["Name"] = sfConnector.name
        // Source__c and Religion__c are sent as fixed values; the form has no input for either.
        objectMap["Source__c"] = "Other"
        objectMap["Mobile_Number__c"] = sfConnector.mobileNumber
        if (sfConnector.emailId.isValidData()) {
            objectMap["Connector_User_Name__c"] = sfConnector.emailId
        }
        if (selectedDocumentType == DocumentType.PAN_CARD.key && sfConnector.panCardNumber.isValidData()) {
            objectMap["Pan_Card_Number__c"] = sfConnector.panCardNumber
        }
        if (selectedDocumentType == DocumentType.AADHAR_CARD.key && sfConnector.aadharCardNumber.isValidData()) {
            objectMap["Aadhaar_Card_Number__c"] = sfConnector.aadharCardNumber
        }
        objectMap["Date_of_Birth__c"] = sfConnector.dob
        objectMap["Gender__c"] = sfConnector.gender
        objectMap["Religion__c"] = "Others"
        objectMap["Branch__c"] = sfConnector.branchId
        // The record is owned by the user currently signed in to the Salesforce SDK.
        val currentUserId = SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
        objectMap["OwnerId"] = currentUserId

        // The same address is written to both the mailing and the permanent fields.
        objectMap["Mailing_Country__c"] = address.country
        objectMap["Mailing_Street__c"] = address.street
        objectMap["Mailing_City__c"] = address.city
        objectMap["Mailing_Zip_Postal_Code__c"] = address.postalCode
        objectMap["Mailing_State_Province__c"] = address.state
        objectMap["Permanent_Country__c"] = address.country
        objectMap["Permanent_Street__c"] = address.street
        objectMap["Permanent_City__c"] = address.city
        objectMap["Permanent_Zip_Postal_Code__c"] = address.postalCode
        objectMap["Permanent_State_Province__c"] = address.state

        // The completion gets a response on success, or a null response with an optional error
        // message on failure. The loader shown at the start is hidden in both cases.
        SalesforceRestUtils.createObject(
            activity = activity,
            objectType = SalesforceObjectType.CONNECTOR,
            params = objectMap,
            completion = { response, error ->
                DefaultLoader.hide()
                if (response != null) {
                    DefaultLoader.hide()
                    AnalyticsHelper.logEvent(AnalyticsEvent.CONNECTOR_CREATED)
                    DialogHelper(getActivityAsContext())
                        .addTitle("Success")
                        .addMessage("Connector Created Successfully")
                        .addPositiveButton("Ok")
                        .setCancelable(false)
                        .addClickListener {
                            // Finishing with RESULT_OK tells the screen that opened this one that
                            // a connector was created. Nothing happens if the fragment is no
                            // longer attached to an activity.
                            activity?.apply {
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }
                        }
                        .show()
                } else {
                    DefaultLoader.hide()

                    // Shows the server's error text when one is given, otherwise a generic
                    // message.
                    DialogHelper(getActivityAsContext())
                        .addTitle("Failure")
                        .addMessage(error ?: "Unable to create Connector at the moment. Please try again.")
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener { which ->
                            if (which.isPositiveButtonClicked()) {
                                // Retry reruns the whole method, which shows the loader again and
                                // resends the same stored values without re-checking the form.
                                createConnectorOnSF()
                            }
                        }
                        .show()
                }
            },
        )
    }
}
