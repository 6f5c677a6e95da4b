/*
 * Shows the current user's unconverted leads as a list fetched through the Salesforce REST API in
 * pages of 20, newest first, and lets the user search them. getLeads appends each page to the
 * shared leads list. The scroll listener asks for the next page only while the adapter shows that
 * same list instance and its last row is fully visible. Typing filters the loaded leads locally,
 * while submitting three or more characters runs a server-side name search whose results go into
 * searchedLeads; clearing the text points the adapter back at leads. Tapping a row adds a detail
 * fragment on top and keeps this list on the back stack.
 */
package com.dortavo.rmmanagement.modules.leadmodule.mylead

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentMyLeadListBinding
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.modules.leadmodule.LeadDetailFragment
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity.Screen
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
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import com.salesforce.androidsdk.app.SalesforceSDKManager
import org.json.JSONObject

/**
 * The unchecked cast is the filter result cast to ArrayList<SFLead> in onQueryTextChange.
 */
@Suppress("UNCHECKED_CAST")
class MyLeadListFragment : Fragment(), SearchView.OnQueryTextListener {

    companion object {
        fun newInstance() = MyLeadListFragment()
    }

    private var _binding: FragmentMyLeadListBinding? = null
    /**
     * Non-null accessor that is usable only between onCreateView and onDestroy; reading it while
     * _binding is null throws.
     */
    private val binding get() = _binding!!

    private lateinit var leadListAdapter: LeadListAdapter
    private var searchView: SearchView? = null
    /**
     * Last text seen by onQueryTextChange; it is put back into the search view when the view is
     * reopened, so the earlier filter stays visible.
     */
    private var searchKey: String = ""
    /**
     * Holds server search results; it is cleared and refilled on each successful name search, and
     * the adapter may point at it.
     */
    private var searchedLeads: ArrayList<SFLead> = arrayListOf()
    /**
     * True until the first page with records arrives. It chooses the full-screen loader or the
     * inline progress bar, and whether an empty response means "no items" or end of data.
     */
    private var isFirstCall = true
    /**
     * Set to false once a later page returns no records, and never set back, so scroll loading
     * stops for good.
     */
    internal var isMoreDataAvailable = true
    /**
     * Used as the query LIMIT, while OFFSET is the count already loaded; after two full pages the
     * next query uses OFFSET 40.
     */
    internal val perIterationSize = 20

    /**
     * Every page fetched so far, in server order. The adapter shares this exact instance when no
     * filter is active, which the identity check in the scroll listener relies on.
     */
    internal var leads: ArrayList<SFLead> = ArrayList()
    /**
     * Stops a second page load from starting while one is in flight.
     */
    internal var isDataLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyLeadListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the search item appears.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.LEAD_LIST_FRAGMENT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        initializeViews()
        // The first page load runs only after initializeViews, because getLeads uses the adapter
        // created there.
        getLeads()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        val searchManager: SearchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchItem?.apply {
            searchView = actionView as SearchView
            searchView?.queryHint = "Search Lead"
        }
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(this@MyLeadListFragment)
            // Reopening the search field refills it with the last text without submitting it,
            // since the second argument is false.
            setOnSearchClickListener {
                if (searchKey.isNotEmpty())
                    searchView?.setQuery(searchKey, false)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            // A shorter query only shows a toast, and local filtering from onQueryTextChange still
            // applies. Returning true marks the submit as handled.
            if (query.length < 3)
                activity?.toast("Please enter at least 3 character to search.")
            else
                getLeadsByName(query)
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            // Skips callbacks that repeat the stored text, for example when setQuery on reopen
            // echoes searchKey back.
            if (newText != searchKey) {
                searchKey = newText
                if (newText.isEmpty()) {
                    binding.tvNoItemFound.gone()
                    setDefaultList()
                } else
                    refreshList(leads.filter { it.name.lowercased().contains(newText, true) } as ArrayList<SFLead>)
            }
        }
        return true
    }

    /**
     * Replaces the row whose id matches and redraws only that position. Only the list the adapter
     * currently shows is changed, and nothing happens if no id matches.
     */
    fun reloadList(updatedLead: SFLead) {
        for (i in 0 until leadListAdapter.leadList.size) {
            val elm = leadListAdapter.leadList[i]
            if (elm.id == updatedLead.id) {
                leadListAdapter.leadList[i] = updatedLead
                leadListAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    private fun setDefaultList() {
        // Assigns the same instance, not a copy, so rows appended by getLeads show up and the
        // scroll listener's identity check passes.
        leadListAdapter.leadList = leads
        leadListAdapter.notifyDataSetChanged()
    }

    private fun refreshList(items: ArrayList<SFLead>) {
        leadListAdapter.leadList = items
        leadListAdapter.notifyDataSetChanged()
    }

    private fun initializeViews() {
        binding.apply {
            leadRecyclerList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            leadListAdapter = LeadListAdapter()
            leadRecyclerList.adapter = leadListAdapter
            // Loads the next page once the end of the list is reached
            leadRecyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = leadRecyclerList.layoutManager as LinearLayoutManager
                    // Reference equality limits paging to the unfiltered list. With 20 leads
                    // loaded, the check fires when position 19 is completely visible.
                    if (!isDataLoading && isMoreDataAvailable && leadListAdapter.leadList === leads
                        && layoutManager.findLastCompletelyVisibleItemPosition() == leads.size - 1)
                        getLeads()
                }
            })
            setDefaultList()
        }
    }

    internal fun getLeads() {
        binding.apply {
            // The first page uses a full-screen loader; later pages use the small progress bar
            // under the list.
            if (isFirstCall)
                DefaultLoader.show(activity)
            else
                progressBar1.show()

            isDataLoading = true

            // Pages by OFFSET over a list sorted by CreatedDate descending, so each page continues
            // the previous one: the first call uses OFFSET 0, the next OFFSET 20.
            val query = "SELECT Id,Name,Status,CreatedDate,Follow_Up_Date__c FROM Lead " +
                    "WHERE OwnerId = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' AND IsConverted = false ORDER BY CreatedDate DESC " +
                    "LIMIT $perIterationSize OFFSET ${leads.size}"
            println("query - $query")
            SalesforceRestUtils.performQuery(activity, query) { jsonObject: JSONObject?, errorMessage: String? ->
                DefaultLoader.hide()
                progressBar1.gone()
                if (jsonObject != null) {
                    val recordsArray = jsonObject.getJSONArray("records")
                    if (recordsArray.length() > 0) {
                        // Records where the new rows start, so only the appended range is
                        // announced; with insertAt 20 and 20 records, positions 20 to 39 are
                        // inserted.
                        val insertAt = leads.size
                        tvNoItemFound.gone()
                        for (i in 0 until recordsArray.length()) {
                            val sfLead = SFLead()
                            sfLead.initForLeadList(recordsArray.getJSONObject(i))
                            leads.add(sfLead)
                        }
                        // The first page points the adapter at leads and redraws everything; later
                        // pages only announce the insertions.
                        if (isFirstCall) {
                            isFirstCall = false
                            refreshList(leads)
                        } else
                            leadListAdapter.notifyItemRangeInserted(insertAt, recordsArray.length())
                    } else {
                        // An empty first response shows the no-items text. An empty later page
                        // marks the end of data, which stops scroll-triggered loads.
                        if (isFirstCall)
                            tvNoItemFound.show()
                        else
                            isMoreDataAvailable = false
                    }
                } else {
                    // The dialog cannot be dismissed, so the user must choose. Retry calls
                    // getLeads again with the same offset, because nothing was appended; Cancel
                    // leaves through the activity's back handling.
                    DialogHelper(activity)
                            .addTitle("Failure")
                            .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                            .addPositiveButton("Retry")
                            .addNegativeButton("Cancel")
                            .setCancelable(false)
                            .addClickListener {
                                if (it == DialogInterface.BUTTON_POSITIVE)
                                    getLeads()
                                else
                                    activity?.onBackPressed()
                            }.show()
                }
                // Cleared on both the success and the failure path, so scrolling can start loads
                // again.
                isDataLoading = false
            }
        }
    }

    private fun getLeadsByName(name: String) {
        DefaultLoader.show(activity)
        // Escape the search text for use inside a SOQL string literal
        val escapedName = name.replace("\\", "\\\\").replace("'", "\\'")
        // Has no LIMIT or OFFSET, so all matching leads come back at once. The % on both sides of
        // the LIKE pattern matches the text anywhere in the name.
        val query = "SELECT Id,Name,Status,CreatedDate,Follow_Up_Date__c FROM Lead WHERE OwnerId = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' AND IsConverted = false " +
                "AND Name LIKE '%$escapedName%'  ORDER BY CreatedDate DESC"

        SalesforceRestUtils.performQuery(activity, query) { jsonObject: JSONObject?, errorMessage: String? ->
            DefaultLoader.hide()
            // The loader is hidden before this check so it never stays up after the view is gone;
            // returning early avoids touching a destroyed binding.
            if (_binding == null) return@performQuery
            if (jsonObject != null) {
                searchedLeads.clear()
                val recordsArray = jsonObject.getJSONArray("records")
                if (recordsArray.length() > 0) {
                    binding.tvNoItemFound.gone()
                    for (i in 0 until recordsArray.length()) {
                        val sfLead = SFLead()
                        sfLead.initForLeadList(recordsArray.getJSONObject(i))
                        searchedLeads.add(sfLead)
                    }
                } else
                    binding.tvNoItemFound.show()
                // The adapter now shares searchedLeads, so the scroll listener's identity check
                // blocks paging until the search text is cleared.
                refreshList(searchedLeads)
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE)
                            // Retry repeats the same name search with the original text.
                            getLeadsByName(name)
                        else
                            activity?.onBackPressed()
                    }.show()
            }
        }
    }

    private inner class LeadListAdapter : RecyclerView.Adapter<LeadListAdapter.ItemViewHolder>() {

        /**
         * Replaced as a whole by setDefaultList and refreshList, and written in place by
         * reloadList.
         */
        var leadList: ArrayList<SFLead> = ArrayList()

        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = leadList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val lead = leadList[position]
            holder.binding.apply {
                // Converts the created timestamp from the API's format to the display format.
                val createdDate = DateTimeUtils.getDateTime(lead.createdDate, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ, DateTimeFormat.d_MMM_yyyy_h_mm_a)
                tvContactName.text = lead.name

                val strBuilder = StringBuilder()

                if (lead.status.isValid())
                    strBuilder.append("Status : ${lead.status}\n")

                strBuilder.append("Created date : $createdDate")
                val followUpDate = lead.followUpDate
                // The follow-up line is added only when validString does not return "NA" for the
                // stored date.
                if (followUpDate.validString() != "NA") {
                    val strFollowUpTime = DateTimeUtils.getDateTime(followUpDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                    strBuilder.append("\nFollow-up date: $strFollowUpTime")
                }
                tvDetails.text = strBuilder.toString()
                mainContainer.setOnClickListener {
                    activity?.apply {
                        hideKeyboard()
                        // Using add rather than replace keeps this fragment under the detail
                        // screen, so the loaded pages and scroll position are still there when the
                        // user goes back.
                        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        transaction
                            .setCustomAnimations(R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity, R.anim.move_right_out_activity)
                            .add(R.id.fragmentContainer, LeadDetailFragment.newInstance(lead.id).apply { source = ActionSource.LEAD_DETAIL }, Screen.LEAD_DETAIL_FRAGMENT.tag)
                            .addToBackStack(Screen.LEAD_LIST_FRAGMENT.tag)
                            .commit()
                    }
                    // Logged once for each row tap, after the transaction is committed.
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_LEAD_DETAIL)
                }
            }
        }
    }
}
