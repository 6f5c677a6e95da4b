/*
 * Drives Customer Receipts from Home: it searches a loan account, opens a payment's detail and
 * asks for its receipt, then checks both the screens and the records in the server store.
 * paymentsOfTheLoan must run before open, because it sets the nav host that open reads the detail
 * fragment from.
 */
package com.dortavo.rmmanagement.modules.customerreceipt

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.payments.PaymentsTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Customer receipts: a loan account's payments, a payment's detail, its receipt generated. */
class CustomerReceiptTest : PaymentsTest() {

    /**
     * lateinit, so reading it before paymentsOfTheLoan has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavHostFragment

    /** Home → Customer Receipts → the payments of loan account LAI-0001234. */
    private fun paymentsOfTheLoan(): RecyclerView {
        signIn().findViewById<View>(R.id.optionCustomerReceipt)!!.performClick()
        val receipts = follow(CustomerReceiptMainActivity::class.java)
        nav = receipts.supportFragmentManager.findFragmentById(R.id.customer_receipt_nav_host_fragment) as NavHostFragment
        // Part of the account number is enough for the search to list the payments of LAI-0001234.
        receipts.findViewById<EditText>(R.id.etSearchBox)!!.setText("0001234")
        receipts.findViewById<View>(R.id.optionSearch)!!.performClick()
        settle()
        return receipts.findViewById(R.id.rvPaymentList)!!
    }

    private fun open(list: RecyclerView, row: Int): View {
        list.row(row).findViewById<View>(R.id.cvMainContainer)!!.performClick()
        settle()
        // single() fails unless exactly one PaymentDetailFragment sits in the nav host after the
        // click.
        return nav.childFragmentManager.fragments.filterIsInstance<PaymentDetailFragment>().single().requireView()
    }

    @Test
    fun generatesTheReceiptOfAPaidPaymentOfTheLoan() {
        val list = paymentsOfTheLoan()
        // The loan has two payments: row 0 is Initiated and row 1 is Success.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Success", list.row(1).findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        val detail = open(list, 1)
        assertEquals("pay_SP0001", detail.findViewById<TextView>(R.id.tvPaymentId)!!.text.toString())
        detail.findViewById<View>(R.id.mbGenerateReceipt)!!.performClick()
        settle()

        val success = nav.childFragmentManager.fragments.filterIsInstance<GenerateReceiptSuccessFragment>().single().requireView()
        assertEquals("RCT-000001", success.findViewById<TextView>(R.id.tvReceiptNumber)!!.text.toString())
        // Generating the receipt writes one Cash_Receipt__c holding the payment id and the loan
        // number. It also stores the receipt number back on payment 1.
        val receipt = server.store().records("Cash_Receipt__c").single()
        assertEquals("pay_SP0001", receipt.get("Cheque_No_Transaction_No__c").asString)
        assertEquals("LAI-0001234", receipt.get("CL_Contract_No_LAI__c").asString)
        assertEquals("RCT-000001", server.store().records("Payment").single { it.get("id").asInt == 1 }.get("receiptNumber").asString)
    }

    @Test
    fun anUnpaidPaymentHasNoReceiptToGenerate() {
        val list = paymentsOfTheLoan()
        assertEquals("Initiated", list.row(0).findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        open(list, 0).findViewById<View>(R.id.mbGenerateReceipt)!!.performClick()
        settle()

        // An Initiated payment gets this message, and no receipt record is written.
        assertEquals("We don't have enough payment detail. Please contact payment team for further information.", message())
        assertEquals(0, server.store().records("Cash_Receipt__c").size)
    }
}
