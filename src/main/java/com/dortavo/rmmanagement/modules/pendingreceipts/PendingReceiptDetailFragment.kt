/*
 * Shows one pending checkout's details and turns it into a receipt through a chain of network
 * callbacks. newInstance hands the checkout in, and onCreate restores it. The button starts
 * searchReceiptOnSF, which reuses an existing receipt when one is found and goes straight to
 * finalizePayment. Otherwise generateReceiptOnSF creates a receipt, then updateReceiptId,
 * fetchReceiptNumber and finalizePayment run in that order. Every step writes into the shared
 * rmCheckout, and a failing step offers Retry, which re-runs only that step.
 */
package com.dortavo.rmmanagement.modules.pendingreceipts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentPendingReceiptDetailBinding
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PaymentStatus
import com.dortavo.rmmanagement.utilities.PaymentType
import com.dortavo.rmmanagement.utilities.PaymentUpdateType
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString

class PendingReceiptDetailFragment : Fragment() {

    private var _binding: FragmentPendingReceiptDetailBinding? = null
    /**
     * Throws if read before onCreateView has set _binding or after onDestroy has cleared it, so
     * only view lifecycle code and callbacks arriving while the view exists may use it.
     */
    private val binding get() = _binding!!

    /**
     * Set either directly by newInstance or from arguments in onCreate; if neither happens, the
     * first read in initializeView throws UninitializedPropertyAccessException.
     */
    private lateinit var rmCheckout: RMCheckout

    companion object {
        fun newInstance(rmCheckout: RMCheckout): PendingReceiptDetailFragment {
            val fragment = PendingReceiptDetailFragment()
            fragment.rmCheckout = rmCheckout
            // The checkout is also stored in the arguments Bundle under the key "rmCheckout",
            // because a fragment recreated by the framework comes back through the no-arg
            // constructor and loses the direct field assignment.
            fragment.arguments = Intent()
                .putExtra("rmCheckout", rmCheckout)
                .extras
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same key back; if it is absent or not an RMCheckout, the field keeps any value
        // newInstance already gave it.
        arguments?.let { args ->
            (args.get("rmCheckout") as? RMCheckout)?.let { rmCheckout = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingReceiptDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored when this screen becomes visible again
        // after another one.
        activity?.title = PendingReceiptsActivity.Screen.PENDING_RECEIPT_DETAIL.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        initializeView()
    }

    private fun initializeView(){
        binding.textViewOpportunityName.text = rmCheckout.opportunityName.validString()
        binding.textViewPaymentType.text = rmCheckout.sfPaymentType.validString()
        // The loan sub type row appears only when validString gives something other than "NA";
        // otherwise gone() removes it from the layout entirely.
        if(rmCheckout.subProductType.validString() != "NA"){
            binding.loanSubTypeContainer.show()
            binding.textViewLoanSubType.text = rmCheckout.subProductType.validString()
        } else {
            binding.loanSubTypeContainer.gone()
        }
        // For a part pre-payment, the sub type text comes from sfPartPrePaymentType; every other
        // payment type uses sfPaymentSubType.
        binding.textViewPaymentSubType.text = if(rmCheckout.sfPaymentType == PaymentType.PART_PRE_PAYMENT.value) rmCheckout.sfPartPrePaymentType.validString()  else  rmCheckout.sfPaymentSubType.validString()
        binding.textViewLoanAmount.text = rmCheckout.amount.currencyString()
        binding.textViewLoanAccount.text = rmCheckout.loanAccountNumber.validString()
        binding.textViewTransactionId.text = rmCheckout.paymentId.validString()
        binding.textViewPaymentMode.text = rmCheckout.paymentMethod.validString()
        binding.textViewOpportunityNumber.text = rmCheckout.opportunityNumber.validString()

        // completionDatetime is parsed with the yyyy_MM_dd pattern and shown with d_MMM_yyyy; when
        // validString gives "NA", parsing is skipped and "NA" is shown.
        binding.textViewChequeDepositDate.text = if(rmCheckout.completionDatetime.validString() != "NA")  DateTimeUtils.getDateTime(
            rmCheckout.completionDatetime,
            DateTimeFormat.yyyy_MM_dd,
            DateTimeFormat.d_MMM_yyyy
        )  else  "NA"

        // Each tap starts the whole chain again from the search, so an existing receipt is found
        // before another one is created.
        binding.buttonCreateReceipt.setOnClickListener {
            searchReceiptOnSF()
        }
    }

    // Search RECEIPT on SALESFORCE
    private fun searchReceiptOnSF() {
        DefaultLoader.show(activity)
        // The loader stays up until the callback runs. The existing receipt is reused only when
        // both number and id come back; if either is null, a new receipt is generated and message
        // is ignored.
        UserRestUtils.searchReceiptByPaymentId(activity, rmCheckout.paymentId) { receiptNumber, receiptId, message ->
            DefaultLoader.hide()
            if (receiptNumber != null && receiptId != null) {
                rmCheckout.receiptNumber = receiptNumber
                rmCheckout.receiptId = receiptId
                finalizePayment()
            } else generateReceiptOnSF()
        }
    }

    // Generate RECEIPT on SALESFORCE [Recursively]
    private fun generateReceiptOnSF() {
        DefaultLoader.show(activity)
        activity?.toast("Creating receipt...")
        // On success only the receipt id is known, so it is stored before updateReceiptId and
        // fetchReceiptNumber, which read it from rmCheckout. On failure, Retry repeats the
        // creation and shows the toast again.
        UserRestUtils.generatePaymentReceiptOnSF(activity, rmCheckout) { id, message ->
            DefaultLoader.hide()
            if (id != null) {
                rmCheckout.receiptId = id
                updateReceiptId()
            } else DialogHelper(activity)
                .addTitle("Failure")
                .addMessage(message ?: "").addPositiveButton("Retry")
                .addNegativeButton("Cancel")
                .addClickListener {
                    if (it.isPositiveButtonClicked())
                        generateReceiptOnSF()
                }.show()
        }
    }

    // Update RECEIPT on SALESFORCE [Recursively]
    private fun updateReceiptId() {
        // A false result shows a dialog offering Retry, which sends the same update again.
        UserRestUtils.updatePaymentStatus(activity, PaymentUpdateType.RECEIPT, PaymentStatus.SUCCESS, rmCheckout) {
            // There is no loader around this call. Success moves on to fetching the number, which
            // needs the receiptId set by generateReceiptOnSF.
            if (it) fetchReceiptNumber()
            else DialogHelper(activity)
                .addTitle("Failure")
                .addMessage("There was an error while updating the payment record. Please try again.")
                .addPositiveButton("Retry")
                .addNegativeButton("Cancel")
                .setCancelable(false)
                .addClickListener { choice ->
                    if (choice.isPositiveButtonClicked())
                        updateReceiptId()
                }.show()
        }
    }

    // Fetch RECEIPT NUMBER on SALESFORCE
    private fun fetchReceiptNumber() {
        DefaultLoader.show(activity)
        // Looks up the number for the id stored earlier; if the server gives no message, the
        // fallback text tells the user that the receipt exists but its number could not be read.
        UserRestUtils.getReceiptNumberFromId(activity, rmCheckout.receiptId) { receiptNumber, message ->
            DefaultLoader.hide()
            if (receiptNumber != null) {
                // Storing the number here matters because finalizePayment sends rmCheckout and
                // puts receiptNumber into its success message.
                rmCheckout.receiptNumber = receiptNumber
                finalizePayment()
            } else DialogHelper(activity)
                .addTitle("Failure")
                .addMessage(message ?: "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.\nIn case you don't see the final output, then contact Admin for the same.")
                .addPositiveButton("Retry")
                .addNegativeButton("Cancel")
                .setCancelable(false)
                .addClickListener {
                    if (it.isPositiveButtonClicked())
                        fetchReceiptNumber()
                }.show()
        }
    }

    // Update PAYMENT Status [Recursively]
    private fun finalizePayment() {
        // A false result offers Retry in a dialog. Once it succeeds, pressing Okay passes rmCheckout to the
        // list fragment, and only when the host is PendingReceiptsActivity and the list fragment
        // is found by its tag.
        UserRestUtils.updatePaymentStatus(activity, PaymentUpdateType.RECEIPT, PaymentStatus.SUCCESS, rmCheckout) {
            // Sends the same update type and status as updateReceiptId, but rmCheckout now carries
            // the receipt number as well. On the search path this is the only status update sent.
            if (it) {
                // This dialog has one button and cannot be dismissed, so the list is updated only
                // after the user presses Okay.
                DialogHelper(activity)
                    .addTitle("Success")
                    .addMessage("Receipt successfully created on Salesforce. Receipt Number: ${rmCheckout.receiptNumber}")
                    .setCancelable(false).addPositiveButton("Okay")
                    .addClickListener {
                        (activity as? PendingReceiptsActivity)?.supportFragmentManager?.findFragmentByTag(
                            PendingReceiptsActivity.Screen.PENDING_RECEIPT_LIST.tag
                        )?.let { f ->
                            (f as? PendingReceiptListFragment)?.updateList(
                                rmCheckout
                            )
                        }
                    }.show()
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("There was an error while updating the payment status. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { choice ->
                        if (choice.isPositiveButtonClicked())
                            finalizePayment()
                    }.show()
            }
        }
    }
}
