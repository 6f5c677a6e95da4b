/*
 * Lets the user pick one record of a given TaskRecordType from the signed-in user's Salesforce
 * data, then opens the task input screen for that record. Pages of 20 records are fetched with
 * SOQL queries built per type and appended to `records` as the list scrolls. The toolbar search
 * filters loaded rows locally while typing, and on submit runs a server-side name search into
 * `searchedRecords`. Paging and search both pass through getRecords, whose callback parses rows
 * with getParseRecord and updates the adapter. taskRecordType must be set before any view, menu or
 * query code runs, because every query, parse and row layout branches on it.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.createtask

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentTaskRecordSelectionBinding
import com.dortavo.rmmanagement.models.SFRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import org.json.JSONObject

/**
 * Implements OnQueryTextListener so the toolbar SearchView can report typed and submitted text
 * straight to this fragment.
 */
class TaskRecordSelectionFragment : Fragment(), SearchView.OnQueryTextListener {

    //View related property
    private var _binding : FragmentTaskRecordSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding : FragmentTaskRecordSelectionBinding get() = checkNotNull(_binding)
    private lateinit var recordListAdapter: RecordListAdapter
    private lateinit var taskRecordType: TaskRecordType
    private var searchView : SearchView? = null //Search view of action bar options
    /**
     * Last text seen by onQueryTextChange, used to ignore repeated callbacks and to restore the
     * query when the search view is opened again.
     */
    private var searchKey = ""

    // Data models
    internal val records = ArrayList<SFRecord>()
    /**
     * Results of the last submitted server search; while non-empty, local filtering runs over
     * these instead of records.
     */
    private val searchedRecords = ArrayList<SFRecord>()

    // Scroll data pagination loading related
    internal var isMoreDataAvailable = true
    /**
     * Set while a page request is in flight so scrolling cannot start an overlapping request.
     */
    internal var isDataLoading = false
    /**
     * Chooses the full-screen loader and a full list refresh for the first page, and the footer
     * progress bar plus a range insert for later pages.
     */
    private var isFirstCall = true
    /**
     * Page size, used both as the query LIMIT and as the minimum list size before scrolling
     * fetches more.
     */
    internal val perIterationSize = 20

    companion object {
            /**
             * Sets the type directly and also stores it in arguments, so onCreate can restore it
             * when the system recreates the fragment.
             */
            fun newInstance(taskRecordType: TaskRecordType) = TaskRecordSelectionFragment().apply {
                this.taskRecordType = taskRecordType
                arguments = Intent().putExtra("taskRecordType", taskRecordType).extras
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):  View {
        _binding = FragmentTaskRecordSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        activity?.title = "Select "+taskRecordType.value
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * initializeViews must run before getRecordList, because the query callback uses
     * recordListAdapter, which initializeViews creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        getRecordList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.get("taskRecordType") as? TaskRecordType)?.let { taskRecordType = it }
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchItem?.let { menuItem ->
            searchView = menuItem.actionView as SearchView
            searchView?.run {
                queryHint = "Search ${taskRecordType.value}"
            }
        }

        searchView?.run {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(this@TaskRecordSelectionFragment)
            // When the collapsed search view is expanded, the last typed text is put back without
            // submitting; the resulting onQueryTextChange returns early because the text equals
            // searchKey.
            setOnSearchClickListener {
                if (searchKey.isNotEmpty()) {
                    searchView?.setQuery(searchKey, false)
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initializeViews() {
        binding.apply {
            rvConnector.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                recordListAdapter = RecordListAdapter()
                adapter = recordListAdapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Load the next page once the last loaded record is visible
                        val manager = binding.rvConnector.layoutManager as LinearLayoutManager
                        // Example: with 20 records loaded, the item at index 19 becoming fully
                        // visible triggers a query with OFFSET 20. The size check stops paging
                        // when the first page already held fewer than 20 rows.
                        if (!isDataLoading && isMoreDataAvailable && records.size >= perIterationSize
                            && manager.findLastCompletelyVisibleItemPosition() == records.size - 1
                        ) {
                            getRecordList()
                        }
                    }
                })
            }
            setDefaultList()
        }
    }

    /**
     * Points the adapter at records itself rather than a copy, so rows appended later show up
     * through notifyItemRangeInserted.
     */
    private fun setDefaultList() {
        recordListAdapter.recordList = records
        recordListAdapter.notifyDataSetChanged()
    }

    /**
     * Swaps in any list and redraws every row.
     */
    private fun refreshList(items: ArrayList<SFRecord>) {
        recordListAdapter.recordList = items
        recordListAdapter.notifyDataSetChanged()
    }

    /**
     * Fewer than 3 characters only shows a toast. Returning true marks the submit as handled by
     * this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            if(it.length < 3){
                activity?.toast("Please enter at least 3 character to search.")
                return@let
            }
            searchRecord(it)
        }
        return true
    }

    /**
     * Each change filters afresh from searchedRecords, or from records when no server results
     * exist, so deleting characters widens the results again. A row matches if its name or
     * opportunityName contains the text, or its mobile number starts with it, ignoring case; for
     * example "98" matches mobile "9876543210" but not "0987654321". Empty text drops server
     * results and shows all loaded records.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            if (it == searchKey) return@let
            searchKey = it
            if (it.isEmpty()) {
                binding.tvNoItemFound.gone()
                searchedRecords.clear()
                setDefaultList()
            }
            else {
                val list = ArrayList<SFRecord>()
                list.addAll(searchedRecords.ifEmpty { records })
                val temp = ArrayList<SFRecord>()
                for (o in list) {
                    if (
                        o.name.lowercased().contains(it, true)
                        || o.mobileNumber.lowercased().startsWith(it, true)
                        || o.opportunityName.lowercased().contains(it, true)
                    ) {
                        temp.add(o)
                    }
                }
                refreshList(temp);

            }
        }
        return true
    }

    private class ItemViewHolder(val binding: ContactRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner class so row binding can read taskRecordType and the fragment's activity.
     */
    private inner class RecordListAdapter : RecyclerView.Adapter<ItemViewHolder>() {


        var recordList : ArrayList<SFRecord> = arrayListOf()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return recordList.size
        }

        /**
         * The first details line is always the mobile number, and the type adds further lines.
         * COLLECTION rows also replace the title with the opportunity name and show the record's
         * Name as its ID. CONTACT rows fall to the else branch and show only the mobile number.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val record = recordList[position]
            holder.binding.apply {
                tvContactName.text = record.name
                val str = StringBuilder()
                str.append("Mobile : ${record.mobileNumber}")
                when (taskRecordType) {
                    TaskRecordType.CONNECTOR -> {
                        str.append("\nStage : ${record.stage.validString()}")
                    }
                    TaskRecordType.LEAD -> {
                        str.append("\nStatus : ${record.status.validString()}")
                        str.append("\nSub-Status : ${record.subStatus.validString()}")
                    }
                    TaskRecordType.OPPORTUNITY -> {
                        str.append("\nStage : ${record.stage.validString()}")
                        str.append("\nOpportunity : ${record.opportunityNumber.validString()}")
                        str.append("\nLoan Account No. : ${record.loanAccountNumber.validString()}")
                    }
                    TaskRecordType.COLLECTION -> {
                        tvContactName.text = record.opportunityName.validString()
                        str.append("\nID : ${record.name.validString()}")
                        str.append("\nDue date : ${record.dueDate.validString()}")
                        str.append("\nClearance status : ${record.status.validString()}")
                    }
                    else -> {}
                }

                tvDetails.text = str.toString()
                // Adds the input screen on top of this one rather than replacing it, under a back
                // stack entry tagged with this screen, so going back returns to this list with its
                // loaded rows. The new TaskRecord carries the type, id and name of the tapped
                // record.
                mainContainer.setOnClickListener{
                    Log.d("ClickedItem",record.id)
                    activity?.hideKeyboard()
                    activity?.apply {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.move_right_in_activity, R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity, R.anim.move_right_out_activity
                        )
                            .add(
                                R.id.fragmentContainer,
                                TaskInputOneFragment.newInstance(TaskRecord().apply {
                                    taskRecordType = this@TaskRecordSelectionFragment.taskRecordType
                                    objectRecordId = record.id
                                    objectRecordName = record.name
                                }),
                                CreateTaskMainActivity.Screen.TASK_INPUT_ONE.tag
                            )
                            .addToBackStack(CreateTaskMainActivity.Screen.TASK_RECORD_SELECTION.tag)
                            .commit()
                    }
                }
            }

        }
    }

    /**
     * Missing fields default to "NA"; relationship objects are read with optJSONObject, so an
     * absent relationship also yields "NA". Fields not read for a type keep their SFRecord
     * defaults. Field names here must match the SELECT lists in getRecordList and searchRecord.
     */
    private fun getParseRecord(json: JSONObject): SFRecord {
        return SFRecord().apply {
            id = json.optString("Id", "NA")
            name = json.optString("Name", "NA")
            when(taskRecordType) {
                TaskRecordType.CONNECTOR -> {
                    mobileNumber = json.optString("Mobile_Number__c", "NA")
                    stage = json.optString("Stage__c", "NA")
                }
                TaskRecordType.CONTACT -> {
                    mobileNumber = json.optString("MobilePhone", "NA")
                }
                TaskRecordType.LEAD -> {
                    status = json.optString("Status", "NA")
                    subStatus = json.optString("Status_of_Leads__c", "NA")
                    mobileNumber = json.optString("MobilePhone", "NA")
                }
                TaskRecordType.OPPORTUNITY -> {
                    mobileNumber = json.optJSONObject("Primary_Contact__r")?.optString("MobilePhone", "NA") ?: "NA"
                    stage = json.optString("StageName", "NA")
                    opportunityNumber = json.optString("Opportunity_No__c", "NA")
                    loanAccountNumber = json.optString("CL_Contract_No_LAI__c", "NA")
                }
                TaskRecordType.COLLECTION -> {
                    mobileNumber = json.optJSONObject("Opportunity__r")?.optJSONObject("Primary_Contact__r")?.optString("MobilePhone", "NA") ?: "NA"
                    opportunityName = json.optJSONObject("Opportunity__r")?.optString("Name", "NA") ?: "NA"
                    dueDate = json.optString("Due_Date__c", "NA")
                    status = json.optString("Clearance_Status__c", "NA")
                }
                else -> {}
            }
        }
    }

    /**
     * Each type's field list ends in a comma that CreatedDate completes. For non-COLLECTION types,
     * "OwnerId" is written first and the comparison is appended after it. Example for LEAD with 40
     * records loaded: SELECT Id, Name, Status, Status_of_Leads__c, MobilePhone, CreatedDate FROM
     * objectType WHERE OwnerId = 'userSfId' and IsConverted = false ORDER BY CreatedDate DESC
     * LIMIT 20 OFFSET 40.
     */
    internal fun getRecordList() {
        println("==========owner id is \$")
        val queryBuilder = StringBuilder("SELECT Id, Name,")
        when(taskRecordType) {
            TaskRecordType.CONNECTOR -> {
                queryBuilder.append(" Mobile_Number__c, Stage__c,")
            }
            TaskRecordType.OPPORTUNITY -> {
                queryBuilder.append(" CL_Contract_No_LAI__c, Opportunity_No__c, StageName, Primary_Contact__r.MobilePhone,")
            }
            TaskRecordType.LEAD -> {
                queryBuilder.append(" Status, Status_of_Leads__c, MobilePhone,")
            }
            TaskRecordType.CONTACT -> {
                queryBuilder.append(" MobilePhone,")
            }
            TaskRecordType.COLLECTION -> {
                queryBuilder.append(" Clearance_Status__c, Due_Date__c, Opportunity__r.Name, Opportunity__r.Primary_Contact__r.MobilePhone,")
            }
            else -> {}
        }
        queryBuilder.append(" CreatedDate")
        queryBuilder.append(" FROM ${taskRecordType.objectType}")
        queryBuilder.append(" WHERE ")
        queryBuilder.append(
            when(taskRecordType){
                TaskRecordType.COLLECTION -> {
                    " Clearance_Status__c != 'Cleared' AND (Primary_Allocation__c = '${PrefManager.userSfId}' OR Secondary_Allocation__c = '${PrefManager.userSfId}') "
                }
                else -> "OwnerId"
            }
        )
        if(taskRecordType != TaskRecordType.COLLECTION){
            queryBuilder.append(" = '${PrefManager.userSfId}'")
        }

        if(taskRecordType == TaskRecordType.LEAD) {
            queryBuilder.append(" and IsConverted = false")
        }
        queryBuilder.append(" ORDER BY CreatedDate DESC")
        queryBuilder.append(" LIMIT ${perIterationSize}")
        queryBuilder.append(" OFFSET ${records.size}")

        getRecords(queryBuilder.toString(), false)
    }

    private fun searchRecord(searchString: String) {
        // Escape the search text so it stays inside the SOQL string literal
        val safeSearchString = searchString.replace("\\", "\\\\").replace("'", "\\'")
        // Has no LIMIT or OFFSET, so the full match set is returned in one response. LEAD keeps
        // its not-converted condition and COLLECTION keeps its clearance and allocation
        // conditions; for the remaining types the Name match is the only condition.
        val queryBuilder = StringBuilder("SELECT Id, Name,")
        when(taskRecordType) {
            TaskRecordType.CONNECTOR -> {
                queryBuilder.append(" Mobile_Number__c, Stage__c,")
            }
            TaskRecordType.LEAD -> {
                queryBuilder.append(" Status, Status_of_Leads__c, MobilePhone,")
            }
            TaskRecordType.OPPORTUNITY -> {
                queryBuilder.append(" CL_Contract_No_LAI__c, Opportunity_No__c, StageName, Primary_Contact__r.MobilePhone,")
            }
            TaskRecordType.CONTACT -> {
                queryBuilder.append(" MobilePhone,")
            }
            TaskRecordType.COLLECTION -> {
                queryBuilder.append(" Clearance_Status__c, Due_Date__c, Opportunity__r.Name, Opportunity__r.Primary_Contact__r.MobilePhone,")
            }
            else -> {}
        }
        queryBuilder.append(" CreatedDate")
        queryBuilder.append(" FROM ${taskRecordType.objectType}")
        queryBuilder.append(" WHERE ")
        when(taskRecordType) {
            TaskRecordType.LEAD -> {
                queryBuilder.append(" IsConverted = false")
                queryBuilder.append(" AND Name LIKE '%${safeSearchString}%'")
            }
            TaskRecordType.COLLECTION -> {
                queryBuilder.append(" Clearance_Status__c != 'Cleared' AND (Primary_Allocation__c = '${PrefManager.userSfId}' OR Secondary_Allocation__c = '${PrefManager.userSfId}') ")
                queryBuilder.append(" and Opportunity__r.Name LIKE '%${safeSearchString}%'")
            }
            else -> {
                queryBuilder.append(" Name LIKE '%${safeSearchString}%'")
            }
        }
        queryBuilder.append(" ORDER BY CreatedDate DESC")
        getRecords(queryBuilder.toString(), true)
    }

    /**
     * Search mode always shows the full-screen loader and leaves the paging flags untouched, while
     * paging mode sets isDataLoading. The callback hides both loaders. An empty response in search
     * mode shows the no-item text and clears the list. An empty first page only shows that text,
     * and an empty later page ends pagination. On failure a dialog offers Retry, which reruns the
     * same query in the same mode, or Cancel, which goes back.
     */
    private fun getRecords(query: String, isInSearchMode: Boolean) {
        binding.apply {
            if (isInSearchMode) {
                DefaultLoader.show(activity)
            } else {
                if (isFirstCall) DefaultLoader.show(activity)
                else recordProgressBar.show()
                isDataLoading = true
            }
            SalesforceRestUtils.performQuery(activity, query) { jsonResponse, error ->
                DefaultLoader.hide()
                recordProgressBar.gone()
                if (jsonResponse != null) {
                    val recordsArray = jsonResponse.getJSONArray("records")
                    if (recordsArray.length() > 0) {
                        tvNoItemFound.gone()
                        if (isInSearchMode) {
                            searchedRecords.clear()
                            for (index in 0 until recordsArray.length())
                                searchedRecords.add(getParseRecord(recordsArray.getJSONObject(index)))
                            refreshList(searchedRecords)
                        } else {
                            // Example: with 20 rows loaded and 20 returned, rows 20 to 39 are
                            // announced with notifyItemRangeInserted(20, 20) instead of redrawing
                            // the whole list.
                            val oldSize = records.size
                            for (index in 0 until recordsArray.length())
                                records.add(getParseRecord(recordsArray.getJSONObject(index)))
                            if (isFirstCall) {
                                isFirstCall = false
                                refreshList(records)
                            } else {
                                recordListAdapter.notifyItemRangeInserted(oldSize, records.size - oldSize)
                            }
                        }
                    } else {
                        if (isInSearchMode) {
                            tvNoItemFound.show()
                            searchedRecords.clear()
                            refreshList(searchedRecords)
                        } else if (isFirstCall) tvNoItemFound.show()
                        else isMoreDataAvailable = false
                    }
                } else {
                    DialogHelper(activity).addTitle("Failure")
                        .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it == DialogInterface.BUTTON_POSITIVE) getRecords(query, isInSearchMode)
                            else goBack()
                        }.show()
                }
                // Cleared after every response, including failures, so a later scroll or retry can
                // start another request.
                isDataLoading = false
            }
        }

    }

}
