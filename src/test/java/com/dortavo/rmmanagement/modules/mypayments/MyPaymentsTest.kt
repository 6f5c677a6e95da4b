/*
 * Drives the My Payments screen from Home and creates a receipt for a paid payment. It signs in,
 * follows the launched activity, opens the paid row and creates the receipt. It then checks the
 * fields shown on screen and the Payment record kept in the server's store. A settle() after each
 * tap lets queued work and replies reach the UI before the next lookup or assertion.
 */
package com.dortavo.rmmanagement.modules.mypayments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.payments.PaymentsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** My payments: the list, a payment's receipt detail, a paid payment's failed receipt created. */
class MyPaymentsTest : PaymentsTest() {

    @Test
    fun createsTheFailedReceiptOfAPaidLinkPaymentAndShowsIt() {
        signIn().findViewById<View>(R.id.optionMyPayments)!!.performClick()
        val payments = follow(MyPaymentsMainActivity::class.java)
        val list = payments.findViewById<RecyclerView>(R.id.receiptsRecyclerList)!!
        // Two payments are listed. Position 1 is the paid one, and its details text must carry the
        // success status.
        assertEquals(2, list.adapter!!.itemCount)
        val paid = list.row(1)
        assertTrue(paid.findViewById<TextView>(R.id.tvDetails)!!.text.contains("Status: success"))
        paid.performClick()
        settle()
        // The create button belongs to the detail opened by the row click, so it is looked up only
        // after settle().
        payments.findViewById<View>(R.id.btCreateReceipt)!!.performClick()
        settle()
        assertEquals("Receipt created successfully!", message())
        press()

        // Once the message is acknowledged, the detail shows the new receipt number and the
        // payment's transaction id.
        assertEquals("RCT-000001", payments.findViewById<TextView>(R.id.textViewReceiptNumber)!!.text.toString())
        assertEquals("pay_SP0001", payments.findViewById<TextView>(R.id.textViewTransactionId)!!.text.toString())
        // single() also asserts that exactly one Payment record in the store has id 1.
        val payment = server.store().records("Payment").single { it.get("id").asInt == 1 }
        assertEquals("success", payment.get("receiptStatus").asString)
        assertEquals("RCT-000001", payment.get("receiptNumber").asString)
    }
}
