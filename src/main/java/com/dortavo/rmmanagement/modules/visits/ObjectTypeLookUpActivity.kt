/*
 * Lets the user pick one record of a given Salesforce object type (lead, opportunity, collection
 * or connector) or one branch, and returns it to the calling screen as an activity result.
 * onCreate reads the type from the launch intent, then initializeViews either shows the branch
 * list already held in memory or runs a first query restricted to the owner. After that, the
 * SearchView listener either filters branches in memory or runs a new Salesforce query with the
 * typed prefix. Query results fill searchedItems, branch filtering fills the adapter's
 * branchFilter, and isSearching tells the adapter which branch list to read. Tapping a row sets
 * RESULT_OK with the chosen SFLookupObject and a TYPE extra, then finishes.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityObjectTypeLookUpBinding
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.models.MetaDataDTO
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.models.SFConnector
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.models.SFLookupObject
import com.dortavo.rmmanagement.models.SFVisitOppurtunity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.getValidString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.PrefManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import org.json.JSONArray

/**
 * Must be started with an ITEM_TYPE extra holding a SalesforceObjectType constant name, because
 * onCreate, the menu, the query builders and the adapter all read selectedSearchType.
 */
class ObjectTypeLookUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityObjectTypeLookUpBinding
    /**
     * Assigned only when the ITEM_TYPE extra is present; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedSearchType: SalesforceObjectType
    private lateinit var lookUpRecyclerViewAdapter: LookUpRecyclerViewAdapter
    /**
     * Holds the parsed records of the latest successful Salesforce query. The adapter reads it
     * directly for every non-branch type.
     */
    private var searchedItems = arrayListOf<SFLookupObject>()
    /**
     * Set in initializeViews only for branch visits, from VisitHelper.metadata.branches. The
     * adapter dereferences it with !! whenever isSearching is false.
     */
    private var branchList: ArrayList<MetaDataDTO>? = null
    /**
     * Becomes true on the first search event of a branch visit and is never set back to false. An
     * emptied query still shows every branch, because contains("") is true for any name.
     */
    private var isSearching: Boolean = false

    companion object {
        /**
         * Key of the launch extra; its value is parsed with SalesforceObjectType.valueOf.
         */
        const val ITEM_TYPE = "itemType"
        /**
         * Key of the result extra that carries the selected SFLookupObject back to the caller.
         */
        const val ITEM_VALUE = "itemValue"
    }

    /**
     * The binding must be inflated before the views are set up. selectedSearchType must be
     * resolved before the title and initializeViews, since both read it. An unknown type name
     * makes valueOf throw IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObjectTypeLookUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.get(ITEM_TYPE)?.let {
            selectedSearchType = SalesforceObjectType.valueOf(it as String)
        }
        title = "Search ${selectedSearchType.displayName}"
        initializeViews()
    }

    /**
     * Inflates the search menu and wires the SearchView. Both submit and text change trigger
     * searches, so the menu is where all searching after the first load starts.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu?.findItem(R.id.action_search)
        val searchView: SearchView = item?.actionView as SearchView

        /*
         * Setting the full width of the SearchView
         */
        searchView.maxWidth = Int.MAX_VALUE
        /*
         *  SearchView hint modification
         */
        searchView.queryHint =
            "${selectedSearchType.displayName} name or mobile".lowercase().capitalizeFirstLetter()

        // For branch visits the list is filtered in memory on every keystroke, with no minimum
        // length. Salesforce types need at least 3 characters and send a network query each time.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // query!! throws if the SearchView submits null. A 2-character query such as "ab"
                // only shows the toast, while "abc" filters or queries.
                if (query!!.length >= 3) {
                    // The branch case is detected by comparing displayName with
                    // EnVisitType.BRANCH_VISIT.value, here and in the adapter, not by the enum
                    // constant.
                    if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value) {
                        isSearching = true
                        // Names are lowercased and then matched ignoring case, so "MAIN" matches
                        // "Main Road". The trailing !! throws if branches is null.
                        val filtered: ArrayList<MetaDataDTO> =
                            VisitHelper.metadata.branches?.filterTo(ArrayList()) {
                                it.name.lowercased().contains(query, ignoreCase = true)
                            }!!
                        refreshList(filtered)
                    } else
                        searchOnSalesForce(query, false)
                } else
                    toast("please enter minimum 3 character", Toast.LENGTH_SHORT)
                // Returning true marks the submit as handled, so the SearchView does not run its
                // default action.
                return true
            }

            // Called on every edit, including clearing the field. Branch filtering then reruns
            // with an empty string, which matches all branches.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value) {
                        isSearching = true
                        val filtered: ArrayList<MetaDataDTO> =
                            VisitHelper.metadata.branches?.filterTo(ArrayList()) {
                                it.name.lowercased().contains(newText, ignoreCase = true)
                            }!!
                        refreshList(filtered)
                    }else if (newText.length >= 3) {
                        searchOnSalesForce(newText, false)
                    }
                }
                // Returning false leaves the SearchView free to apply its default behaviour, such
                // as showing suggestions.
                return false
            }
        })
        return true
    }

    /**
     * Replaces the adapter's filtered list and redraws the whole list. isSearching must already be
     * true, otherwise getItemCount still reads branchList.
     */
    private fun refreshList(items: ArrayList<MetaDataDTO>) {
        lookUpRecyclerViewAdapter.branchFilter = items
        lookUpRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * The Up button finishes without calling setResult, so the caller receives RESULT_CANCELED.
     * The call still goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter is created before either branch so that refreshList, the query callback and
     * getItemCount can use it. The list stays hidden until data is ready.
     */
    private fun initializeViews() {
        binding.apply {
            this@ObjectTypeLookUpActivity.enableToolbar()
            lookUpRecyclerList.hide()
            lookUpRecyclerList.layoutManager =
                LinearLayoutManager(this@ObjectTypeLookUpActivity, LinearLayoutManager.VERTICAL, false)
            lookUpRecyclerViewAdapter = LookUpRecyclerViewAdapter()
            lookUpRecyclerList.adapter = lookUpRecyclerViewAdapter

            // Branch visits need no network: the metadata list is shown at once. Other types start
            // with an empty prefix and the owner condition, so LIKE '%' matches every name and
            // mobile number, cut to 25 rows.
            if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value) {
                branchList = VisitHelper.metadata.branches
                progressBar.gone()
                lookUpRecyclerList.show()
            } else
                searchOnSalesForce("", true)
        }
    }

    // Escapes backslashes and single quotes so the search text stays inside the SOQL string literal
    private fun escapeSoql(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Builds the SOQL for the selected type with the escaped prefix, runs it through
     * SalesforceRestUtils, then replaces searchedItems and refreshes the list. It is re-entered
     * from the failure dialog's Retry.
     */
    private fun searchOnSalesForce(searchParam: String?, shouldUseOwnerCondition: Boolean) {

        // Each Salesforce type escapes the prefix before building its query. A null searchParam
        // makes the let block yield null.
        val soql: String? = when (selectedSearchType) {

            SalesforceObjectType.LEAD -> {
                searchParam?.let { getLeadQuery(escapeSoql(it), shouldUseOwnerCondition) }
            }

            SalesforceObjectType.OPPORTUNITY -> {
                searchParam?.let { getOpportunities(escapeSoql(it), shouldUseOwnerCondition) }
            }

            SalesforceObjectType.COLLECTION -> {
                searchParam?.let { getCollectionQuery(escapeSoql(it), shouldUseOwnerCondition) }
            }

            SalesforceObjectType.CONNECTOR -> {
                searchParam?.let { getConnectorQuery(escapeSoql(it), shouldUseOwnerCondition) }

            }

            else -> "NA"
        }

        // A null query, which comes from a null searchParam, stops here without sending anything
        // or changing the list.
        if (soql == null) return

        // A non-null response means success. Otherwise errorMessage, or DEFAULT_ERROR_MESSAGE, is
        // shown in a retry dialog.
        SalesforceRestUtils.performQuery(this, soql) { response, errorMessage ->

            if (response != null) {
                binding.apply {
                    progressBar.gone()
                    lookUpRecyclerList.show()
                }
                // Cleared before refilling so each response replaces the previous results instead
                // of appending to them.
                searchedItems.clear()

                // Each JSON record is mapped through SFLookupObject.fromSalesforce with the
                // current type, so the adapter can later cast sfObject to the matching model.
                val records = response.get("records") as JSONArray
                for (i in 0 until records.length())
                    searchedItems.add(
                        SFLookupObject().fromSalesforce(
                            records.getJSONObject(i),
                            selectedSearchType
                        )
                    )
                // An empty result shows a message naming the object type; any result hides it.
                if (searchedItems.isEmpty()) {
                    binding.tvNoDataFound.show()
                    binding.tvNoDataFound.text =
                        getString(R.string.no_object_lookup_data_found, selectedSearchType.displayName)
                } else
                    binding.tvNoDataFound.gone()
                // A full refresh is used because both the size and the contents of searchedItems
                // may have changed.
                lookUpRecyclerViewAdapter.notifyDataSetChanged()
            } else {
                // Retry reruns the query with the same search text. Cancel just closes the dialog
                // and keeps the earlier list on screen.
                DialogHelper(this).addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            // Retry reruns with the same owner condition flag the failed call
                            // used.
                            searchOnSalesForce(searchParam, shouldUseOwnerCondition)
                    }
                    .show()
            }
        }
    }

    /**
     * Matches connectors whose mobile number or name starts with the prefix; "98" becomes LIKE
     * '98%'. The owner filter is added only for CSM or RM users when the flag is set. Returns at
     * most 25 rows.
     */
    private fun getConnectorQuery(searchParam: String, shouldUseOwnerCondition: Boolean): String {
        val condition = StringBuilder()
        condition.append(
            "SELECT Id,Name,Mobile_Number__c,Branch__r.Name,Owner.Name,Connector_Code_Auto__c " +
                    "FROM Connector__c " +
                    "WHERE (Mobile_Number__c Like '" + searchParam + "%' OR Name Like '" + searchParam + "%')"
        )

        // Users of any other role, or any call with the flag false, see records of every owner.
        // The current user's id comes from the Salesforce SDK account manager.
        if ((EnUserRole.CSM.value == PrefManager.userRole ||
                    EnUserRole.RM.value == PrefManager.userRole) && shouldUseOwnerCondition
        ) {
            condition.append(
                "AND " +
                        "OwnerId = '" + SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId + "'"
            )
        }

        // Caps the result at 25 rows.
        condition.append(
            "LIMIT 25"
        )
        return condition.toString()

    }

    /**
     * Matches collections by mobile number or opportunity-name prefix, skipping statuses such as
     * Waived, Cleared and Loan Closed. It also fetches co-applicant and contact fields through the
     * opportunity relationship.
     */
    private fun getCollectionQuery(searchParam: String, shouldUseOwnerCondition: Boolean): String {
        val condition = StringBuilder()
        condition.append(
            "SELECT Id,Opportunity__c,Opportunity__r.Name,Opportunity__r.Primary_Contact__r.MailingAddress," +
                    "Opportunity__r.Primary_Contact__r.Name," +
                    "CL_Contract_No_LAI__c," +
                    "Branch__c," +
                    "Due_Date__c,RecordType.Name,Total_Debit_Amount__c,Total_Debit_Amount_Topup__c," +
                    "Collected_Amount__c,Partial_Cleared_Amount__c,Top_Up_CL_Contract_No_LAI__c," +
                    "Opportunity__r.Co_Applicant_Name1__r.Name,Opportunity__r.Co_Applicant_Name1__r.MobilePhone," +
                    "Opportunity__r.Co_Applicant_Name_2__r.Name,Opportunity__r.Co_Applicant_Name_2__r.MobilePhone,"+
                    "Opportunity__r.Co_Applicant_Name_3__r.Name,Opportunity__r.Co_Applicant_Name_3__r.MobilePhone,"+
                    "Clearance_Status__c,Mobile_Number__c,Name,Debit_Amount_Housing__c " +
                    "FROM Collection__c " +
                    "WHERE Clearance_Status__c not in ('Waived', 'Loan Closed', 'EMI Extension', " +
                    "'Cleared' , 'EMI Moratorium' , 'EMI Moratorium - (Partial Cleared)')  " +
                    "AND (Mobile_Number__c LIKE '" + searchParam + "%'  OR Opportunity__r.Name LIKE '" + searchParam + "%')"
        )
        // For CSM or RM users with the flag set, a collection is kept when the user holds either
        // the primary or the secondary allocation.
        if ((EnUserRole.CSM.value == PrefManager.userRole ||
                    EnUserRole.RM.value == PrefManager.userRole) && shouldUseOwnerCondition
        ) {
            condition.append(
                " AND (Primary_Allocation__c = '" + SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId + "' " +
                        " OR Secondary_Allocation__c = '" + SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId + "' ) "
            )
        }

        // Sorts newest first and then caps at 25, so the 25 most recently created matches are
        // returned.
        condition.append(
            " ORDER BY CreatedDate DESC" +
                    " LIMIT 25"
        )
        return condition.toString()
    }

    /**
     * The owner clause goes right after WHERE and ends in "AND ", so the search clause that
     * follows stays valid whether or not it was added. Converted leads are excluded.
     */
    private fun getLeadQuery(searchParam: String, shouldUseOwnerCondition: Boolean): String {
        val condition = StringBuilder(
            "SELECT Id,Name,Status,MobilePhone,CreatedDate,LeadSource,Follow_Up_Date__c " +
                    "FROM Lead WHERE "
        )
        // Same role-and-flag rule as the other query builders.
        if ((EnUserRole.CSM.value == PrefManager.userRole ||
                    EnUserRole.RM.value == PrefManager.userRole) && shouldUseOwnerCondition
        ) {
            condition.append(
                "OwnerId = '" + SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId + "' AND "
            )
        }

        condition.append(
            "(MobilePhone LIKE '" + searchParam + "%'  OR Name LIKE '" + searchParam + "%') " +
                    " AND IsConverted = false ORDER BY CreatedDate DESC LIMIT 25"
        )
        return condition.toString()
    }


    /**
     * Matches opportunities by primary contact mobile or name prefix, newest first, 25 at most.
     * The optional owner clause is placed the same way as in getLeadQuery.
     */
    private fun getOpportunities(searchParam: String, shouldUseOwnerCondition: Boolean): String {
        val condition = StringBuilder(
            "SELECT Id,Name,Applicant_Gender_Formula__c,StageName,Opportunity_Branch_New__c," +
                    "Opportunity_Branch_New__r.Name,Opportunity_No__c,Primary_Contact_Mobile_No__c," +
                    "CL_Contract_No_LAI__c,CreatedDate " +
                    "FROM Opportunity WHERE "
        )

        // Same role-and-flag rule as the other query builders.
        if ((EnUserRole.CSM.value == PrefManager.userRole ||
                    EnUserRole.RM.value == PrefManager.userRole) && shouldUseOwnerCondition
        ) {
            condition.append(
                "OwnerId = '" + SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId + "' AND "
            )
        }

        condition.append(
            "(Primary_Contact_Mobile_No__c LIKE '" + searchParam + "%'  OR Name LIKE '" + searchParam + "%') " +
                    "ORDER BY CreatedDate DESC LIMIT 25"
        )
        return condition.toString()
    }


    /**
     * An inner class that reads selectedSearchType, isSearching, branchList and searchedItems
     * straight from the activity rather than holding its own copy, except for branchFilter.
     */
    private inner class LookUpRecyclerViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set by refreshList; it is read only while isSearching is true for branch visits.
         */
        var branchFilter: ArrayList<MetaDataDTO> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ContactRecyclerListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        /**
         * Branch visits count branchFilter while searching and branchList otherwise. Every other
         * type counts searchedItems.
         */
        override fun getItemCount(): Int {
            return if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value) {
                if (isSearching)
                    branchFilter.size
                else
                    branchList!!.size
            } else
                searchedItems.size
        }

        /**
         * Both holders start as empty defaults and only the one for the current mode is replaced.
         * For branch visits, item stays empty until the BRANCH_VISIT case fills it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            var branch = MetaDataDTO()
            var item = SFLookupObject()

            if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value) {
                if (isSearching)
                    branch = branchFilter[position]
                else
                    branch = branchList!![position]
            } else
                item = searchedItems[position]


            // Each Salesforce case casts sfObject to the model created for that type. Blank fields
            // show the placeholder_dash string.
            if (holder is ItemViewHolder) {
                val binding = holder.binding
                binding.apply {
                    when (selectedSearchType) {

                        // Shows the lead name as the title, with status, source and mobile number
                        // on separate lines.
                        SalesforceObjectType.LEAD -> {
                            val lead = item.sfObject as SFLead
                            tvContactName.text = lead.name
                            val infoBuilder = StringBuilder()
                            infoBuilder.append(
                                "Status: ${lead.status.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}" + "\n"
                            )
                            infoBuilder.append(
                                "Source: ${lead.source.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}" + "\n"
                            )
                            infoBuilder.append("Mobile Number: ${lead.mobileNumber.getValidString(root.context.resources.getString(R.string.placeholder_dash))}")
                            tvDetails.text = infoBuilder
                        }


                        // The title is the opportunity name; the contract number appears first
                        // without a label.
                        SalesforceObjectType.COLLECTION -> {
                            val collection = item.sfObject as SFCollection
                            tvContactName.text = collection.opportunityName

                            val infoBuilder = StringBuilder()

                            infoBuilder.append(collection.clContractNoLai.getValidString(root.context.resources.getString(
                                R.string.placeholder_dash))+"\n")
                            infoBuilder.append("Collection Name: ${collection.name.getValidString(root.context.resources.getString(
                                R.string.placeholder_dash))}"+"\n")
                            infoBuilder.append("Due Date: ${collection.dueDate.getValidString(root.context.resources.getString(
                                R.string.placeholder_dash))}"+"\n")
                            infoBuilder.append("Status: ${collection.clearanceStatus.getValidString(root.context.resources.getString(
                                R.string.placeholder_dash))}"+"\n")
                            infoBuilder.append("Branch: ${collection.branchName.getValidString(root.context.resources.getString(
                                R.string.placeholder_dash))}")
                            tvDetails.text = infoBuilder
                        }


                        // Shows stage, opportunity number and mobile number; each line, including
                        // the last, ends in a newline.
                        SalesforceObjectType.OPPORTUNITY -> {
                            val opportunity = item.sfObject as SFVisitOppurtunity
                            tvContactName.text = opportunity.fullName

                            val infoBuilder = StringBuilder()
                            infoBuilder.append(
                                "Stage : ${opportunity.stage.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}${'\n'}"
                            )
                            infoBuilder.append(
                                "Opportunity Number : ${opportunity.opportunityNumber.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}${'\n'}"
                            )
                            infoBuilder.append(
                                "Mobile Number : ${opportunity.primaryMobileNumber.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}${'\n'}"
                            )

                            tvDetails.text = infoBuilder
                        }

                        // The title comes from item.name, set when the record was parsed, rather
                        // than from the connector model.
                        SalesforceObjectType.CONNECTOR -> {
                            tvContactName.text = item.name

                            val connector = item.sfObject as SFConnector

                            val infoBuilder = StringBuilder()
                            infoBuilder.append(
                                "Code: ${connector.code.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}" + "\n"
                            )
                            infoBuilder.append(
                                "Mobile Number: ${connector.mobileNumber.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}" + "\n"
                            )
                            infoBuilder.append(
                                "Branch: ${connector.branchName.getValidString(root.context.resources.getString(
                                    R.string.placeholder_dash))}" + "\n"
                            )
                            infoBuilder.append("Owner: ${connector.ownerName.getValidString(root.context.resources.getString(R.string.placeholder_dash))}")
                            tvDetails.text = infoBuilder
                        }

                        // Copies the branch name and id into the fresh item so the returned result
                        // carries them. sfBranchId!! throws if the branch has no id. The details
                        // text is set but then hidden.
                        SalesforceObjectType.BRANCH_VISIT -> {
                            item.name = branch.name
                            item.id = branch.sfBranchId!!
                            tvContactName.text = branch.name.getValidString()
                            tvDetails.text = "Sf ID: ${branch.sfBranchId}"
                            tvDetails.hide()
                        }

                        else -> {}
                    }

                    // The listener captures this bind's item, returns it under ITEM_VALUE with
                    // TYPE set to "BRANCH" or "SF_OBJECT", and closes the screen.
                    mainContainer.setOnClickListener {
                        val intent = Intent().apply {
                            putExtra(ITEM_VALUE, item)
                            if (selectedSearchType.displayName == EnVisitType.BRANCH_VISIT.value)
                                putExtra("TYPE", "BRANCH")
                            else
                                putExtra("TYPE", "SF_OBJECT")
                        }
                        // RESULT_OK must be set before finish so the caller receives the intent.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

        /**
         * Holds the row binding so onBindViewHolder can fill the views without looking them up
         * again.
         */
        private inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


}
