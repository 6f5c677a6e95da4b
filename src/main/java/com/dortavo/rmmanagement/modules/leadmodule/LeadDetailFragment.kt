/*
 * Shows one Salesforce Lead's details and lets the user act on it: message, call, email, log a
 * visit, create or open tasks, edit, or convert it. Once the view exists, getLeadInfo loads the
 * Lead into sfLead, then starts two request chains at once. One is getCampaign followed by
 * getCampaignMember, which fills the campaign fields and ends in populateData. The other is
 * getMyTasks, which fills the task list. The two activity-result launchers are registered when the
 * fragment is built, and they feed returned or edited tasks back into myTaskListAdapter.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentLeadDetailBinding
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskListActionListener
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.modules.visits.EnVisitType
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.ActionSource
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.SFLeadStage
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeAllFirstLetters
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString

/**
 * Which actions are offered, and how back navigation behaves, depend on source; the caller sets it
 * after newInstance and before the view is created.
 */
class LeadDetailFragment : Fragment() {
    private var _binding: FragmentLeadDetailBinding? = null
    /**
     * Throws if read before onCreateView or after _binding is cleared, so the network callbacks
     * below depend on the view still being alive.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when the Lead query returns at least one record, so the click handlers must
     * not fire before getLeadInfo has succeeded.
     */
    private lateinit var sfLead: SFLead
    /**
     * Both null and the "NA" default mean no usable id, and onViewCreated rejects both before any
     * query runs.
     */
    private var leadId: String? = "NA"
    /**
     * CREATE_LEAD hides the edit menu, makes back and Home finish the activity, and keeps the Done
     * button. LEAD_DETAIL shows the edit menu and hides Done.
     */
    var source: ActionSource = ActionSource.CREATE_LEAD
    /**
     * Created in initializeView; the task loaders and result callbacks write into its tasks list
     * and its flags.
     */
    private lateinit var myTaskListAdapter: MyTaskListAdapter

    companion object {
        /**
         * The id is written straight into the field rather than into fragment arguments;
         * onViewCreated reads it from there.
         */
        fun newInstance(leadId: String?): LeadDetailFragment {
            val fragment = LeadDetailFragment()
            fragment.leadId = leadId
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeadDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu, so only this fragment's choice below is shown.
        menu.clear()

        // Only the LEAD_DETAIL source gets the edit action. For every other source the menu stays
        // empty.
        when (source) {
            ActionSource.LEAD_DETAIL -> {
                inflater.inflate(R.menu.edit_menu, menu)
            }
            else -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                // Adds the edit fragment on top of this one instead of replacing it, so popping
                // the back stack returns to this still-loaded detail view. The cast assumes the
                // host is MyLeadsMainActivity and would throw in any other host.
                activity?.let {
                    (it as MyLeadsMainActivity).supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity
                        )
                        .add(
                            R.id.fragmentContainer,
                            CreateLeadEditFragment.newInstance(
                                sfLead = sfLead
                            ),
                            MyLeadsMainActivity.Screen.LEAD_DETAIL_EDIT_FRAGMENT.tag
                        )
                        .addToBackStack(MyLeadsMainActivity.Screen.LEAD_DETAIL_FRAGMENT.tag)
                        .commit()
                }
                AnalyticsHelper.logEvent(AnalyticsEvent.EDIT_LEAD_DETAIL)
                true
            }
            // When opened straight after creating a lead, the Up arrow closes the whole activity.
            // Otherwise the default handling applies.
            android.R.id.home -> {
                when (source) {
                    ActionSource.CREATE_LEAD -> {
                        activity?.finish()
                        true
                    }
                    else -> super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // block interaction of background views/fragments
        view.blockUserInteraction()

        // Only a real id starts loading. Null or "NA" shows a dialog that can't be dismissed, and
        // its button leaves the screen.
        if (leadId != null && leadId != "NA") {
            when (source) {
                ActionSource.CREATE_LEAD -> {
                    // The view has to be focusable and focused to receive the back key. The
                    // listener then finishes the activity and consumes the key, so no back-stack
                    // pop happens.
                    view.isFocusableInTouchMode = true
                    view.requestFocus()
                    view.setOnKeyListener { _, keyCode, _ ->
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            activity?.finish()
                            true
                        } else
                            false
                    }
                }
                else -> Unit
            }
            // initializeView must run before getLeadInfo, because getMyTasks writes into
            // myTaskListAdapter, which initializeView creates.
            initializeView()
            getLeadInfo()
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Invalid Lead ID")
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener {
                    activity?.onBackPressed()
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored when the user comes back from an activity
        // launched from here.
        activity?.title = MyLeadsMainActivity.Screen.LEAD_DETAIL_FRAGMENT.title
    }

    /**
     * Wires every action button and builds the task list. The handlers read sfLead only when
     * tapped, which is after the Lead has loaded.
     */
    private fun initializeView() = binding.run {
        if (source == ActionSource.LEAD_DETAIL) {
            buttonDone.gone()
        }

        // Opens an SMS composer addressed to the lead's number with +91 in front, with a greeting
        // pre-filled from the first name. If no app can handle the intent, startActivity throws
        // and the user sees a toast.
        optionWhatsApp.setOnClickListener {
            var mobileNumber = sfLead.mobileNumber
            val message = "Hi ${sfLead.firstName},\n"
            try {
                val uri = Uri.parse("smsto:+91$mobileNumber")
                val messageIntent = Intent(Intent.ACTION_SENDTO, uri)
                messageIntent.putExtra("sms_body", message)
                startActivity(messageIntent)
            } catch (e: Exception) {
                activity?.let { it.toast("Unable to Message") }
                e.printStackTrace()
            }
            AnalyticsHelper.logEvent(AnalyticsEvent.MESSAGE_FROM_LEAD_DETAIL)
        }
        optionCall.setOnClickListener {
            initiateCall()
            AnalyticsHelper.logEvent(AnalyticsEvent.CALL_FROM_LEAD_DETAIL)
        }
        optionEmail.setOnClickListener {
            // A missing email ("NA", empty, or "null" from a null Email) is not an address.
            if (sfLead.emailId.validString() != "NA") {
                // Goes through ACTION_SENDTO with a mailto URI so that email apps handle it.
                val uri = Uri.parse("mailto:" + sfLead.emailId)
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                startActivity(intent)
            } else activity?.let { it.toast("No Email ID found") }
            AnalyticsHelper.logEvent(AnalyticsEvent.EMAIL_FROM_LEAD_DETAIL)
        }
        optionVisit.setOnClickListener {
            // Passes the lead's id, name, visit type key and mobile number as extras to the visit
            // screen.
            val intent = Intent(activity, VisitMainActivity::class.java)
            intent.putExtra("objectId", sfLead.id)
            intent.putExtra("objectName", sfLead.fullName)
            intent.putExtra("objectType", EnVisitType.LEAD.key)
            intent.putExtra("mobileNumber",sfLead.mobileNumber)

            startActivity(intent)
        }
        buttonConvertLead.setOnClickListener {
            // Asks for confirmation because conversion creates a Contact, an Account and an
            // Opportunity on the server; only the positive button runs convertLead.
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("This action will convert your Lead into Contact, Account and Opportunity. Do you want to continue?")
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .addClickListener { which ->
                    if (which.isPositiveButtonClicked()) {
                        convertLead()
                    }
                }
                .show()
        }
        buttonDone.setOnClickListener {
            activity?.finish()
        }
        btncreateTask.setOnClickListener {
            createNewTask()
        }

        optionTaskAndActivities.setOnClickListener {
            // Uses openActivityResult, so a task returned from the task screen with RESULT_OK is
            // put at the top of this list.
            openActivityResult.launch(
                Intent(
                    activity,
                    MyTasksMainActivity::class.java
                ).apply {
                    putExtra("taskRecordType", TaskRecordType.LEAD)
                    putExtra("objectRecordId", leadId)
                    putExtra("objectRecordName", sfLead.fullName)
                }
            )

        }

        // Setting Task List
        rvTask.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The listener opens one task in detail, and its retry action reloads the task list. The
        // two false flags make the adapter show a compact list.
        myTaskListAdapter = MyTaskListAdapter(
            taskListActionListener = object : TaskListActionListener {
                override fun onItemClick(position: Int, selectedTask: SFTask) {
                    val intent = Intent(
                        activity,
                        MyTasksMainActivity::class.java
                    ).apply {
                        putExtra("initialScreen", MyTasksMainActivity.Screen.TASK_DETAIL)
                        putExtra("taskObject", selectedTask)
                        putExtra("taskRecordType", TaskRecordType.LEAD)
                        putExtra("objectRecordId", leadId)
                        putExtra("objectRecordName", sfLead.fullName)
                    }
                    // This static flag makes MyTasksMainActivity return a result on back, so
                    // openActivityResult1 receives the edited task.
                    MyTasksMainActivity.shouldCloseWithResultOnBackPressed = true
                    // Uses the second launcher, which replaces the edited task in place and may
                    // chain into creating a follow-up task.
                    openActivityResult1.launch(intent)
                }

                override fun onRetryClick() {
                    reload()
                }
            },
            shouldAddPadding = false,
            shouldShowAllDetails = false
        )
        rvTask.adapter = myTaskListAdapter
        // Draws the adapter before any task request has returned.
        myTaskListAdapter.notifyDataSetChanged()
    }
    /**
     * Asks the server to place a call to the lead's mobile number, tagged with the lead's id and
     * the LEAD object name. The loader stays up until the callback runs.
     */
    private fun initiateCall() {
        DefaultLoader.show(activity)
        UserRestUtils.initiateCall(
            activity = activity,
            receiver = sfLead.mobileNumber,
            objectId = sfLead.id,
            objectName = SalesforceObjectType.LEAD.value
        ) { isSuccess, errorMessage, _ ->
            DefaultLoader.hide()
            if (isSuccess)
            // If Initiated Successfully
            {
                // The message names PrefManager.mobileNumber, the user's own registered number,
                // because that is the phone the call reaches first.
                CustomViewHelper.showToastForTask(binding.leadDetailParentView, "Call initiated successfully with "+ PrefManager.mobileNumber+" mobile number.")
                // The snackbar stays until it is dismissed and offers a shortcut to the call log
                // screen.
                Snackbar.make(
                    requireView(),
                    getString(R.string.view_call_logs),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setActionTextColor(resources.getColor(com.google.android.libraries.places.R.color.quantum_purple200))
                    .setAction(getString(R.string.open_caps)) {
                        startActivity(
                            Intent(
                                activity,
                                CallMainActivity::class.java
                            )
                        )
                    }.show()

            } else {
                // On failure the server's message is shown, or the default one. "Update" opens the
                // current user's record page in a browser so the user can correct their details
                // there.
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Update")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            val url =
                                "https://crm.example/lightning/r/User/${PrefManager.userSfId}/view"
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            context?.startActivity(i)
                        }
                    }
                    .show()


            }
        }
    }

    /**
     * Opens task creation on its first input screen, with the Lead as the parent record. The
     * result returns through openActivityResult.
     */
    private fun createNewTask() {
        openActivityResult.launch(
            Intent(
                activity,
                CreateTaskMainActivity::class.java
            ).apply {
                putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
                putExtra("taskRecordType", TaskRecordType.LEAD)
                putExtra("objectRecordId", leadId)
                putExtra("objectRecordName", sfLead.fullName)
            }
        )
    }

    /**
     * Copies sfLead into the views, using validString to supply a placeholder for missing values.
     * Runs only at the end of the campaign chain, so the campaign name is already filled.
     */
    private fun populateData() = binding.run {
        tvNameInit.text = sfLead.name.capitalizeAllFirstLetters()
        tvContactName.text = sfLead.name.validString()
        tvMobileNumber.text = sfLead.mobileNumber.validString()
        tvEmailId.text = sfLead.emailId.validString()
        tvLeadSource.text = sfLead.source.validString()
        tvLeadStatus.text = sfLead.status.validString()
        tvLeadSubStatus.text = sfLead.subStatus.validString()
        tvLeadCampaignName.text = sfLead.campaignName.validString()
        tvLeadConncectorName.text = sfLead.connectorName.validString()
        tvLeadRemark.text = sfLead.remarkText.validString()
        tvLeadBranchName.text = sfLead.branchName.validString()

        val followUpDate = sfLead.followUpDate
        // A missing date leaves the field's layout text untouched. A present date is parsed as
        // yyyy_MM_dd and shown as d_MMM_yyyy.
        if (followUpDate.validString() != "NA") {
            tvfollowUpDate.setText(
                DateTimeUtils.getDateTime(
                    followUpDate,
                    DateTimeFormat.yyyy_MM_dd,
                    DateTimeFormat.d_MMM_yyyy
                )
            )
        }
        val createdDate = sfLead.createdDate
        // The created timestamp comes back with time and zone, so it is parsed with a longer
        // pattern and shown as date plus 12-hour time.
        if (createdDate.validString() != "NA") {
            tvCreatedDate.setText(
                DateTimeUtils.getDateTime(
                    createdDate,
                    DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                    DateTimeFormat.d_MMM_yyyy_h_mm_a
                )
            )
        }
    }

    /**
     * Public entry that reloads everything, the Lead, the campaign chain and the tasks, through
     * getLeadInfo.
     */
    fun notifyDataChange() {
        getLeadInfo()
    }

    /**
     * Makes a value usable inside a single-quoted SOQL literal. Backslashes are doubled first;
     * otherwise the backslash added before a quote would itself be doubled. For example, a'b
     * becomes a\'b, but the reverse order would give a\\'b and end the literal early. A null value
     * turns into the text "null".
     */
    private fun escapeSoqlLiteral(value: String?): String =
        value.toString().replace("\\", "\\\\").replace("'", "\\'")

    /**
     * The loader shown here is hidden either by the error branches or at the end of the campaign
     * chain. getMyTasks never touches it.
     */
    private fun getLeadInfo() {
        DefaultLoader.show(activity)

        val query = "SELECT Id,Name,Salutation,FirstName,Middle_Name__c,LastName,MobilePhone,Email," +
                "Connector__r.Id,Connector__r.Name,LeadSource,CreatedDate,Follow_Up_Date__c," +
                "Status,Branch__c,Branch_lookup__c,Branch_lookup__r.Name,Remark__c,Status_of_Leads__c,IsConverted FROM Lead where Id = '${escapeSoqlLiteral(leadId)}'"

        SalesforceRestUtils.performQuery(activity, query) { response, error ->
            if (response != null) {
                val records = response.getJSONArray("records")
                // Only the first record is used, since the query filters on a single Id. An empty
                // result means the Lead is not visible, so the user is sent back.
                if (records.length() > 0) {
                    sfLead = SFLead(records.getJSONObject(0))
                    // Both requests are started without waiting for each other. The campaign chain
                    // renders the details, and getMyTasks renders the task list on its own.
                    getCampaign()
                    getMyTasks()
                } else {
                    DefaultLoader.hide()
                    activity.let {
                        DialogHelper(activity)
                            .addTitle("Failure")
                            .addMessage("No information to display")
                            .addPositiveButton("Okay")
                            .setCancelable(false)
                            .addClickListener {
                                activity?.onBackPressed()
                            }
                            .show()
                    }
                }
            } else {
                DefaultLoader.hide()
                val errorMessage = error ?: DEFAULT_ERROR_MESSAGE
                activity.let {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(errorMessage)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener { which ->
                            if (which.isPositiveButtonClicked()) {
                                // Retry runs the whole load again, including both follow-up
                                // requests.
                                getLeadInfo()
                            }
                        }
                        .show()
                }
            }
        }
    }

    /**
     * shouldShowLoader is true only on retry. On the first pass the loader from getLeadInfo is
     * still showing.
     */
    private fun getCampaign(shouldShowLoader: Boolean = false) {
        if (shouldShowLoader) DefaultLoader.show(activity)
        val query =
            "Select Id,Name from Campaign where Id in (SELECT CampaignId FROM CampaignMember where LeadID = '${escapeSoqlLiteral(leadId)}')"
        SalesforceRestUtils.performQuery(activity, query) { response, error ->
            if (response != null) {
                val records = response.getJSONArray("records")
                if (records.length() > 0) {
                    // optString gives an empty string for a missing key, so "NA" is used only when
                    // the first element is not a JSON object.
                    sfLead.campaignId = records.optJSONObject(0)?.optString("Id") ?: "NA"
                    sfLead.campaignName = records.optJSONObject(0)?.optString("Name") ?: "NA"
                    getCampaignMember()
                } else {
                    // A lead in no campaign skips the member lookup and renders straight away,
                    // closing the loader opened in getLeadInfo.
                    sfLead.campaignName = "NA"
                    DefaultLoader.hide()
                    populateData()
                }
            } else {
                DefaultLoader.hide()
                val errorMessage = error ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            getCampaign(true)
                        }
                    }
                    .show()
            }
        }
    }

    private fun getCampaignMember(shouldShowLoader: Boolean = false) {
        if (shouldShowLoader) DefaultLoader.show(activity)
        val query =
            "SELECT Id,Name FROM CampaignMember where LeadID = '${escapeSoqlLiteral(leadId)}'"
        SalesforceRestUtils.performQuery(activity, query) { response, error ->
            DefaultLoader.hide()
            if (response != null) {
                val records = response.getJSONArray("records")
                if (records.length() > 0) {
                    // Stores the first membership's id, or "NA" when the lead has none, and then
                    // the details are rendered.
                    sfLead.campaignMemberId = records.optJSONObject(0)?.optString("Id") ?: "NA"
                } else {
                    sfLead.campaignMemberId = "NA"
                }
                populateData()
            } else {
                val errorMessage = error ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity).addTitle("Failure").addMessage(errorMessage)
                    .addPositiveButton("Retry").addNegativeButton("Cancel")
                    .setCancelable(false).addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry runs only this step, with its own loader, because the campaign
                            // fields are already set.
                            getCampaignMember(true)
                        }
                    }.show()
            }
        }
    }

    /**
     * Converts the lead on the server. On success it queues a sync record and closes the screen;
     * on failure it offers a retry that repeats the whole call.
     */
    private fun convertLead() {
        DefaultLoader.show(activity)
        SalesforceRestUtils.convertLead(activity, sfLead.id) { success, response, error ->
            DefaultLoader.hide()
            if (success && response != null) {
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_CONVERTED)
                // The record pairs the lead with the Account, Contact and Opportunity ids from the
                // server response, under the CONVERTED stage. Each cast throws if that key is
                // missing or not a string.
                BackgroundSync.addUpdateInfo(DataSyncSource.LEAD, hashMapOf<String, Any>().apply {
                    put("userId", PrefManager.userSourceId)
                    put("customerName", sfLead.fullName)
                    put("customerMobileNumber", sfLead.mobileNumber)
                    put("leadStage", SFLeadStage.CONVERTED.value)
                    put("leadId", sfLead.id)
                    put("accountId", response["AccountId"] as String)
                    put("contactId", response["ContactId"] as String)
                    put("opportunityId", response["OpportunityId"] as String)
                })
                DialogHelper(activity)
                    .addTitle("Success")
                    .addMessage("This Lead has been successfully converted.")
                    .addPositiveButton("Okay")
                    .setCancelable(false)
                    .addClickListener {
                        activity?.finish()
                    }
                    .show()
            } else {
                val errorMessage =
                    error ?: "Something went wrong while converting your Lead. Please try again."
                // This dialog, unlike the others, can be cancelled, and it is built with
                // getActivityAsContext instead of activity.
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            convertLead()
                        }
                    }
                    .show()
            }
        }
    }

    // Task and Activity
    private lateinit var openActivityResult: ActivityResultLauncher<Intent>
    /**
     * Used for opening an existing task; its result can update one row and can trigger a follow-up
     * task.
     */
    private lateinit var openActivityResult1: ActivityResultLauncher<Intent>

    /**
     * Launchers have to be registered before the fragment is created, so both are set up at
     * construction. Their callbacks only run later, after initializeView has created the adapter.
     */
    init {
        openActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { data ->
                    val newAddedTask = data.getParcelable<Parcelable>("taskObject") as? SFTask
                    newAddedTask?.let { task ->
                        if (myTaskListAdapter.tasks.size > 0) {
                            myTaskListAdapter.tasks.add(0, task)
                            myTaskListAdapter.notifyItemInserted(0)
                            binding.rvTask.smoothScrollToPosition(0)
                        } else {
                            myTaskListAdapter.tasks.add(task)
                            myTaskListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                // A cancelled or non-OK return still reloads the list if another screen has set
                // the shared refresh flag.
                if (TaskAndActivityHelper.shouldRefreshTaskList) {
                    getMyTasks()
                }
            }
        }

        openActivityResult1 = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { data ->
                    val isNewTaskAdded = data.getBoolean("createNewTask")
                    // An OK result from the task detail screen is expected to carry the task.
                    // Without it this line throws.
                    val updatedTask = data.getParcelable<SFTask>("taskObject")!!

                    // Matches by task id and replaces just that row. A task that isn't in the list
                    // is ignored here.
                    val taskToUpdate = myTaskListAdapter.tasks.firstOrNull { it.id == updatedTask.id }
                    taskToUpdate?.let { task ->
                        val indexToUpdate = myTaskListAdapter.tasks.indexOf(task)
                        myTaskListAdapter.tasks[indexToUpdate] = updatedTask
                        myTaskListAdapter.notifyItemChanged(indexToUpdate)
                    }

                    // Asks for a follow-up task. The static fields must be set before the launch
                    // because CreateTaskMainActivity reads them instead of intent extras. The
                    // result goes through openActivityResult, so the new task is put at the top.
                    if (isNewTaskAdded) {
                        CreateTaskMainActivity.isForTopUpTask = true
                        CreateTaskMainActivity.taskRecord = TaskRecord().apply {
                            taskRecordType = TaskRecordType.LEAD
                            taskRecordObject = updatedTask
                            objectRecordId = leadId
                            objectRecordName = sfLead.fullName
                        }

                        openActivityResult.launch(
                            Intent(
                                activity,
                                CreateTaskMainActivity::class.java
                            ).apply {
                                putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
                            }
                        )
                    }
                }
            } else {
                if (TaskAndActivityHelper.shouldRefreshTaskList) {
                    getMyTasks()
                }
            }
        }
    }

    /**
     * Marks the adapter as loaded, with or without an error, redraws it, and clears the shared
     * refresh flag so result callbacks don't reload again.
     */
    private fun populateTaskList(hasError: Boolean) {
        myTaskListAdapter.setFlags(
            hasDataLoaded = true,
            hasError = hasError,
        )
        myTaskListAdapter.notifyDataSetChanged()
        TaskAndActivityHelper.shouldRefreshTaskList = false
    }

    private fun reload() {
        getMyTasks()
    }

    /**
     * The non-null assertion holds because this is reached only after onViewCreated has rejected a
     * null leadId.
     */
    private fun getMyTasks() {
        TaskAndActivityHelper.getTaskByObject(
            activity,
            leadId!!,
            TaskRecordType.LEAD,
            true
        ) { list, errorMessage ->
            if (list != null) {
                // A successful response replaces the list. An empty one leaves the list cleared
                // and sets the empty-state message instead.
                myTaskListAdapter.tasks.clear()
                if (list.size > 0) {
                    myTaskListAdapter.tasks = list
                } else {
                    myTaskListAdapter.errorMessage =
                        "You don't have any tasks yet! Use 'Create Task' button to add a new task."
                }
                populateTaskList(hasError = false)
            } else {
                // On failure, tasks already on screen stay visible with no error flag. Only an
                // empty list shows the error state, whose message puts the default text above the
                // server's text.
                myTaskListAdapter.errorMessage = "$DEFAULT_ERROR_MESSAGE \n\n" + errorMessage
                if (myTaskListAdapter.tasks.isEmpty()) {
                    populateTaskList(hasError = true)
                } else {
                    populateTaskList(hasError = false)
                }
            }
        }
    }
}
