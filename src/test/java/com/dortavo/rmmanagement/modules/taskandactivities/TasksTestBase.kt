package com.dortavo.rmmanagement.modules.taskandactivities

import android.Manifest
import android.app.Activity
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.NetworkState
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The tasks seed and the way to a lead's tasks from the start: Home, My Leads, the lead. */
abstract class TasksTestBase : StandInTest("tasks.json") {
    val leadId = "00Q5g00000LdSnh1AA"
    val visitTaskId = "00T5g00000TkVis1AA"

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    fun row(rv: RecyclerView, position: Int): View = laidOut(rv).findViewHolderForAdapterPosition(position)!!.itemView

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Location permission granted and the device at the given place. */
    fun allowLocation(latitude: Double = 18.5074, longitude: Double = 73.8077) {
        // This test's application: the app's appInstance keeps the first test's.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
            })
    }

    /** Home → My Leads → the RM's lead; returns the leads activity showing the lead's details. */
    fun openLead(): MyLeadsMainActivity {
        signIn().findViewById<View>(R.id.optionMyLeads)!!.performClick()
        val leads = follow(MyLeadsMainActivity::class.java)
        row(leads.view(R.id.leadRecyclerList), 0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        return leads
    }

    /** The start of a record's tasks: the lead's "Tasks & Activities". */
    fun openLeadTasks(): MyTasksMainActivity {
        openLead().view<View>(R.id.optionTaskAndActivities).performClick()
        return follow(MyTasksMainActivity::class.java)
    }

    /**
     * The lender's record of a task that the WorkManager sync job sent. The job waits for a
     * validated network, which Robolectric's connectivity doesn't report by itself: the test says
     * the network is up (to the context WorkManager was started with, and to its network tracker,
     * which may have started in an earlier test), then the job runs on its own thread.
     */
    fun syncedActivity(taskId: String): JsonObject {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication()) as WorkManagerImpl
        val connectivity = workManager.applicationContext.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, validated)
        workManager.trackers.networkStateTracker.state = NetworkState(true, true, false, true)
        repeat(100) {
            settle()
            server.store().records("TaskActivity").firstOrNull { it.get("taskId").asString == taskId }?.let { return it }
            Thread.sleep(100)
        }
        fail("the sync job did not report task $taskId")
        throw AssertionError()
    }
}
