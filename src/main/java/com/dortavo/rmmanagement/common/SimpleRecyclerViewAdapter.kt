/*
 * Shows a list of strings in RecyclerView rows inflated from a configurable layout, which must
 * contain tvTitle and containerView. Taps on a row's container are passed to the delegate with the
 * row's position.
 */
package com.dortavo.rmmanagement.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R

class SimpleRecyclerViewAdapter(
    private var listItems: ArrayList<String> = arrayListOf(),
    private val itemLayout: Int = R.layout.simple_recycler_view_item_with_arrow
) :
    RecyclerView.Adapter<SimpleRecyclerViewAdapter.SimpleViewHolder>() {

    var delegate: SimpleRecyclerViewClickListener? = null

    fun setItemClickListener(listener: SimpleRecyclerViewClickListener) {
        this.delegate = listener
    }

    /**
     * Swaps the list reference; item count and binding both read whichever list is current.
     */
    fun setListItems(listItems: ArrayList<String>) {
        this.listItems = listItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return SimpleViewHolder(view)
    }

    class SimpleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout given as itemLayout must contain both ids, or creating the holder throws at
         * these non-null assertions.
         */
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)!!
        val containerView: ConstraintLayout = view.findViewById(R.id.containerView)!!
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.tvTitle.text = listItems[position]
        // The position captured here is the one from bind time; with no delegate set, taps do
        // nothing.
        holder.containerView.setOnClickListener {
            delegate?.onItemClick(
                position
            )
        }
    }

}
