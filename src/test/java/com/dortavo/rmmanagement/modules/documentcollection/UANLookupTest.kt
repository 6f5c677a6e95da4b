/*
 * Drives the UAN lookup through Robolectric: each test signs in, starts UANLookupMainActivity,
 * types a mobile number into UANLookupFragment and taps search. The source extra picks the flow.
 * With UAN_EMPLOYER_LOOKUP, a tapped UAN row leads on to UANEmployerLookupFragment, and an
 * employer's select button finishes the activity with that employer as the selectedItem result.
 * With UAN_LOOKUP, a tapped row finishes at once with the UAN itself. Results are read from the
 * activity shadow's resultIntent.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.documentcollection.uancollection.UANLookupMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.OnboardingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The UANs of a mobile number, then the employers of one, as the income screen opens it. */
class UANLookupTest : OnboardingTest() {

    /**
     * Starts the activity from the home activity that signIn returns, as another screen would.
     * follow then hands back the started UANLookupMainActivity, so later steps act on the real
     * foreground instance.
     */
    private fun open(source: UANLookupMainActivity.UANLookupSource): UANLookupMainActivity {
        val home = signIn()
        home.startActivity(Intent(home, UANLookupMainActivity::class.java).putExtra("source", source))
        return follow(UANLookupMainActivity::class.java)
    }

    @Test
    fun theEmployerChosenFromAUansEmploymentsIsReturned() {
        val uan = open(UANLookupMainActivity.UANLookupSource.UAN_EMPLOYER_LOOKUP)
        val search = uan.screen("UANLookupFragment")
        search.type(R.id.etSearchBox, "9812345678")
        search.click(R.id.optionSearch)
        // The number 9812345678 has two UANs on the server. Row 0 is then opened to reach its
        // employers.
        assertEquals(2, search.findViewById<RecyclerView>(R.id.searchedItemRecyclerView)!!.adapter!!.itemCount)
        search.tapRow(R.id.searchedItemRecyclerView, 0)

        val employers = uan.screen("UANEmployerLookupFragment")
        assertEquals(2, employers.findViewById<RecyclerView>(R.id.employerRecyclerView)!!.adapter!!.itemCount)
        // The extra id targets the select button inside employer row 1, not the row itself. That
        // row's employer name is what comes back in the result.
        employers.tapRow(R.id.employerRecyclerView, 1, R.id.buttonSelect)
        assertTrue(uan.isFinishing)
        assertEquals("Old Mills Ltd", shadowOf(uan).resultIntent.getStringExtra("selectedItem"))
    }

    @Test
    fun aNumberMustHaveTenDigitsAndOneWithoutUansSaysSoWhileAUanLookupReturnsTheUan() {
        val uan = open(UANLookupMainActivity.UANLookupSource.UAN_LOOKUP)
        val search = uan.screen("UANLookupFragment")
        // Five digits fail the ten-digit check, so this alert comes from validation before any
        // search.
        search.type(R.id.etSearchBox, "98123")
        search.click(R.id.optionSearch)
        assertEquals("Please enter a valid mobile number", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)

        search.type(R.id.etSearchBox, "9899999999")
        search.click(R.id.optionSearch)
        // A well-formed number with no UANs gets its own alert with the number in it. The negative
        // button only closes the alert; the activity stays open for another try.
        assertEquals("Unable to find UAN number associated with mobile number 9899999999", alertMessage())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(uan.isFinishing)

        search.type(R.id.etSearchBox, "9812345678")
        search.click(R.id.optionSearch)
        // Under UAN_LOOKUP a tapped row is returned directly, with no employer step. Row 1 yields
        // the second UAN.
        search.tapRow(R.id.searchedItemRecyclerView, 1)
        assertTrue(uan.isFinishing)
        assertEquals("100200300401", shadowOf(uan).resultIntent.getStringExtra("selectedItem"))
    }

    @Test
    fun theEmployersOfTheChosenUanAreShownAgainWhenTheScreenIsRecreated() {
        val home = signIn()
        // Built through an ActivityController instead of open() so that recreate() is available.
        // setup() runs create through resume, and this intent carries no source extra.
        val uan = Robolectric.buildActivity(UANLookupMainActivity::class.java, Intent(home, UANLookupMainActivity::class.java)).setup()
        val search = uan.get().screen("UANLookupFragment")
        search.type(R.id.etSearchBox, "9812345678")
        search.click(R.id.optionSearch)
        search.tapRow(R.id.searchedItemRecyclerView, 0)
        // recreate() destroys the activity and rebuilds it from saved state. settle() then lets
        // any reload finish, so that the employer list is counted after the rebuilt fragment is
        // shown.
        uan.recreate()
        settle()
        assertEquals(2, uan.get().screen("UANEmployerLookupFragment").findViewById<RecyclerView>(R.id.employerRecyclerView)!!.adapter!!.itemCount)
    }
}
