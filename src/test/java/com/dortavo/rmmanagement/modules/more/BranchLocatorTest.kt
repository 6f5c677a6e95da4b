/*
 * Opens the branch list from Home and then one branch's details. It checks the shown fields, the
 * dial and directions intents, and the NA fallbacks. openBranch asserts both list names before
 * clicking, so a position always means the same branch.
 */
package com.dortavo.rmmanagement.modules.more

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.common.branchlocator.BranchMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The branch locator from Home against the stand-in server. */
class BranchLocatorTest : StandInTest("branch.json") {

    /**
     * Lays the list out so every row has a view holder. It clicks the row's name container, and
     * settle lets the details load.
     */
    private fun openBranch(position: Int): BranchMainActivity {
        signIn().findViewById<View>(R.id.optionBranch)!!.performClick()
        val branches = follow(BranchMainActivity::class.java)
        val rv = laidOut(branches.findViewById(R.id.rvMetaDataListView)!!)
        assertEquals(listOf("Ahmednagar", "Pune - Kothrud"), (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvListDataName)!!.text.toString()
        })
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.clMetaDataNameList)!!.performClick()
        settle()
        return branches
    }

    private fun text(a: BranchMainActivity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aBranchShowsItsDetailsAndDialsAndDirects() {
        val branch = openBranch(1)

        assertEquals("Pune - Kothrud", text(branch, R.id.tvBranchName))
        assertEquals("Vikram Rao", text(branch, R.id.tvManagerName))
        assertEquals("vikram.rao@lender.example", text(branch, R.id.tvEmail))
        assertEquals("02025430000", text(branch, R.id.tvMobileNumber))
        assertEquals("12 Karve Road Kothrud Pune 411038 Maharashtra", text(branch, R.id.tvAddress))

        // The secondary call button dials a number other than the one shown. It uses ACTION_DIAL,
        // which only opens the dialer.
        branch.findViewById<View>(R.id.fabCallButtonSec)!!.performClick()
        val dial = shadowOf(branch).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02025430001", dial.dataString)

        // Directions sends ACTION_VIEW with the branch's latitude and longitude in the destination
        // parameter and driving as travelmode.
        branch.findViewById<View>(R.id.clDirection)!!.performClick()
        val directions = shadowOf(branch).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("18.5074,73.8077", directions.data!!.getQueryParameter("destination"))
        assertEquals("driving", directions.data!!.getQueryParameter("travelmode"))
    }

    @Test
    fun aBranchWithoutLandlinesOrLocationSaysSoInsteadOfDialling() {
        // The first branch has no numbers, manager or location, so its fields show NA.
        val branch = openBranch(0)
        assertEquals("NA", text(branch, R.id.tvMobileNumber))
        assertEquals("NA", text(branch, R.id.tvManagerName))

        // Both buttons show a dialog instead of an intent, and the null check confirms that no
        // activity was started.
        branch.findViewById<View>(R.id.fabCallButton)!!.performClick()
        assertEquals("No mobile number found", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text)
        branch.findViewById<View>(R.id.clDirection)!!.performClick()
        assertEquals("No direction found", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(null, shadowOf(branch).nextStartedActivity)
    }

    @Test
    fun leavingABranchBeforeItsDetailsArriveKeepsTheList() {
        signIn().findViewById<View>(R.id.optionBranch)!!.performClick()
        val branches = follow(BranchMainActivity::class.java)
        val row = laidOut(branches.findViewById(R.id.rvMetaDataListView)!!).findViewHolderForAdapterPosition(1)!!.itemView
        // The server answers only once the store is free again: the details come after the back.
        synchronized(server.store()) {
            // The click sends a details request that waits on the store's lock. idle lets it go
            // out, and back is pressed before any answer.
            row.findViewById<View>(R.id.clMetaDataNameList)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            branches.onBackPressedDispatcher.onBackPressed()
        }
        // settle delivers the late answer. findViewById returns the first tvListDataName, so the
        // first row must still be on screen.
        settle()
        assertEquals("Ahmednagar", text(branches, R.id.tvListDataName))
    }
}
