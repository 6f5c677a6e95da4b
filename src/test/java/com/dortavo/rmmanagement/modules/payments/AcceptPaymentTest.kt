/*
 * Tests Home's "Accept Payment" for a remote standard link and for cash. `openForm` reaches the
 * form, and the helpers choose a customer through a lookup, set the nature spinner and press Pay.
 * Pay first checks the form's values in a fixed order and shows a message for the first one
 * missing. After a successful Pay, the tests follow the next screen (link sent or receipt) and
 * check the Payment and Cash_Receipt__c records in the server store. Spinner positions follow each
 * form's own nature list, which differs between remote and cash.
 */
package com.dortavo.rmmanagement.modules.payments

import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.calculators.CalculatorMainActivity
import com.dortavo.rmmanagement.modules.calculators.CalculatorScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL

/** Send a payment link, record a cash payment and its receipt: Home's "Accept Payment". */
class AcceptPaymentTest : PaymentsTest() {

    /** Home → Accept Payment → a remote (standard link) or cash payment's form. */
    private fun openForm(remote: Boolean): PaymentMainActivity {
        signIn().findViewById<View>(R.id.optionPayment)!!.performClick()
        val pay = follow(PaymentMainActivity::class.java)
        // Remote payment first shows a link-type choice; the standard link leads to the form.
        if (remote) {
            pay.findViewById<View>(R.id.optionRemotePayment)!!.performClick()
            settle()
            pay.supportFragmentManager.fragments.filterIsInstance<RemotePaymentLinkOptionFragment>().single()
                .requireView().findViewById<View>(R.id.standardLinkLayout)!!.performClick()
        } else pay.findViewById<View>(R.id.optionCashPayment)!!.performClick()
        settle()
        return pay
    }

    private fun PaymentMainActivity.chooseCustomer(search: String) {
        // Tapping the account field opens the customer lookup, which the block below drives.
        findViewById<View>(R.id.etLAI)!!.performClick()
        lookup(this, CustomerLookupActivity::class.java) {
            it.findViewById<EditText>(R.id.etSearchBox)!!.setText(search)
            it.findViewById<View>(R.id.optionSearch)!!.performClick()
            settle()
            // The first search result is chosen, which fills the customer's details on the form.
            it.findViewById<RecyclerView>(R.id.searchedItemRecyclerView)!!.row(0).performClick()
        }
    }

    private fun PaymentMainActivity.nature(position: Int) {
        // setSelection alone fires the spinner's listener, which changes the form; settle() lets
        // that finish.
        findViewById<Spinner>(R.id.spinnerPaymentNature)!!.setSelection(position)
        settle()
    }

    private fun PaymentMainActivity.pay() {
        // Pay runs the form's checks and either shows a message or sends the payment.
        findViewById<View>(R.id.buttonPay)!!.performClick()
        settle()
    }

    @Test
    fun sendsALinkForAFullPrePaymentOfALoanMovedToABankAndTheLinkStaysUnpaid() {
        val pay = openForm(remote = true)
        pay.chooseCustomer("sam")
        assertEquals("9811111111", pay.findViewById<EditText>(R.id.etMobileNumber)!!.text.toString())
        pay.findViewById<EditText>(R.id.etPaymentAmount)!!.setText("850000")
        pay.nature(3) // Full Pre-Payment
        pay.findViewById<View>(R.id.tvSpinnerPaymentSubType)!!.performClick()
        pick(5) // Principal Outstanding
        pay.findViewById<View>(R.id.tvSpinnerReasonForClosure)!!.performClick()
        pick(0) // Loan transferred to another HFC/Bank
        assertEquals("Principal Outstanding", pay.findViewById<TextView>(R.id.tvSpinnerPaymentSubType)!!.text.toString())
        assertEquals("Loan transferred to another HFC/Bank", pay.findViewById<TextView>(R.id.tvSpinnerReasonForClosure)!!.text.toString())
        pay.findViewById<View>(R.id.etTransferredHFCName)!!.performClick()
        lookup(pay, BankNameLookupActivity::class.java) {
            it.findViewById<EditText>(R.id.etSearchBox)!!.setText("hdfc")
            it.findViewById<RecyclerView>(R.id.searchedItemRecyclerView)!!.row(0).performClick()
        }
        pay.pay()

        val sent = follow(PaymentLinkSentActivity::class.java)
        val link = sent.findViewById<TextView>(R.id.tvPaymentLink)!!.text.toString()
        // The link points at the local test server, with a transaction reference in its path.
        assertTrue(link, link.startsWith("http://127.0.0.1:8089/pay/TXN"))
        sent.findViewById<View>(R.id.ivCopyLink)!!.performClick()
        // The copy icon puts the shown link on the system clipboard.
        assertEquals(link, appInstance.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // Exactly one stored payment carries this link.
        val payment = server.store().records("Payment").single { it.get("paymentLink")?.asString == link }
        assertEquals("Full Pre-Payment", payment.get("sfPaymentType").asString)
        assertEquals("Principal Outstanding", payment.get("sfPaymentSubType").asString)
        assertEquals("HDFC Bank", payment.get("sfTransferredHFCName").asString)
        assertEquals(850000.0, payment.get("amount").asDouble, 0.0)
        assertEquals("initiated", payment.get("paymentStatus").asString)
        // Fetching the link shows the payment still in its initiated state.
        assertTrue(URL(link).readText().contains("Status: initiated"))
    }

    @Test
    fun recordsACashPaymentOfCashNaturesCreatesItsReceiptAndShowsItsNumber() {
        val pay = openForm(remote = false)
        val natures = pay.findViewById<Spinner>(R.id.spinnerPaymentNature)!!.adapter
        // Cash's nature list is shorter than the remote one, so position 3 is a different nature
        // here.
        assertEquals(listOf("Select", "EMI", "Pre-EMI Interest", "NPA Closure Related"), (0 until natures.count).map { natures.getItem(it) })
        pay.chooseCustomer("sameer")
        pay.findViewById<EditText>(R.id.etPaymentAmount)!!.setText("1250.15")
        pay.nature(3) // NPA Closure Related, the third of cash's natures
        pay.pay()
        // Pay asks for confirmation first; press() confirms and only then is the receipt created.
        assertEquals(appInstance.getString(R.string.cash_receipt_confirmation), message())
        press()

        val receipt = follow(PaymentReceiptActivity::class.java)
        assertEquals("RCT-000001", receipt.findViewById<TextView>(R.id.textViewReceiptNumber)!!.text.toString())
        assertEquals("LAI-0001234", receipt.findViewById<TextView>(R.id.textViewLoanAccount)!!.text.toString())
        assertEquals("NPA Closure Related", receipt.findViewById<TextView>(R.id.textViewPaymentType)!!.text.toString())
        val stored = server.store().records("Cash_Receipt__c").single()
        assertEquals("RCT-000001", stored.get("Name").asString)
        assertEquals("Cash", stored.get("Payment_Mode__c").asString)
        assertEquals(1250.15, stored.get("Receipt_Amount__c").asDouble, 0.0)
        assertEquals("Rupees One Thousand Two Hundred Fifty And Fifteen Paise Only",
            stored.get("Amount_in_Words_1__c").asString.replace(Regex(" +"), " "))
        val payment = server.store().records("Payment").single { it.get("paymentMethod").asString == "cash" }
        // Cash payments are stored with a status of their own, and the receipt outcome and number
        // are added to the same record.
        assertEquals("cashInitiated", payment.get("paymentStatus").asString)
        assertEquals("success", payment.get("receiptStatus").asString)
        assertEquals("RCT-000001", payment.get("receiptNumber").asString)
    }

    @Test
    fun theFormAsksForEachValueInTurnAndTakesEmiOnlyAtTheApprovedStage() {
        val pay = openForm(remote = true)
        pay.pay()
        // The checks run in order: amount first, then nature, sub type, reason for closure and the
        // bank the loan moved to.
        assertEquals("Please enter a valid Amount", message())
        pay.findViewById<EditText>(R.id.etPaymentAmount)!!.setText("5000")
        pay.pay()
        assertEquals("Please select Nature of Payment", message())
        pay.nature(3) // Full Pre-Payment
        pay.findViewById<View>(R.id.tvSpinnerPaymentSubType)!!.performClick()
        pick(0)
        pay.pay()
        assertEquals("Please select Reason For Closure", message())
        pay.findViewById<View>(R.id.tvSpinnerReasonForClosure)!!.performClick()
        pick(0)
        pay.pay()
        assertEquals("Please select Transferred HFC Bank Name", message())

        // Changing the nature to EMI, and then the customer, means the sub type has to be chosen
        // again.
        pay.nature(1) // EMI, for a customer whose opportunity is still at Login
        pay.chooseCustomer("sameera")
        pay.findViewById<View>(R.id.tvSpinnerPaymentSubType)!!.performClick()
        pick(0)
        pay.findViewById<EditText>(R.id.etEmailId)!!.setText("not-an-email")
        pay.pay()
        // A filled email must be valid; an empty one is not checked.
        assertEquals("Please enter a valid Email ID", message())
        pay.findViewById<EditText>(R.id.etEmailId)!!.setText("")
        pay.pay()
        // An EMI link is refused while the customer's opportunity is still at Login.
        assertEquals("Cannot send payment link for EMI payment as opportunity stage is Login", message())
        // None of the refused attempts adds a Payment record; the store still holds 2.
        assertEquals(2, server.store().records("Payment").size)
    }

    @Test
    fun aLoneDecimalPointIsNoAmountAndClearedSubTypesAreAskedForAgain() {
        val pay = openForm(remote = true)
        // A lone "." is not a number, so it fails the amount check.
        pay.findViewById<EditText>(R.id.etPaymentAmount)!!.setText(".")
        pay.pay()
        assertEquals("Please enter a valid Amount", message())
        pay.findViewById<EditText>(R.id.etPaymentAmount)!!.setText("5000")
        pay.nature(3) // Full Pre-Payment
        pay.findViewById<View>(R.id.tvSpinnerPaymentSubType)!!.performClick()
        pick(0)
        pay.findViewById<View>(R.id.tvSpinnerPaymentSubType)!!.performClick()
        // The sub type dialog's neutral button clears every chosen sub type, so Pay asks for one
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick() // Clear All
        settle()
        pay.pay()
        assertEquals("Please select Payment Sub Type", message())
    }

    @Test
    fun loginFeesHasItsFixedFeeAndPartPrePaymentItsChoiceAndCalculator() {
        val pay = openForm(remote = true)
        val amount = pay.findViewById<EditText>(R.id.etPaymentAmount)!!
        pay.nature(4) // Login Fees
        // Login Fees fills in its fixed fee and locks the field.
        assertEquals("2950", amount.text.toString())
        assertFalse(amount.isEnabled)
        pay.nature(2) // Part Pre-Payment: the fee is cleared, the EMI/tenure choice and the calculator shown
        // Moving to another nature empties the amount and unlocks the field again.
        assertEquals("", amount.text.toString())
        assertTrue(amount.isEnabled)
        assertTrue(pay.findViewById<View>(R.id.prePaymentLayout)!!.isShown)
        pay.findViewById<View>(R.id.calculateBtn)!!.performClick()
        val calculator = org.robolectric.Shadows.shadowOf(pay).nextStartedActivity
        assertEquals(CalculatorMainActivity::class.java.name, calculator.component!!.className)
        // The calculator opens directly on its pre-payment screen.
        assertEquals(CalculatorScreen.PREPAY, calculator.getSerializableExtra("initialScreen"))
    }
}
