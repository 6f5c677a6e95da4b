/*
 * Walks self-onboarding through its UI to check two rules: when the OTP may be resent and what a
 * wrong OTP leads to, and the LTV ceiling and EMI recalculation on the loan screen. The first test
 * moves from sign-in to the general-details screen and then the OTP screen, using the main
 * looper's clock for the resend timer. The second test opens the loan screen directly. It shares a
 * SelfOnBoardingData with the activity through SelfOnBoardingHelper, so each check can change the
 * property value between EMI calculations.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.SelfOnBoardingData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the journey rests on: the OTP's attempts and timer, and the loan's LTV limits and EMI. */
class SelfOnBoardingRulesTest : OnboardingTest() {

    @Test
    fun theOtpCanBeResentOnlyAfterItsMinuteAndAWrongOneStillLetsTheLeadBeCreated() {
        // Starts a new journey from the home screen that signIn returns.
        signIn().findViewById<View>(R.id.optionCreateNewJourney)!!.performClick()
        val journey = follow(SelfOnBoardingMainActivity::class.java)
        val general = journey.screen("personalDetailOneFragment")
        general.choose(R.id.spinnerSalution, "Mr.")
        general.choose(R.id.spinnerLeadSource, "Walk-in")
        general.type(R.id.editText_firstName, "Rahul")
        general.type(R.id.editText_lastName, "Mehta")
        // Nine digits are refused with the alert below, and the ten-digit number on the next
        // attempt is accepted.
        general.type(R.id.editText_mobileNumber, "981234567")
        general.type(R.id.editText_emailId, "rahul.mehta@example.com")
        general.click(R.id.buttonNext)
        assertEquals("Please enter a valid mobile number.", alertMessage())
        press(DialogInterface.BUTTON_POSITIVE)
        general.type(R.id.editText_mobileNumber, "9812345678")
        general.click(R.id.buttonNext)

        val otp = journey.screen("mobileVerificationFragment")
        val resend = otp.findViewById<View>(R.id.button_resendOtp)!!
        assertFalse(resend.isEnabled)
        assertEquals("Attempts left: 2", otp.text(R.id.textView_AttemptsLeft))
        // Moving the main looper's clock 61 seconds ahead puts it past the one-minute timer, so
        // the resend text appears and the button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(journey.getString(R.string.opt_resend_now), otp.text(R.id.textView_OTPInfo))
        assertTrue(resend.isEnabled)
        otp.click(R.id.button_resendOtp)
        // Two Otp records: one sent on reaching the screen and one from the resend.
        assertEquals(2, server.store().records("Otp").size)
        assertEquals("Attempts left: 1", otp.text(R.id.textView_AttemptsLeft))
        assertFalse(resend.isEnabled)

        val sent = otpSentTo("9812345678")
        // Picks a code that cannot match the one sent, so the submit always fails authentication.
        otp.type(R.id.editText_otp, if (sent == "000000") "111111" else "000000")
        otp.click(R.id.buttonSubmit)
        assertEquals("There seems to be a problem while authenticating the Mobile Number. Would you like to Create Lead and continue anyway?", alertMessage())
        // The negative button on this dialog creates the lead anyway, and the journey continues to
        // the initial document screen.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(server.store().records("Lead").single().get("IsConverted").asBoolean)
        journey.screen("SOInitialDocumentFragment")
    }

    @Test
    fun theLoanMayNotExceedItsTiersLtvAndTheEmiMustBeRecalculatedAfterTheRoiChanges() {
        val home = signIn()
        val data = SelfOnBoardingData()
        // Set before the activity starts, so the activity and check() work on the same object.
        SelfOnBoardingHelper.selfOnBoardingData = data
        home.startActivity(Intent(home, SelfOnBoardingMainActivity::class.java)
            .putExtra("initialScreen", SelfOnBoardingMainActivity.Screen.LOAN_DETAIL_ONE))
        val loan = follow(SelfOnBoardingMainActivity::class.java).screen("loanDetailOneFragment")
        loan.choose(R.id.spinnerLoanTenure, "20")
        loan.type(R.id.etROI, "9")

        // The message the EMI calculation gives for this loan on a property of this value, if any.
        fun check(propertyValue: Double, loanAmount: String): String? {
            data.propertyDetail.value = propertyValue
            loan.type(R.id.etRequiredLoanAmount, loanAmount)
            loan.click(R.id.buttonCalculateEmi)
            // Only a dialog still showing counts, so dialogs dismissed by earlier checks are
            // ignored. With none showing, the calculation passed and there is no message.
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } ?: return null
            // Dismissing here keeps this dialog from being read by the next check.
            return alertMessage().also { dialog.dismiss() }
        }
        val exceeded = "LTV value exceeded for the given Loan Amount. Please enter a valid Required Loan Amount"
        // Up to 30 lakh: 90% of the property's value.
        assertNull(check(2_000_000.0, "1800000"))
        // 1800000 is exactly 90% of 2000000, so one more is refused.
        assertEquals(exceeded, check(2_000_000.0, "1800001"))
        // Up to 70 lakh: 80%.
        assertNull(check(5_000_000.0, "4000000"))
        assertEquals(exceeded, check(5_000_000.0, "4000001"))
        // Above: 75%.
        assertNull(check(10_000_000.0, "7500000"))
        // P·r·(1+r)^n/((1+r)^n−1) with P 7500000, r 0.09/12 and n 240 gives 67479.45.
        assertEquals("67479.45", loan.text(R.id.tvEMI))
        assertEquals(exceeded, check(10_000_000.0, "7600000"))

        // A valid amount is restored, so the only stale input is the ROI changed below.
        loan.type(R.id.etRequiredLoanAmount, "7500000")
        loan.choose(R.id.spinnerLoanProductType, "Home Loan")
        loan.choose(R.id.spinnerLoanProductCatType, "Salaried")
        loan.type(R.id.etROI, "9.5")
        loan.click(R.id.buttonNext)
        assertTrue(alertMessage().startsWith("Looks like you haven't refreshed/calculated the EMI after changin ROI value."))
    }
}
