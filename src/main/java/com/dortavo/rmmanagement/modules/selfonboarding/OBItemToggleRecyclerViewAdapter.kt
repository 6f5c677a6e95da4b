/*
 * Shows ToggleItems as icon-and-name cells that act as a single-choice group. Binding styles each
 * cell from the item's isSelected flag. A click clears all selections through deselectAllItems,
 * marks the clicked item, refreshes the affected rows and then reports the choice to the optional
 * delegate. Selection state lives in the ToggleItem objects of toggleItems, so any code that holds
 * that list sees the same flags.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ToggleRecyclerViewItemBinding
import com.dortavo.rmmanagement.modules.appInstance

class OBItemToggleRecyclerViewAdapter
constructor(
    val toggleItems: ArrayList<ToggleItem> = ArrayList(),
    private val delegate: ItemToggleListener? = null
) : RecyclerView.Adapter<OBItemToggleRecyclerViewAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int)
            = ItemViewHolder(ToggleRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = toggleItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding
        val item = toggleItems[position]

        binding.ivItemIcon.setImageResource(item.icon)
        binding.tvItemName.text = item.name

        // Handle Item Selection Appearance
        if(item.isSelected) {
            binding.ivItemIcon.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_light_green)
            binding.tvItemName.setTextColor(ContextCompat.getColor(appInstance, R.color.colorAccent))
        }
        else {
            binding.ivItemIcon.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_gray100)
            binding.tvItemName.setTextColor(ContextCompat.getColor(appInstance, R.color.colorGray700))
        }

        // Handle Item Click
        holder.itemView.setOnClickListener {
            // Clearing first keeps at most one item selected, and each cleared row is redrawn so
            // its old highlight goes away.
            deselectAllItems()
            item.isSelected = true
            notifyItemChanged(holder.adapterPosition)

            // The delegate gets adapterPosition read at click time, which can differ from the
            // position used at bind time if the list has shifted since.
            delegate?.onItemToggle(holder.adapterPosition, item)
        }
    }

    fun deselectAllItems() {
        for(item in toggleItems) {
            if(item.isSelected) {
                item.isSelected = false
                // indexOf returns the first element equal to item, so the row refreshed depends on
                // ToggleItem's equality.
                notifyItemChanged(toggleItems.indexOf(item))
            }
        }
    }

    inner class ItemViewHolder(val binding: ToggleRecyclerViewItemBinding): RecyclerView.ViewHolder(binding.root)
}
