/*
 * Covers notifications from the tab, from the shade and from NotificationHelper's screen routing.
 * The tab test reads the unread badge, opens the newest item, and checks the stored hasRead flag
 * and the lower badge. The push test feeds RemoteMessages to MyFirebaseMessagingService and takes
 * each posted Notification by id from the NotificationManager shadow; it then starts MainActivity
 * with the content intent's saved intent, as a tap would. The routing test calls navigateToScreen
 * directly and reads the next activity started on the application.
 */
package com.dortavo.rmmanagement.modules.home

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.RMNotification
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.mypayments.MyPaymentsMainActivity
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.services.MyFirebaseMessagingService
import com.dortavo.rmmanagement.utilities.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Notifications tab and a push message, from the start against the stand-in server. */
class NotificationsTest : HomeTestBase() {

    /**
     * Reads the count the bottom-bar library draws over the Notifications tab at that screen's
     * position. The view id comes from the library's own R class, not the app's.
     */
    private fun badge(main: MainActivity) = main.v<AHBottomNavigation>(R.id.bottomNavigationBar).getViewAtPosition(MainActivity.Screen.NOTIFICATIONS.position)
        .findViewById<TextView>(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification)!!.text.toString()

    /**
     * Finds the record by its numeric id in the server store and returns hasRead as an int, 1 once
     * read. first() throws if no such record exists.
     */
    private fun hasRead(id: Int) = server.store().records("Notification").first { it.get("id").asInt == id }.get("hasRead").asInt

    @Test
    fun theTabListsMyNotificationsAndOpeningOneMarksItReadAndOpensItsScreen() {
        val main = signIn()
        // A one-second idle, then settle, lets the unread count arrive before the badge is read.
        // Two of the three notifications start unread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        assertEquals("2", badge(main))

        main.openTab(MainActivity.Screen.NOTIFICATIONS)
        val rv = main.v<RecyclerView>(R.id.rvNotifications)
        assertEquals(3, rv.adapter!!.itemCount)
        val newest = rv.row(0)
        assertEquals("Tasks due today", newest.findViewById<TextView>(R.id.tvNotificationTitle)!!.text)
        assertTrue(newest.findViewById<View>(R.id.ivUnreadIndicator)!!.visibility == View.VISIBLE)
        // Clicking the container marks record 2 read, which drops the badge from 2 to 1, and opens
        // TaskMainActivity.
        newest.findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()

        assertEquals(1, hasRead(2))
        assertEquals("1", badge(main))
        follow(TaskMainActivity::class.java)
    }

    @Test
    fun twoPushMessagesInTheShadeEachOpenTheirOwnScreenAndAreMarkedReadAlsoWhileTheAppRuns() {
        // setupService creates the messaging service so onMessageReceived can be called on it
        // directly.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        fun push(id: Int, title: String, screen: String): Notification {
            // The whole payload travels as a JSON string under one data key. Its id is also the id
            // the posted notification is fetched by.
            val payload = JSONObject().put("id", id).put("title", title).put("message", "Tap to open.").put("screenToOpen", screen).put("priority", "high")
            service.onMessageReceived(RemoteMessage.Builder("rm@fcm.googleapis.com").addData("rmNotification", payload.toString()).build())
            return shadowOf(appInstance.getSystemService(NotificationManager::class.java)).getNotification(id)
        }
        // The tap: Android starts what the notification's PendingIntent holds.
        fun tap(posted: Notification) {
            // The saved intent is parceled so MainActivity gets a copy, as from the system.
            // setup() runs create through resume.
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent.parceled()).setup()
            settle()
        }
        val leads = push(1, "New lead assigned", "my_leads")
        val tasks = push(2, "Tasks due today", "my_tasks")
        // The posted title is the payload's title.
        assertEquals("Tasks due today", tasks.extras.getString(Notification.EXTRA_TITLE))

        // The second one first, while the app isn't running yet.
        tap(tasks)
        // The tap from the shade marks notification 2 read on the server, just as a tap in the tab
        // does.
        assertEquals(1, hasRead(2))
        follow(TaskMainActivity::class.java)
        // Then the first one, while the app runs (its metadata loaded already).
        tap(leads)
        // Only id 1 changes here, so each notification's tap marks its own record.
        assertEquals(1, hasRead(1))
        follow(MyLeadsMainActivity::class.java)
    }

    @Test
    fun aNotificationOpensTheScreenItsAppScreenNames() {
        val main = signIn()
        fun open(screen: String, data: String = "{}", action: String = "inApp"): Intent? {
            NotificationHelper.navigateToScreen(main, RMNotification(screenToOpen = screen, data = data, onClickAction = action, webUrl = "dortavo.example/offers", hasRead = true))
            // nextStartedActivity removes the intent it returns, so each call sees only what its
            // own navigateToScreen started, or null if nothing started.
            return shadowOf(appInstance).nextStartedActivity
        }

        assertEquals(ProfileMainActivity::class.java.name, open("profile")!!.component!!.className)
        assertEquals(LeaderboardContainerActivity::class.java.name, open("leaderboard")!!.component!!.className)
        // Visits and visit creation open the same screen; only the extra tells them apart.
        assertEquals(false, open("visit_dashboard")!!.hasExtra("isNotificationClicked"))
        assertEquals(VisitMainActivity::class.java.name, open("visit_creation")!!.also { assertTrue(it.getBooleanExtra("isNotificationClicked", false)) }.component!!.className)
        // A payment opens its receipt by the sfReceiptNumber inside data's paymentInfo text; without one only a toast.
        val paid = open("my_payments", JSONObject().put("paymentInfo", JSONObject().put("sfReceiptNumber", "RCPT-0042").toString()).toString())!!
        assertEquals(MyPaymentsMainActivity::class.java.name, paid.component!!.className)
        assertEquals("RCPT-0042", paid.getStringExtra("receiptNumber"))
        // The default "{}" data has no paymentInfo, so no receipt number is found and nothing
        // starts.
        assertNull(open("my_payments"))
        assertEquals("Receipt number is not valid!", ShadowToast.getTextOfLatestToast())
        // A web action opens the page (http:// added) whatever the screen; unknown and default screens open nothing.
        assertEquals("http://dortavo.example/offers", open("my_leads", action = "web")!!.dataString)
        assertNull(open("default"))
        assertNull(open("no_such_screen"))
    }
}
