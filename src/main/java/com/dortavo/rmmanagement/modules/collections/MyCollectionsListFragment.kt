/*
 * Shows a paged, searchable list of Salesforce collection records whose clearance status is
 * outside an excluded set, and opens a detail screen when a row is tapped. When the view is
 * created, the RecyclerView gets an adapter that shares the very `collections` list object, and
 * then the first page is loaded. A scroll listener asks for more pages of `perIterationSize`
 * records, using an OFFSET equal to the number already loaded, but only while the adapter still
 * shows `collections`. Typing filters the loaded pages locally, while submitting three or more
 * characters runs a server query whose results replace the adapter's list. `isDataLoading` and
 * `isMoreDataAvailable` gate the paging.
 */
package com.dortavo.rmmanagement.modules.collections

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentMyLeadListBinding
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.modules.visits.EnUserRole
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.salesforce.androidsdk.app.SalesforceSDKManager

/**
 * Listens to its own SearchView, so text changes drive local filtering and submits drive server
 * searches.
 */
class MyCollectionsListFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Created in initializeViews, so getCollections and the search handlers must not run before
     * onViewCreated.
     */
    private lateinit var collectionListAdapter: CollectionListAdapter
    private var isSearching: Boolean = false
    /**
     * Taken from the menu's action view, and stays null until onCreateOptionsMenu has run.
     */
    private var searchView: SearchView? = null
    /**
     * Last text seen by onQueryTextChange, used to skip repeated change events and to refill the
     * box when search is expanded again.
     */
    private var searchKey: String = ""
    /**
     * Holds only the latest server search result, since each successful response clears it before
     * filling it.
     */
    private var searchedCollections = arrayListOf<SFCollection>()
    /**
     * Picks the full-screen loader over the bottom progress bar, and a full refresh over a range
     * insert; it turns false only when a non-empty page arrives, so an empty first result leaves
     * it true.
     */
    private var isFirstCall = true

    /**
     * Set just before a page request and cleared in its callback, so scrolling cannot start a
     * second request for the same offset.
     */
    var isDataLoading: Boolean = false
    /**
     * Set false only after a later page comes back empty, which stops further paging for the life
     * of this fragment.
     */
    var isMoreDataAvailable: Boolean = true
    /**
     * Sent as the SOQL LIMIT of each page request.
     */
    val perIterationSize: Int = 20
    /**
     * Every loaded page in arrival order; its size is the next OFFSET, so after two full pages it
     * is 40.
     */
    var collections = arrayListOf<SFCollection>()

    private var _binding: FragmentMyLeadListBinding? = null
    /**
     * This throws if used outside the window between onCreateView and onDestroyView, when _binding
     * is null.
     */
    private val binding get() = _binding!!
    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyLeadListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the host calls onCreateOptionsMenu and the search item appears.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs again when the user returns from the detail screen, restoring this screen's title.
        activity?.setTitle(MyCollectionsMainActivity.Screen.COLLECTIONS_LIST_FRAGMENT.title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no destroyed views; binding access after
        // this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        // The adapter must exist before the first request, because the request callback calls
        // refreshList and notifyItemRangeInserted on it.
        initializeViews()
        getCollections()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchItem?.let {
            searchView = it.actionView as SearchView
            searchView?.setQueryHint("Search Collection")
        }
        searchView?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(this@MyCollectionsListFragment)
            // On expand, puts the last typed text back so the box matches the locally filtered
            // list still on screen.
            setOnSearchClickListener {
                if (searchKey.isNotEmpty()) searchView?.setQuery(searchKey, false)
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * A null query is ignored; "ab" only shows a toast, while "abc" starts a server search.
     * Returning true marks the submit as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            if (it.length < 3) {
                activity?.toast("Please enter at least 3 character to search.")
            } else {
                isSearching = true
                getCollectionsByName(it)
            }
        }
        return true
    }

    /**
     * Text equal to searchKey is ignored. Empty text brings back the full paged list, and any
     * other text filters only the pages already loaded, case-insensitively on name. The filter
     * builds a new list, so paging pauses while it is shown.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            if (it != searchKey){
                searchKey = it
                if (it.isEmpty()) {
                    binding.tvNoItemFound.gone()
                    setDefaultList()
                } else {
                    refreshList(collections.filter { contact ->
                        contact.name.lowercased().contains(it, true)
                    } as ArrayList<SFCollection>)
                }
            }
        }
        return true
    }

    /**
     * Points the adapter at the shared `collections` object itself rather than a copy, so later
     * appends show up in it.
     */
    private fun setDefaultList() {
        collectionListAdapter.apply {
            collectionList = collections
            notifyDataSetChanged()
        }
    }

    /**
     * Swaps in the given list and redraws every row; rows then reflect only that list.
     */
    private fun refreshList(items: ArrayList<SFCollection>) {
        collectionListAdapter.apply {
            collectionList = items
            notifyDataSetChanged()
        }
    }

    private fun initializeViews() {
        binding.apply {
            leadRecyclerList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            collectionListAdapter = CollectionListAdapter()
            leadRecyclerList.adapter = collectionListAdapter
            leadRecyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The identity check keeps scrolling through a filtered or searched list from
                    // loading pages. With 20 items loaded, reaching position 19 fully on screen
                    // triggers the next page.
                    val layoutManager = leadRecyclerList.layoutManager as LinearLayoutManager
                    // load the next page once the last loaded item is visible
                    if (!isDataLoading && isMoreDataAvailable
                        && collectionListAdapter.collectionList === collections
                        && layoutManager.findLastCompletelyVisibleItemPosition() == collections.size - 1
                    ) {
                        getCollections()
                    }
                }
            })

            // Makes the adapter share `collections` before any data arrives, which the range
            // inserts in getCollections rely on.
            setDefaultList()
        }
    }

    //query records for upto perIterationSize
    internal fun getCollections() {
        // The first call blocks with the full-screen loader, while later calls show only the
        // inline progress bar.
        binding.apply {
            if(isFirstCall){
                DefaultLoader.show(activity)
            }else{
                progressBar1.show()
            }
            isDataLoading = true

            val queryStr = StringBuilder()

            queryStr
                .append("SELECT Id,Opportunity__c,Opportunity__r.Name," +
                        "Opportunity__r.Primary_Contact__r.MailingAddress," +
                        "Opportunity__r.Primary_Contact__r.Name," +
                        "Opportunity__r.Primary_Contact__r.Email,"   +
                        "Opportunity__r.Opportunity_No__c,"  +
                        "Opportunity__r.StageName," +
                         "CL_Contract_No_LAI__c," +
                        "Branch__c," +
                        "Due_Date__c," +
                        "RecordType.Name," +
                        "Total_Debit_Amount__c," +
                        "Total_Debit_Amount_Topup__c,"+
                        "Collected_Amount__c,"+
                        "Partial_Cleared_Amount__c,"+
                        "Top_Up_CL_Contract_No_LAI__c,"+
                        "Opportunity__r.Co_Applicant_Name1__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name1__r.MobilePhone,"+
                        "Opportunity__r.Co_Applicant_Name_2__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name_2__r.MobilePhone,"+
                        "Opportunity__r.Co_Applicant_Name_3__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name_3__r.MobilePhone,"+
                        "X_Sell_Products_Collections__c,"+
                        "Clearance_Status__c," +
                        "Mobile_Number__c,Name,Debit_Amount_Housing__c"+
                        " FROM Collection__c WHERE Clearance_Status__c not in ('Waived', 'Loan Closed', 'EMI Extension', 'Cleared' , 'EMI Moratorium' , 'EMI Moratorium - (Partial Cleared)') "
                )

            //filter by Primary_Allocation__c,Secondary_Allocation__c
            if (EnUserRole.CSM.value == PrefManager.userRole || EnUserRole.RM.value == PrefManager.userRole) {
                // CSM and RM users only see records where the current Salesforce user is the
                // primary or secondary allocation; other roles get no such filter.
                queryStr.append(" AND (Primary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' "+ " OR Secondary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' ) ")
            }

            // With 20 records already loaded this adds "LIMIT 20 OFFSET 20", so each page
            // continues where the last one stopped.
            queryStr.append(" ORDER BY CreatedDate DESC ")
                .append("LIMIT $perIterationSize")
                .append(" OFFSET ${collections.size}")

            SalesforceRestUtils.performQuery(activity, queryStr.toString()) { jsonObject, errorMessage ->
                DefaultLoader.hide()
                // Both indicators are hidden on every response, whichever one was shown.
                progressBar1.gone()

                if (jsonObject != null) {
                    // Rows come from the "records" array of the query response, each parsed by
                    // initForCollectionList.
                    val records = jsonObject.getJSONArray("records")
                    if (records.length() > 0) {
                        // Taken before appending, so with 20 existing rows and 20 new ones,
                        // positions 20 to 39 are reported as inserted.
                        val startIndex = collections.size
                        tvNoItemFound.gone()

                        for (position in 0 until records.length()) {
                            val sfCollection = SFCollection().apply {
                                initForCollectionList(records.getJSONObject(position))
                            }
                            collections.add(sfCollection)
                        }

                        // The first page refreshes the whole list, because the adapter was bound
                        // while `collections` was empty.
                        if (isFirstCall) {
                            isFirstCall = false
                            refreshList(collections)
                        } else {
                            collectionListAdapter.notifyItemRangeInserted(startIndex, records.length())
                        }
                    } else {
                        // An empty first page shows the empty message, while an empty later page
                        // ends paging.
                        if (isFirstCall) {
                            tvNoItemFound.show()
                        } else {
                            isMoreDataAvailable = false
                        }
                    }
                } else {
                    // A failed page shows a dialog that cannot be dismissed outside its buttons.
                    // Retry repeats the same offset, because nothing was appended, and Cancel
                    // leaves the screen through back navigation.
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener { button ->
                            if (button == DialogInterface.BUTTON_POSITIVE) {
                                getCollections()
                            } else {
                                activity?.onBackPressed()
                            }
                        }
                        .show()
                }
                // Cleared on success, empty and failure alike, so paging can be triggered again
                // after any response.
                isDataLoading = false
            }

        }
    }

    //queryByName
    private fun getCollectionsByName(searchText: String) {
        // Unlike paging, this query has no LIMIT or OFFSET and gets all matching records in one
        // response.
        DefaultLoader.show(activity)

        binding.apply {
            // escape backslashes and quotes so the search text stays inside the SOQL string literal
            val escapedText = searchText.replace("\\", "\\\\").replace("'", "\\'")

            val queryStr = StringBuilder()

            queryStr
                .append("SELECT Id,Opportunity__c,Opportunity__r.Name," +
                        "Opportunity__r.Primary_Contact__r.MailingAddress," +
                        "Opportunity__r.Primary_Contact__r.Name," +
                        "Opportunity__r.Primary_Contact__r.Email,"   +
                        "Opportunity__r.Opportunity_No__c,"  +
                        "Opportunity__r.StageName," +
                         "CL_Contract_No_LAI__c," +
                        "Branch__c," +
                        "Due_Date__c," +
                        "RecordType.Name," +
                        "Total_Debit_Amount__c," +
                        "Total_Debit_Amount_Topup__c,"+
                        "Collected_Amount__c,"+
                        "Partial_Cleared_Amount__c,"+
                        "Top_Up_CL_Contract_No_LAI__c,"+
                        "Opportunity__r.Co_Applicant_Name1__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name1__r.MobilePhone,"+
                        "Opportunity__r.Co_Applicant_Name_2__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name_2__r.MobilePhone,"+
                        "Opportunity__r.Co_Applicant_Name_3__r.Name,"+
                        "Opportunity__r.Co_Applicant_Name_3__r.MobilePhone,"+
                        "Clearance_Status__c,"+
                        "X_Sell_Products_Collections__c," +
                        "Mobile_Number__c,Name,Debit_Amount_Housing__c"+
                        " FROM Collection__c WHERE Clearance_Status__c not in ('Waived', 'Loan Closed', 'EMI Extension', 'Cleared' , 'EMI Moratorium' , 'EMI Moratorium - (Partial Cleared)') " +
                        "  AND Opportunity__r.Primary_Contact__r.Name LIKE \'%$escapedText%\' "
                )

            // Applies the same allocation filter as paging, so search results never exceed what
            // paging could show for the role.
            if (EnUserRole.CSM.value == PrefManager.userRole || EnUserRole.RM.value == PrefManager.userRole) {
                queryStr.append(" AND (Primary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' "+ " OR Secondary_Allocation__c = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' ) ")
            }

            queryStr.append(" ORDER BY CreatedDate DESC")

            // The search text is matched anywhere in the primary contact's name, and results are
            // newest first.
            SalesforceRestUtils.performQuery(activity, queryStr.toString()) { jsonObject, errorMessage ->
                DefaultLoader.hide()

                if (jsonObject != null) {
                    // Cleared on each successful response, so a new search replaces the old
                    // results instead of adding to them.
                    searchedCollections.clear()
                    val records = jsonObject.getJSONArray("records")
                    if (records.length() > 0) {
                        tvNoItemFound.gone()

                        for (position in 0 until records.length()) {
                            searchedCollections.add(SFCollection().apply {
                                initForCollectionList(records.getJSONObject(position))
                            })
                        }
                        // The adapter now points at searchedCollections, so the scroll listener's
                        // identity check blocks paging until the text is cleared.
                        refreshList(searchedCollections)
                    } else {
                        tvNoItemFound.show()
                    }
                } else {
                    // Retry runs the same search text again, and any other button navigates back.
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { button ->
                            when (button) {
                                DialogInterface.BUTTON_POSITIVE -> getCollectionsByName(searchText)
                                else -> activity?.onBackPressed()
                            }
                        }
                        .show()
                }
            }
        }
    }

    /**
     * An inner class, so bound rows can reach the host activity to open the detail screen.
     */
    private inner class CollectionListAdapter : RecyclerView.Adapter<CollectionListAdapter.ItemViewHolder>() {

        /**
         * Replaced as a reference by setDefaultList and refreshList, so it may be the same object
         * as `collections` or searchedCollections.
         */
        var collectionList = arrayListOf<SFCollection>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ContactRecyclerListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount() = collectionList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The clicked SFCollection is captured per bind, so each row opens its own record.
            val collection = collectionList[position]
            holder.binding.apply {
                tvContactName.text = collection.opportunityName

                // Converts the raw due date into a display format; if the result is not valid, the
                // due-date line is left out.
                val formattedDate = DateTimeUtils.getDateTime(
                    collection.dueDate,
                    DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                    DateTimeFormat.MMM_dd_yyyy_h_mm_a
                )

                val details = StringBuilder()
                // Prefers the top-up contract number when it is valid and otherwise falls back to
                // the base contract number.
                if(collection.topUpClContractNoLai.isValid()){
                    details.append(collection.topUpClContractNoLai)
                }else{
                    details.append(collection.clContractNoLai)
                }

                details.append("\nBranch: ${collection.branchName}")

                if (formattedDate.isValid())
                    details.append("\nDue date: $formattedDate")

                details.append("\nRecord Type: ${collection.recordType}")

                // The status line appears only for a valid clearance status, while branch and
                // record type are always shown.
                if (collection.clearanceStatus.isValid())
                    details.append("\nStatus: ${collection.clearanceStatus}")

                tvDetails.text = details.toString()

                // Replaces this list with the detail fragment and pushes the list onto the back
                // stack under its tag. Returning recreates the view, so onViewCreated runs again
                // with the retained `collections`.
                mainContainer.setOnClickListener {
                    activity?.apply {
                        hideKeyboard()
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                                R.anim.move_right_in_activity,
                                R.anim.move_left_out_activity,
                                R.anim.move_left_in_activity,
                                R.anim.move_right_out_activity
                            )
                            .replace(
                                R.id.fragmentContainer,
                                CollectionsDetailFragment.newInstance(collection),
                                MyCollectionsMainActivity.Screen.COLLECTIONS_DETAIL_FRAGMENT.tag
                            )
                            .addToBackStack(MyCollectionsMainActivity.Screen.COLLECTIONS_LIST_FRAGMENT.tag)
                            .commit()
                    }
                    // Logged after the transaction is committed, even when no activity is
                    // attached.
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_COLLECTION_DETAIL)
                }
            }
        }
        /**
         * Keeps the row binding so onBindViewHolder can set text and listeners without view
         * lookups.
         */
        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Takes no arguments; all state is built after the view is created.
         */
        fun newInstance() = MyCollectionsListFragment()
    }
}
