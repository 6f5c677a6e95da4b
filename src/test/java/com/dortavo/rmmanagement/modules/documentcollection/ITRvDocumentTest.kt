/*
 * Walks the ITR-V screens: scanning an attached picture, and the hand-entry form the app falls
 * back to when the OCR fails. It checks the SODocument returned in the activity result. open puts
 * the customer's mobile number into SelfOnBoardingHelper.selfOnBoardingData before starting the
 * activity with no extras, and that number selects which customer's ITR-V the test meets.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.models.SelfOnBoardingData
import com.dortavo.rmmanagement.modules.documentcollection.itrv.ITRvDocumentActivity
import com.dortavo.rmmanagement.modules.selfonboarding.OnboardingTest
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** ITR-V by OCR or by hand, opened as the onboarding's income screen opens it (for its customer). */
class ITRvDocumentTest : OnboardingTest() {

    private fun open(mobile: String): ITRvDocumentActivity {
        val home = signIn()
        // Shared state on the helper rather than an intent extra, so it must be set before
        // startActivity.
        SelfOnBoardingHelper.selfOnBoardingData = SelfOnBoardingData().apply { primaryMobileNumber = mobile }
        home.startActivity(Intent(home, ITRvDocumentActivity::class.java))
        return follow(ITRvDocumentActivity::class.java)
    }

    /**
     * Only finishing is asserted here, not the result code.
     */
    private fun returned(activity: Activity): SODocument {
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent.getParcelableExtra("soDocumentData")!!
    }

    @Test
    fun aScannedItrvIsReadAndReturnedWithItsAcknowledgementNumber() {
        val itrv = open("9812345678")
        itrv.screen("ITRvInputOptionsFragment").click(R.id.optionScanDocument)
        val scan = itrv.screen("ITRvOCRFragment")
        // Next before any attachment only raises this alert.
        scan.click(R.id.buttonNext)
        assertEquals("Please attach your document.", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        scan.click(R.id.optionAttachDocument)
        pickPicture(itrv, "itrv.jpg")
        scan.click(R.id.buttonNext)

        val document = returned(itrv)
        assertEquals("123456789012345", document.id)
        assertEquals("itrv", document.type)
        assertTrue(document.isVerified)
    }

    @Test
    fun anItrvOpenedFromAnOpportunityWithNoMobileNumberShowsItsOptions() {
        val home = signIn()
        home.startActivity(Intent(home, ITRvDocumentActivity::class.java)
            .putExtra("source", ITRvDocumentActivity.ITRVSource.OPPORTUNITY))
        // Reaching the options fragment through screen() is the whole check: an OPPORTUNITY source
        // with no mobile number set by this test must still get there.
        follow(ITRvDocumentActivity::class.java).screen("ITRvInputOptionsFragment")
    }

    @Test
    fun aHandEntryIsAcceptedOnlyWhenTheRegistryCallsItValid() {
        // The OCR can't read this customer's ITR-V: the app offers hand entry.
        val itrv = open("9899999999")
        itrv.screen("ITRvInputOptionsFragment").click(R.id.optionScanDocument)
        itrv.screen("ITRvOCRFragment").click(R.id.optionAttachDocument)
        pickPicture(itrv, "itrv-blurred.jpg")
        itrv.screen("ITRvOCRFragment").click(R.id.buttonNext)
        // The positive button on the OCR failure dialog leads to the hand-entry form.
        press(DialogInterface.BUTTON_POSITIVE)

        val form = itrv.screen("ITRvManualInputFragment")
        // etDocumentId takes the PAN; the acknowledgement number is checked separately and is
        // still empty here.
        form.type(R.id.etDocumentId, "ABCDE1234F")
        form.click(R.id.buttonVerify)
        assertEquals("Please enter Acknowledgement Number", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        // A filing the registry knows but calls "Invalid", then one it doesn't know at all.
        for (ack in listOf("555555555555555", "000000000000000")) {
            form.type(R.id.etAcknowledgementNumber, ack)
            form.click(R.id.buttonVerify)
            // Both cases show the same message prefix. The negative button dismisses it, and the
            // form stays open for another try.
            assertTrue(alertMessage().startsWith("Something went wrong while authenticating"))
            press(DialogInterface.BUTTON_NEGATIVE)
            assertFalse(itrv.isFinishing)
        }

        form.type(R.id.etAcknowledgementNumber, "123456789012345")
        form.click(R.id.buttonVerify)
        // Only the acknowledgement number the registry calls valid gets this alert, after which
        // the positive button finishes the activity with the document.
        assertEquals("ITR-V Verified Successfully", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        val document = returned(itrv)
        assertEquals("123456789012345", document.id)
        assertTrue(document.isVerified)
    }
}
