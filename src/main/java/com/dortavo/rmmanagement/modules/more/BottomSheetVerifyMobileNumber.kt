/*
 * Runs a bottom sheet in which a user sends a one-time code to a mobile number, types it in and
 * verifies it, then reports success to a listener and closes. Each action goes down one of two
 * request paths chosen by karzaApiHitCount. While it is above zero, DocumentKYCUtils sends and
 * checks the code and returns a requestId that the check needs. After the first failed send it
 * drops to zero, and every later send, resend and verify uses ApiService calls keyed by number and
 * country code. A successful send or resend starts a cooldown timer that keeps the resend link
 * disabled, and the lifecycle methods pause, resume and cancel that timer.
 */
package com.dortavo.rmmanagement.modules.more

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteListener
import com.dortavo.rmmanagement.databinding.FragmentBottomsheetVerifyMobileNumberBinding
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.fetchDrawable
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.show

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class BottomSheetVerifyMobileNumber : BottomSheetDialogFragment() {

    companion object {
        /**
         * Values are set straight on the fields, not in fragment arguments, so they do not survive
         * the system rebuilding the sheet.
         */
        fun newInstance(mobileNumber: String, delegate: OnCompleteListener) =
            BottomSheetVerifyMobileNumber().apply {
                this.mobileNumber = mobileNumber
                this.delegate = delegate
            }
    }

    /**
     * Holds the view binding from onCreateView until onDestroy; network callbacks test it for null
     * so they ignore replies that arrive after that.
     */
    private var _binding: FragmentBottomsheetVerifyMobileNumberBinding? = null
    /**
     * This is assigned in startTimer, and again in onResume for a paused cooldown. Callers check
     * isCounterRunning before cancel, because touching it before the first start throws.
     */
    private lateinit var countDownTimer : CountDownTimer
    /**
     * Called once verification succeeds, from the delayed task in showVerifySuccessLayout.
     */
    private var delegate: OnCompleteListener? = null

    /**
     * Throws if read while _binding is null, so code that may run after onDestroy checks _binding
     * first.
     */
    private val binding get() = _binding!!

    private var mobileNumber: String = "NA"
    private var otp: String = "NA"
    private var requestId: String = "NA"
    private var isCounterRunning: Boolean = false
    /**
     * Chooses the request path for send, resend and verify. It starts at 1 and only a failed send
     * in generateMobileOTP lowers it, so it goes from 1 to 0 at most once and never below zero.
     */
    private var karzaApiHitCount = 1
    /**
     * Sent only on the ApiService path.
     */
    private var countryCode = "+91"
    /**
     * Replaced in initializeView by the applicant's complete name when contact info exists; only
     * verifyMsgOTP sends it.
     */
    private var customerName = "NA"

    /**
     * Cooldown length in milliseconds, passed to CountDownTimer as it is, so 60000 gives a 60
     * second wait.
     */
    private var seconds = 60000L
    /**
     * Updated on every tick so onResume can restart the cooldown from where it stopped.
     */
    private var millisLeft = seconds

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomsheetVerifyMobileNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system rebuilds (after a rotation) has neither the number nor the
        // delegate, so it closes; the applicant's Verify opens it again.
        if (delegate == null) return dismiss()
        initializeView()
    }

    override fun onResume() {
        super.onResume()
        // A cooldown cancelled in onPause goes on from the time it had left.
        if (isCounterRunning) {
            // Because millisLeft only changes on each tick, the new timer starts from the last
            // tick's value, so time between that tick and the pause is counted again, at most
            // about one second.
            countDownTimer = timer(millisLeft)
            countDownTimer.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCounterRunning) {
            countDownTimer.cancel()
        }
    }

    override fun onDestroy() {
        // Cancelled before _binding is cleared, since a tick after that would read binding and
        // throw.
        if (isCounterRunning) {
            countDownTimer.cancel()
        }
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        binding.apply {

            // If there is no applicant or no contact info, customerName stays "NA".
            val applicantByType = OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)
            applicantByType?.contactInfo?.let {
                customerName = it.completeName
            }

            tvMobileNumber.text = mobileNumber

            // Example: with karzaApiHitCount at 1 a tap calls generateMobileOTP; if that send
            // fails the count becomes 0 and the next tap calls sendOTP instead.
            tvSendOtp.setOnClickListener {
                if (karzaApiHitCount > 0) {
                    generateMobileOTP()
                } else {
                    sendOTP()
                }
            }

            ivVerify.setOnClickListener {
                onVerifyPressed()
            }

            tvResentOtp.setOnClickListener {
                if (karzaApiHitCount > 0) {
                    resendOTP()
                } else {
                    resendMsgOTP()
                }
            }
        }
    }

    private fun onVerifyPressed() {
        binding.apply {
            // Trimmed so surrounding spaces are not sent, and a code made only of spaces counts as
            // empty.
            val enteredOTP = etOtp.text.toString().trim()

            // An empty code makes no request and only shows a dialog.
            if (enteredOTP.isNotEmpty()) {
                otp = enteredOTP
                if (karzaApiHitCount > 0) {
                    verifyOTP()
                } else {
                    verifyMsgOTP()
                }
            } else {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage(appInstance.getString(R.string.enter_otp) )
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    private fun generateMobileOTP() {
        binding.apply {
            tvSendOtp.gone()
            sendingOtpStatusLayout.show()
            tvSendOtpError.gone()
            Glide.with(this@BottomSheetVerifyMobileNumber).load(requireContext().fetchDrawable(R.drawable.ic_loader)).into(ivSendingOtpStatus)
        }

        // A non-null requestId means the code was sent; it is stored because authenticateMobileOTP
        // needs it later.
        DocumentKYCUtils.generateMobileOTP(activity, mobileNumber) { requestId ->
            if (_binding == null) return@generateMobileOTP
            if (requestId != null) {
                this.requestId = requestId
                showOTPSentSuccessLayout()
            } else {
                // This is the only place the count drops, which switches every later action to the
                // ApiService path.
                karzaApiHitCount--
                showOTPSentErrorLayout()
            }
        }
    }

    private fun resendOTP() {
        binding.apply {
            tvErrorMessage.gone()
            tvResentOtp.text = requireContext().getText(R.string.re_sending_otp)
            tvResentOtp.isEnabled = false
        }

        // Unlike a failed first send, a failed resend leaves karzaApiHitCount alone, so the path
        // does not change.
        DocumentKYCUtils.generateMobileOTP(activity, mobileNumber) { requestId ->
            if (_binding == null) return@generateMobileOTP
            if (requestId != null) {
                this.requestId = requestId
                startTimer()
            } else {
                showResendErrorLayout()
            }
        }
    }

    private fun verifyOTP() {
        binding.apply {
            ivVerify.gone()
            ivStatus.show()
            tvErrorMessage.gone()
            Glide.with(this@BottomSheetVerifyMobileNumber).load(requireContext().fetchDrawable(R.drawable.ic_loader)).into(ivStatus)
        }

        // Any non-null result counts as verified; null shows the error and brings back the verify
        // button for another try.
        DocumentKYCUtils.authenticateMobileOTP(activity, mobileNumber, otp, requestId) { utilityBill ->
            if (_binding == null) return@authenticateMobileOTP
            if (utilityBill != null) {
                showVerifySuccessLayout()
            } else {
                showVerifyErrorLayout()
            }
        }
    }

    private fun sendOTP() {
        binding.apply {
            tvSendOtp.gone()
            sendingOtpStatusLayout.show()
            tvSendOtpError.gone()
            Glide.with(this@BottomSheetVerifyMobileNumber).load(requireContext().fetchDrawable(R.drawable.ic_loader)).into(ivSendingOtpStatus)
        }

        // This path needs no requestId; the request carries only the number and country code.
        val generateOTPRequest = HashMap<String, Any>()
        generateOTPRequest["mobileNumber"] = mobileNumber
        generateOTPRequest["countryCode"] = countryCode

        val apiCallGenerateOTP = ApiService.create().generateOTP(generateOTPRequest)
        NetworkingUtils.commonApiHelper(
            activity,
            apiCallGenerateOTP
        ) { isSuccess, result ->
            if (_binding == null) return@commonApiHelper
            // All three must hold: the call succeeded, a result came back, and that result reports
            // isSuccess().
            if (isSuccess && result != null && result.isSuccess()) {
                showOTPSentSuccessLayout()
            } else {
                showOTPSentErrorLayout()
            }
        }
    }

    private fun resendMsgOTP() {
        binding.apply {
            tvErrorMessage.gone()
            tvResentOtp.text = requireContext().getText(R.string.re_sending_otp)
            tvResentOtp.isEnabled = false
        }

        val generateOTPRequest = HashMap<String, Any>()
        generateOTPRequest["mobileNumber"] = mobileNumber
        generateOTPRequest["countryCode"] = countryCode

        // Same request body as sendOTP, sent to the resend call; success starts a new cooldown.
        val apiCallGenerateOTP = ApiService.create().resendOTP(generateOTPRequest)
        NetworkingUtils.commonApiHelper(
            activity,
            apiCallGenerateOTP
        ) { isSuccess, result ->
            if (_binding == null) return@commonApiHelper
            if (isSuccess && result != null && result.isSuccess()) {
                startTimer()
            } else {
                showResendErrorLayout()
            }
        }
    }

    private fun verifyMsgOTP() {
        binding.apply {
            ivVerify.gone()
            ivStatus.show()
            tvErrorMessage.gone()
            Glide.with(this@BottomSheetVerifyMobileNumber).load(requireContext().fetchDrawable(R.drawable.ic_loader)).into(ivStatus)
        }

        val verifyOTPRequest = HashMap<String, Any>()
        verifyOTPRequest["mobileNumber"] = mobileNumber
        verifyOTPRequest["countryCode"] = countryCode
        // Unlike verifyOTP, this sends no requestId but adds the applicant's name.
        verifyOTPRequest["OTP"] = otp
        verifyOTPRequest["customerName"] = customerName

        val apiCallVerifyOTP = ApiService.create().verifyOTP(verifyOTPRequest)
        NetworkingUtils.commonApiHelper(
            activity,
            apiCallVerifyOTP
        ) { isSuccess, result ->
            if (_binding == null) return@commonApiHelper
            if (isSuccess && result != null && result.isSuccess()) {
                showVerifySuccessLayout()
            } else {
                showVerifyErrorLayout()
            }
        }
    }

    /**
     * Called after each successful send or resend.
     */
    private fun startTimer() {
        binding.apply {
            tvResentOtp.isEnabled = false

            // Reset so that a pause during this cooldown resumes from its full length, not from
            // what was left of an earlier one.
            millisLeft = seconds
            countDownTimer = timer(seconds)
            countDownTimer.start()
            // Set after start so onPause, onResume and onDestroy know there is a timer to cancel
            // or restart.
            isCounterRunning = true
        }
    }

    /**
     * Ticks once a second. Used by startTimer for a fresh cooldown and by onResume for a resumed
     * one.
     */
    private fun timer(millisInFuture: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                binding.tvResentOtp.text = timeString(millisUntilFinished)
            }

            override fun onFinish() {
                // Puts the resend link back in its enabled default state when the count reaches
                // zero.
                binding.tvResentOtp.text = getString(R.string.resend_otp)
                binding.tvResentOtp.isEnabled = true

                countDownTimer.cancel()
                // Cleared so the lifecycle methods stop cancelling or restarting a finished timer.
                isCounterRunning = false
            }
        }
    }

    /**
     * toSeconds drops the fraction, so 45999 ms gives 45 and reads "Resend OTP in 45 seconds";
     * values under 10 are zero-padded, so 7000 gives "07".
     */
    internal fun timeString(millisUntilFinished: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        return java.lang.String.format(
            Locale.getDefault(),
            "Resend OTP in %02d seconds",
            seconds
        )
    }

    /**
     * Restores the send link so the user can tap it again; after a failed generateMobileOTP, that
     * tap goes to sendOTP.
     */
    private fun showOTPSentErrorLayout() {
        binding.apply {
            tvSendOtpError.show()
            tvSendOtpError.text = requireContext().getText(R.string.sending_otp_failed)

            tvSendOtp.show()
            sendingOtpStatusLayout.gone()
        }
    }

    /**
     * Swaps the send section for the code input and starts the first cooldown, so resend stays
     * disabled for the full wait.
     */
    private fun showOTPSentSuccessLayout() {
        binding.apply {
            otpInputLayout.show()
            sendOtpLayout.gone()
        }
        startTimer()
    }

    /**
     * Re-enables resend at once with no cooldown, and also resets the verify button and status
     * icon.
     */
    private fun showResendErrorLayout() {
        binding.apply {
            tvResentOtp.isEnabled = true
            ivStatus.gone()
            ivVerify.show()
            tvErrorMessage.show()
            tvErrorMessage.text = requireContext().getText(R.string.re_sending_otp_failed)
            tvResentOtp.text = requireContext().getText(R.string.resend_otp)
        }
    }

    private fun showVerifyErrorLayout() {
        binding.apply {
            ivStatus.gone()
            ivVerify.show()
            tvErrorMessage.show()
            tvErrorMessage.text = requireContext().getText(R.string.otp_verify_failed)
        }
    }

    /**
     * ivStatus stays visible from the verify call and now shows the tick instead of the loader.
     */
    private fun showVerifySuccessLayout() {
        binding.apply {
            Glide.with(this@BottomSheetVerifyMobileNumber).load(requireContext().fetchDrawable(R.drawable.ic_tickmark)).into(ivStatus)

            // Show the tick mark for 3.5 seconds, then notify and close
            Handler().postDelayed({
                delegate?.onComplete()
                // Allows the sheet to close even if the host's state was already saved during the
                // delay.
                dismissAllowingStateLoss()
            }, 3500)
        }
    }
}
