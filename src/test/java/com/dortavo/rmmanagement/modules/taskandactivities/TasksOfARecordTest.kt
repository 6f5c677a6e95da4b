/*
 * Tests the task list for one lead, reached through TasksTestBase.openLeadTasks or openLead. It
 * covers the row contents and the markers for overdue, pending, completed and follow-up. It also
 * checks that the list survives recreation, offers a retry row when the server is down, and picks
 * up a task added on the server after a pull-to-refresh.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.stubs.server.StandInServer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tasks of a record (a lead's, from Home → My Leads → the lead) against the stand-in server. */
class TasksOfARecordTest : TasksTestBase() {

    @Test
    fun aLeadsTasksShowTheirSubjectDueDatePriorityAndMarks() {
        val tasks = openLeadTasks()
        assertEquals("Tasks & Activities", tasks.title)
        val rv = tasks.view<RecyclerView>(R.id.rvTask)
        // The RM's two tasks of the lead, newest first, and the bottom padding row; not another RM's task.
        assertEquals(3, laidOut(rv).adapter!!.itemCount)

        val open = row(rv, 0)
        // The date is shown as day, short month and year, with a trailing space.
        assertEquals("Document collection \u25cf 10 Jan 2026 ", open.text(R.id.tvTaskObjectType))
        assertEquals("Sneha Patil", open.text(R.id.tvName))
        assertTrue(open.shown(R.id.ivOverdueTask) && open.shown(R.id.ivClock))
        assertFalse(open.shown(R.id.ivTaskCompleted) || open.shown(R.id.ivFollowUpSet))
        // The visit task, shown on its detail as "High Priority", gets the red priority colour.
        assertEquals(ContextCompat.getColor(tasks, R.color.colorTaskRed),
            (open.findViewById<View>(R.id.viewPriority)!!.background as ColorDrawable).color)

        val done = row(rv, 1)
        assertEquals("Counseling \u25cf 2 Jan 2026 ", done.text(R.id.tvTaskObjectType))
        assertTrue(done.shown(R.id.ivTaskCompleted) && done.shown(R.id.ivFollowUpSet))
        assertFalse(done.shown(R.id.ivOverdueTask) || done.shown(R.id.ivClock))
    }

    @Test
    fun aLeadsTasksAreListedAgainWhenTheScreenIsRecreated() {
        openLead().view<View>(R.id.optionTaskAndActivities).performClick()
        // Gets the controller, not the activity, so the screen can be recreated.
        val controller = followed(MyTasksMainActivity::class.java)
        controller.recreate()
        settle()
        val rv = controller.get().view<RecyclerView>(R.id.rvTask)
        assertEquals(3, laidOut(rv).adapter!!.itemCount)
        assertEquals("Document collection \u25cf 10 Jan 2026 ", row(rv, 0).text(R.id.tvTaskObjectType))
    }

    @Test
    fun aFailedLoadOffersRetryAndPullToRefreshFetchesNewTasks() {
        val leads = openLead()
        // The server is stopped before the list opens, so the first load fails and row 0 is the
        // error row.
        server.stop()
        leads.view<View>(R.id.optionTaskAndActivities).performClick()
        val tasks = follow(MyTasksMainActivity::class.java)
        val rv = tasks.view<RecyclerView>(R.id.rvTask)
        val retry = row(rv, 0)
        assertEquals("Failure", retry.text(R.id.tvErrorTitle))
        assertTrue(retry.shown(R.id.bReload))

        // Restarts on the default port with the same seed, so the reload reaches the same tasks.
        server = StandInServer.start(StandInServer.DEFAULT_PORT, seedFile())
        retry.findViewById<View>(R.id.bReload)!!.performClick()
        settle()
        assertEquals(3, laidOut(rv).adapter!!.itemCount)

        // Added straight to the server's store, so only a new fetch can show it.
        server.store().create("Task", JsonObject().apply {
            addProperty("Subject", "Verification"); addProperty("Object_Name__c", "Lead"); addProperty("WhoId", leadId)
            addProperty("Activity_Type__c", "Phone Call"); addProperty("ActivityDate", "2026-02-01")
            addProperty("Priority", "Low"); addProperty("Status", "Open")
        })
        val refresh = tasks.view<SwipeRefreshLayout>(R.id.myTaskRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertEquals(4, laidOut(rv).adapter!!.itemCount)
        // Due on 1 Feb 2026, later than the other tasks, so it becomes the first row.
        assertEquals("Verification \u25cf 1 Feb 2026 ", row(rv, 0).text(R.id.tvTaskObjectType))
    }
}
