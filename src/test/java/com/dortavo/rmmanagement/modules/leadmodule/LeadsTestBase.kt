package com.dortavo.rmmanagement.modules.leadmodule

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.StandInTest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The leads seed (leads.json) and the view helpers of the lead, call and loan tests. */
abstract class LeadsTestBase : StandInTest("leads.json") {

    /** Chooses the spinner's entry with this text. */
    fun View.choose(id: Int, entry: String) {
        val spinner = findViewById<Spinner>(id)!!
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == entry })
        settle()
    }

    /** The list laid out on a phone-sized screen. */
    fun View.list(id: Int): RecyclerView = laidOut(findViewById(id)!!, 6000)

    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of the view [child] in each row of the list. */
    fun View.rows(id: Int, child: Int): List<String> = list(id).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.row(it).text(child) }
    }

    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    fun message(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses the latest dialog's button (DialogInterface.BUTTON_*). */
    fun press(button: Int) {
        alert().getButton(button).performClick()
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
}
