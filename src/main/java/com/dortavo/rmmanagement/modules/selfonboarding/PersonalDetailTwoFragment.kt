/*
 * Collects the applicant's second page of personal details and saves them as a Salesforce Contact.
 * On view creation it wires the gender grid, date picker and spinners. It then pre-fills fields
 * from verified documents held by either the co-applicant activity or SelfOnBoardingHelper,
 * depending on `source`. Pressing Next validates the fields in a fixed order and writes the values
 * back into the same in-memory object. For a primary applicant it then updates the existing
 * Contact; for a co-applicant it creates a new one. On success it moves on to the income screen.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentPersonalDetailTwoBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.substringTo
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The host activity must match `source`: AddCoApplicantMainActivity for CO_APPLICANT and
 * SelfOnBoardingMainActivity otherwise, because several methods cast `activity` unconditionally.
 */
class PersonalDetailTwoFragment : Fragment() {
    private var _binding: FragmentPersonalDetailTwoBinding? = null
    /**
     * `_binding` is non-null only from onCreateView until onDestroyView, so reading `binding`
     * outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The listener is assigned to a field directly rather than stored in fragment arguments.
         * The co-applicant flow passes null here.
         */
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener?) =
            PersonalDetailTwoFragment().apply { fragmentInteractionListener = listener }
    }

    /**
     * Must be set before the view is created. It selects the data store, the Contact call (update
     * or create) and the navigation path, and it defaults to the primary applicant.
     */
    var source = OnBoardingSource.PRIMARY_APPLICANT
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    /**
     * lateinit, so it is assigned in initializeViews; populateData and setGenderFrom need that to
     * have run first.
     */
    private lateinit var genderListAdapter: OBItemToggleRecyclerViewAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonalDetailTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The co-applicant screen only sets the activity title. The primary flow tells the
        // listener the fragment loaded, but only while it is visible.
        if (source == OnBoardingSource.CO_APPLICANT)
            activity?.title = AddCoApplicantMainActivity.Screen.CA_PERSONAL_DETAIL.title
        else if (isVisible) fragmentInteractionListener?.fragmentDidLoad(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /* ui */
    private fun initializeViews() {
        val b = binding

        // Only the header text differs for co-applicants; every other view is wired the same way.
        if (source == OnBoardingSource.CO_APPLICANT)
            b.tvHeader.text = getString(R.string.ca_personal_info_hint)

        b.genderRecyclerView.layoutManager = GridLayoutManager(context, 2)
        // The adapter gets the shared `genders` list, and onNextPressed later reads selection
        // straight from those ToggleItem objects.
        genderListAdapter = OBItemToggleRecyclerViewAdapter(genders, object : ItemToggleListener {
            override fun onItemToggle(position: Int, value: ToggleItem) {
                userGender = value.name
            }
        })
        b.genderRecyclerView.adapter = genderListAdapter
        genderListAdapter.notifyDataSetChanged()

        b.tvDOB.setOnClickListener { openDOBPicker() }

        // No adapter is set for the state spinner here. The listener keeps `addressState` in sync,
        // and setAddressInfo moves the selection programmatically, which also fires this listener.
        b.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                addressState = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val maritalAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.marital_array)
        )
        maritalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        b.spinnerMaritalStatus.adapter = maritalAdapter
        b.spinnerMaritalStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                maritalStatus = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val educationAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.education_array)
        )
        educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        b.spinnerEducationLevel.adapter = educationAdapter
        b.spinnerEducationLevel.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    educationLevel = parent.getItemAtPosition(pos) as String
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        b.buttonNext.setOnClickListener { onNextPressed() }
    }

    /**
     * Holds the last picked date, so the picker reopens on today at first and afterwards on the
     * previous choice.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    /**
     * Order matters: index 0 is read as "Female" and index 1 as "Male" in onNextPressed and in
     * both parameter builders.
     */
    private val genders = arrayListOf(
        ToggleItem("Female", R.drawable.avatar_girl),
        ToggleItem("Male", R.drawable.avatar_man)
    )

    // Variables
    private var userGender = "NA"
    /**
     * "Select" marks an unchosen spinner value and is rejected in onNextPressed. "NA" is the
     * general absent-value marker used throughout the onboarding data.
     */
    private var maritalStatus = "Select"
    private var addressState = "Select"
    private var educationLevel = "Select"
    /**
     * Requires initializeViews to have run and the chosen data object to have a non-null
     * soDocument list. The `!!` throws if the co-applicant or onboarding data is missing.
     */
    fun populateData() {
        val b = binding
        activity?.let { activity ->
            val soDocuments: ArrayList<SODocument> = if (source == OnBoardingSource.CO_APPLICANT)
                (activity as AddCoApplicantMainActivity).coApplicant?.soDocument!!
            else
                SelfOnBoardingHelper.selfOnBoardingData?.soDocument!!

            // Documents are applied in list order, so a later verified document overwrites DOB,
            // gender and address set by an earlier one. For example, with a verified Aadhaar
            // followed by a verified passport, the address comes from the passport. Unverified
            // documents are ignored entirely.
            for (document in soDocuments) {
                if (!document.isVerified) continue
                val dob = document.userInfo.dob
                // The document DOB is copied as-is into the text view, and onNextPressed later
                // parses that text as dd/MM/yyyy.
                if (dob != "NA" && dob.isNotEmpty()) binding.tvDOB.text = document.userInfo.dob

                setGenderFrom(document)
                // Unknown types return null and are skipped. PAN sets only its number, Aadhaar
                // sets both number and address, and every other known type sets only the address.
                DocumentType.get(document.type)?.let {
                    when (it) {
                        DocumentType.AADHAR_CARD -> {
                            b.editTextaAadharNumber.text = document.id.toEditable()
                            setAddressInfo(document)
                        }
                        DocumentType.PAN_CARD -> {
                            b.editTextPanNumber.text = document.id.toEditable()
                        }
                        else -> {
                            setAddressInfo(document)
                        }
                    }
                }
            }
        }
    }

    private fun setAddressInfo(document: SODocument) {
        val b = binding
        val address = document.userInfo.address
        b.editTextStreet.text = address.street.toEditable()
        b.editTextCity.text = address.city.toEditable()
        b.editTextPincode.text = address.postalCode.toEditable()
        // The state is matched after lowercasing and trimming both sides, so " karnataka" would
        // match "Karnataka". If nothing matches, `addressState` and the spinner keep their
        // previous values.
        val states = resources.getStringArray(R.array.state_array)
        states.find { it.lowercased().trim() == address.state.lowercased().trim() }
            ?.let {
                addressState = it
                b.spinnerState.setSelection(states.indexOf(addressState))
            }
    }

    private fun setGenderFrom(document: SODocument) {
        // An "NA" gender leaves the current toggle untouched. A match clears every toggle first,
        // so at most one stays selected.
        if (document.userInfo.gender == "NA") return
        for (item in genderListAdapter.toggleItems) {
            if (item.name == document.userInfo.gender) {
                genderListAdapter.deselectAllItems()
                item.isSelected = true
                genderListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * DatePickerDialog and Calendar both use zero-based months, so the value passes through
     * unchanged. Picking 5 March 1990 gives month 2 and the text "05/03/1990".
     */
    private fun openDOBPicker() {
        val datePicker = DatePickerDialog(requireContext(), { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            // This pattern must stay in step with DateTimeFormat.dd_MM_yyyy_slash, which the
            // Contact builders use to parse the text back.
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding.tvDOB.text = sdf.format(myCalendar.time)
        },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DATE))
        datePicker.show()
    }

    private fun onNextPressed() {
        // Blank ID fields become "NA" so the check below can treat both numbers uniformly.
        val aadharNumber = binding.editTextaAadharNumber.text.toString().trim()
            .let { if (it.isNotEmpty()) it else "NA" }
        val panNumber = binding.editTextPanNumber.text.toString().trim()
            .let { if (it.isNotEmpty()) it else "NA" }

        // Checks run top to bottom, and the first failure shows one dialog and stops. For example,
        // an empty street with a filled PAN stops at the street message, before state or gender
        // are looked at.
        if (aadharNumber == "NA" && panNumber == "NA") {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Either Aadhar or PAN number is required.")
                .addPositiveButton("Okay").show()
            return
        }

        val street = binding.editTextStreet.text.toString().trim()
        if (street.isEmpty()) {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please enter Flat / Street in your address")
                .addPositiveButton("Okay").show()
            return
        }

        val city = binding.editTextCity.text.toString().trim()
        if (city.isEmpty()) {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please enter City in your address")
                .addPositiveButton("Okay").show()
            return
        }

        val pincode = binding.editTextPincode.text.toString().trim()
        if (pincode.isEmpty()) {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please enter Pincode in your address")
                .addPositiveButton("Okay").show()
            return
        }

        if (addressState == "Select") {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please select State in your address")
                .addPositiveButton("Okay").show()
            return
        }
        // Gender is read from the ToggleItem selection, not from `userGender`.
        if (!(genders[0].isSelected || genders[1].isSelected)) {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please select your gender").addPositiveButton("Okay").show()
            return
        }

        // DOB is only checked for being non-empty here; its format depends on whether it came from
        // the picker or from a document.
        val dob = binding.tvDOB.text.toString().trim()
        if (dob.isEmpty()) {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please enter your date of birth as per your document")
                .addPositiveButton("Okay").show()
            return
        }

        // Both "Select" and "NA" count as no choice for marital status and education.
        if (maritalStatus == "Select" || maritalStatus == "NA") {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please select Marital Status").addPositiveButton("Okay").show()
            return
        }

        if (educationLevel == "Select" || educationLevel == "NA") {
            DialogHelper(getActivityAsContext()).addTitle("Hi There!")
                .addMessage("Please select Education Level").addPositiveButton("Okay").show()
            return
        }

        // The validated values are copied into the co-applicant object before the Contact is
        // built, because createCoApplicantContact reads the address from that object.
        if (source == OnBoardingSource.CO_APPLICANT) {
            activity?.let {
                (it as AddCoApplicantMainActivity).coApplicant?.let { coApplicant ->
                    coApplicant.professionalDetails.educationLevel = educationLevel
                    coApplicant.maritalStatus = maritalStatus
                    coApplicant.dob = dob
                    // Gender is stored as the literal "Female" or "Male" based on the first
                    // toggle, matching the order of `genders`.
                    coApplicant.gender = if (genders[0].isSelected) "Female" else "Male"
                    coApplicant.address.apply {
                        this.street = street
                        this.city = city
                        this.postalCode = pincode
                        this.state = addressState
                        // fullAddress is computed after the four parts are assigned, so it
                        // reflects the new values.
                        this.fullAddress = this.getAddressString()
                    }
                }
                createCoApplicantContact()
            }
        } else {
            // If the shared onboarding data is null nothing is stored, yet
            // addOrUpdateContactDetails is still called and then sends nothing.
            SelfOnBoardingHelper.selfOnBoardingData?.let { data ->
                data.dob = dob
                data.gender = if (genders[0].isSelected) "Female" else "Male"
                data.address.apply {
                    this.street = street
                    this.city = city
                    this.postalCode = pincode
                    this.state = addressState
                    this.fullAddress = this.getAddressString()
                }
                data.maritalStatus = maritalStatus
                data.professionalDetails.educationLevel = educationLevel
            }
            addOrUpdateContactDetails()
        }

    }

    /*API*/
    private fun addOrUpdateContactDetails() {
        // Builds the Contact update body from the shared onboarding data that onNextPressed just
        // filled in; gender and DOB are read again from the view.
        val params = HashMap<String, Any?>()
        SelfOnBoardingHelper.selfOnBoardingData?.let {
            params["AccountId"] = it.objectIds.accountId
            params["Salutation"] = it.salutation
            params["FirstName"] = it.userFirstName
            // Optional fields whose value is "NA" are left out of the map entirely rather than
            // sent.
            if (it.userMiddleName != "NA") params["Father_s_Spouse_Name__c"] = it.userMiddleName
            params["LastName"] = it.userLastName
            params["MobilePhone"] = it.primaryMobileNumber
            params["Phone"] = it.primaryMobileNumber
            if (it.userEmailId != "NA") params["Email"] = it.userEmailId
            // Loan amount, loan type and religion are sent as fixed values for every Contact.
            params["Loan_Amount__c"] = 1000000
            params["Loan_Type__c"] = "Home Loan"
            params["Gender__c"] = if (genders[0].isSelected) "Female" else "Male"
            params["Religion__c"] = "Others"
            // Converts the on-screen DOB from the slash day-month-year form into the
            // year-month-day form named by DateTimeFormat before sending.
            params["Date_of_Birth__c"] = DateTimeUtils.getDateTime(
                dateTime = binding.tvDOB.text.toString().trim(),
                inputFormat = DateTimeFormat.dd_MM_yyyy_slash,
                outputFormat = DateTimeFormat.yyyy_MM_dd
            )
            val address = it.address
            // Mailing and Other addresses get identical values. City goes through substringTo(40)
            // and street through substringTo(200); state and postal code are sent as they are.
            params["MailingCity"] = address.city.substringTo(40)
            params["MailingState"] = address.state
            params["MailingCountry"] = "India"
            params["MailingPostalCode"] = address.postalCode
            params["MailingStreet"] = address.street.substringTo(200)
            params["OtherCity"] = address.city.substringTo(40)
            params["OtherState"] = address.state
            params["OtherCountry"] = "India"
            params["OtherPostalCode"] = address.postalCode
            params["OtherStreet"] = address.street.substringTo(200)

            // Only verified documents contribute ID fields. An Aadhaar fills two fields with the
            // same number, and a later document of the same type overwrites the earlier one's
            // value.
            for (document in it.soDocument) {
                if (!document.isVerified) continue
                DocumentType.get(document.type)?.let { type ->
                    when (type) {
                        DocumentType.PAN_CARD -> params["ID_Proof_1_PAN_Card__c"] = document.id
                        DocumentType.AADHAR_CARD -> {
                            params["ID_Proof_2_Aadhar_Card__c"] = document.id
                            params["Aadhar_Card__c"] = document.id
                        }
                        DocumentType.PASSPORT -> params["ID_Proof_3_Passport_Number__c"] =
                            document.id
                        DocumentType.DRIVER_LICENSE -> params["ID_Proof_4_Driving_License__c"] =
                            document.id
                        DocumentType.VOTER_ID -> params["ID_Proof_5_Voter_ID__c"] = document.id
                        else -> {}
                    }
                }
            }
            updateContact(params)
        }
    }

    /**
     * Used only for co-applicants. On success it records the new Contact id and continues; on
     * failure it offers Retry, which resends the same params map.
     */
    private fun createContact(params: HashMap<String, Any?>) {
        DefaultLoader.show(activity)
        // The map is cast to non-null values, although null-valued entries may still be present
        // (for example a null Date_of_Birth__c).
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.CONTACT, params as HashMap<String, Any>) { json, failureMessage ->
            DefaultLoader.hide()
            json?.let {
                if (source == OnBoardingSource.CO_APPLICANT) {
                    // If the activity or co-applicant is null, this map stays empty but is still
                    // handed to BackgroundSync.
                    var dataParams = hashMapOf<String, Any?>()
                    activity?.let { activity ->
                        (activity as AddCoApplicantMainActivity).coApplicant?.let { coApplicant ->
                            coApplicant.contactId = it["id"] as String
                            dataParams["userId"] = PrefManager.userSourceId
                            dataParams["customerName"] = coApplicant.fullName
                            dataParams["customerMobileNumber"] = coApplicant.mobileNumber
                            dataParams["contactId"] = coApplicant.contactId
                            dataParams["applicantOpportunityId"] = "NA"
                        }
                    }
                    // Queues the co-applicant details for background sync. The opportunity id is
                    // "NA" because no opportunity exists yet at this point.
                    BackgroundSync.addUpdateInfo(DataSyncSource.CO_APPLICANT, dataParams as HashMap<String, Any>)
                } else {
                    SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId =
                        it["id"] as String
                }
                gotoNextScreen()
            }
                ?: run {
                    val message = failureMessage
                        ?: "Unable to create Contact at the moment. Please try again."
                    DialogHelper(getActivityAsContext()).addTitle("Failure")
                        .addMessage(message).addPositiveButton("Retry")
                        .addNegativeButton("Cancel").addClickListener {
                            // Only the positive button retries; Cancel leaves the user on this
                            // screen with their entries kept.
                            if (it as Int == DialogInterface.BUTTON_POSITIVE) createContact(params)
                        }.show()
                }
        }
    }

    /**
     * Requires the primary applicant's contactId to be set already; the `!!` throws if it or the
     * onboarding data is null.
     */
    private fun updateContact(params: HashMap<String, Any?>) {
        DefaultLoader.show(activity)
        SalesforceRestUtils.updateObject(
            activity, SalesforceObjectType.CONTACT,
            SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId!!, params as HashMap<String, Any>
        ) { isSuccess, failureMessage ->
            DefaultLoader.hide()
            // Only a success flag comes back, so nothing is stored locally before moving on.
            if (isSuccess) {
                gotoNextScreen()
            } else {
                val message = failureMessage
                    ?: "Unable to update Contact at the moment. Please try again."
                DialogHelper(getActivityAsContext()).addTitle("Failure")
                    .addMessage(message).addPositiveButton("Retry")
                    .addNegativeButton("Cancel").addClickListener {
                        if (it as Int == DialogInterface.BUTTON_POSITIVE) updateContact(params)
                    }.show()
            }
        }
    }

    /**
     * Mirrors addOrUpdateContactDetails field for field, but reads from the co-applicant object
     * and ends in a create rather than an update.
     */
    private fun createCoApplicantContact() {
        activity?.let { activity ->
            (activity as AddCoApplicantMainActivity).coApplicant?.let { coApplicant ->
                val params = hashMapOf<String, Any?>()
                // The account id comes from AddCoApplicantMainActivity's companion, not from the
                // co-applicant object.
                params["AccountId"] = AddCoApplicantMainActivity.accountId
                params["Salutation"] = coApplicant.salutation
                params["FirstName"] = coApplicant.firstName
                if (coApplicant.middleName != "NA") params["Father_s_Spouse_Name__c"] =
                    coApplicant.middleName
                params["LastName"] = coApplicant.lastName
                params["MobilePhone"] = coApplicant.mobileNumber
                params["Phone"] = coApplicant.mobileNumber
                if (coApplicant.emailId != "NA") params["Email"] = coApplicant.emailId
                params["Loan_Amount__c"] = 1000000
                params["Loan_Type__c"] = "Home Loan"
                params["Gender__c"] = if (genders[0].isSelected) "Female" else "Male"
                params["Religion__c"] = "Others"
                params["Date_of_Birth__c"] = DateTimeUtils.getDateTime(
                    dateTime = binding.tvDOB.text.toString().trim(),
                    inputFormat = DateTimeFormat.dd_MM_yyyy_slash,
                    outputFormat = DateTimeFormat.yyyy_MM_dd
                )
                val address = coApplicant.address
                params["MailingCity"] = address.city.substringTo(40)
                params["MailingState"] = address.state
                params["MailingCountry"] = "India"
                params["MailingPostalCode"] = address.postalCode
                params["MailingStreet"] = address.street.substringTo(200)
                params["OtherCity"] = address.city.substringTo(40)
                params["OtherState"] = address.state
                params["OtherCountry"] = "India"
                params["OtherPostalCode"] = address.postalCode
                params["OtherStreet"] = address.street.substringTo(200)

                for (document in coApplicant.soDocument) {
                    if (!document.isVerified) continue
                    DocumentType.get(document.type)?.let { type ->
                        when (type) {
                            DocumentType.PAN_CARD -> params["ID_Proof_1_PAN_Card__c"] = document.id
                            DocumentType.AADHAR_CARD -> {
                                params["ID_Proof_2_Aadhar_Card__c"] = document.id
                                params["Aadhar_Card__c"] = document.id
                            }
                            DocumentType.PASSPORT -> params["ID_Proof_3_Passport_Number__c"] =
                                document.id
                            DocumentType.DRIVER_LICENSE -> params["ID_Proof_4_Driving_License__c"] =
                                document.id
                            DocumentType.VOTER_ID -> params["ID_Proof_5_Voter_ID__c"] = document.id
                            else -> {}
                        }
                    }
                }
                // Only reached when both the activity and the co-applicant are non-null; otherwise
                // Next does nothing after validation.
                createContact(params)
            }
        }
    }

    /**
     * Runs only after a successful create or update, so the income screen always follows a saved
     * Contact.
     */
    private fun gotoNextScreen() {
        if (source == OnBoardingSource.CO_APPLICANT) {
            activity?.let { it.toast("Co-Applicant Contact has been been created successfully.") }
            activity?.let { activity ->
                val fragment = SOIncomeFragment.newInstance(null)
                fragment.source = source
                (activity as AddCoApplicantMainActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.move_right_in_activity,
                        R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity,
                        R.anim.move_right_out_activity
                    ).add(
                        R.id.fragmentContainer,
                        fragment,
                        AddCoApplicantMainActivity.Screen.CA_INCOME_DETAIL.tag
                    ).addToBackStack(AddCoApplicantMainActivity.Screen.CA_PERSONAL_DETAIL.tag).commit()
            }
        } else {
            activity?.let { it.toast("Contact has been successfully updated.") }
            activity?.let { activity ->
                val onBoardingActivity = (activity as SelfOnBoardingMainActivity)
                // In the primary flow an existing income fragment is shown again instead of being
                // recreated, which keeps whatever it already holds.
                if (onBoardingActivity.doesFragmentExist(SelfOnBoardingMainActivity.Screen.INCOME_DETAIL.tag)) {
                    val fragment =
                        onBoardingActivity.getFragmentByTag(SelfOnBoardingMainActivity.Screen.INCOME_DETAIL.tag)
                    fragment?.let { onBoardingActivity.showFragment(it) }
                } else {
                    onBoardingActivity.initiateFragment(
                        SOIncomeFragment.newInstance(activity),
                        SelfOnBoardingMainActivity.Screen.INCOME_DETAIL.tag,
                        SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO.tag, true
                    )
                }
            }
            // The listener is told about the switch after the fragment change has been started,
            // and only in the primary flow.
            fragmentInteractionListener?.fragmentWillSwitch(
                this,
                SelfOnBoardingMainActivity.Screen.INCOME_DETAIL
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Interaction is blocked before the views are wired.
        view.blockUserInteraction()
        // initializeViews must run before populateData, because populateData uses the lateinit
        // gender adapter.
        initializeViews()
        populateData()
    }

}
