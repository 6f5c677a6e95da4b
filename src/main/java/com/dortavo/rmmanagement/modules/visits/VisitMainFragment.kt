/*
 * Shows a paged list of visits for the current filter, fetched from the visits API, and falls back
 * to visits stored in the local Room database when a request fails. initializeViews builds the
 * AdvanceFilter from navigation arguments and saved preferences, then wires the list, FAB and
 * refresh controls. getAllVisits then pulls pages of ITERATION_SIZE, and page, isLoading and
 * isSwipeUpToRefresh hold the paging state that all of this shares. The filter screen returns a
 * new filter through an activity result, which resets paging to page 0. syncVisit uploads each
 * locally stored visit through updateVisitDetail, deletes each accepted one locally, and then
 * reloads the list from page 0.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentVisitMainBinding
import com.dortavo.rmmanagement.databinding.VisitMyVisitListItemBinding
import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.dortavo.rmmanagement.roomdb.repository.VisitRepository
import com.dortavo.rmmanagement.roomdb.viewmodel.VisitViewModel
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Fragment hosting the visit list; work that touches the view runs on mCoroutineScope, which
 * initializeViews builds anew and onDestroyView cancels.
 */
class VisitMainFragment : Fragment(), CoroutineScope by MainScope() {
    private var _binding: FragmentVisitMainBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; using it in a callback
     * that arrives after the view is gone throws.
     */
    private val binding get() = _binding!!
    /**
     * Badge view inside the filter menu item's action view; it stays null until
     * onCreateOptionsMenu finds it, so setupFilterBadge does nothing before then.
     */
    private var filterCount: TextView? = null
    private lateinit var mCoroutineScope: CoroutineScope
    /**
     * Zero-based page index sent to the API; it is reset to 0 before a fresh load and advanced
     * only after a page that returned at least one visit.
     */
    private var page = 0
    private lateinit var visitListsAdapter: VisitListsAdapter
    private lateinit var visitViewModel: VisitViewModel
    /**
     * Backing list for VisitListsAdapter, filled both by online paging and by the offline LiveData
     * observer; as a fragment field it outlives destruction of the view.
     */
    var visits = arrayListOf<VisitDetail>()
    /**
     * Key of the visit type from the navigation arguments; it is also passed on to the filter
     * screen.
     */
    private var visitType = "NA"
    private var visitObjectType = arrayListOf<String>()
    private var advanceFilter = AdvanceFilter()
    private val args: VisitMainFragmentArgs by navArgs()
    /**
     * Stays "NA" unless navigation supplies an entity id; onCreateOptionsMenu hides the filter
     * action when it is valid.
     */
    private var entityId = "NA"
    /**
     * Page size requested on each call; the scroll listener also uses it to tell whether the last
     * page came back full.
     */
    var ITERATION_SIZE = 25
    /**
     * When true, getAllVisits shows the swipe-refresh spinner; paging loads clear it, so only
     * progressBar1 signals them.
     */
    var isSwipeUpToRefresh = true
    /**
     * Set while a getAllVisits request is in flight, so scrolling does not start a second request
     * for the same page.
     */
    private var isLoading = false

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val getAppliedFilterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Replaces the whole filter with the one the filter screen returned under "applied
                // filter data".
                advanceFilter =
                    result.data?.extras?.getParcelable("applied filter data")!!
                isSwipeUpToRefresh = true
                // Resets paging so that the new filter's results replace the list instead of being
                // appended to it.
                page = 0
                setupFilterBadge()
                getAllVisits()
            }
        }

    companion object {
        fun newInstance(): VisitMainFragment {
            return VisitMainFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scope may not exist if the view was destroyed before initializeViews ran; cancelling
        // it stops pending database and sync coroutines that would otherwise touch the released
        // binding.
        if (::mCoroutineScope.isInitialized) mCoroutineScope.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_menu, menu)
        val item = menu.findItem(R.id.action_filter)
        if (item != null) {
            // Filtering is offered only on the current user's own list opened without an entity
            // id; another user's list or an entity's list hides the filter action.
            if (advanceFilter.sfUserId == PrefManager.userSfId && !entityId.isValid()) {
                item.actionView?.let {
                    filterCount = it.findViewById(R.id.filterCount)
                    setupFilterBadge()
                }
                // Sends the current filter and visit type to the filter screen; its result comes
                // back through getAppliedFilterResult.
                item.actionView?.setOnClickListener {
                    val intent = Intent(requireActivity(), AdvanceFilterMainActivity::class.java)
                    intent.putExtra(
                        "screen", VisitMainActivity.Screen.VISIT_MAIN_FRAGMENT.tag
                    )
                    intent.putExtra("appliedFilter", advanceFilter)
                    intent.putExtra("visitType", visitType)
                    getAppliedFilterResult.launch(intent)
                    AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_OPEN_ADVANCE_FILTER)
                }
            } else {
                item.isVisible = false
            }
        }
    }

    private fun setupFilterBadge() {
        // The badge reflects whether a filter is saved in preferences, not the in-memory
        // advanceFilter.
        if (PrefManager.VisitAdvanceFilter.isNotEmpty) {
            filterCount?.visibility = View.VISIBLE
        } else {
            filterCount?.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation pops this fragment, and every item is reported as handled.
            android.R.id.home -> findNavController().popBackStack()
        }
        return true
    }

    private fun initializeViews() {
        // The navigation argument must carry a filter, because the non-null assertion throws
        // otherwise.
        advanceFilter = args.appliedFilterData!!
        visitType = args.visitType?.key.toString()
        args.entityId?.let {
            entityId = it
        }
        // A fresh scope for each view, since onDestroyView cancels the previous one.
        mCoroutineScope = CoroutineScope(Dispatchers.Main + Job())
        val visitDao = AppDatabase.getDatabase(requireContext()).visitDao()
        val visitRepository = VisitRepository(visitDao)
        visitViewModel = VisitViewModel(visitRepository)
        visitObjectType.clear()
        visitObjectType.add(visitType)
        // The navigation type is the default; a saved filter's visit types replace it below.
        if (visitObjectType.isNotEmpty()) {
            advanceFilter.objectType = visitObjectType
        }

        // This block of code is to set default/pre-applied filters for the module
        if (PrefManager.VisitAdvanceFilter.isNotEmpty &&
            advanceFilter.sfUserId == PrefManager.userSfId
        ) {
            // The saved filter settings apply only when the filter belongs to the current user,
            // and they overwrite dates, status and possibly the visit types and selected ids.
            getDataFromPreference()
        } else {
            // Without a full saved filter, the saved start and end dates are still reused when
            // both are valid.
            if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid() &&
                PrefManager.VisitAdvanceFilter.visitEndDate.isValid()
            ) {
                advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
                advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
            } else {
                // Otherwise the range covers a single day, from 00:00:00 to 23:59:59 on the date
                // that DateTimeUtils returns.
                advanceFilter.startDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 00:00:00"
                advanceFilter.endDatetime =
                    DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
            }
            // This branch pins the type list to the navigation type and asks for every status.
            advanceFilter.objectType = visitObjectType
            advanceFilter.status = "ALL"
        }

        binding.rvVisitList.layoutManager = LinearLayoutManager(requireContext())
        visitListsAdapter = VisitListsAdapter()
        binding.rvVisitList.adapter = visitListsAdapter

        // One listener drives both the FAB collapse and expand and the infinite paging.
        binding.rvVisitList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down more than 10 pixels in one event collapses the FAB and scrolling
                // up more than 10 expands it; smaller movements leave it alone.
                if (dy > 10 && binding.fabNewVisit.isExtended) {
                    binding.fabNewVisit.shrink()
                }
                if (dy < -10 && !binding.fabNewVisit.isExtended) {
                    binding.fabNewVisit.extend()
                }
                // At the top of the list the FAB expands, whatever the scroll delta.
                if (!binding.rvVisitList.canScrollVertically(-1)) {
                    binding.fabNewVisit.extend()
                }
                if (dy > 0) {
                    val linearLayoutManager =
                        binding.rvVisitList.layoutManager as LinearLayoutManager?
                    val lastVisibleItem =
                        linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                    // Example: with 50 visits and the last fully visible position at 49, 50 - 49 =
                    // 1 is within the threshold and 50 % 25 == 0, so the next page loads. With 37
                    // visits the remainder is 12, meaning the last page was short, so no further
                    // request is made.
                    val LOADING_THRESHOLD = 1
                    // Load the next page once the end of a full page is reached
                    if (!isLoading && visits.size - lastVisibleItem <= LOADING_THRESHOLD && visits.size % ITERATION_SIZE == 0) {
                        // Paging loads keep the swipe spinner hidden.
                        isSwipeUpToRefresh = false
                        getAllVisits()
                    }
                }
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from page 0, so the response clears the list before adding
            // its results.
            page = 0
            isSwipeUpToRefresh = true
            getAllVisits()
        }

        binding.fabNewVisit.setOnClickListener {
            val action =
                VisitMainFragmentDirections.actionVisitMainFragmentToVisitAddOptionFragment()
            findNavController().navigate(action)
        }
        binding.ivSyncVisit.setOnClickListener {
            syncVisit()
        }
        when {
            // Titles are chosen in order: an entity list first, then another user's list, else the
            // user's own list.
            advanceFilter.idsType.isValid() -> {
                activity?.title = getString(
                    R.string.entity_visits,
                    advanceFilter.idsType?.lowercased()?.capitalizeFirstLetter()
                )
            }

            advanceFilter.sfUserId != PrefManager.userSfId -> {
                activity?.title = getString(R.string.user_visits)
            }

            else -> {
                activity?.title = getString(R.string.my_visits)
            }
        }
        // visits and page survive while the view is destroyed, so when the flag is false the new
        // adapter shows the list kept from before; a fetch happens only when the flag asks for a
        // refresh.
        if (PrefManager.shouldRefreshVisitList) {
            page = 0
            getAllVisits()
        }
    }

    private fun syncVisit() {
        // Runs on the main dispatcher; each updateVisitDetail call completes before the next
        // starts, so uploads happen one at a time.
        mCoroutineScope.launch {
            binding.ivSyncVisit.gone()
            binding.syncProgress.show()
            binding.syncProgress.isIndeterminate = true
            // Snapshot of the visits stored locally.
            val visit = visitViewModel.getAllVisits()
            visit.forEach { visitDetail -> updateVisitDetail(visitDetail) }
            // The progress indicator is hidden once getAllVisits has started its request, not once
            // the response arrives.
            page = 0
            getAllVisits()
            binding.syncProgress.isIndeterminate = false
            binding.syncProgress.gone()
            binding.ivSyncVisit.show()
        }
    }

    /**
     * Changes advanceFilter in place from the saved preferences and returns the same instance.
     */
    private fun getDataFromPreference(): AdvanceFilter {
        advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
        advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
        advanceFilter.status = PrefManager.VisitAdvanceFilter.visitStatus

        // Saved visit types are a JSON string array; they replace objectType only when the list is
        // non-empty, otherwise the navigation type set earlier remains.
        if (PrefManager.VisitAdvanceFilter.visitType.isValid()) {
            val json = PrefManager.VisitAdvanceFilter.visitType
            val type = object : TypeToken<java.util.ArrayList<String>>() {}.type
            val visitTypeList = Gson().fromJson<java.util.ArrayList<String>>(json, type)
            if (visitTypeList.isNotEmpty()) {
                advanceFilter.objectType.clear()
                advanceFilter.objectType.addAll(visitTypeList)
            }
        }
        // Selected ids are also a JSON string array; idsType is taken from preferences only
        // together with a non-empty id list, and nothing is copied when advanceFilter.selectedIds
        // is null.
        val json = PrefManager.VisitAdvanceFilter.selectedIds
        val type = object : TypeToken<java.util.ArrayList<String>>() {}.type
        val selectedIds = Gson().fromJson<java.util.ArrayList<String>>(json, type)
        if (selectedIds.isNotEmpty()) {
            advanceFilter.idsType = PrefManager.VisitAdvanceFilter.idsType
            advanceFilter.selectedIds?.clear()
            advanceFilter.selectedIds?.addAll(selectedIds)
        }

        return advanceFilter
    }

    fun getAllVisits() {
        // The swipe spinner shows for refreshes and filter changes, while progressBar1 turns
        // indeterminate only when loading page 1 or later.
        binding.swipeRefreshLayout.isRefreshing = isSwipeUpToRefresh
        binding.progressBar1.isIndeterminate = page > 0
        isLoading = true
        val visitApiService = ApiService.Factory
            .createV2()
            .getAllVisits(page, ITERATION_SIZE, advanceFilter)
        // commonApiHelper reports the outcome through a callback that receives a success flag and
        // a JSON response.
        NetworkingUtils.commonApiHelper(activity, visitApiService) { isSuccess, response ->
            PrefManager.shouldRefreshVisitList = false
            isLoading = false
            // Results that arrive while the fragment is not visible are dropped, and the list and
            // page are left as they were.
            if (isVisible.not()) return@commonApiHelper
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar1.isIndeterminate = false
            if (isSuccess && response != null) {
                // A first-page response replaces the list, while later pages are appended.
                if (page == 0) {
                    visits.clear()
                }
                val visitListArray: JSONArray = response.getJSONArray("visits")
                if (visitListArray.length() > 0) {
                    binding.animationView.hide()
                    binding.tvNoDataFound.hide()
                    binding.cvNoInternet.gone()
                    binding.rvVisitList.show()
                    for (i in 0 until visitListArray.length()) {
                        val visit = Gson().fromJson(
                            visitListArray.getJSONObject(i).toString(),
                            VisitDetail::class.java
                        )
                        visits.add(visit)
                    }
                    // page advances only after a non-empty page, so after an empty response the
                    // next request uses the same index.
                    page++
                } else {
                    // An empty response shows the empty state only when nothing is loaded; an
                    // empty later page keeps the rows already shown.
                    if (visits.size == 0) {
                        binding.animationView.show()
                        binding.tvNoDataFound.show()
                    } else {
                        binding.animationView.hide()
                        binding.tvNoDataFound.hide()
                    }
                }
                // cvInternet appears whenever the local database still holds visits, checked after
                // each successful load.
                mCoroutineScope.launch {
                    if (visitViewModel.getAllVisits().isNotEmpty()) {
                        binding.cvInternet.show()
                    } else {
                        binding.cvInternet.gone()
                    }
                }
                isSwipeUpToRefresh = false
            } else {
                // Any failure or null response switches the screen to the locally stored visits.
                loadVisitOffline()
            }
            visitListsAdapter.notifyDataSetChanged()
        }
    }

    private fun loadVisitOffline() {
        // The offline banner shows on every failure, whether or not local data exists.
        binding.cvNoInternet.show()
        mCoroutineScope.launch {
            if (visitViewModel.getAllVisits().isEmpty()) {
                binding.animationView.show()
                binding.tvNoDataFound.show()
                binding.rvVisitList.gone()
                binding.cvInternet.gone()
            } else {
                binding.cvInternet.gone()
                binding.animationView.hide()
                binding.tvNoDataFound.hide()
                visits.clear()
                val allVisitsLiveData: LiveData<List<VisitDetail>> = visitViewModel.visits
                // The observer keeps visits in step with the database while the view lifecycle is
                // active, replacing the whole list on every emission.
                allVisitsLiveData.observe(viewLifecycleOwner) { visitList ->
                    visits.clear()
                    visits.addAll(visitList)
                    visitListsAdapter.notifyDataSetChanged()
                }
            }
        }
        // The launched coroutine is dispatched later, so this redraws the current list first; the
        // observer redraws again once the local data arrives.
        visitListsAdapter.notifyDataSetChanged()
    }


    /**
     * Binds entries of the fragment's visits list and reads that list directly, so callers must
     * call notifyDataSetChanged after changing it.
     */
    private inner class VisitListsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VisitMyVisitListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            val visit = visits[position]
            if (holder is ItemViewHolder) {
                val binding = holder.binding
                // The last name is appended only when it is valid; otherwise the first name is
                // shown alone.
                if (visit.lastName.isValid()) {
                    binding.tvName.text = StringBuilder(visit.firstName + " " + visit.lastName)
                } else binding.tvName.text = visit.firstName

                binding.tvVisitStatus.text = visit.status
                binding.tvVisitReason.text = visit.reason
                if (visit.sfUserId == PrefManager.userSfId) binding.tvOwnerName.gone()
                else binding.tvOwnerName.show()
                // The owner name ends up shown only for another user's visit that has a valid
                // username, and this overrides the visibility set just above.
                if (visit.username.isValid() && visit.sfUserId != PrefManager.userSfId) {
                    binding.tvOwnerName.show()
                    binding.tvOwnerName.text =
                        getString(R.string.visit_owner_name, visit.username)
                } else {
                    binding.tvOwnerName.gone()
                }
                // createDatetime is reformatted from the yyyy_MM_dd_HH_mm_ss pattern to
                // d_MMM_hh_mm_a, and a null time sets null text.
                binding.tvDate.text = visit.createDatetime?.let {
                    DateTimeUtils.getDateTime(
                        it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_hh_mm_a
                    )
                }

                // The start address uses origin when its street is valid, else actualOrigin.
                if (visit.origin.isValidStreet()) {
                    binding.tvStartDestinationAddress.text = visit.origin.getAddressString()
                } else {
                    binding.tvStartDestinationAddress.text = visit.actualOrigin.getAddressString()
                }

                binding.tvEndDestinationAddress.text = visit.destination.getAddressString()
                binding.parentView.setOnClickListener {
                    // Only the user's own pending visits open the pending view, by id; all other
                    // visits, including another user's pending ones, open the complete detail view
                    // with the visit and true.
                    if (visit.sfUserId == PrefManager.userSfId) {
                        if (visit.status == EnVisitStatus.PENDING.key) {
                            val action = VisitMainFragmentDirections
                                .actionVisitMainFragmentToVisitPendingViewFragment(visit.id!!)
                            findNavController().navigate(action)
                        } else {
                            val action =
                                VisitMainFragmentDirections
                                    .actionVisitMainFragmentToVisitDetailCompleteViewFragment(
                                        visit, true
                                    )
                            findNavController().navigate(action)
                        }
                    } else {
                        val action =
                            VisitMainFragmentDirections
                                .actionVisitMainFragmentToVisitDetailCompleteViewFragment(
                                    visit, true
                                )
                        findNavController().navigate(action)
                    }
                }

                // An unknown travel mode leaves the current icon in place.
                EnTravelMode.get(visit.travelMode)?.let {
                    binding.ivVisitMode.setImageResource(it.icon)
                }

                // status must be non-null here, and an unknown status keeps the current text
                // color.
                EnVisitStatus.get(visit.status!!)?.color?.let {
                    ContextCompat.getColor(requireContext(), it).also { color ->
                        binding.tvVisitStatus.setTextColor(color)
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return visits.size
        }

        private inner class ItemViewHolder(val binding: VisitMyVisitListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Uploads one stored visit with its optional on-site image, then removes it from the local
     * database only when the server accepts it.
     */
    private suspend fun updateVisitDetail(visitDetail: VisitDetail) {
        // The image bitmap is written to a file and wrapped as a multipart part; visits without an
        // image send null.
        val image = visitDetail.onSiteImage?.let {
            ImageUtils.convertBitmapTofile(
                requireContext(), it
            )
        }
        val imageMultiPart = image?.let { ImageUtils.createFileToMultipartFile(it) }
        // The network call runs on the IO dispatcher, and this form of commonApiHelper returns the
        // outcome as a success-and-response pair.
        withContext(Dispatchers.IO) {
            val (isSuccess, response) = NetworkingUtils.commonApiHelper(
                activity,
                ApiService.Factory.createV2().update(
                    visitDetail.id!!,
                    imageMultiPart,
                    visitDetail
                )
            )
            if (isSuccess && response != null) {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_COMPLETED)
                // Local deletion and the preference flags run back on the main dispatcher;
                // shouldRefreshVisitList makes the next initializeViews fetch again, and a failed
                // upload leaves the visit stored for a later sync.
                withContext(Dispatchers.Main) {
                    visitViewModel.deleteVisit(visitDetail)
                    PrefManager.shouldRefreshVisitDashboard = true
                    PrefManager.shouldRefreshVisitList = true
                }

            }
        }
    }
}
