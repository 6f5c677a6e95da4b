/*
 * Lets the user look up payments by entering at least six characters, which are sent with a "LAI-"
 * prefix to the v2 getPayments call. The "payments" array in the reply is parsed with Gson into
 * the shared payments list, newest initialDateTime first. loadData then switches between the empty
 * view and the list and tells the adapter to redraw. The adapter reads payments directly, so the
 * list must be refilled before loadData runs. initializeViews must set up the adapter before any
 * search can reach loadData. A failed call offers a retry or leaving the screen.
 */
package com.dortavo.rmmanagement.modules.customerreceipt

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.databinding.CustomerPaymentReceiptListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentCustomerPaymentListBinding
import com.dortavo.rmmanagement.models.PaymentListDto
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PaymentStatus
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable

class CustomerPaymentListFragment : Fragment() {

    private var _binding: FragmentCustomerPaymentListBinding? = null
    /**
     * Throws once _binding has been cleared in onDestroy, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var paymentListAdapter: PaymentListAdapter
    var payments: ArrayList<PaymentListDto> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentCustomerPaymentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        // Returning true consumes every editor action, but only the search action starts a lookup.
        binding.etSearchBox.setOnEditorActionListener { view, keyCode, events ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                validateAndProcess()
            }
            true
        }
        binding.optionSearch.setOnClickListener { validateAndProcess() }
        // Closes the whole host activity rather than going back within the navigation graph.
        binding.cvBack.setOnClickListener { activity?.finish() }
        binding.rvPaymentList.layoutManager = LinearLayoutManager(requireContext())
        paymentListAdapter = PaymentListAdapter()
        binding.rvPaymentList.adapter = paymentListAdapter
    }

    private fun validateAndProcess() {
        val lai = binding.etSearchBox.text.toString().trim()
        // The text is trimmed first, so "  12345 " counts as five characters and shows the dialog,
        // while "123456" is sent as "LAI-123456".
        if (lai.isNotEmpty() && lai.length >= 6) {
            getPaymentList("LAI-$lai")
        } else {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Please enter at least 6 characters")
                .addPositiveButton("Okay")
                .show()
        }
    }

    private fun getPaymentList(lai: String) {
        // Uppercasing happens before the prefix test, so "LAI-ab12cd" from validateAndProcess
        // becomes "LAI-AB12CD". A retry passes the same raw text and so builds the same value.
        val loanSlug = lai.uppercase().run {
            if (startsWith("LAI-")) {
                this
            } else {
                "LAI-$lai"
            }
        }
        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2().getPayments(loanSlug)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            // The loader and keyboard are both cleared before branching, so they are gone whether
            // the call failed or succeeded.
            hideKeyboard(requireView())
            if (response == null || !isSuccess) {
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { i ->
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            getPaymentList(lai)
                        } else {
                            goBack()
                        }
                    }.show()
                // Returning here leaves the previous payments and views untouched on failure.
                return@commonApiHelper
            }
            val paymentsArray = response.getJSONArray("payments")
            // Clearing first makes each search replace the old results. An empty array leaves the
            // list empty, and loadData then shows the empty view.
            payments.clear()
            if (paymentsArray.length() > 0) {
                binding.clPaymentList.show()
                for (i in 0 until paymentsArray.length()) {
                    payments.add(
                        Gson().fromJson(
                            paymentsArray.getJSONObject(i).toString(),
                            PaymentListDto::class.java
                        )
                    )
                }
                // Entries with a null initialDateTime rank lowest and so end up last.
                payments.sortByDescending { it.initialDateTime }
            }
            loadData()
            // The search box is emptied only after a successful reply.
            binding.etSearchBox.setText("".toEditable())
        }
    }

    private fun loadData() {
        if (payments.isNotEmpty()) {
            binding.clEmpty.gone()
            binding.clPaymentList.show()
        } else {
            binding.clEmpty.show()
            binding.clPaymentList.gone()
        }
        // Every row is rebound because the whole list may have been replaced.
        paymentListAdapter.notifyDataSetChanged()
    }

    private inner class PaymentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = CustomerPaymentReceiptListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return payments.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val payment = payments[position]
            if (holder is ItemViewHolder) {
                val binding = holder.binding
                binding.tvPaymentAmount.text = payment.paymentAmount?.currencyString()
                // The value is reformatted from the yyyy_MM_dd_HH_mm_ss pattern to the
                // d_MMM_hh_mm_a pattern; a null date sets null text.
                binding.tvPaymentDatetime.text = payment.initialDateTime?.let {
                    DateTimeUtils.getDateTime(
                        it,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.d_MMM_hh_mm_a
                    )
                }
                binding.tvLaiNumber.text = payment.loanAccountNumber
                // A null statusMessage becomes the text "null" here before the lookup.
                val status = PaymentStatus.get(payment.statusMessage.toString())
                binding.tvStatus.text = status.displayName
                // The text colour is set from the status when it has one, and otherwise goes back
                // to the row's original colour.
                status.color?.also {
                    binding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), it))
                } ?: binding.tvStatus.setTextColor(holder.defaultStatusColors)
                binding.cvMainContainer.setOnClickListener {
                    // Tapping a row whose payment has no id does nothing. Otherwise the id is
                    // passed to the detail screen through the generated directions.
                    payment.id?.also {
                        findNavController().navigate(
                            CustomerPaymentListFragmentDirections
                            .actionCustomerPaymentListFragmentToPaymentDetailFragment(it)
                        )
                    }
                }
            }
        }

        private inner class ItemViewHolder(
            val binding: CustomerPaymentReceiptListItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * These colours are captured from the freshly inflated layout before any bind changes
             * them. A recycled row can then be reset to them when the new status has no colour.
             */
            val defaultStatusColors = binding.tvStatus.textColors
        }
    }
}
