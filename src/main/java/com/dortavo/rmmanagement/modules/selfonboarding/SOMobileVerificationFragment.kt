/*
 * Runs the mobile OTP step of onboarding: it counts down before a resend is allowed, limits how
 * many OTP sends are allowed, and checks the entered code through DocumentKYCUtils. After a check
 * succeeds, the user chooses to continue, or skipVerification is set,
 * handlePostVerificationProcess branches on source. REVERIFY returns the number to the calling
 * activity, CO_APPLICANT pushes the co-applicant document screen, and any other source starts a
 * Salesforce chain. That chain runs createLead, then insertCampaign only when a campaign id
 * exists, then convertLead, then gotoNextScreen. Each stage writes ids into the shared
 * SelfOnBoardingHelper.selfOnBoardingData and offers a Retry dialog on failure. The public
 * properties must be set, normally through newInstance, before the view is created, because
 * onViewCreated reads them once.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentSomobileVerificationBinding
import com.dortavo.rmmanagement.models.UtilityBill
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.SFLeadStage
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import java.util.Locale
import java.util.concurrent.TimeUnit

class SOMobileVerificationFragment : Fragment() {

    /**
     * Only changes which toast follows a successful send; a failed send's Retry reuses the same
     * case.
     */
    enum class OTPCase {
        SEND,
        RESEND
    }

    /**
     * Non-null only from onCreateView until onDestroy; reading binding outside that window throws.
     */
    private var _binding: FragmentSomobileVerificationBinding? = null
    private val binding get() = _binding!!
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null
    /**
     * Assigned only in startTimer when attempts remain, so every cancel is guarded by
     * isCounterRunning, which becomes true only after an assignment.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var isCounterRunning: Boolean = false
    /**
     * Passed as millisInFuture, so this is 60000 ms, a 60-second countdown before resend is
     * enabled.
     */
    private var seconds = 60000L
    /**
     * Decremented once per successful OTP send, including the send that happened before this
     * screen opened, so the label first reads "Attempts left: 2".
     */
    private var attemptsLeft = 3
    private var isFirstCall = true
    /**
     * Set directly by the caller (newInstance has no parameter for it); when true, onViewCreated
     * skips the OTP check entirely.
     */
    var skipVerification: Boolean = false
    /**
     * "NA" is the sentinel for "not supplied"; sendOTP refuses to send while it remains.
     */
    var mobileNumber: String = "NA"
    /**
     * Id of the pending OTP request; authenticateMobileOTP needs it, and each successful resend
     * replaces it.
     */
    var requestId: String = "NA"
    var source: OnBoardingSource = OnBoardingSource.PRIMARY_APPLICANT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSomobileVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Co-applicant flows set the activity title here; other flows notify the listener instead, and
     * only while the fragment is visible.
     */
    override fun onResume() {
        super.onResume()

        if (source == OnBoardingSource.CO_APPLICANT) {
            activity?.title = AddCoApplicantMainActivity.Screen.CA_MOBILE_VERIFICATION.title
        } else {
            if (isVisible) {
                fragmentInteractionListener?.fragmentDidLoad(this)
            }
        }
    }

    /**
     * Cancelling stops later onTick and onFinish calls from writing to the binding that is cleared
     * just after.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isCounterRunning) {
            countDownTimer.cancel()
            isCounterRunning = false
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()

        // Taking this path with a null bill gives the same result as pressing "Continue" after a
        // failed check.
        if (skipVerification) {
            initializeViews()
            handlePostVerificationProcess(null)
        } else {
            // "NA" means no OTP was sent before this screen opened, so there is nothing to verify;
            // the dialog sends the user back, and no timer or buttons are set up.
            if (requestId == "NA") {
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage("Invalid request ID. Please go back and try again.")
                    .addPositiveButton("Okay")
                    .addClickListener {
                        activity?.onBackPressed()
                    }
                    .show()
            } else {
                // The OTP sent before this screen counts as one attempt: the timer starts and
                // attempts drop from 3 to 2.
                initializeViews()
                startTimer()
                updateAttemptsLeftLabel()
                isFirstCall = false
            }
        }
    }

    /**
     * Restores the attempt count to 3; startTimer plus updateAttemptsLeftLabel then leave 2 shown,
     * matching first entry. It also clears any typed code.
     */
    fun resetAndStartTimer() {
        attemptsLeft = 3
        startTimer()
        updateAttemptsLeftLabel()
        binding.editTextOtp.text = "".toEditable()
    }

    private fun initializeViews() {
        binding.tvGuideLabel.text = getString(R.string.enter_otp_reveived, mobileNumber)
        binding.buttonSubmit.setOnClickListener { onSubmitPressed() }
        binding.buttonResendOtp.setOnClickListener { sendOTP(OTPCase.RESEND) }
        // Stays disabled until the countdown's onFinish enables it.
        binding.buttonResendOtp.isEnabled = false
    }

    private fun onSubmitPressed() {
        val otp = binding.editTextOtp.text.toString().trim()
        // A blank or whitespace-only entry only shows a prompt; no network call is made.
        if (otp.isNotEmpty()) {
            verifyOTP(otp)
        } else {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter the OTP user received on their mobile number")
                .addPositiveButton("Okay")
                .show()
        }
    }

    /**
     * Three outcomes: an invalid number shows a dialog; no attempts left just shows the lockout
     * text through startTimer's else branch; otherwise a new OTP is requested. Example: with 2
     * left, a resend succeeds and leaves 1; another leaves 0; the next press makes no request.
     */
    private fun sendOTP(actionType: OTPCase) {
        if (mobileNumber == "NA") {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("The mobile number you entered is invalid. Please go back and enter a valid mobile number.")
                .addPositiveButton("Okay")
                .show()
        } else if (attemptsLeft <= 0) {
            startTimer()
        } else {
            DefaultLoader.show(activity)
            // The lambda parameter shadows the property, hence this.requestId below. A failed send
            // does not use up an attempt.
            DocumentKYCUtils.generateMobileOTP(activity, mobileNumber) { requestId ->
                DefaultLoader.hide()
                if (requestId != null) {
                    this.requestId = requestId
                    if (actionType == OTPCase.RESEND) {
                        activity?.toast("OTP has been resent")
                    } else {
                        activity?.toast("OTP has been sent to mobile number $mobileNumber")
                    }
                    startTimer()
                    updateAttemptsLeftLabel()
                    isFirstCall = false
                } else {
                    DialogHelper(getActivityAsContext())
                        .addTitle("Failure")
                        .addMessage(DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Retry repeats the whole send with the same case and the current
                                // attempt count.
                                sendOTP(actionType)
                            }
                        }
                        .show()
                }
            }
        }
    }

    /**
     * On success the countdown stops and the flow moves on with the returned bill. On failure,
     * Retry resends the same code, while Continue proceeds with a null bill, as if verification
     * were skipped.
     */
    private fun verifyOTP(otp: String) {
        DefaultLoader.show(activity)
        DocumentKYCUtils.authenticateMobileOTP(activity, mobileNumber, otp, requestId) { utilityBill ->
            DefaultLoader.hide()
            if (utilityBill != null) {
                // Cancel only; isCounterRunning stays true, so a later onDestroy cancels the same
                // timer again.
                if (isCounterRunning) {
                    countDownTimer.cancel()
                }
                handlePostVerificationProcess(utilityBill)
            } else {
                val failureMessage = if (source == OnBoardingSource.CO_APPLICANT) {
                    "There seems to be a problem while authenticating the Mobile Number. Would you like to continue anyway?"
                } else {
                    "There seems to be a problem while authenticating the Mobile Number. Would you like to Create Lead and continue anyway?"
                }
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(failureMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Continue")
                    .addClickListener { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            verifyOTP(otp)
                        } else {
                            handlePostVerificationProcess(null)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * The bill only chooses the toast text here; it is not stored or sent anywhere in this
     * fragment.
     */
    private fun handlePostVerificationProcess(utilityBill: UtilityBill?) {
        var message = if (utilityBill != null) {
            "Mobile number authenticated successfully. Creating Lead..."
        } else {
            "Creating Lead..."
        }

        // Re-verification ends the activity with RESULT_OK and the number in the "mobileNumber"
        // extra; no lead is created.
        if (source == OnBoardingSource.REVERIFY) {
            activity?.toast("Mobile number verified successfully.", Toast.LENGTH_SHORT)
            val resultIntent = Intent().apply {
                putExtra("mobileNumber", mobileNumber)
            }
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        } else {
            if (source == OnBoardingSource.CO_APPLICANT) {
                message = if (utilityBill != null) "Mobile number authenticated successfully." else "Continuing"
                (activity as AddCoApplicantMainActivity?)?.apply {
                    coApplicant?.mobileNumber = mobileNumber
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity
                        )
                        .add(
                            R.id.fragmentContainer,
                            SOInitialDocumentFragment.newInstance(null).also { fragment ->
                                fragment.source = source
                            },
                            AddCoApplicantMainActivity.Screen.CA_INITIAL_DOCUMENT.tag
                        )
                        .addToBackStack(AddCoApplicantMainActivity.Screen.CA_MOBILE_VERIFICATION.tag)
                        .commit()
                }
            } else {
                createLead(utilityBill)
            }
            // For a primary applicant this toast appears as soon as lead creation starts, before
            // its result is known.
            activity?.toast(message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The loader shown here stays up through campaign insertion and conversion; it is hidden only
     * on a failure or when convertLead finishes.
     */
    private fun createLead(utilityBill: UtilityBill?) {
        DefaultLoader.show(activity)
        val mapToUpdate = HashMap<String, Any>()

        // If the shared data is null the map stays empty and the create request is still sent.
        // Optional fields whose value is "NA" are left out, and the connector is sent only for a
        // "Connector" lead source (any case).
        SelfOnBoardingHelper.selfOnBoardingData?.apply {
            mapToUpdate["FirstName"] = userFirstName
            mapToUpdate["LastName"] = userLastName
            mapToUpdate["Salutation"] = salutation
            if (leadSource.equals("Connector", ignoreCase = true) && objectIds.connectorId != "NA") {
                mapToUpdate["Connector__c"] = objectIds.connectorId
            }
            if (objectIds.branchId != "NA") {
                mapToUpdate["Branch_lookup__c"] = objectIds.branchId
            }
            mapToUpdate["MobilePhone"] = primaryMobileNumber
            if (userEmailId != "NA") {
                mapToUpdate["Email"] = userEmailId
            }
            mapToUpdate["Status"] = "Open"
            mapToUpdate["LeadSource"] = leadSource
            mapToUpdate["Lead_Date__c"] = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
            mapToUpdate["Company"] = getFullName()
        }

        SalesforceRestUtils.createObject(activity, SalesforceObjectType.LEAD, mapToUpdate) { baseObject, errorMessage ->
            if (baseObject != null) {
                // The cast throws if the response lacks a string "id". The id is saved before the
                // next step because insertCampaign and convertLead read it from the shared data.
                SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.leadId = baseObject["id"] as String
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_CREATED)
                // A lead with a campaign is linked to it before conversion; otherwise it is
                // converted directly.
                if (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.campaignId.validString() != "NA") {
                    insertCampaign()
                } else {
                    convertLead()
                }
            } else {
                DefaultLoader.hide()
                val errorMsg = errorMessage ?: "Unable to create lead at the moment. Please try again."
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorMsg)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            // utilityBill is passed only so the retry has the same arguments;
                            // createLead does not read it otherwise.
                            createLead(utilityBill)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * shouldShowLoader is false on the first call because the loader is still shown from
     * createLead or insertCampaign; Retry passes true because the failure path has already hidden
     * it.
     */
    private fun convertLead(shouldShowLoader: Boolean = false) {
        if (shouldShowLoader) {
            DefaultLoader.show(activity)
        }
        // With no stored lead id, "NA" is sent as the id.
        SalesforceRestUtils.convertLead(activity, SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.leadId ?: "NA") { success, baseObject, errorMessage ->
            DefaultLoader.hide()
            if (success && baseObject != null) {
                SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.apply {
                    // Conversion returns the new Account, Contact and Opportunity ids. These casts
                    // throw if any is missing or not a string.
                    accountId = baseObject["AccountId"] as String
                    contactId = baseObject["ContactId"] as String
                    opportunityId = baseObject["OpportunityId"] as String
                }
                AnalyticsHelper.logEvent(AnalyticsEvent.LEAD_CONVERTED)
                gotoNextScreen()
                // Queued after navigation starts; any missing value is recorded as "NA".
                BackgroundSync.addUpdateInfo(
                    DataSyncSource.LEAD, hashMapOf(
                        "userId" to PrefManager.userSourceId,
                        "customerName" to (SelfOnBoardingHelper.selfOnBoardingData?.getFullName() ?: "NA"),
                        "customerMobileNumber" to (SelfOnBoardingHelper.selfOnBoardingData?.primaryMobileNumber ?: "NA"),
                        "leadStage" to SFLeadStage.CONVERTED.value,
                        "leadId" to (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.leadId ?: "NA"),
                        "accountId" to (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.accountId ?: "NA"),
                        "contactId" to (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId ?: "NA"),
                        "opportunityId" to (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId ?: "NA")
                    )
                )
            } else {
                val errorMsg = errorMessage ?: "Something went wrong while converting your Lead. Please try again."
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorMsg)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            convertLead(true)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Requires a SelfOnBoardingMainActivity host. It reuses an existing initial-documents fragment
     * found by tag, otherwise creates one, then tells the listener about the switch.
     */
    private fun gotoNextScreen() {
        (activity as SelfOnBoardingMainActivity?)?.apply {
            if (this.doesFragmentExist(SelfOnBoardingMainActivity.Screen.INITIAL_DOCUMENTS_INPUT.tag)) {
                this.getFragmentByTag(SelfOnBoardingMainActivity.Screen.INITIAL_DOCUMENTS_INPUT.tag)?.let {
                    this.showFragment(it)
                }
            } else {
                this.initiateFragment(
                    SOInitialDocumentFragment.newInstance(this@SOMobileVerificationFragment.activity as SelfOnBoardingMainActivity),
                    SelfOnBoardingMainActivity.Screen.INITIAL_DOCUMENTS_INPUT.tag,
                    SelfOnBoardingMainActivity.Screen.MOBILE_VERIFICATION.tag,
                    true
                )
            }
        }
        fragmentInteractionListener?.fragmentWillSwitch(this@SOMobileVerificationFragment, SelfOnBoardingMainActivity.Screen.INITIAL_DOCUMENTS_INPUT)
        activity?.toast("Lead has been created and converted successfully.", Toast.LENGTH_SHORT)
    }

    /**
     * Each run disables resend and starts a fresh 60-second countdown. It does not change
     * attemptsLeft; callers decrement that separately. With none left it only shows the lockout
     * message.
     */
    private fun startTimer() {
        if (attemptsLeft > 0) {
            binding.buttonResendOtp.isEnabled = false
            countDownTimer = timer(seconds, 1000)
            countDownTimer.start()
            isCounterRunning = true
        } else {
            binding.textViewOTPInfo.text = "Attempts left: 0\nPlease try again in an hour!"
        }
    }

    /**
     * Decrements before displaying, so callers invoke it once after each successful send.
     */
    private fun updateAttemptsLeftLabel() {
        attemptsLeft -= 1
        binding.textViewAttemptsLeft.text = "Attempts left: $attemptsLeft"
    }

    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            /**
             * Fires about once per second, set by countDownInterval 1000.
             */
            override fun onTick(millisUntilFinished: Long) {
                binding.textViewOTPInfo.text = timeString(millisUntilFinished)
            }

            /**
             * Ending the countdown is the only place that re-enables the resend button.
             */
            override fun onFinish() {
                binding.textViewOTPInfo.text = getString(R.string.opt_resend_now)
                binding.buttonResendOtp.isEnabled = true
                isCounterRunning = false
            }
        }
    }

    /**
     * toSeconds truncates, so 59999 ms gives "Resend OTP in 59 seconds" and 5000 ms gives "Resend
     * OTP in 05 seconds".
     */
    fun timeString(millisUntilFinished: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        return String.format(Locale.ENGLISH, "Resend OTP in %02d seconds", seconds)
    }

    /**
     * Links the new lead to the campaign through a CampaignMember record, then converts the lead.
     * Unlike the other failure dialogs, this one cannot be dismissed without choosing a button.
     */
    private fun insertCampaign(shouldShowLoader: Boolean = false) {
        if (shouldShowLoader) {
            DefaultLoader.show(activity)
        }
        val mapToInsert = HashMap<String, Any>()
        mapToInsert["LeadId"] = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.leadId ?: "NA"
        mapToInsert["CampaignId"] = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.campaignId ?: "NA"

        // "NA" is sent for any missing id.
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.CAMPAIGN_MEMBER, mapToInsert) { baseObject, errorMessage ->
            baseObject?.let {
                AnalyticsHelper.logEvent(AnalyticsEvent.CAMPAIGN_ADDED)
                convertLead()
            } ?: run {
                DefaultLoader.hide()
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: "Unable to update campaign at the moment. Please try again.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            insertCampaign(true)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Sets the listener and starting data before the fragment is attached. Defaults leave "NA" in
     * place, which makes onViewCreated show the invalid-request dialog unless skipVerification is
     * set.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            listener: SelfOnBoardingFragmentInteractionListener?,
            mobileNumber: String = "NA",
            requestId: String = "NA",
            source: OnBoardingSource = OnBoardingSource.PRIMARY_APPLICANT
        ) = SOMobileVerificationFragment().apply {
            fragmentInteractionListener = listener
            this.mobileNumber = mobileNumber
            this.requestId = requestId
            this.source = source
        }
    }
}
