/*
 * Edits the additional and verification details of the opportunity held in
 * OpportunityMasterActivity.opportunity and sends only the changed fields to Salesforce.
 * populateData fills the form and newAnVInfo from the stored info. The spinner listeners and the
 * two user-lookup result launchers write straight into newAnVInfo, while the text fields are read
 * into it only when update is pressed. onUpdatePressed gathers the text and requires a status when
 * a verifier is set, then updateInfo compares newAnVInfo with the stored info and maps each
 * difference to a Salesforce field name. A successful save replaces the stored info, sets the
 * reload flag, refreshes the detail fragment and goes back; a failure offers a retry.
 */
package com.dortavo.rmmanagement.modules.opportunity.additionaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.lookup.SFObjectLookupActivity
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppAdditionalEditBinding
import com.dortavo.rmmanagement.models.AdditionalAndVerificationInfo
import com.dortavo.rmmanagement.models.SFUser
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString

class OppAdditionalEditFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy. Reading binding while _binding is null throws,
     * so callbacks that run after that point must not touch the views.
     */
    private var _binding: FragmentOppAdditionalEditBinding? = null
    private val binding get() = _binding!!

    /**
     * Working state edited by the form. It starts as an empty object and is replaced by
     * anVInfo.asCopy() in populateData; updateInfo compares it against the stored info to decide
     * what to send.
     */
    private var newAnVInfo = AdditionalAndVerificationInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOppAdditionalEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again whenever this fragment returns to the
        // foreground.
        activity?.title = OppAdditionalAndVerificationActivity.Screen.ADDITIONAL_EDIT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that other menu owners have already added, so only
        // update_menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu action and updateButton lead to the same onUpdatePressed path.
            R.id.action_update -> {
                onUpdatePressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initiateView()
    }

    private fun initiateView() {
        with(binding) {
            spinnerResidence.apply {
                // Both spinners use the same string array. populateData maps a stored status back
                // to an index in this array, so the two must stay in step.
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.residence_office_verification_status_array))
                setOnItemSelectedListener {
                    // The chosen entry is stored as-is. A value of "Select" makes onUpdatePressed
                    // ask for a status when a verifier is set, and updateInfo never sends it.
                    newAnVInfo.residenceVerificationStatus = it
                }
            }

            spinnerOffice.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.residence_office_verification_status_array))
                setOnItemSelectedListener {
                    newAnVInfo.officeVerificationStatus = it
                }
            }

            // Opens the user lookup; the chosen user comes back through openActivityResult, which
            // sets the residence verifier.
            tvResidenceVerifier.setOnClickListener {
                val intent =
                    Intent(activity, SFObjectLookupActivity::class.java).apply {
                        putExtra("objectType", SalesforceObjectType.USER)
                    }
                openActivityResult.launch(intent)
            }

            // Same lookup as above, but the result goes through openActivityResult1 and sets the
            // office verifier.
            tvOfficeVerifier.setOnClickListener {
                val intent =
                    Intent(activity, SFObjectLookupActivity::class.java).apply {
                        putExtra("objectType", SalesforceObjectType.USER)
                    }
                openActivityResult1.launch(intent)
            }

            updateButton.setOnClickListener {
                onUpdatePressed()
            }
        }
        populateData()
    }

    private fun populateData() {
        // If there is no opportunity or no info, the form stays empty and newAnVInfo stays a blank
        // object, so updateInfo later finds nothing to send.
        OpportunityMasterActivity.opportunity?.let { opportunity ->
            opportunity.additionalAndVerificationInfo?.let { anVInfo ->
                with(binding) {
                    newAnVInfo = anVInfo.asCopy()

                    etFamilyMemberDetail.setText(anVInfo.familyMemberDetails.validString("").toEditable())
                    etOpportunityDescription.setText(anVInfo.opportunityDescription.validString("").toEditable())
                    // Verifier labels fall back to "-" through validString, while the text fields
                    // fall back to an empty string.
                    tvResidenceVerifier.text = anVInfo.residenceVerifier.name.validString("-")
                    etResidenceDescription.setText(anVInfo.residenceVerificationDetails.validString("").toEditable())
                    tvOfficeVerifier.text = anVInfo.officeVerifier.name.validString("-")
                    etOfficeDescription.setText(anVInfo.officeVerificationDetails.validString("").toEditable())

                    val keys = resources.getStringArray(R.array.residence_office_verification_status_array)

                    // Matching ignores case and surrounding whitespace, so a stored value that
                    // differs from its entry only in those ways still selects that entry. When
                    // nothing matches, the spinner keeps its default position.
                    val residenceKey = keys.firstOrNull { opp ->
                        opp.lowercased().trim() == anVInfo.residenceVerificationStatus.lowercased().trim()
                    }
                    if (residenceKey != null) {
                        spinnerResidence.setSelection(keys.indexOf(residenceKey))
                    }

                    val officeKey = keys.firstOrNull { opp ->
                        opp.lowercased().trim() == anVInfo.officeVerificationStatus.lowercased().trim()
                    }
                    if (officeKey != null) {
                        spinnerOffice.setSelection(keys.indexOf(officeKey))
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens during fragment construction,
     * before the fragment is started, as the Activity Result API requires.
     */
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            var resultIntent: Intent? = null
            if (it.resultCode == Activity.RESULT_OK) {
                resultIntent = it.data
            }
            // Only RESULT_OK with an Intent that carries an SFUser under "selectedObject" changes
            // the verifier. A cancelled lookup leaves both the verifier and its label as they
            // were.
            if (it.resultCode == Activity.RESULT_OK && resultIntent != null) {
                resultIntent.extras?.apply {
                    (getParcelable<SFUser>("selectedObject"))?.let { user ->
                        newAnVInfo.residenceVerifier = user
                        binding.tvResidenceVerifier.text = user.name
                    }
                }
            }
        }

    /**
     * Mirrors openActivityResult, but writes the chosen user to officeVerifier and its label.
     */
    private val openActivityResult1 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            var resultIntent: Intent? = null
            if (it.resultCode == Activity.RESULT_OK) {
                resultIntent = it.data
            }
            if (it.resultCode == Activity.RESULT_OK && resultIntent != null) {
                resultIntent.extras?.apply {
                    (getParcelable<SFUser>("selectedObject"))?.let { user ->
                        newAnVInfo.officeVerifier = user
                        binding.tvOfficeVerifier.text = user.name
                    }
                }
            }
        }

    /**
     * Copies the trimmed text into newAnVInfo and checks the statuses in form order. A failed
     * check returns before the later text fields are read, and updateInfo is not called.
     */
    private fun onUpdatePressed() {
        with(binding) {
            with(newAnVInfo) {

                etFamilyMemberDetail.text?.toString()?.trim()?.let {
                    // The assignment is skipped when validString() yields "NA", and the value
                    // loaded by populateData stays. The same rule applies to the other three text
                    // fields.
                    if (it.validString() != "NA") {
                        familyMemberDetails = it
                    }
                }

                etOpportunityDescription.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") {
                        opportunityDescription = it
                    }
                }

                // A status is required only when a residence verifier id is present. Without a
                // verifier, "Select" passes here and updateInfo leaves the status out.
                if (residenceVerifier.id.validString() != "NA") {
                    if (residenceVerificationStatus == "Select") {
                        DialogHelper(requireActivity())
                            .addTitle("Hi There!")
                            .addMessage("Please select Residence Verification Status Field.")
                            .addPositiveButton("Okay")
                            .show()
                        return
                    }
                }

                etResidenceDescription.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") {
                        residenceVerificationDetails = it
                    }
                }

                if (officeVerifier.id.validString() != "NA") {
                    if (officeVerificationStatus == "Select") {
                        DialogHelper(requireActivity())
                            .addTitle("Hi There!")
                            .addMessage("Please select Office Verification Status Field.")
                            .addPositiveButton("Okay")
                            .show()
                        return
                    }
                }

                etOfficeDescription.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") {
                        officeVerificationDetails = it
                    }
                }
            }
        }
        updateInfo()
    }

    /**
     * Each field is compared after validString on both sides. Every difference puts the new value
     * under its Salesforce field name and marks the data as changed.
     */
    private fun updateInfo() {
        // Only the fields that differ from the loaded opportunity are sent
        val updatedFields = HashMap<String, Any?>()
        var isDataChanged = false

        OpportunityMasterActivity.opportunity?.let { opportunity ->
            opportunity.additionalAndVerificationInfo?.let { anVInfo ->
                with(newAnVInfo) {

                    if (anVInfo.familyMemberDetails.validString() != familyMemberDetails.validString()) {
                        updatedFields["Details_of_Family_Members_Education__c"] =
                            familyMemberDetails
                        isDataChanged = true
                    }

                    if (anVInfo.opportunityDescription.validString() != opportunityDescription.validString()) {
                        updatedFields["Opportunity_Description__c"] =
                            opportunityDescription
                        isDataChanged = true
                    }

                    val verificationStatus = residenceVerificationStatus.validString()
                    // "Select" is never sent, so moving the spinner back to "Select" leaves the
                    // stored status unchanged on the server.
                    if (verificationStatus != "Select" &&
                        anVInfo.residenceVerificationStatus.validString() != verificationStatus
                    ) {
                        updatedFields["Residence__c"] =
                            verificationStatus
                        isDataChanged = true
                    }

                    if (anVInfo.residenceVerifier.id.validString() != residenceVerifier.id.validString()) {
                        // The verifier field is sent as the user's id; the name is used only for
                        // display.
                        updatedFields["VerifiersNameResi__c"] = residenceVerifier.id
                        isDataChanged = true
                    }

                    if (anVInfo.residenceVerificationDetails.validString() != residenceVerificationDetails.validString()) {
                        updatedFields["Residence_Verification_Details__c"] = residenceVerificationDetails
                        isDataChanged = true
                    }

                    val verificationStatus2 = officeVerificationStatus.validString()
                    if (verificationStatus2 != "Select" &&
                        anVInfo.officeVerificationStatus.validString() != verificationStatus2
                    ) {
                        updatedFields["Office__c"] =
                            verificationStatus2
                        isDataChanged = true
                    }

                    if (anVInfo.officeVerifier.id.validString() != officeVerifier.id.validString()) {
                        updatedFields["VerifiersNameOffice__c"] = officeVerifier.id
                        isDataChanged = true
                    }

                    if (anVInfo.officeVerificationDetails.validString() != officeVerificationDetails.validString()) {
                        updatedFields["Office_Verification_Details__c"] = officeVerificationDetails
                        isDataChanged = true
                    }

                }
            }
        }

        // This dialog also appears when the opportunity or its info is null, since no field could
        // then be compared; no request is made.
        if (!isDataChanged) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // The loader is hidden at the start of the callback, on both the success and the failure
        // branch.
        DefaultLoader.show(activity)

        SalesforceRestUtils.updateObject(
            requireActivity(),
            SalesforceObjectType.OPPORTUNITY,
            OpportunityMasterActivity.opportunity?.id ?: "NA",
            updatedFields as HashMap<String, Any>
        ) { isSuccess: Boolean, failMsg: String? ->

            DefaultLoader.hide()

            if (isSuccess) {
                CustomViewHelper.showToastForTask(binding.parentViewContainer, "Additional & Verification details updated.")
                AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_ADDITIONAL_DETAILS_UPDATED)

                OpportunityMasterActivity.opportunity?.let {
                    // Replacing the stored info makes the next edit compare against the values
                    // just saved. SHOULD_RELOAD_DATA is a shared flag read elsewhere in
                    // OpportunityMasterActivity.
                    it.additionalAndVerificationInfo = newAnVInfo.asCopy()
                }
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true

                // The detail fragment is looked up by its screen tag and refreshed from the
                // updated opportunity. goBack is called inside this let, so it runs only when a
                // fragment with that tag is found.
                activity?.supportFragmentManager?.findFragmentByTag(
                    OppAdditionalAndVerificationActivity.Screen.ADDITIONAL_DETAIL.tag)?.let { frag ->
                    (frag as? OppAdditionalDetailFragment)?.populateData()

                    goBack()
                }

            } else {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(failMsg ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            // Retry calls updateInfo again. It rebuilds the map from the current
                            // newAnVInfo without repeating the checks in onUpdatePressed.
                            updateInfo()
                        }
                    }
                    .show()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its data from
         * OpportunityMasterActivity.opportunity.
         */
        fun newInstance() = OppAdditionalEditFragment()
    }
}
