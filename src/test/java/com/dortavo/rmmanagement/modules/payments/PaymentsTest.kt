package com.dortavo.rmmanagement.modules.payments

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.StandInTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The payments seed (payments.json) and the steps the payment screens share in their tests. */
abstract class PaymentsTest : StandInTest("payments.json") {

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The message of the app's latest dialog. */
    fun message() = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses a button of the app's latest dialog. */
    fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        alert().getButton(which).performClick()
        settle()
    }

    /** Checks the items of the latest multi-choice dialog and presses OK. */
    fun pick(vararg items: Int) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        items.forEach { shadowOf(dialog).clickOnItem(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** The view of a list's row, once the list is laid out. */
    fun RecyclerView.row(position: Int): View = laidOut(this).findViewHolderForAdapterPosition(position)!!.itemView

    /** Runs the activity [from] started for a result, lets [drive] work it, and hands its result back. */
    fun <T : Activity> lookup(from: Activity, type: Class<T>, drive: (T) -> Unit) {
        val started = shadowOf(from).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(type, started.intent).setup().get()
        settle()
        drive(activity)
        settle()
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        settle()
    }
}
