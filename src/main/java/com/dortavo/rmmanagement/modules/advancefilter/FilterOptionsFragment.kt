/*
 * Drives a filter screen for visits inside a host activity: it reads the current AdvanceFilter and
 * a screen tag from the activity's intent, restores the last applied choices from
 * PrefManager.VisitAdvanceFilter, and hides the controls that do not apply to that screen or to
 * the user's role. Tapping a "view all" link opens FilterItemsListDialogFragment, and its
 * onComplete callback writes the chosen ids or visit types into advanceFilter and refreshes the
 * chips or count labels. Checking a level radio button clears whatever was selected before.
 * Applying the filter fills in the date range, stores every field back in PrefManager and returns
 * advanceFilter to the caller as the activity result before finishing.
 */
package com.dortavo.rmmanagement.modules.advancefilter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListenerArrayList
import com.dortavo.rmmanagement.databinding.FragmentFilterOptionsBinding
import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.MetaDataDTO
import com.dortavo.rmmanagement.modules.visits.EnFilterType
import com.dortavo.rmmanagement.modules.visits.EnVisitStatus
import com.dortavo.rmmanagement.modules.visits.EnVisitType
import com.dortavo.rmmanagement.modules.visits.VisitHelper
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DateTimeZone
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.setTextColor
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray

/**
 * Views are reached through a view binding that lives only between onCreateView and onDestroyView,
 * so click and dialog callbacks assume the view still exists when they fire.
 */
class FilterOptionsFragment : Fragment() {

    /**
     * Nullable backing field, so the binding can be dropped in onDestroyView while the fragment
     * itself stays alive.
     */
    private var _binding: FragmentFilterOptionsBinding? = null
    /**
     * Non-null accessor; the !! throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The filter being edited; initializeView replaces this default with the instance passed in
     * the intent, and navigateBack returns it.
     */
    var advanceFilter: AdvanceFilter = AdvanceFilter()
    /**
     * Replaced by each level dialog result and cleared on any level change.
     */
    var selectedItemsData: ArrayList<MetaDataDTO> = ArrayList()
    /**
     * Last result of the visit type dialog, kept apart from selectedItemsData so that picking
     * visit types never resets the zone/region/cluster/branch/user selection or its count label.
     */
    private var selectedVisitTypeData: ArrayList<MetaDataDTO> = ArrayList()
    /**
     * Screen tag from the intent; "NA" only until initializeView reads it, and it decides which
     * controls are hidden and whether stored ids are restored.
     */
    private var screen: String = "NA"
    /**
     * Optional visit type from the intent; when it is absent it stays "NA", which differs from
     * EnVisitType.ALL.key, so the main screen then hides the visit object type section.
     */
    private var visitType: String = "NA"
    /**
     * Date range options shown in the dropdown; the same literal strings are compared in the apply
     * handler and in the text watcher.
     */
    private val visitDateSelectionType = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentFilterOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for this fragment, and the toolbar
        // home button would not reach goBack.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
        }
        // Returns true for every item, so this fragment consumes all menu selections, not only
        // home.
        return true
    }

    /**
     * Setup order matters: stored values are restored first, while no listeners are attached, so
     * restoring a checked radio button or the date text triggers none of the clearing or
     * visibility logic that is wired up afterwards.
     */
    private fun initializeView() {

        activity?.title = "Filters"

        // Both "appliedFilter" and "screen" must be present in the launching intent; the !! makes
        // the fragment crash if either is missing.
        advanceFilter =
            requireActivity().intent.getParcelableExtra("appliedFilter")!!

        screen = requireActivity().intent.getStringExtra("screen")!!
        visitType = requireActivity().intent.getStringExtra("visitType") ?: "NA"

        // Must run before the radio listeners are attached at the end of this block; otherwise
        // setting rbZone etc. to checked here would fire radioButtonChangeListener and wipe the
        // stored selectedIds and idsType.
        populateStoredFilter()

        // The date text may already have been set from preferences; the watcher is attached only
        // after that, which is why populateStoredFilter toggles llVisitStartDateTime itself.
        setVisitDateSelectionAdapter()
        handleVisitDateSelection()

        binding.apply {
            when (screen) {
                // The dashboard hides visit type and status, then trims the level radio buttons by
                // role; a tag matching neither branch leaves every control visible.
                VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag -> {
                    visitTypeContainer.gone()
                    statusContainer.gone()
                    showFilterAccordingRole()
                }

                // The main visit list has no date or level controls; the visit object type section
                // stays only when the caller asked for all visit types.
                VisitMainActivity.Screen.VISIT_MAIN_FRAGMENT.tag -> {
                    view1.gone()
                    tvDateDuration.gone()
                    tilVisitDate.gone()
                    llVisitStartDateTime.gone()

                    filterOnView.gone()
                    if (visitType != EnVisitType.ALL.key) {
                        clVisitObjectType.gone()
                        view2.gone()
                    }
                }
            }

            // These two assignments always run after populateStoredFilter, so the start and end
            // fields show advanceFilter's dates in d MMM yyyy form, whatever the stored preference
            // values put there first.
            etVisitStartDate.text = DateTimeUtils.getDateTime(
                advanceFilter.startDatetime,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d_MMM_yyyy
            ).toEditable()
            etVisitEndDate.text = DateTimeUtils.getDateTime(
                advanceFilter.endDatetime,
                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                DateTimeFormat.d_MMM_yyyy
            ).toEditable()
            // Each click builds a new date picker; the chosen day is written into advanceFilter
            // and the field together.
            etVisitStartDate.setOnClickListener {
                processStartDate()
            }
            etVisitEndDate.setOnClickListener {
                processEndDate()
            }

            // When no stored visit type passes isValid, populateStoredFilter adds no chips, so a
            // single "All" chip is shown in their place.
            if (!PrefManager.VisitAdvanceFilter.visitType.isValid()) {
                selectedVisitObjectType.addView(createTagChip(requireContext(), "All"))
            }


            // All five buttons share one listener, which tells the levels apart by comparing the
            // button instance.
            rbZone.setOnCheckedChangeListener(radioButtonChangeListener)
            rbRegion.setOnCheckedChangeListener(radioButtonChangeListener)
            rbCluster.setOnCheckedChangeListener(radioButtonChangeListener)
            rbBranch.setOnCheckedChangeListener(radioButtonChangeListener)
            rbUser.setOnCheckedChangeListener(radioButtonChangeListener)


            // Every "view all" link opens the same dialog and passes its EnFilterType key, which
            // onComplete uses to decide how the result is stored.
            tvViewAllVisitObjectType.setOnClickListener {
                getSelectedItemsListener(EnFilterType.VISIT_TYPE.key)
            }

            tvViewAllZone.setOnClickListener {
                getSelectedItemsListener(EnFilterType.ZONE.key)
            }

            tvViewAllRegion.setOnClickListener {
                getSelectedItemsListener(EnFilterType.REGION.key)
            }

            tvViewAllCluster.setOnClickListener {
                getSelectedItemsListener(EnFilterType.CLUSTER.key)
            }

            tvViewAllBranches.setOnClickListener {
                getSelectedItemsListener(EnFilterType.BRANCH.key)
            }

            tvViewAllUsers.setOnClickListener {
                getSelectedItemsListener(EnFilterType.USER.key)
            }

            // Applying fills in status and dates, then storeAppliedFiltersInPref saves everything
            // and ends the activity with the result.
            mbApplyFilter.setOnClickListener {

                // The checked toggle button's label, upper-cased, becomes the status string;
                // populateStoredFilter later maps it back to a button by comparing it with
                // EnVisitStatus keys.
                advanceFilter.status =
                    tbVisitStatusSelector.findViewById<MaterialButton>(tbVisitStatusSelector.checkedButtonId)!!.text.toString()
                        .uppercase()
                // Only the three preset labels rewrite the range; "Custom", or any other text,
                // keeps whatever dates the two pickers last wrote into advanceFilter.
                when (etVisitDate.text.toString()) {
                    "Today" -> {
                        advanceFilter.startDatetime =
                            DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 00:00:00"
                        advanceFilter.endDatetime =
                            DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
                    }
                    "Yesterday" -> {
                        advanceFilter.startDatetime = DateTimeUtils.getDateTime(
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeZone.IST,
                            -1
                        ) + " 00:00:00"
                        advanceFilter.endDatetime = DateTimeUtils.getDateTime(
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeZone.IST,
                            -1
                        ) + " 23:59:59"
                    }
                    "Last 7 days" -> {
                        // The start comes from the helper as returned, while the end is today with
                        // 23:59:59 appended, so the range runs through the end of the current day.
                        advanceFilter.startDatetime =
                            DateTimeUtils.getDateTimeLastSevenDays(DateTimeFormat.yyyy_MM_dd)
                        advanceFilter.endDatetime =
                            DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd) + " 23:59:59"
                    }
                }
                // Persisting happens before the analytics event, and it finishes the activity.
                storeAppliedFiltersInPref()

                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_FILTER_APPLIED)
            }

        }
    }


    /**
     * Entries are appended in this order, and the dropdown shows them in that order.
     */
    private fun setVisitDateSelectionAdapter() {
        visitDateSelectionType.add("Today")
        visitDateSelectionType.add("Yesterday")
        visitDateSelectionType.add("Last 7 days")
        visitDateSelectionType.add("Custom")
        binding.etVisitDate.setAdapter(
            ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                visitDateSelectionType
            )
        )
    }

    /**
     * Shows the custom start/end row only while the dropdown text, trimmed, is exactly "Custom";
     * any other value hides it.
     */
    private fun handleVisitDateSelection() {
        binding.apply {
            etVisitDate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (etVisitDate.text.trim().toString() == "Custom") {
                        llVisitStartDateTime.show()
                    } else {
                        llVisitStartDateTime.gone()
                    }
                }

            })
        }
    }


    // Hides the filter levels at and above the signed-in user's own role
    private fun showFilterAccordingRole() {
        // Checks run from the widest level to the narrowest, and the first match returns. For
        // example, a single region whose regional manager id equals PrefManager.userSfId hides the
        // zone and region buttons. The user button starts hidden and reappears only in the branch
        // manager case.
        binding.apply {

            rbUser.gone()
            // A match needs exactly one entry at that level and its manager id equal to the
            // signed-in user's id; a null list or several entries skip to the next level.
            if (VisitHelper.metadata.zones != null && VisitHelper.metadata.zones!!.size == 1 && VisitHelper.metadata.zones!!.first().sfZonalManagerId == PrefManager.userSfId) {
                rbZone.gone()
                return
            }
            if (VisitHelper.metadata.regions != null && VisitHelper.metadata.regions!!.size == 1 && VisitHelper.metadata.regions!!.first().sfRegionalMangerId == PrefManager.userSfId) {
                rbZone.gone()
                rbRegion.gone()
                return
            }
            if (VisitHelper.metadata.clusters != null && VisitHelper.metadata.clusters!!.size == 1 && VisitHelper.metadata.clusters!!.first().sfClusterMangerId == PrefManager.userSfId) {
                rbZone.gone()
                rbRegion.gone()
                rbCluster.gone()
                return
            }
            if (VisitHelper.metadata.branches != null && VisitHelper.metadata.branches!!.size == 1 && VisitHelper.metadata.branches!!.first().sfBmId == PrefManager.userSfId) {
                rbZone.gone()
                rbRegion.gone()
                rbCluster.gone()
                rbBranch.gone()
                rbUser.show()
                return
            }
            // A user who matches only as the single listed user loses the whole level filter
            // section.
            if (VisitHelper.metadata.users != null && VisitHelper.metadata.users!!.size == 1 && VisitHelper.metadata.users!!.first().sfUserId == PrefManager.userSfId) {
                filterOnView.gone()
            }
        }
    }


    /**
     * Restores the last applied values into the widgets. Each block runs only when its stored
     * preference passes isValid, so a missing value leaves the layout's default.
     */
    private fun populateStoredFilter() {

        binding.apply {


            // The text is set here, before the TextWatcher exists, so the custom date row's
            // visibility has to be set directly.
            if (PrefManager.VisitAdvanceFilter.visitDateSelectionType.isValid()) {
                etVisitDate.text =
                    PrefManager.VisitAdvanceFilter.visitDateSelectionType.toEditable()
                if (PrefManager.VisitAdvanceFilter.visitDateSelectionType == "Custom") {
                    llVisitStartDateTime.show()
                } else {
                    llVisitStartDateTime.gone()
                }
            }
            // Stored dates are parsed as yyyy-MM-dd HH:mm:ss and shown as dd MM yyyy;
            // initializeView then overwrites both fields.
            if (PrefManager.VisitAdvanceFilter.visitStartDate.isValid()) {
                etVisitStartDate.text = DateTimeUtils
                    .getDateTime(
                        PrefManager.VisitAdvanceFilter.visitStartDate,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.dd_MM_yyyy
                    ).toEditable()
            }
            if (PrefManager.VisitAdvanceFilter.visitEndDate.isValid()) {
                etVisitEndDate.text = DateTimeUtils
                    .getDateTime(
                        PrefManager.VisitAdvanceFilter.visitEndDate,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.dd_MM_yyyy
                    ).toEditable()
            }
            // COMPLETED checks the first toggle child and PENDING the second; any other stored
            // value checks the third. The safe cast skips a child that is missing or is not a
            // MaterialButton.
            if (PrefManager.VisitAdvanceFilter.visitStatus.isValid()) {
                when (PrefManager.VisitAdvanceFilter.visitStatus) {
                    EnVisitStatus.COMPLETED.key -> {
                        (tbVisitStatusSelector.getChildAt(0) as? MaterialButton)?.isChecked = true
                    }
                    EnVisitStatus.PENDING.key -> {
                        (tbVisitStatusSelector.getChildAt(1) as? MaterialButton)?.isChecked = true
                    }
                    else -> {
                        (tbVisitStatusSelector.getChildAt(2) as? MaterialButton)?.isChecked = true
                    }
                }

            }

            // The stored visit type is a JSON array of keys, as written by Gson in
            // storeAppliedFiltersInPref; a key EnVisitType.get does not recognise adds no chip.
            if (PrefManager.VisitAdvanceFilter.visitType.isValid()) {
                val visitTypeContainer = JSONArray(PrefManager.VisitAdvanceFilter.visitType)
                (0 until visitTypeContainer.length()).forEach {
                    EnVisitType.get(visitTypeContainer.getString(it))?.let { type ->
                        selectedVisitObjectType.addView(createTagChip(requireContext(), type.value))
                    }
                }
            }

            // Level selections are restored only on the dashboard, where the level section is
            // shown.
            if (PrefManager.VisitAdvanceFilter.idsType.isValid() && PrefManager.VisitAdvanceFilter.selectedIds.isValid() && screen == VisitMainActivity.Screen.VISIT_DASHBOARD_FRAGMENT.tag) {
                advanceFilter.idsType = PrefManager.VisitAdvanceFilter.idsType
                // Only the count is restored, not the ids themselves: a stored array of three ids
                // shows a count of 3, while advanceFilter.selectedIds is left as the intent
                // supplied it.
                val selectedIdsRole =
                    JSONArray(PrefManager.VisitAdvanceFilter.selectedIds).length()

                when (advanceFilter.idsType) {
                    "ZONE" -> {
                        rbZone.isChecked = true
                        tvSelectedZoneCount.text = getString(R.string.zone_selected, selectedIdsRole)
                        tvSelectedZoneCount.setTextColor(requireContext(), R.color.colorPrimary)
                        clZone.show()
                    }
                    "REGION" -> {
                        rbRegion.isChecked = true
                        tvSelectedRegionCount.text =
                            getString(R.string.region_selected, selectedIdsRole)
                        tvSelectedRegionCount.setTextColor(requireContext(), R.color.colorPrimary)
                        clRegion.show()
                    }
                    "CLUSTER" -> {
                        rbCluster.isChecked = true
                        tvSelectedClusterCount.text =
                            getString(R.string.cluster_selected, selectedIdsRole)
                        tvSelectedClusterCount.setTextColor(requireContext(), R.color.colorPrimary)
                        clCluster.show()
                    }
                    "BRANCH" -> {
                        rbBranch.isChecked = true
                        tvSelectedBranchCount.text =
                            getString(R.string.branch_selected, selectedIdsRole)
                        tvSelectedBranchCount.setTextColor(requireContext(), R.color.colorPrimary)
                        clBranches.show()
                    }
                    "USER" -> {
                        rbUser.isChecked = true
                        tvSelectedUserCount.text =
                            getString(R.string.user_selected, selectedIdsRole)
                        tvSelectedUserCount.setTextColor(requireContext(), R.color.colorPrimary)
                        clUsers.show()
                    }
                }
            }
        }
    }

    /**
     * Opens the selection dialog for one filter level, preloaded with the current selection so
     * that earlier choices appear selected.
     */
    private fun getSelectedItemsListener(key: String) {
        val bundle = Bundle()
        bundle.putString("roleKey", key)
        // Visit types use their own list; every other level shares selectedItemsData, since only
        // one level can be active at a time.
        bundle.putParcelableArrayList(
            "selectedItem",
            if (key == EnFilterType.VISIT_TYPE.key) selectedVisitTypeData else selectedItemsData
        )
        // The dialog calls onComplete with the full new selection, which replaces the previous one
        // rather than adding to it.
        FilterItemsListDialogFragment.newInstance(
            bundle,
            object : OnCompleteWithValueListenerArrayList {
                override fun onComplete(selectedItem: ArrayList<MetaDataDTO>) {

                    // The label starts as the item count and gets a level suffix below, e.g. three
                    // zones give "3 zone selected".
                    var selectedItemText: StringBuilder? = StringBuilder()
                    // For levels, an empty result resets idsType to "NA", and the old ids are
                    // always cleared before the new ones are added; visit type results leave the
                    // level selection alone.
                    if (key != EnFilterType.VISIT_TYPE.key) {
                        if (selectedItem.isNotEmpty()) {
                            advanceFilter.idsType = key
                        } else {
                            advanceFilter.idsType = "NA"
                        }
                        advanceFilter.selectedIds?.clear()
                    }
                    selectedItemText = selectedItemText?.append(selectedItem.size)
                    // Must be assigned before the setSelectedItemsCountText calls below, because
                    // that method reads selectedItemsData. The visit type dialog keeps its own
                    // list.
                    if (key == EnFilterType.VISIT_TYPE.key) {
                        selectedVisitTypeData = selectedItem
                    } else {
                        selectedItemsData = selectedItem
                    }
                    // Each level takes its id from a different MetaDataDTO field, and items whose
                    // field is null are skipped. The label count still includes them, so it can be
                    // higher than the number of ids stored.
                    when (key) {
                        EnFilterType.VISIT_TYPE.key -> {
                            binding.selectedVisitObjectType.removeAllViews()
                            advanceFilter.objectType.clear()
                            // The dialog returns display names; each one is mapped back to its
                            // EnVisitType key for the filter. A chip is added for every name, even
                            // one that matches no case and adds no key.
                            selectedItem.forEach {
                                when (it.name) {
                                    EnVisitType.ALL.value -> {
                                        advanceFilter.objectType.add(EnVisitType.ALL.key)
                                    }
                                    EnVisitType.CONNECTOR.value -> {
                                        advanceFilter.objectType.add(EnVisitType.CONNECTOR.key)
                                    }
                                    EnVisitType.COLLECTION.value -> {
                                        advanceFilter.objectType.add(EnVisitType.COLLECTION.key)
                                    }
                                    EnVisitType.LEAD.value -> {
                                        advanceFilter.objectType.add(EnVisitType.LEAD.key)
                                    }
                                    EnVisitType.OPPORTUNITY.value -> {
                                        advanceFilter.objectType.add(EnVisitType.OPPORTUNITY.key)
                                    }
                                    EnVisitType.BRANCH_VISIT.value -> {
                                        advanceFilter.objectType.add(EnVisitType.BRANCH_VISIT.key)
                                    }
                                }
                                binding.selectedVisitObjectType.addView(
                                    createTagChip(
                                        requireContext(),
                                        it.name
                                    )
                                )
                            }
                        }
                        EnFilterType.ZONE.key -> {
                            selectedItem.forEach {
                                if (it.zoneId != null) {
                                    advanceFilter.selectedIds?.add(it.zoneId!!)
                                }
                            }
                            selectedItemText = selectedItemText?.append(" zone selected")
                            setSelectedItemsCountText(
                                binding.tvSelectedZoneCount,
                                selectedItemText,
                                R.string.no_zone_selected
                            )
                        }
                        EnFilterType.REGION.key -> {
                            selectedItem.forEach {
                                if (it.sfRegionId != null) {
                                    advanceFilter.selectedIds?.add(it.sfRegionId!!)
                                }
                            }
                            selectedItemText = selectedItemText?.append(" region selected")
                            setSelectedItemsCountText(
                                binding.tvSelectedRegionCount,
                                selectedItemText,
                                R.string.no_region_selected
                            )
                        }
                        EnFilterType.CLUSTER.key -> {
                            selectedItem.forEach {
                                if (it.sfClusterId != null) {
                                    advanceFilter.selectedIds?.add(it.sfClusterId!!)
                                }
                            }
                            selectedItemText = selectedItemText?.append(" cluster selected")
                            setSelectedItemsCountText(
                                binding.tvSelectedClusterCount,
                                selectedItemText,
                                R.string.no_cluster_selected
                            )
                        }
                        EnFilterType.BRANCH.key -> {
                            selectedItem.forEach {
                                if (it.sfBranchId != null) {
                                    advanceFilter.selectedIds?.add(it.sfBranchId!!)
                                }
                            }
                            selectedItemText = selectedItemText?.append(" branch selected")
                            setSelectedItemsCountText(
                                binding.tvSelectedBranchCount,
                                selectedItemText,
                                R.string.no_branch_selected
                            )
                        }
                        EnFilterType.USER.key -> {
                            selectedItem.forEach {
                                (it.sfUserId)?.let { it1 -> advanceFilter.selectedIds?.add(it1) }
                            }
                            selectedItemText = selectedItemText?.append(" user selected")
                            setSelectedItemsCountText(
                                binding.tvSelectedUserCount,
                                selectedItemText,
                                R.string.no_user_selected
                            )
                        }
                    }
                }
            })
            .show(
                requireActivity().supportFragmentManager,
                "filterDialog"
            )
    }

    /**
     * Switching level discards the previous selection both in memory and in PrefManager, so the
     * stored level and ids are reset as soon as another button is checked, even if the filter is
     * never applied.
     */
    private val radioButtonChangeListener : CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Events with isChecked false, from the button being unchecked, do nothing; only
                // the newly checked button resets state.
                selectedItemsData.clear()
                advanceFilter.selectedIds?.clear()
                PrefManager.VisitAdvanceFilter.selectedIds = "NA"
                PrefManager.VisitAdvanceFilter.idsType = "NA"
                binding.apply {

                    // Exactly one level container is shown, the one matching the checked button.
                    when (buttonView) {

                        rbZone -> {
                            clZone.show()
                            clRegion.gone()
                            clCluster.gone()
                            clBranches.gone()
                            clUsers.gone()
                            // selectedItemsData was just cleared, so setSelectedItemsCountText
                            // always takes its empty branch here and shows the "no … selected"
                            // string; the null builder is never used.
                            setSelectedItemsCountText(tvSelectedZoneCount,null,R.string.no_zone_selected)
                        }
                        rbRegion -> {
                            clZone.gone()
                            clRegion.show()
                            clCluster.gone()
                            clBranches.gone()
                            clUsers.gone()
                            setSelectedItemsCountText(tvSelectedRegionCount,null,R.string.no_region_selected)
                        }
                        rbCluster -> {
                            clZone.gone()
                            clCluster.show()
                            clRegion.gone()
                            clBranches.gone()
                            clUsers.gone()
                            setSelectedItemsCountText(tvSelectedClusterCount,null,R.string.no_cluster_selected)
                        }
                        rbBranch -> {
                            clZone.gone()
                            clBranches.show()
                            clRegion.gone()
                            clCluster.gone()
                            clUsers.gone()
                            setSelectedItemsCountText(tvSelectedBranchCount,null,R.string.no_branch_selected)
                        }
                        rbUser -> {
                            clZone.gone()
                            clRegion.gone()
                            clCluster.gone()
                            clBranches.gone()
                            clUsers.show()
                            setSelectedItemsCountText(tvSelectedUserCount,null,R.string.no_user_selected)
                        }
                    }
                }
            }

        }

    /**
     * Whether the count is shown depends on selectedItemsData rather than on sb, so callers must
     * update that list first; a non-empty list shows sb in the primary colour, and an empty one
     * shows textId in black.
     */
    fun setSelectedItemsCountText(
        textView: AppCompatTextView,
        sb: StringBuilder?,
        textId: Int
    ) {
        if (selectedItemsData.isNotEmpty()) {
            textView.text = sb
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            textView.setText(textId)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    /**
     * The picker opens with the current month selected.
     */
    private fun processStartDate() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Set start date")
            .setSelection(
                MaterialDatePicker
                    .thisMonthInUtcMilliseconds()
            )
            .build()
        // MaterialDatePicker returns the chosen day as UTC-midnight milliseconds. Formatting in
        // UTC keeps that calendar day; in a zone behind UTC, local formatting would give the
        // previous day.
        picker.addOnPositiveButtonClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            val date = SimpleDateFormat(
                DateTimeFormat.yyyy_MM_dd.stringValue,
                Locale.ENGLISH
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
            // Start dates take 00:00:00 and end dates take 23:59:59, so both chosen days are
            // covered in full.
            advanceFilter.startDatetime = "$date 00:00:00"
            binding.etVisitStartDate.text = DateTimeUtils.getDateTime(
                advanceFilter.startDatetime,
                DateTimeFormat.yyyy_MM_dd,
                DateTimeFormat.d_MMM_yyyy
            ).toEditable()

        }
        picker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Mirrors processStartDate, but opens on today and sets the end of the day.
     */
    private fun processEndDate() {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Set end date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()

        picker.addOnPositiveButtonClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            val date = SimpleDateFormat(
                DateTimeFormat.yyyy_MM_dd.stringValue,
                Locale.ENGLISH
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
            advanceFilter.endDatetime = "$date 23:59:59"
            binding.etVisitEndDate.text = DateTimeUtils.getDateTime(
                advanceFilter.endDatetime,
                DateTimeFormat.yyyy_MM_dd,
                DateTimeFormat.d_MMM_yyyy
            ).toEditable()

        }
        picker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    /**
     * Chips here are display only, with no close icon and no click handling, so removing a visit
     * type means choosing again in the dialog.
     */
    fun createTagChip(context: Context, chipName: String?) = Chip(context, null).apply {
        text = chipName
        isCloseIconVisible = false
    }


    /**
     * Every field is overwritten on each apply; the visit type and ids lists are stored as JSON
     * arrays that populateStoredFilter reads back with JSONArray.
     */
    private fun storeAppliedFiltersInPref() {
        with(PrefManager.VisitAdvanceFilter) {

            visitDateSelectionType = binding.etVisitDate.text.toString()
            visitStartDate = advanceFilter.startDatetime
            visitStatus = advanceFilter.status
            visitEndDate = advanceFilter.endDatetime
            // A new Gson instance per call; the list becomes a JSON array of strings.
            visitType = Gson().toJson(advanceFilter.objectType)
            idsType = advanceFilter.idsType.toString()
            selectedIds = Gson().toJson(advanceFilter.selectedIds)

        }
        // Navigation comes last, so the preferences are already written when the caller receives
        // the result.
        navigateBack()
    }

    /**
     * The filter goes back under the extra key "applied filter data", not the "appliedFilter" key
     * it was received under, and the activity closes with RESULT_OK.
     */
    private fun navigateBack() {
        val intent = Intent()
        intent.putExtra("applied filter data", advanceFilter)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; from now on, any access through
        // binding throws.
        _binding = null
    }


}
