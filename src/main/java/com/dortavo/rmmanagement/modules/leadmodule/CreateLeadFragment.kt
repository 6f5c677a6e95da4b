/*
 * Collects a new lead's details from a form, checks them, and creates a Lead record through
 * SalesforceRestUtils, then adds the lead to a campaign if one was picked. Spinner listeners and
 * lookup-screen results write into the fragment's fields, where "NA" (or "Select" for lead source)
 * marks a choice not yet made. onCreateLeadPressed checks the form, copies the values into sfLead
 * and calls createLead. On success, createLead either hands off to insertCampaign or opens the
 * detail screen and queues a BackgroundSync entry itself. A failure in either request shows a
 * non-cancelable dialog whose Retry repeats that same request.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.databinding.FragmentCreateLeadBinding
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity.SearchType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.SFLeadStage
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString

class CreateLeadFragment : Fragment() {

    /**
     * Backing field for view binding; the binding getter uses !!, so reading it while this is null
     * (before onCreateView or after onDestroy) throws.
     */
    private var _binding: FragmentCreateLeadBinding? = null
    private val binding get() = _binding!!
    /**
     * Choices from the spinners and the lookup screen; "NA" means nothing chosen yet, and the
     * validation and request-building code compare against that exact string.
     */
    private var solutation = "NA"
    private var connectorName = "NA"
    private var connectorId = "NA"
    private var campaignName = "NA"
    private var campaignId = "NA"
    private var branchName = "NA"
    private var branchId = "NA"
    /**
     * onCreateLeadPressed compares against "Select" to detect that no lead source has been picked.
     */
    private var leadSource = "Select"
    /**
     * The one lead object shared by the flow: onCreateLeadPressed fills it, createLead reads it
     * and stores the new record id in it, and insertCampaign and openLeadDetail then use that id.
     */
    private var sfLead = SFLead()

    companion object {
        // Takes no arguments; all state starts at the defaults above.
        fun newInstance(): CreateLeadFragment {
            return CreateLeadFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentCreateLeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title is restored when this screen comes back into view, for
        // example after the lookup activity closes.
        activity?.title = CreateLeadMainActivity.Screen.CREATE_LEAD_FRAGMENT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here means later binding access, such as from a late result
        // callback, would throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.containerView.hideKeyboardWhenTappedAround()
        initializeView()
    }

    private fun initializeView() {
        binding.spinnerSalution.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // When the selected view is null the value is not stored, so solutation keeps its
                // previous value ("NA" at first).
                view?.let {
                    solutation = parent.getItemAtPosition(position) as String
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        binding.spinnerLeadSource.run {
            // The lead source list drops the "Connector App" entry before building the adapter;
            // remove() drops only the first equal entry and does nothing if it is absent.
            val adapter = getSpinnerAdapter(
                context,
                (this.resources.getStringArray(R.array.lead_source_array).toList() as ArrayList<String>)
                    .apply { remove("Connector App") }
            )
            this.adapter = adapter
        }

        // The connector row shows only for "Connector" (case-insensitive). createLead uses the
        // same test, so a connector picked before switching to another source is not sent.
        binding.spinnerLeadSource.setOnItemSelectedListener { name ->
            leadSource = name
            if (name.equals("Connector", true)) {
                binding.connectorNameView.show()
            } else {
                binding.connectorNameView.gone()
            }
        }

        binding.buttonCreateLead.setOnClickListener {
            onCreateLeadPressed()
        }

        binding.tvConnectorName.setOnClickListener { openLookupView(SearchType.CONNECTOR) }
        binding.tvCampaignName.setOnClickListener { openLookupView(SearchType.CAMPAIGN) }
        binding.tvBranchName.setOnClickListener { openLookupView(SearchType.BRANCH) }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. The SearchType echoed back under "itemType" selects which name/id
     * pair to update, and a missing "itemValue" or "itemId" falls back to "NA".
     */
    private val openActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a non-null extras bundle is read; a result with no data leaves all fields
                // unchanged.
                result.data?.extras?.let { bundle ->
                    when (bundle.get("itemType") as SearchType) {
                        SearchType.CAMPAIGN -> {
                            campaignName = bundle.getString("itemValue", "NA")
                            campaignId = bundle.getString("itemId", "NA")
                            binding.tvCampaignName.text = campaignName
                        }
                        SearchType.BRANCH -> {
                            branchName = bundle.getString("itemValue", "NA")
                            branchId = bundle.getString("itemId", "NA")
                            binding.tvBranchName.text = branchName
                        }
                        SearchType.CONNECTOR -> {
                            connectorName = bundle.getString("itemValue", "NA")
                            connectorId = bundle.getString("itemId", "NA")
                            binding.tvConnectorName.text = connectorName
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The SearchType is sent under "itemType", the same key the result callback reads back to
     * route the selection.
     */
    private fun openLookupView(type: SearchType) {
        val searchAndAddIntent = Intent(activity, SearchNAddActivity::class.java)
        searchAndAddIntent.putExtra("itemType", type)
        openActivityResult.launch(searchAndAddIntent)
    }

    /**
     * Checks run in a fixed order: salutation, mobile number, first name, last name, email, then
     * lead source. The first failure shows a dialog and returns, so no request is sent.
     */
    private fun onCreateLeadPressed() {
        if (solutation == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select one of the Salutation options.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        val mobileNo = binding.editTextmobileNumber.text?.toString()?.trim()
        // After trimming, the length must be exactly 10 characters: " 9876543210 " passes, while
        // "98765" fails.
        if (mobileNo != null && mobileNo.length != 10) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid mobile number.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        val firstName = binding.editTextfirstName.text?.toString()?.trim()
        if (firstName != null && firstName.isEmpty()) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid first name.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // A blank middle name becomes "NA", which createLead treats as "leave Middle_Name__c out
        // of the request".
        val middleName = binding.editTextmiddleName.text?.toString()?.trim()?.ifEmpty { "NA" }

        val lastName = binding.editTextlastName.text?.toString()?.trim()
        if (lastName != null && lastName.isEmpty()) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter a valid last name.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // Email is optional: a blank field leaves "NA" and the field is not sent; a non-blank
        // value must pass isValidEmail or the flow stops.
        var emailId = "NA"
        val email = binding.editTextemailId.text?.toString()?.trim()
        if (email?.isNotEmpty() == true) {
            if (!email.isValidEmail()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please enter a valid Email ID")
                    .addPositiveButton("Okay")
                    .show()
                return
            } else {
                emailId = email
            }
        }

        if (leadSource == "Select") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select one of the Lead Sources.")
                .addPositiveButton("Okay")
                .show()
            return
        }
        // Any null text value is stored as "NA" so that every sfLead field holds a string.
        sfLead.apply {
            this.solutation = this@CreateLeadFragment.solutation
            this.firstName = firstName ?: "NA"
            this.middleName = middleName ?: "NA"
            this.lastName = lastName ?: "NA"
            this.mobileNumber = mobileNo ?: "NA"
            this.source = this@CreateLeadFragment.leadSource
            this.emailId = emailId
        }
        createLead()
    }

    /**
     * Builds the Lead field map with Salesforce API field names. Optional fields are added only
     * when their value is not "NA", so the server never receives the "NA" marker for them.
     */
    private fun createLead() {
        DefaultLoader.show(activity)
        val info = HashMap<String, Any?>()
        sfLead.apply {
            info["FirstName"] = firstName
            // Middle name is included only when middleName.validString() is not "NA".
            if (middleName.validString() != "NA") {
                info["Middle_Name__c"] = middleName
            }
            info["LastName"] = lastName
            info["Salutation"] = solutation
            info["MobilePhone"] = mobileNumber
            if (this@CreateLeadFragment.leadSource.equals("Connector", true)
                && this@CreateLeadFragment.connectorId != "NA"
            ) {
                info["Connector__c"] = this@CreateLeadFragment.connectorId
            }
            // The test reads branchName but sends branchId; the result callback sets both together
            // from the same lookup result.
            if (this@CreateLeadFragment.branchName.validString() != "NA") {
                info["Branch_lookup__c"] = this@CreateLeadFragment.branchId
            }
            if (emailId.validString() != "NA") {
                info["Email"] = emailId
            }
            // Every new lead is created with Status "Open" and today's date from DateTimeUtils in
            // the yyyy_MM_dd format.
            info["Status"] = "Open"
            info["LeadSource"] = source
            info["Lead_Date__c"] = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
            // Company is filled from the lead's fullName.
            info["Company"] = fullName
        }

        // The callback gets either the created object or an error message; the branch below
        // depends on which one is non-null.
        SalesforceRestUtils.createObject(
            activity,
            SalesforceObjectType.LEAD,
            info as HashMap<String, Any>
        ) { obj, error ->
            if (obj != null) {
                // The new record's "id" is kept on sfLead; insertCampaign sends it as LeadId and
                // openLeadDetail passes it to LeadDetailFragment.
                sfLead.id = obj["id"] as String

                // On the campaign path, navigation and the sync entry wait for insertCampaign to
                // succeed.
                if (campaignId != "NA") {
                    // The loader is still showing; insertCampaign hides it when done
                    insertCampaign(false)
                } else {
                    DefaultLoader.hide()
                    openLeadDetail()
                    BackgroundSync.addUpdateInfo(
                        DataSyncSource.LEAD,
                        hashMapOf(
                            "userId" to PrefManager.userSourceId,
                            "customerName" to sfLead.fullName,
                            "customerMobileNumber" to sfLead.mobileNumber,
                            "leadStage" to SFLeadStage.CREATED.value,
                            "leadId" to sfLead.id
                        )
                    )
                }
                // Logged after every successful lead creation, whether or not the campaign step
                // later succeeds.
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_CREATED)
            } else {
                DefaultLoader.hide()
                // Retry calls createLead again, which shows the loader again and rebuilds the
                // request from the unchanged sfLead.
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(error ?: "Unable to create lead at the moment. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { if (it.isPositiveButtonClicked()) createLead() }
                    .show()
            }
        }
    }

    /**
     * showLoader is false when called from createLead because the loader is still on screen. A
     * Retry uses the default true, since the loader was hidden when the earlier attempt failed.
     */
    private fun insertCampaign(showLoader: Boolean = true) {
        if (showLoader) {
            DefaultLoader.show(activity)
        }
        val info = HashMap<String, Any?>()
        info["LeadId"] = sfLead.id
        info["CampaignId"] = campaignId
        SalesforceRestUtils.createObject(
            activity,
            SalesforceObjectType.CAMPAIGN_MEMBER,
            info as HashMap<String, Any>
        ) { obj, error ->
            DefaultLoader.hide()
            // Navigation and the LEAD sync entry happen only here on the campaign path. If the
            // user cancels after a failure, the lead stays created on the server with no sync
            // entry and no move to the detail screen.
            if (obj != null) {
                AnalyticsHelper.logEvent(AnalyticsEvent.CAMPAIGN_ADDED)
                openLeadDetail()
                BackgroundSync.addUpdateInfo(
                    DataSyncSource.LEAD,
                    hashMapOf(
                        "userId" to PrefManager.userSourceId,
                        "customerName" to sfLead.fullName,
                        "customerMobileNumber" to sfLead.mobileNumber,
                        "leadStage" to SFLeadStage.CREATED.value,
                        "leadId" to sfLead.id
                    )
                )
            } else {
                // Retry resends the same LeadId and CampaignId; it does not create the lead again.
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(
                        error ?: "Unable to update campaign at the moment. Please try again."
                    )
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { if (it.isPositiveButtonClicked()) insertCampaign() }
                    .show()
            }
        }
    }

    /**
     * Runs only after the lead (and the campaign member, when one is chosen) is created, since it
     * needs sfLead.id.
     */
    private fun openLeadDetail() {
        activity?.toast("Your Lead has been created successfully!")
        activity?.run {
            hideKeyboard()
            // replace() with addToBackStack(null) swaps in LeadDetailFragment while keeping this
            // form on the back stack, so Back returns to it; the last two animations play on that
            // return.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.move_right_in_activity,
                    R.anim.move_left_out_activity,
                    R.anim.move_left_in_activity,
                    R.anim.move_right_out_activity,
                )
                .replace(
                    R.id.fragmentContainer,
                    LeadDetailFragment.newInstance(sfLead.id),
                    CreateLeadMainActivity.Screen.LEAD_DETAIL_FRAGMENT.tag
                )
                .addToBackStack(null)
                .commit()
        }
    }
}
