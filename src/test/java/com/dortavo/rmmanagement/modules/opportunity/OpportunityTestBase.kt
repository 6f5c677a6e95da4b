package com.dortavo.rmmanagement.modules.opportunity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The opportunity screens as the RM reaches them: Home, "My Opportunities", then a row of the list. */
abstract class OpportunityTestBase : StandInTest("opportunity.json") {

    /** Home's "My Opportunities": the list, first page loaded. */
    fun openList(): OpportunityMasterActivity {
        val main = signIn()
        main.findViewById<View>(R.id.optionMyOpportunities)!!.performClick()
        return follow(OpportunityMasterActivity::class.java)
    }

    /** The list, then the row with this name: the detail screen, loaded. */
    fun openDetail(name: String = "Sameer Patil"): OpportunityMasterActivity {
        val master = openList()
        val rv = laidOut(master.findViewById(R.id.opportunityRecyclerList)!!, 10000)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOppContactName)!!.text == name }
        row.findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        return master
    }

    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    fun alertMessage(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps a picture slot, chooses the camera and answers it with a picture file; returns the camera's intent. */
    fun takePicture(activity: Activity, slot: View, name: String): Intent {
        slot.performClick()
        settle()
        alert().listView.performItemClick(null, 0, 0)
        settle()
        val picture = File(activity.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val camera = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == ImagePickerActivity::class.java.name }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        settle()
        return camera.intent
    }
}
