/*
 * Shows the details of one payment receipt and lets the user copy its payment link or generate a
 * receipt for a remote payment that has none. newInstance assigns receiptId and receipt as
 * properties. onViewCreated wires the click handlers, then either fetches the receipt through a
 * Salesforce SOQL query on its Name or renders the receipt it was given. A successful query
 * replaces receipt and calls populateData. Generating a receipt posts the transaction number, then
 * swaps receiptId for the new receipt number and queries again. All of these share the receiptId,
 * receipt and _binding fields.
 */
package com.dortavo.rmmanagement.modules.mypayments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentMyPaymentReceiptDetailsBinding
import com.dortavo.rmmanagement.models.SFReceipt
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.copyToClipBoard
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString

import org.json.JSONArray
import org.json.JSONObject

class MyPaymentsDetailsFragment : Fragment() {

    companion object {
        fun newInstance(
            receiptId:String,
            receipt: SFReceipt?
        ) = MyPaymentsDetailsFragment().apply {
            this.receiptId = receiptId
            this.receipt = receipt
        }
    }

    private var _binding: FragmentMyPaymentReceiptDetailsBinding? = null
    /**
     * This is only valid while _binding is set. Reading it before onCreateView or after
     * onDestroyView throws.
     */
    private val binding get() = _binding!!
    /**
     * Public and mutable: generateFailedReceipt overwrites it with the new receipt number before
     * reloading, and onViewCreated checks it with isValidData to decide whether to query.
     */
    var receiptId = "NA"
    /**
     * newInstance may set this to null, in which case initializeView and populateData skip every
     * receipt field and the copy handler does nothing.
     */
    private var receipt: SFReceipt? = SFReceipt()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyPaymentReceiptDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        (requireHost() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.apply {
                    // The edit menu is inflated and then cleared at once, so this screen shows no
                    // menu items. onMenuItemSelected still reports action_edit as handled. The
                    // provider is tied to viewLifecycleOwner at RESUMED, so it goes away with the
                    // view.
                    menuInflater.inflate(R.menu.edit_menu, menu)
                    clear()
                }
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return menuItem.itemId == R.id.action_edit
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // This runs before any fetch, so the create-receipt button's visibility is decided from
        // the receipt passed in, not the one loaded by getReceiptDetail.
        initializeView()
        if(receiptId.isValidData()) {
            getReceiptDetail()
        } else {
            populateData()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so the title is restored when returning to this screen from
        // another one.
        activity?.title = MyPaymentsMainActivity.Screen.MY_PAYMENT_DETAIL.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here; later callbacks must go through _binding? rather than
        // binding.
        _binding = null
    }

    private fun initializeView() {
        binding.apply {
            // The button is shown only when all three hold: the transaction number is valid, the
            // receipt number is not, and paymentMethod is exactly "remotePayment". For example, a
            // transaction "T1" with an empty receipt number and paymentMethod "remotePayment"
            // shows it. Nothing here hides it, so otherwise it keeps its layout visibility.
            receipt?.let { receipt ->
                if (receipt.transactionNumber.isValidData() && receipt.receiptNumber
                        .isValidData()
                        .not() && receipt.paymentMethod == "remotePayment") {
                    btCreateReceipt.show()
                }
            }
            btCreateReceipt.setOnClickListener {
                generateFailedReceipt()
            }
            ivCopyLink.setOnClickListener {
                // receipt is read at click time, so after a fetch the link copied comes from the
                // loaded receipt.
                receipt?.let { receipt ->
                    if (receipt.paymentLink.isValidData()) {
                        val url = receipt.paymentLink
                        url.copyToClipBoard(requireContext())
                        activity?.toast("Payment link copied to clipboard", Toast.LENGTH_LONG)
                    }
                }
            }

        }
    }

    private fun populateData() {
        // This uses _binding? so a network callback that arrives after onDestroyView leaves the
        // screen untouched instead of throwing.
        _binding?.apply {
            receipt?.let { receipt ->
                textViewTransactionId.text = receipt.transactionNumber.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                textViewLoanAccount.text = receipt.lai.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                // Comparing with "NA" picks between a cleared caption (the cleared_payment prefix
                // plus the reformatted date) and the non_cleared_payment text.
                if (receipt.clearanceDate.validString() != "NA") {
                    val clearanceDate = DateTimeUtils.getDateTime(
                        receipt.clearanceDate,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy_h_mm_a
                    )
                    val clearancePrefix =
                        "${getString(R.string.cleared_payment)} ${clearanceDate.validString()}"
                    textViewClearanceDate.text = clearancePrefix
                } else {
                    textViewClearanceDate.text = getString(R.string.non_cleared_payment)
                }
                textViewOpportunityName.text = receipt.name.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                textViewReceiptNumber.text = receipt.receiptNumber.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                // When the receipt date is invalid, the view keeps whatever text it already had
                // instead of a dash placeholder.
                if (receipt.receiptDate.isValidData()) {
                    textViewReceiptDateTime.text = DateTimeUtils.getDateTime(
                        receipt.receiptDate,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy_h_mm_a
                    )
                }

                // The amount is formatted with no validity check or placeholder.
                textViewLoanAmount.text = receipt.receiptAmount.currencyString()
                textViewPaymentType.text = receipt.natureOfPayment.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                // The sub-type row is collapsed entirely rather than showing a dash when there is
                // no sub-type.
                if (receipt.paymentSubType.validString() != "NA") {
                    layoutPaymentSubType.show()
                    textViewPaymentSubType.text =  receipt.paymentSubType.validString(
                        resources.getString(R.string.placeholder_dash)
                    )
                } else {
                    layoutPaymentSubType.gone()
                }

                textViewPaymentMode.text = receipt.paymentMode.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                // The cheque deposit date is parsed as date-only (yyyy_MM_dd) and shown without a
                // time, unlike the other dates.
                if (receipt.chequeDepositDate.isValidData()) {
                    textViewChequeDepositDate.text =
                        DateTimeUtils.getDateTime(
                            receipt.chequeDepositDate,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        )
                }
                tvPaymentLink.text = receipt.paymentLink.validString(
                    resources.getString(R.string.placeholder_dash)
                )
                // The payment link container toggles both ways, so a reload that drops the link
                // hides it again.
                if (receipt.paymentLink.isValidData()) {
                    paymentLinkContainer.show()
                } else {
                    paymentLinkContainer.gone()
                }
            }
        }
    }

    private fun getReceiptDetail() {
        // The loader is hidden as the first step of the callback, so both the success and failure
        // branches start with it dismissed.
        DefaultLoader.show(activity)
        // Escape backslashes and quotes so the id stays inside the SOQL string literal
        val escapedReceiptId = receiptId.replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again. For example, a\b'c becomes a\\b\'c. The filter matches Name,
        // so receiptId holds the receipt's Name, not its record Id.
        val soqlQuery = "SELECT Id,Opportunity__c,Name_of_Applicant__c,Name,Receipt_Amount__c," +
                "Receipt_Date__c,CL_Contract_No_LAI__c,Product_Type__c," +
                "NEFT_Cheque_Clearance_Date__c,Receipt_Type_Nature_of_Payme__c," +
                "Nature_of_Payment_Payment_Sub_type_1__c,Cheque_No_Transaction_No__c," +
                "Payment_Mode__c,Cheque_Deposit_Date__c " +
                "FROM Cash_Receipt__c where Name = '$escapedReceiptId'"
        SalesforceRestUtils.performQuery(this.activity, soqlQuery)
        { jsonObject: JSONObject?, errorMessage:String? ->
            DefaultLoader.hide()
            if (jsonObject != null) {
                // getJSONArray throws a JSONException if "records" is absent. Only the first
                // matching record is used, even if several match.
                val receiptsArray: JSONArray = jsonObject.getJSONArray("records")
                if (receiptsArray.length() > 0) {
                    val receiptObject = receiptsArray.getJSONObject(0)
                    receipt = SFReceipt(receiptObject)
                    populateData()
                } else {
                    // An empty result means no receipt has that Name; tapping Okay leaves the
                    // screen.
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("No receipt details found!")
                        .addPositiveButton("Okay")
                        .addClickListener { which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                activity?.onBackPressed()
                            }
                        }.show()

                }
            } else {
                // Retry calls this method again, which shows the loader and reissues the same
                // query. Any other button leaves the screen.
                val message = errorMessage ?: DEFAULT_ERROR_MESSAGE

                DialogHelper(activity).addTitle("Failure")
                    .addMessage(message)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            getReceiptDetail()
                        } else {
                            activity?.onBackPressed()
                        }
                    }.show()
            }
        }
    }

    private fun generateFailedReceipt() {
        DefaultLoader.show(activity)
        val params = HashMap<String, Any>()
        // This requires receipt to be non-null. The button that calls this is shown only when
        // receipt was non-null during initializeView.
        params["transactionId"] = receipt!!.transactionNumber
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.create()
                .generateFailedReceipt(params)
        ) { isSuccessful, respJson ->
            DefaultLoader.hide()

            // There are three outcomes: success with a body, failure with a body (its message is
            // shown), and no body (the default message is shown).
            if (respJson != null) {
                if (isSuccessful) {
                    val newReceipt = SFReceipt()
                    // Only receiptNumber from the parsed paymentInfo is used afterwards, as the
                    // new receiptId.
                    val paymentJson = respJson.getJSONObject("paymentInfo")
                    newReceipt.initForReceiptList(paymentJson)

                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Receipt created successfully!")
                        .addPositiveButton("Okay")
                        .setCancelable(false)
                        .addClickListener { which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The id is swapped before calling getReceiptDetail so the reload
                                // queries the newly created receipt. The button is hidden because
                                // the receipt now has a number.
                                receiptId = newReceipt.receiptNumber
                                getReceiptDetail()
                                _binding?.btCreateReceipt?.gone()
                            } else {
                                activity?.onBackPressed()
                            }
                        }.show()
                    // These run as soon as the dialog is shown, not after the user taps Okay.
                    PrefManager.shouldRefreshMyPayments = true
                    AnalyticsHelper.logEvent(AnalyticsEvent.PENDING_RECEIPT_CREATED)
                } else {
                    // requireContext throws if the fragment is no longer attached when the
                    // response arrives. Here Cancel only dismisses the dialog and keeps the user
                    // on the screen.
                    DialogHelper(requireContext())
                        .addTitle("Failure")
                        .addMessage(respJson.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                generateFailedReceipt()
                            }
                        }.show()
                    AnalyticsHelper.logEvent(AnalyticsEvent.PENDING_RECEIPT_FAILED)
                }
            } else {
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            generateFailedReceipt()
                        } else {
                            // Unlike the failure-with-body case, Cancel after an empty response
                            // leaves the screen.
                            goBack()
                        }
                    }.show()
            }
        }
    }
}
