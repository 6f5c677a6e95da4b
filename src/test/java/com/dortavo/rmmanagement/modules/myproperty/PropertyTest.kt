/*
 * Exercises the property module from Home: the filtered list, search, recent uploads, the detail,
 * the site photograph list and adding photos with the camera. Helpers wrap the navigation.
 * openMyProperty signs in and follows the activity, openGreenMeadows taps the first row, screen()
 * reads the current navigation destination, and takePhoto answers one camera request with a
 * generated JPEG and a simulated location. Each action is followed by settle() before asserting.
 * The config installs DeviceGeocoder as a shadow and native graphics, so the photos are really
 * drawn and encoded.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import com.dortavo.rmmanagement.DeviceGeocoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** My properties and details, site photographs (view, add with the camera), from Home against the stand-in server. */
@Config(shadows = [DeviceGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PropertyTest : StandInTest("collections-properties.json") {

    /**
     * Property__c id of Green Meadows; used to pick out the photographs added to it in the store.
     */
    private val greenMeadows = "a0P5g00000PrGrMAAV"

    private fun openMyProperty(): PropertyMainActivity {
        signIn().findViewById<View>(R.id.optionMyProperty)!!.performClick()
        return follow(PropertyMainActivity::class.java)
    }

    /**
     * The visible screen is the nav host's primary navigation fragment, so the lookup goes through
     * the host's childFragmentManager, not the activity's own manager.
     */
    private fun PropertyMainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.property_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads the text view with the given id at each adapter position after layout. A position
     * without a bound view holder is skipped by mapNotNull rather than failing.
     */
    private fun texts(rv: RecyclerView, id: Int): List<String> = laidOut(rv).let { r ->
        (0 until r.adapter!!.itemCount).mapNotNull { r.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * Taps adapter position 0 of whichever list rvProperty shows at the time.
     */
    private fun openGreenMeadows(activity: PropertyMainActivity) {
        val rv = activity.findViewById<RecyclerView>(R.id.rvProperty)!!
        laidOut(rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    /**
     * The latest dialog recorded by ShadowDialog, cast to AlertDialog. The cast throws if the
     * latest dialog is of another kind.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the add tile and answers the camera with a new JPEG, the device standing at Karve Road. */
    private fun takePhoto(activity: PropertyMainActivity, add: Fragment, n: Int) {
        // Position 0 of the image grid is the add tile, and taken photos follow it.
        val grid = laidOut(add.requireView().findViewById<RecyclerView>(R.id.propertyImageRecyclerView)!!)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The tap must have started ImagePickerActivity for a result. That recorded start is
        // pulled so the test can answer it.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, camera.intent.component!!.className)
        val photo = File(activity.cacheDir, "site$n.jpg")
        // A uniform gray 640x480 image, each channel 0x90 (144). This lets the upload test tell
        // untouched photo pixels (above 130) from the caption's dark band and white text.
        val gray = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 640) for (y in 0 until 480) gray.setRGB(x, y, 0x909090)
        ImageIO.write(gray, "jpg", photo)
        // The fix is simulated before the result is delivered, so it is available while the result
        // is handled.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.559; longitude = 73.786; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The picture comes back as a file Uri in the "path" extra of a RESULT_OK answer to the
        // recorded start.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(photo)))
        settle()
    }

    @Test
    fun myPropertiesListsMyOpenOnesSearchesAllShowsMyRecentUploadsAndOpensADetail() {
        val activity = openMyProperty()
        val rv = activity.findViewById<RecyclerView>(R.id.rvProperty)!!
        // Mine and not declined: Lake View (declined) and Ravi's Hill Crest are left out.
        assertEquals(listOf("Green Meadows"), texts(rv, R.id.tvContactName))

        // Search covers all properties, so another user's Hill Crest Towers is found by a partial,
        // lower-case term.
        activity.findViewById<EditText>(R.id.etSearchBox)!!.setText("crest")
        activity.findViewById<View>(R.id.optionSearch)!!.performClick()
        settle()
        assertEquals(listOf("Hill Crest Towers"), texts(rv, R.id.tvContactName))

        // Recent: my uploads only, one row a property code, the latest first.
        activity.findViewById<View>(R.id.buttonRecent)!!.performClick()
        settle()
        assertEquals(listOf("Green Meadows", "Hill Crest Towers"), texts(rv, R.id.tvContactName))
        assertEquals(listOf("Property Code: PRJ-1001 | Date: 1 Dec 2026", "Property Code: PRJ-2001 | Date: 20 Nov 2026"), texts(rv, R.id.tvDetails))

        // Here the tap hits the first row of the recent list, which is also Green Meadows.
        openGreenMeadows(activity)
        assertTrue(activity.screen() is PropertyDetailsFragment)
        assertEquals("Green Meadows", activity.findViewById<TextView>(R.id.tvPropertyName)!!.text.toString())
        assertEquals("PRJ-1001", activity.findViewById<TextView>(R.id.tvPropertyCode)!!.text.toString())
        assertEquals("Home Loan", activity.findViewById<TextView>(R.id.tvProductType)!!.text.toString())
        assertEquals("3 - Approved", activity.findViewById<TextView>(R.id.tvApprovalStage)!!.text.toString())
        assertEquals("2.5", activity.findViewById<TextView>(R.id.tvLandArea)!!.text.toString())
        assertEquals("Baner Road, Pune 411045", activity.findViewById<TextView>(R.id.tvPropertyAddress)!!.text.toString())
    }

    @Test
    fun sitePhotographsOpenTheirUrlAndCameraPhotosAreStampedSentAndListed() {
        // Location and camera are granted up front, so neither path stops at a permission request.
        shadowOf(appInstance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val activity = openMyProperty()
        openGreenMeadows(activity)
        activity.findViewById<View>(R.id.optionModuleTasks)!!.performClick()
        settle()
        // single() asserts that exactly one photographs fragment is attached at this point.
        val photos = activity.supportFragmentManager.fragments.filterIsInstance<PropertySitePhotographFragment>().single()
        val docs = photos.requireView().findViewById<RecyclerView>(R.id.rvDocumentList)!!
        assertEquals(listOf("Green Meadows 2026_12_01_10_00"), texts(docs, R.id.tvDocumentName))
        // Tapping the seeded photograph must start a view intent on its attachment URL.
        docs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("http://127.0.0.1:8089/s3/site-photographs/green-meadows-1.jpg", shadowOf(activity).nextStartedActivity.data.toString())

        photos.requireView().findViewById<View>(R.id.bAddDocument)!!.performClick()
        settle()
        // The add button navigates, so the new destination is read through screen().
        val add = activity.screen() as AddSitePhotographFragment
        takePhoto(activity, add, 1)
        takePhoto(activity, add, 2)
        add.requireView().findViewById<View>(R.id.buttonUpload)!!.performClick()
        settle()
        assertEquals(activity.getString(R.string.add_site_images_success), alert().message())
        // The positive button closes the success alert and leads back to the detail, as asserted
        // further down.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        // The new Site_Photograph__c records are those on Green Meadows other than the seeded
        // one's Id.
        val added = server.store().records("Site_Photograph__c").filter {
            it.get("Property__c").asString == greenMeadows && it.get("Id").asString != "a0S5g00000SpGr1AAV"
        }
        assertEquals(2, added.size)
        assertTrue(added.all { it.get("Name").asString.startsWith("Green Meadows ") })
        // The app-side SitePhotograph records carry an sfSitePhotographId. They are told apart
        // from seeded ones by an updateDatetime compared as a string, which orders correctly for
        // ISO timestamps.
        val mine = server.store().records("SitePhotograph").filter { it.has("sfSitePhotographId") && it.get("updateDatetime").asString > "2026-12-02" }
        assertEquals(2, mine.size)
        assertTrue(mine.all { it.get("userId").asString == "1" && it.get("sfPropertyCode").asString == "PRJ-1001" && it.get("source").asString == "RM Pro" })
        // Each photo is served from its attachment URL, stamped with the place, address and time.
        val served = ImageIO.read(URL(added[0].get("Attachment_URL__c").asString))
        // The low byte of the packed RGB, the blue channel, stands for brightness. That is enough
        // for gray, dark and white pixels.
        val lum = { x: Int, y: Int -> served.getRGB(x, y) and 0xff }
        assertTrue(lum(served.width / 2, 2) > 130) // the photo above the caption is as taken
        assertTrue(lum(2, served.height - 3) < 100) // the caption's dark band at the bottom ...
        // Any pixel brighter than 240 in the bottom quarter counts as caption text. For a 480-high
        // image that scans rows 360 to 479.
        assertTrue((0 until served.width).any { x -> (served.height * 3 / 4 until served.height).any { y -> lum(x, y) > 240 } }) // ... and its white text

        assertTrue(activity.screen() is PropertyDetailsFragment)
        activity.findViewById<View>(R.id.optionModuleTasks)!!.performClick()
        settle()
        // last() picks the newest photographs fragment. Its three rows are the seeded photograph
        // plus the two uploads.
        val relisted = activity.supportFragmentManager.fragments.filterIsInstance<PropertySitePhotographFragment>().last()
        assertEquals(3, texts(relisted.requireView().findViewById<RecyclerView>(R.id.rvDocumentList)!!, R.id.tvDocumentName).size)
    }

    @Test
    fun thePhotographsPageRebuiltByARotationListsThePropertysPhotographs() {
        signIn().findViewById<View>(R.id.optionMyProperty)!!.performClick()
        // followed hands back the ActivityController, not the activity, so the test can recreate
        // it.
        val controller = followed(PropertyMainActivity::class.java)
        openGreenMeadows(controller.get())
        controller.get().findViewById<View>(R.id.optionModuleTasks)!!.performClick()
        settle()
        // recreate() rebuilds the activity and its fragments from saved state, as a rotation does.
        // The photographs page must then list the property's photographs again.
        controller.recreate()
        settle()
        val photos = controller.get().supportFragmentManager.fragments.filterIsInstance<PropertySitePhotographFragment>().single()
        assertEquals(listOf("Green Meadows 2026_12_01_10_00"), texts(photos.requireView().findViewById(R.id.rvDocumentList)!!, R.id.tvDocumentName))
    }

    @Test
    fun atMostFifteenPhotosAreTaken() {
        shadowOf(appInstance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val activity = openMyProperty()
        openGreenMeadows(activity)
        activity.findViewById<View>(R.id.optionModuleTasks)!!.performClick()
        settle()
        activity.findViewById<View>(R.id.bAddDocument)!!.performClick()
        settle()
        val add = activity.screen() as AddSitePhotographFragment
        // Fifteen photos plus the add tile make 16 grid items.
        for (n in 1..15) takePhoto(activity, add, n)

        val grid = laidOut(add.requireView().findViewById<RecyclerView>(R.id.propertyImageRecyclerView)!!)
        assertEquals(16, grid.adapter!!.itemCount)
        // Tapping the add tile once more shows the limit message.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(activity.getString(R.string.max_property_images_message), alert().message())
        // nextStartedActivityForResult may be null here. The safe calls make the check pass
        // whether nothing was started or something other than the picker was.
        assertNotEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
    }
}
