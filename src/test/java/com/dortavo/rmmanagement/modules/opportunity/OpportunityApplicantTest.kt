/*
 * Runs the primary applicant screens opened from an opportunity's detail: reading the applicant,
 * editing details, verifying the mobile number by OTP in a bottom sheet, requesting a bank
 * statement, opening CIBIL and replacing the photo. openPrimaryApplicant and
 * verifyingTheMobileNumber take the intent the master recorded and build
 * OppApplicantMasterActivity from it with Robolectric. top() reads the last fragment added, which
 * is the current screen or an open sheet. Some tests pause, stop, restart or recreate the
 * controller to check that the OTP sheet and its timers survive lifecycle changes without
 * crashing.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import java.io.File
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.more.BottomSheetVerifyMobileNumber
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An applicant: the detail, the personal details edit, mobile OTP, bank statement, CIBIL, a new photo. */
class OpportunityApplicantTest : OpportunityTestBase() {

    /**
     * The master only records the start. The applicant activity is built from that same intent, so
     * it gets the extras the app passed.
     */
    private fun openPrimaryApplicant(): Pair<OpportunityMasterActivity, OppApplicantMasterActivity> {
        val master = openDetail()
        master.findViewById<View>(R.id.bEditPrimaryApplicant)!!.performClick()
        val intent = shadowOf(master).nextStartedActivityForResult.intent
        return master to Robolectric.buildActivity(OppApplicantMasterActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Takes the last fragment in the manager as the current screen. While a sheet is open, that is
     * the sheet.
     */
    private fun top(activity: FragmentActivity): View = activity.supportFragmentManager.fragments.last().requireView()

    @Test
    fun applicantIsShownEditedVerifiedByOtpAsksForABankStatementAndGetsANewPhoto() {
        val (_, app) = openPrimaryApplicant()
        assertEquals("Sameer Patil", top(app).text(R.id.tvApplicantName))
        assertEquals("Married", top(app).text(R.id.tvMaritalStatus))

        // Personal and professional details: stored on the Opportunity.
        top(app).findViewById<View>(R.id.bEditPersonalInfo)!!.performClick()
        settle()
        top(app).findViewById<EditText>(R.id.etMonthlySalary)!!.setText("95000")
        top(app).findViewById<View>(R.id.bUpdate)!!.performClick()
        settle()
        // The salary is saved as a number on the Opportunity record, and the delta of 0.0 requires
        // an exact match.
        assertEquals(95000.0, server.store().get("Opportunity", "0065g00000OppSmAAF").get("Applicant_s_Monthly_Salary_Income__c").asDouble, 0.0)
        // The shown salary may be formatted, so only its digits are compared.
        assertEquals("95000", top(app).text(R.id.tvMonthlySalary).filter { it.isDigit() })

        // The mobile number, by an OTP the stand-in keeps.
        top(app).findViewById<View>(R.id.bVerifyMobileNumber)!!.performClick()
        settle()
        val sheet = app.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.tvSendOtp)!!.performClick()
        settle()
        // The code is read from the store, where the last Otp record is the one just sent.
        val otp = server.store().records("Otp").last()
        assertEquals("9811111111", otp.get("mobile").asString)
        sheet.findViewById<EditText>(R.id.etOtp)!!.setText(otp.get("otp").asString)
        sheet.findViewById<View>(R.id.ivVerify)!!.performClick()
        settle()
        // Four seconds of main-looper time let delayed work after verification run before the
        // verified icon is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.ivMobileVerified)!!.visibility)
        // Verification is recorded as a KycDocument of type "mobile" whose documentId is the
        // number.
        assertTrue(server.store().records("KycDocument").any { it.get("documentType").asString == "mobile" && it.get("documentId").asString == "9811111111" })

        // The bank-statement link.
        top(app).findViewById<View>(R.id.optionPullBankStatement)!!.performClick()
        // The positive button confirms the dialog opened by the option tap.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("Bank statement request link has been sent to the customer.", alertMessage())
        // single() also asserts that exactly one PerfiosRequest was made, and that it is for the
        // applicant's contact.
        assertEquals("0035g00000ConPrAAF", server.store().records("PerfiosRequest").single().get("Contact__c").asString)

        // CIBIL opens the instance's page for the contact.
        top(app).findViewById<View>(R.id.optionPullCibil)!!.performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Earlier starts are drained until the first ACTION_VIEW. first() throws if the sequence
        // reaches null without one.
        val cibil = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(cibil.dataString!!.endsWith("/apex/CoreConnectCibil?id=0035g00000ConPrAAF"))

        // A new photo: kept by the lender's image service, then attached to the opportunity.
        shadowOf(app.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        top(app).findViewById<View>(R.id.openEditProfilePicture)!!.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        // A 40x40 bitmap, compressed as JPEG at quality 90, serves as the camera's file.
        val photo = File(app.cacheDir, "face.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Recorded starts are drained until the ImagePickerActivity one. first() throws if none is
        // found before null.
        val camera = generateSequence { shadowOf(app).nextStartedActivityForResult }
            .first { it.intent.component?.className == ImagePickerActivity::class.java.name }
        shadowOf(app).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(photo)))
        settle()
        // The ApplicantImage record is keyed by the applicant's mobile number.
        assertEquals("9811111111", server.store().records("ApplicantImage").single().get("mobileNumber").asString)
        val attachment = server.store().records("Attachment").last()
        // The Attachment name is the applicant's first name, "_dp_primaryApp" and the picked
        // file's name, joined.
        assertEquals("Sameer_dp_primaryAppface.jpg", attachment.get("Name").asString)
        assertEquals("0065g00000OppSmAAF", attachment.get("parentId").asString)
    }

    @Test
    fun aWrongOtpIsRefusedAndTheNumberStaysUnverified() {
        val (_, app) = openPrimaryApplicant()
        top(app).findViewById<View>(R.id.bVerifyMobileNumber)!!.performClick()
        settle()
        val sheet = app.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.tvSendOtp)!!.performClick()
        settle()
        val otp = server.store().records("Otp").last().get("otp").asString
        // The typed code always differs from the stored one: 111111 when the OTP is 000000,
        // otherwise 000000.
        sheet.findViewById<EditText>(R.id.etOtp)!!.setText(if (otp == "000000") "111111" else "000000")
        sheet.findViewById<View>(R.id.ivVerify)!!.performClick()
        settle()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tvErrorMessage)!!.visibility)
        assertTrue(server.store().records("KycDocument").none { it.get("documentType").asString == "mobile" })
    }

    /** Opens the primary applicant and taps Verify on its mobile number; returns the applicant's controller, for a test that pauses or recreates it. */
    private fun verifyingTheMobileNumber(): ActivityController<OppApplicantMasterActivity> {
        val master = openDetail()
        master.findViewById<View>(R.id.bEditPrimaryApplicant)!!.performClick()
        // Unlike openPrimaryApplicant, this keeps the controller, so callers can drive the
        // lifecycle.
        val controller = Robolectric.buildActivity(OppApplicantMasterActivity::class.java, shadowOf(master).nextStartedActivityForResult.intent).setup()
        settle()
        top(controller.get()).findViewById<View>(R.id.bVerifyMobileNumber)!!.performClick()
        settle()
        return controller
    }

    @Test
    fun theResendCooldownGoesOnAfterTheAppIsLeftAndResumed() {
        val controller = verifyingTheMobileNumber()
        val sheet = controller.get().supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.tvSendOtp)!!.performClick()
        settle()
        // The app is left and resumed while the resend cooldown runs.
        controller.pause().resume()
        // Sixty-one seconds of looper time after resuming must finish the cooldown, enabling the
        // resend link with its label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(sheet.findViewById<View>(R.id.tvResentOtp)!!.isEnabled)
        assertEquals("Resend OTP", sheet.text(R.id.tvResentOtp))
    }

    @Test
    fun theVerifySheetClosedBeforeAnOtpAnswerOrLeftJustAfterTheNumberIsVerifiedCrashesNothing() {
        // The sheet is closed before the OTP's answer comes.
        val controller = verifyingTheMobileNumber()
        val app = controller.get()
        val closed = app.supportFragmentManager.fragments.last() as DialogFragment
        // Tapping Send and cancelling the sheet happen while the store's monitor is held, and the
        // main looper is idled. This is how the test makes the OTP answer arrive after the sheet
        // is gone.
        synchronized(server.store()) {
            closed.requireView().findViewById<View>(R.id.tvSendOtp)!!.performClick()
            closed.requireDialog().cancel()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once the lock is released, settle() lets the late answer land on the closed sheet, which
        // must not crash the app.
        settle()

        // Verified, then the app is left before the sheet closes itself.
        top(app).findViewById<View>(R.id.bVerifyMobileNumber)!!.performClick()
        settle()
        val sheet = app.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<View>(R.id.tvSendOtp)!!.performClick()
        settle()
        sheet.findViewById<EditText>(R.id.etOtp)!!.setText(server.store().records("Otp").last().get("otp").asString)
        sheet.findViewById<View>(R.id.ivVerify)!!.performClick()
        settle()
        // The app is paused, saved and stopped right after verification. The four idle seconds
        // then run while it is stopped.
        controller.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        controller.restart().resume()
        settle()
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.ivMobileVerified)!!.visibility)
        // Back in the foreground, the number shows as verified and no verify sheet remains
        // attached.
        assertTrue(app.supportFragmentManager.fragments.none { it is BottomSheetVerifyMobileNumber })
    }

    @Test
    fun theVerifySheetRebuiltAfterARotationClosesItself() {
        val controller = verifyingTheMobileNumber()
        // Recreating while the sheet is open must leave no verify sheet attached.
        controller.recreate()
        settle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is BottomSheetVerifyMobileNumber })
    }

    @Test
    fun basicDetailsEditIsSavedOnTheContactAndShown() {
        val (_, app) = openPrimaryApplicant()
        top(app).findViewById<View>(R.id.bEditBasicInfo)!!.performClick()
        settle()
        top(app).findViewById<EditText>(R.id.etEmailId)!!.setText("sameer.p@example.org")
        // With the permanent-address switch on, the saved OtherStreet must equal the applicant's
        // current street, as asserted below.
        top(app).findViewById<android.widget.CompoundButton>(R.id.switchPermanentAddress)!!.isChecked = true
        top(app).findViewById<View>(R.id.bUpdate)!!.performClick()
        settle()
        val contact = server.store().get("Contact", "0035g00000ConPrAAF")
        assertEquals("sameer.p@example.org", contact.get("Email").asString)
        assertEquals("12 Karve Road", contact.get("OtherStreet").asString)
        assertEquals("sameer.p@example.org", top(app).text(R.id.tvEmailId))
    }
}
