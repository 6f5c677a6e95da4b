/*
 * Checks the Leaderboard tab of MainActivity end to end: the podium and list ranked by each RM's
 * points, the score info dialog, one RM's breakdown, the complete list, a region filter returned
 * as an activity result, and the points a completed visit and a verified KYC document add. Each
 * test signs in and selects the tab, then idles the main looper one second so delayed work posts
 * before views are read. podium() reads the three name views in rank order, and row() lays a list
 * out before fetching a row.
 */
package com.dortavo.rmmanagement.modules.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.leaderboard.LeaderboardFilterActivity
import com.dortavo.rmmanagement.modules.leaderboard.LeaderboardMainActivity
import com.dortavo.rmmanagement.modules.leaderboard.ScoreWeightageInfoDialog
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Leaderboard tab, from the start against the stand-in server. */
class LeaderboardTest : HomeTestBase() {

    /**
     * Idles the main looper one second beyond openTab's settle. Posted, delayed work behind the
     * tab then runs before any view is checked.
     */
    private fun leaderboard(): MainActivity = signIn().apply {
        openTab(MainActivity.Screen.LEADER_BOARD_FRAGMENT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Returns plain strings in first, second, third order, so a list comparison is not thrown off
     * by CharSequence types.
     */
    private fun podium(main: Activity) = listOf(R.id.tvFirstUserName, R.id.tvSecondUserName, R.id.tvThirdUserName).map { main.v<TextView>(it).text.toString() }

    @Test
    fun thePodiumAndListRankTheRmsByTheirPointsWithMyRowMarked() {
        val main = leaderboard()
        // This month: Kiran 2 leads, 1 converted (80); Neha 1 converted (65); Rohit 2 leads, 1 task (40); I 1 lead, 2 tasks (35).
        assertEquals(listOf("Kiran Desai", "Neha Iyer", "Rohit Shah"), podium(main))
        // The points label is the number followed by " pts".
        assertEquals("80 pts", main.v<TextView>(R.id.tvFirstUserPoints).text)
        val list = main.v<RecyclerView>(R.id.leaderRecyclerView)
        // Seven rows here against eleven in the complete list opened later, so the tab shows only
        // part of the ranking.
        assertEquals(7, list.adapter!!.itemCount)
        // Row 0 carries rank #4 and my name. Its amber card is how my row is marked, against the
        // white card of row 1.
        val mine = list.row(0)
        assertEquals("#4", mine.v<TextView>(R.id.tvRank).text)
        assertEquals("Asha Verma", mine.v<TextView>(R.id.tvUserName).text)
        assertEquals(ContextCompat.getColor(appInstance, R.color.colorAmber100), mine.v<CardView>(R.id.parentCard).cardBackgroundColor.defaultColor)
        assertEquals(ContextCompat.getColor(appInstance, R.color.colorWhite), list.row(1).v<CardView>(R.id.parentCard).cardBackgroundColor.defaultColor)

        // optionInfo opens ScoreWeightageInfoDialog, which shows the target and each source's
        // weight with its cap.
        main.v<View>(R.id.optionInfo).performClick()
        val info = follow(ScoreWeightageInfoDialog::class.java)
        assertEquals("100 pts", info.v<TextView>(R.id.tvValueTarget).text)
        assertEquals("1 x 10 pts (Max 50)", info.v<TextView>(R.id.tvValueTaskCompleted).text)

        // Tapping the second podium place opens that RM's breakdown in LeaderboardMainActivity.
        // Each source line reads count x weight.
        main.v<View>(R.id.leaderViewSecond).performClick()
        val detail = follow(LeaderboardMainActivity::class.java)
        assertEquals("Neha Iyer", detail.v<TextView>(R.id.tvUserName).text)
        assertEquals("65 pts", detail.v<TextView>(R.id.tvValueTotalPoints).text)
        assertEquals("1 x 50", detail.v<TextView>(R.id.tvValueLeadConverted).text)

        // Visibility is asserted first because performClick fires even on a hidden view, so the
        // click alone would not prove the button is offered.
        assertTrue(main.v<View>(R.id.buttonShowCompleteList).isShown)
        main.v<View>(R.id.buttonShowCompleteList).performClick()
        val all = follow(LeaderboardMainActivity::class.java).v<RecyclerView>(R.id.leaderRecyclerView)
        assertEquals(11, all.adapter!!.itemCount)
        // Index 10 is the last of eleven rows, so the complete list reaches the lowest-ranked RM.
        assertEquals("Harish Nair", all.row(10).v<TextView>(R.id.tvUserName).text)
    }

    @Test
    fun aRegionFilterRanksOnlyThatRegionsRms() {
        val main = leaderboard()
        main.v<View>(R.id.optionFilter).performClick()
        // The filter is started for a result and not run by Robolectric. The test builds it from
        // the request's intent, parceled so the filter receives a copy as Android would deliver
        // it.
        val request = shadowOf(main).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(LeaderboardFilterActivity::class.java, request.intent.parceled()).setup().get()
        val regions = filter.v<RecyclerView>(R.id.rvRegion)
        (0 until regions.adapter!!.itemCount).map { regions.row(it) }
            .first { it.v<TextView>(R.id.tvFilterName).text == "West" }.v<View>(R.id.filterItemCard).performClick()
        filter.v<View>(R.id.optionApplyFilter).performClick()
        assertTrue(filter.isFinishing)

        // Delivers the filter's parceled result to MainActivity under the original request. The
        // 300 ms idle, settle and one-second idle let the filtered reload and its delayed work
        // finish in turn.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).resultIntent.parceled())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Pune's RMs only.
        assertEquals(listOf("Kiran Desai", "Rohit Shah", "Asha Verma"), podium(main))
        // With only the filtered RMs ranked, all of them fit on the podium and the list below it
        // is empty.
        assertEquals(0, main.v<RecyclerView>(R.id.leaderRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aVisitCompletedAndAKycDocumentVerifiedEarnTheirPointsOnTheLeaderboardAndInMyProfile() {
        // The pending LEAD visit and the PAN document are written into the server store before
        // sign-in, so the app's calls below act on records that already exist.
        val visit = server.store().create("Visit", JsonObject().apply {
            addProperty("objectType", "LEAD"); addProperty("status", "PENDING"); addProperty("sfUserId", "0055g00000RmUs1AAF")
        })
        server.store().create("KycDocument", JsonObject().apply {
            addProperty("documentType", "pan_card"); addProperty("documentId", "ABCDE1234F"); addProperty("userName", "Meera Joshi")
        })
        val main = signIn()
        // The app's own calls: the visit completed with its result, the customer's PAN checked with the registry.
        assertTrue(NetworkingUtils.commonApiHelper(main, ApiService.createV2().update(visit, null, VisitDetail(id = visit, result = "Interested"))).first)
        // The callback stores its argument here. settle() lets the request complete, so null
        // afterwards would mean the callback never ran.
        var verified: Any? = null
        DocumentKYCUtils.performDocumentKYC(main, hashMapOf("document_type" to "pan_card", "pan" to "ABCDE1234F", "name" to "Meera Joshi")) { verified = it }
        settle()
        assertNotNull(verified)

        main.v<View>(R.id.optionProfile).performClick()
        val profile = follow(ProfileMainActivity::class.java)
        // 35 + a visit (20) + a KYC document (10): level with Neha, ahead by name.
        assertEquals("2", profile.v<TextView>(R.id.tvRmRank).text)
        assertEquals("65 pts", profile.v<TextView>(R.id.tvValueTotalPoints).text)
        // Each new source line reads count x weight: one visit at 20 and one document at 10.
        assertEquals(listOf("1 x 20", "1 x 10"), listOf(R.id.tvValueVisitCompleted, R.id.tvValueKYC).map { profile.v<TextView>(it).text.toString() })

        // Reopening the tab reads the board again, so the added points show on the podium.
        main.openTab(MainActivity.Screen.LEADER_BOARD_FRAGMENT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Kiran Desai", "Asha Verma", "Neha Iyer"), podium(main))
        // The second podium place is now mine, and its breakdown matches the profile above.
        main.v<View>(R.id.leaderViewSecond).performClick()
        val detail = follow(LeaderboardMainActivity::class.java)
        assertEquals("65 pts", detail.v<TextView>(R.id.tvValueTotalPoints).text)
        assertEquals(listOf("1 x 20", "1 x 10"), listOf(R.id.tvValueVisitCompleted, R.id.tvValueKYC).map { detail.v<TextView>(it).text.toString() })
    }
}
