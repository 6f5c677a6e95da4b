/*
 * Adds a co-applicant or guarantor from the opportunity detail. A typed mobile number is checked
 * first. A number that matches an existing contact is confirmed and linked. A new number goes
 * through an ID scan whose read values fill a form that creates a Contact. openMobileInput builds
 * OppApplicantMasterActivity from the intent the master recorded and taps the chosen slot. next()
 * types a number on the current top fragment and presses Next. Results are checked on the
 * Opportunity and Contact records in the server's store.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.coapplicants.CoAppPerformOcrFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Add a co-applicant or guarantor: an existing contact linked; a new one read from an ID and created; the number checks. */
class OpportunityCoApplicantTest : OpportunityTestBase() {

    /**
     * slot is a container view id on the applicant screen, such as coAppOneContainer or
     * guarantorContainer. It decides which opportunity field is linked.
     */
    private fun openMobileInput(slot: Int): OppApplicantMasterActivity {
        val master = openDetail()
        master.findViewById<View>(R.id.bEditCoApplicant)!!.performClick()
        val intent = shadowOf(master).nextStartedActivityForResult.intent
        val app = Robolectric.buildActivity(OppApplicantMasterActivity::class.java, intent).setup().get()
        settle()
        app.findViewById<View>(slot)!!.performClick()
        settle()
        return app
    }

    private fun next(app: OppApplicantMasterActivity, number: String) {
        // The mobile input is looked up on whatever fragment is last added, so repeated calls keep
        // using the screen on top.
        val top = app.supportFragmentManager.fragments.last().requireView()
        top.findViewById<EditText>(R.id.etMobileNumber)!!.setText(number)
        top.findViewById<View>(R.id.bNext)!!.performClick()
        settle()
    }

    @Test
    fun anExistingContactIsConfirmedAndLinkedAsCoApplicantOne() {
        val app = openMobileInput(R.id.coAppOneContainer)
        next(app, "9822222222")
        val details = app.supportFragmentManager.fragments.last().requireView()
        assertEquals("9822222222", details.text(R.id.tvMobileNumber))
        // Yes confirms the found contact, which is then linked in Co_Applicant_Name1__c.
        details.findViewById<View>(R.id.buttonYes)!!.performClick()
        settle()

        val opp = server.store().get("Opportunity", "0065g00000OppSmAAF")
        assertEquals("0035g00000ConExAAF", opp.get("Co_Applicant_Name1__c").asString)
        assertEquals("Meera Patil", app.supportFragmentManager.fragments.last().requireView().text(R.id.tvApplicantName))
    }

    @Test
    fun numbersOfTheApplicantsOrOfALeadAreRefusedAndANewOneGoesToTheIdScan() {
        val app = openMobileInput(R.id.guarantorContainer)
        // Checks in order: a short number is invalid, the primary applicant's number is refused,
        // then a lead's number is refused.
        next(app, "98111")
        assertEquals(app.getString(R.string.enter_valid_mobile_number), alertMessage())
        next(app, "9811111111")
        assertEquals("This mobile number is already used for Primary applicant. Please use different mobile number.", alertMessage())
        next(app, "9833333333")
        assertEquals(app.getString(R.string.lead_present_guide), alertMessage())
        // After the refusals, the guarantor field Co_Applicant_Name_3__c is still unset.
        assertTrue(server.store().get("Opportunity", "0065g00000OppSmAAF").get("Co_Applicant_Name_3__c") == null)

        next(app, "9844444444")
        // Only a number that passes every check reaches the ID-scan fragment.
        assertTrue(app.supportFragmentManager.fragments.last() is CoAppPerformOcrFragment)
    }

    @Test
    fun aNewNumberIsReadFromAnIdThenAddedAsANewContactAndLinkedAsGuarantor() {
        // Camera permission is granted before the two ID photo taps.
        shadowOf(appInstanceOf()).grantPermissions(Manifest.permission.CAMERA)
        val app = openMobileInput(R.id.guarantorContainer)
        next(app, "9844444444")
        takePicture(app, top(app).findViewById(R.id.optionFrontImage)!!, "aadhar_front.jpg")
        takePicture(app, top(app).findViewById(R.id.optionBackImage)!!, "aadhar_back.jpg")
        top(app).findViewById<View>(R.id.buttonNext)!!.performClick()
        settle()
        // The form, filled from the ID.
        assertEquals("Nikhil", top(app).findViewById<EditText>(R.id.etFirstName)!!.text.toString())
        assertEquals("03/02/1995", top(app).findViewById<TextView>(R.id.tvDOB)!!.text.toString())
        // The email is left empty, and a postal code is filled in before Add.
        top(app).findViewById<EditText>(R.id.etEmailId)!!.setText("")
        top(app).findViewById<EditText>(R.id.etAddressPostalCode)!!.setText("411038")
        top(app).findViewById<View>(R.id.bAdd)!!.performClick()
        settle()

        val contact = server.store().records("Contact").first { it.get("MobilePhone")?.asString == "9844444444" }
        assertEquals("Patil", contact.get("LastName").asString)
        // The day-first date shown on the form is stored in year-month-day order.
        assertEquals("1995-02-03", contact.get("Date_of_Birth__c").asString)
        assertEquals(contact.get("Id").asString, server.store().get("Opportunity", "0065g00000OppSmAAF").get("Co_Applicant_Name_3__c").asString)
    }

    /**
     * The Robolectric application, used here for granting permissions.
     */
    private fun appInstanceOf() = org.robolectric.RuntimeEnvironment.getApplication()

    private fun top(app: OppApplicantMasterActivity): View = app.supportFragmentManager.fragments.last().requireView()
}
