/*
 * Shows the user's pending payments as a list fetched through UserRestUtils, and offers a
 * retry-or-close dialog when the fetch fails. onViewCreated blocks interaction, sets up the
 * RecyclerView with the inner adapter, then starts the fetch. The fetch callback stores the result
 * in pendingPayments and sets hadDataLoaded, and the adapter reads both to decide how many rows to
 * draw and what they show. Tapping a row pushes a PendingReceiptDetailFragment over this one, and
 * updateList later drops the matching checkout after going back.
 */
package com.dortavo.rmmanagement.modules.pendingreceipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentPendingReceiptListBinding
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show

class PendingReceiptListFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; reading binding while this is null throws.
     */
    private var _binding: FragmentPendingReceiptListBinding? = null
    private lateinit var receiptListAdapter: ReceiptListAdapter
    /**
     * Source for every row; a successful fetch replaces it wholesale and updateList shrinks it.
     */
    private var pendingPayments: ArrayList<RMCheckout> = ArrayList()
    /**
     * Stays false until the first successful fetch, so the empty-state row cannot appear before
     * any data has arrived.
     */
    private var hadDataLoaded = false
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingReceiptListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = PendingReceiptsActivity.Screen.PENDING_RECEIPT_LIST.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        getPendingPayments()
    }

    private fun initializeViews() {
        // Initializing recycler view
        binding.receiptsRecyclerList.layoutManager = LinearLayoutManager(activity)
        receiptListAdapter = ReceiptListAdapter()
        binding.receiptsRecyclerList.adapter = receiptListAdapter
        receiptListAdapter.notifyDataSetChanged()
    }

    /**
     * Goes back through the activity first, then removes the first checkout whose transactionId
     * matches and tells the adapter; an id that matches nothing leaves the list unchanged. When
     * the last item goes, the row count stays at 1 because the empty-state row takes its place, so
     * row 0 is refreshed instead of removed: one item removed gives getItemCount 1, and row 0 then
     * shows "No pending receipts".
     */
    fun updateList(updatedCheckout: RMCheckout) {
        activity?.onBackPressed()
        for (index in pendingPayments.indices) {
            if (pendingPayments[index].transactionId == updatedCheckout.transactionId) {
                pendingPayments.remove(pendingPayments[index])
                if (pendingPayments.isEmpty()) {
                    receiptListAdapter.notifyItemChanged(0)
                } else {
                    receiptListAdapter.notifyItemRemoved(index)
                }
                // The loop's index range was fixed before the removal, so carrying on after it
                // could read past the shortened list.
                break
            }
        }
    }

    /**
     * Each call, including one from Retry, shows the loader again; the reply hides both the loader
     * and the progress bar whatever the outcome.
     */
    private fun getPendingPayments() {
        DefaultLoader.show(activity)
        UserRestUtils.getPendingPayments(activity) { payments, errorMessage ->
            DefaultLoader.hide()
            binding.progressBar1.hide()
            if (payments != null) {
                // Set before notifying so that getItemCount can return the empty-state row when
                // the result is empty.
                hadDataLoaded = true
                pendingPayments = payments
                receiptListAdapter.notifyDataSetChanged()
            } else {
                // The dialog cannot be dismissed, so the user must choose: Retry repeats the
                // request and Cancel closes the whole activity.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            getPendingPayments()
                        } else {
                            activity?.finish()
                        }
                    }.show()
            }
        }
    }

    private inner class ReceiptListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ContactRecyclerListItemBinding.inflate(layoutInflater, parent, false)
            return ItemViewHolder(binding)
        }

        /**
         * Before any load this gives 0 rows, after loading 0 payments it gives 1, and after
         * loading 3 it gives 3.
         */
        override fun getItemCount(): Int {
            // One extra row shows the empty-state message once data has loaded
            return if (hadDataLoaded) {
                if (pendingPayments.isEmpty()) 1 else pendingPayments.size
            } else pendingPayments.size
        }

        /**
         * An empty list means the only row is the empty-state row, so its detail views are hidden;
         * in the other branch they are shown again because holders are recycled between both kinds
         * of row.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (pendingPayments.isEmpty()) {
                if (holder is ItemViewHolder) {
                    holder.binding.apply {
                        tvContactName.text = "No pending receipts"
                        tvDetails.gone()
                        ivIndicator.hide()
                        divider.hide()
                    }
                }
            } else {
                val pendingCheckout = pendingPayments[position]
                if (holder is ItemViewHolder) {
                    holder.binding.apply {
                        tvContactName.text = pendingCheckout.opportunityName
                        // Builds three lines: the completion time converted between the two
                        // DateTimeFormat patterns, the amount as a currency string, and a fixed
                        // pending status.
                        val dateTime = StringBuilder(
                            DateTimeUtils.getDateTime(
                                pendingCheckout.completionDatetime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.d_MMM_yyyy_h_mm_a
                            )
                        ).append("\n")
                            .append("Amount: ${pendingCheckout.amount.currencyString()}")
                            .append("\n")
                            .append("Status: Pending")
                        tvDetails.show()
                        ivIndicator.show()
                        divider.show()
                        tvDetails.text = dateTime.toString()
                        // The listener captures this row's checkout, so the detail screen opens
                        // with the item bound at this position.
                        holder.itemView.setOnClickListener {
                            activity?.apply {
                                // Navigating to pendingPayment detail fragment
                                hideKeyboard()
                                // Using add instead of replace keeps this list fragment and its
                                // loaded data underneath. The back-stack entry is named with the
                                // list tag, which the activity reads to restore the title when
                                // going back.
                                supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.move_right_in_activity,
                                        R.anim.move_left_out_activity,
                                        R.anim.move_left_in_activity,
                                        R.anim.move_right_out_activity
                                    )
                                    .add(
                                        R.id.fragmentContainer,
                                        PendingReceiptDetailFragment.newInstance(pendingCheckout),
                                        PendingReceiptsActivity.Screen.PENDING_RECEIPT_DETAIL.tag
                                    ).addToBackStack(PendingReceiptsActivity.Screen.PENDING_RECEIPT_LIST.tag)
                                    .commit()
                            }
                            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_PENDING_RECEIPT_DETAILS)
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(): PendingReceiptListFragment {
            return PendingReceiptListFragment()
        }
    }
}
