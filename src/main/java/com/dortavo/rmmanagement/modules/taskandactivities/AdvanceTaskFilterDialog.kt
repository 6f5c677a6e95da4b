/*
 * An activity, shown as a dialog, that lists the advanced task filter options as a single-choice
 * list and returns the one the user taps to its caller. onCreate reads the main task filter and
 * the current advanced filter from the intent extras. If either is missing it shows a toast and
 * closes. Otherwise it fills the option list and attaches the inner adapter. Tapping any row sets
 * RESULT_OK with the chosen option under "advanceTaskFilter" and finishes.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.AdvanceTaskFilterDialogBinding
import com.dortavo.rmmanagement.databinding.SimpleSelectionListItemBinding
import com.dortavo.rmmanagement.utilities.toast

class AdvanceTaskFilterDialog : AppCompatActivity() {

  private lateinit var binding: AdvanceTaskFilterDialogBinding
  private val advanceFilterItems = ArrayList<TaskAdvanceFilter>()
  private var filterType = "Pending"
  private var selectedAdvanceFilter: TaskAdvanceFilter? = TaskAdvanceFilter.DUE_DATE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AdvanceTaskFilterDialogBinding.inflate(layoutInflater)
    setContentView(binding.root)
    //set args
    intent.extras?.let {
      // If the intent has no extras at all, this block is skipped and the defaults "Pending" and
      // DUE_DATE stand, so both checks below pass.
      filterType = it.getString("taskFilter", "NA")
      // The safe cast yields null for a missing key or a value of another type, and the second
      // check below then closes the screen.
      selectedAdvanceFilter = it["advanceTaskFilter"] as? TaskAdvanceFilter
    }
    // check filter type
    if (filterType == "NA") {
      toast("Invalid filter type passed.")
      finish()
      // finish() does not end onCreate, so the return is what stops initializeViews from running
      // on bad input.
      return
    }
    if (selectedAdvanceFilter == null) {
      toast("Invalid advanced filter type passed.")
      finish()
      return
    }
    initializeViews()
  }

  private fun initializeViews() {
    binding.apply {
      advanceFilterItems.addAll(TaskAdvanceFilter.values())
      if (filterType == "Today") {
        // In the "Today" filter an overdue option has no use, so it is dropped from the list
        // before the adapter reads it.
        advanceFilterItems.remove(TaskAdvanceFilter.OVERDUE)
      }
      //setup initial adapter view
      advanceTaskFilterList.apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = AdvanceFilterListAdapter()
        (adapter as AdvanceFilterListAdapter).notifyDataSetChanged()
      }
    }
  }

  //////////////////COMPONENT

  private inner class AdvanceFilterListAdapter :
    RecyclerView.Adapter<AdvanceFilterListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
      val binding = SimpleSelectionListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return ItemViewHolder(binding)
    }

    override fun getItemCount() = advanceFilterItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
      val item = advanceFilterItems[position]
      holder.binding.apply {
        rbItem.text = item.value
        // Only the row equal to the option passed in starts checked, and the others are unchecked.
        rbItem.isChecked = selectedAdvanceFilter == item
        rbItem.setOnClickListener {
          val intent = Intent()
          // The reply carries the tapped option under the same key this screen reads its input
          // from.
          intent.putExtra("advanceTaskFilter", item)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
      }
    }

    private inner class ItemViewHolder(val binding: SimpleSelectionListItemBinding) :
      RecyclerView.ViewHolder(binding.root)
  }
}
