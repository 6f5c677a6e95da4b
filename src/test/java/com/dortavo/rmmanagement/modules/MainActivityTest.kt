/*
 * Robolectric tests that sign in through the login activity, follow the started Home activity and
 * check what the seeded server led to: the stored user preferences, the loaded metadata, the
 * update dialog, the registration retry and logout. Some tests edit the server's store before or
 * during the flow to steer it into one branch.
 */
package com.dortavo.rmmanagement.modules

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.StandInTest
import com.dortavo.rmmanagement.custom.AppUpdateDialog
import com.dortavo.rmmanagement.modules.visits.VisitHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.google.gson.JsonObject
import com.salesforce.androidsdk.app.SalesforceSDKManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Sign in and reach Home, log out, from the start against the stand-in server. */
class MainActivityTest : StandInTest("main.json") {

    /**
     * Casts the latest dialog, so it must be called only once the flow has shown an AlertDialog,
     * or the cast fails.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun signInRegistersTheUserLoadsTheMetadataAndOffersTheNewerVersion() {
        val main = signIn()

        assertEquals(1, PrefManager.userSourceId)
        assertEquals("9800000001", PrefManager.mobileNumber)
        assertEquals("RM", PrefManager.userRole)
        assertTrue(VisitHelper.metadata.isMetaDataFilled)
        assertEquals("Pune - Kothrud", VisitHelper.metadata.branches!![0].name)
        // 2.10.0 is newer than the app's 2.6.5 only when the parts are compared as numbers.
        assertTrue(ShadowDialog.getLatestDialog() is AppUpdateDialog)
        assertTrue(main.findViewById<View>(R.id.optionCreateLead)!!.isShown)
    }

    @Test
    fun theSameVersionOffersNoUpdate() {
        // Deletes every seeded update record and adds a single active one whose version equals the
        // app's, so no newer version exists.
        server.store().records("AppUpdateInfo").forEach { server.store().delete("AppUpdateInfo", it.get("Id").asString) }
        server.store().create("AppUpdateInfo", JsonObject().apply {
            addProperty("androidVersionName", "2.6.5"); addProperty("isActive", true); addProperty("createDatetime", "2026-12-02")
        })
        signIn()

        assertTrue(VisitHelper.metadata.isMetaDataFilled)
        assertFalse(ShadowDialog.getLatestDialog() is AppUpdateDialog)
    }

    @Test
    fun aFailedRegistrationOffersRetryWhichRegistersOnceTheUserIsKnown() {
        // The user record is kept so it can be put back before the retry.
        val user = server.store().get("User", "0055g00000RmUs1AAF")
        server.store().delete("User", "0055g00000RmUs1AAF")
        signIn()
        // Registration failed, so no user source id was stored and the preference reads -1.
        assertEquals(-1, PrefManager.userSourceId)
        assertEquals("Failure", alert().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)

        server.store().create("User", user)
        // The retry is the failure alert's positive button, and settle lets the new registration
        // call finish before the id is checked.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(1, PrefManager.userSourceId)
    }

    @Test
    fun logoutClearsTheStoredUserAndBringsBackTheLoginScreen() {
        val main = signIn()
        main.findViewById<View>(R.id.optionLogout)!!.performClick()
        // Confirms the logout alert, and settle lets the logout finish before the activity,
        // preference, account and next started activity are checked.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertTrue(main.isFinishing)
        assertEquals(-1, PrefManager.userSourceId)
        assertNull(SalesforceSDKManager.getInstance().userAccountManager.currentUser)
        assertTrue(follow(SalesforceLoginActivity::class.java).findViewById<View>(R.id.root)!!.isShown)
    }
}
