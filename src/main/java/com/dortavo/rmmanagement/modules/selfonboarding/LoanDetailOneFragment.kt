/*
 * Collects loan inputs for a self-onboarding flow: a 0–25 tenure spinner, product category and
 * type spinners, and the loan amount, down payment and ROI fields. It checks them against the
 * property value held in `SelfOnBoardingHelper.selfOnBoardingData` and computes an EMI. When Next
 * passes every check, the values are written back into that shared object. `updateOpportunity`
 * then sends an Opportunity update, and only after it succeeds does `updateContact` run. A
 * successful Contact update leads to `gotoNextScreen`. The EMI shown in `tvEMI` must equal a fresh
 * recalculation before Next will proceed.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.databinding.FragmentLoanDetailOneBinding
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.roundToDecimals
import com.dortavo.rmmanagement.utilities.toast
import kotlin.math.pow

class LoanDetailOneFragment : Fragment() {
    private var _binding: FragmentLoanDetailOneBinding? = null

    /**
     * Non-null view of `_binding`. It throws if read before `onCreateView` or after `onDestroy`
     * has cleared it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only through `newInstance`. While it is null, the `?.` calls in `onResume` and
     * `gotoNextScreen` are skipped.
     */
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    /**
     * Tenure in years. It stays 0 until the spinner reports a selection, and both validators
     * reject any value below 1.
     */
    private var loanTenure: Int = 0
    /**
     * `"Select"` is the no-choice marker that `onNextPressed` rejects. It is filled from
     * `spinnerLoanProductType`, not from the CatType spinner.
     */
    private var loanProductCategory = "Select"
    /**
     * Filled from `spinnerLoanProductCatType`. `onNextPressed` checks it for `"Select"` after it
     * checks the category.
     */
    private var loanProductCategoryType = "Select"

    companion object {
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener) = LoanDetailOneFragment().apply {
            fragmentInteractionListener = listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLoanDetailOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Reports load only while visible, so a hidden fragment resuming alongside others does not
        // announce itself to the listener.
        if (isVisible) fragmentInteractionListener?.fragmentDidLoad(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        val loanTenureSpinnerData: ArrayList<Int> = arrayListOf()
        // Position 0 gives tenure 0, which acts as "not chosen": `calculateEMI` and
        // `onNextPressed` both refuse it.
        for (value in 0..25) loanTenureSpinnerData.add(value)

        val loanTenureSpinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, loanTenureSpinnerData)
        loanTenureSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLoanTenure.adapter = loanTenureSpinnerAdapter
        binding.spinnerLoanTenure.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // The cast holds because this adapter holds only `Int` values.
                loanTenure = parent.getItemAtPosition(pos) as Int
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.spinnerLoanProductCatType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // Assumes this spinner's items are Strings; any other item type would throw
                // `ClassCastException` here.
                loanProductCategoryType = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.spinnerLoanProductType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                loanProductCategory = parent.getItemAtPosition(pos) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding.etRequiredLoanAmount.addTextChangedListener(LoanAmountTextWatcher(binding))

        binding.buttonCalculateEmi.setOnClickListener {
            // `shouldPrompt = true` makes a missing ROI show a dialog. Only a successful result is
            // written to `tvEMI`, and `onNextPressed` later reads that text back.
            calculateEMI(shouldPrompt = true, completion = { isSuccess, value ->
                if (isSuccess) binding.tvEMI.text = value.toString()
            })
        }

        binding.buttonNext.setOnClickListener {
            onNextPressed()
        }
    }

    /**
     * Runs synchronously and validates in order: ROI, then loan amount against the LTV tiers, then
     * tenure. Each failure shows a dialog and reports `(false, 0.0)`. When ROI is not positive and
     * `shouldPrompt` is false, `completion` is never called.
     */
    private fun calculateEMI(shouldPrompt: Boolean = false, completion: (isSuccess: Boolean, value: Double) -> Unit) {
        // Blank, non-numeric, zero or negative ROI all become `0.0`.
        val roi = if (binding.etROI.text.toString().isNotEmpty() && (binding.etROI.text.toString().toDoubleOrNull() ?: 0.0) > 0) binding.etROI.text.toString().toDouble() else 0.0
        if (roi > 0) {
            val loanAmount = if (binding.etRequiredLoanAmount.text.toString().isNotEmpty() && (binding.etRequiredLoanAmount.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
                // `toInt()` truncates any fractional part, and amounts above `Int.MAX_VALUE`
                // saturate to it before the LTV check.
                if (isLoanAmountValid(binding.etRequiredLoanAmount.text.toString().toDouble().toInt())) {
                    binding.etRequiredLoanAmount.text.toString().toDouble()
                } else {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("LTV value exceeded for the given Loan Amount. Please enter a valid Required Loan Amount").addPositiveButton("Ok").show()
                    completion(false, 0.0)
                    return
                }
            } else {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter Required Loan Amount").addPositiveButton("Ok").show()
                completion(false, 0.0)
                return
            }

            if (loanTenure < 1) {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Tenure value").addPositiveButton("Ok").show()
                completion(false, 0.0)
                return
            }

            // Standard reducing-balance EMI formula. Example: ROI 12, tenure 1, amount 100000
            // gives a monthly rate of 0.01 and 12 payments. That yields 100000 × 0.01 × 1.126825 /
            // 0.126825 ≈ 8884.88.
            val monthlyInterest = roi / 12 / 100
            val totalPayment = loanTenure * 12
            val emi = loanAmount * monthlyInterest.times((1 + monthlyInterest).pow(totalPayment) / ((1 + monthlyInterest).pow(totalPayment) - 1))
            // This rounded value is the figure `tvEMI` displays, and `onNextPressed` compares its
            // recalculation against that figure exactly.
            completion(true, emi.roundToDecimals(2))
        } else if (shouldPrompt) {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter valid ROI").addPositiveButton("Ok").show()
            completion(false, 0.0)
            return
        }
    }

    /**
     * Checks run in a fixed order: category, type, loan amount with LTV, down payment, tenure, and
     * then the EMI consistency checks when ROI is set. The first failure shows one dialog and
     * stops. Only a fully valid form is persisted and sent.
     */
    private fun onNextPressed() {
        if (loanProductCategory == "Select") {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Loan Product Category").addPositiveButton("Ok").show()
            return
        } else if (loanProductCategoryType == "Select") {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Loan Product Type").addPositiveButton("Ok").show()
            return
        }

        val requiredLoanAmount = if (binding.etRequiredLoanAmount.text.toString().isNotEmpty() && (binding.etRequiredLoanAmount.text.toString().toDoubleOrNull() ?: 0.0) > 0) {
            if (isLoanAmountValid(binding.etRequiredLoanAmount.text.toString().toDouble().toInt())) {
                binding.etRequiredLoanAmount.text.toString().toDouble()
            } else {
                DialogHelper(activity).addTitle("Hi There!").addMessage("LTV value exceeded for the given Loan Amount. Please enter a valid Required Loan Amount").addPositiveButton("Ok").show()
                return
            }
        } else {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter Required Loan Amount").addPositiveButton("Ok").show()
            return
        }

        // Any parseable number is accepted, including 0 or a negative value; only blank or
        // non-numeric text is refused.
        val downPaymentAmount = if (binding.etDownpayment.text.toString().toDoubleOrNull() != null) binding.etDownpayment.text.toString().toDouble() else {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter Downpayment amount").addPositiveButton("Ok").show()
            return
        }

        if (loanTenure < 1) {
            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Tenure value").addPositiveButton("Ok").show()
            return
        }

        val roi = if (binding.etROI.text.toString().isNotEmpty() && (binding.etROI.text.toString().toDoubleOrNull() ?: 0.0) > 0) binding.etROI.text.toString().toDouble() else 0.0
        // An empty `tvEMI` counts as 0.0, meaning no EMI has been calculated yet.
        val emi = if (binding.tvEMI.text.toString().isNotEmpty() && binding.tvEMI.text.toString().toDouble() > 0) binding.tvEMI.text.toString().toDouble() else 0.0

        // ROI is optional. When it is blank or not positive, the EMI checks are skipped and both
        // `roi` and `emi` are saved as 0.0.
        if (roi > 0) {
            if (emi == 0.0) {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Looks like you haven't refreshed/calculated the EMI after entering ROI. Please hit the Refresh button next to the EMI field.").addPositiveButton("Ok").show()
                return
            }

            //re-calculate to check if values have changed
            var calculatedEMI = 0.0
            // Loan amount, tenure and ROI were all validated above, so this synchronous call
            // succeeds. It recomputes from the current fields, which catches edits made after the
            // last EMI refresh.
            calculateEMI(completion = { isSuccess, value -> if (isSuccess) calculatedEMI = value })
            // The two values are compared with exact `Double` equality. This works because both
            // come from the same rounded value, one of them via its displayed text.
            if (calculatedEMI != emi) {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Looks like you haven't refreshed/calculated the EMI after changin ROI value. Please hit the Refresh button next to the EMI field.").addPositiveButton("Ok").show()
                return
            }
        }

        //persisting data
        SelfOnBoardingHelper.selfOnBoardingData?.let {
            // These values are what `addOrUpdateDetails` reads back. If the shared data or its
            // `loanDetail` is null, nothing is stored here, and the later upload reads whatever is
            // already there.
            it.loanDetail?.apply {
                this.requiredLoanAmount = requiredLoanAmount
                this.downPaymentAmount = downPaymentAmount
                // The qualified `this` is required because `loanDetail` has its own `loanTenure`
                // inside `apply`.
                this.loanTenure = this@LoanDetailOneFragment.loanTenure
                this.roi = roi
                this.emi = emi
                this.productCategory = loanProductCategory
                this.productCategoryType = loanProductCategoryType
            }
        }

        addOrUpdateDetails()
    }

    /**
     * Loan-to-value tiers: 1–3,000,000 may reach 90% of the property value, 3,000,001–7,000,000
     * may reach 80%, and anything else (including 0) may reach 75%. For example, 3,500,000 against
     * a 4,000,000 property is 87.5%, which is refused. A property value of 0 gives `Infinity` or
     * `NaN`, so the result is false. Missing shared or property data also returns false.
     */
    private fun isLoanAmountValid(lAmount: Int): Boolean {
        SelfOnBoardingHelper.selfOnBoardingData?.let {
            it.propertyDetail?.let { propertyDetail ->
                val ratio = if (1 <= lAmount && lAmount < 3000001) {
                    (lAmount.toDouble() / propertyDetail.value.toDouble() * 100) <= 90.0
                } else if (3000000 <= lAmount && lAmount < 7000001) {
                    lAmount.toDouble() / propertyDetail.value.toDouble() * 100 <= 80
                } else {
                    lAmount.toDouble() / propertyDetail.value.toDouble() * 100 <= 75
                }

                return ratio
            }
        }

        return false
    }

    private fun addOrUpdateDetails() {
        val params = hashMapOf<String, Any?>()
        SelfOnBoardingHelper.selfOnBoardingData?.let {
            //Opportunity Details
            params["Name"] = it.getFullName()
            params["AccountId"] = it.objectIds.accountId
            // Every Next sends this fixed stage name, whatever stage the Opportunity was in
            // before.
            params["StageName"] = "1 - Lead Generation"
            params["LeadSource"] = it.leadSource

            //Property details
            it.propertyDetail.let { propertyDetail ->
                params["Property_Value_Financeable__c"] = propertyDetail.value
                // `"NA"` marks an absent value; such fields are left out of the request instead of
                // being sent.
                if (propertyDetail.id != "NA") params["Property__c"] = propertyDetail.id
                params["Property_Unit_Type__c"] = propertyDetail.unitType
                params["Property_Type__c"] = propertyDetail.subType
                params["Property_Area_Sq_Ft__c"] = propertyDetail.area
                val blockBuildingNumber = propertyDetail.blockBuildingNumber
                if (blockBuildingNumber != "NA") params["Block_Building_No__c"] = blockBuildingNumber
                val blockBuildingName = propertyDetail.blockBuildingName
                if (blockBuildingName != "NA") params["Block_Bldg_Name__c"] = blockBuildingName
                val unitNumber = propertyDetail.unitNumber
                if (unitNumber != "NA") params["Unit_No__c"] = unitNumber
            }

            params["Primary_Contact__c"] = it.objectIds.contactId
            params["Marital_Status__c"] = it.maritalStatus

            //Professional details
            it.professionalDetails.let { professionalDetails ->
                params["Education_Level_Of_Applicant_New__c"] = professionalDetails.educationLevel
                params["Type_Of_Employment__c"] = professionalDetails.jobType
                params["Name_of_the_organization__c"] = professionalDetails.organizationName
                params["Applicant_s_Monthly_Salary_Income__c"] = professionalDetails.monthlyIncome

                // Only employed applicants send this field. Salaried and pensioner types report
                // whether salary is credited to a bank. Self-employed and house-wife types report
                // ITR availability.
                if (professionalDetails.jobType != EmploymentType.NOT_EMPLOYED.value) {
                    params["Salary_credited_deposited_in_Bank__c"] = when (EmploymentType.get(professionalDetails.jobType)) {
                        EmploymentType.SALARIED, EmploymentType.PENSIONER ->
                            if (professionalDetails.doesSalaryCreditedToBank) JobTypeCredOption.SALARY_CREDITED_TO_BANK.value else JobTypeCredOption.SALARY_NOT_CREDITED_TO_BANK.value
                        EmploymentType.SELF_EMPLOYED, EmploymentType.HOUSE_WIFE ->
                            if (professionalDetails.isITRAvailable) JobTypeCredOption.ITR_AVAILABLE.value else JobTypeCredOption.NO_ITR.value
                        else -> {}
                    }
                }

                val existingEMI = professionalDetails.existingEMI
                // An existing EMI is sent only when positive, so 0 leaves the remote field
                // untouched.
                if (existingEMI > 0) params["EMIs_and_other_fixed_payments_including__c"] = existingEMI
            }

            //Loan details
            it.loanDetail.let { loanDetail ->
                params["Loan_Amount__c"] = loanDetail.requiredLoanAmount
                params["Tenure__c"] = loanDetail.loanTenure
                params["ROI__c"] = loanDetail.roi
                params["EMI__c"] = loanDetail.emi
                params["Product_Category__c"] = loanDetail.productCategory
                params["Product_Type__c"] = loanDetail.productCategoryType
            }

            // `CloseDate` is the string `DateTimeUtils` returns in the `yyyy_MM_dd` format.
            params["CloseDate"] = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)

            // This call sits inside the `let`, so with no shared data, Next stops after validation
            // and sends nothing.
            updateOpportunity(params)
        }
    }

    private fun updateOpportunity(params: HashMap<String, Any?>) {
        // The loader stays up across both requests. It is hidden on an Opportunity failure or once
        // the Contact request returns.
        DefaultLoader.show(activity)
        // Falls back to `"NA"` when no Opportunity id is stored.
        val opportunityId = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId ?: "NA"
        SalesforceRestUtils.updateObject(activity, SalesforceObjectType.OPPORTUNITY, opportunityId, params as HashMap<String, Any>, completion = { isSuccess, error ->
            if (isSuccess) {
                updateContact()
            } else {
                DefaultLoader.hide()
                // Retry calls back in with the same `params`, which shows the loader again. Cancel
                // only dismisses the dialog.
                DialogHelper(getActivityAsContext()).addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener(clickListener = {
                        if (it.isPositiveButtonClicked()) updateOpportunity(params)
                    })
                    .show()
            }
        })
    }

    /**
     * Second step of the save. It sends only the loan amount, read from the shared data that
     * `onNextPressed` just updated, and treats a missing value as 0.0.
     */
    private fun updateContact() {
        val params = hashMapOf<String, Any?>()

        //Loan detail
        var loanAmount = 0.0
        SelfOnBoardingHelper.selfOnBoardingData?.let { loanAmount = it.loanDetail?.requiredLoanAmount ?: 0.0 }
        params["Loan_Amount__c"] = loanAmount

        val contactId = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId ?: "NA"
        SalesforceRestUtils.updateObject(activity, SalesforceObjectType.CONTACT, contactId, params as HashMap<String, Any>, completion = { isSuccess, error ->
            DefaultLoader.hide()
            if (isSuccess) {
                gotoNextScreen()
            } else {
                DialogHelper(getActivityAsContext()).addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener(clickListener = {
                        if (it.isPositiveButtonClicked()) {
                            // `updateContact` does not show the loader itself, so the retry path
                            // has to show it again before calling.
                            DefaultLoader.show(activity)
                            updateContact()
                        }
                    })
                    .show()
            }
        })
    }

    /**
     * Reuses an existing co-applicant fragment when the activity already holds one with that tag.
     * Otherwise it creates one, tagging this screen as the one it came from. The cast throws if
     * the host is not `SelfOnBoardingMainActivity`.
     */
    private fun gotoNextScreen() {
        activity?.toast("Details have been added successfully")

        activity?.let { activity ->
            (activity as SelfOnBoardingMainActivity).let {
                if (it.doesFragmentExist(SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST.tag)) {
                    it.getFragmentByTag(SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST.tag)?.let { fragment ->
                        it.showFragment(fragment)
                    }
                } else {
                    it.initiateFragment(SOCoApplicantFragment.newInstance(this@LoanDetailOneFragment.activity as SelfOnBoardingMainActivity), SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST.tag, SelfOnBoardingMainActivity.Screen.LOAN_DETAIL_ONE.tag, true)
                }
            }
        }
        // The listener is told about the switch after the fragment change has been requested.
        fragmentInteractionListener?.fragmentWillSwitch(this, SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST)
    }
}
