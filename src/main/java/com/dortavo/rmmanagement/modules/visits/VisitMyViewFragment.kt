/*
 * Shows one user's completed visits for a single day, with a horizontal strip of the last 30 days
 * for picking that day. initializeViews fills the shared AdvanceFilter with today's bounds, status
 * COMPLETED, all object types and a user id, sets up both lists, then calls getVisits. getVisits
 * sends that filter to the API, refills the shared visits list, sums distance and duration into
 * the header totals and redraws the visit list. Tapping a date card rewrites the filter's day
 * bounds, fetches again and redraws the strip so the card at selectedPosition is highlighted.
 * Tapping a visit row opens the complete detail screen for that visit.
 */
package com.dortavo.rmmanagement.modules.visits

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentVisitMyViewBinding
import com.dortavo.rmmanagement.databinding.MyVisitViewItemBinding
import com.dortavo.rmmanagement.databinding.RvMyVisitDateSelectorItemBinding
import com.dortavo.rmmanagement.models.AdvanceFilter
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.fetchDrawable
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.metresToKm
import com.dortavo.rmmanagement.utilities.show

class VisitMyViewFragment : Fragment() {

    companion object {
        fun newInstance() = VisitMyViewFragment()
    }

    /**
     * Nullable backing field: binding throws once this is null, so code that can run after the
     * view is gone reads _binding instead.
     */
    private var _binding: FragmentVisitMyViewBinding? = null
    private val binding get() = _binding!!

    private lateinit var visitListAdapter: VisitListAdapter
    /**
     * Written by getVisits and read by VisitListAdapter; cleared and refilled on each successful
     * response.
     */
    private val visits = arrayListOf<VisitDetail>()
    /**
     * One filter instance reused by every fetch; date taps change only its start and end times.
     */
    private val advanceFilter = AdvanceFilter()
    private val args: VisitMyViewFragmentArgs by navArgs()
    var sfUserId: String? = null

    private lateinit var visitDateSelectorAdapter: VisitDateSelectorAdapter
    /**
     * Day offset for a strip position is position - totalDateItem + 1, so position 29 is today and
     * position 0 is 29 days earlier.
     */
    val totalDateItem = 30
    /**
     * Starts at 29, today's card, matching the default day the filter is given.
     */
    var selectedPosition = totalDateItem - 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitMyViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so late network callbacks and the delayed scroll see null and skip their
        // view updates.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        activity?.title = "My daily view"

        sfUserId = args.sfUserId

        // Today's bounds are filled in only when no valid value is present, so a day already
        // stored in this filter is kept.
        if (!advanceFilter.startDatetime.isValid())
            advanceFilter.startDatetime = (DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
                .toString()) + " 00:00:00"
        if (!advanceFilter.endDatetime.isValid())
            advanceFilter.endDatetime = (DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
                .toString()) + " 23:59:59"
        advanceFilter.status = "COMPLETED"
        advanceFilter.objectType = arrayListOf("ALL")
        // Falls back to the stored user id from PrefManager when the navigation argument is not
        // valid.
        advanceFilter.sfUserId = if (!sfUserId.isValid()) PrefManager.userSfId else sfUserId

        binding.rvMyVisitView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            visitListAdapter = VisitListAdapter()
            adapter = visitListAdapter
        }

        binding.rvDateSelector.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            visitDateSelectorAdapter = VisitDateSelectorAdapter()
            adapter = visitDateSelectorAdapter
        }

        // Scrolls to the last card, today, after 300 ms, once the strip has had time to lay out;
        // it does nothing if the view is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.rvDateSelector?.smoothScrollToPosition(totalDateItem - 1)
        }, 300)

        getVisits()
    }

    private fun getVisits() {
        // The loader is hidden at the start of the callback, whatever the outcome.
        DefaultLoader.show(requireContext())
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2().getAllVisits(null, null, advanceFilter)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            // Views change only on success with a live view; otherwise the previous list and
            // totals stay on screen.
            if (isSuccess && _binding != null) {
                if (response != null) {
                    // Cleared before parsing so repeated date taps replace the list rather than
                    // append to it.
                    visits.clear()
                    val visitsArr = response.getJSONArray("visits")
                    // An empty array shows the empty-state animation and zero totals; visits is
                    // already cleared, so the notify below empties the list too.
                    if (visitsArr.length() > 0) {
                        binding.animationView.hide()
                        for (i in 0 until visitsArr.length()) {
                            // Each JSON object is turned back into a string and parsed into a
                            // VisitDetail with Gson.
                            val visit = Gson().fromJson(
                                visitsArr.getJSONObject(i).toString(),
                                VisitDetail::class.java
                            )
                            visits.add(visit)
                        }

                        val visitSize = visits.size
                        var totalDistance = 0
                        var totalDuration = 0
                        // Distance is summed in metres for metresToKm, and duration in seconds, as
                        // calculateDurationFromValue treats it.
                        for (index in 0 until visitSize) {
                            totalDistance += visits[index].estimatedDistance!!
                            totalDuration += visits[index].estimatedDuration!!
                        }

                        binding.tvTotalVisits.text = visits.size.toString()

                        // The summed distance in km, always rounded up to one decimal.
                        val distance = totalDistance.metresToKm()
                        binding.tvTotolDistance.text = "$distance km"

                        binding.tvTotalDuration.text = calculateDurationFromValue(totalDuration)
                    } else {
                        binding.animationView.show()
                        binding.tvTotalVisits.text = "0"
                        binding.tvTotolDistance.text = getString(R.string.zero_distance)
                        binding.tvTotalDuration.text = getString(R.string.zero_duration)
                    }
                    // Full redraw, since the whole list may have changed.
                    visitListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Seconds become whole minutes by integer division: 1800 gives "30 min", 59 gives "0 min", and
     * 5430 gives 90 minutes, shown as "01 h : 30 m".
     */
    private fun calculateDurationFromValue(estimateDuration: Int): String {
        val duration: Int = estimateDuration / 60
        when {
            estimateDuration < 3600 -> {
                return "${duration} min"
            }
            else -> {
                val hour = duration / 60
                val minute = duration % 60
                return "${hour.toString().padStart(2, '0')} h : ${minute.toString().padStart(2, '0')} m"
            }
        }
    }

    private inner class VisitDateSelectorAdapter : RecyclerView.Adapter<VisitDateSelectorAdapter.DateSelectorHolder>() {

        inner class DateSelectorHolder(val hView: RvMyVisitDateSelectorItemBinding) : RecyclerView.ViewHolder(hView.root)

        /**
         * Each position is its own view type, so a holder is never recycled into a different
         * date's position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSelectorHolder {
            val binding = RvMyVisitDateSelectorItemBinding.inflate(layoutInflater, parent, false)
            return DateSelectorHolder(binding)
        }

        override fun onBindViewHolder(holder: DateSelectorHolder, position: Int) {
            // Position 0 shows the day 29 days before today and position 29 shows today, using the
            // offset described at totalDateItem.
            holder.hView.tvDateDay.text = DateTimeUtils.getDateTimeByAddingDays(
                DateTimeFormat.dd, position - totalDateItem + 1
            )
            holder.hView.tvDateMonth.text = DateTimeUtils.getDateTimeByAddingDays(
                DateTimeFormat.MMM, position - totalDateItem + 1
            )

            println("POSITION: $position | SELECTED POSITION: ${this@VisitMyViewFragment.selectedPosition}")

            // The selected card gets an accent background with white text; every other card is
            // drawn the other way round.
            if(position == this@VisitMyViewFragment.selectedPosition) {
                holder.hView.cvDateContainer.setCardBackgroundColor(ColorStateList.valueOf(context!!.fetchColor(R.color.colorAccent)))
                context?.fetchColor(R.color.colorWhite)?.let {
                    holder.hView.tvDateDay.setTextColor(it)
                    holder.hView.tvDateMonth.setTextColor(it)
                }
            } else {
                holder.hView.cvDateContainer.setCardBackgroundColor(ColorStateList.valueOf(context!!.fetchColor(R.color.colorWhite)))
                context?.fetchColor(R.color.colorAccent)?.let {
                    holder.hView.tvDateDay.setTextColor(it)
                    holder.hView.tvDateMonth.setTextColor(it)
                }
            }

            holder.hView.cvDateContainer.setOnClickListener {
                // Stores the tapped position before the redraw below so that onBindViewHolder
                // highlights the new card.
                selectedPosition = position

                val selectedValue = DateTimeUtils.getDateTimeByAddingDays(
                    DateTimeFormat.yyyy_MM_dd, position - totalDateItem + 1
                )

                // The chosen day becomes a full-day range from 00:00:00 to 23:59:59 in the shared
                // filter used by getVisits.
                advanceFilter.startDatetime =
                    selectedValue.toString() + " 00:00:00"
                advanceFilter.endDatetime =
                    selectedValue.toString() + " 23:59:59"

                getVisits()

                // Redraws every card so the previously highlighted one goes back to the unselected
                // colours.
                visitDateSelectorAdapter.notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return totalDateItem
        }
    }

    /**
     * Shows the fragment's visits list; getVisits fills it and calls notifyDataSetChanged.
     */
    private inner class VisitListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class VisitItemHolder(val hView: MyVisitViewItemBinding) : RecyclerView.ViewHolder(hView.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = MyVisitViewItemBinding.inflate(layoutInflater, parent, false)
            return VisitItemHolder(binding)
        }

        override fun getItemCount(): Int {
            return visits.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val visit: VisitDetail = visits[position]
            if (holder is VisitItemHolder) {
                // Opens the complete detail screen, passing this visit and true.
                holder.hView.clVisitDetailContainer.setOnClickListener {
                    findNavController().navigate(
                        VisitMyViewFragmentDirections.actionVisitMyViewFragmentToVisitDetailCompleteViewFragment(
                            visit, true
                        )
                    )
                }

                // Rows are placed by comparing the visit with the first and last entries: with
                // three visits, row 0 hides its top divider, row 1 shows both and row 2 hides its
                // bottom one; a single visit hides both.
                if (visit == visits[0]) {
                    if (visits.size == 1) {
                        holder.hView.dividerTop.hide()
                        holder.hView.dividerBottom.hide()
                    } else {
                        holder.hView.dividerTop.hide()
                        holder.hView.dividerBottom.show()
                    }

                } else if (visit == visits[visits.size - 1]) {
                    holder.hView.dividerTop.show()
                    holder.hView.dividerBottom.hide()
                } else {
                    holder.hView.dividerTop.show()
                    holder.hView.dividerBottom.show()
                }

                // The pointer label is 1-based, so the first row shows 1.
                holder.hView.tvPointerLabel.text = getString(R.string.tv_pointer_label, position + 1)
                holder.hView.tvPointerLabel.background = holder.hView.tvPointerLabel.context.fetchDrawable(R.drawable.circle_gray200)

                // Converts the stored start time from yyyy_MM_dd_HH_mm_ss to the hh_mm_a form for
                // display.
                val startDatetime = DateTimeUtils.getDateTime(
                    visit.startDatetime!!,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.hh_mm_a
                )

                holder.hView.tvVisitTime.text = startDatetime
                holder.hView.tvVisitAddress.text = visit.destination.getAddressString()

                val visitType = EnVisitType.get(visit.objectType!!)
                // When the object type has no matching EnVisitType, the type label is cleared.
                if (visitType != null) {
                    holder.hView.tvVisitType.text = visitType.value
                } else {
                    holder.hView.tvVisitType.text = ""
                }
            }
        }
    }
}
