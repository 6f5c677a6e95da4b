/*
 * Checks the My collections screen opened from Home against the collections.json seed: which open
 * collections a user sees, paging by 20, searching by customer, and the detail screen opened with
 * no id. Every test enters through openMyCollections, which signs in first, and reads rows through
 * names, which only sees rows that have been laid out.
 */
package com.dortavo.rmmanagement.modules.collections

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.modules.appInstance
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** My collections (list by allocation, paging, search) from Home against the stand-in server; the rules it rests on. */
class CollectionsTest : StandInTest("collections.json") {

    private val asha = "0055g00000RmUs1AAF"

    /**
     * signIn returns Home, so the click on its My collections option must come first; follow then
     * picks up the activity that click started.
     */
    private fun openMyCollections(): MyCollectionsMainActivity {
        signIn().findViewById<View>(R.id.optionMyCollections)!!.performClick()
        return follow(MyCollectionsMainActivity::class.java)
    }

    /**
     * laidOut runs first so view holders exist. mapNotNull drops positions with no bound holder,
     * such as rows scrolled out of view, so the result can be shorter than itemCount.
     */
    private fun names(rv: RecyclerView): List<String> = laidOut(rv).let { r ->
        (0 until r.adapter!!.itemCount).mapNotNull { r.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvContactName)?.text?.toString() }
    }

    /** An open collection allocated to Asha, older than the seed's. */
    private fun addOpenCollection(n: Int) {
        server.store().create("Collection__c", JsonObject().apply {
            // For n = 7 the Name is COL-1007. n also fills the two-digit day of CreatedDate, so a
            // larger n is a later collection.
            addProperty("Name", "COL-1%03d".format(n)); addProperty("Opportunity__c", "0065g00000OpSuNAAV")
            addProperty("RecordTypeId", "0125g00000HlCoLAAV"); addProperty("Clearance_Status__c", "Uncleared")
            addProperty("Primary_Allocation__c", asha); addProperty("CreatedDate", "2026-11-%02dT10:00:00.000+0000".format(n))
        })
    }

    @Test
    fun myCollectionsListsMyOpenOnesTwentyAtATimeAndSearchesByCustomer() {
        // Twenty added collections plus the seed's open ones make the 22 counted once the second
        // page loads.
        for (n in 1..20) addOpenCollection(n)
        val activity = openMyCollections()
        val rv = activity.findViewById<RecyclerView>(R.id.leadRecyclerList)!!
        // Open and allocated to Asha (primary or secondary), newest first: 20 of 22.
        assertEquals(20, rv.adapter!!.itemCount)
        // The seeded collections are newer than every added one, so they lead the newest-first
        // order.
        assertEquals(listOf("Meera Iyer", "Sunil Rao"), names(rv).take(2))
        val first = laidOut(rv).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("LAI0001001\nBranch: Pune - Kothrud\nDue date: 2026-12-05\nRecord Type: Housing Loan Collections\nStatus: Uncleared",
            first.findViewById<TextView>(R.id.tvDetails)!!.text.toString())

        // Showing the last row of the first page and letting the work settle loads the next page,
        // which takes the count from 20 to 22.
        rv.scrollToPosition(19)
        laidOut(rv)
        settle()
        assertEquals(22, rv.adapter!!.itemCount)

        activity.findViewById<View>(R.id.action_search)!!.performClick()
        val search = activity.window.decorView.findViewsOfType(SearchView::class.java).single() as SearchView
        search.setQuery("iyer", true)
        settle()
        // Meera's cleared collection stays out.
        assertEquals(listOf("Meera Iyer"), names(rv))
    }

    /**
     * Depth-first search. A matching view is returned without looking at its children, and a
     * non-matching view that is not a ViewGroup yields an empty list.
     */
    private fun View.findViewsOfType(type: Class<out View>): List<View> =
        if (type.isInstance(this)) listOf(this)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType(type) } } ?: emptyList()

    @Test
    fun onlyRmsAndCsmsAreLimitedToTheirAllocations() {
        // Sets the role's DeveloperName to BM. With that role the list is not limited to allocated
        // collections, so a third customer appears.
        server.store().update("UserRole", "00E5g00000RmRoLEAV", JsonObject().apply { addProperty("DeveloperName", "BM") })
        val activity = openMyCollections()
        assertEquals(listOf("Meera Iyer", "Sunil Rao", "Farah Khan"), names(activity.findViewById(R.id.leadRecyclerList)!!))
    }

    @Test
    fun theDetailScreenOpenedWithoutACollectionReportsAnInvalidId() {
        signIn()
        val intent = Intent(appInstance, MyCollectionsMainActivity::class.java)
            .putExtra("initialScreen", MyCollectionsMainActivity.Screen.COLLECTIONS_DETAIL_FRAGMENT)
        // Built directly with only the initialScreen extra, so the detail screen starts with no
        // collection id.
        val activity = Robolectric.buildActivity(MyCollectionsMainActivity::class.java, intent).setup().get()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Invalid Collection ID", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
