/*
 * Lists contacts in a bottom sheet, each with name, mobile number and relationship, and hands the
 * tapped number back to the caller. newInstance puts the list and an OnCompleteWithValueListener
 * in fields, not in arguments. onViewCreated then wires a vertical RecyclerView to a DataAdapter
 * over that same list. Tapping a row sends its mobile number to the delegate and dismisses the
 * sheet, while the cancel icon dismisses it without a callback.
 */
package com.dortavo.rmmanagement.modules.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.CommunicationItemsBinding
import com.dortavo.rmmanagement.databinding.FragmentCommunicationBinding
import com.dortavo.rmmanagement.models.CommunicationInfo

class CommunicationFragment : BottomSheetDialogFragment() {
    private var delegate: OnCompleteWithValueListener? = null
    /**
     * getItemCount reads this field while onBindViewHolder reads callList; initializeView points
     * both at the same list, so the count and the rows agree.
     */
    private var communicationInfoItem :ArrayList<CommunicationInfo> =ArrayList()
    private var dataAdapter: DataAdapter? = null


    companion object {
        fun newInstance(
            items: ArrayList<CommunicationInfo>,
            delegate: OnCompleteWithValueListener
        ): CommunicationFragment {
            val f = CommunicationFragment()
            f.delegate = delegate
            // Kotlin assignment keeps the caller's list object, not a copy, so later changes the
            // caller makes to it show up here.
            f.communicationInfoItem=items
            return f
        }
    }
    // view binding
    private var _binding: FragmentCommunicationBinding? = null
    private val binding
        get() = _binding!!

    // view binder methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommunicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // initializing the view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system rebuilds (after a rotation) has neither the contacts nor the
        // delegate, so it closes; the caller's Call opens it again.
        if (delegate == null) return dismiss()
        initializeView()
    }

    /**
     * Declared inner so row clicks can reach the fragment's delegate and dismiss().
     */
    private inner class DataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var callList: ArrayList<CommunicationInfo> = ArrayList()

        private inner class ItemViewHolder(val binding: CommunicationItemsBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CommunicationItemsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return communicationInfoItem.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = callList[position]
            when (holder) {
                is ItemViewHolder -> {
                    with(holder.binding) {
                        tvContactName.text = item.name
                        // The second line joins the number and the relationship with a line break,
                        // so each row shows them on two lines.
                        tvDetails.text = item.mobileNumber +" \n" +item.relationship
                        holder.itemView.setOnClickListener {
                            // Only the mobile number is passed back; the delegate runs first, and
                            // the sheet is dismissed after it returns.
                            delegate?.onComplete(item.mobileNumber)
                            dismiss()
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs only when a delegate is set, since onViewCreated returns early otherwise, so the
     * adapter is never built for a rebuilt sheet.
     */
    private fun initializeView() =
        with(binding) {
            rvNumbers.layoutManager = LinearLayoutManager(rvNumbers.context, RecyclerView.VERTICAL, false)
            dataAdapter = DataAdapter()
            dataAdapter!!.callList = communicationInfoItem
            rvNumbers.adapter = dataAdapter
            ivCancel.setOnClickListener { this@CommunicationFragment.dismiss() }
        }
}
