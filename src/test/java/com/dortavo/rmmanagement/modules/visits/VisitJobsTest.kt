/*
 * Drives the visit module end to end under Robolectric, starting from Home's My Visits option.
 * Visits are seeded into the server store through visit() and read back through stored(). Each
 * test opens VisitMainActivity with openVisits(), then clicks through dashboard cards, lists,
 * forms and activities started for a result. Between steps it calls settle(), or settleDb() where
 * Room works off the main thread, so assertions see finished work. Results are checked on screen
 * and in the server store or the Room visit table. A child activity is always opened with
 * openForResult() before answer() hands its result back to the activity that asked for it.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.advancefilter.AdvanceFilterMainActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.karumi.dexter.DexterActivity
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Visits from Home's My Visits option, against the stand-in server. */
class VisitJobsTest : VisitsTestBase("visits.json") {

    /**
     * The dashboard's list of visit-type cards. Every count assertion reads through card().
     */
    private fun cards(activity: VisitMainActivity) = activity.view<RecyclerView>(R.id.VisitDashboardRecyclerView)

    /**
     * row() keeps settling for up to 20 s until a card with this label appears, so a dashboard
     * still filling off the main thread does not fail the lookup.
     */
    private fun card(activity: VisitMainActivity, name: String) = row(cards(activity), R.id.tvVisitTypeCardName, name)

    @Test
    fun dashboardCountsTodaysVisitsFiltersToYesterdayAndExports() {
        // Of the five seeded visits, only the first three are both today's and owned by the
        // signed-in RM. Those three are what the All card counts.
        visit("LEAD", "PENDING", "Ravi", "$today 10:00:00")
        visit("LEAD", "COMPLETED", "Meera", "$today 09:00:00")
        visit("COLLECTION", "PENDING", "Sunil", "$today 11:00:00")
        // A completed lead from yesterday, outside the dashboard's default day until the filter
        // below switches to Yesterday.
        visit("LEAD", "COMPLETED", "Old", "${LocalDate.now().minusDays(1)} 10:00:00")
        // Owned by bm rather than me, so this visit must stay off the RM's own dashboard.
        visit("LEAD", "PENDING", "Not mine", "$today 10:00:00", owner = bm)
        val visits = openVisits()

        assertEquals("My Dashboard", visits.title)
        val all = card(visits, "All")
        // The three counts are total, pending and completed: 3 = 2 pending (the 10:00 lead and the
        // 11:00 collection) + 1 completed (the 09:00 lead).
        assertEquals(listOf("3", "2", "1"), listOf(all.text(R.id.tvVisitCount), all.text(R.id.tvVisitPendingCount), all.text(R.id.tvVisitCompletedCount)))
        // The Lead card counts only today's two owned leads. The collection and bm's lead are left
        // out.
        assertEquals("2", card(visits, "Lead").text(R.id.tvVisitCount))

        // The filter item is clicked through its action view rather than as a plain menu item.
        menu(visits).findItem(R.id.action_filter).actionView!!.performClick()
        // The request intent is kept so that answer() can later route the filter's result back to
        // this activity.
        val (request, filter) = openForResult(visits, AdvanceFilterMainActivity::class.java)
        filter.view<EditText>(R.id.etVisitDate).setText("Yesterday")
        filter.view<View>(R.id.mbApplyFilter).performClick()
        // answer() first asserts that the filter activity is finishing. Once it delivers the
        // result, only yesterday's completed lead is in range, so All drops to 1.
        answer(visits, request, filter)
        assertEquals("1", card(visits, "All").text(R.id.tvVisitCount))
        assertTrue(visits.view<android.widget.TextView>(R.id.tvVisitDateTime).text.startsWith("Yesterday ("))

        // performIdentifierAction returns true only when the item was handled. The export then
        // asks for confirmation before sending.
        assertTrue(menu(visits).performIdentifierAction(R.id.action_exportVisit, 0))
        dialog(DialogInterface.BUTTON_POSITIVE)
        // The message counts 1 visit, which shows the export follows the filtered range rather
        // than today's three.
        assertEquals("The report of 1 visit has been sent to asha.verma@dortavo.example.", dialog())
        // single() fails on zero or several records, so exactly one export is expected.
        assertEquals(1, server.store().records("VisitExport").single().get("count").asInt)
    }

    @Test
    fun listOfLeadVisitsRefreshesAndSendsTheOfflineVisit() {
        // The id is kept so an offline completion can later be staged in Room under the same id as
        // the server's pending visit.
        val pending = visit("LEAD", "PENDING", "Ravi", "$today 10:00:00")
        visit("LEAD", "COMPLETED", "Meera", "$today 09:00:00")
        visit("COLLECTION", "PENDING", "Sunil", "$today 11:00:00")
        val visits = openVisits()
        card(visits, "Lead").view<View>(R.id.cvVisitCard).performClick()
        settle()
        val list = visits.view<RecyclerView>(R.id.rvVisitList)
        // Only lead visits are listed, in this order. The collection visit belongs to another
        // card.
        assertEquals(listOf("Ravi", "Meera"), rows(list).map { it.text(R.id.tvName) })
        // The cvInternet banner stays hidden while no offline visit is waiting in Room.
        assertEquals(View.GONE, visits.view<View>(R.id.cvInternet).visibility)

        // A visit completed while the server could not be reached waits in Room.
        runBlocking {
            // Writes a completed copy of the pending visit, flagged offline, straight into Room,
            // as if it had been finished without a connection.
            AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).visitDao().addVisit(VisitDetail(id = pending, objectType = "LEAD", firstName = "Ravi",
                status = "COMPLETED", result = "Interested", remark = "Met at home", offline = true, startDatetime = "$today 10:00:00"))
        }
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read by reflection and onRefresh() is called as a pull-down would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(visits.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "mListener").onRefresh()
        // settleDb() rather than settle(): the Room read runs off the main thread, and the banner
        // could still be hidden when checked.
        settleDb()
        assertEquals(View.VISIBLE, visits.view<View>(R.id.cvInternet).visibility)

        visits.view<View>(R.id.ivSyncVisit).performClick()
        settleDb()
        // The server's record now carries the status and result from the Room copy.
        assertEquals("COMPLETED", stored(pending).get("status").asString)
        assertEquals("Interested", stored(pending).get("result").asString)
        // After a successful send, the Room visit table is emptied.
        assertTrue(runBlocking { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).visitDao().getAllVisits() }.isEmpty())
        assertEquals(View.GONE, visits.view<View>(R.id.cvInternet).visibility)
        // The refreshed list shows the synced visit as completed next to the one already
        // completed.
        assertEquals(listOf("COMPLETED", "COMPLETED"), rows(list).map { it.text(R.id.tvVisitStatus) })
    }

    @Test
    fun planANewLeadVisitFromTheDashboard() {
        val visits = openVisits()
        // The new-visit button opens the chooser of object types, and Lead is picked from it.
        visits.view<View>(R.id.fabNewVisit).performClick()
        settle()
        row(visits.view(R.id.rvVisitAddOptionList), R.id.tvObjectType, "Lead").view<View>(R.id.cvOptionObjectType).performClick()
        settle()

        // Customer: looked up among the RM's open leads.
        visits.view<View>(R.id.fabLookupCustomer).performClick()
        // The customer lookup is started for a result. Only the RM's single open lead is expected
        // in it.
        val (lookupRequest, lookup) = openForResult(visits, ObjectTypeLookUpActivity::class.java)
        val found = lookup.view<RecyclerView>(R.id.lookUpRecyclerList)
        assertEquals(listOf("Ravi Kumar"), rows(found).map { it.text(R.id.tvContactName) })
        rows(found)[0].view<View>(R.id.mainContainer).performClick()
        answer(visits, lookupRequest, lookup)
        assertEquals("Ravi Kumar", visits.view<View>(R.id.fabLookupCustomer).rootView.text(R.id.tvLookedUpCustomerDetails))

        // Clicking the time field shows a MaterialTimePicker under the tag "timePicker".
        visits.view<View>(R.id.etVisitTime).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the clock face animates while the picker is up
        val picker = visits.supportFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        // The clock face cannot be dragged here, so hour and minute are set on the picker's
        // private time model by reflection. 23:59 appears as "$today 23:59:00" in the created
        // visit.
        ReflectionHelpers.getField<Any>(picker, "time").let {
            ReflectionHelpers.callInstanceMethod<Any>(it, "setHourOfDay", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 23))
            ReflectionHelpers.callInstanceMethod<Any>(it, "setMinute", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 59))
        }
        // Only the picker's OK button commits the time to the form.
        picker.requireView().view<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        visits.view<EditText>(R.id.actvVisitReason).setText("Loan discussion")
        visits.view<View>(R.id.bContinue).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the origin's spinner turns until the device reports its place

        // Origin: the device's position; destination: a place found through Places.
        moveDevice()
        // The origin text is built from the single fixed address that the KothrudGeocoder shadow
        // returns for any position.
        assertEquals("Kothrud Depot, Kothrud, Pune, Maharashtra, 411038, India", visits.view<View>(R.id.bGetDirection).rootView.text(R.id.tvOriginAddress))
        // The destination search opens an address lookup for a result. It shows a one-time hint
        // dialog first.
        visits.view<View>(R.id.fabSearchDestinationAddress).performClick()
        val (addressRequest, addresses) = openForResult(visits, SearchedAddressLookUpActivity::class.java)
        dialog(DialogInterface.BUTTON_POSITIVE) // the one-time hint
        val related = rows(addresses.view(R.id.searchedAddressRecyclerViewList))
        assertEquals("12 MG Road", related[0].text(R.id.tvContactName)) // the lead's own address
        // The last row leads on to a Places autocomplete search, itself started for a result from
        // the address lookup.
        related.last().view<View>(R.id.mainContainer).performClick()
        val (placeRequest, places) = openForResult(addresses, AutocompleteActivity::class.java)
        // The Places screen offers no ids to look up, so its views are reached by position. The
        // LinearLayout's first child is the query box and its second is the suggestion list; item
        // 0 is the first suggestion.
        val form = places.view<View>(android.R.id.content) as android.view.ViewGroup
        ((form.getChildAt(0) as LinearLayout).getChildAt(0) as EditText).setText("Shivajinagar")
        settle()
        ((form.getChildAt(0) as LinearLayout).getChildAt(1) as ListView).let { it.performItemClick(null, 0, 0) }
        // Results are answered innermost first. answer() asserts that the finished activity is
        // finishing, so the address lookup is answered only after it has received the place.
        answer(addresses, placeRequest, places)
        answer(visits, addressRequest, addresses)
        // The car chip sets the travel mode that is checked as CAR in the created record.
        visits.view<View>(R.id.chipCar).performClick()
        visits.view<View>(R.id.bGetDirection).performClick()
        settle()

        // Route preview, then create.
        val map = current(visits) as MapViewFragment
        assertEquals(2, map.googleMap.markers.size)
        map.requireView().view<View>(R.id.fbNavigate).performClick()
        settle()
        // After the route preview's navigate step, this button creates the visit on the server.
        visits.view<View>(R.id.mbLoggedIn).performClick()
        settle()

        val made = server.store().records("Visit").single()
        // objectId is the looked-up lead's id. startDatetime joins today's date with the 23:59 set
        // on the picker.
        assertEquals(listOf("LEAD", "PENDING", "00Q5g00000LdRavAAF", "Loan discussion", "CAR", "$today 23:59:00"),
            listOf("objectType", "status", "objectId", "reason", "travelMode", "startDatetime").map { made.get(it).asString })
        // The stored street comes from the chosen Places suggestion, not from the "Shivajinagar"
        // query text.
        assertEquals("FC Road", made.getAsJsonObject("destination").get("street").asString)
        // The route image was uploaded, and the record points at its public URL.
        assertTrue(made.getAsJsonObject("routeAttachment").get("publicUrl").asString.contains("/s3/visits/"))
        // After creation the app is back on the dashboard, where All now counts the one new visit.
        assertEquals(R.id.visitDashboardFragment, destination(visits))
        assertEquals("1", card(visits, "All").text(R.id.tvVisitCount))
    }

    @Test
    fun viewASavedVisitItsPhotoAndMoreInfo() {
        // The extra JSON adds a result, a remark and two attachment URLs. visit() then writes its
        // standard fields over this object.
        val id = visit("LEAD", "COMPLETED", "Meera", "$today 09:00:00", more = """{"result":"Interested","remark":"Wants 20 lakh",
            "onsiteAttachment":{"publicUrl":"http://127.0.0.1:8089/s3/visits/x"},"routeAttachment":{"publicUrl":"http://127.0.0.1:8089/s3/visits/y"}}""")
        val visits = openVisits()
        card(visits, "Lead").view<View>(R.id.cvVisitCard).performClick()
        settle()
        rows(visits.view(R.id.rvVisitList))[0].view<View>(R.id.parentView).performClick()
        settle()

        val detail = current(visits).requireView()
        // The owner's display name comes from the owner object that visit() seeds for me.
        assertEquals(listOf("Meera", "Lead", "COMPLETED", "Interested", "Asha Verma"),
            listOf(R.id.tvCustomerName, R.id.tvVisitType, R.id.tvVisitStatus, R.id.tvVisitResult, R.id.tvVisitOwnerData).map { detail.text(it) })
        detail.view<View>(R.id.ivVisitSelfie).performClick()
        // nextStartedActivity consumes the started intent, so the route click below is checked
        // against its own intent.
        val photo = shadowOf(appInstance).nextStartedActivity
        assertEquals(VisitAttachmentViewActivity::class.java.name, photo.component!!.className)
        // The photo viewer receives the onsite attachment's URL as its "attachment" extra.
        assertEquals("http://127.0.0.1:8089/s3/visits/x", photo.getStringExtra("attachment"))
        detail.view<View>(R.id.ivVisitRoute).performClick()
        assertEquals(VisitRouteAttachmentViewActivity::class.java.name, shadowOf(appInstance).nextStartedActivity.component!!.className)

        // The full-detail view shows the remark that was seeded in the extra JSON.
        detail.view<View>(R.id.bViewVisitFullDetail).performClick()
        assertEquals("Wants 20 lakh", current(visits).requireView().text(R.id.tvVisitRemarkData))
        // The store keeps each record's id under "Id", matching what visit() returned.
        assertEquals(id, stored(id).get("Id").asString)
    }

    /** Opens the RM's pending lead visit from the Lead card's list. */
    private fun openPending(visits: VisitMainActivity) {
        // Row 0 is the pending visit only because each caller seeds a single lead visit.
        card(visits, "Lead").view<View>(R.id.cvVisitCard).performClick()
        settle()
        rows(visits.view(R.id.rvVisitList))[0].view<View>(R.id.parentView).performClick()
        settle()
        moveDevice(18.5204, 73.8567) // at the customer's
    }

    @Test
    fun completeAPendingVisitWithResultRemarkAndPhoto() {
        // A start one second after midnight is already past whenever the test runs.
        val id = visit("LEAD", "PENDING", "Ravi", "$today 00:00:01")
        val visits = openVisits()
        openPending(visits)
        assertEquals("Ravi", current(visits).requireView().text(R.id.tvCustomerName))

        visits.view<EditText>(R.id.etVisitResult).setText("Interested")
        visits.view<EditText>(R.id.etRemark).setText("Will apply next week")
        // takePhoto() gets past the permission screen if it is shown. It then writes a 400x300
        // JPEG to the cache and returns its URI as the image picker's result.
        takePhoto(visits)
        visits.view<View>(R.id.bPendingSubmit).performClick()
        settle()

        val done = stored(id)
        assertEquals(listOf("COMPLETED", "Interested", "Will apply next week"), listOf("status", "result", "remark").map { done.get(it).asString })
        assertTrue(done.getAsJsonObject("onsiteAttachment").get("publicUrl").asString.contains("/s3/visits/"))
        // The device was moved to the destination's coordinates in openPending(), away from the
        // seeded actualOrigin, so a positive actualDistance is expected.
        assertTrue(done.get("actualDistance").asInt > 0)
        // At least one file record must exist, from uploading the onsite photo.
        assertTrue(server.store().records("VisitFile").isNotEmpty())
    }

    @Test
    fun aPendingVisitWithNoStartTimeCanBeCompleted() {
        val id = visit("LEAD", "PENDING", "Ravi", "$today 00:00:01")
        // The visit goes to the app with no start time; only the final status is asserted.
        stored(id).remove("startDatetime")
        val visits = openVisits()
        openPending(visits)
        visits.view<EditText>(R.id.etVisitResult).setText("Interested")
        visits.view<EditText>(R.id.etRemark).setText("Will apply next week")
        takePhoto(visits)
        visits.view<View>(R.id.bPendingSubmit).performClick()
        settle()
        assertEquals("COMPLETED", stored(id).get("status").asString)
    }

    @Test
    fun aPositionTakenBeforeThePendingVisitsDetailArrivesIsItsActualDestination() {
        val id = visit("LEAD", "PENDING", "Ravi", "$today 00:00:01")
        val visits = openVisits()
        card(visits, "Lead").view<View>(R.id.cvVisitCard).performClick()
        settle()
        // The detail is answered only after the device has reported its position.
        synchronized(server.store()) {
            rows(visits.view(R.id.rvVisitList))[0].view<View>(R.id.parentView).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The position is reported directly rather than through moveDevice(), which would call
            // settle() while the block is still held.
            shadowOf(visits.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 18.5204; longitude = 73.8567; time = System.currentTimeMillis(); accuracy = 5f
            })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once the store is released, the pending detail request can finish and the screen fills
        // in.
        settle()
        visits.view<EditText>(R.id.etVisitResult).setText("Interested")
        visits.view<EditText>(R.id.etRemark).setText("Will apply next week")
        takePhoto(visits)
        visits.view<View>(R.id.bPendingSubmit).performClick()
        settle()
        // A missing actualDistance becomes 0 through the elvis operator. The test then fails on
        // the assertion instead of with a null pointer.
        assertTrue((stored(id).get("actualDistance")?.asInt ?: 0) > 0)
    }

    @Test
    fun myDailyViewRoundsAnExactDistanceToItself() {
        // 2300 m is exactly 2.3 km, so rounding must leave it unchanged.
        visit("LEAD", "COMPLETED", "Meera", "$today 09:00:00", more = """{"estimatedDistance":2300,"estimatedDuration":600}""")
        val visits = openVisits()
        card(visits, "My View").view<View>(R.id.cvVisitCard).performClick()
        settle()
        assertEquals("2.3 km", visits.view<android.widget.TextView>(R.id.tvTotolDistance).text.toString())
    }

    @Test
    fun myDailyViewTotalsTodaysCompletedVisits() {
        // Only the two completed visits count: 12345 + 5000 = 17345 m and 1800 + 1800 = 3600 s.
        // The pending visit's 9000 m and 600 s are left out.
        visit("LEAD", "COMPLETED", "Meera", "$today 09:00:00", more = """{"estimatedDistance":12345,"estimatedDuration":1800}""")
        visit("COLLECTION", "COMPLETED", "Sunil", "$today 11:30:00", more = """{"estimatedDistance":5000,"estimatedDuration":1800}""")
        visit("LEAD", "PENDING", "Ravi", "$today 10:00:00", more = """{"estimatedDistance":9000,"estimatedDuration":600}""")
        val visits = openVisits()
        card(visits, "My View").view<View>(R.id.cvVisitCard).performClick()
        settle()

        assertEquals("My daily view", visits.title)
        // 17345 m is shown as 17.4 km, where round-to-nearest would give 17.3, so the tenth is
        // rounded up. 3600 s is shown as 01 h : 00 m.
        assertEquals(listOf("2", "17.4 km", "01 h : 00 m"), listOf(R.id.tvTotalVisits, R.id.tvTotolDistance, R.id.tvTotalDuration).map { visits.view<android.widget.TextView>(it).text.toString() })
        // Rows are expected by visit type, Collection before Lead.
        assertEquals(listOf("Collection", "Lead"), rows(visits.view(R.id.rvMyVisitView)).map { it.text(R.id.tvVisitType) })
    }
}
