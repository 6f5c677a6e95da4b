/*
 * Checks task creation. One test starts from a lead's page with the record already chosen. Others
 * start from the record-type list, which leads to a paged and searchable record list and then the
 * prefilled form. These tests cover recreation of the list, per-type action and result choices,
 * and the SFTask due-date checks. The tests check the task record stored on the server, the result
 * intent and the WorkManager sync. The helpers read rows through TasksTestBase.row, so they need
 * the rows already bound.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.TaskRecordSelectionFragment
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.google.gson.JsonObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Create a task (for a known record, and from the record type list) against the stand-in server. */
class CreateTaskTest : TasksTestBase() {

    /**
     * Titles of every row, in adapter order. row() needs a bound view holder at each position, so
     * this suits only lists laid out whole.
     */
    private fun rowTitles(rv: RecyclerView) = (0 until laidOut(rv).adapter!!.itemCount).map { row(rv, it).text(R.id.tvContactName) }

    /**
     * Casts each adapter item to String, so it suits only spinners built from string lists.
     */
    private fun items(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) as String }

    @Test
    fun aTaskCreatedForALeadIsStoredSyncedAndListedWithTheLeadsTasks() {
        allowLocation()
        val leads = openLead()
        leads.view<View>(R.id.btncreateTask).performClick()
        val create = follow(CreateTaskMainActivity::class.java)
        assertEquals("New lead task", create.text(R.id.tvNewTaskRecordLabel))
        assertEquals("Sneha Patil", create.text(R.id.etObjectName))

        // The index comes from the same LEAD list the spinner shows. settle() lets the selection
        // listener update the form.
        create.view<Spinner>(R.id.spinnerTaskActionAndActivity).setSelection(TaskActionAndResult.LEAD.actions.indexOf("Verification"), false)
        settle()
        create.view<View>(R.id.buttonPhoneCall).performClick()
        val due = LocalDate.now().plusDays(1)
        create.view<View>(R.id.buttonTaskDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, so a June date is passed as 5.
            updateDate(due.year, due.monthValue - 1, due.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        create.view<View>(R.id.buttonTaskTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(16, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the pickers' callbacks so the chosen date and time reach the form before it is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle()
        create.view<EditText>(R.id.etActivityDescription).setText("Verify the office address")
        create.view<View>(R.id.buttonCreateTask).performClick()
        settle()
        assertEquals("Do you want to receive notification for this task on your PHONE?", message())
        // Declining skips only the phone notification. The stored task still has IsReminderSet and
        // a reminder on the due date.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(create.isFinishing)

        // Filtered by subject and owner because the seed holds other tasks. single() throws unless
        // exactly one matches.
        val task = server.store().records("Task").single { it["Subject"].asString == "Verification" && it["OwnerId"].asString == server.store().currentUserId() }
        assertEquals(leadId, task["WhoId"].asString)
        assertEquals("Lead", task["Object_Name__c"].asString)
        assertEquals("Phone Call", task["Activity_Type__c"].asString)
        assertEquals("$due", task["ActivityDate"].asString)
        assertEquals("Normal", task["Priority"].asString)
        assertEquals("Open", task["Status"].asString)
        assertTrue(task["IsReminderSet"].asBoolean)
        assertTrue(task["ReminderDateTime"].asString.startsWith("${due}T"))
        assertEquals("Verify the office address", task["Description"].asString)
        // The latitude allowLocation reports by default.
        assertEquals(18.5074, task["Geo_Location__latitude__s"].asDouble, 1e-9)
        // The activity returns the created SFTask, which carries the server's new Id.
        assertEquals(task["Id"].asString, shadowOf(create).resultIntent.getParcelableExtra<SFTask>("taskObject")!!.sfId)
        // Waits until the WorkManager job has posted this task's activity.
        assertEquals("Open", syncedActivity(task["Id"].asString)["taskStatus"].asString)

        leads.view<View>(R.id.optionTaskAndActivities).performClick()
        val tasks = follow(MyTasksMainActivity::class.java)
        val first = row(tasks.view(R.id.rvTask), 0)
        // The row shows the subject, a separator and then the due date.
        assertTrue(first.text(R.id.tvTaskObjectType).startsWith("Verification \u25cf "))
        assertTrue(first.shown(R.id.ivClock))
    }

    @Test
    fun fromTheTypeListTheRecordsArePagedAndSearchedThenTheFormOpensForTheOneChosen() {
        // The 25 leads added here take the list past one page: it holds 20 first and 26 after
        // scrolling.
        repeat(25) { i ->
            server.store().create("Lead", JsonObject().apply {
                addProperty("Name", "Applicant $i"); addProperty("Status", "Open"); addProperty("IsConverted", false)
            })
        }
        signIn()
        allowLocation()
        // My tasks' "Create task" opens this activity without extras: the record type list first.
        val create = Robolectric.buildActivity(CreateTaskMainActivity::class.java, Intent()).setup().get()
        settle()
        val types = create.view<RecyclerView>(R.id.rvObjectRecordType)
        // The list's order matters, because the tests choose a type by its position, with 3 for
        // Lead and 1 for Collection.
        assertEquals(listOf("Connector", "Collection", "Opportunity", "Lead", "Contact"),
            (0 until laidOut(types).adapter!!.itemCount).map { row(types, it).text(R.id.tvTitle) })
        row(types, 3).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        assertEquals("Select Lead", create.title)

        val records = create.view<RecyclerView>(R.id.rvConnector)
        assertEquals(20, laidOut(records).adapter!!.itemCount)
        // Scrolling far past the end reaches the last row, which loads the next page.
        records.scrollBy(0, 100_000)
        settle()
        assertEquals(26, laidOut(records).adapter!!.itemCount)

        // The query is submitted on the fragment directly instead of being typed into a search
        // view.
        val selection = create.supportFragmentManager.findFragmentByTag(CreateTaskMainActivity.Screen.TASK_RECORD_SELECTION.tag) as TaskRecordSelectionFragment
        // Two characters are below the three-character minimum, so only a toast appears. "neha"
        // has four, and it matches inside the name.
        selection.onQueryTextSubmit("Sn")
        assertEquals("Please enter at least 3 character to search.", ShadowToast.getTextOfLatestToast())
        selection.onQueryTextSubmit("neha")
        settle()
        assertEquals(listOf("Sneha Patil"), rowTitles(records))
        // The details are mobile, status and sub-status, one per line.
        assertEquals("Mobile : 9811111111\nStatus : Open\nSub-Status : Interested", row(records, 0).text(R.id.tvDetails))

        row(records, 0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        assertEquals("New lead task", create.text(R.id.tvNewTaskRecordLabel))
        assertEquals("Sneha Patil", create.text(R.id.etObjectName))
    }

    @Test
    fun theRecordListRebuiltAfterARotationStillListsTheChosenType() {
        signIn()
        val controller = Robolectric.buildActivity(CreateTaskMainActivity::class.java, Intent()).setup()
        settle()
        row(controller.get().view(R.id.rvObjectRecordType), 3).findViewById<View>(R.id.mainContainer)!!.performClick() // Lead
        settle()
        // Destroys and rebuilds the activity. The title and record list must come back for the
        // type chosen before.
        controller.recreate()
        settle()
        assertEquals("Select Lead", controller.get().title)
        assertEquals(listOf("Sneha Patil"), rowTitles(controller.get().view(R.id.rvConnector)))
    }

    @Test
    fun eachRecordTypeListsItsOwnRecordsAndChoicesAndATypeWithoutChoicesIsRefused() {
        signIn()
        allowLocation()
        val create = Robolectric.buildActivity(CreateTaskMainActivity::class.java, Intent()).setup().get()
        settle()
        val types = create.view<RecyclerView>(R.id.rvObjectRecordType)
        row(types, 1).findViewById<View>(R.id.mainContainer)!!.performClick() // Collection
        settle()
        val records = create.view<RecyclerView>(R.id.rvConnector)
        // Only the RM's collection that is not cleared, titled by its opportunity.
        assertEquals(listOf("Amit Joshi - Home Loan"), rowTitles(records))
        assertTrue(row(records, 0).text(R.id.tvDetails).contains("ID : COL-0001"))
        row(records, 0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        // After a Collection record is chosen, both spinners hold the COLLECTION lists, not the
        // lead ones.
        assertEquals(TaskActionAndResult.COLLECTION.actions, items(create.view(R.id.spinnerTaskActionAndActivity)))
        assertEquals(TaskActionAndResult.COLLECTION.results, items(create.view(R.id.spinnerActivityResult)))

        // Replaces the record the Collection choice left in the activity's shared field, so the
        // next launch starts with an empty one.
        CreateTaskMainActivity.taskRecord = TaskRecord()
        // Opens the form directly for a PROPERTY record, a type the test expects to be refused
        // with a toast.
        val property = Robolectric.buildActivity(CreateTaskMainActivity::class.java, Intent()
            .putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
            .putExtra("taskRecordType", TaskRecordType.PROPERTY).putExtra("objectRecordId", "a0P5g00000PrBan1AA")).setup().get()
        settle()
        assertEquals("Can't process. Invalid input information.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dueTodayTomorrowAndOverdueFollowTheDueDateAndStatus() {
        // Read through DateTimeUtils in yyyy_MM_dd form and parsed, so it is a date without a
        // time.
        val today = LocalDate.parse(DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd))
        fun task(date: LocalDate, status: String = "Open") = SFTask(taskDatetime = "$date", taskStatus = status)
        assertTrue(task(today).isDueToday() && !task(today).isDueTomorrow() && !task(today).isOverdue())
        assertTrue(task(today.plusDays(1)).isDueTomorrow())
        assertTrue(task(today.minusDays(1)).isOverdue())
        // A past date counts as overdue only while the task is still open.
        assertFalse(task(today.minusDays(1), "Completed").isOverdue())
    }
}
