/*
 * Shows the current user's Salesforce opportunities as a paged list, with local filtering and a
 * server-side name search. The first call to getOpportunities runs from initializeView, and the
 * scroll listener triggers later pages, each fetched with LIMIT perIterationSize and an OFFSET
 * equal to the number of records already held. Typing filters only the loaded pages, while
 * submitting at least three characters runs a name query into a separate list. The adapter's list
 * reference is swapped between the paged list, a filtered copy and the search results. Paging
 * continues only while that reference is identical to the paged list, and tapping a row opens the
 * detail screen.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentOpportunityListBinding
import com.dortavo.rmmanagement.databinding.OpportunitiesRecyclerListItemBinding
import com.dortavo.rmmanagement.models.SFOpportunity
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.salesforce.androidsdk.app.SalesforceSDKManager
import androidx.fragment.app.Fragment
import org.json.JSONArray

class OpportunityListFragment : Fragment(), SearchView.OnQueryTextListener {

    private var _binding: FragmentOpportunityListBinding? = null
    /**
     * Throws once _binding is null, whereas refreshList uses _binding? and skips its work instead.
     */
    private val binding get() = _binding!!

    /**
     * Set true before a page query and false at the end of its callback, so the scroll listener
     * cannot start a second query for the same offset.
     */
    private var isDataLoading = false
    private lateinit var opportunityListAdapter: OpportunityListAdapter

    private var searchView: SearchView? = null
    /**
     * The last text seen by onQueryTextChange. It is compared there to ignore repeated events and
     * written back into the SearchView when it is expanded again.
     */
    private var searchKey: String = ""
    /**
     * Pages accumulate here in CreatedDate order. Its size is the next OFFSET, so records may only
     * be appended, never removed or reordered.
     */
    private var opportunities = ArrayList<SFOpportunity>()
    /**
     * Holds only the results of the most recent name search and is cleared on each successful
     * search response.
     */
    private var opportunitiesSearch = ArrayList<SFOpportunity>()

    /**
     * Stays true until a page with at least one record arrives. It selects the full-screen loader
     * or the inline progress bar, and decides whether an empty page means "no items" or the end of
     * the data.
     */
    private var isFirstCall: Boolean = true
    /**
     * Cleared when a later page comes back empty, which stops the scroll listener for good because
     * nothing sets it back to true.
     */
    private var isMoreDataAvailable = true

    /**
     * With 40 records already loaded, the next query asks for LIMIT 20 OFFSET 40.
     */
    private val perIterationSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the search item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpportunityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not once, so the list title returns whenever this fragment
        // becomes active again.
        activity?.title = OpportunityMasterActivity.Screen.OPPORTUNITY_LIST.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        // Associate searchable configuration with the SearchView
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.action_search)
        // The actionView cast and the query hint are applied only when the menu actually contains
        // the search item. Otherwise searchView stays null and the apply block below is skipped.
        if (searchMenuItem != null) {
            searchView = searchMenuItem.actionView as SearchView
            searchView?.queryHint = "Search Opportunity"
        }
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(this@OpportunityListFragment)
            // Reopening the search box restores the previous text without submitting it. Because
            // the text equals searchKey, the change event this triggers is ignored.
            setOnSearchClickListener {
                if (searchKey.isNotEmpty()) {
                    searchView?.setQuery(searchKey, false)
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initializeView() {
        binding.apply {
            progressBar1.gone()

            opportunityRecyclerList.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            opportunityListAdapter = OpportunityListAdapter()
            opportunityRecyclerList.adapter = opportunityListAdapter
            opportunityRecyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the last loaded item becomes visible
                    val layoutManager = opportunityRecyclerList.layoutManager as LinearLayoutManager
                    // With 20 records loaded, reaching index 19 loads the next page. The identity
                    // check blocks paging while a filtered or search list is displayed, because
                    // the visible positions then do not correspond to opportunities.
                    if (!isDataLoading && isMoreDataAvailable
                        && opportunityListAdapter.opportunityList === opportunities
                        && layoutManager.findLastVisibleItemPosition() == opportunities.size - 1
                    ) {
                        getOpportunities()
                    }
                }
            })
        }
        // Binds the still-empty paged list before the first fetch, so the adapter and
        // opportunities share one reference from the start.
        setDefaultList()

        getOpportunities()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            // A query such as "ab" only shows a toast, and no request is made.
            if (it.length < 3) {
                activity?.toast("Please enter at least 3 character to search.")
            } else {
                getOpportunitiesByName(it)
            }
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Skipping text equal to searchKey avoids re-filtering when the SearchView re-reports the
        // same query.
        if (newText != null && newText != searchKey) {
            searchKey = newText
            if (newText.isEmpty()) {
                setDefaultList()
            } else {
                // Filters only the pages already loaded, ignoring case, and does not query the
                // server. The result is a new list, so the identity check pauses paging until the
                // text is cleared.
                opportunities.filter { it: SFOpportunity ->
                    it.fullName.lowercased().contains(newText, true)
                }.let {
                    refreshList(it as ArrayList<SFOpportunity>)
                }
            }
        }
        return true
    }

    /**
     * Clears the "no items" label when the paged list has entries but never shows it, so an empty
     * paged list keeps whatever state the label already had.
     */
    private fun setDefaultList() {
        opportunityListAdapter.opportunityList = opportunities
        opportunityListAdapter.notifyDataSetChanged()

        if (opportunityListAdapter.opportunityList.size > 0) {
            binding.tvNoItemFound.gone()
        }
    }

    /**
     * Once the view is gone this does nothing. Otherwise it replaces the adapter's reference with
     * items and sets the empty label from their count.
     */
    private fun refreshList(items: ArrayList<SFOpportunity>) {
        _binding?.apply {
            opportunityListAdapter.opportunityList = items
            opportunityListAdapter.notifyDataSetChanged()

            if (items.size > 0) {
                tvNoItemFound.gone()
            } else {
                tvNoItemFound.show()
            }
        }
    }

    private inner class OpportunityListAdapter :
        RecyclerView.Adapter<OpportunityListAdapter.ItemViewHolder>() {

        /**
         * Replaced by reference from the fragment, not copied. The fragment compares it with ===
         * to know which list is on screen.
         */
        var opportunityList = ArrayList<SFOpportunity>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding =
                OpportunitiesRecyclerListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return opportunityList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val opportunity = opportunityList[position]

            holder.binding.apply {
                tvOppContactName.text = opportunity.fullName
                tvOppNumber.text = opportunity.opportunityNumber
                tvBranchName.text = opportunity.branchName
                val mobileNumber = opportunity.primaryMobileNumber
                tvOppMobileNumber.text = mobileNumber

                // The contract row and its icon appear only when isValid accepts the value, and
                // both are hidden otherwise because views are recycled.
                if (opportunity.clContractNumber.isValid()) {
                    tvOppLAI.show()
                    ivLoanAccountNumber.show()
                    tvOppLAI.text = opportunity.clContractNumber
                } else {
                    tvOppLAI.hide()
                    ivLoanAccountNumber.hide()
                }
                // Reformats the raw created timestamp into day-month-year form for display.
                val createdDate = DateTimeUtils.getDateTime(
                    opportunity.createdDate,
                    DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                    DateTimeFormat.d_MMM_yyyy
                )
                tvOppDate.text = createdDate

                val stage = "Stage : ${opportunity.stage}"
                tvOppStage.text = stage

                mainContainer.setOnClickListener {
                    // The safe call skips the assignment when the activity's shared opportunity is
                    // null, and the detail fragment is pushed either way.
                    OpportunityMasterActivity.opportunity?.id = opportunity.id
                    activity?.addAndPushFragment(
                        OpportunityDetailFragment.newInstance(),
                        OpportunityMasterActivity.Screen.OPPORTUNITY_DETAIL.tag,
                        OpportunityMasterActivity.Screen.OPPORTUNITY_LIST.tag
                    )
                    PrefManager.shouldRefreshVisitList = true
                    AnalyticsHelper.logEvent(AnalyticsEvent.VIEW_OPPORTUNITY_DETAIL)
                }
            }
        }

        inner class ItemViewHolder(val binding: OpportunitiesRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Callers must wait until isDataLoading is false, because calling again before the callback
     * reuses the same OFFSET and would fetch the same page.
     */
    fun getOpportunities() {
        binding.apply {
            if (isFirstCall) {
                DefaultLoader.show(activity)
            } else {
                progressBar1.show()
            }
            isDataLoading = true
            val soql =
                "SELECT Id,Name,Applicant_Gender_Formula__c,StageName,Opportunity_Branch_New__c,Opportunity_Branch_New__r.Name,Opportunity_No__c,Primary_Contact_Mobile_No__c,CL_Contract_No_LAI__c,CreatedDate FROM Opportunity " +
                        "WHERE OwnerId = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' " +
                        "ORDER BY CreatedDate DESC " +
                        "LIMIT $perIterationSize " +
                        "OFFSET ${opportunities.size}"

            SalesforceRestUtils.performQuery(
                activity,
                soql,
                55
            ) { response, errorMessage ->
                DefaultLoader.hide()
                progressBar1.gone()
                if (response != null) {

                    val records: JSONArray = response.getJSONArray("records")
                    if (records.length() > 0) {
                        // With 20 held and 20 returned, the adapter is told 20 rows were inserted
                        // starting at position 20.
                        val previousEnd = opportunities.size

                        tvNoItemFound.gone()
                        for (i in 0 until records.length()) {
                            val sfOpportunity = SFOpportunity()
                            sfOpportunity.initObjectForListItem(records.getJSONObject(i))
                            opportunities.add(sfOpportunity)
                        }
                        // The first page goes through refreshList to swap the reference and set
                        // the label. Later pages are announced only when the paged list is on
                        // screen. Otherwise they are still appended and appear after
                        // setDefaultList rebinds the paged list.
                        if (isFirstCall) {
                            isFirstCall = false
                            refreshList(opportunities)
                        } else if (opportunityListAdapter.opportunityList === opportunities) {
                            opportunityListAdapter.notifyItemRangeInserted(previousEnd, records.length())
                        }
                    } else {
                        // isFirstCall stays true after an empty first page, so later calls still
                        // use the full-screen loader.
                        if (isFirstCall) {
                            tvNoItemFound.show()
                        } else {
                            isMoreDataAvailable = false
                        }
                    }
                } else {
                    // Retry reissues the same page because opportunities is unchanged on failure,
                    // and Cancel leaves the screen through the back action.
                    val errorMsg = errorMessage ?: DEFAULT_ERROR_MESSAGE

                    DialogHelper(activity).addTitle("Failure").addMessage(errorMsg)
                        .addPositiveButton("Retry").addNegativeButton("Cancel")
                        .addClickListener { which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    getOpportunities()
                                }
                                else -> {
                                    activity?.onBackPressed()
                                }
                            }
                        }.show()
                }
                // Runs after both the success and failure branches, so a Retry tapped later starts
                // a fresh query with the flag cleared.
                isDataLoading = false
            }
        }
    }

    /**
     * Has no LIMIT or OFFSET, so all matching records arrive in one response and paging is not
     * involved.
     */
    private fun getOpportunitiesByName(name: String) {
        binding.apply {
            DefaultLoader.show(activity)
            // Escape the search text so it stays inside the SOQL string literal
            val escapedName = name.replace("\\", "\\\\").replace("'", "\\'")
            val soql =
                "SELECT Id,Name,Applicant_Gender_Formula__c,StageName,Opportunity_Branch_New__c,Opportunity_Branch_New__r.Name,Opportunity_No__c,Primary_Contact_Mobile_No__c,CL_Contract_No_LAI__c,CreatedDate FROM Opportunity " +
                        "WHERE OwnerId = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' " +
                        "AND Name LIKE '%" + escapedName + "%'" +
                        "ORDER BY CreatedDate DESC"

            SalesforceRestUtils.performQuery(activity, soql) { response, errorMessage ->
                DefaultLoader.hide()
                if (response != null) {
                    // Cleared only when a response arrives, so a failed search keeps the earlier
                    // results in the list.
                    opportunitiesSearch.clear()

                    val records: JSONArray = response.getJSONArray("records")
                    if (records.length() > 0) {

                        tvNoItemFound.gone()
                        for (i in 0 until records.length()) {
                            val sfOpportunity = SFOpportunity()
                            sfOpportunity.initObjectForListItem(records.getJSONObject(i))
                            opportunitiesSearch.add(sfOpportunity)
                        }
                    } else {
                        tvNoItemFound.show()
                    }
                    // Called even when there are no records, so the adapter then shows an empty
                    // list. Because the adapter now points at opportunitiesSearch, paging pauses
                    // until the query text is cleared.
                    refreshList(opportunitiesSearch)
                } else {
                    val errorMsg = errorMessage ?: DEFAULT_ERROR_MESSAGE

                    DialogHelper(activity).addTitle("Failure").addMessage(errorMsg)
                        .addPositiveButton("Retry").addNegativeButton("Cancel")
                        .addClickListener { which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    // Retries with the original unescaped text, and escaping is
                                    // applied again inside the call.
                                    getOpportunitiesByName(name)
                                }
                                else -> {
                                    activity?.onBackPressed()
                                }
                            }
                        }.show()
                }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments. The selected opportunity travels through OpportunityMasterActivity
         * instead of fragment arguments.
         */
        fun newInstance() = OpportunityListFragment()
    }
}
