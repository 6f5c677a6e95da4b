/*
 * Tests an applicant's KYC documents, starting from the opportunity detail and going through the
 * primary applicant and its KYC list to one document's verification screen. `scan` follows that
 * route, takes the front and back pictures and presses Scan. It returns before the list receives
 * the scan's result, so each test decides whether and when to deliver it. The PagesPdfDocument
 * shadow lets the upload step write its PDF. Checks read the AppDocument in the result intent and
 * the KycDocument, Contact and ContentVersion records in the server store.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppDocumentMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppUploadDocFragment
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.MissingDocDataDialogFragment
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The applicant's KYC documents: the list, a voter ID read by OCR, verified, stored on the contact and uploaded. */
@Config(shadows = [PagesPdfDocument::class])
class OpportunityKycDocumentTest : OpportunityTestBase() {

    /**
     * The last fragment added is the screen currently showing.
     */
    private fun top(activity: FragmentActivity): View = activity.supportFragmentManager.fragments.last().requireView()

    /** Opens the applicant's [document] from the KYC list and scans its two sides (pictures named after [file]), then runs [whileVerifying] on the scan's controller while its verification screen shows; returns the list's controller and the finished scan, whose result the list has yet to get. */
    private fun scan(document: String, file: String, whileVerifying: (ActivityController<DocumentMasterActivity>) -> Unit = {}): Pair<ActivityController<AppDocumentMasterActivity>, DocumentMasterActivity> {
        val master = openDetail()
        // Camera permission is granted first so the picture slots reach the camera instead of
        // stopping at a permission request.
        shadowOf(master.application).grantPermissions(Manifest.permission.CAMERA)
        master.findViewById<View>(R.id.bEditPrimaryApplicant)!!.performClick()
        // Each screen on the route is built from the start-for-result its parent just recorded.
        val app = Robolectric.buildActivity(OppApplicantMasterActivity::class.java, shadowOf(master).nextStartedActivityForResult.intent).setup().get()
        settle()
        top(app).findViewById<View>(R.id.bPerformKYC)!!.performClick()
        val docs = Robolectric.buildActivity(AppDocumentMasterActivity::class.java, shadowOf(app).nextStartedActivityForResult.intent).setup()
        settle()
        // The list is laid out so childCount and getChildAt cover its rows.
        val list = laidOut(top(docs.get()).findViewById<RecyclerView>(R.id.rcDocumentList)!!, 10000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.text(R.id.tvDocumentName) == document }.findViewById<View>(R.id.parentCard)!!.performClick()
        // The controller is kept, not just the activity, so `whileVerifying` can recreate it.
        val verifying = Robolectric.buildActivity(DocumentMasterActivity::class.java, shadowOf(docs.get()).nextStartedActivityForResult.intent).setup()
        val verify = verifying.get()
        settle()
        // Switches the verification screen to scanning, which shows the front and back picture
        // slots.
        top(verify).findViewById<View>(R.id.optionScanDocument)!!.performClick()
        settle()
        takePicture(verify, top(verify).findViewById(R.id.ivDocumentImageFront)!!, "${file}_front.jpg")
        takePicture(verify, top(verify).findViewById(R.id.ivDocumentImageBack)!!, "${file}_back.jpg")
        // Scan sends both pictures to be read; the verification screen shows once settle() has
        // run.
        top(verify).findViewById<View>(R.id.bScan)!!.performClick()
        settle()
        // Runs while the verification screen is up, before the delayed work below completes.
        whileVerifying(verifying)
        // Lets work posted on the main looper within the next two seconds run, which is when the
        // verification screen finishes with its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        // The activity is read again from the controller because a recreate in `whileVerifying`
        // replaces the instance.
        return docs to verifying.get()
    }

    @Test
    fun theListShowsVerifiedIdsAndAVoterIdIsReadAndVerified() {
        val (controller, verify) = scan("Voter ID", "voter")
        val docs = controller.get()
        val list = laidOut(top(docs).findViewById<RecyclerView>(R.id.rcDocumentList)!!, 10000)
        val pan = (0 until list.childCount).map { list.getChildAt(it) }.first { it.text(R.id.tvDocumentName) == "PAN" }
        // The contact's PAN, masked.
        assertEquals("XXXXXXXX4K", pan.text(R.id.tvDocumentId))

        // The verification screen has finished itself, with the read document as its result.
        assertTrue(verify.isFinishing)
        val result = shadowOf(verify).resultIntent.getParcelableExtra<AppDocument>("selectedDocument")!!
        assertEquals("MHV1234567", result.id)
        assertEquals("Sameer Patil", result.userInfo.name)
        // The stored voter ID reading is marked as verified.
        assertTrue(server.store().records("KycDocument").first { it.get("documentType").asString == "voter_id" }.get("isVerified").asBoolean)

        // Handing the result to the list is what opens the upload screen; until then it has
        // received nothing.
        shadowOf(docs).receiveResult(verify.intent, Activity.RESULT_OK, shadowOf(verify).resultIntent)
        settle()
        assertTrue(docs.supportFragmentManager.fragments.any { it is AppUploadDocFragment })
        // The upload screen stores the number on the contact and the pictures as one PDF.
        assertEquals("MHV1234567", server.store().get("Contact", "0035g00000ConPrAAF").get("ID_Proof_5_Voter_ID__c").asString)
        // The title is built from the applicant's name, "KYC Documents" and the document type.
        assertEquals("Sameer Patil_KYC Documents_Voter Id.pdf", server.store().records("ContentVersion").last().get("Title").asString)
    }

    @Test
    fun aPassportWhoseReadingHasOnlyTheFrontPageIsReadAndVerified() {
        // Seeds a stored passport reading whose rawResponse has a single entry, carrying only
        // front-page details.
        server.store().create("KycDocument", JsonParser.parseString("""{"mobileNumber": "9811111111", "documentType": "passport",
            "documentId": "K1234567", "userName": "Sameer Patil", "userGender": "Male", "userDOB": "12/05/1990",
            "rawResponse": [{"details": {"surname": {"value": "PATIL"}, "doi": {"value": "01/02/2015"}}}]}""").asJsonObject)
        val verify = scan("Passport", "passport").second

        val result = shadowOf(verify).resultIntent.getParcelableExtra<AppDocument>("selectedDocument")!!
        assertEquals("K1234567", result.id)
        // The last name comes from the surname in rawResponse, not from userName.
        assertEquals("PATIL", result.userInfo.lastName)
    }

    @Test
    fun aDocumentWhoseVerificationScreenIsRecreatedIsStillVerifiedAndReturned() {
        // The verification screen is recreated while it shows, and the new instance still finishes
        // with the document.
        val verify = scan("Voter ID", "voter") { it.recreate() }.second
        assertTrue(verify.isFinishing)
        assertEquals("MHV1234567", shadowOf(verify).resultIntent.getParcelableExtra<AppDocument>("selectedDocument")!!.id)
    }

    @Test
    fun aMissingDetailsSheetRebuiltByARotationGivesWayToOneWithTheDocument() {
        // Neither the contact nor the voter ID gives a date of birth, so the upload screen asks for it.
        server.store().get("Contact", "0035g00000ConPrAAF").remove("Date_of_Birth__c")
        // With userDOB also gone, nothing supplies a date of birth, so the missing-details sheet
        // is shown.
        server.store().records("KycDocument").first { it.get("documentType").asString == "voter_id" }.remove("userDOB")
        val (docs, verify) = scan("Voter ID", "voter")
        shadowOf(docs.get()).receiveResult(verify.intent, Activity.RESULT_OK, shadowOf(verify).resultIntent)
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The list is recreated while the sheet shows, so the fragment manager rebuilds that
        // sheet.
        docs.recreate()
        settle()
        // Gives the recreated list time to show its own sheet after the restored one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
        // Exactly one sheet may remain, and it must hold the scanned document.
        assertEquals(listOf("MHV1234567"), docs.get().supportFragmentManager.fragments.filterIsInstance<MissingDocDataDialogFragment>().map { it.appDocument.id })
    }
}
