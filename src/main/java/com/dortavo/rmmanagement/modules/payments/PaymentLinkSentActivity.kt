/*
 * Shows the result of a created payment link and sends the user onward when they are done.
 * onCreate reads the checkout under "receiptData" and the origin under "source"; if there is no
 * checkout it toasts and finishes. initializeView then fills the amount and customer fields,
 * letting the link be copied, and the Done button opens the collections or payments main screen
 * depending on source.
 */
package com.dortavo.rmmanagement.modules.payments

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityPaymentLinkSentBinding
import com.dortavo.rmmanagement.models.RMCheckout
import com.dortavo.rmmanagement.modules.collections.MyCollectionsMainActivity
import com.dortavo.rmmanagement.utilities.copyToClipBoard
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.getValidString
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.toast

class PaymentLinkSentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentLinkSentBinding
    private var payment: RMCheckout? = null
    /**
     * Only "Collection" changes where Done leads; any other value, including the default, goes to
     * PaymentMainActivity.
     */
    private var source: String = "NA"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentLinkSentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.apply {
            this.let {
                extras.apply {
                    this?.let {
                        payment = it.getParcelable("receiptData")
                        // A missing "source" makes getString return null, and toString turns that
                        // into the text "null", which routes Done to PaymentMainActivity.
                        source = it.getString("source").toString()
                    }
                }
            }
        }

        when (payment) {
            null -> {
                toast("Invalid data")
                // finish() does not stop this method, so initializeView still runs; its null-safe
                // lets leave the fields unset instead of failing.
                finish()
            }
        }

        initializeView()
    }

    private fun initializeView() {
        binding.buttonDone.setOnClickListener {
            // Both branches finish this screen after starting the next one.
            if (source == "Collection") {
                val intent = Intent(this, MyCollectionsMainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this, PaymentMainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        binding.ivCopyLink.setOnClickListener {
            payment?.let {
                // Copying happens only when the link passes isValidData; otherwise the tap does
                // nothing and shows no toast.
                if (it.paymentLink.isValidData()) {
                    it.paymentLink.copyToClipBoard(this)
                    toast("Payment link copied to clipboard", Toast.LENGTH_LONG)
                }
            }
        }

        payment?.let { payment ->
            binding.apply {
                tvAmount.text = payment.amount.currencyString()
                tvCustomerFullName.text =
                    payment.customerFullName.getValidString(resources.getString(R.string.placeholder_dash))
                tvCustomerEmailId.text =
                    payment.customerEmailId.getValidString(resources.getString(R.string.placeholder_dash))
                tvCustomerMobileNumber.text =
                    payment.customerMobileNumber.getValidString(resources.getString(R.string.placeholder_dash))
                tvPaymentLink.text =
                    payment.paymentLink.getValidString(resources.getString(R.string.placeholder_dash))
            }
        }
    }
}
