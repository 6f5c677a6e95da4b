/*
 * Runs the self-onboarding journey activity through its fragments, found screen by screen by tag,
 * and checks each step both on screen and in the server's store. The main test follows one
 * applicant from Home to Finish. There the general details and OTP create and convert a Lead, and
 * the converted Contact and Opportunity ids are then used to check what each later screen writes.
 * Child activities for search, document collection, UAN lookup and additional documents are
 * followed and worked, and their results are handed back to the journey. Two shorter tests each
 * check one rule: one starts mid-journey, the other stops after the Lead.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.SelfOnBoardingData
import com.dortavo.rmmanagement.modules.documentcollection.DocumentCollectionMainActivity
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.modules.more.MoreOptionPopup
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity
import com.dortavo.rmmanagement.modules.documentcollection.uancollection.UANLookupMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The self-onboarding journey from Home's "Create New Journey" to Finish, against the stand-in server. */
class SelfOnBoardingJourneyTest : OnboardingTest() {

    /**
     * Taps [field] to open the search picker, searches for [search], takes row 0 of the results
     * and hands the picker's finished result back to this journey. The search text must therefore
     * put the wanted item first.
     */
    private fun SelfOnBoardingMainActivity.pick(screen: View, field: Int, search: String) {
        screen.click(field)
        val picker = follow(SearchNAddActivity::class.java)
        val page = picker.findViewById<View>(R.id.parentView)!!
        page.type(R.id.etSearchBox, search)
        page.click(R.id.optionSearch)
        page.tapRow(R.id.searchedItemRecyclerView, 0)
        returnResult(this, picker)
    }

    @Test
    fun aJourneyCreatesTheLeadConvertsItAndFillsTheOpportunityUpToFinish() {
        signIn().findViewById<View>(R.id.optionCreateNewJourney)!!.performClick()
        val journey = follow(SelfOnBoardingMainActivity::class.java)

        // General details, with a campaign from the picker.
        val general = journey.screen("personalDetailOneFragment")
        general.choose(R.id.spinnerSalution, "Mr.")
        general.type(R.id.editText_firstName, "Rahul")
        general.type(R.id.editText_lastName, "Mehta")
        general.type(R.id.editText_mobileNumber, "9812345678")
        general.type(R.id.editText_emailId, "rahul.mehta@example.com")
        general.choose(R.id.spinnerLeadSource, "Campaign")
        journey.pick(general, R.id.tvCampaignName, "diwali")
        assertEquals("Diwali Home Fest", general.text(R.id.tvCampaignName))
        general.click(R.id.buttonNext)

        // The mobile number checked by the OTP sent to it; the Lead is then created, joined to the
        // campaign and converted.
        val otp = journey.screen("mobileVerificationFragment")
        // On first arrival at the OTP screen two attempts remain.
        assertEquals("Attempts left: 2", otp.text(R.id.textView_AttemptsLeft))
        otp.type(R.id.editText_otp, otpSentTo("9812345678"))
        otp.click(R.id.buttonSubmit)
        // Submitting the correct OTP has, by the time the next screen shows, created one Lead,
        // added a CampaignMember for the picked campaign and converted the Lead.
        val lead = server.store().records("Lead").single()
        assertEquals("Mehta", lead.get("LastName").asString)
        assertEquals("Campaign", lead.get("LeadSource").asString)
        assertTrue(lead.get("IsConverted").asBoolean)
        assertEquals("7015g00000CmDiwAAF", server.store().records("CampaignMember").single().get("CampaignId").asString)
        // The converted Contact and Opportunity ids are kept so that later steps can fetch those
        // exact records from the store.
        val contactId = lead.get("ConvertedContactId").asString
        val opportunityId = lead.get("ConvertedOpportunityId").asString

        // Once the Opportunity exists, the More menu opens the uploads for it.
        journey.findViewById<View>(R.id.buttonMore)!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as MoreOptionPopup).findViewById<View>(R.id.optionUploadDocuments)!!.performClick()
        // The More popup's upload option opens the upload activity with the new Opportunity's id
        // as an extra. That activity is then finished at once so the journey comes back to the
        // front.
        val uploads = follow(DocumentUploadActivity::class.java)
        assertEquals(opportunityId, uploads.intent.getStringExtra("opportunityId"))
        uploads.finish()
        settle()

        // Initial documents: the PAN card scanned (OCR) and confirmed.
        val documents = journey.screen("SOInitialDocumentFragment")
        // Next with no document added is refused with a dialog, which is dismissed before a
        // document is added.
        documents.click(R.id.buttonNext)
        assertEquals("Please add at least 1 documents, then continue to the next process.", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        documents.tapRow(R.id.documentRecyclerView, 1)
        val collection = follow(DocumentCollectionMainActivity::class.java)
        collection.screen("DocumentInputOptionsFragment").click(R.id.optionScanDocument)
        val scan = collection.screen("ScanDocumentFragment")
        scan.click(R.id.optionFrontImage)
        // pickPicture answers the picture options dialog and the gallery with a generated JPEG,
        // then returns the picker's result to the collection activity.
        pickPicture(collection, "pan.jpg")
        scan.click(R.id.buttonNext)
        val info = collection.screen("SODocumentInfoFragment")
        // The document number and name come from reading the scanned picture, not from anything
        // typed.
        assertEquals("ABCDE1234F", info.text(R.id.tvDocumentId))
        assertEquals("Rahul Mehta", info.text(R.id.tvName))
        info.click(R.id.bVerify)
        returnResult(journey, collection)
        // Once the collection activity's result is handed back, the label counts one verified
        // document.
        assertEquals("1 document is verified. You can continue now.", documents.text(R.id.defaultItemLabel))
        documents.click(R.id.buttonNext)

        // Personal details: the PAN's number, gender and date of birth are filled in.
        val personal = journey.screen("personalDetailTwoFragment")
        assertEquals("ABCDE1234F", personal.text(R.id.editTextPanNumber))
        // The date of birth is carried over from the verified PAN. The screen shows it day-first
        // as 15/08/1990, while the Contact stores 1990-08-15.
        assertEquals("15/08/1990", personal.text(R.id.tvDOB))
        personal.type(R.id.editTextStreet, "12 Lake Road")
        personal.type(R.id.editTextCity, "Pune")
        personal.type(R.id.editTextPincode, "411038")
        personal.choose(R.id.spinnerState, "Maharashtra")
        personal.choose(R.id.spinnerMaritalStatus, "Married")
        personal.choose(R.id.spinnerEducationLevel, "Graduate")
        personal.click(R.id.buttonNext)
        // Saving the personal details updates the converted Contact found by its id.
        val contact = server.store().get("Contact", contactId)
        assertEquals("1990-08-15", contact.get("Date_of_Birth__c").asString)
        assertEquals("ABCDE1234F", contact.get("ID_Proof_1_PAN_Card__c").asString)
        assertEquals("Pune", contact.get("MailingCity").asString)

        // Income: salaried, PF deducted, the employer found through the UAN of the mobile number.
        val income = journey.screen("incomeDetailFragment")
        income.choose(R.id.spinnerOccupation, "Salaried")
        income.type(R.id.etMonthlySalary, "85000")
        income.click(R.id.buttonSalaryYes)
        income.click(R.id.buttonPfDeductedYes)
        income.click(R.id.optionAuthenticatePF)
        val uan = follow(UANLookupMainActivity::class.java)
        // Search is pressed without typing anything. The first UAN found is then opened, and the
        // first employer's Select button, not its row, is tapped.
        uan.screen("UANLookupFragment").click(R.id.optionSearch)
        uan.screen("UANLookupFragment").tapRow(R.id.searchedItemRecyclerView, 0)
        uan.screen("UANEmployerLookupFragment").tapRow(R.id.employerRecyclerView, 0, R.id.buttonSelect)
        returnResult(journey, uan)
        // The picked employer's name fills the organization field, and the PF status shows the
        // verified text.
        assertEquals("Acme Software Pvt Ltd", income.text(R.id.etOrganizationName))
        assertEquals(journey.getString(R.string.pf_employer_verified), income.text(R.id.tvPFStatus))
        income.click(R.id.buttonNext)
        // Next on the income screen saves the occupation to the same converted Contact.
        assertEquals("Salaried", server.store().get("Contact", contactId).get("Occupation__c").asString)

        // Property, picked from the approved projects.
        val property = journey.screen("propertyDetailOneFragment")
        property.choose(R.id.spinnerPropertyUnitType, "Flat")
        property.choose(R.id.spinnerPropertyType, "Ready to Move")
        // The property is the first search result for the text, taken from the approved projects.
        journey.pick(property, R.id.tvPropertyName, "green")
        assertEquals("Green Meadows", property.text(R.id.tvPropertyName))
        property.type(R.id.etPropertyArea, "950")
        property.type(R.id.etPropertyValue, "5000000")
        property.click(R.id.buttonNext)

        // Loan: 40 lakh of a 50 lakh property (80%), the EMI calculated, the Opportunity updated.
        val loan = journey.screen("loanDetailOneFragment")
        loan.choose(R.id.spinnerLoanProductType, "Home Loan")
        loan.choose(R.id.spinnerLoanProductCatType, "Salaried")
        loan.type(R.id.etRequiredLoanAmount, "4000000")
        // The down payment is filled as property value minus loan: 5000000 - 4000000 = 1000000,
        // shown as a Double's text.
        assertEquals("1000000.0", loan.text(R.id.etDownpayment))
        loan.choose(R.id.spinnerLoanTenure, "20")
        loan.type(R.id.etROI, "9")
        loan.click(R.id.buttonCalculateEmi)
        // Matches the standard EMI formula P·r·(1+r)^n/((1+r)^n-1). Here P = 4000000, r = 9/12/100
        // = 0.0075 and n = 20·12 = 240. Since (1.0075)^240 ≈ 6.009, the EMI is about
        // 30000·6.009/5.009 ≈ 35989.04.
        assertEquals("35989.04", loan.text(R.id.tvEMI))
        loan.click(R.id.buttonNext)
        // Next on the loan screen has written these values to the Opportunity: the amount, the
        // EMI, the picked property's id and the organization name from the income step.
        val opportunity = server.store().get("Opportunity", opportunityId)
        assertEquals(4000000.0, opportunity.get("Loan_Amount__c").asDouble, 0.0)
        assertEquals(35989.04, opportunity.get("EMI__c").asDouble, 0.0)
        assertEquals("a0B5g00000PrGreAAF", opportunity.get("Property__c").asString)
        assertEquals("Acme Software Pvt Ltd", opportunity.get("Name_of_the_organization__c").asString)

        // No co-applicant.
        val coApplicants = journey.screen("SOCoApplicantFragment")
        // Next stays hidden until the co-applicant question is answered; answering No shows it.
        assertEquals(View.INVISIBLE, coApplicants.findViewById<View>(R.id.buttonNext)!!.visibility)
        coApplicants.click(R.id.buttonNo)
        assertEquals(View.VISIBLE, coApplicants.findViewById<View>(R.id.buttonNext)!!.visibility)
        coApplicants.click(R.id.buttonNext)

        // Additional documents: the LPG connection checked with the registry.
        val additional = journey.screen("SOAdditionalDocumentFragment")
        // Row 3 of the additional documents list opens the LPG connection check.
        additional.tapRow(R.id.documentRecyclerView, 3)
        val lpg = follow(AdditionalDocCollectionMainActivity::class.java)
        lpg.screen("AdditionalDocInfoInputFragment").type(R.id.etInputOne, "7100000012345678")
        lpg.screen("AdditionalDocInfoInputFragment").click(R.id.bNext)
        // The registry answers the typed connection number with the holder's name in upper case.
        assertEquals("RAHUL MEHTA", lpg.screen("AdditionalDocFinalFragment").text(R.id.tvName))
        lpg.screen("AdditionalDocFinalFragment").click(R.id.bVerify)
        returnResult(journey, lpg)
        additional.click(R.id.buttonNext)

        // The summary, then Finish.
        val summary = journey.screen("SOFinalDestinationFragment")
        assertEquals("9812345678", summary.text(R.id.tvMobileNumber))
        // Both verified documents are listed, numbered from 1, with each line ending in a newline
        // and the PAN card before the LPG ID.
        assertEquals("1 - PAN Card\n2 - LPG ID\n", summary.text(R.id.tvDocuments))
        assertEquals("Green Meadows", summary.text(R.id.tvPropertyName))
        // The loan amount is shown as a Double's text, hence the trailing .0.
        assertEquals("4000000.0", summary.text(R.id.tvRequiredLoanAmount))
        summary.click(R.id.buttonFinish)
        // Finish asks for confirmation, and pressing its positive button ends the journey
        // activity.
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(journey.isFinishing)
    }

    @Test
    fun personalDetailsTakeTheStateOfAVerifiedIdsAddress() {
        val home = signIn()
        SelfOnBoardingHelper.selfOnBoardingData = SelfOnBoardingData().apply {
            // Only this verified Aadhaar carries an address, and its state is what the spinner is
            // expected to preselect.
            soDocument.add(SODocument(DocumentType.AADHAR_CARD).apply { isVerified = true; userInfo.address.state = "Maharashtra" })
        }
        // The initialScreen extra opens the journey at the personal details screen, which reads
        // the shared data set just above.
        home.startActivity(Intent(home, SelfOnBoardingMainActivity::class.java)
            .putExtra("initialScreen", SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_TWO))
        val personal = follow(SelfOnBoardingMainActivity::class.java).screen("personalDetailTwoFragment")
        assertEquals("Maharashtra", personal.findViewById<Spinner>(R.id.spinnerState)!!.selectedItem)
    }

    @Test
    fun theConnectorAndBranchPickedInTheGeneralDetailsGoOnTheLead() {
        signIn().findViewById<View>(R.id.optionCreateNewJourney)!!.performClick()
        val journey = follow(SelfOnBoardingMainActivity::class.java)
        val general = journey.screen("personalDetailOneFragment")
        general.choose(R.id.spinnerSalution, "Ms.")
        general.type(R.id.editText_firstName, "Neha")
        general.type(R.id.editText_lastName, "Mehta")
        general.type(R.id.editText_mobileNumber, "9822222222")
        general.type(R.id.editText_emailId, "neha.mehta@example.com")
        // The connector field stays hidden until Connector is chosen as the lead source.
        assertEquals(View.GONE, general.findViewById<View>(R.id.connectorNameView)!!.visibility)
        general.choose(R.id.spinnerLeadSource, "Connector")
        journey.pick(general, R.id.tvConnectorName, "sunil")
        assertEquals("Sunil Patil (C-101)", general.text(R.id.tvConnectorName))
        journey.pick(general, R.id.tvBranchName, "kothrud")
        assertEquals("Pune - Kothrud", general.text(R.id.tvBranchName))
        general.click(R.id.buttonNext)
        journey.screen("mobileVerificationFragment").type(R.id.editText_otp, otpSentTo("9822222222"))
        journey.screen("mobileVerificationFragment").click(R.id.buttonSubmit)

        val lead = server.store().records("Lead").single()
        // The Lead carries the ids of the connector and branch rows that the two searches picked.
        assertEquals("a0C5g00000CnSunAAF", lead.get("Connector__c").asString)
        assertEquals("a005g00000BrPunAAF", lead.get("Branch_lookup__c").asString)
        assertTrue(lead.get("IsConverted").asBoolean)
        // Reaching the initial documents screen confirms that the journey moved on after the Lead
        // was converted.
        journey.screen("SOInitialDocumentFragment")
    }
}
