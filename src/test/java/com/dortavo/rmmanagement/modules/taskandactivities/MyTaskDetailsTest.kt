/*
 * Tests the task detail screen: completing a lead's visit task, completing it with a follow-up,
 * the checks made before completion, and the fields of a collection task. Most tests reach the
 * detail through openVisitTask. The detail is a fragment inside MyTasksMainActivity, so the list
 * and detail share one activity. Native graphics mode lets the test read real pixels of the
 * uploaded photo. DeviceGeocoder is registered as a shadow, and the city check relies on it.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.Base64
import com.dortavo.rmmanagement.DeviceGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** View a task and complete it, from a lead's tasks, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceGeocoder::class])
class MyTaskDetailsTest : TasksTestBase() {

    /**
     * Opens the first task in the lead's list, which is the visit task the later checks read by
     * visitTaskId. It returns the list activity because the detail opens inside it.
     */
    private fun openVisitTask(): MyTasksMainActivity {
        allowLocation()
        val tasks = openLeadTasks()
        row(tasks.view(R.id.rvTask), 0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        return tasks
    }

    private fun chooseResult(a: Activity, results: List<String>, result: String) {
        // The index is taken from the same list the spinner was filled from. settle() lets the
        // form react to the result.
        a.view<Spinner>(R.id.spinnerActivityResult).setSelection(results.indexOf(result), false)
        settle()
    }

    /**
     * Sets the time to a fixed 11:30. As with the date, the month passed is zero-based.
     */
    private fun pickDateAndTime(a: Activity, date: LocalDate, dateButton: Int, timeButton: Int) {
        a.view<View>(dateButton).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        a.view<View>(timeButton).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(11, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun completingAVisitStoresTheTaskWithItsPlaceAndStampedPhotoAndSyncsIt() {
        val tasks = openVisitTask()
        assertEquals("Task details", tasks.title)
        assertEquals("Document collection", tasks.text(R.id.tvTaskSubject))
        assertEquals("Overdue", tasks.text(R.id.tvTaskDetailsstatus))
        assertEquals("High Priority", tasks.text(R.id.tvPriorityText))

        chooseResult(tasks, TaskActionAndResult.LEAD.results, "Document collected")
        tasks.view<EditText>(R.id.etActivityDescription).setText("Collected the salary slips")
        tasks.view<View>(R.id.addAttachContainer).performClick()
        // Captures the intent the attachment button started, so a result can be delivered back to
        // it.
        val camera = shadowOf(tasks).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, camera.intent.component!!.className)
        // A plain white 400×400 JPEG, so any darker pixels afterwards come from the stamp the app
        // adds.
        val photo = File(tasks.cacheDir, "visit.jpg").apply {
            outputStream().use {
                Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        // Returns RESULT_OK with the photo's file Uri in the "path" extra.
        shadowOf(tasks).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(photo)))
        tasks.view<View>(R.id.buttonMarkCompleted).performClick()
        settle()

        val task = server.store().get("Task", visitTaskId)
        assertEquals("Completed", task["Status"].asString)
        assertEquals("Document collected", task["Activity_Result__c"].asString)
        assertEquals("Collected the salary slips", task["Description"].asString)
        assertEquals(18.5074, task["Geo_Location__latitude__s"].asDouble, 1e-9)
        assertEquals("Pune", task["City__c"].asString)
        assertTrue(task["Attachment_Available__c"].asBoolean)
        // No follow-up was chosen in this test, so the flag stays false.
        assertFalse(task["Is_follow_up_task_scheduled__c"].asBoolean)

        val sent = server.store().records("Attachment").single()
        assertEquals(visitTaskId, sent["parentId"].asString)
        // The lead's name followed directly by "attachment.jpg".
        assertEquals("Sneha Patilattachment.jpg", sent["Name"].asString)
        val stamped = Base64.getMimeDecoder().decode(sent["Body"].asString).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Near the bottom-left corner, the red channel drops below 200 on a white photo. Near the
        // top-left corner, it stays above 240.
        assertTrue(Color.red(stamped.getPixel(5, 395)) < 200) // the band behind the place and date
        assertTrue(Color.red(stamped.getPixel(5, 5)) > 240)

        assertEquals("Completed", syncedActivity(visitTaskId)["taskStatus"].asString)
        // The detail closes 300 ms after "Task completed!" and the list marks the task completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Null means the detail fragment has been removed.
        assertEquals(null, tasks.supportFragmentManager.findFragmentByTag(MyTasksMainActivity.Screen.TASK_DETAIL.tag))
        assertTrue(row(tasks.view(R.id.rvTask), 0).shown(R.id.ivTaskCompleted))
    }

    @Test
    fun aFollowUpCompletesTheTaskAndOpensCreationPrefilledWhichStoresTheNewTask() {
        val tasks = openVisitTask()
        chooseResult(tasks, TaskActionAndResult.LEAD.results, "Partial document collected")
        tasks.view<EditText>(R.id.etActivityDescription).setText("Two documents still missing")
        // Choosing a follow-up changes the completion button's label and requires a follow-up date
        // and time.
        tasks.view<View>(R.id.buttonYes).performClick()
        assertEquals("Mark Complete & Create New", tasks.text(R.id.buttonMarkCompleted))
        val followUp = LocalDate.now().plusDays(2)
        pickDateAndTime(tasks, followUp, R.id.buttonFollowUpTaskDate, R.id.buttonFollowUpTaskTime)
        tasks.view<View>(R.id.buttonMarkCompleted).performClick()
        settle()

        val done = server.store().get("Task", visitTaskId)
        assertEquals("Completed", done["Status"].asString)
        assertTrue(done["Is_follow_up_task_scheduled__c"].asBoolean)
        assertTrue(done["Follow_Up_Date_Time__c"].asString.startsWith("$followUp"))

        // After completion, the creation screen opens for a follow-up on the same lead.
        val create = follow(CreateTaskMainActivity::class.java)
        assertEquals("Follow-Up lead task", create.text(R.id.tvNewTaskRecordLabel))
        assertEquals("Sneha Patil", create.text(R.id.etObjectName))
        create.view<Spinner>(R.id.spinnerTaskActionAndActivity).setSelection(TaskActionAndResult.LEAD.actions.indexOf("Document collection"), false)
        settle()
        create.view<View>(R.id.buttonCreateTask).performClick()
        settle()
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // no phone calendar reminder
        shadowOf(Looper.getMainLooper()).idle()

        // Leaves out the visit task and the seed's other two tasks, so only the task just created
        // remains.
        val next = server.store().records("Task").single { it["Id"].asString !in setOf(visitTaskId, "00T5g00000TkCal1AA", "00A6n56522PxKzg6CL") }
        assertEquals("Document collection", next["Subject"].asString)
        assertEquals(leadId, next["WhoId"].asString)
        assertEquals("$followUp", next["ActivityDate"].asString)
        // Priority and activity type were not set in this test. They come from the prefilled form.
        assertEquals("High", next["Priority"].asString)
        assertEquals("Physical Visit", next["Activity_Type__c"].asString)
        assertEquals("Open", next["Status"].asString)
        assertTrue(create.isFinishing)
        assertEquals(next["Id"].asString, (shadowOf(create).resultIntent.getParcelableExtra<SFTask>("taskObject"))!!.sfId)
    }

    @Test
    fun completionNeedsAResultAProperDescriptionAndAFollowUpTime() {
        val tasks = openVisitTask()
        val complete = tasks.view<View>(R.id.buttonMarkCompleted)
        complete.performClick()
        assertEquals("Please select Task Action / Result", message())

        chooseResult(tasks, TaskActionAndResult.LEAD.results, "Customer visited")
        // Eleven characters with the spaces, but only seven without them. The form still refuses
        // it, so the padding does not count toward the ten.
        tasks.view<EditText>(R.id.etActivityDescription).setText("  Met him  ")
        complete.performClick()
        assertEquals("Please enter a proper description. At least 10 characters.", message())

        tasks.view<EditText>(R.id.etActivityDescription).setText("Met him at home")
        tasks.view<View>(R.id.buttonYes).performClick()
        complete.performClick()
        assertEquals("Please select Follow-Up Task Date and Time", message())
        settle()
        // After the refused attempts the task is still Open on the server.
        assertEquals("Open", server.store().get("Task", visitTaskId)["Status"].asString)
    }

    @Test
    fun aCollectionTaskSendsTheAmountAndPdcForAPaymentAndOnlyThePtpDateOtherwise() {
        signIn()
        allowLocation()
        // Opens the detail directly from an SFTask for the seed's collection record, without going
        // through the lists.
        fun open(id: String): MyTasksMainActivity {
            val task = SFTask(sfId = id, subject = "Payment collection", activityType = "Phone Call", objectType = "Collection",
                objectId = "a0D5g00000ClAmi1AA", objectName = "COL-0001", taskStatus = "Open", taskPriority = "Normal", taskDatetime = "2026-12-20")
            return Robolectric.buildActivity(MyTasksMainActivity::class.java, Intent()
                .putExtra("initialScreen", MyTasksMainActivity.Screen.TASK_DETAIL).putExtra("taskObject", task)).setup().get().also { settle() }
        }
        val results = TaskActionAndResult.COLLECTION.results
        // Each half of the test uses a new server task, so their fields cannot mix.
        val paid = server.store().create("Task", com.google.gson.JsonObject().apply { addProperty("Subject", "Payment collection") })
        val detail = open(paid)
        // The opportunity's title and the collection's name, on two lines.
        assertEquals("Amit Joshi - Home Loan\nCOL-0001", detail.text(R.id.tvName))
        chooseResult(detail, results, "Payment received - Full EMI")
        detail.view<EditText>(R.id.etActivityDescription).setText("Collected the EMI by cheque")
        // With PDC switched on, a PDC number becomes required.
        detail.view<View>(R.id.collectionswitchPDC).performClick()
        detail.view<View>(R.id.buttonMarkCompleted).performClick()
        assertEquals("Please enter PDC Number", message())
        detail.view<EditText>(R.id.collectionetPDCNumber).setText("000123")
        detail.view<EditText>(R.id.collectionetCollectedAmount).setText("15000")
        detail.view<View>(R.id.buttonMarkCompleted).performClick()
        settle()
        server.store().get("Task", paid).let {
            assertEquals(15000.0, it["Collected_Amount__c"].asDouble, 0.0)
            assertTrue(it["PDC_Deposited__c"].asBoolean)
            assertEquals("000123", it["PDC_Number__c"].asString)
            // JsonObject.get returns null only for a missing member, so the PTP date was never
            // sent.
            assertEquals(null, it["PTP_Date__c"])
        }

        val promised = server.store().create("Task", com.google.gson.JsonObject().apply { addProperty("Subject", "Payment collection") })
        val other = open(promised)
        chooseResult(other, results, "PTP received")
        other.view<EditText>(R.id.etActivityDescription).setText("Promised to pay next week")
        other.view<View>(R.id.collectionbuttonPTPDate).performClick()
        // The PTP date is a week ahead. Only this date is stored for this result.
        val ptp = LocalDate.now().plusDays(7)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(ptp.year, ptp.monthValue - 1, ptp.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        other.view<View>(R.id.buttonMarkCompleted).performClick()
        settle()
        server.store().get("Task", promised).let {
            assertEquals("$ptp", it["PTP_Date__c"].asString)
            assertEquals(null, it["Collected_Amount__c"])
            assertEquals(null, it["PDC_Number__c"])
        }
    }
}
