/*
 * Shows a two-column grid of visit statistic cards fetched from the server for a date range and an
 * optional user or entity filter. From it the user can open a card's detail list, edit the
 * advanced filter, export visits, start a new visit or upload visits stored on the device. On view
 * creation the navigation arguments are read first (observer), then initializeViews builds the
 * filter from saved preferences or the current day, sets the title and, when flagged, fetches the
 * dashboard. The shared advanceFilter, userSfId and entityId feed the menu, the request body, the
 * title and each card's navigation target, and are rewritten when the filter screen returns a
 * result. Stored visits are uploaded one at a time by syncVisit, each removed from the local
 * database once the server accepts it, and then the dashboard is fetched again.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ConnectorVisitCardViewBinding
import com.dortavo.rmmanagement.databinding.FragmentVisitDashboardBinding
import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.Dashlet
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.dortavo.rmmanagement.roomdb.repository.VisitRepository
import com.dortavo.rmmanagement.roomdb.viewmodel.VisitViewModel
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.goBack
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

class VisitDashboardFragment : Fragment(),CoroutineScope by MainScope() {
    private var _binding: FragmentVisitDashboardBinding? = null
    private lateinit var visitDashboardViewAdapter: VisitDashboardViewAdapter
    /**
     * Non-null view of _binding. It throws when read before onCreateView or after onDestroy sets
     * _binding to null, so async callbacks that touch views must run only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created in initializeViews, which runs in onViewCreated before onResume, so onResume can
     * launch on it without an initialization check.
     */
    private lateinit var mCoroutineScope: CoroutineScope
    /**
     * Badge view inside the filter menu item's action view. It stays null until
     * onCreateOptionsMenu runs, so setupFilterBadge does nothing before the menu exists.
     */
    private var filterCount: TextView? = null
    private lateinit var visitViewModel: VisitViewModel
    /**
     * Held by the fragment rather than the view. When the view is recreated after returning from a
     * card's screen, the new adapter binds the cards already loaded, and a fresh fetch happens
     * only when the refresh flag is set.
     */
    private val dashboardData: ArrayList<Dashlet> = ArrayList()
    var userSfId: String = "NA"
    var userId: String = "NA"
    private var advanceFilter = AdvanceFilter()
    private var entityId: String = "NA"
    /**
     * Set in observer when the navigation stack has a previous destination with a valid name. It
     * decides whether navigation arguments are read and whether Up pops the stack or leaves the
     * screen.
     */
    private var hasPreviousEntry = false
    /**
     * Current upload run started by syncVisit. It is kept so that a second sync request while one
     * is active is ignored and so that onDestroy can cancel it.
     */
    private var syncJob: Job? = null
    private var notificationHandled = false

    companion object {
        fun newInstance() = VisitDashboardFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        _binding = FragmentVisitDashboardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        syncJob?.cancel()
        // The scope is only created in initializeViews, so the check avoids a lateinit exception
        // when the view was never created.
        if (::mCoroutineScope.isInitialized) mCoroutineScope.cancel()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Shows the pending-upload card only when the local database still holds visits, and
        // starts an upload automatically in that case. syncVisit returns early if a run is already
        // active.
        mCoroutineScope.launch {
            val visit = visitViewModel.getAllVisits()
            if (visit.isNotEmpty()){
                binding.cvInternet.show()
                syncVisit()
            }else{
                binding.cvInternet.gone()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observer must run before initializeViews: it sets userSfId, entityId and the filter's
        // idsType and selectedIds, and initializeViews then reads them to choose the title and
        // date range.
        observer()
        initializeViews()
        // Opening from a notification skips the dashboard and goes straight to adding a visit.
        // Done once per fragment: the add-visit screen still reads the extra, and a view created
        // again on return from it must stay on the dashboard.
        if (!notificationHandled && activity?.intent?.extras != null && activity?.intent?.extras?.getBoolean("isNotificationClicked") == true) {
            notificationHandled = true
            findNavController().navigate(VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitAddOptionFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_menu, menu)
        inflater.inflate(R.menu.home_menu, menu)
        inflater.inflate(R.menu.export_visit, menu)
        val filterItem = menu.findItem(R.id.action_filter)
        val homeItem = menu.findItem(R.id.action_home)
        val exportVisitItem = menu.findItem(R.id.action_exportVisit)

        // When the screen shows another user's or an entity's dashboard, filter and export are
        // hidden and only the home item is offered. Otherwise the reverse applies.
        if (userSfId.isValid() || entityId.isValid()) {
            filterItem.isVisible = false
            homeItem.isVisible = true
            exportVisitItem.isVisible = false
        } else {
            // Show the filter menu item and hide the home menu item
            homeItem.isVisible = false
            filterItem.isVisible = true
            exportVisitItem.isVisible = true
        }
        // Home clears the saved visit filter and flags the dashboard for refresh, leaves this
        // screen, and starts VisitMainActivity anew, so the dashboard reopens for the logged-in
        // user with default dates.
        homeItem.setOnMenuItemClickListener {
            PrefManager.VisitAdvanceFilter?.clear()
            PrefManager?.shouldRefreshVisitDashboard = true
            goBack()
            startActivity(Intent(activity, VisitMainActivity::class.java))
            true
        }
        val actionViewFilter = filterItem.actionView
        if (actionViewFilter != null) {
            filterCount = actionViewFilter.findViewById(R.id.filterCount)
            setupFilterBadge()
        }
        // Sends the current filter to the filter screen so it opens pre-filled. The result comes
        // back through getAppliedFilterResult.
        actionViewFilter?.setOnClickListener {
            val intent = Intent(requireActivity(), AdvanceFilterMainActivity::class.java)
            intent.putExtra("screen", VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag)
            intent.putExtra("appliedFilter", advanceFilter)
            getAppliedFilterResult.launch(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_OPEN_ADVANCE_FILTER)
        }
        // Export only runs after the user confirms with the positive button. Any other choice just
        // closes the dialog.
        exportVisitItem.setOnMenuItemClickListener {
            val message = "Are you sure want to export visit"
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(message)
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .addClickListener { position ->
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        exportVisit()
                    }
                }.show()
            true
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    private val getAppliedFilterResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // There are no request codes.
                val data: Intent? = result.data
                advanceFilter = data?.extras?.getParcelable<AdvanceFilter>("applied filter data")!!
                // The filter's user is adopted when the filter names someone other than the
                // logged-in user. Naming the logged-in user returns to the own data.
                userSfId = if (advanceFilter.sfUserId != PrefManager.userSfId) {
                    advanceFilter.sfUserId.toString()
                } else "NA"
                // An entity filter names the title after its type, passed through lowercased() and
                // capitalizeFirstLetter(). Without one the title falls back to the user's own
                // dashboard.
                if (advanceFilter.idsType.isValid()) {
                    var idsType = advanceFilter.idsType
                    idsType = idsType?.lowercased()?.capitalizeFirstLetter()
                    context?.getString(R.string.entity_dashboard, idsType)
                        ?.let { activity?.title = it }
                } else {
                    activity?.title = context?.getString(R.string.my_dashboard)
                }
                // The badge is refreshed first, then the data is requested with the new filter,
                // and the date line is rewritten from the new start and end times.
                setupFilterBadge()
                getDashboardData()
                setDashboardDateTitle()

            }
        }

    private fun setupFilterBadge() {
        // The badge only shows whether a saved filter exists. No number is written to it here.
        if (PrefManager.VisitAdvanceFilter?.isNotEmpty == true) {
            filterCount?.visibility = VISIBLE
        } else {
            filterCount?.visibility = GONE
        }
    }
    /**
     * Returns true for every item, so all menu selections are treated as consumed by this
     * fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Reached through navigation: Up returns to the previous destination. Opened
                // directly: the saved filter is cleared before leaving, so the next launch starts
                // unfiltered.
                if (hasPreviousEntry){
                    findNavController().popBackStack()
                }else{
                    PrefManager.VisitAdvanceFilter?.clear()
                    goBack()
                }
            }
        }
        return true
    }

    private fun initializeViews(){
        // The view model and its repository are built directly on the app's Room visit DAO each
        // time the view is created, not taken from a provider.
        visitViewModel = VisitViewModel(
            VisitRepository(AppDatabase.getDatabase(requireContext()).visitDao())
        )
        mCoroutineScope = CoroutineScope(Dispatchers.Main + Job())
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.VisitDashboardRecyclerView.layoutManager = staggeredGridLayoutManager
        visitDashboardViewAdapter = VisitDashboardViewAdapter()
        binding.VisitDashboardRecyclerView.adapter = visitDashboardViewAdapter

        // Uses a 10-pixel threshold per scroll event so small movements do not toggle the button.
        // For example dy = 15 shrinks it, dy = -15 extends it, and dy = 5 leaves it as is. At the
        // very top of the list it is always extended.
        binding.VisitDashboardRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 10) { // scrolled down
                    if (binding.fabNewVisit.isExtended) {
                        binding.fabNewVisit.shrink()
                    }
                }
                if (dy < -10) {
                    if (!binding.fabNewVisit.isExtended) {
                        binding.fabNewVisit.extend()
                    }
                }
                if (!binding.VisitDashboardRecyclerView.canScrollVertically(-1)) {
                    binding.fabNewVisit.extend()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is dismissed at once because getDashboardData shows its own
            // progress indicator while loading.
            binding.swipeRefreshLayout.isRefreshing = false
            getDashboardData()
        }
        binding.fabNewVisit.setOnClickListener {
            findNavController().navigate(VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitAddOptionFragment())
            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_CREATE)
        }
        binding.ivSyncVisit.setOnClickListener{
            syncVisit()
        }
        // Date range priority: a saved filter for the logged-in user is copied in full, including
        // dates and selected ids. Otherwise saved start and end dates alone are used when both are
        // valid. Failing both, the range is today from 00:00:00 to 23:59:59.
        if (PrefManager.VisitAdvanceFilter?.isNotEmpty == true && advanceFilter.sfUserId == PrefManager.userSfId){
            advanceFilter = getDataFromPreference()
        }else if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid() && PrefManager.VisitAdvanceFilter.visitEndDate.isValid()){
            advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter!!.visitStartDate
            advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter!!.visitEndDate
        }else{
            advanceFilter.startDatetime =
                DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 00:00:00"
            advanceFilter.endDatetime =
                DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
        }
        // Title priority: an entity type from the arguments or the saved filter, then another
        // user's dashboard, then the user's own dashboard.
        if (advanceFilter.idsType.isValid()) {
            var idsType = advanceFilter.idsType
            idsType = idsType?.lowercased()?.capitalizeFirstLetter()
            val string = context?.getString(R.string.entity_dashboard, idsType)
            activity?.title = string
        }else if(userSfId.isValid() && userSfId != PrefManager.userSfId){
            activity?.title = context?.getString(R.string.user_dashboard)
        }else{
            activity?.title = context?.getString(R.string.my_dashboard)
        }
        // Data is fetched here only when the refresh flag is set. Otherwise the cards already held
        // in dashboardData are shown again.
        if (PrefManager.shouldRefreshVisitDashboard) getDashboardData()
        setDashboardDateTitle()

    }

    private fun syncVisit(){
        // Guard against overlapping uploads. A second tap or an onResume during an active run
        // returns at once.
        if (syncJob?.isActive == true) return
        syncJob = mCoroutineScope.launch {
            binding.ivSyncVisit.gone()
            binding.syncProgress.show()
            binding.syncProgress.isIndeterminate = true
            binding.tvTapOnSync.gone()
            binding.tvProcessVisitSync.show()
            val visit = visitViewModel.getAllVisits()
            // Visits are uploaded one after another. Each call suspends until its request
            // finishes, so the progress views stay up for the whole batch.
            for (item in visit){
                updateVisitDetail(item)
            }
            binding.syncProgress.gone()
            binding.tvProcessVisitSync.gone()
            binding.tvTapOnSync.show()
            binding.ivSyncVisit.show()
            // Refetches the stats after the batch so that counts include the visits just uploaded.
            // Failed uploads stay stored and are retried on the next sync.
            getDashboardData()
        }
    }

    private fun observer() {
        // A previous back stack entry with a valid display name means the screen was reached
        // through the nav graph, so typed arguments are present. Otherwise the arguments are not
        // read at all.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        val previousDestinationName = previousBackStackEntry?.destination?.displayName
        hasPreviousEntry = previousDestinationName.isValid()

        if (hasPreviousEntry){
            val args: VisitDashboardFragmentArgs by navArgs()
            userSfId = args.userSfId.toString()
            userId = args.userId.toString()
            if (userSfId.isValid()){
                activity?.actionBar?.setDisplayShowHomeEnabled(false)
            }
            // An entity id in the arguments narrows the filter to exactly that one entity. Without
            // one, any entity type and ids left in the filter are cleared.
            if (args.entityId.isValid()){
                entityId = args.entityId.toString()
                advanceFilter.idsType = args.idsType
                advanceFilter.selectedIds?.clear()
                advanceFilter.selectedIds?.add(args.entityId.toString())
            }else{
                advanceFilter.idsType = null
                advanceFilter.selectedIds?.clear()
            }
            // A user name marks a dashboard opened for someone else, so a header naming that
            // person is shown above the cards.
            if (args.userName.isValid()){
                binding.ivDashboard.show()
                binding.tvViewOfName.show()
                binding.tvViewOfName.text = getString(R.string.dashboard_view_of,args.userName)
                binding.divider.show()
            }
        }
    }

    private fun getDashboardData() {
        binding.progressIndicator.show()
        binding.progressIndicator.isIndeterminate = true
        // The request always carries a user: the one chosen through arguments or the filter, else
        // the logged-in user.
        if (userSfId.isValid()) {
            advanceFilter.sfUserId = userSfId
        } else {
            advanceFilter.sfUserId = PrefManager.userSfId
        }
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().getDashboardData(
                PrefManager.userSourceId,
                PrefManager.sessionPasscode, advanceFilter
            )
        ) { success, response ->
            PrefManager.shouldRefreshVisitDashboard = false
            // The refresh flag is cleared on both success and failure. Views are only touched
            // while the fragment is visible, so a response arriving after the user has left does
            // not reach the binding.
            if (isVisible) {
                binding.progressIndicator.gone()
                binding.progressIndicator.isIndeterminate = false
                if (success && response != null) {
                    // The old cards are dropped only on success. A missing or empty visitStats
                    // array leaves the grid empty, and on failure the previous cards stay in
                    // place.
                    dashboardData.clear()
                    val dashletArray= response.optJSONArray("visitStats")
                    if (dashletArray != null && dashletArray.length() > 0) {
                        val dashLetList:List<Dashlet> = (0 until dashletArray.length()).map {
                            Gson().fromJson(dashletArray.getJSONObject(it).toString(), Dashlet::class.java)
                        }
                        dashboardData.addAll(dashLetList)
                    }
                    // After a successful load the pending-upload card is re-checked against the
                    // local database, since a sync may have just removed every stored visit.
                    mCoroutineScope.launch {
                        val visit = visitViewModel.getAllVisits()
                        if (visit.isNotEmpty()){
                            binding.cvInternet.show()
                        }else{
                            binding.cvInternet.gone()
                        }
                    }
                } else {
                    // The dialog cannot be dismissed by tapping outside it: Retry repeats the same
                    // request, and Cancel leaves the screen.
                    DialogHelper(requireContext())
                        .addTitle("Failure")
                        .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                        .setCancelable(false)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { position ->
                            if (position == DialogInterface.BUTTON_POSITIVE) {
                                getDashboardData()
                            } else {
                                goBack()
                            }
                        }.show()
                }
                // Runs on both outcomes, so the grid reflects whatever dashboardData now holds.
                visitDashboardViewAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setDashboardDateTitle() {
        // Both ends are reparsed from yyyy_MM_dd_HH_mm_ss and shown as d__MMM_yyyy, joined by " -
        // ".
        var dateText = "${
            DateTimeUtils.getDateTime(
                advanceFilter.startDatetime,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d__MMM_yyyy
            )
        } - ${
            DateTimeUtils.getDateTime(
                advanceFilter.endDatetime,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d__MMM_yyyy
            )
        }"
        // Only the named presets Today, Yesterday and Last 7 days put their label before the range
        // in parentheses. Any other saved selection type shows the bare range, and no saved type
        // at all is labelled Today.
        if (PrefManager.VisitAdvanceFilter?.visitDateSelectionType.isValid()){
            when(PrefManager.VisitAdvanceFilter?.visitDateSelectionType){
                "Today", "Yesterday", "Last 7 days" -> {
                    dateText = PrefManager.VisitAdvanceFilter?.visitDateSelectionType +" ($dateText)"
                    binding.tvVisitDateTime.text = dateText
                }
                else -> {
                    binding.tvVisitDateTime.text = dateText
                }
            }
        }else{
            dateText = "Today ($dateText)"
            binding.tvVisitDateTime.text = dateText
        }
    }
    private fun exportVisit() {
        // Sends the current filter as the export request. The server's message is shown whether
        // the call succeeded or not, and nothing is shown when there is no response body.
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().exportVisit(advanceFilter)
        ) { success, response ->
            if (response != null) {
                val message = response.getMessage()
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(message)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * Mutates the fragment's advanceFilter in place and returns that same object. The saved
     * selectedIds is JSON text for a list of strings, decoded with a TypeToken.
     */
    private fun getDataFromPreference():AdvanceFilter {
        advanceFilter.startDatetime = PrefManager.VisitAdvanceFilter.visitStartDate
        advanceFilter.endDatetime = PrefManager.VisitAdvanceFilter.visitEndDate
        val list = object : TypeToken<ArrayList<String>>() {}
        val selectedIdData: ArrayList<String> =
            Gson().fromJson(PrefManager.VisitAdvanceFilter?.selectedIds, list)
        // The entity type and ids from preferences replace the current ones only when the saved
        // list has entries. Otherwise the values set in observer from navigation arguments remain.
        if (selectedIdData.isNotEmpty()) {
            advanceFilter.selectedIds?.clear()
            advanceFilter.idsType = PrefManager.VisitAdvanceFilter?.idsType
            advanceFilter.selectedIds?.addAll(selectedIdData)
        }
        return advanceFilter
    }

    private suspend fun updateVisitDetail(visitDetail: VisitDetail){
        val onSiteImage = visitDetail.onSiteImage
        // The stored bitmap is written to a file and wrapped as a multipart part. When there is no
        // image or the file cannot be made, the part is null and the visit is sent without an
        // image.
        val responseData = if (onSiteImage != null) {
            val filUri = ImageUtils.convertBitmapTofile(requireContext(), onSiteImage)
            if (filUri != null) {
            ImageUtils.createFileToMultipartFile(filUri)
            } else null
        }else{
            null
        }
        // This form of commonApiHelper returns a pair read here as success flag and response body,
        // and the network call runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val response = NetworkingUtils.commonApiHelper(
                activity,
                ApiService.Factory.createV2().update(visitDetail.id!!, responseData,visitDetail)
            )
            if (response.first && response.second != null) {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_COMPLETED)
                // The local copy is deleted on the main dispatcher only after the server accepts
                // the visit. Both refresh flags are then set so the dashboard and the visit list
                // reload on their next display.
                withContext(Dispatchers.Main){
                    visitViewModel.deleteVisit(visitDetail)
                    PrefManager.shouldRefreshVisitDashboard = true
                    PrefManager.shouldRefreshVisitList = true
                }
            }
        }
    }
    /**
     * Inner class, so it reads the fragment's dashboardData, advanceFilter, userSfId and entityId
     * directly. Each card's click target uses their values at tap time.
     */
    private inner class VisitDashboardViewAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                ConnectorVisitCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConnectorVisitCardViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dashboardData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data: Dashlet = dashboardData[position]
            if (holder is ConnectorVisitCardViewHolder) {
                val binding = holder.binding
                (holder).binding.cvVisitCard.setOnClickListener {
                    // Before leaving, the saved visit type is set to "NA" and the visit list is
                    // flagged for refresh, so the next list opens unfiltered by type.
                    PrefManager.VisitAdvanceFilter?.visitType = "NA"
                    PrefManager?.shouldRefreshVisitList = true
                    // The analytics event name is the dashboard event prefix followed by the card
                    // key passed through lowercased() and capitalizeFirstLetter().
                    val type = AnalyticsEvent.VISIT_DASHBOARD.value + data.key.lowercased().capitalizeFirstLetter()
                    var action: NavDirections? = null
                    AnalyticsHelper.logEvent(type)
                    // Visit-type cards open the visit list with that type, the current filter and
                    // the entity id. Branch, cluster, region, zone and user cards open a grouped
                    // list keyed by filter type and userSfId. My View opens its own screen. A key
                    // matching none of these leaves action null, so the tap does nothing.
                    when (data.key) {
                        EnDashlet.ALL.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.ALL,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.CONNECTOR.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.CONNECTOR,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.COLLECTION.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.COLLECTION,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.OPPORTUNITY.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.OPPORTUNITY,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.BRANCH.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(VisitHelper.metadata, EnFilterType.BRANCH.key,userSfId, advanceFilter)
                        }
                        EnDashlet.LEAD.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.LEAD,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.CLUSTER.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(VisitHelper.metadata, EnFilterType.CLUSTER.key,userSfId, advanceFilter)
                        }
                        EnDashlet.REGION.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(VisitHelper.metadata, EnFilterType.REGION.key,userSfId, advanceFilter)
                        }
                        EnDashlet.ZONE.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(VisitHelper.metadata, EnFilterType.ZONE.key,userSfId, advanceFilter)
                        }
                        EnDashlet.USER.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToListViewDataFragment(VisitHelper.metadata, EnFilterType.USER.key,userSfId, advanceFilter)
                        }
                        EnDashlet.BRANCH_VISIT.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.BRANCH_VISIT,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.BUILDER.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMainFragment(EnVisitType.BUILDER,advanceFilter,VisitHelper.metadata,entityId)
                        }
                        EnDashlet.MY_VIEW.value -> {
                            action = VisitDashboardFragmentDirections.actionVisitDashboardFragmentToVisitMyViewFragment(userSfId)
                        }
                    }
                    action?.let { navDirection -> findNavController().navigate(navDirection) }
                }
                // A key with no EnDashlet entry only hides the details section. Its colors and
                // icon are not set here.
                when (val enDashlet = EnDashlet.get(data.key)) {
                    null -> {
                        binding.clVisitMoreDetails.gone()
                    }
                    else -> {
                        // The ALL card is drawn with white text and shows the pending and
                        // completed breakdown. Every other known card sets its colors back
                        // explicitly, so a recycled holder does not keep the ALL styling.
                        if (enDashlet == EnDashlet.ALL) {
                            binding.tvVisitTypeCardName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.tvVisitCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.ivConnectorVisit.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                            binding.clVisitMoreDetails.show()
                        } else {
                            binding.tvVisitTypeCardName.setTextColor(ContextCompat.getColor(requireContext(), R.color.visit_card_text_color))
                            binding.tvVisitCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            binding.clVisitMoreDetails.gone()
                        }
                        binding.ivConnectorVisit.setImageResource(enDashlet.icon)
                        binding.ivConnectorVisit.setColorFilter(ContextCompat.getColor(requireContext(), enDashlet.iconColor))
                        binding.clVisitCard.setBackgroundColor(ContextCompat.getColor(requireContext(), enDashlet.backgroundColor))
                        // The My View card has no count, so the count text is hidden for it and
                        // shown again for any other card bound to the same holder.
                        if (enDashlet == EnDashlet.MY_VIEW) binding.tvVisitCount.gone() else binding.tvVisitCount.show()
                    }
                }
                // Name and counts are written for every card, even when parts of the card are
                // hidden.
                binding.tvVisitTypeCardName.text = data.name
                binding.tvVisitCount.text = data.count.toString()
                binding.tvVisitPendingCount.text = data.pendingCount.toString()
                binding.tvVisitCompletedCount.text = data.completedCount.toString()
            }
        }

        private inner class ConnectorVisitCardViewHolder(val binding: ConnectorVisitCardViewBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
