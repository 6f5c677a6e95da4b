/*
 * Fetches the RM's payments from the lender's API, sorts them newest first and shows each one as a
 * text row. A tap adds MyPaymentsDetailsFragment on top of this list in the same container and
 * pushes it onto the back stack. Because this fragment stays underneath, it refreshes through a
 * back stack listener instead of on resume. The listener is registered from onStart to onStop and
 * reloads when PrefManager.shouldRefreshMyPayments is set and the back stack is empty again. The
 * payments list is refilled only in the fetch callback and is read by the adapter.
 */
package com.dortavo.rmmanagement.modules.mypayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ContactRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentMyPaymentsListBinding
import com.dortavo.rmmanagement.models.SFReceipt
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show

/**
 * Lists the RM's payments, newest first; a tap opens the payment's receipt on top of the list.
 */
class MyPaymentsListFragment : Fragment() {

    private var _binding: FragmentMyPaymentsListBinding? = null
    /**
     * Throws once _binding is cleared; the fetch callback checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Filled only by getMyPayments, which notifies the adapter afterwards.
     */
    private var payments = arrayListOf<SFReceipt>()
    private lateinit var paymentListAdapter: PaymentListAdapter

    companion object {
        fun newInstance() = MyPaymentsListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyPaymentsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.receiptsRecyclerList.layoutManager = LinearLayoutManager(activity)
        paymentListAdapter = PaymentListAdapter()
        binding.receiptsRecyclerList.adapter = paymentListAdapter
        // Cleared before the first load, so a flag left set from an earlier visit does not trigger
        // a second fetch on the first back stack change.
        PrefManager.shouldRefreshMyPayments = false
        getMyPayments()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = MyPaymentsMainActivity.Screen.MY_PAYMENT_LIST.title
    }

    /**
     * The detail screen is added on top of this one, so this fragment is not resumed again on back.
     * A receipt created there sets shouldRefreshMyPayments, read here once the detail is popped.
     */
    override fun onStart() {
        super.onStart()
        // Listening only while started; the remove in onStop keeps the add and remove paired.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    /**
     * Example: list, then detail (count 1), a receipt created there sets the flag, back pops the
     * detail (count 0), so the flag is reset and the list fetched again.
     */
    private val backStackListener = {
        if (PrefManager.shouldRefreshMyPayments && parentFragmentManager.backStackEntryCount == 0) {
            PrefManager.shouldRefreshMyPayments = false
            getMyPayments()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun getMyPayments() {
        // The spinner shows and the empty label hides until the call answers.
        binding.progressBar1.show()
        binding.tvNoItemFound.gone()
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.create().getPayments(HashMap<String, Any>())
        ) { isSuccess, response ->
            if (_binding == null) return@commonApiHelper
            binding.progressBar1.hide()
            // The HTTP call must succeed, the body must parse and response.isSuccess() must accept
            // the body; otherwise the dialog shows.
            if (isSuccess && response != null && response.isSuccess()) {
                payments.clear()
                val paymentsJson = response.getJSONArray("payments")
                for (i in 0 until paymentsJson.length()) {
                    payments.add(SFReceipt().apply { initForReceiptList(paymentsJson.getJSONObject(i)) })
                }
                // Sorted here, so the list is newest first whatever order the server sends.
                payments.sortByDescending { it.initialDate }
                if (payments.isEmpty()) binding.tvNoItemFound.show()
                paymentListAdapter.notifyDataSetChanged()
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        // Retry calls again; Cancel closes the host activity, as the dialog cannot
                        // be dismissed any other way.
                        if (it.isPositiveButtonClicked()) getMyPayments() else activity?.finish()
                    }.show()
            }
        }
    }

    private inner class PaymentListAdapter : RecyclerView.Adapter<PaymentListAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: ContactRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ContactRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount() = payments.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val payment = payments[position]
            holder.binding.apply {
                tvContactName.text = payment.name
                val details = StringBuilder()
                // The date line is added only for a valid date; it is rewritten from the
                // yyyy_MM_dd_HH_mm_ss pattern into d_MMM_yyyy_h_mm_a.
                if (payment.initialDate.isValidData()) {
                    details.append(
                        DateTimeUtils.getDateTime(
                            payment.initialDate,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_yyyy_h_mm_a
                        )
                    ).append("\n")
                }
                // Amount and status are always shown; the receipt number line only when it is
                // valid.
                details.append("Amount: ${payment.receiptAmount.currencyString()}")
                    .append("\nStatus: ${payment.paymentStatus}")
                if (payment.receiptNumber.isValidData()) {
                    details.append("\nReceipt: ${payment.receiptNumber}")
                }
                tvDetails.text = details.toString()
                // The listener is set again on every bind, so a reused row opens the payment it
                // now shows.
                holder.itemView.setOnClickListener {
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_PAYMENT_DETAILS)
                    // add keeps this list under the detail, and the four animations are enter,
                    // exit, pop enter and pop exit in that order; the back stack entry lets back
                    // pop the detail and reveal the list unchanged.
                    activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity
                        )
                        ?.add(
                            R.id.fragmentContainer,
                            MyPaymentsDetailsFragment.newInstance(payment.receiptNumber, payment),
                            MyPaymentsMainActivity.Screen.MY_PAYMENT_DETAIL.tag
                        )
                        ?.addToBackStack(MyPaymentsMainActivity.Screen.MY_PAYMENT_LIST.tag)
                        ?.commit()
                }
            }
        }
    }
}
