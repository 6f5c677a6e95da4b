package com.dortavo.rmmanagement.modules.selfonboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The onboarding tests' ways of working the screens: dialogs, fragments' views, results and pictures. */
abstract class OnboardingTest(seed: String = "onboarding.json") : StandInTest(seed) {

    @Before
    fun grantCamera() = shadowOf(appInstance).grantPermissions(Manifest.permission.CAMERA)

    /** The app's dialog on screen (DialogHelper's and the picker's; not the loader). */
    fun alert(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

    fun alertMessage(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun press(button: Int) {
        alert().getButton(button).performClick()
        settle()
    }

    /** The view of the fragment shown under [tag]. */
    fun FragmentActivity.screen(tag: String): View = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** Chooses the spinner's entry with this text. */
    fun View.choose(id: Int, entry: String) {
        val spinner = findViewById<Spinner>(id)!!
        val index = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == entry }
        // Chosen and laid out as on a screen, so the spinner reports the choice with its selected view
        // (Robolectric's setSelection(int) reports it with none).
        spinner.setSelection(index, false)
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(144, View.MeasureSpec.EXACTLY))
        spinner.layout(0, 0, 1080, 144)
        settle()
    }

    /** Taps row [position] of the list (or the view [child] in it), laying the list out first. */
    fun View.tapRow(id: Int, position: Int, child: Int? = null) {
        val list = laidOut(findViewById(id)!!)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == null) row else row.findViewById(child)!!).performClick()
        settle()
    }

    /** Hands the result [child] finished with to [opener], as Android does. */
    fun returnResult(opener: Activity, child: Activity) {
        settle()
        assertTrue(child.isFinishing)
        val result = shadowOf(child)
        shadowOf(opener).receiveResult(child.intent, result.resultCode, result.resultIntent)
        settle()
    }

    /** Answers the picture the screen asks for: its options dialog, then the gallery, with an image file. */
    fun pickPicture(opener: Activity, name: String) {
        settle()
        alert().listView.performItemClick(null, 1, 1L)
        settle()
        val picker = follow(ImagePickerActivity::class.java)
        val gallery = shadowOf(picker).nextStartedActivityForResult
        assertTrue(gallery.intent.action == Intent.ACTION_GET_CONTENT)
        val file = File(appInstance.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        returnResult(opener, picker)
    }

    /** The OTP the stand-in made for this mobile number (what the customer's phone received). */
    fun otpSentTo(mobile: String): String =
        server.store().records("Otp").last { it.get("mobile").asString == mobile }.get("otp").asString
}
