package com.dortavo.rmmanagement.modules.opportunity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J26 upload documents to the opportunity: a camera picture made into a PDF, stored and listed. */
@Config(shadows = [PagesPdfDocument::class])
class OpportunityDocumentUploadTest : OpportunityTestBase() {

    @Test
    fun aCameraPictureIsUploadedAsAPdfLinkedToTheOpportunityAndListed() {
        val master = openDetail()
        shadowOf(master.application).grantPermissions(Manifest.permission.CAMERA)
        master.findViewById<View>(R.id.optionModuleDocs)!!.performClick()
        settle()
        master.findViewById<View>(R.id.bAddDocument)!!.performClick()
        settle()
        val sheet = master.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.priApplicantLayout)!!.performClick()
        sheet.findViewById<View>(R.id.uploadDocLayout)!!.performClick()
        sheet.findViewById<View>(R.id.bNext)!!.performClick()
        settle()
        val uploadIntent = shadowOf(master).nextStartedActivityForResult.intent
        val upload = Robolectric.buildActivity(DocumentUploadActivity::class.java, uploadIntent).setup().get()
        upload.findViewById<View>(R.id.optionKycDocuments)!!.performClick()
        settle()

        val slots = laidOut(upload.findViewById<RecyclerView>(R.id.documentImageRecyclerView)!!)
        slots.getChildAt(0).findViewById<View>(R.id.containerCard)!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        // The camera: a picture where the picker leaves it.
        val picture = File(upload.cacheDir, "front.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val camera = generateSequence { shadowOf(upload).nextStartedActivityForResult }
            .first { it.intent.component?.className == ImagePickerActivity::class.java.name }
        assertEquals(0, camera.intent.getIntExtra("image_picker_option", -1))
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        settle()
        upload.findViewById<View>(R.id.buttonUpload)!!.performClick()
        settle()
        assertEquals("All images have been uploaded successfully", alertMessage())

        val version = server.store().records("ContentVersion").last()
        assertTrue(version.get("Title").asString.startsWith("Sameer Patil_"))
        assertTrue(String(java.util.Base64.getMimeDecoder().decode(version.get("VersionData").asString)).startsWith("%PDF-1.4\n% 1 page(s)"))
        val link = server.store().records("ContentDocumentLink").last()
        assertEquals("0065g00000OppSmAAF", link.get("LinkedEntityId").asString)
        assertEquals(version.get("ContentDocumentId").asString, link.get("ContentDocumentId").asString)

        // Back on the opportunity, the documents tab lists it.
        shadowOf(master).receiveResult(uploadIntent, Activity.RESULT_OK, null)
        settle()
        val docs = laidOut(master.findViewById(R.id.rvDocumentList)!!)
        assertEquals(4, docs.adapter!!.itemCount)
    }

    @Test
    fun aPropertyImageIsUploadedAsAPdfLinkedToTheOpportunityAndListed() {
        val master = openDetail()
        shadowOf(master.application).grantPermissions(Manifest.permission.CAMERA)
        master.findViewById<View>(R.id.optionModuleDocs)!!.performClick()
        settle()
        master.findViewById<View>(R.id.bAddDocument)!!.performClick()
        settle()
        val sheet = master.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.priApplicantLayout)!!.performClick()
        sheet.findViewById<View>(R.id.uploadOfficeDocLayout)!!.performClick()
        sheet.findViewById<View>(R.id.bNext)!!.performClick()
        settle()
        val uploadIntent = shadowOf(master).nextStartedActivityForResult.intent
        val upload = Robolectric.buildActivity(DocumentUploadActivity::class.java, uploadIntent).setup().get()
        settle()
        val options = laidOut(upload.findViewById<RecyclerView>(R.id.propertyImagesRecyclerView)!!)
        options.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()

        val slots = laidOut(upload.findViewById<RecyclerView>(R.id.propertyImageRecyclerView)!!)
        slots.getChildAt(0).findViewById<View>(R.id.mainContainer)!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        val picture = File(upload.cacheDir, "home.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val camera = generateSequence { shadowOf(upload).nextStartedActivityForResult }
            .first { it.intent.component?.className == ImagePickerActivity::class.java.name }
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(picture)))
        settle()
        upload.findViewById<View>(R.id.buttonUpload)!!.performClick()
        settle()
        assertEquals("All images have been uploaded successfully", alertMessage())

        val version = server.store().records("ContentVersion").last()
        assertTrue(version.get("Title").asString.startsWith("Sameer Patil_"))
        assertTrue(String(java.util.Base64.getMimeDecoder().decode(version.get("VersionData").asString)).startsWith("%PDF-1.4\n% 1 page(s)"))
        val link = server.store().records("ContentDocumentLink").last()
        assertEquals("0065g00000OppSmAAF", link.get("LinkedEntityId").asString)
        assertEquals(version.get("ContentDocumentId").asString, link.get("ContentDocumentId").asString)

        shadowOf(master).receiveResult(uploadIntent, Activity.RESULT_OK, null)
        settle()
        assertEquals(4, laidOut(master.findViewById(R.id.rvDocumentList)!!).adapter!!.itemCount)
    }
}
