/*
 * Lets the user pick a year, a month and, for the leaderboard source, a region, then returns the
 * choices to the caller. The incoming LeaderBoardFilter and Source arrive as intent extras, and
 * the same filter object goes back under the same key with RESULT_OK. Selection state lives in the
 * FilterItem lists, not in the adapters. Because of that, the adapters can be rebuilt by
 * initializeViews after a year change without losing picks. The call order matters:
 * initializeViews must run before prePopulateData, which uses both adapters.
 */
package com.dortavo.rmmanagement.modules.leaderboard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityLeaderboardFilterBinding
import com.dortavo.rmmanagement.databinding.FilterListItemBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.Month
import com.dortavo.rmmanagement.utilities.Region
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show

class LeaderboardFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLeaderboardFilterBinding
    /**
     * Stays null when the intent carries no extras at all; a Bundle without the parcelable gives a
     * fresh default filter instead.
     */
    private var filters: LeaderBoardFilter? = null
    private lateinit var monthListAdapter: FilterListAdapter
    private lateinit var regionListAdapter: FilterListAdapter
    private var source: Source = Source.LEADER_BOARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderboardFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { extras ->
            filters = extras.getParcelable("leaderBoardFilter") ?: LeaderBoardFilter()
            source = (extras.get("source") as? Source) ?: Source.LEADER_BOARD
        }

        this.initializeViews()
        this.prePopulateData()
    }


    /**
     * Runs again after each year change, so it rebuilds both adapters over the existing FilterItem
     * lists and re-attaches listeners.
     */
    private fun initializeViews() {
        if (source == Source.LEADER_BOARD) {
            binding.tvRegion.show()
            binding.rvRegion.show()
        } else {
            binding.tvRegion.gone()
            binding.rvRegion.gone()
        }

        binding.optionApplyFilter.setOnClickListener { onApplyFilterClick() }

        binding.btnPickYear.setOnClickListener { onCreateDialog() }

        // Regions are laid out two per row in a staggered grid, so cards of uneven height pack
        // tightly.
        binding.rvRegion.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        regionListAdapter = FilterListAdapter()
        regionListAdapter.filterItems = regionFilters
        binding.rvRegion.adapter = regionListAdapter
        regionListAdapter.notifyDataSetChanged()

        binding.rvMonth.layoutManager = GridLayoutManager(applicationContext, 2)

        // For the current year only months up to the current one can be picked
        if (binding.btnPickYear.text == DateTimeUtils.getDateTime(DateTimeFormat.yyyy)) {
            monthListAdapter = FilterListAdapter()
            monthListAdapter.filterItems = monthFilters
            binding.rvMonth.adapter = monthListAdapter
            monthListAdapter.notifyDataSetChanged()
        } else {
            monthListAdapter = FilterListAdapter()
            monthListAdapter.filterItems = monthFiltersAll
            binding.rvMonth.adapter = monthListAdapter
            monthListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * "NA" marks a field with no stored value. For such fields the defaults stay, with "All"
     * selected.
     */
    private fun prePopulateData() {
        filters?.let {
            // Set before the month check below, so that check sees the stored year rather than the
            // layout's initial text.
            if (it.year != "NA")
                binding.btnPickYear.text = it.year

            if (it.time != "NA") {
                val selectedMonth: FilterItem?

                if (binding.btnPickYear.text == DateTimeUtils.getDateTime(DateTimeFormat.yyyy)) {
                    // Clears the current pick, normally the default "All", so at most one item
                    // ends up selected. If no name matches case-insensitively, nothing is selected
                    // and applying falls back to "All".
                    monthFilters.find { f -> f.isSelected }?.isSelected = false

                    selectedMonth = monthFilters.find { f -> f.name.lowercased() == it.time.lowercased() }
                    selectedMonth?.isSelected = true
                    // The adapter is repointed at this list because initializeViews chose its list
                    // from the button text before the stored year was applied.
                    monthListAdapter.filterItems = monthFilters
                    monthListAdapter.notifyDataSetChanged()
                } else {
                    monthFiltersAll.find { f -> f.isSelected }?.isSelected = false
                    selectedMonth = monthFiltersAll.find { f -> f.name.lowercased() == it.time.lowercased() }
                    selectedMonth?.isSelected = true
                    monthListAdapter.filterItems = monthFiltersAll
                    monthListAdapter.notifyDataSetChanged()
                }
            }

            if (it.region != "NA") {
                regionFilters.find { f -> f.isSelected }?.isSelected = false
                val selectedRegion = regionFilters.find { f -> f.name.lowercased() == it.region.lowercased() }
                selectedRegion?.isSelected = true
                regionListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Writes the filter's name values, not its display names, back into the filter. This method is
     * the only exit that sets RESULT_OK.
     */
    private fun onApplyFilterClick() {
        filters?.let {
            it.year = binding.btnPickYear.text.toString()

            // Tapping always leaves one item selected, so "All" is the fallback only when
            // pre-population found no match.
            val selectedMonth = (monthListAdapter.filterItems.find { it.isSelected }?.name) ?: "All"
            it.time = selectedMonth

            val selectedRegion =
                regionListAdapter.filterItems.find { it.isSelected }?.name ?: "All"
            it.region = selectedRegion
        }

        val intent = Intent().apply {
            // If filters is null, the extra is put as null.
            putExtra("leaderBoardFilter", filters)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onCreateDialog() {
        val picker = NumberPicker(this)
        // The picker spans 2019 through the current year. A stored year outside that range is
        // clamped by NumberPicker when assigned.
        picker.maxValue = DateTimeUtils.getDateTime(DateTimeFormat.yyyy).toInt()
        picker.minValue = 2019

        if (filters!!.year != "NA") {
            picker.value = filters!!.year.toInt()
        }

        val alertDialogBuilder = AlertDialog.Builder(this).also {
            it.setView(picker)
                .setTitle("Select Year")
                .setPositiveButton("Set Year") { _, _ ->
                    binding.btnPickYear.text =
                        picker.value.toString()
                    // Rebuilding picks the month list matching the new year, so future months are
                    // disabled only for the current year.
                    initializeViews()
                }
                .setNegativeButton("Cancel") { _, _ -> }
        }.create()
        alertDialogBuilder.show()
    }

    /**
     * name is what gets compared and returned to the caller, while displayName is only shown. An
     * item with isEnabled false is drawn greyed and its card ignores taps.
     */
    private class FilterItem(var name: String, var isSelected: Boolean, val isEnabled: Boolean = true, var displayName: String)

    /**
     * Property initializers run during construction, before onCreate, so these lists already exist
     * when initializeViews uses them despite being declared below it.
     */
    private val regionFilters = arrayListOf<FilterItem>().apply {
        add(
            FilterItem(
                name = "All",
                isSelected = true,
                displayName = "All"
            )
        )
        Region.values().forEach {
            add(
                FilterItem(
                    name = it.value,
                    isSelected = false,
                    displayName = it.displayName
                )
            )
        }
    }

    private val monthFilters = arrayListOf<FilterItem>().apply {
        // Read once when the activity is constructed. If the current month is 04, months with
        // monthCode 5 through 12 are built disabled.
        val currentYearMonth = DateTimeUtils.getDateTime(DateTimeFormat.MM).toInt()
        add(FilterItem("All", true ,  displayName = "All"))
        Month.values().forEach {
            add(
                FilterItem(
                    name = it.value,
                    isSelected = false,
                    isEnabled = (it.monthCode <= currentYearMonth),
                    displayName = it.displayName
                )
            )
        }
    }

    /**
     * Used for any year other than the current one, so every month can be picked.
     */
    private val monthFiltersAll = arrayListOf<FilterItem>().apply {
        add(FilterItem("All", true, displayName = "All"))
        Month.values().forEach {
            add(
                FilterItem(
                    name = it.value,
                    isSelected = false,
                    displayName = it.displayName
                )
            )
        }
    }

    private inner class FilterListAdapter : RecyclerView.Adapter<FilterListAdapter.ItemViewHolder>() {
        /**
         * Replaced by reference, not copied, so the adapter and the activity share the same
         * FilterItem objects.
         */
        var filterItems = arrayListOf<FilterItem>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = FilterListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = filterItems.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val filterItem = filterItems[position]
            holder.binding.apply {
                tvFilterName.text= filterItem.displayName
                // Selected items get white text on the primary colour, and others get gray700 on
                // gray100.
                if (filterItem.isSelected) {
                    tvFilterName.setTextColor(
                        ContextCompat.getColor(applicationContext, R.color.colorWhite)
                    )
                    filterItemCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    tvFilterName.setTextColor(
                        ContextCompat.getColor(applicationContext, R.color.colorGray700)
                    )
                    filterItemCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorGray100
                        )
                    )
                }
                if (filterItem.isEnabled) {
                    filterItemCard.isEnabled = true
                } else {
                    // Disabled items override the text colour set above with gray300, keeping
                    // whichever card background applied.
                    tvFilterName.setTextColor(
                        ContextCompat.getColor(applicationContext, R.color.colorGray300)
                    )
                    // A disabled card does not dispatch clicks, so the listener below never fires
                    // for future months.
                    filterItemCard.isEnabled = false
                }
                // Single-select toggle: the first selected item is cleared, then the tapped one is
                // flipped. If the tapped item was the selected one, it is cleared and then flipped
                // back to true, so it stays selected and exactly one item remains picked.
                filterItemCard.setOnClickListener {
                    for (i in 0 until filterItems.size) {
                        if (filterItems[i].isSelected) {
                            filterItems[i].isSelected = false
                            notifyItemChanged(i)
                            break
                        }
                    }
                    filterItem.isSelected = !filterItem.isSelected
                    // adapterPosition is read at tap time, so it reflects the holder's current
                    // position rather than the one it was bound with.
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }

        /**
         * Inner so it can reach the adapter; it only keeps the row binding for onBindViewHolder.
         */
        inner class ItemViewHolder(val binding: FilterListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
