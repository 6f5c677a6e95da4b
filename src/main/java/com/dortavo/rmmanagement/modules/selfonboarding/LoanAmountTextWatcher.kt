/*
 * Only afterTextChanged does any work; the other two callbacks are empty, as TextWatcher requires
 * all three.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.text.Editable
import android.text.TextWatcher
import com.dortavo.rmmanagement.databinding.FragmentLoanDetailOneBinding

/**
 * Fills the down payment with the property value less the required loan amount as it is typed.
 */
class LoanAmountTextWatcher(private val binding: FragmentLoanDetailOneBinding) : TextWatcher {
    override fun afterTextChanged(value: Editable?) {
        // Text that does not parse as a number, or no stored property value, leaves the down
        // payment field untouched.
        val loanAmount = value?.toString()?.toDoubleOrNull() ?: return
        val propertyValue = SelfOnBoardingHelper.selfOnBoardingData?.propertyDetail?.value ?: return
        // Example: property value 5000000 and loan 4000000 write "1000000.0"; a loan above the
        // property value, or a property value of 0, changes nothing.
        if (propertyValue > 0 && loanAmount <= propertyValue) {
            binding.etDownpayment.setText((propertyValue - loanAmount).toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
