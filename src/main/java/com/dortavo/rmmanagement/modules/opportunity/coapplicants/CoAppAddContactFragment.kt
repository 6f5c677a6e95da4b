/*
 * Shows a form for a new co-applicant's contact details, fills it from the ApplicantInfo given to
 * newInstance, then checks the input and saves it in two network steps. Pressing Add runs
 * onDonePressed, which checks the fields in a fixed order, stops at the first failure with a
 * dialog, and copies accepted values into newCoApplicantInfo. createContactForCoApplicant then
 * creates a Contact record and keeps its returned id, and addCoApplicantContactToSF writes that id
 * onto the current opportunity in a field chosen by OppApplicantMasterActivity.applicantType. On
 * success openNextScreen updates shared state in OpportunityMasterActivity and
 * CoAppSelectionFragment, pushes the applicant detail screen, and a second later removes the
 * entry-form fragments.
 */
package com.dortavo.rmmanagement.modules.opportunity.coapplicants

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentCoAppAddContactBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.more.BottomListFragment
import com.dortavo.rmmanagement.modules.myconnectors.DocumentType
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantDetailViewFragment
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity.Screen
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantSource
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.substringTo
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString

class CoAppAddContactFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; binding uses !! on it, so binding may only be
     * read between those two calls.
     */
    private var _binding: FragmentCoAppAddContactBinding? = null
    private val binding get() = _binding!!

    private var bottomListFragment: BottomListFragment? = null
    /**
     * Holds both the prefill data and the collected answers. Spinner listeners, the date picker
     * and onDonePressed change it in place, and openNextScreen hands the same object to
     * OpportunityMasterActivity.updateApplicantInfo.
     */
    private var newCoApplicantInfo = ApplicantInfo()

    /**
     * Holds a DocumentType key once the ID-proof spinner reports a pick. setDocumentNumber uses it
     * to choose the contactInfo field, and the contact request uses it as a field name.
     */
    private var selectedDocumentType = "NA"
    /**
     * Stays "NA" until onDonePressed accepts a number whose length fits the selected type.
     */
    private var selectedDocumentNumber = "NA"

    companion object {
        /**
         * Assigns the caller's object by reference, so edits made on this screen show up in that
         * same ApplicantInfo.
         */
        fun newInstance(applicantInfo: ApplicantInfo): CoAppAddContactFragment {
            val fragment = CoAppAddContactFragment()
            fragment.newCoApplicantInfo = applicantInfo
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoAppAddContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.containerView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title comes back when the user returns here from a later
        // screen.
        activity?.title = Screen.CO_APP_ADD_CONTACT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.apply {
            // Profile related fields
            spinnerSalutation.apply {
                // Starts at index 1 of salutation_array. populateData may later move it to index 0
                // or 2 based on the prefilled gender.
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.salutation_array))
                setSelection(1)
            }
            // Each pick is stored as the salutation, and onDonePressed rejects the value "NA".
            spinnerSalutation.setOnItemSelectedListener {
                newCoApplicantInfo.contactInfo.salutation = it
            }

            // Names are added in enum declaration order, so spinner position equals the
            // DocumentType ordinal. onItemSelected (values()[pos]) and the Aadhaar prefill
            // (indexOfFirst) both rely on this match.
            val documentNameList = arrayListOf<String>()
            val documentTypes = enumValues<DocumentType>()
            for (documentType in documentTypes) {
                documentNameList.add(documentType.value)
            }

            val typeAdapter = ArrayAdapter(getActivityAsContext(), android.R.layout.simple_spinner_dropdown_item, documentNameList)
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerIdProof.adapter = typeAdapter
            spinnerIdProof.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    // The key changes only when the callback supplies a row view.
                    if (view != null) {
                        selectedDocumentType = DocumentType.values()[pos].key
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // The field shows the picked date as dd_MM_yyyy_slash text, while contactInfo.dob gets
            // the same date converted to yyyy_MM_dd. onDonePressed checks dob, not the field text.
            tvDOB.setOnClickListener {
                DateTimeUtils.openDatePicker(
                    context = requireContext(),
                    outputFormat = DateTimeFormat.dd_MM_yyyy_slash,
                    buttonText = "Set DOB",
                    shouldSetMinDate = false,
                    setMax18 = true
                ) { dateTimeString ->
                    newCoApplicantInfo.contactInfo.dob = DateTimeUtils.getDateTime(
                        dateTime = dateTimeString,
                        inputFormat = DateTimeFormat.dd_MM_yyyy_slash,
                        outputFormat = DateTimeFormat.yyyy_MM_dd
                    )
                    tvDOB.text = dateTimeString.toEditable()
                }
            }

            bAdd.setOnClickListener {
                onDonePressed()
            }

            tvState.setOnClickListener {
                // Copies state_array and drops its first entry, so that entry is never offered.
                // The choice only sets tvState's text, which onDonePressed reads later.
                val listItems = arrayListOf<String>().apply { addAll(resources.getStringArray(R.array.state_array)) }
                listItems.removeAt(0)
                bottomListFragment = BottomListFragment.newInstance(listItems, object : OnCompleteWithValueListener {
                    override fun onComplete(selectedItem: String) {
                        tvState.text = selectedItem
                    }
                })
                bottomListFragment?.show(requireActivity().supportFragmentManager, Screen.CO_APP_ADD_CONTACT.tag)
            }

            // Runs after the listeners are attached, so selections made while prefilling also
            // reach those listeners.
            populateData()
        }
    }

    private fun populateData() {
        binding.apply {
            tvMobileNumber.text = newCoApplicantInfo.contactInfo.mobilePhone.validString("")

            if (newCoApplicantInfo.contactInfo.fullName.isValid()) {
                // Splits at the first single space into two parts. For example, "Asha
                // Rani Devi" fills "Asha" and "Rani Devi". A one-word name
                // leaves the last name empty.
                val tempName = newCoApplicantInfo.contactInfo.fullName.split(" ", limit = 2)
                val firstName = tempName[0]
                val lastName = if (tempName.size > 1) tempName[1] else ""

                etFirstName.text = firstName.toEditable()
                etLastName.text = lastName.toEditable()
            }

            if (newCoApplicantInfo.contactInfo.dob.isValid()) {
                // dob is stored as yyyy_MM_dd and shown as dd_MM_yyyy_slash, the reverse of the
                // picker's conversion.
                tvDOB.text = DateTimeUtils.getDateTime(newCoApplicantInfo.contactInfo.dob, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.dd_MM_yyyy_slash).toEditable()
            }

            if (newCoApplicantInfo.contactInfo.email.isValid()) {
                etEmailId.text = newCoApplicantInfo.contactInfo.email.toEditable()
            }

            if (newCoApplicantInfo.contactInfo.mailingAddress.street.isValid()) {
                etAddressStreet.text = newCoApplicantInfo.contactInfo.mailingAddress.street.toEditable()
            }

            if (newCoApplicantInfo.contactInfo.mailingAddress.city.isValid()) {
                etAddressCity.text = newCoApplicantInfo.contactInfo.mailingAddress.city.toEditable()
            }

            if (newCoApplicantInfo.contactInfo.mailingAddress.state.isValid()) {
                tvState.text = newCoApplicantInfo.contactInfo.mailingAddress.state
            }

            if (newCoApplicantInfo.contactInfo.mailingAddress.postalCode.isValid()) {
                etAddressPostalCode.text = newCoApplicantInfo.contactInfo.mailingAddress.postalCode.toEditable()
            }

            if (newCoApplicantInfo.contactInfo.gender.isValid()) {
                // Only the exact value "M" checks Male and moves the salutation to index 0. Any
                // other valid value checks Female and index 2.
                if (newCoApplicantInfo.contactInfo.gender == "M") {
                    buttonMale.isChecked = true
                    spinnerSalutation.setSelection(0)
                } else {
                    buttonFemale.isChecked = true
                    spinnerSalutation.setSelection(2)
                }
            }

            if (newCoApplicantInfo.contactInfo.aadharCardNumber.isValid()) {
                // A prefilled Aadhaar number locks both the number field and the type spinner. The
                // spinner moves to the Aadhaar entry only if indexOfFirst finds it (not -1).
                etDocumentNo.text = newCoApplicantInfo.contactInfo.aadharCardNumber.toEditable()
                etDocumentNo.isEnabled = false

                val aadhaarIndex = enumValues<DocumentType>().indexOfFirst { documentType ->
                    documentType == DocumentType.AADHAR_CARD
                }
                if (aadhaarIndex != -1) {
                    spinnerIdProof.setSelection(aadhaarIndex)
                    spinnerIdProof.isEnabled = false
                }
            }
        }
    }

    /**
     * Checks fields in this order: salutation, first name, last name, DOB, gender, mobile, ID
     * document, email, street, city, postal code, state. The first failure shows a dialog and
     * returns, but values accepted before it are already written to newCoApplicantInfo. Only a
     * full pass reaches createContactForCoApplicant.
     */
    private fun onDonePressed() {
        binding.apply {
            if (newCoApplicantInfo.contactInfo.salutation == "NA") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.select_salutation))
                    .addPositiveButton("Okay")
                    .show()
                return
            }

            // The name must be non-empty after trimming. If text is null, the let block is skipped
            // and the check passes.
            etFirstName.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.firstName = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_valid_first_name))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }

            etLastName.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.lastName = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_valid_last_name))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }
            // Rebuilt only after both name parts are stored, so completeName sees the new values.
            newCoApplicantInfo.contactInfo.fullName = newCoApplicantInfo.contactInfo.completeName

            // dob is set only by the date picker or by prefill data, so an untouched DOB field
            // fails here.
            if (!newCoApplicantInfo.contactInfo.dob.isValid()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.date_of_birth_validation))
                    .addPositiveButton("Okay")
                    .show()
                return
            }

            // Gender is "Male" only when buttonMale is the checked id. Any other state of the
            // toggle group gives "Female".
            newCoApplicantInfo.contactInfo.gender = if (segmentedGenderToggle.checkedButtonId == R.id.buttonMale) "Male" else "Female"
            tvMobileNumber.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.mobilePhone = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_valid_mobile_number))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }
            etDocumentNo.text?.toString()?.trim()?.let {
                // The number must be non-empty and have a length that isValidLength accepts for
                // the DocumentType looked up from selectedDocumentType. The error message names
                // the type through getValue.
                if (it.isNotEmpty() && DocumentType.get(selectedDocumentType)!!.isValidLength(it.length)) {
                    selectedDocumentNumber = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid ${DocumentType.getValue(selectedDocumentType)} Number")
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }
            // Runs only after a number was accepted above, and copies it into the contactInfo
            // field for the selected type.
            setDocumentNumber()

            // Email is optional: an empty field passes and leaves the stored email as it was,
            // while a non-empty one must pass isValidEmail.
            etEmailId.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    if (it.isValidEmail()) {
                        newCoApplicantInfo.contactInfo.email = it
                    } else {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage(getString(R.string.enter_valid_email_id))
                            .addPositiveButton("Okay")
                            .show()
                        return
                    }
                }
            }

            // Street, city and postal code are each written to both mailingAddress and
            // otherAddress, so the two addresses end up identical.
            etAddressStreet.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.mailingAddress.street = it
                    newCoApplicantInfo.contactInfo.otherAddress.street = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_flat))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }

            etAddressCity.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.mailingAddress.city = it
                    newCoApplicantInfo.contactInfo.otherAddress.city = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_city))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }

            etAddressPostalCode.text?.toString()?.trim()?.let {
                if (it.isNotEmpty()) {
                    newCoApplicantInfo.contactInfo.mailingAddress.postalCode = it
                    newCoApplicantInfo.contactInfo.otherAddress.postalCode = it
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.enter_pincode))
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }

            // tvState holds either the prefilled state or the bottom-list choice, and an empty
            // value blocks saving.
            val temp = tvState.text.toString().trim()
            if (temp.isNotEmpty()) {
                newCoApplicantInfo.contactInfo.mailingAddress.state = temp
                newCoApplicantInfo.contactInfo.otherAddress.state = temp
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.enter_state))
                    .addPositiveButton("Okay")
                    .show()
                return
            }

            // Create co-applicant contact
            createContactForCoApplicant()
        }
    }

    /**
     * The loader shown here stays up through both network steps. It is hidden on failure below or
     * when addCoApplicantContactToSF finishes.
     */
    private fun createContactForCoApplicant() {
        DefaultLoader.show(activity)

        val contactDetail = hashMapOf<String, Any>().apply {
            put("FirstName", newCoApplicantInfo.contactInfo.firstName)
            put("LastName", newCoApplicantInfo.contactInfo.lastName)
            put("Gender__c", newCoApplicantInfo.contactInfo.gender)
            // The selected DocumentType key is used as the request field name, with the accepted
            // number as its value.
            put(selectedDocumentType, selectedDocumentNumber)
            put("Religion__c", "Others")
            put("Date_of_Birth__c", newCoApplicantInfo.contactInfo.dob.trim())
            put("MobilePhone", newCoApplicantInfo.contactInfo.mobilePhone)
            put("Phone", newCoApplicantInfo.contactInfo.mobilePhone)
            // Email is left out of the request when email.validString() returns "NA".
            if (newCoApplicantInfo.contactInfo.email.validString() != "NA") {
                put("Email", newCoApplicantInfo.contactInfo.email)
            }
            put("salutation", newCoApplicantInfo.contactInfo.salutation)

            val account = OpportunityMasterActivity.opportunity?.account
            // Needs an opportunity with an account already loaded in OpportunityMasterActivity,
            // because !! throws if the account id is null.
            put("AccountId", account?.id!!)
            newCoApplicantInfo.contactInfo.mailingAddress.apply {
                // Mailing and Other addresses get the same values: city passed through
                // substringTo(40), street through substringTo(200), and country fixed to "India".
                put("MailingCity", this.city.substringTo(40))
                put("MailingState", this.state)
                put("MailingCountry", "India")
                put("MailingPostalCode", this.postalCode)
                put("MailingStreet", this.street.substringTo(200))

                put("OtherCity", this.city.substringTo(40))
                put("OtherState", this.state)
                put("OtherCountry", "India")
                put("OtherPostalCode", this.postalCode)
                put("OtherStreet", this.street.substringTo(200))
            }
        }

        // On success the returned "id" is cast to String, stored as the contact id, and the
        // linking step starts. On failure the loader hides and a dialog that can't be cancelled
        // offers Retry, which repeats the whole create call, or Cancel, which leaves the form as
        // it is.
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.CONTACT, contactDetail) { result, errorString ->
            if (result != null) {
                newCoApplicantInfo.contactInfo.id = result["id"] as String
                addCoApplicantContactToSF()
            } else {
                DefaultLoader.hide()
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorString ?: "Unable to create contact at the moment. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            createContactForCoApplicant()
                        }
                    }
                    .show()
            }
        }
    }

    private fun addCoApplicantContactToSF() {
        val fieldsMap = hashMapOf<String, Any>()
        // Picks the opportunity field for the new contact id from the applicant type. For any
        // other type fieldsMap stays empty.
        when (OppApplicantMasterActivity.applicantType) {
            ApplicantType.CO_APPLICANT_ONE -> fieldsMap["Co_Applicant_Name1__c"] = newCoApplicantInfo.contactInfo.id
            ApplicantType.CO_APPLICANT_TWO -> fieldsMap["Co_Applicant_Name_2__c"] = newCoApplicantInfo.contactInfo.id
            ApplicantType.GUARANTOR -> fieldsMap["Co_Applicant_Name_3__c"] = newCoApplicantInfo.contactInfo.id
            else -> {}
        }

        // Falls back to "NA" as the opportunity id when none is loaded. The loader is hidden
        // before either branch runs.
        SalesforceRestUtils.updateObject(requireActivity(), SalesforceObjectType.OPPORTUNITY, OpportunityMasterActivity.opportunity?.id ?: "NA", fieldsMap) { isSuccess, errorString ->
            DefaultLoader.hide()
            if (isSuccess) {
                CustomViewHelper.showToastForTask(binding.parentViewContainer, "${OppApplicantMasterActivity.applicantType.value}'s details added!")
                // The event name places newCoApplicantInfo.applicantType, after
                // capitalizeFirstLetter, between a fixed "opp_new" prefix and "Added" suffix.
                AnalyticsHelper.logEvent("opp_new${newCoApplicantInfo.applicantType.capitalizeFirstLetter()}Added")
                openNextScreen()
            } else {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(errorString ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Repeats only the linking update. The contact already exists and its
                        // stored id is reused.
                        if (it.isPositiveButtonClicked()) {
                            // Retry this step
                            addCoApplicantContactToSF()
                        }
                    }
                    .show()
            }
        }
    }

    private fun openNextScreen() {
        // Shared state and reload flags are set before the detail screen is pushed, so screens
        // that read them later see the new applicant.
        OpportunityMasterActivity.updateApplicantInfo(OppApplicantMasterActivity.applicantType, newCoApplicantInfo)
        OpportunityMasterActivity.SHOULD_RELOAD_DATA = true
        CoAppSelectionFragment.shouldUpdateData = true

        activity?.addAndPushFragment(
            OppApplicantDetailViewFragment.newInstance(
                applicantType = OppApplicantMasterActivity.applicantType,
                applicantSource = ApplicantSource.RM_PRO
            ),
            Screen.APPLICANT_DETAIL_VIEW.tag,
            Screen.CO_APPLICANT_SELECTION.tag
        )

        // After 1,000 ms, walks every fragment in the activity's fragment manager. It refreshes
        // each CoAppSelectionFragment and removes each CoAppMobileInputFragment and
        // CoAppAddContactFragment, including this one. If the fragment has lost its activity by
        // then, activity?. makes this do nothing.
        Handler().postDelayed({
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.fragments.forEach { fragment ->
                    if (fragment is CoAppSelectionFragment) fragment.populateData()
                    if (fragment is CoAppMobileInputFragment || fragment is CoAppAddContactFragment) {
                        fragmentManager.beginTransaction().remove(fragment).commit()
                    }
                }
            }
        }, 1_000)
    }

    private fun setDocumentNumber() {
        // Copies the accepted number into the contactInfo field matching the selected key. For
        // Aadhaar, both the Aadhaar field and the masked Aadhaar field get the same number. A key
        // not listed, such as "NA", changes nothing.
        when (selectedDocumentType) {
            DocumentType.PAN_CARD.key -> newCoApplicantInfo.contactInfo.panCardNumber = selectedDocumentNumber
            DocumentType.AADHAR_CARD.key -> {
                newCoApplicantInfo.contactInfo.aadharCardNumber = selectedDocumentNumber
                newCoApplicantInfo.contactInfo.maskedAadharCardNumber = selectedDocumentNumber
            }
            DocumentType.VOTER_ID.key -> newCoApplicantInfo.contactInfo.voterIdNumber = selectedDocumentNumber
            DocumentType.DRIVER_LICENSE.key -> newCoApplicantInfo.contactInfo.drivingLicenseNumber = selectedDocumentNumber
            DocumentType.RATION_CARD.key -> newCoApplicantInfo.contactInfo.rationNumber = selectedDocumentNumber
            DocumentType.PASSPORT.key -> newCoApplicantInfo.contactInfo.passportNumber = selectedDocumentNumber
        }
    }
}
