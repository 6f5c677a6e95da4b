/*
 * Opens My tasks from the first notification and checks its Today, Pending and All filters and its
 * sort dialog. Before sign-in, dueIn moves seeded tasks' ActivityDate relative to the current day,
 * so the counts hold whatever day the test runs. subjects() reads the adapter's task list
 * directly, which gives the order the adapter holds whether or not a row is laid out.
 */
package com.dortavo.rmmanagement.modules.home

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.AdvanceTaskFilterDialog
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.google.gson.JsonObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** My tasks overview, from the start (the "Tasks due today" notification) against the stand-in server. */
class MyTasksTest : HomeTestBase() {

    /**
     * LocalDate.toString writes yyyy-MM-dd. For example, days 0 is today, -1 yesterday and 1
     * tomorrow.
     */
    private fun dueIn(taskId: String, days: Long) = server.store().update("Task", taskId,
        JsonObject().apply { addProperty("ActivityDate", LocalDate.now().plusDays(days).toString()) })

    /**
     * The cast fails if rvTask is given a different adapter.
     */
    private fun subjects(rv: RecyclerView) = (rv.adapter as MyTaskListAdapter).tasks.map { it.subject }

    @Test
    fun todayPendingAndAllCountMyStoredTasksAndTheSortOrderCanBeChanged() {
        // Six tasks are dated: three today, one a day overdue, one tomorrow and one a week
        // overdue.
        dueIn("00T5g00000TkTo1EAF", 0); dueIn("00T5g00000TkTo2EAF", 0); dueIn("00T5g00000TkOv3EAF", -1)
        dueIn("00T5g00000TkTm4EAF", 1); dueIn("00T5g00000TkDn5EAF", -7); dueIn("00T5g00000TkRo6EAF", 0)
        val main = signIn()
        main.openTab(MainActivity.Screen.NOTIFICATIONS)
        // Row 0 is the newest notification, the tasks one, and its container is the view that
        // takes the click.
        main.v<RecyclerView>(R.id.rvNotifications).row(0).v<View>(R.id.mainContainer).performClick()
        settle()
        val tasks = follow(TaskMainActivity::class.java)
        val rv = tasks.v<RecyclerView>(R.id.rvTask)

        // Today: one of my two tasks due today is done (Rohit's isn't mine).
        assertEquals(listOf("Call Meera about documents", "Collect salary slips"), subjects(rv).sorted())
        assertEquals("1", tasks.v<TextView>(R.id.tvTodayTaskcompletedCount).text)
        assertEquals(" / 2", tasks.v<TextView>(R.id.tvTodayTasktotalCount).text)
        // The row index comes from the subject, so the check holds in whichever order Today lists
        // its two tasks.
        assertEquals("Meera Joshi", rv.row(subjects(rv).indexOf("Call Meera about documents")).v<TextView>(R.id.tvName).text)

        tasks.v<View>(R.id.optionFilterPending).performClick()
        settle()
        assertEquals(3, subjects(rv).size)
        // Pending lists three tasks; one of them is due tomorrow and one is counted as overdue.
        assertEquals("3", tasks.v<TextView>(R.id.tvtotalTaskCount).text)
        assertEquals("1", tasks.v<TextView>(R.id.tvtomorrowTaskCount).text)
        assertEquals("1", tasks.v<TextView>(R.id.tvoverdueTaskCount).text)

        tasks.v<View>(R.id.optionFilterAll).performClick()
        settle()
        // Under All the label reads done / total: two of the five tasks listed are done.
        assertEquals("2 / 5", tasks.v<TextView>(R.id.tvtotalTaskCount).text)
        // By due date, latest first.
        assertEquals("Site visit Green Meadows", rv.row(0).v<TextView>(R.id.tvTaskObjectType).text)

        tasks.v<View>(R.id.ivAdvanceTaskFilter).performClick()
        val request = shadowOf(tasks).nextStartedActivityForResult
        // Built from the request's own intent, without the Parcel copy the leaderboard filter goes
        // through.
        val sort = Robolectric.buildActivity(AdvanceTaskFilterDialog::class.java, request.intent).setup().get()
        val options = sort.v<RecyclerView>(R.id.advanceTaskFilterList)
        (0 until options.adapter!!.itemCount).map { options.row(it).v<TextView>(R.id.rbItem) }.first { it.text == "Priority" }.performClick()
        // Returns the chosen sort to TaskMainActivity, which reorders the list High before Normal
        // before Low.
        shadowOf(tasks).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(sort).resultIntent)
        settle()
        assertEquals(listOf("High", "Normal", "Normal", "Low", "Low"), (rv.adapter as MyTaskListAdapter).tasks.map { it.taskPriority })
        assertEquals("Follow up on sanction", rv.row(0).v<TextView>(R.id.tvTaskObjectType).text)
    }
}
