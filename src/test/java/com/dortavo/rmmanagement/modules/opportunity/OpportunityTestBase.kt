package com.dortavo.rmmanagement.modules.opportunity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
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
        val rv = laidOut(master.findViewById(R.id.opportunityRecyclerList)!!)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOppContactName)!!.text == name }
        row.findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        return master
    }

    fun laidOut(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 10000)
        return rv
    }

    fun text(v: View?, id: Int): String = v!!.findViewById<TextView>(id)!!.text.toString()

    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    fun alertMessage(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()
}
