/*
 * Shows one payment in an expanded bottom sheet and lets the user create a receipt for it. After
 * the view is created, the id from the navigation arguments is fetched. The nested paymentDetails
 * JSON is parsed with Gson into the shared paymentDetails field, and populatePaymentDetail fills
 * the binding from that field. The generate button sends the same field to the receipt endpoint,
 * and the returned paymentDetail object replaces the field before being handed to the success
 * screen. If either request fails, a blocking dialog offers Retry, which repeats the call, or
 * Cancel, which calls goBack.
 */
package com.dortavo.rmmanagement.modules.customerreceipt

import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentPaymentDetailBinding
import com.dortavo.rmmanagement.models.PaymentDetails
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PaymentStatus
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class PaymentDetailFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentPaymentDetailBinding? = null

    /**
     * Valid only while the view exists, so asynchronous callbacks must check _binding before using
     * this.
     */
    private val binding get() = _binding!!

    private var delegate: OnCompleteWithValueListener? = null

    /**
     * Starts as an empty PaymentDetails so the generate-button check has an object before the
     * fetch returns. Each successful response replaces it wholesale.
     */
    private var paymentDetails = PaymentDetails()

    private val args: PaymentDetailFragmentArgs by navArgs()
    private var id: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentPaymentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setting the behavior to expanded before returning the dialog opens the sheet at full height
     * rather than at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling this is what the fetch callback checks to tell that the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    private fun initializeView() {
        this.id = args.id
        binding.cvCancel.setOnClickListener {
            dismiss()
        }

        // Gated on paymentId. When paymentId is not valid, no request is sent and a cancelable
        // informational dialog is shown instead.
        binding.mbGenerateReceipt.setOnClickListener {
            if (paymentDetails.paymentId.isValid()) {
                generatePaymentReceipt()
            } else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("We don't have enough payment detail. Please contact payment team for further information.")
                    .setCancelable(true)
                    .addPositiveButton("Okay")
                    .show()
            }
        }

        // Runs on every view creation, so recreating the view fetches the payment again.
        getPaymentDetail(id!!)
    }

    private fun getPaymentDetail(id: Int) {
        // The loader is shown before the request and hidden first in the callback, whichever
        // branch follows.
        DefaultLoader.show(activity)
        // The Int id is sent as a string; for example, 42 becomes "42".
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().getPaymentDetail(id = id.toString())
        ) { success, jsonObject ->
            DefaultLoader.hide()
            // The response can arrive after onDestroyView. Returning here keeps the binding
            // accessor from throwing.
            if (_binding == null) return@commonApiHelper
            if (jsonObject != null && success) {
                // Only the nested paymentDetails object is converted: its string form is re-parsed
                // by Gson into the model.
                jsonObject.getJSONObject("paymentDetails").apply {
                    paymentDetails = Gson().fromJson(this.toString(), PaymentDetails::class.java)

                    populatePaymentDetail()
                }
            } else {
                // Not cancelable, so the user must choose. Retry calls this method again with the
                // same id, and Cancel goes back.
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(jsonObject?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it as Int == BUTTON_POSITIVE) getPaymentDetail(id) else goBack() }
                    .show()
            }
        }
    }

    private fun populatePaymentDetail() {
        binding.apply {
            tvLoanType.text = paymentDetails.loanType
            tvLoanAccountNumber.text = paymentDetails.loanAccountNumber
            tvPaymentAmount.text = paymentDetails.paymentAmount?.let { it.currencyString() }
            tvPaymentNature.text = paymentDetails.paymentNature
            tvPaymentSubType.text = paymentDetails.paymentSubType

            // The payment id and its label are shown or hidden together.
            if (paymentDetails.paymentId.isValid()) {
                tvPaymentId.show()
                tvPaymentIdHelper.show()
                tvPaymentId.text = paymentDetails.paymentId
            } else {
                tvPaymentId.gone()
                tvPaymentIdHelper.gone()
            }

            // Visibility of the receipt number row is decided by receiptId, while the text shown
            // is receiptNumber.
            if (paymentDetails.receiptId.isValid()) {
                tvReceiptNumber.show()
                tvReceiptNumberHelper.show()
                tvReceiptNumber.text = paymentDetails.receiptNumber
            } else {
                tvReceiptNumber.gone()
                tvReceiptNumberHelper.gone()
            }

            // Exact inverse of the block above. When the receipt row is visible the generate
            // button is gone, and the other way round, so a payment that has a receiptId cannot be
            // submitted again from here.
            if (!paymentDetails.receiptId.isValid()) {
                mbGenerateReceipt.show()
            } else {
                mbGenerateReceipt.gone()
            }

            tvPaymentDatetime.text = paymentDetails.initialDateTime?.let {
                DateTimeUtils.getDateTime(
                    it,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.d_MMM_hh_mm_a
                )
            }

            // statusMessage goes through toString(), so a null becomes the text "null" before the
            // lookup. The text colour changes only when the matched status carries a colour
            // resource.
            PaymentStatus.get(paymentDetails.statusMessage.toString()).apply {
                tvPaymentStatus.text = displayName
                color?.let {
                    tvPaymentStatus.setTextColor(ContextCompat.getColor(requireContext(), it))
                }
            }
        }
    }

    /**
     * Sends the current paymentDetails field, so the field must already hold the fetched payment.
     * The click handler also requires a valid paymentId.
     */
    private fun generatePaymentReceipt() {
        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().generatePaymentReceipt(paymentDetails = paymentDetails)
        ) { success, jsonObject ->
            DefaultLoader.hide()
            if (jsonObject != null && success) {
                // Here the response key is paymentDetail (singular), unlike the fetch response,
                // which uses paymentDetails.
                jsonObject.getJSONObject("paymentDetail").apply {
                    paymentDetails = Gson().fromJson(this.toString(), PaymentDetails::class.java)
                    // The event is logged only on success, and before navigating, so it is
                    // recorded even if the navigation step fails.
                    AnalyticsHelper.logEvent(AnalyticsEvent.CUSTOMER_RECEIPT_GENERATED)
                    // The updated object returned by the server, not the one that was sent,
                    // becomes the success screen's argument.
                    findNavController().navigate(
                        PaymentDetailFragmentDirections.actionPaymentDetailFragmentToGenerateReceiptSuccessFragment(
                            paymentDetails
                        )
                    )
                }
            } else {
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(jsonObject?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it as Int == BUTTON_POSITIVE) generatePaymentReceipt() else goBack() }
                    .show()
            }
        }
    }

    companion object {
        fun newInstance(delegate: OnCompleteWithValueListener): PaymentDetailFragment {
            return PaymentDetailFragment().apply {
                this.delegate = delegate
            }
        }
    }
}
