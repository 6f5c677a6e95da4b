/*
 * Shows an opportunity as six summary cards (primary applicant, co-applicants, basic, loan,
 * property, and additional and verification details), each with a circular progress indicator and
 * an edit button that opens the matching editing activity. All displayed data is read from the
 * shared OpportunityMasterActivity.opportunity, not from fragment arguments, so populateData and
 * populateProgress must run after that object is loaded and while the view exists. Edits return
 * through a single activity-result launcher, which refreshes the OpportunityDetailFragment found
 * by tag rather than this fragment. The payment button opens a link-type picker whose choice is
 * passed to openInitiatePayment, which pushes an InitiatePaymentFragment onto the back stack.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentOpportunitySubDetailBinding
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.modules.opportunity.additionaldetails.OppAdditionalAndVerificationActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.basicdetails.OppBasicDetailActivity
import com.dortavo.rmmanagement.modules.opportunity.loandetails.OppLoanDetailActivity
import com.dortavo.rmmanagement.modules.opportunity.propertydetails.OppPropertyDetailActivity
import com.dortavo.rmmanagement.modules.payments.InitiatePaymentFragment
import com.dortavo.rmmanagement.modules.payments.PaymentMainActivity
import com.dortavo.rmmanagement.modules.payments.RemotePaymentLinkOptionFragment
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.PaymentOption
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.maskStartText
import com.dortavo.rmmanagement.utilities.toDIP
import com.dortavo.rmmanagement.utilities.validString

class OpportunitySubDetailFragment : Fragment() {

    companion object {
        /**
         * The instance carries no arguments bundle; every value it shows comes from
         * OpportunityMasterActivity.opportunity when populateData or populateProgress runs.
         */
        fun newInstance(): OpportunitySubDetailFragment {
            return OpportunitySubDetailFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no reference to a
     * destroyed view hierarchy; code reads it through binding.
     */
    private var _binding: FragmentOpportunitySubDetailBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException from the double-bang.
     */
    private val binding
        get() = _binding!!
    /**
     * Holds the link-type picker created by the most recent payment button tap; each tap replaces
     * it with a new instance.
     */
    private var remotePaymentLinkOptionFragment: RemotePaymentLinkOptionFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The false argument inflates without attaching to container, because the fragment manager
        // attaches the returned root view itself.
        _binding = FragmentOpportunitySubDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any populate call reaches binding and throws, so callers must not invoke
        // them once the view is gone.
        _binding = null
    }

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created; every edit button launches through this one
     * launcher. The callback refreshes on RESULT_OK, and on any other result code only when the
     * static OpportunityMasterActivity.SHOULD_RELOAD_DATA flag is true; a cancelled result with
     * the flag false refreshes nothing.
     */
    private val openActivityOption =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                notifyChanges()
            } else if (OpportunityMasterActivity.SHOULD_RELOAD_DATA) {
                notifyChanges()
            }
        }

    /**
     * Refreshes the opportunity detail screen rather than this fragment: it looks up the fragment
     * tagged OPPORTUNITY_DETAIL in the activity's fragment manager and calls populateData on it.
     * If the activity is null, no fragment has that tag, or the tagged fragment is not an
     * OpportunityDetailFragment, the as? cast and safe calls make it do nothing.
     */
    private fun notifyChanges() {
        val opportunityDetail =
            activity?.supportFragmentManager?.findFragmentByTag(OpportunityMasterActivity.Screen.OPPORTUNITY_DETAIL.tag)
        if (opportunityDetail != null) {
            (opportunityDetail as? OpportunityDetailFragment)?.populateData()
        }
    }

    /**
     * Wires the six edit buttons, the payment button and the six progress indicators; called from
     * onViewCreated, so the listeners are bound to the current view's binding only.
     */
    private fun initializeViews() {
        binding.bEditPrimaryApplicant.setOnClickListener {
            // Every edit button except loan details returns early when
            // isLoanDataPresent(requireContext()) is false, so no activity is opened and no
            // analytics event is logged.
            if (!OpportunityMasterActivity.isLoanDataPresent(requireContext())) {
                return@setOnClickListener
            }
            val intent = Intent(activity, OppApplicantMasterActivity::class.java)
            // The primary applicant flow opens at APPLICANT_DETAIL_VIEW with applicantType
            // PRIMARY. Intent extras are matched by key string, so "initialScreen" and
            // "applicantType" must stay identical to the keys read on the receiving side.
            intent.putExtra("initialScreen", OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW)
            intent.putExtra("applicantType", ApplicantType.PRIMARY)
            openActivityOption.launch(intent)
            // Logged after launch, and only when the guard above passed.
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_PRIMARY_APP_DETAILS)
        }

        binding.bEditCoApplicant.setOnClickListener {
            if (!OpportunityMasterActivity.isLoanDataPresent(requireContext())) {
                return@setOnClickListener
            }
            val intent = Intent(activity, OppApplicantMasterActivity::class.java)
            // Co-applicants use the same activity but start at CO_APPLICANT_SELECTION and pass no
            // applicantType extra.
            intent.putExtra("initialScreen", OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION)
            openActivityOption.launch(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_CO_APPLICANTS)
        }

        binding.bEditBasicInfo.setOnClickListener {
            if (!OpportunityMasterActivity.isLoanDataPresent(requireContext())) {
                return@setOnClickListener
            }
            openActivityOption.launch(Intent(activity, OppBasicDetailActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_BASIC_DETAIL)
        }

        // Unlike the other edit buttons, loan details opens without the isLoanDataPresent check.
        binding.bEditLoanDetails.setOnClickListener {
            openActivityOption.launch(Intent(activity, OppLoanDetailActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_LOAN_DETAIL)
        }

        binding.bPropertyDetail.setOnClickListener {
            if (!OpportunityMasterActivity.isLoanDataPresent(requireContext())) {
                return@setOnClickListener
            }
            openActivityOption.launch(Intent(activity, OppPropertyDetailActivity::class.java))
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_PROPERTY_DETAIL)
        }

        binding.bEditAdditionalDetail.setOnClickListener {
            if (!OpportunityMasterActivity.isLoanDataPresent(requireContext())) {
                return@setOnClickListener
            }
            openActivityOption.launch(
                Intent(
                    activity, OppAdditionalAndVerificationActivity::class.java
                )
            )
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_ADDITIONAL_DETAILS)
        }

        // Logs the event first, then shows a picker; no payment screen is opened until the picker
        // calls onComplete.
        binding.fabPaymentLink.setOnClickListener {
            AnalyticsHelper.logEvent(AnalyticsEvent.ACCEPT_PAYMENT_FROM_COLLECTION)
            remotePaymentLinkOptionFragment =
                RemotePaymentLinkOptionFragment.newInstance(object : OnCompleteWithValueListener {
                    override fun onComplete(selectedItem: String) {
                        // The chosen string becomes linkType.
                        // OpportunityMasterActivity.opportunity is read when the option is picked,
                        // not when the button was tapped, and the !! throws if it is null by then.
                        openInitiatePayment(
                            PaymentOption.REMOTE_PAYMENT,
                            selectedItem,
                            OpportunityMasterActivity.opportunity!!
                        )
                    }
                })
            // Shown through the activity's fragment manager, not childFragmentManager, under the
            // PAYMENT_OPTIONS tag.
            remotePaymentLinkOptionFragment!!.show(
                requireActivity().supportFragmentManager, PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag
            )
        }

        // Each indicator gets a 0 to 100 scale and a whole-percent label before populateProgress
        // assigns values.
        binding.cpbPrimaryApplicantProgress.setupCircularProgressBar()
        binding.cpbCoApplicantProgress.setupCircularProgressBar()
        binding.cpbBasicDetailsProgress.setupCircularProgressBar()
        binding.cpbLoanDetailProgress.setupCircularProgressBar()
        binding.cpbPropertyDetailProgress.setupCircularProgressBar()
        binding.cpbAdditionalDetailProgress.setupCircularProgressBar()
    }

    /**
     * Adds an InitiatePaymentFragment for the given option, link type and opportunity into
     * R.id.fragmentContainer of the host activity, with enter, exit, pop-enter and pop-exit slide
     * animations. linkType defaults to "NA" when omitted. If the activity is null the safe-call
     * chain skips the whole transaction, including evaluation of its arguments. If the activity
     * exists, a null sfOpportunityObject throws at the !! before commit, despite the nullable
     * parameter type.
     */
    internal fun openInitiatePayment(
        paymentOption: PaymentOption, linkType: String = "NA", sfOpportunityObject: SFOpportunityObject?
    ) {
        // add rather than replace keeps the fragments underneath attached. addToBackStack under
        // the PAYMENT_OPTIONS name lets back navigation pop the added fragment with the reverse
        // animations.
        activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.move_right_in_activity, R.anim.move_left_out_activity, R.anim.move_left_in_activity,
                R.anim.move_right_out_activity
            )?.add(
                R.id.fragmentContainer, InitiatePaymentFragment.opportunityInstance(
                    paymentOption, linkType, sfOpportunityObject!!
                ), PaymentMainActivity.Screen.INITIATE_PAYMENT.tag
            )?.addToBackStack(PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag)?.commit()
        // Runs even when the transaction above was skipped. The event name is "open_" plus the
        // option's value with spaces turned into underscores; a value such as "Remote Payment"
        // would log "open_Remote_Payment". Only spaces are replaced.
        AnalyticsHelper.logEvent("open_${paymentOption.value.replace(" ", "_")}")
    }

    /**
     * With maxProgress at 100.0, currentProgress reads directly as a percentage. The label
     * truncates through toInt: 42.7 shows "42%" and 99.9 shows "99%", never rounding up.
     */
    private fun CircularProgressIndicator.setupCircularProgressBar() {
        maxProgress = 100.0
        setProgressTextAdapter { progress -> "${progress.toInt()}%" }
    }

    /**
     * Rebuilds all six summary texts from the shared opportunity. Each section resets to its hint
     * first, so a repeat call after data changes never leaves stale lines. Progress values are set
     * separately by populateProgress. Both use binding, so they must only run while the view
     * exists.
     */
    fun populateData() {
        populatePrimaryApplicantInfo()
        populateCoApplicantData()
        populateBasicData()
        populateLoanInfo()
        populatePropertyData()
        populateAdditionalAndVerificationData()
    }

    /**
     * Sets all six indicators only when both the opportunity and its opportunityProgress are
     * non-null; otherwise the indicators keep whatever they last showed. Values are not clamped
     * here, so their range depends on the progress data and the 100.0 maximum.
     */
    fun populateProgress() {
        with(binding) {
            OpportunityMasterActivity.opportunity?.opportunityProgress?.let { opportunityProgress ->
                cpbPrimaryApplicantProgress.currentProgress =
                    opportunityProgress.primaryApplicantProgress.progress.toDouble()
                cpbCoApplicantProgress.currentProgress =
                    opportunityProgress.coApplicantsProgress.progress.toDouble()
                cpbBasicDetailsProgress.currentProgress =
                    opportunityProgress.basicProgress.progress.toDouble()
                cpbLoanDetailProgress.currentProgress = opportunityProgress.loanProgress.progress.toDouble()
                cpbPropertyDetailProgress.currentProgress =
                    opportunityProgress.propertyProgress.progress.toDouble()
                cpbAdditionalDetailProgress.currentProgress =
                    opportunityProgress.additionalAndVerificationProgress.progress.toDouble()
            }
        }
    }

    /**
     * Pattern shared by every populate method: first show the hint in colorGray600 with 1f.toDIP()
     * extra line spacing. Then build a summary in a StringBuilder and, only if it holds at least
     * one character, replace the hint with it in colorGray800 with 5f.toDIP() spacing. Each field
     * is appended only when its check against "NA" passes, so a section with no usable data keeps
     * its hint.
     */
    private fun populatePrimaryApplicantInfo() {
        with(binding) {
            tvPrimaryApplicantSubDetail.apply {
                text = this@OpportunitySubDetailFragment.getString(R.string.primary_applicant_hint_details)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                // In setLineSpacing the first argument is added spacing and the multiplier 1f
                // keeps the font's normal line height.
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.let { opportunity ->
                val primaryApplicant = opportunity.primaryApplicant
                // No primary applicant lines at all unless the contact id passes the "NA" check,
                // even if other contact fields are filled in.
                if (primaryApplicant.contactInfo.id.validString() != "NA") {
                    StringBuilder().apply builder@{
                        primaryApplicant.contactInfo.run {
                            if (dob.validString() != "NA") {
                                // DOB is converted by DateTimeUtils from the yyyy_MM_dd format to
                                // the d_MMM_yyyy format before display.
                                append(
                                    "DOB : ${
                                        DateTimeUtils.getDateTime(
                                            dob, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy
                                        )
                                    }"
                                )
                            }
                            if (gender.validString() != "NA") append("\nGender : $gender")
                            // PAN and Aadhar are displayed through maskStartText(), not as stored.
                            if (panCardNumber.validString() != "NA") append(
                                "\nPAN : ${
                                    panCardNumber.maskStartText()
                                }"
                            )
                            if (aadhar.validString() != "NA") append("\nAadhar : ${aadhar.maskStartText()}")
                        }
                        if (primaryApplicant.employmentType.validString() != "NA") {
                            append("\nEmployment Type : ${primaryApplicant.employmentType}")
                        }
                        // length > 0 means at least one of the five fields was appended. The
                        // builder label is needed because inside the TextView's apply an
                        // unlabelled this would be the TextView, not the StringBuilder.
                        if (length > 0) {
                            tvPrimaryApplicantSubDetail.apply {
                                text = this@builder.toString()
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                                setLineSpacing(5f.toDIP(), 1f)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads three fixed co-applicant slots, each shown only when its contact id passes the "NA"
     * check. A slot gives applicantType and full name, then indented relation and gender lines,
     * with gender passed through getGenderText(). For example, slot one with both relation and
     * gender set yields three lines.
     */
    private fun populateCoApplicantData() {
        with(binding) {
            tvCoApplicantSubDetail.apply {
                text = this@OpportunitySubDetailFragment.getString(R.string.primary_applicant_hint_details)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.let { opportunity ->
                StringBuilder().apply builder@{
                    opportunity.coApplicantOne.run {
                        if (contactInfo.id.validString() != "NA") {
                            append("$applicantType : ${contactInfo.fullName}")
                            if (relationshipWithApplicant.validString() != "NA") append("\n    ● Relation : $relationshipWithApplicant")
                            if (contactInfo.gender.validString() != "NA") append(
                                "\n    ● Gender : ${
                                    contactInfo.gender.getGenderText()
                                }"
                            )
                        }
                    }
                    opportunity.coApplicantTwo.run {
                        if (contactInfo.id.validString() != "NA") {
                            // Slots two and three start with "\n" so each follows the previous
                            // slot on a new line.
                            append("\n$applicantType : ${contactInfo.fullName}")
                            if (relationshipWithApplicant.validString() != "NA") append("\n    ● Relation : $relationshipWithApplicant")
                            if (contactInfo.gender.validString() != "NA") append(
                                "\n    ● Gender : ${
                                    contactInfo.gender.getGenderText()
                                }"
                            )
                        }
                    }
                    opportunity.coApplicantThree.run {
                        if (contactInfo.id.validString() != "NA") {
                            append("\n$applicantType : ${contactInfo.fullName}")
                            if (relationshipWithApplicant.validString() != "NA") append("\n    • Relation : $relationshipWithApplicant")
                            if (contactInfo.gender.validString() != "NA") append(
                                "\n    • Gender : ${
                                    contactInfo.gender.getGenderText()
                                }"
                            )
                        }
                    }
                    if (length > 0) {
                        tvCoApplicantSubDetail.apply {
                            text = this@builder.toString()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                            setLineSpacing(5f.toDIP(), 1f)
                        }
                    }
                }
            }

        }
    }

    /**
     * Lists opportunity number, loan account number, lead source, connector, portfolio or branch,
     * and campaign, each on its own line when present.
     */
    private fun populateBasicData() {
        with(binding) {
            tvBasicSubDetail.apply {
                text = this@OpportunitySubDetailFragment.getString(R.string.opportunity_basic_details_hint)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.let { opportunity ->
                StringBuilder().apply builder@{
                    if (opportunity.opportunityNumber.validString() != "NA") append(
                        "Opportunity : ${
                            opportunity.opportunityNumber.validString()
                        }"
                    )
                    if (opportunity.clContractNumber.validString() != "NA") append(
                        "\nLoan Acc No : ${
                            opportunity.clContractNumber.validString()
                        }"
                    )
                    if (opportunity.leadSource.validString() != "NA") append("\nLead Source : ${opportunity.leadSource}")
                    // The connector line is gated on connector.id but prints connector.name.
                    if (opportunity.connector.id.validString() != "NA") append("\nConnector : ${opportunity.connector.name}")

                    // Portfolio and branch are exclusive: the branch line appears only when
                    // portfolioName fails the "NA" check, so with both set only the portfolio is
                    // shown.
                    if (opportunity.portfolioName.validString() != "NA") append("\nPortfolio : ${opportunity.portfolioName}")
                    else if (opportunity.branch.name.validString() != "NA") {
                        append("\nBranch : ${opportunity.branch.name}")
                    }

                    if (opportunity.primaryCampaign.name.validString() != "NA") {
                        append("\nCampaign : ${opportunity.primaryCampaign.name}")
                    }

                    if (length > 0) {
                        tvBasicSubDetail.apply {
                            text = this@builder.toString()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                            setLineSpacing(5f.toDIP(), 1f)
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs only when loanInfo is non-null. Text fields use the "NA" check while numeric fields use
     * > 0, so a zero or negative amount, rate or EMI omits its line instead of printing a number.
     */
    private fun populateLoanInfo() {

        with(binding) {
            tvLoanSubDetail.apply {
                text = this@OpportunitySubDetailFragment.getString(R.string.opportunity_loan_details_hint)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.loanInfo?.let { loanInfo ->
                StringBuilder().apply builder@{
                    if (loanInfo.loanProductType.validString() != "NA") {
                        append("Product type : ${loanInfo.loanProductType.validString()}")
                    }
                    if (loanInfo.requiredLoanAmount > 0) append("\nLoan amount : ${loanInfo.requiredLoanAmount.currencyString()}")
                    // The rate is printed as stored with "%" appended, so 10.5 shows "Annual ROI :
                    // 10.5%"; the two amounts go through currencyString() instead.
                    if (loanInfo.annualRateOfInterest > 0) append("\nAnnual ROI : ${loanInfo.annualRateOfInterest}%")
                    if (loanInfo.emiAmount > 0) append("\nEMI amount : ${loanInfo.emiAmount.currencyString()}")
                    if (length > 0) {
                        tvLoanSubDetail.apply {
                            text = this@builder.toString()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                            setLineSpacing(5f.toDIP(), 1f)
                        }
                    }
                }
            }

        }

    }

    /**
     * Runs only when collateralDetails is non-null; unit type, property type and property name
     * each add a line when present.
     */
    private fun populatePropertyData() {
        with(binding) {
            tvPropertySubDetail.apply {
                text = this@OpportunitySubDetailFragment.getString(R.string.opportunity_property_details_hint)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.collateralDetails?.let { collateralDetails ->
                StringBuilder().apply builder@{
                    if (collateralDetails.propertyUnitType.validString() != "NA") {
                        append(
                            "Property unit type : ${
                                collateralDetails.propertyUnitType.validString()
                            }"
                        )
                    }
                    if (collateralDetails.propertyType.validString() != "NA") append("\nProperty type : ${collateralDetails.propertyType}")
                    if (collateralDetails.property.name.validString() != "NA") append(
                        "\nProperty name : ${collateralDetails.property.name}"
                    )
                    if (length > 0) {
                        tvPropertySubDetail.apply {
                            text = this@builder.toString()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                            setLineSpacing(5f.toDIP(), 1f)
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs only when additionalAndVerificationInfo is non-null. Statuses are checked with
     * isValid("NA") while verifier names use validString() != "NA". Each check is independent, so
     * a "Verified by" line can appear without the status line above it, and both "Verified by"
     * lines carry the same label.
     */
    private fun populateAdditionalAndVerificationData() {
        with(binding) {
            tvAdditionalSubDetail.apply {
                text =
                    this@OpportunitySubDetailFragment.getString(R.string.opportunity_additional_b_verification_details_hint)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray600))
                setLineSpacing(1f.toDIP(), 1f)
            }
            OpportunityMasterActivity.opportunity?.additionalAndVerificationInfo?.let { additionalAndVerificationInfo ->
                StringBuilder().apply builder@{
                    if (additionalAndVerificationInfo.residenceVerificationStatus.isValid("NA")
                    ) {
                        append(
                            "Residence verification : ${additionalAndVerificationInfo.residenceVerificationStatus}"
                        )
                    }
                    if (additionalAndVerificationInfo.residenceVerifier.name.validString() != "NA") {
                        append(
                            "\nVerified by : ${additionalAndVerificationInfo.residenceVerifier.name.validString()}"
                        )
                    }
                    if (additionalAndVerificationInfo.officeVerificationStatus.isValid("NA")
                    ) {
                        append("\nOffice verification : ${additionalAndVerificationInfo.officeVerificationStatus}")
                    }
                    if (additionalAndVerificationInfo.officeVerifier.name.validString() != "NA") {
                        append(
                            "\nVerified by : ${additionalAndVerificationInfo.officeVerifier.name.validString()}"
                        )
                    }
                    if (length > 0) {
                        tvAdditionalSubDetail.apply {
                            text = this@builder.toString()
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray800))
                            setLineSpacing(5f.toDIP(), 1f)
                        }
                    }
                }
            }

        }

    }

}
