/*
 * Checks the rules the visit jobs depend on. These are the filter levels and new-visit types each
 * role gets, and how the filter dialogs keep or drop their checks. They also cover the new-visit
 * and completion forms' validation messages in order, which records each lookup returns, and the
 * Room fallback when the server rejects an update. Tests set the role under test by editing User
 * and Branch__c records in the server store or by writing PrefManager values, before or while a
 * screen is open. They then open the screens through VisitsTestBase helpers and settle between
 * steps.
 */
package com.dortavo.rmmanagement.modules.visits

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.dortavo.rmmanagement.utilities.PrefManager
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The rules the visit jobs rest on: roles, the forms' checks, the record look-ups, the offline fallback. */
class VisitRulesTest : VisitsTestBase("visits.json") {

    /**
     * Opens the new-visit type chooser and returns its labels. The chooser is left open, so a
     * second call must come after a back press.
     */
    private fun options(visits: VisitMainActivity): List<String> {
        visits.view<View>(R.id.fabNewVisit).performClick()
        settle()
        return rows(visits.view(R.id.rvVisitAddOptionList)).map { it.text(R.id.tvObjectType) }
    }

    @Test
    fun anRmFiltersOnNoLevelAndOnlyManagersAboveTheBranchPlanBranchVisits() {
        server.store().delete("User", bm) // the RM is the only user the metadata holds
        val visits = openVisits()
        menu(visits).findItem(R.id.action_filter).actionView!!.performClick()
        val (_, filter) = openForResult(visits, AdvanceFilterMainActivity::class.java)
        // With no level available to an RM, the whole level filter view is hidden.
        assertEquals(View.GONE, filter.view<View>(R.id.filterOnView).visibility)

        // An RM gets five types without Branch. Once PrefManager's role is set to "CM", the next
        // opening of the chooser adds Branch.
        assertEquals(listOf("Connector", "Collection", "Lead", "Opportunity", "Builder"), options(visits))
        visits.onBackPressedDispatcher.onBackPressed()
        PrefManager.userRole = "CM"
        assertEquals(listOf("Connector", "Collection", "Lead", "Opportunity", "Builder", "Branch"), options(visits))
    }

    @Test
    fun aBranchManagerSeesHisRmsVisitsFiltersByUserAndDrillsDownToTheRm() {
        // Gives the signed-in user and bm different role ids and makes the signed-in user the
        // branch's owner, so bm counts as a user below her.
        server.store().update("User", me, JsonObject().apply { addProperty("UserRoleId", "00E5g00000BmRoLEAV") })
        server.store().update("User", bm, JsonObject().apply { addProperty("UserRoleId", "00E5g00000RmRoLEAV") })
        server.store().update("Branch__c", "a005g00000BrPunAAF", JsonObject().apply { addProperty("OwnerId", me) })
        visit("LEAD", "PENDING", "Ravi", "$today 10:00:00", owner = bm)
        visit("CONNECTOR", "COMPLETED", "Ankit", "$today 11:00:00", owner = bm)
        val visits = openVisits()
        val cards = visits.view<RecyclerView>(R.id.VisitDashboardRecyclerView)
        // Both seeded visits belong to bm, yet All counts them on the signed-in manager's
        // dashboard.
        assertEquals("2", row(cards, R.id.tvVisitTypeCardName, "All").text(R.id.tvVisitCount))
        assertEquals("1", row(cards, R.id.tvVisitTypeCardName, "User").text(R.id.tvVisitCount)) // Vikram, below her; not herself

        menu(visits).findItem(R.id.action_filter).actionView!!.performClick()
        val (_, filter) = openForResult(visits, AdvanceFilterMainActivity::class.java)
        // Of the five level options, only User is shown to this manager.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.rbZone, R.id.rbRegion, R.id.rbCluster, R.id.rbBranch, R.id.rbUser).map { filter.view<View>(it).visibility })

        // The User card lists users. Picking one switches to that user's dashboard, where his
        // single connector visit is counted.
        row(cards, R.id.tvVisitTypeCardName, "User").view<View>(R.id.cvVisitCard).performClick()
        settle()
        assertEquals("User", visits.title)
        row(visits.view(R.id.rvMetaDataListView), R.id.tvListDataName, "Vikram Rao").view<View>(R.id.clMetaDataNameList).performClick()
        settle()
        assertEquals("User Dashboard", visits.title)
        assertEquals("Viewing dashboard of Vikram Rao", visits.view<android.widget.TextView>(R.id.tvViewOfName).text.toString())
        assertEquals("1", row(visits.view(R.id.VisitDashboardRecyclerView), R.id.tvVisitTypeCardName, "Connector").text(R.id.tvVisitCount))
    }

    @Test
    fun aStoredLevelFilterLeavesTheVisitTypeListWithAllChecked() {
        val visits = openVisits()
        menu(visits).findItem(R.id.action_filter).actionView!!.performClick()
        val (_, filter) = openForResult(visits, AdvanceFilterMainActivity::class.java)
        // The stored filter is written after the filter screen opened: user level, with a JSON
        // array holding the RM's own id.
        PrefManager.VisitAdvanceFilter.idsType = "USER"
        PrefManager.VisitAdvanceFilter.selectedIds = "[\"$me\"]"
        filter.view<View>(R.id.tvViewAllVisitObjectType).performClick()
        settle()
        val types = filter.supportFragmentManager.findFragmentByTag("filterDialog")!!.requireView().view<RecyclerView>(R.id.rvBranches)
        // Despite the stored level filter, the type list's "All" box stays checked.
        assertTrue(rows(types).map { it.view<CheckBox>(R.id.checkBox) }.single { it.text == "All" }.isChecked)
    }

    @Test
    fun aLevelListForgetsChecksCancelledAndOneRebuiltByARotationCloses() {
        server.store().update("User", me, JsonObject().apply { addProperty("UserRoleId", "00E5g00000BmRoLEAV") })
        server.store().update("User", bm, JsonObject().apply { addProperty("UserRoleId", "00E5g00000RmRoLEAV") })
        val visits = openVisits()
        menu(visits).findItem(R.id.action_filter).actionView!!.performClick()
        // The filter activity is rebuilt from the same intent through an ActivityController, which
        // is what makes recreate() below possible.
        val filter = Robolectric.buildActivity(AdvanceFilterMainActivity::class.java, openForResult(visits, AdvanceFilterMainActivity::class.java).first).setup()
        settle()
        // Each call reopens the users dialog and returns that user's checkbox from the newly built
        // list.
        fun vikram(): CheckBox {
            filter.get().view<View>(R.id.tvViewAllUsers).performClick()
            settle()
            val users = filter.get().supportFragmentManager.findFragmentByTag("filterDialog")!!.requireView()
            return rows(users.view(R.id.rvBranches)).map { it.view<CheckBox>(R.id.checkBox) }.single { it.text == "Vikram Rao" }
        }
        vikram().performClick()
        filter.get().supportFragmentManager.findFragmentByTag("filterDialog")!!.requireView().view<View>(R.id.cvCancel).performClick()
        settle()
        // A check followed by Cancel is not kept when the list is opened again.
        assertFalse(vikram().isChecked)
        // recreate() stands for a rotation. Afterwards no "filterDialog" fragment may be restored.
        filter.recreate()
        settle()
        assertNull(filter.get().supportFragmentManager.findFragmentByTag("filterDialog"))
    }

    @Test
    fun theNewVisitFormAsksForTheCustomerTimeAndReasonInTurn() {
        val visits = openVisits()
        visits.view<View>(R.id.fabNewVisit).performClick()
        settle()
        row(visits.view(R.id.rvVisitAddOptionList), R.id.tvObjectType, "Connector").view<View>(R.id.cvOptionObjectType).performClick()
        settle()
        // With no customer looked up, Continue stops on the lookup message first.
        visits.view<View>(R.id.bContinue).performClick()
        // dialog() returns the message of the topmost showing dialog, and pressing its positive
        // button dismisses it before the next check.
        assertEquals("Please lookup connector", dialog(DialogInterface.BUTTON_POSITIVE))
        // buttonNew switches to entering a new customer by hand, so name, mobile number, time and
        // reason are asked for in turn.
        visits.view<View>(R.id.buttonNew).performClick()
        visits.view<View>(R.id.bContinue).performClick()
        assertEquals("Please enter first name", dialog(DialogInterface.BUTTON_POSITIVE))
        visits.view<EditText>(R.id.etFirstName).setText("Kiran")
        visits.view<EditText>(R.id.etLastName).setText("Desai")
        // A five-digit number is rejected; the ten-digit number below passes.
        visits.view<EditText>(R.id.etMobileNumber).setText("98765")
        visits.view<View>(R.id.bContinue).performClick()
        assertEquals("Please enter a valid mobile number", dialog(DialogInterface.BUTTON_POSITIVE))
        visits.view<EditText>(R.id.etMobileNumber).setText("9876543210")
        visits.view<View>(R.id.bContinue).performClick()
        assertEquals("Please enter a valid visit time", dialog(DialogInterface.BUTTON_POSITIVE))
        visits.view<EditText>(R.id.etVisitTime).setText("11:30 pm")
        visits.view<View>(R.id.bContinue).performClick()
        assertEquals("Please enter visit reason", dialog(DialogInterface.BUTTON_POSITIVE))

        // From a lead's screen: the customer is known and only the lead's reasons are offered.
        val fromLead = Robolectric.buildActivity(VisitMainActivity::class.java, Intent(appInstance, VisitMainActivity::class.java)
            .putExtra("objectId", "00Q5g00000LdRavAAF").putExtra("objectName", "Ravi Kumar")
            .putExtra("objectType", "LEAD").putExtra("mobileNumber", "9811111111")).setup().get()
        settle()
        assertEquals(R.id.newVisitCustomerSelectionFragment, destination(fromLead))
        assertEquals("Ravi Kumar", fromLead.view<android.widget.TextView>(R.id.tvLookedUpCustomerDetails).text.toString())
        val reasons = fromLead.view<android.widget.AutoCompleteTextView>(R.id.actvVisitReason).adapter
        // The reason list offers only the lead's single reason.
        assertEquals(listOf("Loan discussion"), (0 until reasons.count).map { reasons.getItem(it) })
    }

    @Test
    fun lookupsFindTheRmsOpenRecordsOfEachTypeAndSearchFindsAnyones() {
        // The lookup activity is built directly rather than reached through openVisits(), so
        // signing in is done here.
        signIn()
        // Builds a fresh lookup for one object type and returns the names it lists.
        fun found(type: String): List<String> {
            val lookup = Robolectric.buildActivity(ObjectTypeLookUpActivity::class.java,
                Intent(appInstance, ObjectTypeLookUpActivity::class.java).putExtra("itemType", type)).setup().get()
            settle()
            return rows(lookup.view(R.id.lookUpRecyclerList)).map { it.text(R.id.tvContactName) }
        }
        assertEquals(listOf("Ravi Kumar"), found("LEAD")) // not another's lead, not a converted one
        assertEquals(listOf("Sunil Joshi"), found("OPPORTUNITY"))
        assertEquals(listOf("Sunil Joshi"), found("COLLECTION")) // the cleared collection is left out
        assertEquals(listOf("Ankit Realty"), found("CONNECTOR"))

        val lookup = Robolectric.buildActivity(ObjectTypeLookUpActivity::class.java,
            Intent(appInstance, ObjectTypeLookUpActivity::class.java).putExtra("itemType", "LEAD")).setup().get()
        settle()
        (menu(lookup).findItem(R.id.action_search).actionView as androidx.appcompat.widget.SearchView).setQuery("Mee", true)
        settle()
        assertEquals(listOf("Meera Shah"), rows(lookup.view(R.id.lookUpRecyclerList)).map { it.text(R.id.tvContactName) })
    }

    @Test
    fun completingAVisitChecksEachFieldAndKeepsTheVisitOfflineWhenTheServerFails() {
        val id = visit("COLLECTION", "PENDING", "Sunil", "$today 00:00:01")
        val visits = openVisits()
        row(visits.view(R.id.VisitDashboardRecyclerView), R.id.tvVisitTypeCardName, "Collection").view<View>(R.id.cvVisitCard).performClick()
        settle()
        rows(visits.view(R.id.rvVisitList))[0].view<View>(R.id.parentView).performClick()
        settle()
        moveDevice(18.5204, 73.8567)

        // Each press of submit reports the first missing field, in the order checked here.
        val submit = visits.view<View>(R.id.bPendingSubmit)
        submit.performClick()
        assertEquals("Please enter a valid result", dialog(DialogInterface.BUTTON_POSITIVE))
        // This result makes the PDC detail section visible, and with it the amount becomes
        // required.
        visits.view<EditText>(R.id.etVisitResult).setText("Payment received - Full EMI")
        assertEquals(View.VISIBLE, visits.view<View>(R.id.clPdcDetail).visibility)
        submit.performClick()
        assertEquals("Please enter amount", dialog(DialogInterface.BUTTON_POSITIVE))
        visits.view<EditText>(R.id.etCollectedAmount).setText("15000")
        submit.performClick()
        assertEquals("Please enter remark", dialog(DialogInterface.BUTTON_POSITIVE))
        visits.view<EditText>(R.id.etRemark).setText("Paid in cash")
        submit.performClick()
        assertEquals("Please Upload Attachment", dialog(DialogInterface.BUTTON_POSITIVE))

        takePhoto(visits)
        server.store().delete("Visit", id) // the server can't take the update now
        submit.performClick()
        // The failed update and the Room write run off the main thread, so settleDb() is needed
        // before reading Room.
        settleDb()
        // single() requires exactly one kept visit, the one whose server update failed.
        val kept = runBlocking { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).visitDao().getAllVisits() }.single()
        assertEquals(listOf(id, "COMPLETED", "Payment received - Full EMI", "Paid in cash"), listOf(kept.id, kept.status, kept.result, kept.remark))
        // pdcAmount holds the typed amount as a double, compared with zero tolerance.
        assertEquals(15000.0, kept.pdcAmount!!, 0.0)
        // The kept copy is flagged offline and holds the photo, ready for the sync shown in
        // VisitJobsTest.
        assertTrue(kept.offline)
        assertTrue(kept.onSiteImage != null)
    }
}
