/*
 * Walks the additional-document screens for an electricity bill, an EPF passbook, a vehicle RC,
 * GST and an LPG ID. The flow runs through the info input screen, an OTP screen for EPF, and a
 * final screen whose confirm hands an SODocument back in the activity result. open starts the
 * activity the way the onboarding list does, with selectedDocument and mobileNumber extras.
 * recreated builds the same intent under Robolectric and recreates it, to check that the document
 * survives.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity
import com.dortavo.rmmanagement.modules.more.BottomListFragment
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.OnboardingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An additional document checked with its registry, opened as the onboarding's list opens it. */
class AdditionalDocCollectionTest : OnboardingTest() {

    /**
     * home defaults to a fresh signIn() on each call. Passing one Activity lets a test open
     * several documents after a single sign-in.
     */
    private fun open(document: DocumentType, home: Activity = signIn()): AdditionalDocCollectionMainActivity {
        home.startActivity(Intent(home, AdditionalDocCollectionMainActivity::class.java)
            .putExtra("selectedDocument", document).putExtra("mobileNumber", "9812345678"))
        return follow(AdditionalDocCollectionMainActivity::class.java)
    }

    /** Opens the document as [open] does and recreates its screen, as a rotation does. */
    private fun recreated(document: DocumentType, home: Activity) = Robolectric.buildActivity(AdditionalDocCollectionMainActivity::class.java,
        Intent(home, AdditionalDocCollectionMainActivity::class.java).putExtra("selectedDocument", document).putExtra("mobileNumber", "9812345678"))
        .setup().apply { recreate(); settle() }

    /** Confirms the document on the last screen and returns what the activity hands back. */
    private fun AdditionalDocCollectionMainActivity.confirm(): SODocument {
        // The activity must be finishing after Verify, and the !! fails the test if the result
        // intent has no soDocumentData.
        screen("AdditionalDocFinalFragment").click(R.id.bVerify)
        assertTrue(isFinishing)
        return shadowOf(this).resultIntent.getParcelableExtra("soDocumentData")!!
    }

    @Test
    fun anElectricityBillOfAProviderFromTheBundledListIsConfirmedAndReturned() {
        val doc = open(DocumentType.ELECTRICITY_BILL)
        val input = doc.screen("AdditionalDocInfoInputFragment")
        input.type(R.id.etInputOne, "170012345678")
        input.click(R.id.bNext)
        // Next without a provider only raises this alert; the positive button dismisses it.
        assertEquals("Please select a Service Provider", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)

        // Every tap offers the same providers, the first of them first.
        repeat(2) {
            input.click(R.id.tvServiceProvider)
            doc.supportFragmentManager.fragments.filterIsInstance<BottomListFragment>().single().requireView().tapRow(R.id.stateRecyclerView, 0, R.id.tvTitle)
            assertEquals("Southern Power Distribution Company of Andhra Pradesh Limited", input.text(R.id.tvServiceProvider))
        }
        input.click(R.id.tvServiceProvider)
        val providers = doc.supportFragmentManager.fragments.filterIsInstance<BottomListFragment>().single().requireView()
        // Typing in the sheet's search box filters the list, so row 0 is then the first match for
        // MSEDCL.
        providers.type(R.id.etSearchBox, "MSEDCL")
        providers.tapRow(R.id.stateRecyclerView, 0, R.id.tvTitle)
        input.click(R.id.bNext)

        val final = doc.screen("AdditionalDocFinalFragment")
        assertEquals("RAHUL MEHTA", final.text(R.id.tvName))
        assertEquals("12 Lake Road, Pune 411038", final.text(R.id.tvCompleteAddress))
        val bill = doc.confirm()
        assertEquals("170012345678", bill.id)
        assertEquals("electricity_bill", bill.type)
        assertTrue(bill.isVerified)
    }

    @Test
    fun theEpfPassbookComesWithTheOtpSentToTheUansMobileAndNotWithAWrongOne() {
        val doc = open(DocumentType.EPF_PASSBOOK)
        val input = doc.screen("AdditionalDocInfoInputFragment")
        input.type(R.id.etInputOne, "100200300400")
        input.click(R.id.bNext)
        // The UAN alone is refused; the registered mobile number in etInputTwo is also required.
        assertEquals("Please enter the Mobile number registered with UAN", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        input.type(R.id.etInputTwo, "9812345678")
        input.click(R.id.bNext)

        val otp = doc.screen("EPFPassbookAuthFragment")
        // Reads the code the server stored, then types one certain to differ: 111111 if the stored
        // code is 000000, otherwise 000000.
        val sent = server.store().records("EpfOtp").single().get("otp").asString
        otp.type(R.id.editText_otp, if (sent == "000000") "111111" else "000000")
        otp.click(R.id.bSubmit)
        // The negative button dismisses the wrong-code alert, so the right code can be entered on
        // the same screen.
        press(DialogInterface.BUTTON_NEGATIVE)
        otp.type(R.id.editText_otp, sent)
        otp.click(R.id.bSubmit)

        assertEquals("RAHUL MEHTA", doc.screen("AdditionalDocFinalFragment").text(R.id.tvName))
        val passbook = doc.confirm()
        assertEquals("100200300400", passbook.id)
        assertEquals("15/08/1990", passbook.userInfo.dob)
    }

    @Test
    fun vehicleRcAndGstAreReadFromTheirRegistriesAndAnUnknownLpgIdFails() {
        val home = signIn()
        // One signed-in home opens all three documents in turn.
        val rc = open(DocumentType.VEHICLE_RC, home)
        rc.screen("AdditionalDocInfoInputFragment").type(R.id.etInputOne, "MH12AB1234")
        rc.screen("AdditionalDocInfoInputFragment").click(R.id.bNext)
        assertEquals("RAHUL MEHTA", rc.confirm().userInfo.name)

        val gst = open(DocumentType.GST, home)
        gst.screen("AdditionalDocInfoInputFragment").type(R.id.etInputOne, "27ABCDE1234F1Z5")
        gst.screen("AdditionalDocInfoInputFragment").click(R.id.bNext)
        // For GST the final screen hides groupGD, yet confirm still returns the registered
        // address.
        assertFalse(gst.screen("AdditionalDocFinalFragment").findViewById<android.view.View>(R.id.groupGD)!!.isShown)
        assertEquals("Shop 4, FC Road, Pune 411004", gst.confirm().userInfo.address.fullAddress)

        val lpg = open(DocumentType.LPG_ID, home)
        lpg.screen("AdditionalDocInfoInputFragment").type(R.id.etInputOne, "7100000099999999")
        lpg.screen("AdditionalDocInfoInputFragment").click(R.id.bNext)
        // An id the registry does not know raises this alert and leaves the activity open.
        assertEquals("LPG ID authentication failed.", alertMessage())
        assertFalse(lpg.isFinishing)
    }

    @Test
    fun aRecreatedScreenStillWorksWithItsOwnDocument() {
        val home = signIn()
        val bill = recreated(DocumentType.ELECTRICITY_BILL, home)
        // bill.get() is the recreated instance. Its input screen must still know it holds the
        // electricity bill, which the provider list it offers shows.
        val input = bill.get().screen("AdditionalDocInfoInputFragment")
        input.click(R.id.tvServiceProvider)
        bill.get().supportFragmentManager.fragments.filterIsInstance<BottomListFragment>().single().requireView().tapRow(R.id.stateRecyclerView, 0, R.id.tvTitle)
        assertEquals("Southern Power Distribution Company of Andhra Pradesh Limited", input.text(R.id.tvServiceProvider))

        val gst = recreated(DocumentType.GST, home)
        val gstInput = gst.get().screen("AdditionalDocInfoInputFragment")
        assertEquals("GST Auth", gstInput.text(R.id.tvSelectedDocument))
        gstInput.type(R.id.etInputOne, "27ABCDE1234F1Z5")
        gstInput.click(R.id.bNext)
        // Recreating after Next keeps the final screen, and confirm on the new instance still
        // returns the GST address.
        gst.recreate()
        settle()
        assertTrue(gst.get().screen("AdditionalDocFinalFragment").isShown)
        assertEquals("Shop 4, FC Road, Pune 411004", gst.get().confirm().userInfo.address.fullAddress)
    }
}
