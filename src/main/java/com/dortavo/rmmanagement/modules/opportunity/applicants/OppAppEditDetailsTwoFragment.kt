/*
 * Lets a user edit an applicant's gender, date of birth, email, father or spouse name, religion,
 * loan amount, mailing address and permanent address, then pushes the changes to a Salesforce
 * Contact. newInstance hands in the applicant type and an ApplicantInfo, and the fragment edits
 * that object directly. onViewCreated wires the listeners first and then copies the model into the
 * views. The Update button and the update menu action both run onUpdatePressed, which checks
 * fields in a fixed order, writes each accepted value into the model, and stops at the first
 * failure with a dialog. updateInfo then compares the model with the applicant held by
 * OpportunityMasterActivity, sends only what differs, and on success stores a copy back and
 * refreshes the other applicant screens.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppAppEditDetailsTwoBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.more.BottomListFragment
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.coapplicants.CoAppSelectionFragment
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.dortavo.rmmanagement.utilities.substringTo
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString
import com.dortavo.rmmanagement.utilities.getStringValue

class OppAppEditDetailsTwoFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that can outlive the view read
     * it through _binding?. instead of binding.
     */
    private var _binding: FragmentOppAppEditDetailsTwoBinding? = null
    /**
     * Valid only while _binding is set. Access after it is cleared in onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds the most recently opened state picker; each tap on a state field replaces it.
     */
    private var bottomListFragment: BottomListFragment? = null

    /**
     * Assigned only by newInstance after construction; a fragment created any other way keeps
     * these defaults.
     */
    private var applicantType: ApplicantType = ApplicantType.PRIMARY
    /**
     * The model being edited. It is the same object passed to newInstance, so every field that
     * onUpdatePressed writes also changes the caller's instance, even when a later check fails.
     */
    private var newApplicantInfo = ApplicantInfo()

    companion object {
        fun newInstance(applicantType: ApplicantType, applicantInfo: ApplicantInfo) =
            OppAppEditDetailsTwoFragment().also {
                it.applicantType = applicantType
                it.newApplicantInfo = applicantInfo
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOppAppEditDetailsTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items contributed by the activity or other fragments, so only update_menu's
        // entries show on this screen.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu action takes the same path as the bUpdate button. Other item ids fall through
        // to the default handling.
        if (item.itemId == R.id.action_update) {
            onUpdatePressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored whenever this fragment becomes visible
        // again.
        activity?.title = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_EDIT_TWO.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Listeners are attached before populateData fills the views. Because of this order,
        // setting switchPermanentAddress.isChecked there already runs its checked-change listener
        // and sets the permanent-address visibility.
        initializeViews()
        populateData()
    }

    private fun initializeViews() = with(binding) {
        bUpdate.setOnClickListener { onUpdatePressed() }

        // The spinner writes its selected entry into the model as it changes. onUpdatePressed
        // reads religion from the model, not from the spinner.
        spinnerReligion.apply {
            adapter = getSpinnerAdapter(context, context.resources.getStringArray(R.array.religion_array))
            setOnItemSelectedListener { newApplicantInfo.contactInfo.religion = it }
        }

        tvMailingAddressState.setOnClickListener {
            // Builds a fresh list from state_array on every tap and drops its first entry, so that
            // entry is never offered. The chosen value goes only into the TextView, and
            // onUpdatePressed reads it back from there.
            val stateList = arrayListOf(*resources.getStringArray(R.array.state_array))
            stateList.removeAt(0)
            bottomListFragment = BottomListFragment.newInstance(stateList,
                object : OnCompleteWithValueListener {
                    override fun onComplete(result: String) {
                        tvMailingAddressState.text = result
                    }
                })
            bottomListFragment?.show(requireActivity().supportFragmentManager, OppApplicantMasterActivity.Screen.CO_APP_ADD_CONTACT.tag)
        }

        tvOtherAddressState.setOnClickListener {
            // Works the same way as the mailing-state picker, but the result fills
            // tvOtherAddressState.
            val stateList = arrayListOf(*resources.getStringArray(R.array.state_array))
            stateList.removeAt(0)
            bottomListFragment = BottomListFragment.newInstance(stateList,
                object : OnCompleteWithValueListener {
                    override fun onComplete(result: String) {
                        tvOtherAddressState.text = result
                    }
                })
            bottomListFragment?.show(requireActivity().supportFragmentManager, OppApplicantMasterActivity.Screen.CO_APP_ADD_CONTACT.tag)
        }

        tvDOB.setOnClickListener {
            // Opens the picker at the stored DOB if there is one, otherwise at today's date
            // formatted as yyyy_MM_dd. The picked value is stored unchanged in the model. It is in
            // yyyy_MM_dd form, because it is reformatted from that pattern to d_MMM_yyyy for
            // display.
            val date = if (newApplicantInfo.contactInfo.dob.validString() != "NA") {
                newApplicantInfo.contactInfo.dob
            } else {
                DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
            }
            DateTimeUtils.openDatePicker(requireActivity(), date, buttonText = "Set DOB",
                shouldSetMinDate = false, setMax18 = true) {
                newApplicantInfo.contactInfo.dob = it
                tvDOB.text = DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd,
                    DateTimeFormat.d_MMM_yyyy)
            }
        }

        // Checked means the permanent address equals the mailing one, so its inputs are hidden.
        // Unchecking reloads those inputs from the model's otherAddress through
        // displayPermanentAddress. So if the user types in the section, checks the switch, then
        // unchecks it again, the typed text is replaced by the stored values.
        switchPermanentAddress.setOnCheckedChangeListener { _, value ->
            val contactInfo = newApplicantInfo.contactInfo
            if(value) {
                viewPermanentAddress.gone()
            } else {
                viewPermanentAddress.show()
                displayPermanentAddress()
            }
        }
    }

    /**
     * Fills the permanent-address inputs from the model. Unset parts fall back to the "" passed to
     * validString instead of showing a placeholder.
     */
    private fun displayPermanentAddress() = with(binding) {
        val otherAddress = newApplicantInfo.contactInfo.otherAddress
        etOtherAddressStreet.text = otherAddress.street.validString("").toEditable()
        etOtherAddressCity.text = otherAddress.city.validString("").toEditable()
        etOtherAddressPostalCode.text = otherAddress.postalCode.validString("").toEditable()
        tvOtherAddressState.text = otherAddress.state.validString("")
    }

    private fun populateData() = with(binding) {
        val contactInfo = newApplicantInfo.contactInfo
        // Anything other than a case-insensitive "female" selects position 1. onUpdatePressed maps
        // position 0 back to "Female" and any other position to "Male". For example, "FEMALE"
        // gives 0, while an empty gender gives 1 and is saved as "Male" if left untouched.
        segmentedGender.setPosition(if (contactInfo.gender.lowercased() != "Female".lowercased()) 1 else 0)
        if (contactInfo.dob.validString() != "NA") {
            tvDOB.text = DateTimeUtils.getDateTime(
                contactInfo.dob,
                DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
            )
        }
        etEmailId.text = contactInfo.email.validString("").toEditable()
        // A zero or negative stored amount leaves the field empty. onUpdatePressed would reject
        // such an amount anyway.
        if (contactInfo.loanAmount > 0) {
            etLoanAmount.text = contactInfo.loanAmount.stringValueDroppingDecimalIfZero()
                .toEditable()
        }
        etFatherOrSpouseName.text =
            contactInfo.fatherOrSpouseName.validString("").toEditable()

        // Looks for the array entry equal to the stored religion, ignoring case and surrounding
        // spaces, so a stored " xyz " matches an entry "XYZ". If nothing matches, the spinner
        // keeps its current selection.
        if (contactInfo.religion.validString() != "NA") {
            val list = resources.getStringArray(R.array.religion_array)
            val religion =
                list.firstOrNull { it.lowercased().trim() == contactInfo.religion.lowercased().trim() }
            if (religion != null) {
                spinnerReligion.setSelection(list.indexOf(religion))
            }
        }

        val contactMailingAddress = contactInfo.mailingAddress
        etMailingAddressStreet.text =
            contactMailingAddress.street.validString("").toEditable()
        etMailingAddressCity.text = contactMailingAddress.city.validString("").toEditable()
        etMailingAddressPostalCode.text = contactMailingAddress.postalCode.validString("").toEditable()
        tvMailingAddressState.text = contactMailingAddress.state.validString("")
        // The permanent inputs are filled whatever the switch state, so they already hold the
        // stored values if the user later unchecks it.
        displayPermanentAddress()
        // The switch starts checked only when both addresses produce the same getAddressString().
        // Setting it fires the listener only if the checked state actually changes.
        switchPermanentAddress.isChecked = (contactInfo.otherAddress.getAddressString() == contactInfo.mailingAddress.getAddressString())
    }

    /**
     * Checks run in this order: DOB, email, religion, loan amount, the four mailing parts, then
     * either the mailing address for otherAddress or the four permanent parts. Each accepted value
     * is written to the model before the next check. The first failure shows a dialog and returns
     * without calling updateInfo, and the earlier writes stay on newApplicantInfo.
     */
    private fun onUpdatePressed(): Unit = with(binding) {

        val contactInfo = newApplicantInfo.contactInfo

        // Gender is taken from the segmented control on every press, before any check can return.
        contactInfo.gender = if (segmentedGender.getPosition() == 0) "Female" else "Male"

        // DOB is set only through the picker, so this checks the model rather than tvDOB.
        if (contactInfo.dob.validString() == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Date of birth'")
                .addPositiveButton("Ok")
                .show()
            return
        }

        val email = etEmailId.text?.toString()?.trim()
        // Email is optional. Blank input leaves the stored email as it was instead of clearing it.
        if (!email.isNullOrEmpty()) {
            if (!email.isValidEmail()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please enter a valid 'Email ID'")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
            contactInfo.email = email
        }

        val fatherOrSpouseName = etFatherOrSpouseName.text?.toString()?.trim()
        // An empty field keeps the old name, so this screen cannot clear it.
        if (!fatherOrSpouseName.isNullOrEmpty()) {
            contactInfo.fatherOrSpouseName = fatherOrSpouseName
        }

        // Religion comes from the model as set by the spinner. The literal "Select" is rejected as
        // well as "NA".
        if (contactInfo.religion.validString() == "NA" || contactInfo.religion.validString() == "Select") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Religion'")
                .addPositiveButton("Ok")
                .show()
            return
        }

        val loanAmount = etLoanAmount.text.toString().trim()
        if (loanAmount.validString() == "NA" || (loanAmount.toDoubleOrNull() ?: 0.0) <= 0) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid 'Loan Amount'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        contactInfo.loanAmount = loanAmount.toDouble()

        val mailingAddress = contactInfo.mailingAddress
        val mailingAddressStreet = etMailingAddressStreet.text.toString().trim()
        if (mailingAddressStreet.validString() != "NA") {
            mailingAddress.street = mailingAddressStreet
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid 'Mailing Street'")
                .addPositiveButton("Ok")
                .show()
            return
        }

        val mailingAddressCity = etMailingAddressCity.text.toString().trim()
        if (mailingAddressCity.validString() != "NA") {
            mailingAddress.city = mailingAddressCity
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid 'Mailing City'")
                .addPositiveButton("Ok")
                .show()
            return
        }

        val mailingAddressPostalCode = etMailingAddressPostalCode.text.toString().trim()
        if (mailingAddressPostalCode.validString() != "NA") {
            mailingAddress.postalCode = mailingAddressPostalCode
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid 'Mailing Postal Code'")
                .addPositiveButton("Ok")
                .show()
            return
        }

        val mailingAddressState = tvMailingAddressState.text.toString().trim()
        // States come from the picker, so only emptiness is checked here, not validString.
        if (mailingAddressState.isNotEmpty()) {
            mailingAddress.state = mailingAddressState
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Mailing State'")
                .addPositiveButton("Okay")
                .show()
            return
        }

        if (switchPermanentAddress.isChecked) {
            // With the switch on, the permanent inputs are ignored, and otherAddress is replaced
            // by mailingAddress.asCopy().
            contactInfo.otherAddress = contactInfo.mailingAddress.asCopy()
        } else {
            // Edits otherAddress in place, with the same order and messages as the mailing checks.
            contactInfo.otherAddress.let { otherAddress ->
                val otherAddressStreet = etOtherAddressStreet.text.toString().trim()

                if (otherAddressStreet.validString() != "NA") {
                    otherAddress.street = otherAddressStreet
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid 'Permanent Street'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }

                val otherAddressCity = etOtherAddressCity.text.toString().trim()
                if (otherAddressCity.validString() != "NA") {
                    otherAddress.city = otherAddressCity
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid 'Permanent City'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }

                val otherAddressPostalCode = etOtherAddressPostalCode.text.toString().trim()
                if (otherAddressPostalCode.validString() != "NA") {
                    otherAddress.postalCode = otherAddressPostalCode
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid 'Permanent Postal Code'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }

                val otherAddressState = tvOtherAddressState.text.toString().trim()
                if (otherAddressState.isNotEmpty()) {
                    otherAddress.state = otherAddressState
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please select 'Permanent State'")
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }
        }

        updateInfo()
    }

    // Sends only the fields that differ from the stored applicant to Salesforce
    private fun updateInfo() {

        // Maps Salesforce field names to the new values. shouldUpdate records whether anything was
        // added.
        val fields = hashMapOf<String, Any?>()
        var shouldUpdate = false

        // Compares against the applicant stored in OpportunityMasterActivity. If there is none,
        // nothing is added and the "no new information" dialog is shown.
        OpportunityMasterActivity.getApplicantByType(applicantType)?.contactInfo?.let {
            val contactInfoOld = it
            val contactInfo = newApplicantInfo.contactInfo

            if (contactInfoOld.gender.validString() != contactInfo.gender.validString()) {
                shouldUpdate = true
                fields["Gender__c"] = contactInfo.gender
            }
            if (contactInfoOld.dob.validString() != contactInfo.dob.validString()) {
                shouldUpdate = true
                fields["Date_of_Birth__c"] = contactInfo.dob
            }
            if (contactInfoOld.email.validString() != contactInfo.email.validString()) {
                shouldUpdate = true
                fields["Email"] = contactInfo.email
            }
            if (contactInfoOld.fatherOrSpouseName.validString() != contactInfo.fatherOrSpouseName.validString()) {
                shouldUpdate = true
                fields["Father_s_Spouse_Name__c"] = contactInfo.fatherOrSpouseName
            }
            if (contactInfoOld.religion.validString() != contactInfo.religion.validString()) {
                shouldUpdate = true
                fields["Religion__c"] = contactInfo.religion
            }
            if (contactInfoOld.loanAmount.getStringValue().toDouble() != contactInfo.loanAmount.getStringValue().toDouble()) {
                shouldUpdate = true
                fields["Loan_Amount__c"] = contactInfo.loanAmount.getStringValue().toDouble()
            }
            // These two fields are added whenever the stored record lacks them, whatever the user
            // edited, so they alone can make shouldUpdate true. Phone takes the stored
            // mobilePhone.
            if (contactInfoOld.loanType.validString() == "NA") {
                shouldUpdate = true
                fields["Loan_Type__c"] = "Home Loan"
            }
            if (contactInfoOld.phone.validString() == "NA") {
                shouldUpdate = true
                fields["Phone"] = contactInfoOld.mobilePhone
            }

            // Any difference in the combined address string sends all four parts. City passes
            // through substringTo(40) and street through substringTo(200).
            if (contactInfoOld.mailingAddress.getAddressString() != contactInfo.mailingAddress.getAddressString()) {
                shouldUpdate = true
                contactInfo.mailingAddress.let {
                    fields["MailingCity"] = it.city.substringTo(40)
                    fields["MailingState"] = it.state
                    fields["MailingPostalCode"] = it.postalCode
                    fields["MailingStreet"] = it.street.substringTo(200)
                }
            }
            // Handled the same way for otherAddress, which onUpdatePressed may have replaced from
            // the mailing address.
            if (contactInfoOld.otherAddress.getAddressString() != contactInfo.otherAddress.getAddressString()) {
                shouldUpdate = true
                contactInfo.otherAddress.let {
                    fields["OtherCity"] = it.city.substringTo(40)
                    fields["OtherState"] = it.state
                    fields["OtherPostalCode"] = it.postalCode
                    fields["OtherStreet"] = it.street.substringTo(200)
                }
            }
        }

        if (!shouldUpdate) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // The callback hides the loader as its first step, whatever the outcome.
        DefaultLoader.show(activity)
        SalesforceRestUtils.updateObject(
            activity = requireActivity(),
            objectType = SalesforceObjectType.CONTACT,
            objectId = newApplicantInfo.contactInfo.id,
            params = fields as HashMap<String, Any>
        ) { isSuccess, data ->
            DefaultLoader.hide()
            if (isSuccess) {
                // The view may be gone by the time the response arrives, so the toast is shown
                // only while _binding is still set.
                _binding?.let {
                    CustomViewHelper.showToastForTask(
                        it.parentViewContainer,
                        applicantType.value + "'s basic details updated!"
                    )
                }
                AnalyticsHelper.logEvent("opp_basicDetailsUpdated${applicantType.shortName.capitalizeFirstLetter()}")
                // Applies the same Phone fallback that was sent above to the local model, so the
                // stored copy matches what was uploaded.
                if (!newApplicantInfo.contactInfo.phone.isValid()) {
                    newApplicantInfo.contactInfo.phone = newApplicantInfo.contactInfo.mobilePhone
                }
                // Stores a copy in the master activity and flags it to reload.
                OpportunityMasterActivity.updateApplicantInfo(applicantType, newApplicantInfo.asCopy())
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true
                // The co-applicant list is refreshed only when its own flag is set and its
                // fragment is found by tag.
                if (CoAppSelectionFragment.shouldUpdateData) {
                    activity?.supportFragmentManager?.findFragmentByTag(
                        OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.tag
                    )?.let { fragment ->
                        (fragment as? CoAppSelectionFragment)?.populateData()
                    }
                }
                // goBack sits inside this let, so the screen is left only when the detail view
                // fragment is found by its tag.
                activity?.supportFragmentManager?.findFragmentByTag(
                    OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag
                )?.let { fragment ->
                    (fragment as? OppApplicantDetailViewFragment)?.populateData()
                    goBack()
                }
            } else if (isAdded) {
                // This branch runs only while the fragment is added, which keeps requireActivity
                // from throwing after detachment.
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(data ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which: Int ->
                        if (which.isPositiveButtonClicked()) {
                            // Retry recomputes the diff from scratch. The stored applicant was not
                            // changed on failure, so the same fields are sent again.
                            updateInfo()
                        }
                    }
                    .show()
            }
        }
    }
}
