/*
 * Tests the opportunity list and detail screens, reached through the base class's openList and
 * openDetail or, where a recreate is needed, through a kept controller. The list is checked for
 * paging, loading the next page on scroll, and server search. The detail is checked for its
 * header, visits, documents and tasks tabs, the call button, and reloading after recreation. Every
 * click is followed by settle() so network work and fragment changes finish before the assertions
 * read the views or the server store.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.utilities.PrefManager
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** List and search my opportunities; an opportunity's detail, its tabs and a stored document; its tasks. */
class OpportunityListAndDetailTest : OpportunityTestBase() {

    @Test
    fun listShowsTwentyAPageTheNextOnScrollAndSearchesByName() {
        val master = openList()
        val rv = laidOut(master.findViewById(R.id.opportunityRecyclerList)!!, 10000)
        // The RM's 22 opportunities, newest first; another RM's one isn't listed.
        assertEquals(20, rv.adapter!!.itemCount)
        assertEquals("Sameer Patil", rv.getChildAt(0).text(R.id.tvOppContactName))
        assertEquals("Stage : Login", rv.getChildAt(0).text(R.id.tvOppStage))

        rv.scrollToPosition(19)
        // Scrolling past the last row loads the next page, which has the remaining 2.
        rv.scrollBy(0, 100000)
        settle()
        assertEquals(22, rv.adapter!!.itemCount)

        // The fragment is fetched so its search callback can be called directly instead of through
        // the search view.
        val list = master.supportFragmentManager.fragments.filterIsInstance<OpportunityListFragment>().single()
        list.onQueryTextSubmit("Customer 1")
        settle()
        // The server search: Customer 10 to 19.
        assertEquals(10, rv.adapter!!.itemCount)
        list.onQueryTextSubmit("Sa")
        // Queries shorter than three characters only show a toast; no search is made.
        assertEquals("Please enter at least 3 character to search.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailShowsTheOpportunityItsCompletionVisitsAndDocumentsAndOpensAStoredDocument() {
        val master = openDetail()
        assertEquals("Sameer Patil", master.window.decorView.text(R.id.tvOpportunityName))
        assertEquals("9811111111", master.window.decorView.text(R.id.tvMobileNumber))
        assertEquals("Login", master.window.decorView.text(R.id.tvOpportunityStage))
        // The regex requires a non-zero percentage with no leading zero.
        assertTrue(master.window.decorView.text(R.id.tvCompletionPercentage).matches(Regex("Completion [1-9]\\d*%")))
        assertTrue(master.window.decorView.text(R.id.tvPrimaryApplicantSubDetail).contains("PAN : "))

        // The visits tab loads its list when it is selected.
        master.findViewById<View>(R.id.optionModuleVisit)!!.performClick()
        settle()
        // The opportunity's visit, from the visits service.
        assertEquals(1, master.findViewById<RecyclerView>(R.id.rvVisit)!!.adapter!!.itemCount)
        master.findViewById<View>(R.id.optionModuleDocs)!!.performClick()
        settle()
        val docs = laidOut(master.findViewById(R.id.rvDocumentList)!!, 10000)
        // The stored file and the attachment, and the padding row.
        assertEquals(3, docs.adapter!!.itemCount)
        assertEquals("Sameer_Salary_Slip.pdf", docs.getChildAt(0).text(R.id.tvDocumentName))
        assertEquals("site_visit.jpg", docs.getChildAt(1).text(R.id.tvDocumentName))

        // Tapping a stored file downloads it and writes it to the cache directory.
        docs.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        // Written where the app then opens it from (appInstance is the first application of this JVM).
        assertTrue(File(master.cacheDir, "Sameer_Salary_Slip.pdf").readText().startsWith("%PDF-1.4"))
    }

    @Test
    fun updateOnACallRefusedForTheRmsMissingNumberOpensTheRmsOwnUserRecord() {
        // The RM's mobile number is cleared before the detail loads, so the call is refused.
        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("MobilePhone", JsonNull.INSTANCE) })
        val master = openDetail()
        master.findViewById<View>(R.id.fabOptionCall)!!.performClick()
        settle()
        // The alert's positive button opens a view, not another dialog.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // That view is the web page of the RM's own User record.
        assertEquals("https://crm.example/lightning/r/User/0055g00000RmUs1AAF/view", shadowOf(master).nextStartedActivity.dataString)
    }

    @Test
    fun aRecreatedDetailReloadsTheVisitsOfTheSameOpportunity() {
        // The list is opened by hand rather than through openDetail so the controller is kept for
        // recreate().
        signIn().findViewById<View>(R.id.optionMyOpportunities)!!.performClick()
        val controller = followed(OpportunityMasterActivity::class.java)
        laidOut(controller.get().findViewById(R.id.opportunityRecyclerList)!!, 10000).getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        controller.get().findViewById<View>(R.id.optionModuleVisit)!!.performClick()
        settle()
        // As after a new visit is saved.
        PrefManager.shouldRefreshVisitList = true
        // Recreating the activity must reload the same opportunity's visits instead of starting
        // over from the list.
        controller.recreate()
        settle()
        assertEquals(1, controller.get().findViewById<RecyclerView>(R.id.rvVisit)!!.adapter!!.itemCount)
        assertEquals("Sameer Patil", controller.get().window.decorView.text(R.id.tvOpportunityName))
    }

    @Test
    fun tasksTabListsTheOpportunitysTasksAndOpensOne() {
        val master = openDetail()
        // The tasks tab loads the opportunity's tasks when it is selected.
        master.findViewById<View>(R.id.optionModuleTasks)!!.performClick()
        settle()
        val tasks = laidOut(master.findViewById(R.id.rvTask)!!, 10000)
        // The opportunity's task and the padding row.
        assertEquals(2, tasks.adapter!!.itemCount)
        tasks.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        // The opened task screen shows the subject of the task that was tapped.
        assertEquals("Collect salary slips", follow(MyTasksMainActivity::class.java).window.decorView.text(R.id.tvTaskSubject))
    }
}
