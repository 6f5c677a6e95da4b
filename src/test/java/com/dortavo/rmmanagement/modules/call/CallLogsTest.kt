/*
 * Tests that sign in, open the calls screen from Home and check the list's order and filtering, a
 * call's detail, and the remark form with its validation. Results are read from the views and from
 * the server's store after each settle. The list, row, rows, message and press helpers come from
 * LeadsTestBase.
 */
package com.dortavo.rmmanagement.modules.call

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.leadmodule.LeadsTestBase
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Call logs from Home's "My Calls": the list, a call's detail, a remark (and a collection's calling status). */
class CallLogsTest : LeadsTestBase() {

    private fun openCalls(): CallMainActivity {
        // signIn returns Home, and the click starts the calls activity, which follow builds and
        // settles.
        signIn().findViewById<View>(R.id.optionMyCalls)!!.performClick()
        return follow(CallMainActivity::class.java)
    }

    /**
     * The detail opens in the same window as the list, so both are found under the decor view.
     */
    private fun CallMainActivity.page(): View = window.decorView

    private fun CallMainActivity.openCall(position: Int): View {
        // Clicks the row's card rather than the row view, and settle lets the detail load.
        page().list(R.id.rvCallListData).row(position).findViewById<View>(R.id.cvMainContainer)!!.performClick()
        settle()
        return page()
    }

    private fun View.pickText(id: Int, text: String) {
        // Sets the dropdown's text instead of choosing an item, and settle lets the listeners
        // react to the new value.
        findViewById<AutoCompleteTextView>(id)!!.setText(text)
        settle()
    }

    @Test
    fun myCallsListedNewestFirstAndACollectionCallsRemarkUpdatesItsCallingStatus() {
        val calls = openCalls()
        // Another RM's call stays out.
        assertEquals(listOf("9822000099", "9811100001"), calls.page().rows(R.id.rvCallListData, R.id.tvReceiverNumber))
        assertEquals(listOf("Collection", "Lead"), calls.page().rows(R.id.rvCallListData, R.id.tvObjectName))
        assertEquals(listOf("No answer", "Success"), calls.page().rows(R.id.rvCallListData, R.id.tvStatus))

        // Index 1 is the lead call, the second row in newest-first order.
        val leadCall = calls.openCall(1)
        assertEquals("Asked for documents", leadCall.text(R.id.tvRemarkValue))
        assertEquals("Asha Verma", leadCall.text(R.id.tvUserNameValue))
        // Back returns to the list before the other call is opened.
        calls.onBackPressedDispatcher.onBackPressed()
        settle()

        val detail = calls.openCall(0)
        assertEquals("Collection", detail.text(R.id.tvObjectType))
        detail.pickText(R.id.etCallerStatus, "Contacted")
        detail.pickText(R.id.etCallerSubStatus, "Promise to Pay")
        detail.type(R.id.etRemark, "Will pay on Friday")
        // One submit writes the call log's remark and also the collection's status, sub-status and
        // comments, as the checks below show.
        detail.click(R.id.bSubmit)

        assertEquals("Remark added successfully.", message())
        assertEquals("Will pay on Friday", server.store().get("CallLog", "a0L5g00000CaColAAF").get("remark").asString)
        val collection = server.store().get("Collection__c", "a0D5g00000ClVikAAF")
        assertEquals("Contacted", collection.get("Calling_Status__c").asString)
        assertEquals("Promise to Pay", collection.get("Calling_Sub_Status__c").asString)
        assertEquals("Will pay on Friday", collection.get("Additional_Comments__c").asString)
        // Dismisses the success alert, after which the detail shows the new remark.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Will pay on Friday", detail.text(R.id.tvRemarkValue))
    }

    @Test
    fun aCollectionCallsRemarkNeedsItsStatusASubStatusWhenContactedAndItsText() {
        val calls = openCalls()
        val detail = calls.openCall(0)
        // error gives null when the field has no error, so each assert also proves which field was
        // flagged.
        fun error(id: Int) = detail.findViewById<TextInputLayout>(id)!!.error?.toString()

        // With nothing filled in, the status field is flagged first.
        detail.click(R.id.bSubmit)
        assertEquals(calls.getString(R.string.please_select_caller_status), error(R.id.tilCallerStatus))
        detail.pickText(R.id.etCallerStatus, "Contacted")
        detail.click(R.id.bSubmit)
        assertEquals(calls.getString(R.string.please_select_caller_sub_status), error(R.id.tilCallerSubStatus))
        // Wrong Number needs no sub-status, so the next missing field is the remark.
        detail.pickText(R.id.etCallerStatus, "Wrong Number")
        detail.click(R.id.bSubmit)
        assertEquals(calls.getString(R.string.please_enter_your_remark), error(R.id.tilRemark))

        // Failed validation sent nothing, so the call log has no remark and the collection no
        // calling status.
        assertNull(server.store().get("CallLog", "a0L5g00000CaColAAF").get("remark"))
        assertNull(server.store().get("Collection__c", "a0D5g00000ClVikAAF").get("Calling_Status__c"))
    }
}
