package com.dortavo.rmmanagement.modules.visits

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.net.Uri
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.karumi.dexter.DexterActivity
import java.io.File
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** The device's geocoder: every position is "Kothrud Depot, Pune" (Robolectric's answers nothing). */
@Implements(Geocoder::class)
class KothrudGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, "Kothrud Depot")
            featureName = "Kothrud"
            locality = "Pune"
            adminArea = "Maharashtra"
            postalCode = "411038"
            this.latitude = latitude
            this.longitude = longitude
        })
}

inline fun <reified T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

inline fun <reified T : View> View.view(id: Int): T = findViewById<T>(id)!!

/** The visit screens against the stand-in server: visits made in the store, location, menus, results. */
@Config(shadows = [KothrudGeocoder::class])
abstract class VisitsTestBase(seed: String) : StandInTest(seed) {
    protected val me = "0055g00000RmUs1AAF"
    protected val bm = "0055g00000BmUs1AAF"
    protected val today: String = LocalDate.now().toString()

    @Before
    fun grantAndFreshDatabase() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        resetDatabase()
    }

    @After
    fun dropDatabase() = resetDatabase()

    /** The app keeps its Room database in a static field that outlives each test's application. */
    private fun resetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** A visit as the server stores it; returns its id. */
    protected fun visit(type: String, status: String, name: String, start: String, owner: String = me, more: String = "{}"): String {
        val v = JsonParser.parseString(more).asJsonObject
        v.addProperty("objectType", type); v.addProperty("status", status); v.addProperty("firstName", name)
        v.addProperty("startDatetime", start); v.addProperty("createDatetime", start); v.addProperty("sfUserId", owner)
        v.addProperty("travelMode", "BIKE")
        v.add("destination", JsonParser.parseString("""{"street":"12 MG Road","city":"Pune","state":"Maharashtra","postalCode":"411001","latitude":18.5204,"longitude":73.8567}"""))
        v.add("actualOrigin", JsonParser.parseString("""{"street":"Kothrud Depot","city":"Pune","latitude":18.5074,"longitude":73.8077}"""))
        v.add("owner", JsonParser.parseString("""{"id":1,"displayName":"${if (owner == me) "Asha Verma" else "Vikram Rao"}","sfUserId":"$owner"}"""))
        return server.store().create("Visit", v)
    }

    protected fun stored(id: String): JsonObject = server.store().get("Visit", id)

    /** Home's My Visits option, then the visit activity once its metadata is in. */
    protected fun openVisits(): VisitMainActivity {
        signIn().view<View>(R.id.optionMyVisits).performClick()
        return follow(VisitMainActivity::class.java)
    }

    protected fun current(activity: VisitMainActivity): Fragment {
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.visit_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.last()
    }

    protected fun destination(activity: VisitMainActivity): Int {
        val host = activity.supportFragmentManager.findFragmentById(R.id.visit_nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    /** The activity's action-bar menu (the app's items are on AppCompat's decor toolbar). */
    protected fun menu(activity: Activity): Menu {
        settle()
        return activity.view<Toolbar>(androidx.appcompat.R.id.action_bar).menu
    }

    /** The row views of a list, laid out as on a phone screen. */
    protected fun rows(rv: RecyclerView): List<View> {
        laidOut(rv, 20000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The row showing [text], waited for: the list may still be filling from work off the main thread. */
    protected fun row(rv: RecyclerView, textId: Int, text: String): View {
        val end = System.currentTimeMillis() + 20_000
        while (rows(rv).none { it.text(textId) == text } && System.currentTimeMillis() < end) settle()
        return rows(rv).first { it.text(textId) == text }
    }

    /** The message of the dialog on top, then presses one of its buttons (if given). */
    protected fun dialog(button: Int? = null): String {
        val d = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        val message = d.findViewById<TextView>(android.R.id.message)!!.text.toString()
        button?.let { d.getButton(it).performClick(); settle() }
        return message
    }

    /** The activity that `from` started for a result, created and settled. */
    protected fun <T : Activity> openForResult(from: Activity, type: Class<T>): Pair<Intent, T> {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component?.className)
        if (shadowOf(appInstance).peekNextStartedActivity() === started.intent) shadowOf(appInstance).nextStartedActivity
        val opened = Robolectric.buildActivity(type, started.intent).setup().get()
        settle()
        return started.intent to opened
    }

    /** Hands a finished activity's result back to the activity that asked for it. */
    protected fun answer(to: Activity, request: Intent, finished: Activity) {
        settle()
        assertTrue(finished.isFinishing)
        shadowOf(to).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        settle()
    }

    /** The device reports its position (Kothrud, Pune). */
    protected fun moveDevice(lat: Double = 18.5074, lng: Double = 73.8077) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
        })
        settle()
    }

    /** The camera: a photo written where the picker leaves it, handed back as its result. */
    protected fun takePhoto(visits: VisitMainActivity) {
        visits.view<View>(R.id.cvPostAttachContainer).performClick()
        settle()
        if (shadowOf(appInstance).peekNextStartedActivity()?.component?.className == DexterActivity::class.java.name)
            Robolectric.buildActivity(DexterActivity::class.java, shadowOf(appInstance).nextStartedActivity).setup().also { settle() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val request = shadowOf(visits).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, request.component!!.className)
        shadowOf(visits).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(file)))
        settle()
    }

    /** Room works off the main thread: lets its work and the main looper catch up. */
    protected fun settleDb() = repeat(3) { Thread.sleep(150); settle() }
}
