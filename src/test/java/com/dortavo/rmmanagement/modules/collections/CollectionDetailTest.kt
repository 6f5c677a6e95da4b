/*
 * Robolectric tests that sign in, open My Collections from Home, open the first collection and
 * drive it. They call a number from the contact sheet and send the call's remark, add a plain
 * remark, read the visit list and start a visit plan, and send a payment link. Sheets are found by
 * fragment tag, and lists are laid out so their rows get view holders. Each step ends with settle,
 * so server requests finish before the store or the screen is checked. Two tests keep the activity
 * controller, one to recreate the activity and one to read the activity it returns.
 */
package com.dortavo.rmmanagement.modules.collections

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.payments.PaymentLinkSentActivity
import com.dortavo.rmmanagement.modules.payments.PaymentMainActivity
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Work a collection (detail, call and its remark, remarks, visits, payment link) from Home against the stand-in server. */
class CollectionDetailTest : StandInTest("collections.json") {

    /**
     * Id of the seeded collection that the tests open, and the call log, remark and visit plan
     * must all point at it.
     */
    private val meera = "a0C5g00000CoL1AAAV"

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns holders only for
     * bound rows, and mapNotNull drops any row left unbound.
     */
    private fun texts(rv: RecyclerView, id: Int): List<String> = laidOut(rv).let { r ->
        (0 until r.adapter!!.itemCount).mapNotNull { r.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString() }
    }

    /** Home, My Collections, then Meera Iyer's collection. */
    private fun openMeerasCollection(): MyCollectionsMainActivity = openedMeerasCollection().get()

    /** As [openMeerasCollection], but returns the activity's controller. */
    private fun openedMeerasCollection(): ActivityController<MyCollectionsMainActivity> {
        signIn().findViewById<View>(R.id.optionMyCollections)!!.performClick()
        val controller = followed(MyCollectionsMainActivity::class.java)
        // Laying out the list binds its first row, the collection the tests expect, so the row can
        // be clicked.
        laidOut(controller.get().findViewById(R.id.leadRecyclerList)!!).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        return controller
    }

    private fun MyCollectionsMainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Fails with an exception when no fragment has the tag, so a sheet that did not open stops the
     * test here.
     */
    private fun MyCollectionsMainActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * Status and sub-status are set only when given, so a plain remark leaves them untouched, and
     * settle waits for the send's answer.
     */
    private fun DialogFragment.send(remark: String, status: String? = null, subStatus: String? = null) {
        val view = requireView()
        status?.let { view.findViewById<EditText>(R.id.etCallerStatus)!!.setText(it) }
        subStatus?.let { view.findViewById<EditText>(R.id.etCallerSubStatus)!!.setText(it) }
        view.findViewById<EditText>(R.id.etRemark)!!.setText(remark)
        view.findViewById<View>(R.id.fbSend)!!.performClick()
        settle()
    }

    @Test
    fun aCallRemarkStillUpdatesTheCollectionWhenItsSheetIsClosedBeforeTheAnswer() {
        val activity = openMeerasCollection()
        activity.findViewById<View>(R.id.optionCall)!!.performClick()
        settle()
        // Calls the first listed number, after which the remark sheet opens.
        laidOut(activity.sheet("NA").requireView().findViewById(R.id.rvNumbers)!!).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val sheet = activity.sheet("addRemarkBottomSheetFragment").requireView()
        sheet.findViewById<EditText>(R.id.etCallerStatus)!!.setText("Switched Off")
        sheet.findViewById<EditText>(R.id.etRemark)!!.setText("Phone was off")
        sheet.findViewById<View>(R.id.fbSend)!!.performClick()
        // Send and cancel happen with no settle between them, so the sheet closes while the
        // request is still unanswered.
        sheet.findViewById<View>(R.id.cvCancel)!!.performClick()
        // The sheet is gone before the answer is handled.
        activity.supportFragmentManager.executePendingTransactions()
        settle()
        // Both effects come after the sheet closed: the collection was still updated and the toast
        // still shows.
        assertEquals("Switched Off", server.store().get("Collection__c", meera).get("Calling_Status__c").asString)
        assertEquals("Remark added successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun updateOnACallRefusedForTheRmsMissingNumberOpensTheRmsOwnUserRecord() {
        // Clears the signed-in user's mobile number, so the call is refused and an alert offers to
        // open the user record.
        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("MobilePhone", JsonNull.INSTANCE) })
        val activity = openMeerasCollection()
        activity.findViewById<View>(R.id.optionCall)!!.performClick()
        settle()
        laidOut(activity.sheet("NA").requireView().findViewById(R.id.rvNumbers)!!).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("https://crm-org.example/lightning/r/User/0055g00000RmUs1AAF/view", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theContactSheetRebuiltAfterARotationClosesItself() {
        val controller = openedMeerasCollection()
        controller.get().findViewById<View>(R.id.optionCall)!!.performClick()
        settle()
        // recreate rebuilds the activity as a rotation would, and the contact sheet restored with
        // it must be gone afterwards.
        controller.recreate()
        settle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("NA"))
    }

    @Test
    fun aCollectionIsCalledRemarkedAndVisited() {
        val activity = openMeerasCollection()
        assertEquals("COL-0001", activity.text(R.id.tvCollectionName))
        assertEquals("LAI0001001", activity.text(R.id.tvLai))
        // 25,000 debited, 3,000 partly cleared and 5,000 collected.
        assertEquals("₹17,000", activity.text(R.id.tvRemainingAmount))
        assertEquals("5 Dec 2026", activity.text(R.id.tvDueDate))

        // Call the co-applicant, then record the call's outcome.
        activity.findViewById<View>(R.id.optionCall)!!.performClick()
        settle()
        // The contact sheet lists the applicant first and the co-applicant second, so position 1
        // is the co-applicant.
        val numbers = activity.sheet("NA").requireView().findViewById<RecyclerView>(R.id.rvNumbers)!!
        assertEquals(listOf("Meera Iyer", "Kiran Iyer"), texts(numbers, R.id.tvContactName))
        numbers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        // single also asserts that the click created exactly one call log.
        val call = server.store().records("CallLog").single()
        assertEquals("9822222222", call.get("receiver").asString)
        assertEquals(meera, call.get("objectId").asString)
        val callRemark = activity.sheet("addRemarkBottomSheetFragment")
        // Sending with a status and sub-status writes the call log's remark and the collection's
        // calling fields in one step.
        callRemark.send("Will pay on Friday", "Contacted", "Promise to Pay")
        assertEquals("Will pay on Friday", server.store().records("CallLog").single().get("remark").asString)
        val collection = server.store().get("Collection__c", meera)
        assertEquals("Contacted", collection.get("Calling_Status__c").asString)
        assertEquals("Promise to Pay", collection.get("Calling_Sub_Status__c").asString)
        assertEquals("Will pay on Friday", collection.get("Additional_Comments__c").asString)
        assertEquals("Remark added successfully", ShadowToast.getTextOfLatestToast())
        // Closes the remark sheet so the next lookup by the same tag finds the plain remark sheet.
        callRemark.requireView().findViewById<View>(R.id.cvCancel)!!.performClick()
        settle()

        // A plain remark.
        activity.findViewById<View>(R.id.buttonRemark)!!.performClick()
        settle()
        activity.findViewById<View>(R.id.fabNewRemark)!!.performClick()
        settle()
        // A remark with no status, stored against the collection with the object name COLLECTION.
        activity.sheet("addRemarkBottomSheetFragment").send("Asked to visit the branch")
        val stored = server.store().records("Remark").single()
        assertEquals(meera, stored.get("objectId").asString)
        assertEquals("COLLECTION", stored.get("objectName").asString)
        assertEquals(listOf("Asked to visit the branch"), texts(activity.findViewById(R.id.rvRemark)!!, R.id.tvRemark))

        // Its visits, and planning another.
        activity.findViewById<View>(R.id.buttonVisit)!!.performClick()
        settle()
        assertEquals(listOf("Payment collection"), texts(activity.findViewById(R.id.rvVisitList)!!, R.id.tvVisitReason))
        // The click only starts the visit activity, so the test reads the intent's extras without
        // building the activity.
        activity.findViewById<View>(R.id.fabNewVisit)!!.performClick()
        val plan = shadowOf(appInstance).nextStartedActivity
        assertEquals(VisitMainActivity::class.java.name, plan.component!!.className)
        assertEquals(meera, plan.getStringExtra("objectId"))
        assertEquals("COLLECTION", plan.getStringExtra("objectType"))
        assertEquals("LAI0001001", plan.getStringExtra("loanAccountNumber"))
    }

    @Test
    fun aPaymentLinkIsSentPrefilledFromTheCollection() {
        val activity = openMeerasCollection()
        activity.findViewById<View>(R.id.fabPaymentLink)!!.performClick()
        settle()
        // Picks the standard link from the payment options sheet, found by its Screen tag.
        activity.sheet(PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag).requireView().findViewById<View>(R.id.standardLinkLayout)!!.performClick()
        settle()
        // The form is filled from the collection: the amount as a Double's string, then the
        // applicant's mobile number and email.
        assertEquals("25000.0", activity.text(R.id.etPaymentAmount))
        assertEquals("9811111111", activity.text(R.id.etMobileNumber))
        assertEquals("meera.iyer@example.com", activity.text(R.id.etEmailId))

        activity.findViewById<View>(R.id.buttonPay)!!.performClick()
        settle()
        // single asserts exactly one payment was created, carrying the amount, opportunity, loan
        // account and mobile number.
        val payment = server.store().records("Payment").single()
        assertEquals(25000.0, payment.get("amount").asDouble, 0.0)
        assertEquals("0065g00000OpMeEAAV", payment.get("opportunityId").asString)
        assertEquals("LAI0001001", payment.get("loanAccountNumber").asString)
        assertEquals("9811111111", payment.get("customerMobileNumber").asString)
        // follow asserts that the link-sent activity was the next one started.
        follow(PaymentLinkSentActivity::class.java)
    }
}
