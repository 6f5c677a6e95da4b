/*
 * Binds a list of title-and-message pairs to rows of the contact list-item layout and forwards
 * each row tap, as an adapter position, to a SimpleClickListener. Callers swap the whole list
 * through updateList.
 */
package com.dortavo.rmmanagement.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.models.CommonDataObjectTypeOne

/**
 * Shows a title and a message per row and reports the tapped position to the listener.
 */
class CommonRecyclerViewAdapterTypeOne(private val listener: SimpleClickListener) :
    RecyclerView.Adapter<CommonRecyclerViewAdapterTypeOne.ItemViewHolder>() {

    private var items: ArrayList<CommonDataObjectTypeOne> = arrayListOf()

    /**
     * Keeps the caller's list object rather than a copy, then redraws every row. There is no
     * diffing, so any change costs a full rebind.
     */
    fun updateList(newList: ArrayList<CommonDataObjectTypeOne>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.tvContactName.text = items[position].title
        holder.binding.tvDetails.text = items[position].message
        holder.binding.mainContainer.setOnClickListener {
            // Reads the holder's position at tap time, not the bound position, so a row that moved
            // since binding still reports where it is now.
            listener.onClick(holder.adapterPosition)
        }
    }

    class ItemViewHolder(val binding: ContactRecyclerListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
