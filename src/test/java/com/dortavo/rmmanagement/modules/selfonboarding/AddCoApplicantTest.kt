/*
 * Exercises the co-applicant flow in both directions. The first two tests start the
 * add-co-applicant activity directly, with its static accountId set beforehand. They walk or skip
 * to its screens and read two things: the CoApplicant parcel returned under coApplicantData, and
 * the Contact written to the server's store. The third test starts the onboarding journey at its
 * co-applicant list and checks that the journey launches that activity for a result with the
 * Account id copied into the static field. It then feeds a hand-built CoApplicant back and checks
 * what lands on the Opportunity.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.CoApplicant
import com.dortavo.rmmanagement.models.SelfOnBoardingData
import com.dortavo.rmmanagement.modules.documentcollection.DocumentCollectionMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A co-applicant added from the journey's co-applicant screen. */
class AddCoApplicantTest : OnboardingTest() {

    @Test
    fun aCoApplicantIsVerifiedDocumentedStoredAsAContactAndReturned() {
        val home = signIn()
        // As the journey's co-applicant screen opens it, for the applicant's Account.
        AddCoApplicantMainActivity.accountId = "0015g00000AcMehAAF"
        // The intent carries no Account id, so the AccountId later found on the Contact can only
        // have come through the static field set just above.
        home.startActivity(Intent(home, AddCoApplicantMainActivity::class.java))
        val add = follow(AddCoApplicantMainActivity::class.java)

        val relationship = add.screen("CATypeFragment")
        relationship.click(R.id.buttonNext)
        // Pressing Next with no relationship row chosen is refused with this dialog. Row 0 is
        // tapped after that, and it comes back as Spouse in the returned co-applicant.
        assertEquals("Please select one of the Relationship options.", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        relationship.tapRow(R.id.coApplicantRecyclerView, 0)
        relationship.click(R.id.buttonNext)

        val basic = add.screen("CABasicInfoFragment")
        basic.choose(R.id.spinnerSalution, "Mrs.")
        basic.type(R.id.editText_firstName, "Neha")
        basic.type(R.id.editText_lastName, "Mehta")
        basic.type(R.id.editText_mobileNumber, "9822222222")
        basic.click(R.id.buttonNext)

        val otp = add.screen("CAMobileVerificationFragment")
        // The OTP is read back from the server's Otp records for the number typed on the previous
        // screen, so the two numbers must match exactly.
        otp.type(R.id.editText_otp, otpSentTo("9822222222"))
        otp.click(R.id.buttonSubmit)

        val documents = add.screen("CAInitialDocumentFragment")
        documents.tapRow(R.id.documentRecyclerView, 1)
        val collection = follow(DocumentCollectionMainActivity::class.java)
        collection.screen("DocumentInputOptionsFragment").click(R.id.optionScanDocument)
        collection.screen("ScanDocumentFragment").click(R.id.optionFrontImage)
        // The scan asks for a picture through an options dialog and the image picker; pickPicture
        // answers both and returns to the collection activity before Next is pressed.
        pickPicture(collection, "pan-neha.jpg")
        collection.screen("ScanDocumentFragment").click(R.id.buttonNext)
        collection.screen("SODocumentInfoFragment").click(R.id.bVerify)
        // After Verify the collection activity has finished, and its result is handed to the add
        // activity the way Android would deliver it.
        returnResult(add, collection)
        documents.click(R.id.buttonNext)

        // The personal details screen is added under the documents screen's tag.
        val personal = add.screen("CAInitialDocumentFragment")
        // No screen typed the PAN number; it is filled from the verified scanned document.
        assertEquals("PQRST6789K", personal.text(R.id.editTextPanNumber))
        personal.type(R.id.editTextStreet, "12 Lake Road")
        personal.type(R.id.editTextCity, "Pune")
        personal.type(R.id.editTextPincode, "411038")
        personal.choose(R.id.spinnerState, "Maharashtra")
        personal.choose(R.id.spinnerMaritalStatus, "Married")
        personal.choose(R.id.spinnerEducationLevel, "Post Graduate")
        personal.click(R.id.buttonNext)
        // Submitting the personal details is what puts the Contact in the store, and from here on
        // the store holds exactly one Contact.
        val contact = server.store().records("Contact").single()
        assertEquals("Neha", contact.get("FirstName").asString)
        assertEquals("0015g00000AcMehAAF", contact.get("AccountId").asString)
        // Gender and date of birth were never entered on these screens, yet the Contact carries
        // both.
        assertEquals("Female", contact.get("Gender__c").asString)
        assertEquals("1992-01-02", contact.get("Date_of_Birth__c").asString)

        val income = add.screen("CAIncomeDetailFragment")
        income.choose(R.id.spinnerOccupation, "Salaried")
        income.type(R.id.etMonthlySalary, "60000")
        // Salary not credited to a bank. The typed 60000 still comes back as monthlyIncome 60000.0
        // in the returned parcel.
        income.click(R.id.buttonSalaryNo)
        income.click(R.id.buttonNext)

        // The co-applicant goes back to the journey; the applicant's own Contact isn't touched.
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val coApplicant = shadowOf(add).resultIntent.getParcelableExtra<CoApplicant>("coApplicantData")!!
        assertEquals(contact.get("Id").asString, coApplicant.contactId)
        assertEquals("Spouse", coApplicant.type)
        assertEquals(60000.0, coApplicant.professionalDetails.monthlyIncome, 0.0)
        // There is still exactly one Contact after the income step, so finishing did not add a
        // second record.
        assertEquals(1, server.store().records("Contact").size)
    }

    @Test
    fun aPensionersSalaryCreditedToTheBankKeepsThePensionerOccupation() {
        val home = signIn()
        AddCoApplicantMainActivity.accountId = "0015g00000AcMehAAF"
        // The initialScreen extra opens the activity straight at the income screen, skipping the
        // relationship, OTP and document steps. The static accountId is still set first.
        home.startActivity(Intent(home, AddCoApplicantMainActivity::class.java)
            .putExtra("initialScreen", AddCoApplicantMainActivity.Screen.CA_INCOME_DETAIL))
        val add = follow(AddCoApplicantMainActivity::class.java)
        val income = add.screen("CAIncomeDetailFragment")
        income.choose(R.id.spinnerOccupation, "Pensioner")
        income.type(R.id.etMonthlySalary, "30000")
        // With the salary credited to the bank, the returned job type must stay Pensioner rather
        // than be replaced by another occupation.
        income.click(R.id.buttonSalaryYes)
        income.click(R.id.buttonNext)
        val coApplicant = shadowOf(add).resultIntent.getParcelableExtra<CoApplicant>("coApplicantData")!!
        assertEquals("Pensioner", coApplicant.professionalDetails.jobType)
    }

    @Test
    fun theJourneysCoApplicantScreenPutsTheReturnedCoApplicantOnTheOpportunity() {
        val home = signIn()
        // The helper's shared journey data must be in place before the activity starts, because
        // the co-applicant list reads these ids for the Account it passes on and for the
        // Opportunity it updates.
        SelfOnBoardingHelper.selfOnBoardingData = SelfOnBoardingData().apply {
            objectIds.accountId = "0015g00000AcMehAAF"
            objectIds.opportunityId = "0065g00000OpMehAAF"
            objectIds.contactId = "0035g00000CoMehAAF"
        }
        home.startActivity(Intent(home, SelfOnBoardingMainActivity::class.java)
            .putExtra("initialScreen", SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST))
        val journey = follow(SelfOnBoardingMainActivity::class.java)
        val list = journey.screen("SOCoApplicantFragment")
        // Answering Yes to having a co-applicant comes before the add button is used.
        list.click(R.id.buttonYes)
        list.click(R.id.buttonAddCoApplicant)
        val started = shadowOf(journey).nextStartedActivityForResult
        assertEquals(AddCoApplicantMainActivity::class.java.name, started.intent.component!!.className)
        // Starting the add screen copied the journey's Account id into the add activity's static
        // field.
        assertEquals("0015g00000AcMehAAF", AddCoApplicantMainActivity.accountId)

        // Built by hand instead of driving the add screens. Its Housewife job type and ITR flag
        // are what the Opportunity fields below are checked against.
        val coApplicant = CoApplicant(contactId = "0035g00000CoNehAAF", type = "Spouse", firstName = "Neha", lastName = "Mehta",
            maritalStatus = "Married").apply { professionalDetails.jobType = "Housewife"; professionalDetails.isITRAvailable = true }
        shadowOf(journey).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("coApplicantData", coApplicant))
        settle()
        assertEquals(1, list.findViewById<RecyclerView>(R.id.coApplicantRecyclerView)!!.adapter!!.itemCount)
        list.click(R.id.buttonNext)

        val opportunity = server.store().get("Opportunity", "0065g00000OpMehAAF")
        assertEquals("0035g00000CoNehAAF", opportunity.get("Co_Applicant_Name1__c").asString)
        assertEquals("Housewife", opportunity.get("Co_App_Employment_Type__c").asString)
        // Because isITRAvailable is true, the salary-credit field holds the ITR_AVAILABLE option's
        // value.
        assertEquals(JobTypeCredOption.ITR_AVAILABLE.value, opportunity.get("Co_app1_salary_credit_income_info__c").asString)
        // screen() fails when the fragment is missing, so this checks that Next moved the journey
        // on to the additional documents screen.
        journey.screen("SOAdditionalDocumentFragment")
    }
}
