/*
 * Collects and validates the details of one loan payment, then either sends the customer a remote
 * payment link or records a cash receipt. Factory methods seed the screen with a collection record
 * or an opportunity. A customer picked in the lookup screen takes precedence over both and sets
 * isCustomerLookup. The spinner, sub-type and closure-reason dialogs, radio buttons, date picker
 * and bank lookup all write into the shared rmCheckout, which onPayPressed checks field by field
 * before adding opportunity and contact data. Remote payments post a form and open
 * PaymentLinkSentActivity. Cash payments chain initiatePaymentOnSource,
 * generatePaymentReceiptOnSF, updateReceiptIdAndContinue, fetchReceiptNumberAndFinalize and
 * finalizePayment through callbacks, and every step but the last offers a Retry that repeats only
 * that step.
 */
package com.dortavo.rmmanagement.modules.payments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentInitiatePaymentBinding
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.models.SFCustomer
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.models.SFReceipt
import com.dortavo.rmmanagement.modules.calculators.CalculatorMainActivity
import com.dortavo.rmmanagement.modules.calculators.CalculatorScreen
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PartPaymentType
import com.dortavo.rmmanagement.utilities.PaymentOption
import com.dortavo.rmmanagement.utilities.PaymentStatus
import com.dortavo.rmmanagement.utilities.PaymentType
import com.dortavo.rmmanagement.utilities.PaymentUpdateType
import com.dortavo.rmmanagement.utilities.PaymentUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString

/**
 * All checkout state lives in plain properties that the factory methods set directly, with no
 * arguments Bundle and no saved state, so these values exist only in this instance.
 */
class InitiatePaymentFragment: Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; the non-null getter below throws if a view is
     * touched outside that window, for example in a late network callback.
     */
    private var _binding: FragmentInitiatePaymentBinding? = null
    private val binding get() = _binding!!

    //// SETTINGS ITERABLE DATA
    private var isCustomerLookup = false
    /**
     * Defaults to the remote request list; initializeViews swaps in the cash list before the
     * spinner adapter is built, so that swap must stay ahead of the adapter setup.
     */
    private var paymentNatureData = PaymentUtils.paymentRequests
    private var paymentOption = PaymentOption.REMOTE_PAYMENT
    /**
     * Copied into rmCheckout.linkType only for remote payments.
     */
    private var linkType = "NA"
    /**
     * The single object that every listener writes into; it is sent to the server and passed as
     * the "receiptData" extra to the next screen.
     */
    private var rmCheckout = RMCheckout()
    /**
     * Filled either by the customer lookup result or, in onPayPressed, from the collection or
     * opportunity. An empty default collection or opportunity means "no source", which is detected
     * through opportunityId or id not being valid.
     */
    private var customer = SFCustomer()
    private var collection = SFCollection()
    private var opportunity = SFOpportunityObject()
    companion object {
        // Fixed amount written into the amount field, which is then disabled, when the login-fees
        // payment type is chosen.
        const val LOGIN_FEES_CHARGES = "2950"
        // Entry point for paying against a collection record; the amount is prefilled from its
        // debit totals.
        fun newInstance(
            paymentOption: PaymentOption = PaymentOption.REMOTE_PAYMENT,
            linkType: String = "NA", collection: SFCollection = SFCollection()) =
            InitiatePaymentFragment().apply {
                this.paymentOption = paymentOption
                this.linkType = linkType
                this.collection = collection
            }

        // Entry point for paying against an opportunity; the amount is prefilled from its required
        // loan amount.
        fun opportunityInstance(
            paymentOption: PaymentOption = PaymentOption.REMOTE_PAYMENT,
            linkType: String = "NA", opportunity: SFOpportunityObject = SFOpportunityObject()) =
            InitiatePaymentFragment().apply {
                this.paymentOption = paymentOption
                this.linkType = linkType
                this.opportunity = opportunity
            }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentInitiatePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Runs after the binding exists, because it reads and writes views straight away.
        initializeViews()
    }
    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the title and hint always reflect paymentOption.
        activity?.title = paymentOption.value
        binding?.tvPaymentHint?.text = paymentOption.desc
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        // The collection takes precedence over the opportunity. When its top-up contract number is
        // valid, the top-up debit total is used instead of the regular one. With neither source,
        // the customer info is hidden until a lookup fills it.
        if(collection.opportunityId.isValid()) {
            if(collection.topUpClContractNoLai.isValid()) binding.etPaymentAmount.text =
                collection.totalDebitAmountTopup.toString().toEditable()
            else binding.etPaymentAmount.text = collection.totalDebitAmount.toString().toEditable()
            setFetchedCustomerData()
        } else if(opportunity.id.isValid()) {
            binding.etPaymentAmount.text = opportunity.loanInfo.requiredLoanAmount.toString().toEditable()
            setFetchedCustomerData()
        } else hideCustomerInfoLayout()

        // Cash payments use a different request list and show the deposit date, which defaults to
        // the current time in the stored timestamp format.
        if(paymentOption == PaymentOption.CASH_PAYMENT) {
            paymentNatureData = PaymentUtils.cashPaymentRequests
            binding.containerDepositDate.show()
            // current date
            rmCheckout.chequeDepositDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
            // The stored value keeps the full timestamp format, while the label converts it to the
            // d_MMM_yyyy display format.
            binding.tvDepositDate.text = DateTimeUtils.getDateTime(
                rmCheckout.chequeDepositDate,
                DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                DateTimeFormat.d_MMM_yyyy
            )
        }

        // calculate button
        binding.calculateBtn.setOnClickListener {
            // Opens the calculator on its PREPAY screen; no result is read back, so it serves only
            // as a reference tool.
            val intent = Intent(activity, CalculatorMainActivity::class.java)
            intent.putExtra("initialScreen", CalculatorScreen.PREPAY)
            startActivity(intent)
        }

        // Initialize pay button
        binding.buttonPay.text = when (paymentOption) {
            PaymentOption.CASH_PAYMENT -> resources.getString(R.string.create_receipt)
            PaymentOption.REMOTE_PAYMENT -> resources.getString(R.string.send_payment_link)
        }

        // set link type
        if(paymentOption == PaymentOption.REMOTE_PAYMENT) rmCheckout.linkType = linkType

        // Stays hidden until part pre-payment is selected in the spinner.
        binding.prePaymentLayout.gone()

        // Spinner labels keep the order of paymentNatureData, so spinner positions match list
        // indexes; the listener still finds entries by label, not by position.
        val paymentTypes = ArrayList<String?>()
        for (item in paymentNatureData) {
            paymentTypes.add(item.paymentType)
        }

        val paymentNatureAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, paymentTypes)
        paymentNatureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerPaymentNature.adapter = paymentNatureAdapter

        // Preselects index 1 for a collection and index 4 for an opportunity; these positions
        // depend on the order of the list in PaymentUtils.
        if(!isCustomerLookup) {
            when {
                collection.opportunityId.isValid() -> binding.spinnerPaymentNature.setSelection(1)
                opportunity.id.isValid() -> binding.spinnerPaymentNature.setSelection(4)
            }
        }

        // Each selection first resets the sub-type, closure reason and HFC name to "NA", so values
        // from an earlier type are not sent with the new one.
        binding.spinnerPaymentNature.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                // Acts only when the selected row has a view.
                p1?.let {
                    rmCheckout.sfPaymentSubType = "NA"
                    rmCheckout.sfClosureReason = "NA"
                    rmCheckout.sfTransferredHFCName = "NA"
                    binding.viewTransferredHFCName.gone()
                    // Leaving login fees clears the locked fixed amount, so the user must enter a
                    // new one rather than keep the fee.
                    if(paymentNatureLastSelection == PaymentType.LOGIN_FEES.value)
                        binding.etPaymentAmount.text = "".toEditable()
                    binding.etPaymentAmount.isEnabled = true
                    rmCheckout.sfPaymentType = p0.getItemAtPosition(p2) as String

                    // Matches by label; a label with no entry yields null and is handled like a
                    // type without sub-types.
                    val paymentInfo = paymentNatureData.find { data ->
                        data.paymentType == rmCheckout.sfPaymentType
                    }
                    // Stored so the next selection can tell whether login fees was the previous
                    // choice.
                    paymentNatureLastSelection = rmCheckout.sfPaymentType

                    // Types without sub-types hide both dialogs. Login fees locks the amount, and
                    // part pre-payment shows the EMI/tenure choice and the calculator.
                    if(paymentInfo?.paymentSubType == null) {
                        binding.paymentSubTypeViewContainer.gone()
                        binding.closureReasonViewContainer.gone()
                        if(paymentInfo?.paymentType == PaymentType.LOGIN_FEES.value) {
                            binding.etPaymentAmount.isEnabled = false
                            binding.etPaymentAmount.text = LOGIN_FEES_CHARGES.toEditable()
                        }
                        if(paymentInfo?.paymentType == PaymentType.PART_PRE_PAYMENT.value) {
                            // Defaults to EMI reduction only the first time; a choice made earlier
                            // survives reselecting part pre-payment.
                            if(rmCheckout.sfPartPrePaymentType == "NA") rmCheckout.sfPartPrePaymentType = PartPaymentType.EMI_REDUCTION.value
                            binding.calculateBtn.show()
                            binding.prePaymentLayout.show()
                        } else {
                            binding.calculateBtn.gone()
                            binding.prePaymentLayout.gone()
                        }

                    } else {
                        binding.prePaymentLayout.gone()
                        binding.paymentSubTypeViewContainer.show()
                        // Reaching this branch means paymentInfo and its sub-type list were both
                        // non-null at the check above.
                        setSubTypeAdapter(paymentInfo.paymentSubType!!)
                        // Only full pre-payment also needs closure reasons, so the reason label is
                        // cleared and its dialog is rebuilt on every such selection.
                        if (paymentInfo.paymentType == PaymentType.FULL_PRE_PAYMENT.value) {
                            binding.tvSpinnerReasonForClosure.setText("")
                            val subTypes = resources.getStringArray(R.array.closure_reason_array)
                            setClosureReasonAdapter(subTypes)
                            binding.closureReasonViewContainer.show()
                        } else {
                            binding.closureReasonViewContainer.gone()
                            // Any other sub-typed payment clears the transferred-HFC name from
                            // both the view and rmCheckout.
                            binding?.viewTransferredHFCName?.gone()
                            binding?.etTransferredHFCName?.setText("")
                            rmCheckout.sfTransferredHFCName = "NA"
                        }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }

        // Bank name
        binding.etTransferredHFCName.setOnClickListener {
            // openActivityBankSearch is registered in a property initializer, which runs at
            // construction, as the Activity Result API requires registration before the fragment
            // is created.
            openActivityBankSearch.launch(Intent(activity, BankNameLookupActivity::class.java))
        }

        binding.etLAI.setOnClickListener {
            // The selected customer comes back through openActivityCustomerSearch and replaces the
            // collection and opportunity as the data source.
            openActivityCustomerSearch.launch(Intent(activity, CustomerLookupActivity::class.java))
        }

        // Deposit date
        binding.tvChangeDepositDate.setOnClickListener {
            // The picker returns a yyyy_MM_dd date, which is converted once to the stored
            // timestamp format and once to the shown format.
            DateTimeUtils.openDatePicker(requireActivity()) { date ->
                rmCheckout.chequeDepositDate = DateTimeUtils.getDateTime(
                    date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
                binding.tvDepositDate.text = DateTimeUtils.getDateTime(
                    date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
                )
            }
        }

        // button click
        binding.buttonPay.setOnClickListener { onPayPressed() }

        // Both radio buttons share one listener that maps the checked button to a part pre-payment
        // type.
        binding.radioButtonEMIReduction.setOnCheckedChangeListener(radioButtonChangeListener)
        binding.radioButtonTenureReduction.setOnCheckedChangeListener(radioButtonChangeListener)
    }

    /**
     * Events for a button becoming unchecked are ignored; any checked button other than EMI
     * reduction is treated as tenure reduction.
     */
    private val radioButtonChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            rmCheckout.sfPartPrePaymentType = if(buttonView == binding?.radioButtonEMIReduction) PartPaymentType.EMI_REDUCTION.value else PartPaymentType.TENURE_REDUCTION.value
        }
    }

    /**
     * checkedItems is captured by the dialog callbacks, so ticks persist between openings of the
     * dialog until another spinner selection builds a new array.
     */
    private fun setSubTypeAdapter(subTypes: Array<String>) {
        val checkedItems = BooleanArray(subTypes.size) { false }
        // Only an EMI payment on a collection, not reached through lookup, starts with the first
        // sub-type ticked.
        if(!isCustomerLookup && collection.opportunityId.isValid()) {
            if(rmCheckout.sfPaymentType == PaymentType.EMI.value) {
                checkedItems[0] = true
            }
        }
        //display values
        binding.tvSpinnerPaymentSubType.text = subTypes.filterIndexed { index, _ -> checkedItems[index] }.joinToString(", ")
        // The initial label is also the initial value, so an empty string here counts as "not
        // selected" in onPayPressed.
        rmCheckout.sfPaymentSubType = binding.tvSpinnerPaymentSubType.text.toString()
        binding.tvSpinnerPaymentSubType.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Payment sub type")
            builder.setCancelable(false)
            // Ticking a box updates checkedItems at once, but rmCheckout changes only when OK or
            // Clear All is pressed; the dialog cannot be dismissed any other way.
            builder.setMultiChoiceItems(subTypes, checkedItems)
            { dialog, which, isChecked -> checkedItems[which] = isChecked }
            builder.setPositiveButton("OK") { _, _ ->
                //display values
                val selectedItems = subTypes.filterIndexed { index, _ -> checkedItems[index] }
                // Sub-types are stored joined with ", ", for example "A, B", exactly as shown in
                // the label.
                val result = selectedItems.joinToString(", ")
                rmCheckout.sfPaymentSubType = result
                binding.tvSpinnerPaymentSubType.text = result
            }
            // Clear All stores an empty string, which onPayPressed rejects as an unselected
            // sub-type.
            builder.setNeutralButton("Clear All") { _, _ ->
                checkedItems.fill(false)
                rmCheckout.sfPaymentSubType = ""
                binding.tvSpinnerPaymentSubType.text = ""
            }
            builder.show()
        }
    }

    /**
     * Builds the closure-reason dialog in the same way as the sub-type dialog, but stores the
     * chosen reasons joined with ";" while the label joins them with ", ".
     */
    private fun setClosureReasonAdapter(subTypes: Array<String>) {
        val checkedMap = mutableMapOf<String, Boolean>()
        subTypes.forEach { key ->
            checkedMap[key] = false
        }
        val checkedItems = BooleanArray(checkedMap.size) { false }
        if(!isCustomerLookup && rmCheckout.opportunityId.isValid()) {
            if(rmCheckout.sfPaymentType == PaymentType.EMI.value) {
                checkedMap[subTypes[0]] = true
            }
        }
        //display values
        binding.tvSpinnerReasonForClosure.text = subTypes.filterIndexed { index, _ -> checkedItems[index] }.joinToString(", ")
        binding.tvSpinnerReasonForClosure.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Select Closure Reason")
            builder.setCancelable(false)
            builder.setMultiChoiceItems(subTypes, checkedItems)
            { dialog, which, isChecked -> checkedItems[which] = isChecked }
            builder.setPositiveButton("OK") { dialog, which ->
                //display values
                val selectedReasons = mutableListOf<String>()
                    for (i in checkedItems.indices) {
                        if (checkedItems[i]) {
                            selectedReasons.add(subTypes[i])
                        }
                }
                // For example, ticking X and Y stores "X;Y" and shows "X, Y". With nothing ticked,
                // an empty string is stored and the label reads "No Reason Selected".
                rmCheckout.sfClosureReason = selectedReasons.joinToString(";")
                binding.tvSpinnerReasonForClosure.text = selectedReasons.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "No Reason Selected"
                // The HFC name field follows rmCheckout.isLoanTransferred, which is read after the
                // new reasons have been stored.
                if(rmCheckout.isLoanTransferred) binding.viewTransferredHFCName.show()
                else binding.viewTransferredHFCName.gone()
            }
            // Clear All resets the checkboxes, the label and the stored reasons.
            builder.setNeutralButton("Clear All") { _, _ ->
                checkedItems.fill(false)
                rmCheckout.sfClosureReason = ""
                binding.tvSpinnerReasonForClosure.text = ""
            }
            builder.show()
        }
    }

    /**
     * Starts as "Select" and is updated by the spinner listener after each selection.
     */
    private var paymentNatureLastSelection:String? = "Select"
    /**
     * Checks run in a fixed order: amount, payment type, type-specific fields, opportunity,
     * mobile, email, then the EMI stage. The first failure shows a dialog and returns, so fields
     * written to rmCheckout before that point stay set for the next attempt.
     */
    private fun onPayPressed() {
        // check payment amount
        var amount = binding.etPaymentAmount.text.toString().trim()
        if(amount.isEmpty() || (amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Amount")
                .addPositiveButton("Okay").show()
            return
        }
        // The checks above guarantee that the text parses here.
        rmCheckout.amount = amount.toDouble()

        // Check Payment type
        if(rmCheckout.sfPaymentType == "Select" || rmCheckout.sfPaymentType == "NA") {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Nature of Payment")
                .addPositiveButton("Okay").show()
            return
        }

        // Only the listed types need extra fields; every other type skips straight to the
        // opportunity checks.
        when(PaymentType.get(rmCheckout.sfPaymentType)) {
            // "Select", "NA" and an empty string all mean that no sub-type was chosen.
            PaymentType.EMI, PaymentType.PRE_EMI_INTEREST, PaymentType.SERVICE_REQUEST, PaymentType.OTHER_CHARGES -> {
                if(rmCheckout.sfPaymentSubType == "Select" || rmCheckout.sfPaymentSubType == "NA" || rmCheckout.sfPaymentSubType == "") {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Payment Sub Type").addPositiveButton("Okay").show()
                    return
                }
            }
            // Full pre-payment needs a sub-type and a closure reason, plus a bank name when the
            // loan is transferred.
            PaymentType.FULL_PRE_PAYMENT -> {
                if(rmCheckout.sfPaymentSubType == "Select" || rmCheckout.sfPaymentSubType == "NA" || rmCheckout.sfPaymentSubType == "") {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Payment Sub Type").addPositiveButton("Okay").show()
                    return
                }
                if(rmCheckout.sfClosureReason == "Select" || rmCheckout.sfClosureReason == "NA" || rmCheckout.sfClosureReason == "") {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Reason For Closure").addPositiveButton("Okay").show()
                    return
                }
                if(rmCheckout.isLoanTransferred && rmCheckout.sfTransferredHFCName == "NA") {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Transferred HFC Bank Name").addPositiveButton("Okay").show()
                    return
                }
            }
            else -> {}
        }

        // The data source is chosen in the same order as setFetchedCustomerData uses: lookup
        // customer, then collection, then opportunity. Optional fields are copied only when valid,
        // so rmCheckout keeps its defaults otherwise.
        if(isCustomerLookup) {
            if(customer.opportunityNumber.validString() == "NA") {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please select a valid Opportunity")
                    .addPositiveButton("Okay").show()
                return
            }
            rmCheckout.opportunityNumber = customer.opportunityNumber
            rmCheckout.opportunityId = customer.opportunityId
            rmCheckout.opportunityName = customer.fullName
            if(customer.loanAccountNumber.validString() != "NA")
                rmCheckout.loanAccountNumber = customer.loanAccountNumber
            if(customer.xSellProductId.isValid())
                rmCheckout.xSellProductId = customer.xSellProductId
            if(customer.loanProductType.isValid()) rmCheckout.loanProductType = customer.loanProductType
            if(customer.subProductType.isValid()) rmCheckout.subProductType = customer.subProductType
        } else if(collection.opportunityId.isValid()) {
            rmCheckout.opportunityNumber = collection.opportunityNumber
            rmCheckout.opportunityId = collection.opportunityId
            rmCheckout.opportunityName = collection.opportunityName
            // Copying the name into customer ensures that the form payload and the receipt carry
            // it.
            customer.fullName = collection.opportunityName
            // As with the prefilled amount, the top-up contract number is preferred as the loan
            // account.
            if(collection.topUpClContractNoLai.isValid()) rmCheckout.loanAccountNumber = collection.topUpClContractNoLai
            else rmCheckout.loanAccountNumber = collection.clContractNoLai
            if(collection.opportunityStage.isValid()) customer.stage = collection.opportunityStage
            if(collection.xSellProductId.isValid()) rmCheckout.xSellProductId = collection.xSellProductId
        } else if(opportunity.id.isValid()) {
            rmCheckout.opportunityNumber = opportunity.opportunityNumber
            rmCheckout.opportunityId = opportunity.id
            rmCheckout.opportunityName = opportunity.name
            customer.fullName = opportunity.name
            if(opportunity.clContractNumber.validString() != "NA")
                rmCheckout.loanAccountNumber = opportunity.clContractNumber
            if(opportunity.stage.isValid()) customer.stage = opportunity.stage
            // On this path the cross-sell product id comes from PrefManager, not from the
            // opportunity.
            if(PrefManager.xSellProductId.isValid()) rmCheckout.xSellProductId = PrefManager.xSellProductId
        }


        // Check contact information
        val mobileNo = binding.etMobileNumber.text.toString().trim()
        // Only the length is checked here: exactly 10 characters after trimming.
        if(mobileNo.isEmpty() || mobileNo.length != 10) {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Mobile Number")
                .addPositiveButton("Okay").show()
            return
        }
        customer.mobileNumber = mobileNo


        val emailId = binding.etEmailId.text.toString().trim()
        // Email is optional. When the field is blank, customer.emailId keeps any earlier value,
        // such as one from a lookup.
        if(emailId.isNotEmpty()) {
            if(emailId.isValidEmail()){
                customer.emailId = emailId
            }
            else {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Email ID")
                    .addPositiveButton("Okay").show()
                return
            }
        }

        // EMI links are allowed only when the stage matches the exact text "8 - System Approved
        // (Gradatim)"; any other value is shown in the message.
        if(rmCheckout.sfPaymentType == PaymentType.EMI.value) {
            if(!customer.stage.isValid()) {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Opportunity stage is not valid")
                    .setCancelable(true)
                    .addPositiveButton("Okay").show()
                return
            } else if(customer.stage != "8 - System Approved (Gradatim)") {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Cannot send payment link for EMI payment as opportunity stage is ${customer.stage}")
                    .setCancelable(true)
                    .addPositiveButton("Okay").show()
                return
            }
        }

        // Remote payments go straight to the server, while cash payments first ask for
        // confirmation and then start the receipt chain.
        if(paymentOption == PaymentOption.REMOTE_PAYMENT) initiateRemotePaymentProcess()
        else if(paymentOption == PaymentOption.CASH_PAYMENT)
            DialogHelper(activity).addTitle(resources.getString(R.string.cash_receipt))
                .addMessage(resources.getString(R.string.cash_receipt_confirmation))
                .addPositiveButton("Yes").addNegativeButton("No").addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        initiatePaymentOnSource()
                    }
                }.show()
        else initiatePaymentOnSource()

    }

    /**
     * Both customer-info containers are always shown or hidden together.
     */
    private fun showCustomerInfoLayout() {
        binding.constraintLayout3.show()
        binding.constraintLayout5.show()
    }
    private fun hideCustomerInfoLayout() {
        binding.constraintLayout3.gone()
        binding.constraintLayout5.gone()
    }
    /**
     * Called from initializeViews and after each lookup. A mobile or email whose validString() is
     * "NA" leaves the field untouched, so a value from an earlier source can remain.
     */
    private fun setFetchedCustomerData() {
        // Initialize data
        showCustomerInfoLayout()
        if(isCustomerLookup) {
            binding.etLAI.text = customer.fullName
            if(customer.mobileNumber.validString() != "NA") binding.etMobileNumber.text = customer.mobileNumber.toEditable()
            if(customer.emailId.validString() != "NA") binding.etEmailId.text = customer.emailId.toEditable()
        } else if(collection.opportunityId.isValid()) {
            binding.etLAI.text = collection.opportunityName
            if(collection.mobilePhone.validString() != "NA") binding.etMobileNumber.text = collection.mobilePhone.toEditable()
            if(collection.opportunityEmail.validString() != "NA") binding.etEmailId.text = collection.opportunityEmail.toEditable()
        } else if(opportunity.id.isValid()) {
            binding.etLAI.text = opportunity.name
            if(opportunity.primaryApplicant.contactInfo.mobilePhone.validString() != "NA")
                binding.etMobileNumber.text = opportunity.primaryApplicant.contactInfo.mobilePhone.toEditable()
            if(opportunity.primaryApplicant.contactInfo.email.validString() != "NA")
                binding.etEmailId.text = opportunity.primaryApplicant.contactInfo.email.toEditable()
        }
    }

    /////////////////////////////
    /// REMOTE PAYMENT METHOD ///
    /////////////////////////////

    private fun initiateRemotePaymentProcess() {
        // Shown here and hidden only in the response callback.
        DefaultLoader.show(activity)
        // Required keys are always sent; optional keys are added only when their value passes
        // isValid or isValidData.
        val formData = hashMapOf<String, Any>()
        formData["amount"] = rmCheckout.amount
        formData["customerName"] = customer.fullName
        formData["customerMobileNumber"] = customer.mobileNumber
        formData["sfOpportunityId"] = rmCheckout.opportunityId
        formData["sfOpportunityName"] = rmCheckout.opportunityName
        formData["sfOpportunityNumber"] = rmCheckout.opportunityNumber

        formData["sfLoanAccountNumber"] = rmCheckout.loanAccountNumber
        formData["sfPaymentNature"] = rmCheckout.sfPaymentType
        if(customer.emailId.isValid()) formData["customerEmailId"] = customer.emailId
        if(paymentOption == PaymentOption.REMOTE_PAYMENT) formData["linkType"] = rmCheckout.linkType

        // For part pre-payment, the EMI/tenure choice is sent as sfPaymentSubType and also as
        // sfPartPrePaymentType below.
        if (rmCheckout.sfPaymentType == PaymentType.PART_PRE_PAYMENT.value)
            formData["sfPaymentSubType"] = rmCheckout.sfPartPrePaymentType
        else formData["sfPaymentSubType"] = rmCheckout.sfPaymentSubType
        if(rmCheckout.sfClosureReason.isValidData()) formData["sfClosureReason"] = rmCheckout.sfClosureReason
        if(rmCheckout.isLoanTransferred) formData["sfTransferredHFCName"] = rmCheckout.sfTransferredHFCName
            // Part Pre payment subtype
        if(rmCheckout.sfPartPrePaymentType.isValidData()) formData["sfPartPrePaymentType"] = rmCheckout.sfPartPrePaymentType

        if(rmCheckout.loanProductType.isValidData()) formData["sfLoanProductId"] = rmCheckout.loanProductType
        if(rmCheckout.subProductType.isValidData()) formData["sfLoanSubType"] = rmCheckout.subProductType
        if(rmCheckout.xSellProductId.isValidData()) formData["sfXSellProductId"] = rmCheckout.xSellProductId

        formData["deviceId"] = DeviceUtils.getDeviceId()
        formData["deviceType"] = "android"
        // The form is sent through commonApiHelper, and the callback receives a transport success
        // flag plus the parsed response.
        NetworkingUtils.commonApiHelper(requireActivity(), ApiService.create()
            .sendPaymentLinkToUser(formData)) { isSuccess, response ->
            DefaultLoader.hide()
            // The call must succeed, return a body, and that body must report success itself.
            if(isSuccess && response != null && response.isSuccess()) {
                // The paymentInfo object is parsed into SFReceipt only to take its paymentLink.
                val obj = response.getJSONObject("paymentInfo")
                val sfPaymentReceipt = SFReceipt(obj)
                rmCheckout.customerEmailId = customer.emailId
                rmCheckout.customerFullName = customer.fullName
                rmCheckout.customerMobileNumber = customer.mobileNumber
                rmCheckout.paymentLink = sfPaymentReceipt.paymentLink
                val intent = Intent(activity, PaymentLinkSentActivity::class.java)
                // The whole checkout object travels to the next screen, so it must remain storable
                // in an Intent extra.
                intent.putExtra("receiptData", rmCheckout)
                if(collection.opportunityId.isValid()) intent.putExtra("source", "Collection")
                startActivity(intent)
                // Finishing the host activity means Back does not return to a payment form that
                // has already been submitted.
                activity?.finish()
            } else {
                // The server's message is preferred; otherwise the generic failure string is
                // shown.
                val message = response?.getMessage() ?: getString(R.string.payment_link_sent_fail)
                DialogHelper(activity).addTitle("Failure").addMessage(message)
                    .addPositiveButton("Retry").addNegativeButton("Cancel").addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry rebuilds the form from the current rmCheckout and customer, so
                            // it resends the same values.
                            initiateRemotePaymentProcess()
                        }
                    }.show()
            }
        }
    }

    /////////////////////////////
    /// CASH PAYMENT METHOD   ///
    /////////////////////////////

    private fun callRespectiveMethod() {
        // Only cash payments continue to receipt creation, but the event is logged for any option.
        // For example, a value "A B" becomes "A_B_initiated".
        when (paymentOption) {
            PaymentOption.CASH_PAYMENT -> generatePaymentReceiptOnSF()
            else -> println("No payment method found!")
        }
        AnalyticsHelper.logEvent(paymentOption.value.replace(" ", "_") + "_initiated")
    }

    /**
     * Turns the Retry/Cancel choice into true/false for the caller's completion.
     */
    private fun showPaymentDataProcessingError(error: String, completion: (Boolean) -> Unit) {
        DialogHelper(activity).addTitle("Failure").addMessage(error)
            .addPositiveButton("Retry").addNegativeButton("Cancel").addClickListener {
                if (it.isPositiveButtonClicked()) {
                    completion.invoke(true)
                } else completion.invoke(false)
            }.show()
    }

    // Step one -> Generate receipt on Salesforce
    private fun generatePaymentReceiptOnSF() {
        DefaultLoader.show(activity)
        activity?.toast("Creating receipt...")
        // A non-null receiptId means the receipt was created; error is used only to build the
        // failure text.
        UserRestUtils.generatePaymentReceiptOnSF(activity, rmCheckout) { receiptId, error ->
            DefaultLoader.hide()
            if (receiptId != null) {
                // Stored so that fetchReceiptNumberAndFinalize can query the receipt's Name.
                rmCheckout.receiptId = receiptId
                // Update payment status as success
                updateReceiptIdAndContinue()
            } else {
                // For non-cash options, a failed receipt is first reported as FAILED. If that
                // report also fails, creation is retried at once without asking the user.
                if (paymentOption != PaymentOption.CASH_PAYMENT) {
                    UserRestUtils.updatePaymentStatus(
                        activity,
                        PaymentUpdateType.RECEIPT,
                        PaymentStatus.FAILED,
                        rmCheckout
                    ) { isSuccess ->
                        if (isSuccess) {
                            val errorMessage = if (error != null) "Payment was successful, but there was an error while creating Receipt for this payment.${"\n\n"}Error: $error"
                            else "Payment was successful, but there was an error while creating Receipt for this payment. Please try again.${"\n"}In case the receipt don't get generated automatically, then contact Admin for the same."
                            showPaymentDataProcessingError(errorMessage) { isRetry ->
                                if (isRetry) generatePaymentReceiptOnSF()
                            }
                        } else {
                            generatePaymentReceiptOnSF()
                        }
                    }
                } else {
                    // For cash payments, the user chooses whether to retry creation.
                    val errorMessage = if (error != null) "Fail to generate receipt on Salesforce. Please try again!${"\n\n"}Error: $error"
                    else "Fail to generate receipt on Salesforce. Please try again!"
                    showPaymentDataProcessingError(errorMessage) {
                        if (it) generatePaymentReceiptOnSF()
                    }
                }
                // Logged on every failed creation attempt, whichever branch handled it.
                AnalyticsHelper.logEvent(AnalyticsEvent.PAYMENT_RECEIPT_FAILED)
            }
        }
    }

    // Step one -> Complete
    private fun updateReceiptIdAndContinue() {
        // A failed update shows an error dialog, and Retry calls this again.
        UserRestUtils.updatePaymentStatus(
            activity,
            PaymentUpdateType.RECEIPT,
            PaymentStatus.SUCCESS,
            rmCheckout
        ) { isSuccess ->
            if (isSuccess) {
                // Fetch Receipt Number using the Receipt ID
                fetchReceiptNumberAndFinalize()
            } else {
                val errorMessage =
                    "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while updating the payment status. Please try again."
                showPaymentDataProcessingError(errorMessage) {
                    if (it) updateReceiptIdAndContinue()
                }
            }
        }
    }

    // Step 2 -> Fetch Receipt Number using the Receipt ID
    private fun fetchReceiptNumberAndFinalize() {
        // The loader stays up until the query callback returns.
        DefaultLoader.show(activity)
        // Escape the id for use inside a SOQL string literal
        val safeReceiptId = rmCheckout.receiptId?.replace("\\", "\\\\")?.replace("'", "\\'")
        // The escaped id is placed inside a quoted literal, and only the Name field is requested.
        val query = "Select Name from Cash_Receipt__c where id='${safeReceiptId}'"
        SalesforceRestUtils.performQuery(activity, query) { response, error ->
            DefaultLoader.hide()
            if (response != null) {
                // Only the first record is used; a missing Name falls back to "NA" and is treated
                // as a failure.
                val records = response.getJSONArray("records")
                if (records.length() > 0) {
                    val record = records.getJSONObject(0)
                    val name = record.optString("Name", "NA")
                    if (name != "NA") {
                        // Step 3 -> Finalize the initialization
                        AnalyticsHelper.logEvent(AnalyticsEvent.PAYMENT_RECEIPT_CREATED)
                        // The receipt number is the record's Name and is shown on the receipt
                        // screen.
                        rmCheckout.receiptNumber = name
                        finalizePayment()
                    } else {
                        // A Name of "NA", an empty records list and a null response below all show
                        // the same message and retry only the query.
                        val errorMessage =
                            "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.${"\n"}In case you don't see the final output, then contact Admin for the same."
                        showPaymentDataProcessingError(errorMessage) {
                            if (it) fetchReceiptNumberAndFinalize()
                        }
                    }
                } else {
                    val errorMessage =
                        "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.${"\n"}In case you don't see the final output, then contact Admin for the same."
                    showPaymentDataProcessingError(errorMessage) {
                        if (it) fetchReceiptNumberAndFinalize()
                    }
                }
            } else {
                val errorMessage =
                    "Payment was successful and Receipt has been created successfully on Salesforce. But there was an error while fetching Receipt Number from the Salesforce. Please try again.${"\n"}In case you don't see the final output, then contact Admin for the same."
                showPaymentDataProcessingError(errorMessage) {
                    if (it) fetchReceiptNumberAndFinalize()
                }
            }
        }
    }

    // Initiate the payment on source
    private fun initiatePaymentOnSource() {
        // The status fields are set on every attempt, so a retry sends the same values again.
        DefaultLoader.show(activity)
        rmCheckout.paymentStatus = PaymentStatus.INITIATED.value
        rmCheckout.paymentMethod = "mPos"
        rmCheckout.receiptStatus = PaymentStatus.NONE.value
        rmCheckout.userId = PrefManager.userSourceId
        rmCheckout.deviceId = DeviceUtils.getDeviceId()
        rmCheckout.deviceType = "android"
        // Cash overrides the "mPos" method and the initiated status set just above.
        if(paymentOption == PaymentOption.CASH_PAYMENT) {
            rmCheckout.paymentMethod = "cash"
            rmCheckout.paymentStatus = PaymentStatus.CASH_INITIATED.value
        }
        // A non-null result carries the server transaction id and start time, which later steps
        // send back through rmCheckout.
        UserRestUtils.initiatePayment(activity, rmCheckout) { result, error ->
            DefaultLoader.hide()
            if (result != null) {
                rmCheckout.transactionId = result.transactionId
                rmCheckout.initialDatetime = result.initialDatetime
                // callRespectiveMethod
                callRespectiveMethod()
            } else {
                DialogHelper(activity).addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry").addNegativeButton("Cancel").addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry repeats only this step, with the same rmCheckout.
                            initiatePaymentOnSource()
                        }
                    }.show()
            }
        }
    }

    /**
     * Reports SUCCESS once more, then opens the receipt screen. The callback ignores its argument,
     * so navigation happens whatever the update reports.
     */
    private fun finalizePayment() {
        UserRestUtils.updatePaymentStatus(
            activity,
            PaymentUpdateType.RECEIPT,
            PaymentStatus.SUCCESS,
            rmCheckout
        ) {
            val intent = Intent(activity, PaymentReceiptActivity::class.java)
            intent.putExtra("receiptData", rmCheckout)
            startActivity(intent)
            activity?.finish()
        }
    }

    // function for open activity BANK SEARCH
    private var openActivityBankSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                // The chosen bank comes back in the "selectedBank" extra and is stored both in
                // rmCheckout and in the field; a missing extra only shows a toast.
                data?.extras?.getString("selectedBank")?.let {
                    rmCheckout.sfTransferredHFCName = it
                    binding.etTransferredHFCName.setText(it)
                } ?: kotlin.run {
                    activity?.toast(getString(R.string.unable_to_fetch_bank_info_please_try_again))
                }
            }
        }
    }

    // function for open activity
    private var openActivityCustomerSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                // The chosen customer comes back as a Parcelable in "selectedCustomer".
                data?.extras?.getParcelable<SFCustomer>("selectedCustomer")?.let {
                    customer = it
                    // Setting this flag gives the lookup customer precedence in onPayPressed and
                    // setFetchedCustomerData, and stops the EMI preselection in dialogs built
                    // later.
                    isCustomerLookup = true
                    // Shows the customer layout and fills it from the new customer.
                    setFetchedCustomerData()
                } ?: kotlin.run {
                    activity?.toast(getString(R.string.unable_to_fetch_customer_info_please_try_again))
                }
            }
        }
    }

}
