/*
 * Uploads documents from an opportunity's documents tab. A sheet picks the primary applicant and
 * an upload kind, and the upload activity is built from the intent the master recorded. A camera
 * picture is taken into a slot. The upload must store a ContentVersion holding a one-page PDF plus
 * a ContentDocumentLink to the opportunity, and the tab must then list it. PagesPdfDocument is
 * installed as a shadow for the PDF that is produced. One test replaces the link route with an
 * error reply and checks the shown failure.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.stubs.server.Reply
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Upload documents to the opportunity: a camera picture made into a PDF, stored and listed. */
@Config(shadows = [PagesPdfDocument::class])
class OpportunityDocumentUploadTest : OpportunityTestBase() {

    /** The documents tab's Add, the primary applicant and the sheet's [option]: the upload screen, with its intent. */
    private fun openUpload(master: OpportunityMasterActivity, option: Int): Pair<Intent, DocumentUploadActivity> {
        // Camera permission is granted first, so tapping a slot leads to the picker.
        shadowOf(master.application).grantPermissions(Manifest.permission.CAMERA)
        master.findViewById<View>(R.id.optionModuleDocs)!!.performClick()
        settle()
        master.findViewById<View>(R.id.bAddDocument)!!.performClick()
        settle()
        val sheet = master.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.priApplicantLayout)!!.performClick()
        // option is a layout id on the sheet choosing the upload kind, such as uploadDocLayout or
        // uploadOfficeDocLayout.
        sheet.findViewById<View>(option)!!.performClick()
        sheet.findViewById<View>(R.id.bNext)!!.performClick()
        settle()
        // The intent is returned as well, so the master can later be given a result for it.
        val uploadIntent = shadowOf(master).nextStartedActivityForResult.intent
        return uploadIntent to Robolectric.buildActivity(DocumentUploadActivity::class.java, uploadIntent).setup().get()
    }

    /** Upload: the picture goes up as a one-page PDF linked to the opportunity, and the documents tab lists it. */
    private fun uploadAndFindItListed(master: OpportunityMasterActivity, uploadIntent: Intent, upload: DocumentUploadActivity) {
        upload.findViewById<View>(R.id.buttonUpload)!!.performClick()
        settle()
        assertEquals("All images have been uploaded successfully", alertMessage())

        val version = server.store().records("ContentVersion").last()
        assertTrue(version.get("Title").asString.startsWith("Sameer Patil_"))
        // VersionData is base64. The MIME decoder tolerates line breaks, and the decoded text must
        // begin with the PDF header and a one-page mark.
        assertTrue(String(java.util.Base64.getMimeDecoder().decode(version.get("VersionData").asString)).startsWith("%PDF-1.4\n% 1 page(s)"))
        val link = server.store().records("ContentDocumentLink").last()
        assertEquals("0065g00000OppSmAAF", link.get("LinkedEntityId").asString)
        // The link must point to the same ContentDocument as the stored version.
        assertEquals(version.get("ContentDocumentId").asString, link.get("ContentDocumentId").asString)

        // Back on the opportunity, the documents tab lists it.
        shadowOf(master).receiveResult(uploadIntent, Activity.RESULT_OK, null)
        settle()
        assertEquals(4, laidOut(master.findViewById(R.id.rvDocumentList)!!, 10000).adapter!!.itemCount)
    }

    @Test
    fun aCameraPictureIsUploadedAsAPdfLinkedToTheOpportunityAndListed() {
        val master = openDetail()
        val (uploadIntent, upload) = openUpload(master, R.id.uploadDocLayout)
        upload.findViewById<View>(R.id.optionKycDocuments)!!.performClick()
        settle()

        val slots = laidOut(upload.findViewById(R.id.documentImageRecyclerView)!!, 10000)
        // The camera: a picture where the picker leaves it.
        assertEquals(0, takePicture(upload, slots.getChildAt(0).findViewById(R.id.containerCard)!!, "front.jpg").getIntExtra("image_picker_option", -1))
        uploadAndFindItListed(master, uploadIntent, upload)
    }

    @Test
    fun anUploadWhoseLinkToTheOpportunityIsRefusedShowsTheFailure() {
        // Replaces the link endpoint's reply with a 400 INVALID_CROSS_REFERENCE_KEY error. The
        // alert must carry the server's message text.
        server.router().add("POST", "/services/data/{version}/sobjects/ContentDocumentLink") { _, _ ->
            Reply.error(400, "INVALID_CROSS_REFERENCE_KEY", "invalid cross reference id")
        }
        val upload = openUpload(openDetail(), R.id.uploadDocLayout).second
        upload.findViewById<View>(R.id.optionKycDocuments)!!.performClick()
        settle()
        takePicture(upload, laidOut(upload.findViewById(R.id.documentImageRecyclerView)!!, 10000).getChildAt(0).findViewById(R.id.containerCard)!!, "front.jpg")
        upload.findViewById<View>(R.id.buttonUpload)!!.performClick()
        settle()
        assertEquals("Error while uploading KYC Document images: invalid cross reference id", alertMessage())
    }

    @Test
    fun aPropertyImageIsUploadedAsAPdfLinkedToTheOpportunityAndListed() {
        val master = openDetail()
        val (uploadIntent, upload) = openUpload(master, R.id.uploadOfficeDocLayout)
        // An extra settle lets the property image options load before they are laid out.
        settle()
        val options = laidOut(upload.findViewById(R.id.propertyImagesRecyclerView)!!, 10000)
        // Tapping the first property-image option opens the slot grid used for the picture.
        options.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()

        val slots = laidOut(upload.findViewById(R.id.propertyImageRecyclerView)!!, 10000)
        takePicture(upload, slots.getChildAt(0).findViewById(R.id.mainContainer)!!, "home.jpg")
        uploadAndFindItListed(master, uploadIntent, upload)
    }
}
