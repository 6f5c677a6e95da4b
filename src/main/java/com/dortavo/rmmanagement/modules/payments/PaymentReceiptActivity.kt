/*
 * Displays a payment receipt for an RMCheckout passed as the "receiptData" parcelable extra. It
 * shows a toast and finishes when that extra is absent. Most fields are copied straight to views.
 * Transaction id, auth code and amount are parsed from a JSON string held in the checkout, and
 * cash payments then overwrite the amount with the checkout's own value. The loan account row is
 * hidden for "NA", and the sub-type row is filled from a field chosen by payment type.
 */
package com.dortavo.rmmanagement.modules.payments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivityPaymentReceiptBinding
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.utilities.PaymentType
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import org.json.JSONObject

class PaymentReceiptActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentReceiptBinding

    private var payment: RMCheckout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null intent or null extras also leaves payment null.
        payment = intent?.extras?.getParcelable("receiptData")

        if (payment == null) {
            toast("Invalid Receipt data")
            finish()
        }

        initializeView()
    }

    private fun initializeView() {
        binding.buttonDone.setOnClickListener { finish() }

        payment?.apply {
            binding.textViewReceiptNumber.text = this.receiptNumber
            binding.textViewLoanSubType.text = this.subProductType
            // Parsing is attempted only when isValidData accepts the string.
            if (this.receiptData.isValidData()) {
                // Unparseable data, no "result" or a "result" without "txn" skips the block.
                // Missing fields show "NA", or 0.0 for amount.
                runCatching { JSONObject(this.receiptData) }.getOrNull()?.optJSONObject("result")?.apply {
                    val txn = this.optJSONObject("txn") ?: return@apply
                    binding.textViewTransactionId.text = txn.optString("txnId", "NA")
                    binding.textViewAuthCode.text = txn.optString("authCode", "NA")
                    binding.textViewLoanAmount.text = txn.optDouble("amount", 0.0).currencyString()
                }
            }
            // Runs after the JSON block, so for "cash" the checkout amount wins. For example, a
            // txn amount of 500.0 and an amount of 450.0 shows 450.0 formatted.
            if (this.paymentMethod == "cash")
                binding.textViewLoanAmount.text = this.amount.currencyString()
            // "NA" marks a missing account, and the whole container is hidden rather than showing
            // that text.
            if (this.loanAccountNumber != "NA") {
                binding.textViewLoanAccount.text = this.loanAccountNumber
            } else {
                binding.viewContainerLAI.gone()
            }
            binding.textViewOpportunityNumber.text = this.opportunityNumber
            binding.textViewPaymentType.text = this.sfPaymentType

            // An sfPaymentType that PaymentType.get does not recognise leaves the sub-type
            // container as the layout defines it.
            PaymentType.get(this.sfPaymentType)?.let {
                when (it) {
                    // These types label the row with sfPaymentSubType.
                    PaymentType.EMI, PaymentType.FULL_PRE_PAYMENT, PaymentType.PRE_EMI_INTEREST, PaymentType.SERVICE_REQUEST, PaymentType.OTHER_CHARGES -> {
                        binding.subPaymentTypeViewContainer.show()
                        binding.textViewPaymentSubType.text = this.sfPaymentSubType
                    }
                    PaymentType.PART_PRE_PAYMENT -> {
                        binding.subPaymentTypeViewContainer.show()
                        // Part prepayment takes its label from a separate field.
                        binding.textViewPaymentSubType.text = this.sfPartPrePaymentType
                    }
                    else -> {
                        binding.subPaymentTypeViewContainer.gone()
                    }
                }
            }
        }
    }
}
