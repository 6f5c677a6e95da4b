/*
 * Lets the user edit an existing lead and saves only the changes. newInstance hands in the lead
 * and keeps a copy as the baseline; populateData fills the form, and spinner listeners and lookup
 * results write their picks back into the lead or into fragment fields. On save, onNextPressed
 * checks the input and copies it into the lead. It then adds the chosen campaign, updates the lead
 * when it differs from the baseline, or just goes back. After a successful save, goBackAndUpdate
 * refreshes the detail and list screens and pops this screen.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCreateLeadEditBinding
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadListFragment
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity.Screen
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.ActionSource
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.isValidPhoneNumber
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class CreateLeadEditFragment : Fragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and nulled in onDestroy, and
     * reading binding outside that window throws.
     */
    private var _binding: FragmentCreateLeadEditBinding? = null
    private val binding get() = _binding!!
    /**
     * Baseline taken in newInstance; hasLeadInfoChanged compares against it, and the source
     * spinner restores the connector from it.
     */
    private lateinit var sfLeadReplica: SFLead
    /**
     * Working lead that the form edits and that updateLead sends; it must be set through
     * newInstance before the view is built, since populateData reads it straight away.
     */
    private lateinit var sfLead: SFLead
    var source = ActionSource.CREATE_LEAD
    /**
     * Set only when a campaign is picked. It routes the save through insertCampaign, because
     * hasLeadInfoChanged does not compare campaigns.
     */
    private var dataUpdated = false

    /**
     * Kept across picker openings, so a second opening starts from the last confirmed day when the
     * lead has no saved follow-up date.
     */
    private val myCalendar = Calendar.getInstance()

    /**
     * "NA" until the matching spinner reports a selection; the spinner listeners overwrite these
     * five values.
     */
    private var loanLeadSource = "NA"
    private var followUpDate = "NA"
    private var leadStatus = "NA"
    private var leadSubStatus = "NA"
    private var salutation = "NA"

    /**
     * One launcher serves every lookup; the "itemType" extra echoed back by SearchNAddActivity
     * tells which lead fields to fill.
     */
    private val openActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                // Connector and branch picks only change ids on sfLead; hasLeadInfoChanged catches
                // them later, so they leave dataUpdated alone.
                if (data.extras?.get("itemType") as SearchNAddActivity.SearchType == SearchNAddActivity.SearchType.CONNECTOR) {
                    sfLead.connectorName =
                        data.getStringExtra("itemValue")!!
                    sfLead.connectorId = data.getStringExtra("itemId")!!
                    binding.tvConnectorName.text = sfLead.connectorName
                }
                if (data.extras?.get("itemType") as SearchNAddActivity.SearchType == SearchNAddActivity.SearchType.CAMPAIGN) {
                    sfLead.campaignName =
                        data.getStringExtra("itemValue")!!
                    sfLead.campaignId = data.getStringExtra("itemId")!!
                    binding.tvCampaignName.text = sfLead.campaignName
                    // A campaign needs a separate CampaignMember record, so this flag makes
                    // onNextPressed call insertCampaign first.
                    dataUpdated = true
                }
                if (data.extras?.get("itemType") as SearchNAddActivity.SearchType == SearchNAddActivity.SearchType.BRANCH) {
                    sfLead.branchName =
                        data.getStringExtra("itemValue")!!
                    sfLead.branchId = data.getStringExtra("itemId")!!
                    binding.tvBranchName.text = sfLead.branchName
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateLeadEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider is bound to viewLifecycleOwner at RESUMED, so the search menu is added
        // while the view is resumed and taken off when it leaves that state. Returning false
        // leaves item handling to other handlers.
        view.blockUserInteraction()
        (requireHost() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}
            override fun onMenuClosed(menu: Menu) {}
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clears items left by other providers, so only search_btn_menu shows on this
                // screen.
                menu.clear()
                menuInflater.inflate(R.menu.search_btn_menu, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // initializeView must run before populateData: setSelection calls in populateData fire the
        // listeners set here, and populateData may replace the campaign click listener.
        initializeView()
        populateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        // Opens the campaign lookup. populateData swaps this listener for a toast when the lead
        // already has a campaign.
        binding.tvCampaignName.setOnClickListener {
            val intent = Intent(activity, SearchNAddActivity::class.java)
            intent.putExtra("itemType", SearchNAddActivity.SearchType.CAMPAIGN)
            openActivityResult.launch(intent)
        }
        binding.spinnerLeadSource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // A pick is recorded only when a row view is passed; with a null view the previous
                // value stays.
                view?.let {
                    loanLeadSource = parent.getItemAtPosition(pos) as String
                    // Choosing "Connector" (case-insensitive) shows the connector row and restores
                    // the baseline connector. Any other source sets both connector fields to "NA",
                    // which updateLead sends as a null Connector__c.
                    if (loanLeadSource.equals("Connector", true)) {
                        binding.connectorNameView.show()
                        sfLead.connectorId = sfLeadReplica.connectorId
                        sfLead.connectorName = sfLeadReplica.connectorName
                        // The label is only set when the restored id is a real one; otherwise the
                        // row keeps its current text.
                        if (sfLead.connectorId.validString() != "NA") {
                            binding.tvConnectorName.text = sfLead.connectorName
                        }
                    } else {
                        binding.connectorNameView.gone()
                        sfLead.connectorId = "NA"
                        sfLead.connectorName = "NA"
                        // clear existing connector
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.spinnerLeadStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                view?.let{
                    leadStatus = parent.getItemAtPosition(pos) as String
                    // Each status change rebuilds the sub-status list, so a sub-status picked
                    // under a former status does not carry over.
                    updateSubStatsSpinner(leadStatus)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.spinnerLeadSubStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                view?.let{
                    leadSubStatus = parent.getItemAtPosition(pos) as String
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.spinnerSalution.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                view?.let {
                    salutation = parent.getItemAtPosition(pos) as String
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.buttonUpdateLead.setOnClickListener {
            onNextPressed()
        }
        binding.tvBranchName.setOnClickListener {
            openLookupView(SearchNAddActivity.SearchType.BRANCH)
        }
        binding.tvConnectorName.setOnClickListener {
            openLookupView(SearchNAddActivity.SearchType.CONNECTOR)
        }

    }

    /**
     * Shared by branch and connector taps. The search type goes out as "itemType" and comes back
     * in the result to pick the branch in openActivityResult.
     */
    private fun openLookupView(searchType: SearchNAddActivity.SearchType) {
        val intent = Intent(activity, SearchNAddActivity::class.java)
        intent.putExtra("itemType", searchType)
        openActivityResult.launch(intent)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.LEAD_DETAIL_EDIT_FRAGMENT.title
    }

    /**
     * Replaces the sub-status adapter. The new adapter selects its first row, which fires the
     * sub-status listener again.
     */
    private fun populateLeadSubStatus(arrayId: Int) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(arrayId)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLeadSubStatus.adapter = adapter
    }

    private fun updateSubStatsSpinner(leadStatus:String){
        // Maps a status to its sub-status array. For example, "Contacted" shows the container and
        // uses lead_sub_status_contacted. Any other status, such as "Qualified", sets
        // sfLead.subStatus to "NA", hides the container and returns -1 to stop early.
        val arrayId: Int = when (leadStatus) {
            "Open" -> {
                binding.leadSubStatusViewContainer.show()
                R.array.lead_sub_status_open
            }
            "Contacted" -> {
                binding.leadSubStatusViewContainer.show()
                R.array.lead_sub_status_contacted
            }
            "Closed Lead" -> {
                binding.leadSubStatusViewContainer.show()
                R.array.lead_sub_status_closed
            }
            else -> {
                sfLead.subStatus = "NA"
                binding.leadSubStatusViewContainer.gone()
                -1
            }
        }
        if (arrayId == -1) {
            return
        }
        populateLeadSubStatus(arrayId)
        val stringArray = resources.getStringArray(arrayId)
        // Keeps the saved sub-status selected when it is in the new list, matched without regard
        // to case. Otherwise the adapter's first row stays selected.
        stringArray.find { it.lowercased() == sfLead.subStatus.lowercased() }?.let {
            binding.spinnerLeadSubStatus.setSelection(stringArray.indexOf(it))
        }
    }

    /**
     * Checks in order: first name, last name, mobile number, then email only when one is typed,
     * then lead source and status not left on "Select". The first failure shows a dialog and stops
     * before sfLead is touched.
     */
    private fun onNextPressed() {
        val customerFirstName = binding.editTextfirstName.text.toString().trim()
        if (customerFirstName.isNotEmpty()) {
            // A blank middle name becomes "", not "NA", so it is still sent as Middle_Name__c.
            val customerMiddleName = binding.editTextmiddleName.text.toString().trim().let {
                if (it.isNotEmpty())
                    it
                else
                    ""
            }
            val customerLastName = binding.editTextlastName.text.toString().trim()
            if (customerLastName.isNotEmpty()) {
                val mobileNumber = binding.editTextmobileNumber.text.toString().trim()
                if (mobileNumber.isValidPhoneNumber()) {
                    // An empty email becomes "NA". A non-empty but invalid one shows a dialog and
                    // returns from onNextPressed from inside this let.
                    val email = binding.editTextemailId.text.toString().trim().let{
                            if (it.isNotEmpty()) {
                                if (it.isValidEmail())
                                    it
                                else{
                                    DialogHelper(activity)
                                        .addTitle("Hi There!")
                                        .addMessage("Please enter a valid Email ID")
                                        .addPositiveButton("Okay")
                                        .show()
                                    return
                                }
                            }
                            else{
                                "NA"
                            }
                    }
                    if(loanLeadSource == "Select"){
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Please select Lead Source")
                            .addPositiveButton("Ok")
                            .show()
                        return
                    }
                    if(leadStatus == "Select"){
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Please select Lead Status")
                            .addPositiveButton("Ok")
                            .show()
                        return
                    }
                    // The remark is sent even when blank, which can clear a saved remark.
                    val remark = binding.editTextremark.text?.toString()?.trim() ?: ""
                    sfLead.apply {
                        this.source = loanLeadSource
                        this.firstName = customerFirstName
                        this.middleName = customerMiddleName
                        this.lastName = customerLastName
                        this.solutation = salutation
                        this.emailId = email
                        this.mobileNumber = mobileNumber
                        this.status = leadStatus
                        // Sub-status is cleared when the lead is Qualified
                        this.subStatus = if (leadStatus == "Qualified") "" else  leadSubStatus
                        // This second assignment is the one kept; it also blanks the sub-status
                        // when the sub-status spinner still shows "Select".
                        this.subStatus = if (leadStatus == "Qualified" || leadSubStatus == "Select") "" else  leadSubStatus
                        // Set after the name parts so fullName uses the new values.
                        this.name = this.fullName
                        // The saved date is kept unless a date was confirmed in the picker on this screen.
                        // updateLead leaves Follow_Up_Date__c out for "NA".
                        if (this@CreateLeadEditFragment.followUpDate != "NA") {
                            this.followUpDate = this@CreateLeadEditFragment.followUpDate
                        }
                        this.remarkText = remark
                    }
                    // A new campaign goes first, and insertCampaign then calls updateLead if
                    // needed. Without a campaign, the lead is only updated when it differs from
                    // the baseline; with no change the screen just closes.
                    if (dataUpdated) {
                        insertCampaign()
                    } else if (hasLeadInfoChanged()) {
                        updateLead()
                    } else {
                        activity?.onBackPressed()
                    }
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid mobile number.")
                        .addPositiveButton("Okay").show()
                }
            }
            else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please enter a valid last name.")
                    .addPositiveButton("Okay").show()
            }
        }
        else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid first name.")
                .addPositiveButton("Okay").show()
        }
    }

    /**
     * Copies the lead into the form. Optional fields are only written when validString() gives
     * something other than "NA", so their views keep their layout text or hint.
     */
    private fun populateData() {
        binding.editTextfirstName.text = sfLead.firstName.toEditable()
        if (sfLead.remarkText.validString() != "NA") {
            binding.editTextremark.text = sfLead.remarkText.toEditable()
        }
        binding.editTextlastName.text = sfLead.lastName.toEditable()
        if (sfLead.branchName.validString() != "NA") {
            binding.tvBranchName.text = sfLead.branchName.toEditable()
        }
        if (sfLead.connectorName.validString() != "NA") {
            binding.tvConnectorName.text = sfLead.connectorName.toEditable()
        } else {
            binding.tvConnectorName.text = getText(R.string.placeholder_dash)
        }
        if (sfLead.campaignName.validString() != "NA") {
            binding.tvCampaignName.text = sfLead.campaignName.toEditable()
            // Replaces the lookup listener from initializeView, so a campaign that is already
            // linked cannot be changed here.
            binding.tvCampaignName.setOnClickListener {
                activity?.toast("Campaign cannot be changed")
            }
        } else {
            binding.tvCampaignName.hint = getText(R.string.tap_to_select)
        }
        if (sfLead.middleName.validString() != "NA") {
            binding.editTextmiddleName.text = sfLead.middleName.toEditable()
        }
        binding.editTextmobileNumber.text = sfLead.mobileNumber.toEditable()
        if (sfLead.emailId.validString() != "NA") {
            binding.editTextemailId.text = sfLead.emailId.toEditable()
        }
        val isoFollowUpDate = sfLead.followUpDate
        if (isoFollowUpDate.validString() != "NA") {
            // The saved date is stored as yyyy_MM_dd and shown as dd_MM_yyyy; openDOBPicker
            // converts back the other way.
            binding.tvfollowUpDate.text = DateTimeUtils.getDateTime(isoFollowUpDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.dd_MM_yyyy)
        }
        val isoCreatedDate = sfLead.createdDate
        if (isoCreatedDate.validString() != "NA") {
            binding.tvCreatedDate.text = DateTimeUtils.getDateTime(isoCreatedDate, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ, DateTimeFormat.dd_MM_yyyy_hh_mm_a)
        }
        binding.tvLeadSource.text = sfLead.source
        (0 until (binding.spinnerLeadSource.adapter?.count ?: 0)).firstOrNull {
            binding.spinnerLeadSource.adapter.getItem(it).toString().trim().equals(sfLead.source.trim(), true)
        }?.let {
            binding.spinnerLeadSource.setSelection(it)
        }
        // Selecting the saved status fires the status listener. That listener builds the
        // sub-status list and preselects the saved sub-status.
        resources.getStringArray(R.array.lead_status).find {
            it.lowercased().trim() == sfLead.status.lowercased().trim()
        }?.let {
            binding.spinnerLeadStatus.setSelection(resources.getStringArray(R.array.lead_status).indexOf(it))
        }
        resources.getStringArray(R.array.salutation_array).find {
            it.lowercased().trim() == sfLead.solutation.lowercased().trim()
        }?.let {
            binding.spinnerSalution.setSelection(resources.getStringArray(R.array.salutation_array).indexOf(it))
        }

        binding.button6.setOnClickListener {
            openDOBPicker()
        }
    }

    private fun openDOBPicker() {
        // Opens the picker on the saved follow-up date; otherwise it opens on the calendar's
        // current value. A parse result of null would throw at the !! below.
        if (sfLead.followUpDate.validString() != "NA"){
            val format = SimpleDateFormat(DateTimeFormat.yyyy_MM_dd.stringValue, Locale.ENGLISH)
            val date = format.parse(sfLead.followUpDate)
            myCalendar.time = date!!
        }
        // Initializing a new DatePicker Dialog
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                // monthOfYear is zero-based like Calendar.MONTH. For example, picking 5 March
                // gives monthOfYear 2, the label "05-03-…" in dd_MM_yyyy, and then a yyyy_MM_dd
                // value for followUpDate.
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                val myFormat = SimpleDateFormat(DateTimeFormat.dd_MM_yyyy.stringValue, Locale.US)
                binding.tvfollowUpDate.setText(myFormat.format(myCalendar.time))
                val dob = myFormat.format(myCalendar.time)
                // Only this fragment field changes here. sfLead.followUpDate takes the new date in
                // onNextPressed, so cancelling the save keeps the old date.
                followUpDate = DateTimeUtils.getDateTime(dob, DateTimeFormat.dd_MM_yyyy, DateTimeFormat.yyyy_MM_dd)
            },
            myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )

        // Dates before the current moment cannot be picked.
        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        // Renames the positive button. The dialog is passed as its own click listener, so
        // confirming still calls the date-set callback above.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, "Set FollowUp Date",
            datePickerDialog
        )
        datePickerDialog.show()
    }

    /**
     * shouldShowLoader is false when insertCampaign calls this, because its loader is still
     * showing. The callback always hides the loader.
     */
    private fun updateLead(shouldShowLoader: Boolean = true) {
        if (shouldShowLoader) {
            DefaultLoader.show(activity)
        }
        val fields = HashMap<String, Any>()
        // Optional lookups and email are only sent when validString() gives something other than
        // "NA", so an unset value does not overwrite the server copy.
        if (sfLead.followUpDate.validString() != "NA") {
            fields["Follow_Up_Date__c"] = sfLead.followUpDate
        }
        fields["Status"] = sfLead.status
        fields["Salutation"] = sfLead.solutation
        fields["FirstName"] = sfLead.firstName
        fields["Remark__c"] = sfLead.remarkText
        if (sfLead.branchId.validString() != "NA"){
            fields["Branch_lookup__c"] = sfLead.branchId
        }
        fields["Middle_Name__c"] = sfLead.middleName
        fields["LastName"] = sfLead.lastName
        fields["MobilePhone"] = sfLead.mobileNumber
        if (sfLead.emailId.validString() != "NA") {
            fields["Email"] = sfLead.emailId
        }
        // The sub-status is always sent, so "" for a Qualified lead or "NA" for a status without
        // sub-statuses replaces the saved value.
        fields["Status_of_Leads__c"] = sfLead.subStatus
        // Source and connector count as changes in hasLeadInfoChanged, so they are sent too; a
        // connector cleared by a source change goes as null.
        fields["LeadSource"] = sfLead.source
        fields["Connector__c"] = if (sfLead.connectorId.validString() != "NA") sfLead.connectorId else JSONObject.NULL
        SalesforceRestUtils.updateObject(activity, SalesforceObjectType.LEAD, sfLead.id, fields) { success, error ->
            DefaultLoader.hide()
            if (success) {
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_DETAIL_UPDATED)
                goBackAndUpdate()
            } else {
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { buttonClicked ->
                        if (buttonClicked.isPositiveButtonClicked()) {
                            // A retry calls with the default, so the loader shows again even when
                            // the first try came from insertCampaign.
                            updateLead()
                        }
                    }.show()
            }
        }
    }

    /**
     * Refreshes the detail and list screens, found by tag, with the saved lead, then pops this
     * screen. These steps only run when the host is a MyLeadsMainActivity.
     */
    private fun goBackAndUpdate(){
        (activity as? MyLeadsMainActivity)?.supportFragmentManager?.apply {
            (findFragmentByTag(Screen.LEAD_DETAIL_FRAGMENT.tag) as? LeadDetailFragment)?.notifyDataChange()
            (findFragmentByTag(Screen.LEAD_LIST_FRAGMENT.tag) as? MyLeadListFragment)?.reloadList(sfLead)
            (activity as MyLeadsMainActivity).onBackPressed()
        }
        activity?.toast("Lead Details Updated")
    }

    /**
     * Links the lead to the chosen campaign by creating a CampaignMember. The loader stays up on
     * success so a following updateLead(false) can reuse it.
     */
    private fun insertCampaign() {
        DefaultLoader.show(activity)
        val fields = HashMap<String, Any>()
        fields["LeadId"] = sfLead.id
        fields["CampaignId"] = sfLead.campaignId
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.CAMPAIGN_MEMBER, fields) { response, error ->
            if (response != null) {
                AnalyticsHelper.logEvent(AnalyticsEvent.CAMPAIGN_ADDED)
                // Cleared on success, so a later save does not add the same campaign again.
                dataUpdated = false
                if (hasLeadInfoChanged()) {
                    updateLead(false)
                } else {
                    DefaultLoader.hide()
                    goBackAndUpdate()
                }
            } else {
                DefaultLoader.hide()
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(error ?: "Unable to update campaign at the moment. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { buttonClicked ->
                        if (buttonClicked.isPositiveButtonClicked()) {
                            // A retry only repeats the campaign insert; the lead update, if
                            // needed, runs after it succeeds.
                            insertCampaign()
                        }
                    }.show()
            }
        }
    }

    /**
     * Compares every field that onNextPressed or a lookup can change, except the campaign.
     * Optional fields are compared after validString(), so values it maps to the same result count
     * as unchanged. connectorId is compared raw.
     */
    private fun hasLeadInfoChanged(): Boolean {
        return sfLead.solutation != sfLeadReplica.solutation ||
                sfLead.firstName != sfLeadReplica.firstName ||
                sfLead.middleName.validString() != sfLeadReplica.middleName.validString() ||
                sfLead.lastName != sfLeadReplica.lastName ||
                sfLead.mobileNumber != sfLeadReplica.mobileNumber ||
                sfLead.emailId.validString() != sfLeadReplica.emailId.validString() ||
                sfLead.source != sfLeadReplica.source ||
                sfLead.followUpDate != sfLeadReplica.followUpDate ||
                sfLead.status != sfLeadReplica.status ||
                sfLead.subStatus != sfLeadReplica.subStatus ||
                sfLead.remarkText.validString() != sfLeadReplica.remarkText.validString() ||
                sfLead.connectorId != sfLeadReplica.connectorId ||
                sfLead.branchId.validString() != sfLeadReplica.branchId.validString()
    }



    companion object {
        /**
         * The only place sfLead and sfLeadReplica are set. Their values hold only for this
         * instance, as they are not written to the fragment's arguments.
         */
        fun newInstance(sfLead: SFLead): CreateLeadEditFragment {
            val fragment = CreateLeadEditFragment()
            fragment.sfLead = sfLead
            fragment.sfLeadReplica = sfLead.copy()
            return fragment
        }
    }


}
