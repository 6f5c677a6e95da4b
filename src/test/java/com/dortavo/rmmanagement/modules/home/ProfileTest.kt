/*
 * Exercises ProfileMainActivity: rank and points, a camera photo taken through ImagePickerActivity
 * and uploaded, the full-screen image viewer, and recovery after the server refuses the profile.
 * The camera is played by hand: the test writes a JPEG to the file that the capture request's
 * output Uri names under the picker's cache folder, then passes results back up from picker to
 * profile. alert() returns the newest dialog, so each call sees whatever dialog the last step left
 * open.
 */
package com.dortavo.rmmanagement.modules.home

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.leaderboard.ImagesShowCaseActivity
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.PrefManager
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My profile and points, change my photo, see it full screen; from the start against the stand-in server. */
class ProfileTest : HomeTestBase() {

    /**
     * The cast fails if the latest dialog is not an appcompat AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun openProfile(): ProfileMainActivity {
        signIn().v<View>(R.id.optionProfile).performClick()
        return follow(ProfileMainActivity::class.java)
    }

    /**
     * Encodes a blank 8x8 RGB image as JPEG bytes through ImageIO, giving a small but real picture
     * file.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()

    @Test
    fun myProfileShowsMyRankAndPointsAndANewPhotoTakenWithTheCameraIsUploaded() {
        // The camera permission is granted before the picker starts, so the picker meets no
        // permission prompt on its way to the capture request.
        shadowOf(appInstance).grantPermissions(Manifest.permission.CAMERA)
        val profile = openProfile()
        assertEquals("4", profile.v<TextView>(R.id.tvRmRank).text)
        assertEquals("35 pts", profile.v<TextView>(R.id.tvValueTotalPoints).text)
        assertEquals("2 x 10 (Max 50)", profile.v<TextView>(R.id.tvValueTaskCompleted).text)
        assertEquals("Relationship Manager", profile.v<TextView>(R.id.tvUserRole).text)

        profile.v<View>(R.id.optionAddProfileImage).performClick()
        // Item 0 of the chooser leads to the camera, as the capture intent asserted below shows.
        alert().listView.performItemClick(null, 0, 0)
        val pick = shadowOf(profile).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        val capture = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera writes the picture where the app asked for it.
        val photo = jpeg()
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is placed under cacheDir/camera, named by the Uri's last path segment, which
        // expects the output Uri to end in the file name.
        val file = File(File(picker.cacheDir, "camera"), output.lastPathSegment!!).apply { writeBytes(photo) }
        // The camera returns an empty intent because the picture is already at EXTRA_OUTPUT. The
        // picker's own result then goes back to the profile.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        settle()

        assertEquals("Success", alert().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // single() requires exactly one RMUser record. Its profileImageUrl is the uploaded path,
        // which is also saved in PrefManager, and the ProfileImage record is the one whose Name
        // ends that path.
        val url = server.store().records("RMUser").single().get("profileImageUrl").asString
        assertEquals(url, PrefManager.userImageUrl)
        val stored = server.store().records("ProfileImage").single { url.endsWith(it.get("Name").asString) }
        // The app uploads the picture as it left it (downsized in place).
        assertArrayEquals(file.readBytes(), Base64.getDecoder().decode(stored.get("Body").asString))

        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        profile.v<View>(R.id.optionRefresh).performClick()
        settle()
        profile.v<View>(R.id.ivProfilieImage).performClick()
        val full = follow(ImagesShowCaseActivity::class.java)
        // The viewer receives the stored path behind the server's base URL and /s3/.
        assertEquals("${server.baseUrl()}/s3/$url", full.intent.getStringExtra("imageUrl"))
    }

    @Test
    fun aProfileTheServerRefusesShowsItsMessageAndRetryLoadsItOnceFixed() {
        // The role id is kept so it can be restored before the retry.
        val roleId = server.store().get("User", "0055g00000RmUs1AAF").get("UserRoleId")
        val main = signIn()
        // Clearing UserRoleId after sign-in leaves sign-in working; only the later profile load is
        // refused.
        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("UserRoleId", JsonNull.INSTANCE) })
        main.v<View>(R.id.optionProfile).performClick()
        val profile = follow(ProfileMainActivity::class.java)
        assertEquals("Your profile isn't set up as an RM yet. Please contact your administrator.", ShadowToast.getTextOfLatestToast())
        // The server's text is shown in a toast, while the dialog shows the generic
        // DEFAULT_ERROR_MESSAGE.
        assertEquals(DEFAULT_ERROR_MESSAGE, alert().findViewById<TextView>(android.R.id.message)!!.text)

        server.store().update("User", "0055g00000RmUs1AAF", JsonObject().apply { add("UserRoleId", roleId) })
        // The positive button retries the load, which now finds the restored role.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("35 pts", profile.v<TextView>(R.id.tvValueTotalPoints).text)
    }
}
