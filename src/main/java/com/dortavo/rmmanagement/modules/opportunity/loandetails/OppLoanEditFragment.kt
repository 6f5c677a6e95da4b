/*
 * Edits an opportunity's loan details, working on a separate LoanInfo object and sending only the
 * changed fields to Salesforce. populateData fills newLoanInfo from
 * OpportunityMasterActivity.opportunity and writes its values into the views. The spinner and text
 * listeners then push every edit into newLoanInfo and recompute the down payment, LTV and EMI. The
 * update button or menu action runs onUpdatePressed, which validates the fields in a fixed order
 * and then calls updateInfo. updateInfo compares newLoanInfo with the stored loan info and sends
 * only the differences. On success it replaces the shared loan info, sets the reload flag,
 * refreshes the detail fragment and navigates back.
 */
package com.dortavo.rmmanagement.modules.opportunity.loandetails

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppLoanEditBinding
import com.dortavo.rmmanagement.models.LoanInfo
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.getStringValue
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.roundToDecimals
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString
import kotlin.math.pow
import kotlin.math.roundToInt

class OppLoanEditFragment : Fragment() {

    companion object {
        fun newInstance() = OppLoanEditFragment()
    }

    /**
     * Valid only from onCreateView until onDestroy clears _binding; any access outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentOppLoanEditBinding? = null

    /**
     * All edits go into this object. The shared opportunity's loanInfo is reassigned from it only
     * after the server confirms an update.
     */
    private var newLoanInfo = LoanInfo()

    /**
     * Tenure choices in years, the strings "0" to "25". Each index equals its value, so position
     * 20 means 20 years. "0" can be selected, but onUpdatePressed rejects any tenure below 1.
     */
    private val tenureArray = Array(26) { "" }.apply {
        for(index in 0..25) {
            this[index] = index.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the update action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOppLoanEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = OppLoanDetailActivity.Screen.LOAN_DETAILS_EDIT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already added to the menu, so only the update menu's items show while this
        // fragment is active.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_update -> {
                onUpdatePressed()
            }
        }
        // The super result is returned even after the update action has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()

        // Listeners must be attached before populateData sets the edit texts, so that those
        // assignments run through the watchers and recompute values in newLoanInfo.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {
            bUpdate.setOnClickListener {
                onUpdatePressed()
            }

            spinnerLoanProductCategory.apply {
                this.adapter = getSpinnerAdapter(context, this.resources.getStringArray(R.array.loan_product_category_array))
                // Stores the selected entry as text. A "Select" value is caught later in
                // onUpdatePressed.
                setOnItemSelectedListener {
                    newLoanInfo.loanProductCategory = it
                }
            }
            spinnerLoanProductType.apply {
                this.adapter = getSpinnerAdapter(context, this.resources.getStringArray(R.array.loan_product_type_array))
                setOnItemSelectedListener {
                    newLoanInfo.loanProductType = it
                }
            }
            spinnerLoanInterestType.apply {
                this.adapter = getSpinnerAdapter(context, this.resources.getStringArray(R.array.loan_interest_type_array))
                setOnItemSelectedListener {
                    newLoanInfo.interestRateType = it
                }
            }
            spinnerLoanTenure.apply {
                this.adapter = getSpinnerAdapter(context, tenureArray)
                setOnItemSelectedListener {
                    // The spinner entry is parsed back to years, and the number of instalments is
                    // years times 12. For example, 20 becomes 240.
                    newLoanInfo.loanTenure = it.toInt()
                    newLoanInfo.numberOfEMI = newLoanInfo.loanTenure * 12
                    calculateAndDisplayEMI()
                }
            }

            etPropertyValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(value: Editable?) {
                    // Empty, non-numeric and non-positive text is ignored, so newLoanInfo keeps
                    // its previous value. Clearing the field therefore does not reset the stored
                    // amount.
                    val string = value?.toString() ?: return
                    if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                        // The value is stored after a round trip through getStringValue, the same
                        // form updateInfo uses to compare amounts.
                        newLoanInfo.propertyValueFinanceable = string.toDouble().getStringValue().toDouble()
                        verifyLoanAmountAndDownPayment()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            etLoanAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(value: Editable?) {
                    val string = value?.toString() ?: return
                    if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                        newLoanInfo.requiredLoanAmount = string.toDouble().getStringValue().toDouble()
                        verifyLoanAmountAndDownPayment()
                        // The loan amount feeds both the LTV and down-payment block and the EMI
                        // formula, so both are refreshed.
                        calculateAndDisplayEMI()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            etROI.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(value: Editable?) {
                    val string = value?.toString() ?: return
                    if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                        // Stored as the annual percentage as typed, for example 8.5. It affects
                        // only the EMI.
                        newLoanInfo.annualRateOfInterest = string.toDouble()
                        calculateAndDisplayEMI()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
        }
    }

    /**
     * Does nothing until both the property value and the loan amount are positive. The loan field
     * and the LTV label turn red when isLoanAmountValid rejects the rounded amount.
     */
    private fun verifyLoanAmountAndDownPayment() {
        newLoanInfo.apply {
            if (propertyValueFinanceable > 0 && requiredLoanAmount > 0) {
                binding.apply {
                    etLoanAmount.setTextColor(etLoanAmount.context.fetchColor(if (isLoanAmountValid(requiredLoanAmount.roundToInt())) R.color.colorGray900 else R.color.colorRed))
                }
                calculateAndDisplayDownPayment()

                // LTV is the loan as a percentage of the property value. For example, 4,000,000 /
                // 5,000,000 × 100 gives 80.0.
                LTV = ((requiredLoanAmount / propertyValueFinanceable) * 100).roundToDecimals(2)

                binding.tvLTV.apply {
                    text = "$LTV %"
                    setTextColor(context.fetchColor(if (isLoanAmountValid(requiredLoanAmount.roundToInt()))R.color.colorGray900 else R.color.colorRed))
                }
            }
        }
    }

    /**
     * Down payment is the property value minus the loan. It shows red when zero or negative, for
     * example 5,000,000 − 5,200,000 = −200,000.
     */
    private fun calculateAndDisplayDownPayment() {
        newLoanInfo.apply {
            downPayment = propertyValueFinanceable - requiredLoanAmount
        }
        binding.tvDownpayment.apply {
            text = newLoanInfo.downPayment.getStringValue().toDouble().currencyString()
            setTextColor(context.fetchColor(if (newLoanInfo.downPayment > 0) R.color.colorGray900 else R.color.colorRed))
        }
    }

    /**
     * The LTV cap depends on the loan band: 90 up to 3,000,000, 80 up to 7,000,000 and 75 above
     * that. Branches are tested in order, so exactly 3,000,000 uses the first cap and 7,000,000
     * the second. Zero or negative amounts fall to the last branch. The Int is divided by a
     * Double, so nothing is truncated. For example, 2,500,000 against 2,700,000 gives 92.59, which
     * is rejected. A property value of 0 yields Infinity or NaN, and both fail the comparison.
     */
    private fun isLoanAmountValid(lAmount: Int): Boolean {
        return when(lAmount) {
            // up to 30 Lacs
            in 1..3000000 -> {
                val ltv = (lAmount / newLoanInfo.propertyValueFinanceable) * 100
                return ltv <= 90
            }
            // Between 30 Lacs - 70 Lacs
            in 3000000..7000000 -> {
                val ltv = (lAmount / newLoanInfo.propertyValueFinanceable) * 100
                return ltv <= 80
            }
            // > 70 Lacs
            else -> {
                val ltv = (lAmount / newLoanInfo.propertyValueFinanceable) * 100
                return ltv <= 75
            }
        }
    }

    /**
     * Standard EMI formula P·r·(1+r)^n / ((1+r)^n − 1). For example, P = 1,000,000, ROI 12 and 10
     * years give r = 0.01 and n = 120. (1.01)^120 ≈ 3.3004, so EMI ≈ 10,000 × 3.3004 / 2.3004 ≈
     * 14,347.09. If any input is not positive, it returns 0.0 and leaves emiAmount and the label
     * unchanged. No caller here uses the return value.
     */
    private fun calculateAndDisplayEMI(): Double {
        var EMI = 0.0

        if (newLoanInfo.annualRateOfInterest > 0 && newLoanInfo.loanTenure > 0 && newLoanInfo.requiredLoanAmount > 0) {
            // r = ROI/(12*100)
            val monthlyROI = newLoanInfo.annualRateOfInterest.div(12).div(100)
            // n = total number of  EMI months
            val numberOfEMI = newLoanInfo.loanTenure * 12
            val numerator = newLoanInfo.requiredLoanAmount * monthlyROI
            val denominator = (1 + monthlyROI).pow(numberOfEMI) / ((1 + monthlyROI).pow(numberOfEMI) - 1)
            EMI = (numerator * denominator).roundToDecimals(2)
            newLoanInfo.emiAmount = EMI
            binding.tvEMIAmount.text = EMI.getStringValue().toDouble().currencyString()
        }

        return EMI
    }

    private fun populateData() {
        // With no opportunity or no loanInfo, the views stay empty and newLoanInfo keeps its
        // default values.
        val loanInfo = OpportunityMasterActivity.opportunity?.loanInfo ?: return
        // From here on, edits go to the object returned by asCopy, and loanInfo is read only to
        // fill the views.
        newLoanInfo = loanInfo.asCopy()

        binding.apply {
            // Spinner entries are matched case-insensitively and ignoring surrounding spaces. If
            // nothing matches, the spinner keeps its initial position.
            val tenureString = tenureArray.find {
                it.lowercased().trim() == loanInfo.loanTenure.toString().lowercased().trim()
            }
            tenureString?.let {
                spinnerLoanTenure.setSelection(tenureArray.indexOf(it))
            }

            val loanTypeArray = resources.getStringArray(R.array.loan_interest_type_array)
            val loanType = loanTypeArray.find {
                it.lowercased().trim() == loanInfo.interestRateType.lowercased().trim()
            }
            loanType?.let {
                spinnerLoanInterestType.setSelection(loanTypeArray.indexOf(it))
            }

            val productTypeArray = resources.getStringArray(R.array.loan_product_type_array)
            val productType = productTypeArray.find {
                it.lowercased().trim() == loanInfo.loanProductType.lowercased().trim()
            }
            productType?.let {
                spinnerLoanProductType.setSelection(productTypeArray.indexOf(it))
            }

            val productCategoryArray = resources.getStringArray(R.array.loan_product_category_array)
            val productCategory = productCategoryArray.find {
                it.lowercased().trim() == loanInfo.loanProductCategory.lowercased().trim()
            }
            productCategory?.let {
                spinnerLoanProductCategory.setSelection(productCategoryArray.indexOf(it))
            }

            // These assignments trigger the watchers, which store the values again and recompute
            // the down payment, LTV and EMI in newLoanInfo whenever the inputs are positive.
            etPropertyValue.text = loanInfo.propertyValueFinanceable.stringValueDroppingDecimalIfZero().toEditable()
            etLoanAmount.text = loanInfo.requiredLoanAmount.stringValueDroppingDecimalIfZero().toEditable()
            etROI.text = loanInfo.annualRateOfInterest.stringValueDroppingDecimalIfZero().toEditable()

            // The labels are then overwritten with the stored values. newLoanInfo may still hold
            // the recomputed figures, which updateInfo compares against the stored ones.
            tvDownpayment.text = loanInfo.downPayment.currencyString()
            tvEMIAmount.text = loanInfo.emiAmount.currencyString()
            tvLTV.text = "${loanInfo.LTV} %"
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one dialog. loanInfo is the same
     * object as newLoanInfo, so the values parsed here are written into it.
     */
    private fun onUpdatePressed() {
        val loanInfo = newLoanInfo
        binding.apply {
            // A selection still reading "Select" is treated as missing.
            if (loanInfo.loanProductCategory == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select 'Loan Product Category'")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            if (loanInfo.loanProductType == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select 'Loan Product Type'")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            if (loanInfo.interestRateType == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select 'Interest Rate Type'")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            etPropertyValue.let {
                val string = it.text.toString()
                if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                    loanInfo.propertyValueFinanceable = string.toDouble().getStringValue().toDouble()
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please Enter a valid 'Property Value'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }
            }
            etLoanAmount.let {
                val string = it.text.toString()
                if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                    loanInfo.requiredLoanAmount = string.toDouble().getStringValue().toDouble()
                    // The LTV band check uses the amount rounded to an Int, the same value
                    // verifyLoanAmountAndDownPayment passes.
                    if (!isLoanAmountValid(loanInfo.requiredLoanAmount.roundToInt())) {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("LTV value exceeded for the given Loan Amount. Please enter a valid Required Loan Amount")
                            .addPositiveButton("Ok")
                            .show()
                        return
                    }
                    // Tenure is checked only once the loan amount is valid, so a bad amount is
                    // reported first.
                    if (loanInfo.loanTenure < 1) {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Please select a valid 'Loan Tenure'")
                            .addPositiveButton("Ok")
                            .show()
                        return
                    }
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please Enter a valid 'Required Loan Amount'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }
            }
            etROI.let {
                val string = it.text.toString()
                if (string.isNotEmpty() && (string.toDoubleOrNull() ?: 0.0) > 0) {
                    loanInfo.annualRateOfInterest = string.toDouble()
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please Enter a valid 'Rate Of Interest (ROI)'")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }
            }
        }

        // Reached only when every check above has passed.
        updateInfo()
    }

    /**
     * Each field of newLoanInfo is compared with the stored loan info, and only changed fields go
     * into params under their Salesforce field names. If the opportunity or its loanInfo is null,
     * nothing is compared and the "no new information" dialog appears.
     */
    private fun updateInfo() {
        val params = hashMapOf<String, Any>()
        var shouldUpdate = false
        OpportunityMasterActivity.opportunity?.loanInfo?.let { existingLoanInfo ->
            newLoanInfo.apply {
                // Amounts are compared as getStringValue strings, so differences that give the
                // same string do not count. ROI, tenure and EMI are compared exactly.
                if (existingLoanInfo.propertyValueFinanceable.getStringValue() != propertyValueFinanceable.getStringValue()) {
                    shouldUpdate = true
                    params["Property_Value_Financeable__c"] = propertyValueFinanceable.getStringValue().toDouble()
                }
                if (existingLoanInfo.requiredLoanAmount.getStringValue() != requiredLoanAmount.getStringValue()) {
                    shouldUpdate = true
                    params["Loan_Amount__c"] = requiredLoanAmount.getStringValue().toDouble()
                }
                if (existingLoanInfo.annualRateOfInterest != annualRateOfInterest) {
                    shouldUpdate = true
                    params["ROI__c"] = annualRateOfInterest
                }
                if (existingLoanInfo.loanTenure != loanTenure) {
                    shouldUpdate = true
                    params["Tenure__c"] = loanTenure
                }
                if (existingLoanInfo.emiAmount != emiAmount) {
                    shouldUpdate = true
                    params["EMI__c"] = emiAmount
                }
                // A "Select" value is never sent, even when it differs from the stored value.
                if (loanProductCategory.validString() != "Select" && existingLoanInfo.loanProductCategory.validString() != loanProductCategory.validString()) {
                    shouldUpdate = true
                    params["Product_Category__c"] = loanProductCategory.validString()
                }
                if (loanProductType.validString() != "Select" && existingLoanInfo.loanProductType.validString() != loanProductType.validString()) {
                    shouldUpdate = true
                    params["Product_Type__c"] = loanProductType.validString()
                }
                if (interestRateType.validString() != "Select" && existingLoanInfo.interestRateType.validString() != interestRateType.validString()) {
                    shouldUpdate = true
                    params["Interest_Type__c"] = interestRateType.validString()
                }
            }
        }

        // Nothing is sent when no field differs.
        if (!shouldUpdate) {
            DialogHelper(requireActivity() as Context)
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        DefaultLoader.show(activity)

        // If the opportunity is gone by now, "NA" is passed as the record id.
        SalesforceRestUtils.updateObject(requireActivity(), SalesforceObjectType.OPPORTUNITY, OpportunityMasterActivity.opportunity?.id ?: "NA", params) { success, message ->
            DefaultLoader.hide()

            if (success) {
                // The binding may already be null if the fragment was destroyed during the
                // request, in which case the toast is skipped.
                _binding?.let { CustomViewHelper.showToastForTask(it.parentViewContainer, "Loan details updated!") }
                AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_LOAN_DETAIL_UPDATED)

                // The shared opportunity now holds asCopy of the edited info, and the flag tells
                // other screens to reload.
                OpportunityMasterActivity.opportunity?.loanInfo = newLoanInfo.asCopy()
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true

                // The detail fragment is refreshed and goBack runs only when a fragment with the
                // view tag is found.
                activity?.supportFragmentManager?.findFragmentByTag(OppLoanDetailActivity.Screen.LOAN_DETAILS_VIEW.tag)?.let {
                    (it as? OppLoanDetailFragment)?.populateData()
                    this.goBack()
                }
            } else if (isAdded) {
                DialogHelper(requireActivity() as Context)
                    .addTitle("Failure")
                    .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry runs updateInfo again, rebuilding params from the current
                            // newLoanInfo and resending.
                            updateInfo()
                        }
                    }
                    .show()
            }
        }
    }
}
