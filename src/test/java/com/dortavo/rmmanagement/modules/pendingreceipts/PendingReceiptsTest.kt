/*
 * Drives the failed-receipts screen from Home against the seeded payments data and checks both the
 * screen and the server's stored records. One test opens the single listed payment, creates its
 * receipt, and confirms that the row disappears while a Cash_Receipt__c record appears and the
 * payment is marked as receipted. The other checks that the opened payment survives recreation of
 * the activity.
 */
package com.dortavo.rmmanagement.modules.pendingreceipts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.payments.PaymentsTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Failed receipts: the RM's paid payments without a receipt, and a receipt created for one. */
class PendingReceiptsTest : PaymentsTest() {

    @Test
    fun createsTheReceiptOfAPaidPaymentAndDropsItFromTheList() {
        signIn().findViewById<View>(R.id.optionFailedReceipts)!!.performClick()
        val failed = follow(PendingReceiptsActivity::class.java)
        val list = failed.findViewById<RecyclerView>(R.id.receiptsRecyclerList)!!
        // The seed holds exactly one paid payment without a receipt, so the list starts with one
        // row.
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        settle()
        assertEquals("pay_SP0001", failed.findViewById<TextView>(R.id.textViewTransactionId)!!.text.toString())
        failed.findViewById<View>(R.id.buttonCreateReceipt)!!.performClick()
        settle()
        assertEquals("Receipt successfully created on Salesforce. Receipt Number: RCT-000001", message())
        press()

        // Once that payment has its receipt the list has no real entries left, so row 0 is the
        // empty-state row that carries the placeholder text.
        assertEquals("No pending receipts", list.row(0).findViewById<TextView>(R.id.tvContactName)!!.text.toString())
        val receipt = server.store().records("Cash_Receipt__c").single()
        assertEquals("pay_SP0001", receipt.get("Cheque_No_Transaction_No__c").asString)
        assertEquals(25000.0, receipt.get("Receipt_Amount__c").asDouble, 0.0)
        // Only payment 1 is checked; its receipt status and number are written back with the same
        // receipt number the dialog showed.
        val payment = server.store().records("Payment").single { it.get("id").asInt == 1 }
        assertEquals("success", payment.get("receiptStatus").asString)
        assertEquals("RCT-000001", payment.get("receiptNumber").asString)
    }

    @Test
    fun showsTheOpenedPaymentAgainWhenTheScreenIsRecreated() {
        signIn().findViewById<View>(R.id.optionFailedReceipts)!!.performClick()
        // followed returns the activity's controller rather than the activity, and recreate needs
        // the controller.
        val controller = followed(PendingReceiptsActivity::class.java)
        controller.get().findViewById<RecyclerView>(R.id.receiptsRecyclerList)!!.row(0).performClick()
        settle()
        controller.recreate()
        settle()
        // The screen is fetched again through the controller because recreation replaces the
        // activity instance.
        assertEquals("pay_SP0001", controller.get().findViewById<TextView>(R.id.textViewTransactionId)!!.text.toString())
    }
}
