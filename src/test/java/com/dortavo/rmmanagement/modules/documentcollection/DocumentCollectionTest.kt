/*
 * Walks the KYC document screens from the options screen to SODocumentInfoFragment: by hand for a
 * PAN card and by OCR for Aadhar. It checks the SODocument handed back in the activity result.
 * open sets the mobile number on DocumentCollectionMainActivity's companion before starting the
 * activity with the selectedDocument extra, and returned checks the result once Verify finishes
 * the activity. The last test builds the activity with Robolectric and recreates it on two
 * screens, to check that the passport stays selected.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.OnboardingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A KYC ID document by OCR or by hand, opened as the onboarding's document list opens it. */
class DocumentCollectionTest : OnboardingTest() {

    private fun open(document: DocumentType): DocumentCollectionMainActivity {
        val home = signIn()
        // A companion field rather than an intent extra, so it is set before the activity starts
        // and keeps its value beyond this activity.
        DocumentCollectionMainActivity.mobileNumber = "9812345678"
        home.startActivity(Intent(home, DocumentCollectionMainActivity::class.java).putExtra("selectedDocument", document))
        return follow(DocumentCollectionMainActivity::class.java)
    }

    private fun returned(activity: Activity): SODocument {
        assertTrue(activity.isFinishing)
        // RESULT_OK is required as well as finishing, so a screen that closes without a result
        // fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("soDocumentData")!!
    }

    /** Fills the hand-entry form of a PAN card (the date through the date picker). */
    private fun DocumentCollectionMainActivity.enterPan(name: String) {
        screen("DocumentInputOptionsFragment").click(R.id.optionEnterManually)
        val form = screen("ManualDocumentInputFragment")
        form.type(R.id.etDocumentId, "ABCDE1234F")
        form.type(R.id.etCustomerName, name)
        form.click(R.id.tvDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so 7 is August and the info screen shows
            // 15/08/1990.
            updateDate(1990, 7, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
        // Row 1 of the gender list is the one returned as Male.
        form.tapRow(R.id.genderRecyclerView, 1)
        form.type(R.id.editTextStreet, "12 Lake Road")
        form.type(R.id.editTextCity, "Pune")
        form.type(R.id.editTextPincode, "411038")
        form.choose(R.id.spinnerState, "Maharashtra")
        form.click(R.id.buttonVerify)
    }

    @Test
    fun aPanEnteredByHandIsCheckedWithTheRegistryAndReturnedVerified() {
        val collection = open(DocumentType.PAN_CARD)
        collection.enterPan("Rahul Mehta")

        val info = collection.screen("SODocumentInfoFragment")
        assertEquals("15/08/1990", info.text(R.id.tvDOB))
        // A hand-entered document shows Verify here, while the scanned Aadhar shows Done.
        assertEquals("Verify", info.text(R.id.tvVerifyLabel))
        info.click(R.id.bVerify)

        val document = returned(collection)
        assertEquals("ABCDE1234F", document.id)
        assertEquals("pan_card", document.type)
        assertEquals("Male", document.userInfo.gender)
        assertTrue(document.isVerified)
        // The server's KycDocument record for this PAN is marked verified too, not only the
        // returned copy.
        assertTrue(server.store().records("KycDocument").first { it.get("documentId").asString == "ABCDE1234F" }.get("isVerified").asBoolean)
    }

    @Test
    fun aNameTheRegistryDoesNotHoldIsNotVerifiedAndTheFormChecksItsFields() {
        val collection = open(DocumentType.PAN_CARD)
        collection.screen("DocumentInputOptionsFragment").click(R.id.optionEnterManually)
        val form = collection.screen("ManualDocumentInputFragment")
        form.type(R.id.etDocumentId, "ABCDE1234F")
        form.click(R.id.buttonVerify)
        // The form checks one field at a time: name, then date of birth, then gender, each with
        // its own alert.
        assertEquals("Please enter your name as per your document", alertMessage())
        form.type(R.id.etCustomerName, "R Mehta")
        form.click(R.id.buttonVerify)
        assertEquals("Please enter your date of birth as per your document", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        form.click(R.id.tvDOB)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        form.click(R.id.buttonVerify)
        assertEquals("Please select your gender", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        // Back returns to the options screen, so enterPan can start over from optionEnterManually.
        collection.onBackPressed()
        settle()

        // The registry holds no PAN under this name, so Verify shows a Failure alert and the
        // activity stays open.
        collection.enterPan("R Mehta")
        collection.screen("SODocumentInfoFragment").click(R.id.bVerify)
        assertEquals("Failure", alert().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertFalse(collection.isFinishing)
    }

    @Test
    fun aScannedAadharNeedsBothSidesAndReturnsWhatTheOcrRead() {
        val collection = open(DocumentType.AADHAR_CARD)
        // Aadhar is only scanned; the options screen offers no hand entry for it.
        assertFalse(collection.screen("DocumentInputOptionsFragment").findViewById<android.view.View>(R.id.optionEnterManually)!!.isShown)
        collection.screen("DocumentInputOptionsFragment").click(R.id.optionScanDocument)
        val scan = collection.screen("ScanDocumentFragment")
        scan.click(R.id.optionFrontImage)
        pickPicture(collection, "aadhar-front.jpg")
        // Only the front has been attached so far, so Next asks for the back.
        scan.click(R.id.buttonNext)
        assertEquals("Please attach the BACK side of your document", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        scan.click(R.id.optionBackImage)
        pickPicture(collection, "aadhar-back.jpg")
        scan.click(R.id.buttonNext)

        val info = collection.screen("SODocumentInfoFragment")
        // These values are what the OCR read from the two pictures.
        assertEquals("12 Lake Road, Pune, Maharashtra 411038", info.text(R.id.tvCompleteAddress))
        assertEquals("Done", info.text(R.id.tvVerifyLabel))
        info.click(R.id.bVerify)
        val document = returned(collection)
        assertEquals("123412341234", document.id)
        assertEquals("Pune", document.userInfo.address.city)
        assertTrue(document.isVerified)
    }

    @Test
    fun aPassportStaysThePassportWhenItsScreensAreRecreated() {
        val home = signIn()
        val collection = Robolectric.buildActivity(DocumentCollectionMainActivity::class.java,
            Intent(home, DocumentCollectionMainActivity::class.java).putExtra("selectedDocument", DocumentType.PASSPORT)).setup()
        // recreate runs once on the options screen and again on the manual form; each time the
        // passport must still be the selected document.
        collection.recreate()
        settle()
        assertEquals("Passport", collection.get().screen("DocumentInputOptionsFragment").text(R.id.tvSelectedDocument))

        collection.get().screen("DocumentInputOptionsFragment").click(R.id.optionEnterManually)
        collection.recreate()
        settle()
        assertTrue(collection.get().screen("ManualDocumentInputFragment").findViewById<android.view.View>(R.id.passportInputView)!!.isShown)
    }
}
