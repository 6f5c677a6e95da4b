/*
 * Shows one applicant of the current opportunity and runs the actions on that applicant: editing
 * details, KYC, CIBIL pull, bank statement request, mobile verification, documents and the profile
 * picture. When the view is created, it copies the applicant of its applicantType from
 * OpportunityMasterActivity into newApplicantInfo and binds every field. It then posts that
 * applicant to the server to fetch verified documents and the picture URL. newApplicantInfo is the
 * working copy every handler reads, and results that must outlive this screen are also written
 * into the activity's shared applicant record. Two activity-result launchers re-run populateData
 * when child screens return, depending on the result code and
 * OpportunityMasterActivity.SHOULD_RELOAD_DATA.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteListener
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppApplicantDetailViewBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentOptionsBottomSheetFragment
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.modules.more.BottomSheetVerifyMobileNumber
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument.AppDocumentMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantSource
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isSuccess
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.maskStartText
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.salesforce.androidsdk.app.SalesforceSDKManager

/**
 * Fragment for one applicant's detail view; create it through newInstance so applicantType and
 * applicantSource are set before it is attached.
 */
class OppApplicantDetailViewFragment : Fragment() {

    private var _binding: FragmentOppApplicantDetailViewBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView; access outside that
     * range throws.
     */
    private val binding get() = _binding!!

    /**
     * Kept so the bottom sheet instance outlives the click handler that built it; it is replaced
     * on every Add Document click.
     */
    private var documentOptionsBSFragment: DocumentOptionsBottomSheetFragment? = null
    /**
     * Kept so the bottom sheet instance outlives the click handler that built it; it is replaced
     * on every Verify click, primary or secondary.
     */
    private var mobileVerificationFragment: BottomSheetVerifyMobileNumber? = null

    /**
     * Chooses which applicant is loaded from OpportunityMasterActivity and which rows populateData
     * shows; it also feeds every analytics event name through shortName.
     */
    var applicantType = ApplicantType.PRIMARY

    /**
     * Sent as "applicantSource" in the update request body; it defaults to DIRECT_SF unless
     * newInstance is given another value.
     */
    private var applicantSource = ApplicantSource.DIRECT_SF

    /**
     * Working copy of the applicant, replaced in populateData by a copy of the activity's record.
     * Edit screens receive a further asCopy, so they never change this instance directly.
     */
    var newApplicantInfo = ApplicantInfo()

    /**
     * Refilled from the server response. The same list instance is then assigned both to
     * newApplicantInfo.documents and to the activity's applicant record.
     */
    private var documentList = arrayListOf<AppDocument>()

    /**
     * File path of the picked picture, set only when an image result with a "path" extra arrives;
     * it stays "NA" until then.
     */
    private var profileImageUri = "NA"

    /**
     * Base file name for the uploaded picture, built from the applicant's first name and
     * applicantType.shortName when the picture is picked.
     */
    private var profileImageName = "NA"

    companion object {

        /**
         * Sets both values as plain fields rather than through an arguments Bundle;
         * applicantSource may be omitted and then stays DIRECT_SF.
         */
        fun newInstance(applicantType: ApplicantType, applicantSource: ApplicantSource = ApplicantSource.DIRECT_SF) : OppApplicantDetailViewFragment {
            val fragment = OppApplicantDetailViewFragment()
            fragment.applicantType = applicantType
            fragment.applicantSource = applicantSource
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in options-menu creation, which onCreateOptionsMenu then
        // uses to clear the menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentOppApplicantDetailViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu before super, so this screen shows no menu items that were added earlier
        // by the host or by other fragments.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so the title is restored after pushed edit screens or launched
        // activities return.
        activity?.title = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters: populateData fills newApplicantInfo from the activity, and
     * updateApplicantAndFetchVerifiedDetails builds its request from that object, so the fetch
     * must run after binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        populateData()
        updateApplicantAndFetchVerifiedDetails()
    }

    /**
     * Wires every button. Most edit and verification actions first return silently when
     * OpportunityMasterActivity reports the opportunity as not editable. Picture, KYC, other
     * documents and add-document actions skip that check.
     */
    private fun initializeViews() {
        binding.apply {

            // Starts the permission check that leads to the camera or gallery picker; the
            // analytics event is logged even if permissions are later refused.
            openEditProfilePicture.setOnClickListener {
                onAddImageOptionPressed()
                AnalyticsHelper.logEvent("opp_edit${applicantType.shortName.capitalizeFirstLetter()}DP")
            }
            ivApplicantPicture.setOnClickListener {
                ImageUtils.showCaseImage(activity, newApplicantInfo.imageUrl)
                AnalyticsHelper.logEvent("opp_view${applicantType.shortName.capitalizeFirstLetter()}DP")
            }
            // Verifies the primary mobile; bVerifySecondaryMobileNumber below does the same for
            // the secondary number held in contactInfo.phone.
            bVerifyMobileNumber.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                openOtpInputBottomSheet(isPriMobileNoVerification = true)
                AnalyticsHelper.logEvent("opp_verify${applicantType.shortName.capitalizeFirstLetter()}PrimaryMobile")
            }
            bVerifySecondaryMobileNumber.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                openOtpInputBottomSheet(isPriMobileNoVerification = false)
                AnalyticsHelper.logEvent("opp_verify${applicantType.shortName.capitalizeFirstLetter()}SecondaryMobile")
            }
            // Both KYC buttons open the same document activity through openActivityResult1, so a
            // successful return reloads the view.
            bEditKYCDetails.setOnClickListener {
                performKYC()
            }
            bPerformKYC.setOnClickListener {
                performKYC()
            }
            bEditBasicInfo.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                // Basic details can be edited only after an identity proof exists; otherwise an
                // explanatory dialog is shown and nothing is pushed.
                if (newApplicantInfo.contactInfo.isIdentityProofPresent.not()) {
                    DialogHelper(activity).addTitle("Hi There!")
                        .addMessage("Please 'Perform KYC' first to edit/update Basic Details.")
                        .addPositiveButton("Ok").show()
                } else {
                    // The edit screen is pushed with a copy of the applicant and the detail-view
                    // tag as back stack entry, so going back returns here.
                    activity?.addAndPushFragment(
                        OppAppEditDetailsTwoFragment.newInstance(applicantType, newApplicantInfo.asCopy()),
                        tag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_EDIT_TWO.tag,
                        backStackTag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag
                    )
                }
                AnalyticsHelper.logEvent("opp_editBasicInfo${applicantType.shortName.capitalizeFirstLetter()}")
            }
            // Personal and professional info both open the same EDIT_ONE screen; only the
            // analytics event differs.
            bEditPersonalInfo.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                activity?.addAndPushFragment(
                    OppAppEditDetailsOneFragment.newInstance(applicantType, newApplicantInfo.asCopy()),
                    tag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_EDIT_ONE.tag,
                    backStackTag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag
                )
                AnalyticsHelper.logEvent("opp_editPersonalInfo${applicantType.shortName.capitalizeFirstLetter()}")
            }
            bEditProfessionalInfo.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                activity?.addAndPushFragment(
                    OppAppEditDetailsOneFragment.newInstance(applicantType, newApplicantInfo.asCopy()),
                    tag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_EDIT_ONE.tag,
                    backStackTag = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag
                )
                AnalyticsHelper.logEvent("opp_editProfessionalInfo${applicantType.shortName.capitalizeFirstLetter()}")
            }
            optionPullCibil.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                onCIBILPullClicked()
            }
            optionPullBankStatement.setOnClickListener {
                if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener
                val cInfo = newApplicantInfo.contactInfo
                // The request is blocked only when both channels are unusable; a valid mobile
                // alone or a valid email alone is enough to continue.
                if (cInfo.mobilePhone.isValid().not() && cInfo.email.isValidEmail().not()) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("In order to request Bank Statement, please make sure Mobile " +
                                "Number or Email ID is available.\nPlease update missing fields and try again.")
                        .addPositiveButton("Okay")
                        .show()
                    return@setOnClickListener
                }
                DialogHelper(activity)
                    .addTitle("Request bank statement!")
                    .addMessage("A link will be send to the user's Mobile Number & Email ID")
                    .addPositiveButton("Request")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            requestBankStatement()
                        }
                    }.show()
                // Logged as soon as the confirmation dialog is shown, before the user chooses
                // Request or Cancel.
                AnalyticsHelper.logEvent(AnalyticsEvent.CIBIL_PULL_ATTEMPTED)
            }
            optionOtherDocuments.setOnClickListener {
                startActivity(
                    Intent(activity, AppDocumentMasterActivity::class.java)
                        .putExtra("initialScreen", AppDocumentMasterActivity.Screen.OTHER_DOCUMENT_LIST)
                )
                AnalyticsHelper.logEvent("opp_openOtherDocs${applicantType.shortName.capitalizeFirstLetter()}")
            }
            bApplicantAddDocument.setOnClickListener {
                // The bottom sheet reports the chosen option as a string; UPLOAD_DOCUMENT opens
                // the upload screen at its default start, and any other value opens it at
                // DOCUMENT_CATEGORY.
                documentOptionsBSFragment = DocumentOptionsBottomSheetFragment.newInstance(true, object : OnCompleteWithValueListener {
                    override fun onComplete(value: String) {
                        // Static fields on DocumentUploadActivity are written before launch, so
                        // the activity can read the applicant type and first name when it starts.
                        DocumentUploadActivity.applicantType = applicantType
                        DocumentUploadActivity.appFirstName = newApplicantInfo.contactInfo.firstName
                        if (value == DocumentOptionsBottomSheetFragment.UPLOAD_DOCUMENT) {
                            // Launched through openActivityResult, which also handles picture
                            // results; a returned "path" extra would be treated as a new profile
                            // picture.
                            openActivityResult.launch(
                                Intent(activity, DocumentUploadActivity::class.java)
                                    .putExtra("source", Source.OTHER)
                                    .putExtra("opportunityId", OpportunityMasterActivity.opportunity?.id)
                                    .putExtra("applicantName", newApplicantInfo.contactInfo.fullName)
                            )
                        } else {
                            openActivityResult.launch(
                                Intent(activity, DocumentUploadActivity::class.java)
                                    .putExtra("source", Source.OTHER)
                                    .putExtra("opportunityId", OpportunityMasterActivity.opportunity?.id)
                                    .putExtra("applicantName", newApplicantInfo.contactInfo.fullName)
                                    .putExtra("initialScreen", DocumentUploadActivity.Screen.DOCUMENT_CATEGORY)
                            )
                        }
                        AnalyticsHelper.logEvent("opp_uploadDocuments${applicantType.shortName.capitalizeFirstLetter()}")
                    }
                })
                documentOptionsBSFragment?.show(requireActivity().supportFragmentManager, OpportunityMasterActivity.Screen.OPPORTUNITY_DETAIL.tag)
            }
        }
    }

    /**
     * Opens the document activity through openActivityResult1, so a successful return or the
     * reload flag re-binds the view.
     */
    private fun performKYC() {
        openActivityResult1.launch(Intent(activity, AppDocumentMasterActivity::class.java))
        AnalyticsHelper.logEvent("opp_performKYC${applicantType.shortName.capitalizeFirstLetter()}")
    }

    /**
     * Loads the applicant and rebinds every row. It is also called by both result launchers, so it
     * must tolerate re-entry with fields already set.
     */
    fun populateData() {
        binding.apply {

            tvApplicantType.text = applicantType.value

            // When no applicant of this type is found, the activity is asked to finish and the
            // current newApplicantInfo is kept, so the rest of the method still has an object to
            // bind.
            newApplicantInfo = (OpportunityMasterActivity.getApplicantByType(applicantType)?.asCopy()
                ?: run {
                    activity?.finish()
                    null
                }) ?: run {
                activity?.finish()
                newApplicantInfo
            }

            val contactInfo = newApplicantInfo.contactInfo

            tvApplicantName.text = contactInfo.fullName
            tvMobileNumber.text = contactInfo.mobilePhone.validString()

            // A value whose validString() is "NA" is treated as absent. The landline row is shown
            // only when a phone exists and differs from the mobile number, so a duplicate number
            // is not listed twice.
            if (contactInfo.phone.validString() != "NA" &&
                contactInfo.phone.validString() != contactInfo.mobilePhone.validString()) {
                viewPhoneNumber.show()
                dividerPhoneNumber.show()
                tvPhone.text = contactInfo.phone.validString()
            } else {
                viewPhoneNumber.gone()
                dividerPhoneNumber.gone()
            }

            tvAadharNumber.text = contactInfo.aadhar.validString().maskStartText()
            tvPanNumber.text = contactInfo.panCardNumber.validString().maskStartText()

            // The second KYC row is hidden only when both voter ID and driving licence are absent.
            // If either is present, both fields are written and masked.
            if ((contactInfo.voterIdNumber.validString() == "NA" &&
                    contactInfo.drivingLicenseNumber.validString() == "NA")) {
                viewKyc2.gone()
            } else {
                viewKyc2.show()
                tvVoterId.text = contactInfo.voterIdNumber.validString().maskStartText()
                tvDrivingNumber.text = contactInfo.drivingLicenseNumber.validString().maskStartText()
            }

            // Same rule for the third KYC row, based on passport and ration numbers.
            if ((contactInfo.passportNumber.validString() == "NA" &&
                    contactInfo.rationNumber.validString() == "NA")) {
                viewKyc3.gone()
            } else {
                viewKyc3.show()
                tvPassportNumber.text = contactInfo.passportNumber.validString().maskStartText()
                tvRationNumber.text = contactInfo.rationNumber.validString().maskStartText()
            }


            tvGender.text = contactInfo.gender.getGenderText()
            tvEmailId.text = contactInfo.email.validString()
            tvFatherOrSpouse.text = contactInfo.fatherOrSpouseName.validString()
            tvReligion.text = contactInfo.religion.validString()
            // If the mailing address is invalid, the text view is not touched and keeps whatever
            // it showed before.
            if (contactInfo.mailingAddress.isValid()) {
                tvCurrentAddress.text = contactInfo.mailingAddress.getAddressString()
            }
            // The permanent address row appears only for a valid address whose formatted text
            // differs from the mailing address.
            if (contactInfo.otherAddress.isValid() &&
                contactInfo.otherAddress.getAddressString() != contactInfo.mailingAddress.getAddressString()) {
                viewOtherAddress.show()
                dividerOtherAddress.show()
                tvPermanentAddress.text = contactInfo.otherAddress.getAddressString()
            } else {
                viewOtherAddress.gone()
                dividerOtherAddress.gone()
            }

            // The stored date is converted from the yyyy_MM_dd format to d_MMM_yyyy. An absent
            // date leaves the text view unchanged.
            if (contactInfo.dob.validString() != "NA") {
                tvDOB.text = DateTimeUtils.getDateTime(
                    contactInfo.dob,
                    inputFormat = DateTimeFormat.yyyy_MM_dd,
                    outputFormat = DateTimeFormat.d_MMM_yyyy
                )
            }
            // Zero or negative loan amounts leave the field unchanged instead of showing a
            // formatted zero.
            if (contactInfo.loanAmount > 0) tvLoanAmount.text = contactInfo.loanAmount.currencyString()

            setMobileVerificationViews()

            // A score of -5 is the value the code treats as "no score yet": it is shown as a dash
            // here, and onCIBILPullClicked uses the same check to choose its message.
            tvCibilScore.text = if (newApplicantInfo.cibilScore == -5) "-" else newApplicantInfo.cibilScore.toString()
            tvMaritalStatus.text = newApplicantInfo.maritalStatus.validString()
            tvEmployementType.text = newApplicantInfo.employmentType.validString()
            tvEducationLevel.text = newApplicantInfo.educationLevel.validString()
            tvSalaryCredited.text = newApplicantInfo.salaryCreditedToBank.validString()
            tvOrganizationName.text = newApplicantInfo.organizationName.validString()
            tvMonthlySalary.text = newApplicantInfo.monthlySalary.currencyString()


            // Row visibility by applicant type: PRIMARY shows marital status and hides the
            // relationship row; CO_APPLICANT_ONE shows marital status, organization and
            // relationship; every other type hides marital status and organization but shows
            // relationship. The organization row is left as it is for PRIMARY.
            if (applicantType != ApplicantType.PRIMARY) {
                if (applicantType != ApplicantType.CO_APPLICANT_ONE) {
                    maritalStatusViewContainer.gone()
                    dividerMaritalStatus.gone()
                    viewOrganizationName.gone()
                    dividerOrganizationName.gone()
                } else {
                    maritalStatusViewContainer.show()
                    dividerMaritalStatus.show()
                    viewOrganizationName.show()
                    dividerOrganizationName.show()
                }
                viewRelationWithApplicant.show()
                dividerRelationWithApplicant.show()
                tvRelationWithApplicant.text = newApplicantInfo.relationshipWithApplicant.validString()
            } else {
                maritalStatusViewContainer.show()
                dividerMaritalStatus.show()
                viewRelationWithApplicant.gone()
                dividerRelationWithApplicant.gone()
            }
        }
    }

    /**
     * Marks numbers as verified from MOBILE_VERIFIED documents whose id equals a phone number. It
     * only hides buttons and shows ticks, never the reverse, so calling it again after a fetch
     * cannot undo an earlier verification.
     */
    private fun setMobileVerificationViews() {
        binding.apply {
            newApplicantInfo.documents.forEach { document ->
                if (document.type == DocumentType.MOBILE_VERIFIED.key) {
                    // The mobile number is tested first, so when mobile and phone hold the same
                    // number, only the primary row is marked verified.
                    if (document.id == newApplicantInfo.contactInfo.mobilePhone) {
                        bVerifyMobileNumber.gone()
                        ivMobileVerified.show()
                    } else if (document.id == newApplicantInfo.contactInfo.phone) {
                        bVerifySecondaryMobileNumber.gone()
                        ivSecondaryMobileVerified.show()
                    }
                }
            }
        }
    }

    /**
     * Checks the inputs CIBIL needs before asking for confirmation; the dialog wording depends on
     * whether a score already exists.
     */
    private fun onCIBILPullClicked() {
        with (newApplicantInfo.contactInfo) {
            // Any one missing item blocks the pull: no identity proof, invalid DOB, invalid
            // gender, or a loan amount of zero or less.
            if (isIdentityProofPresent.not()
                || dob.isValid().not()
                || gender.isValid().not()
                || loanAmount <= 0.0) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("In order to pull CIBIL, please make sure DOB, Gender, Loan Amount & at least 1 Identity Proof (Aadhar, PAN, etc..) is available.\nPlease update missing fields and try again.")
                    .addPositiveButton("Okay")
                    .show()
                return
            }

            // Example: with a cibilScore of 742, the user is warned that a score of 742 exists and
            // is asked to confirm a second pull; with -5, a plain confirmation is shown.
            val message = if (newApplicantInfo.cibilScore != -5) "CIBIL is already pulled for this customer with score of ${newApplicantInfo.cibilScore}. Are you sure you want to pull CIBIL again?"
            else "Are you sure you want to pull CIBIL for this customer?"

            DialogHelper(activity).addTitle("Hi There!").addMessage(message)
                .addPositiveButton("Yes").addNegativeButton("No").addClickListener {
                    if (it.isPositiveButtonClicked()) requestCIBIL()
                }.show()
        }
    }

    /**
     * Opens a page on the logged-in user's instance server in a Custom Tab, passing the contact id
     * as the id query parameter; the result is not read back by this fragment.
     */
    private fun requestCIBIL() {
        // Reads the current user from the Salesforce SDK. The URL is built from that user's
        // instance server, so a logged-in account is required.
        val instanceUrl = SalesforceSDKManager.getInstance().userAccountManager.currentUser.instanceServer
        val cibilUrl = "$instanceUrl/apex/CoreConnectCibil?id=${newApplicantInfo.contactInfo.id}"
        val intent = CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }.build()
        intent.launchUrl(requireActivity(), Uri.parse(cibilUrl))
        AnalyticsHelper.logEvent("opp_pullCIBILFor${applicantType.shortName.capitalizeFirstLetter()}")
    }

    /**
     * Calls the Perfios request for the applicant's contact. On failure, Retry calls this method
     * again, showing the loader again each time.
     */
    private fun requestBankStatement() {
        DefaultLoader.show(activity)
        // The loader shown just above is hidden first in the callback, before either dialog
        // appears.
        SalesforceRestUtils.requestPerfios(activity, newApplicantInfo.contactInfo.id) { isSuccess, errorMessageJSON, errorMessage ->
            DefaultLoader.hide()
            if (isSuccess) {
                DialogHelper(activity)
                    .addTitle("Request successful!")
                    .addMessage("Bank statement request link has been sent to the customer.")
                    .addPositiveButton("Okay")
                    .show()
                AnalyticsHelper.logEvent("opp_requestBankStatementOf${applicantType.shortName.capitalizeFirstLetter()}")
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) requestBankStatement()
                    }.show()
            }
        }
    }

    /**
     * Posts the applicant's identity and opportunity ids to the server and receives the verified
     * documents and picture URL. Failures show a non-cancelable dialog whose Cancel leaves the
     * screen, so the view is never left without this data unless the user goes back.
     */
    private fun updateApplicantAndFetchVerifiedDetails() {
        DefaultLoader.show(activity)
        val body = hashMapOf<String, Any?>()
        body["applicantType"] = applicantType.value
        body["userId"] = PrefManager.userSourceId
        body["customerName"] = newApplicantInfo.contactInfo.completeName
        body["customerMobileNumber"] = newApplicantInfo.contactInfo.mobilePhone
        body["customerSecondaryMobileNumber"] = newApplicantInfo.contactInfo.phone
        body["leadStage"] = "converted"
        body["contactId"] = newApplicantInfo.contactInfo.id
        // Missing opportunity or account ids are sent as the string "NA" instead of null;
        // applicantOpportunityId carries the same opportunity id as opportunityId.
        body["accountId"] = OpportunityMasterActivity.opportunity?.account?.id ?: "NA"
        body["opportunityId"] = OpportunityMasterActivity.opportunity?.id ?: "NA"
        body["applicantOpportunityId"] = OpportunityMasterActivity.opportunity?.id ?: "NA"
        body["applicantSource"] = applicantSource.value

        // The map is cast to the non-null value type the API expects; entries such as
        // customerSecondaryMobileNumber may still hold null.
        NetworkingUtils.commonApiHelper(activity, ApiService.create().updateApplicantAndFetchVerifiedDetails(body as HashMap<String, Any>)) { isSuccess, responseJSON ->
            DefaultLoader.hide()
            // A transport failure or a null body goes to the generic retry dialog, while a
            // response the server marks as unsuccessful shows the server's message.
            if (isSuccess && responseJSON != null) {
                if (responseJSON.isSuccess()) {
                    // getJSONArray throws if "documents" is absent. documentList is a field that
                    // is never replaced; it is cleared and refilled on every successful call.
                    documentList.clear()
                    responseJSON.getJSONArray("documents").let {
                        for (i in 0 until it.length()) {
                            val documentJSON = it.getJSONObject(i)
                            documentList.add(AppDocument(documentJSON))
                        }
                    }
                    newApplicantInfo.documents = documentList
                    val imageUrl = responseJSON.optString("imageUrl", "NA")
                    // The picture is loaded only when a URL came back. The value, including the
                    // "NA" default, is still stored on both applicant objects below.
                    if (imageUrl != "NA") {
                        ImageUtils.loadCircularImageWithoutCache(requireActivity(),
                            imageUrl, binding.ivApplicantPicture, R.drawable.ic_profile_picture)
                    }
                    // Writes back into the activity's applicant chosen by
                    // OppApplicantMasterActivity.applicantType, not by this fragment's field, so
                    // both must name the same applicant for the shared record to be updated.
                    OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.also {
                        it.documents = documentList
                        it.imageUrl = imageUrl
                    }
                    newApplicantInfo.imageUrl = imageUrl
                    // Runs again now that documents reflect the server, so numbers verified
                    // earlier elsewhere show their ticks.
                    setMobileVerificationViews()
                } else {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(responseJSON.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) {
                                updateApplicantAndFetchVerifiedDetails()
                            } else {
                                goBack()
                            }
                        }
                        .show()
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            updateApplicantAndFetchVerifiedDetails()
                        } else {
                            goBack()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Opens the OTP sheet with the primary or secondary number. On completion, only the views are
     * switched to verified; no document is added to newApplicantInfo.
     */
    private fun openOtpInputBottomSheet(isPriMobileNoVerification: Boolean) {
        binding.apply {
            val initialMobileNumber = when (isPriMobileNoVerification) {
                true -> {
                    newApplicantInfo.contactInfo.mobilePhone
                }
                false -> {
                    newApplicantInfo.contactInfo.phone
                }
            }
            mobileVerificationFragment = BottomSheetVerifyMobileNumber.newInstance(initialMobileNumber, object : OnCompleteListener {
                override fun onComplete() {
                    if (isPriMobileNoVerification) {
                        ivMobileVerified.show()
                        bVerifyMobileNumber.gone()
                        AnalyticsHelper.logEvent("opp_${applicantType.shortName.capitalizeFirstLetter()}PrimaryMobileVerified")
                    } else {
                        bVerifySecondaryMobileNumber.gone()
                        ivSecondaryMobileVerified.show()
                        AnalyticsHelper.logEvent("opp_${applicantType.shortName.capitalizeFirstLetter()}SecondaryMobileVerified")
                    }
                }
            })
            mobileVerificationFragment?.show(requireActivity().supportFragmentManager, OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag)
        }
    }

    /**
     * First step of a picture change: uploads the picked file to the image service under the
     * applicant's mobile number and type. On success, the loader stays visible while
     * uploadAppProfileImageToSF continues.
     */
    private fun updateAppProfileImage() {
        DefaultLoader.show(activity)
        UserRestUtils.setApplicantProfileImage(
            activity,
            newApplicantInfo.contactInfo.mobilePhone,
            applicantType.value,
            profileImageName + profileImageUri.substring(profileImageUri.lastIndexOf(".")),
            profileImageUri) { imageUrl, errorMessage ->
            if (imageUrl != null) {
                // The new URL is stored on the activity's shared record and on the working copy
                // before the second upload, so both hold it even if that upload later fails.
                OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.also {
                    it.imageUrl = imageUrl
                }
                newApplicantInfo.imageUrl = imageUrl
                uploadAppProfileImageToSF()
            } else {
                DefaultLoader.hide()
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            updateAppProfileImage()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Second step of a picture change: uploads the same file to the current opportunity, which
     * must have an id or the !! throws. It hides the loader shown by updateAppProfileImage.
     */
    private fun uploadAppProfileImageToSF() {
        SalesforceRestUtils.uploadDocument(activity, profileImageName, profileImageUri,
            OpportunityMasterActivity.opportunity?.id!!) { response, errorMessage  ->
            DefaultLoader.hide()
            if (response != null) {
                // The picture is reloaded from the URL on the activity's record, which
                // updateAppProfileImage has just set.
                OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.also {
                    ImageUtils.loadCircularImageWithoutCache(requireActivity(),
                        it.imageUrl, binding.ivApplicantPicture, R.drawable.ic_profile_picture)
                }
                CustomViewHelper.showToastForTask(binding.parentViewContainer,
                    "Applicant picture has been updated successfully!")
                AnalyticsHelper.logEvent("opp_${applicantType.shortName.capitalizeFirstLetter()}DPUpdated")
            } else {
                // Unlike the first step, this dialog cannot be dismissed; Cancel leaves the
                // screen, although the picture URL was already saved by the first step.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Error while uploading applicant profile images: ${errorMessage ?: DEFAULT_ERROR_MESSAGE}")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            uploadAppProfileImageToSF()
                        } else {
                            goBack()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Asks for camera and storage permissions through Dexter. The picker opens only when all are
     * granted, and the settings dialog appears only when at least one is permanently denied; other
     * denials do nothing.
     */
    private fun onAddImageOptionPressed() {
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }
                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                    // Continues straight to the system prompt without showing a custom rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Lets the user pick camera or gallery; both paths launch ImagePickerActivity through
     * openActivityResult, which starts the upload chain.
     */
    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(activity, object : ImagePickerActivity.PickerOptionListener {
            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }
        })
    }

    /**
     * Explains that permissions are needed and offers to open the app's system settings page;
     * either button just closes the dialog first.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    /**
     * Targets this app's own details page by package name. Its result goes to openActivityResult,
     * where a non-OK return reloads only if SHOULD_RELOAD_DATA is set.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        openActivityResult.launch(intent)
    }

    /**
     * Option 0 selects the camera in ImagePickerActivity; the picture is cropped at a locked 1:1
     * ratio.
     */
    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        // Free-style crop is switched off, so the locked ratio applies.
        intent.putExtra("free_style_lock", false)

        openActivityResult.launch(intent)
    }

    /**
     * Option 1 selects the gallery. Same 1:1 crop as the camera path, but no maximum-size extra is
     * sent.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("free_style_lock", false)

        openActivityResult.launch(intent)

    }

    /**
     * Shared launcher for picture picking, document upload and app settings, registered at
     * construction, since result launchers must be registered before the fragment is created. An
     * OK result carrying a "path" Uri starts the picture upload; an OK result without one does
     * nothing; any other result reloads only when SHOULD_RELOAD_DATA is set.
     */
    private val openActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>("path")

            uri?.let {

                DeviceUtils.getDownsizedBitmap(uri.path!!)

                // The file path and the name derived from the first name and applicant type must
                // both be set before updateAppProfileImage, which reads them to build the upload
                // name.
                profileImageUri = uri.path!!
                profileImageName = newApplicantInfo.contactInfo.firstName + "_dp_${applicantType.shortName}"

                updateAppProfileImage()
            }
        } else if (OpportunityMasterActivity.SHOULD_RELOAD_DATA) {
            populateData()
        }
    }

    /**
     * Launcher for the KYC document activity: it reloads after an OK result, and otherwise only
     * when SHOULD_RELOAD_DATA is set.
     */
    private val openActivityResult1 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            populateData()
        } else if (OpportunityMasterActivity.SHOULD_RELOAD_DATA) {
            populateData()
        }
    }
}
