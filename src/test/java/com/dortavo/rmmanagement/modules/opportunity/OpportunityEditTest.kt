/*
 * Tests editing an opportunity's sections from the cards on its detail screen. Each test opens the
 * detail through the base class, clicks a card's button and builds the activity from the intent
 * the detail recorded. It presses Edit, types into the topmost fragment and presses Update, then
 * reads the server store's Opportunity record to see what was saved. The helpers depend on call
 * order: `openCard` needs the detail already loaded, and `top` must be used after Edit because the
 * view and edit fragments share view ids. `settle()` follows each click so queued work finishes
 * before anything is asserted.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.lookup.SFObjectLookupActivity
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.opportunity.basicdetails.OppBasicDetailActivity
import com.dortavo.rmmanagement.modules.opportunity.loandetails.OppLoanDetailActivity
import com.dortavo.rmmanagement.modules.opportunity.additionaldetails.OppAdditionalAndVerificationActivity
import com.dortavo.rmmanagement.modules.opportunity.propertydetails.OppPropertyDetailActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Edit an opportunity's sections from their cards; the stage lock; the loan figures. */
class OpportunityEditTest : OpportunityTestBase() {

    /**
     * Fetched again on every call, so each assertion sees what the most recent Update wrote to the
     * store.
     */
    private fun opp() = server.store().get("Opportunity", "0065g00000OppSmAAF")

    /** Clicks a card's button on the detail and starts the activity it asks for. */
    private fun <T : Activity> openCard(master: OpportunityMasterActivity, button: Int, type: Class<T>): Pair<T, Intent> {
        // The click only records a start-for-result on the shadow; nothing launches until the
        // activity is built by hand below.
        master.findViewById<View>(button)!!.performClick()
        // Reading nextStartedActivityForResult removes that start from the shadow's queue, so each
        // card click is good for one call.
        val intent = shadowOf(master).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component!!.className)
        // The intent is returned too, so the caller can later hand the detail a result through
        // receiveResult with that same intent.
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() } to intent
    }

    /**
     * setText fires the field's text watchers, so derived values such as LTV and EMI recompute
     * without any key events.
     */
    private fun type(activity: Activity, id: Int, value: String) = top(activity).findViewById<EditText>(id)!!.setText(value)

    /** The loan card's screen, its Edit pressed. */
    private fun openLoanEdit(master: OpportunityMasterActivity) =
        openCard(master, R.id.bEditLoanDetails, OppLoanDetailActivity::class.java).also {
            // The loan screen opens in view mode; Edit adds the edit fragment on top, which is the
            // one `top` then finds.
            it.first.findViewById<View>(R.id.bEdit)!!.performClick()
            settle()
        }

    /** The screen on top: the last fragment added (the view and edit screens share view ids). */
    private fun top(activity: Activity): View =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.last().requireView()

    @Test
    fun eachSectionIsEditedFromItsCardStoredAndShownOnReturn() {
        val master = openDetail()
        val (loan, loanIntent) = openLoanEdit(master)
        // setText alone makes the screen recompute the LTV, down payment and EMI shown below.
        type(loan, R.id.etLoanAmount, "2800000")
        settle()
        // 28 lakh of a 35-lakh financeable value: 80% LTV, 7 lakh down; 20 years at 8.5%.
        assertEquals("80.0 %", top(loan).text(R.id.tvLTV))
        assertEquals("700000", top(loan).text(R.id.tvDownpayment).filter { it.isDigit() })  // grouping is the JVM's
        // Only the digits are compared: the screen shows the EMI in whole rupees, while the stored
        // value checked below keeps the paise, 24299.05.
        assertEquals("24299", top(loan).text(R.id.tvEMIAmount).filter { it.isDigit() })
        top(loan).findViewById<View>(R.id.bUpdate)!!.performClick()
        settle()
        // Update writes straight through to the server store, with no further step needed.
        assertEquals(2800000.0, opp().get("Loan_Amount__c").asDouble, 0.0)
        assertEquals(24299.05, opp().get("EMI__c").asDouble, 0.001)
        // After Update the screen is back in view mode, so this reads the view fragment's amount
        // field.
        assertEquals("2800000", top(loan).text(R.id.tvLoanAmount).filter { it.isDigit() })

        // The loan screen's result is handed back with a cancelled code and no data; after
        // receiving it the detail's loan card shows the stored amount.
        shadowOf(master).receiveResult(loanIntent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(master.window.decorView.text(R.id.tvLoanSubDetail).filter { it.isDigit() }.contains("2800000"))

        // Basic details: the branch by its lookup.
        val (basic, _) = openCard(master, R.id.bEditBasicInfo, OppBasicDetailActivity::class.java)
        basic.findViewById<View>(R.id.bEdit)!!.performClick()
        settle()
        // Tapping the branch field starts the lookup for a result instead of opening an editor.
        top(basic).findViewById<View>(R.id.tvBranchName)!!.performClick()
        val lookupIntent = shadowOf(basic).nextStartedActivityForResult.intent
        // The lookup is built from the exact intent the basic screen asked for, so it searches
        // branches.
        val lookup = Robolectric.buildActivity(SFObjectLookupActivity::class.java, lookupIntent).setup().get()
        lookup.findViewById<EditText>(R.id.etSearchBox)!!.setText("Nashik")
        lookup.findViewById<View>(R.id.optionSearch)!!.performClick()
        settle()
        // The list has to be laid out before getChildAt returns any rows.
        val rv = laidOut(lookup.findViewById<RecyclerView>(R.id.rvObjectResultList)!!, 10000)
        // Choosing a row sets the lookup's result and finishes it, which the next line checks.
        rv.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        assertTrue(lookup.isFinishing)
        // The built activities aren't linked, so the lookup's result code and intent are passed
        // back to the basic screen by hand.
        shadowOf(basic).receiveResult(lookupIntent, shadowOf(lookup).resultCode, shadowOf(lookup).resultIntent)
        assertEquals("Nashik - College Road", top(basic).text(R.id.tvBranchName))
        top(basic).findViewById<View>(R.id.bUpdate)!!.performClick()
        settle()
        // The field shows the branch's name, but the record stores the chosen branch's id.
        assertEquals("a005g00000BrNasAAF", opp().get("Opportunity_Branch_New__c").asString)

        // Property details.
        val (property, _) = openCard(master, R.id.bPropertyDetail, OppPropertyDetailActivity::class.java)
        property.findViewById<View>(R.id.bEdit)!!.performClick()
        settle()
        type(property, R.id.etUnitNumber, "B-1204")
        type(property, R.id.etPropertyArea, "950")
        top(property).findViewById<View>(R.id.bUpdate)!!.performClick()
        settle()
        assertEquals("B-1204", opp().get("Unit_No__c").asString)
        assertEquals(950.0, opp().get("Property_Area_Sq_Ft__c").asDouble, 0.0)

        // Additional details.
        val (additional, _) = openCard(master, R.id.bEditAdditionalDetail, OppAdditionalAndVerificationActivity::class.java)
        // The additional details screen uses editOrUpdateButton and updateButton rather than bEdit
        // and bUpdate.
        additional.findViewById<View>(R.id.editOrUpdateButton)!!.performClick()
        settle()
        type(additional, R.id.etOpportunityDescription, "Ready possession flat")
        top(additional).findViewById<View>(R.id.updateButton)!!.performClick()
        settle()
        assertEquals("Ready possession flat", opp().get("Opportunity_Description__c").asString)
    }

    @Test
    fun theOpportunityLookupSearchesAndReturnsTheOneChosen() {
        // The lookup is opened directly here, without going through the detail, so signing in is
        // the only setup.
        signIn()
        val lookup = Robolectric.buildActivity(SFObjectLookupActivity::class.java,
            Intent(appInstance, SFObjectLookupActivity::class.java).putExtra("objectType", SalesforceObjectType.OPPORTUNITY)).setup().get()
        lookup.findViewById<EditText>(R.id.etSearchBox)!!.setText("OPP-000101")
        lookup.findViewById<View>(R.id.optionSearch)!!.performClick()
        settle()
        laidOut(lookup.findViewById<RecyclerView>(R.id.rvObjectResultList)!!).getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        // The chosen record's id comes back in the result intent under "selectedObjectId".
        assertEquals("0065g00000OppSmAAF", shadowOf(lookup).resultIntent.getStringExtra("selectedObjectId"))
    }

    @Test
    fun aLockedStageRefusesEditsAndOtherSectionsWaitForTheLoanFigures() {
        // Both fields are changed before the detail loads, so the cards see a declined stage and a
        // zero loan amount from the start.
        server.store().update("Opportunity", "0065g00000OppSmAAF", com.google.gson.JsonObject().apply {
            addProperty("StageName", "0 - Declined"); add("Loan_Amount__c", JsonPrimitive(0))
        })
        val master = openDetail()
        // Without a loan amount the applicant, basic, property and additional cards ask for it first.
        master.findViewById<View>(R.id.bEditBasicInfo)!!.performClick()
        assertEquals(master.getString(R.string.loan_mandate_data_guide), alertMessage())
        // generateSequence drains every recorded start until it reaches null, and none of them may
        // be the basic details screen.
        assertTrue(generateSequence { shadowOf(master).nextStartedActivityForResult }.none { it.intent.component!!.className == OppBasicDetailActivity::class.java.name })

        // The loan card still opens its screen; only the Edit press is refused.
        val (loan, _) = openLoanEdit(master)
        assertEquals("Opportunity details cannot be added or edited as the opportunity stage is '0 - Declined'", alertMessage())
        // Because the edit fragment was never added, no view has the loan amount field.
        assertNull(loan.findViewById<View>(R.id.etLoanAmount))  // the edit screen isn't opened
    }

    @Test
    fun aLoanAboveTheLtvLimitIsRefused() {
        val master = openDetail()
        val (loan, _) = openLoanEdit(master)
        // Up to 30 lakh may be 90% of the value; 31.5 lakh of 35 (90%) is above 30 lakh, where 80% is the limit.
        type(loan, R.id.etLoanAmount, "3000000")
        // 3000000 / 3500000 = 0.857142…, shown with two decimals; that is within 90% because the
        // amount is no more than 30 lakh.
        assertEquals("85.71 %", top(loan).text(R.id.tvLTV))
        // 3150000 / 3500000 = 90%, which is allowed only up to 30 lakh; above it the limit is 80%.
        type(loan, R.id.etLoanAmount, "3150000")
        top(loan).findViewById<View>(R.id.bUpdate)!!.performClick()
        assertEquals("LTV value exceeded for the given Loan Amount. Please enter a valid Required Loan Amount", alertMessage())
        // The refused Update leaves the stored amount at its earlier 25 lakh.
        assertEquals(2500000.0, opp().get("Loan_Amount__c").asDouble, 0.0)
    }

    @Test
    fun aRateLeftAsABarePointIsRefused() {
        val master = openDetail()
        val (loan, _) = openLoanEdit(master)
        // "8.5" with both digits deleted.
        type(loan, R.id.etROI, ".")
        // "." passes as text in the field but is not a rate, so Update stops at validation.
        top(loan).findViewById<View>(R.id.bUpdate)!!.performClick()
        assertEquals("Please Enter a valid 'Rate Of Interest (ROI)'", alertMessage())
        // The stored rate keeps its earlier 8.5.
        assertEquals(8.5, opp().get("ROI__c").asDouble, 0.0)
    }
}
