/*
 * Takes one scanned applicant identity document, writes its details to the applicant's Salesforce
 * Contact, then uploads the document images to the current opportunity. The chain runs in a fixed
 * order. initializeViews loads the cached contact and fills the labels. It either opens
 * MissingDocDataDialogFragment to collect a missing DOB, gender or address, or goes straight to
 * prepareContactUpdateProcess. prepareContactUpdateProcess builds the field map and calls
 * updateContact, and on success markContactAsUpdated mirrors the changes into the cached
 * applicant. Then it chooses an upload path: masked Aadhaar images (processMaskImage, then
 * uploadAadharDocument), a PDF of local images (uploadDocument), or no upload. Every path ends in
 * markDocumentAsUpdated. The companion flags and maskedDocumentUrl hold state that outlives any
 * single fragment instance, and each failure offers Retry or Cancel.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteListener
import com.dortavo.rmmanagement.databinding.FragmentAppUploadDocBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.DocumentImage
import com.dortavo.rmmanagement.models.SFContactObject
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DMSFileName
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.fetchDrawable
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.maskStartText
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.substringTo
import com.dortavo.rmmanagement.utilities.toast

import java.io.File
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs its coroutines on its own MainScope, which onDestroy cancels, so a masked-image download
 * still in flight stops with the fragment.
 */
class AppUploadDocFragment : Fragment(), CoroutineScope by MainScope() {

    companion object {

        private const val TAG = "AppUploadDocFragment"
        private const val CONTACT_UPLOADED = "Contact Uploaded"
        private const val CONTACT_UPLOADED_SUCCESSFULLY = "Contact uploaded successfully"
        private const val DOCUMENT_UPLOADED = "Document Uploaded"
        private const val DOCUMENT_UPLOADED_SUCCESSFULLY = "Document uploaded successfully"
        private const val EVERYTHING_DONE = "Everything is updated successfully. Press 'Done' to go back."

        /**
         * These flags live in the companion object, so they are shared by all instances.
         * shouldAskForRequiredDetails only ever sets them, and the dialog's onComplete clears all
         * three.
         */
        var shouldAskDOB = false
        var shouldAskGender = false
        var shouldAskAddress = false

        /**
         * "NA" is the reset value. processMaskImage replaces it with the merged image path, or
         * puts "NA" back on failure. uploadMaskedAadhaarImages, uploadAadharDocument and
         * deleteFile read it.
         */
        var maskedDocumentUrl = "NA"

        /**
         * The document is both assigned directly and put in the arguments Bundle as a Parcelable.
         * onCreate reads it back from the arguments, so it survives a recreation in which the
         * direct assignment would be lost.
         */
        fun newInstance(appDocument: AppDocument): AppUploadDocFragment {
            return AppUploadDocFragment().apply {
                this.appDocument = appDocument
                arguments = Intent().putExtra("appDocument", appDocument).extras
            }
        }
    }

    private var _binding: FragmentAppUploadDocBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroy sets _binding to null.
     * Asynchronous callbacks therefore check _binding first where they can outlive the view.
     */
    private val binding get() = _binding!!

    private var appDocument = AppDocument()

    /**
     * Starts as an empty object and is replaced in initializeViews by the cached applicant's
     * contact when one exists. Its id is the Contact that updateContact writes to.
     */
    private var contactInfo = SFContactObject()

    /**
     * Set by processMaskImage and reset at the start of each attempt, so a retry begins clean.
     */
    private var isMaskImageFailed = false

    /**
     * Kept in a field so the completion callback can read the document the dialog edited and then
     * dismiss it.
     */
    var missingDocDataDialogFragment: MissingDocDataDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the document after recreation. When no arguments are set, the value from
        // newInstance or the default stays.
        arguments?.getParcelable<AppDocument>("appDocument")?.let { appDocument = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppUploadDocBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Uses the screen title defined by AppDocumentMasterActivity's Screen enum each time the
        // fragment resumes.
        activity?.title = AppDocumentMasterActivity.Screen.APP_DOC_UPLOAD_FRAGMENT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine scope before releasing the binding, so no launched work runs
        // against a view that is gone.
        cancel()
        _binding = null
    }

    private fun initializeViews() {

        binding.apply {
            bDone.setOnClickListener {
                goBack()
            }

            // Both status icons start as the loader drawable. markContactAsUpdated and
            // markDocumentAsUpdated later swap each one for the tick.
            Glide.with(this@AppUploadDocFragment)
                .load(requireContext().fetchDrawable(R.drawable.ic_loader))
                .into(ivContactLoader)

            Glide.with(this@AppUploadDocFragment)
                .load(requireContext().fetchDrawable(R.drawable.ic_loader))
                .into(ivDocumentLaoder)

        }

        // When no applicant exists for the current applicantType, or its contactInfo is null,
        // contactInfo keeps its empty default.
        OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.let {
            contactInfo = it.contactInfo ?: return@let
        }

        setContactDetails()

        // The contact update waits for the user only when the contact and the document both lack a
        // required value. Otherwise it starts at once.
        if (shouldAskForRequiredDetails()) {
            // Shows the dialog after a 300 ms delay. Because the dialog cannot be cancelled, the
            // only way forward is its onComplete callback.
            Handler().postDelayed({
                missingDocDataDialogFragment = MissingDocDataDialogFragment
                    .newInstance(appDocument, object : OnCompleteListener {
                        override fun onComplete() {
                            // Copies the DOB, address and gender the user entered back into this
                            // fragment's document, and refreshes the three labels. Only then does
                            // the contact update start, so the new values reach the Salesforce
                            // field map.
                            missingDocDataDialogFragment?.let {
                                it.appDocument?.let { document ->
                                    appDocument.userInfo.dob = document.userInfo.dob
                                    appDocument.userInfo.address = document.userInfo.address
                                    appDocument.userInfo.gender = document.userInfo.gender

                                    binding.tvGender.text = appDocument.userInfo.gender.getGenderText()
                                    binding.tvDateOfBirth.text = DateTimeUtils.getDateTime(
                                        appDocument.userInfo.dob,
                                        DateTimeFormat.dd_MM_yyyy_slash,
                                        DateTimeFormat.d_MMM_yyyy
                                    )
                                    binding.tvAddress.text = appDocument.userInfo.address.getAddressString()
                                }
                            }
                            missingDocDataDialogFragment?.dismiss()
                            prepareContactUpdateProcess()
                            // Clears the shared flags after the update has started, so a later
                            // instance is not prompted because of values left over from this one.
                            shouldAskDOB = false
                            shouldAskGender = false
                            shouldAskAddress = false
                        }
                    })
                missingDocDataDialogFragment?.apply {
                    isCancelable = false
                    show(
                        this@AppUploadDocFragment.requireActivity().supportFragmentManager,
                        AppDocumentMasterActivity.Screen.MISSING_DOC_INPUT_FRAGMENT.tag
                    )
                }
            }, 300)
        } else {
            prepareContactUpdateProcess()
        }
    }

    /**
     * The DOB and address labels are written only when valid values exist, so the layout's own
     * text stays otherwise. The gender label is always overwritten.
     */
    private fun setContactDetails() {
        binding.apply {
            tvProofName.text = appDocument.name
            tvDocNumber.text = appDocument.id.maskStartText()
            tvName.text = appDocument.userInfo.name
            tvGender.text = appDocument.userInfo.gender.getGenderText()
            if (appDocument.userInfo.dob.isValid()) {
                tvDateOfBirth.text = DateTimeUtils.getDateTime(
                    appDocument.userInfo.dob,
                    DateTimeFormat.dd_MM_yyyy_slash,
                    DateTimeFormat.d_MMM_yyyy
                )
            }
            if (appDocument.userInfo.address.getAddressString().isValid()) {
                tvAddress.text = appDocument.userInfo.address.getAddressString()
            }
        }
    }

    /**
     * Builds the Contact field map from the document and the contact. Each optional field is added
     * only when the source supplies it. The dialog's onComplete and initializeViews call it.
     */
    internal fun prepareContactUpdateProcess() {
        binding.tvUpdatingHint.show()

        val params = hashMapOf<String, Any?>()
        val contactInfo = this.contactInfo
        // When the contact has no valid phone, mobilePhone is copied into Phone. let does not
        // filter null, so the entry is added even if mobilePhone is null.
        if (!contactInfo.phone.isValid()) {
            contactInfo.mobilePhone.let {
                params["Phone"] = it
            }
        }

        val document = appDocument
        // Puts the document id in the ID-proof field that matches its type. Aadhaar fills two
        // fields, and unknown types add no ID field.
        when (DocumentType.get(appDocument.type)) {
            DocumentType.PAN_CARD -> {
                params["ID_Proof_1_PAN_Card__c"] = document.id
            }
            DocumentType.DRIVER_LICENSE -> {
                params["ID_Proof_4_Driving_License__c"] = document.id
            }
            DocumentType.VOTER_ID -> {
                params["ID_Proof_5_Voter_ID__c"] = document.id
            }
            DocumentType.PASSPORT -> {
                params["ID_Proof_3_Passport_Number__c"] = document.id
            }
            DocumentType.AADHAR_CARD -> {
                params["ID_Proof_2_Aadhar_Card__c"] = document.id
                params["Aadhar_Card__c"] = document.id
            }
            else -> {}
        }

        val userInfo = document.userInfo
        // The DOB is stored in the dd_MM_yyyy_slash pattern and sent rewritten into the yyyy_MM_dd
        // pattern.
        if (userInfo.dob.isValid()) {
            params["Date_of_Birth__c"] = DateTimeUtils.getDateTime(
                userInfo.dob,
                DateTimeFormat.dd_MM_yyyy_slash,
                DateTimeFormat.yyyy_MM_dd
            )
        }
        if (userInfo.gender.isValid()) {
            params["Gender__c"] = userInfo.gender.getGenderText()
        }
        // The mailing fields are sent whenever the document address is complete, even if the
        // contact already has a mailing address. City goes through substringTo(40), street through
        // substringTo(200), and state and postal code go unchanged.
        if (userInfo.address.isAllValid()) {
            val address = userInfo.address
            params["MailingCity"] = address.city.substringTo(40)
            params["MailingState"] = address.state
            params["MailingPostalCode"] = address.postalCode
            params["MailingStreet"] = address.street.substringTo(200)
        }
        // The other-address fields are filled only when the contact's other address is incomplete.
        // For example, a contact with a complete other address gets only the Mailing* fields from
        // the same document.
        if (!contactInfo.otherAddress.isAllValid() && userInfo.address.isAllValid()) {
            val address = userInfo.address
            params["OtherCity"] = address.city.substringTo(40)
            params["OtherState"] = address.state
            params["OtherPostalCode"] = address.postalCode
            params["OtherStreet"] = address.street.substringTo(200)
        }

        updateContact(params)
    }

    /**
     * Sends the map as an update of the Contact with contactInfo.id. On failure, Retry sends the
     * same map again, and Cancel leaves the screen through goBack.
     */
    private fun updateContact(params: HashMap<String, Any?>) {
        binding.apply {
            contactProgressLayout.show()

            SalesforceRestUtils.updateObject(
                activity,
                SalesforceObjectType.CONTACT,
                contactInfo.id,
                params as HashMap<String, Any>
            ) { success, error ->
                if (_binding == null) return@updateObject
                if (success) {
                    // The event name is "opp_", then the capitalized applicant short name and the
                    // capitalized document type, then "Added".
                    AnalyticsHelper.logEvent(
                        "opp_${OppApplicantMasterActivity.applicantType.shortName.capitalizeFirstLetter()}${appDocument.type.capitalizeFirstLetter()}Added"
                    )
                    markContactAsUpdated()
                } else {
                    val reason = error ?: "Unable to update Contact at the moment. Please try again."
                    DialogHelper(getActivityAsContext())
                        .addTitle("Failure")
                        .addMessage(reason)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener { buttonId ->
                            if (buttonId.isPositiveButtonClicked()) {
                                updateContact(params)
                            } else {
                                goBack()
                            }
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Runs after the Contact update succeeds. It marks the document verified, sets
     * OpportunityMasterActivity.SHOULD_RELOAD_DATA, and copies the same changes into the cached
     * applicant so it matches the server without a refetch. It then starts the upload path that
     * suits the document and refreshes the primary document list.
     */
    private fun markContactAsUpdated() {
        Glide.with(this)
            .load(requireContext().fetchDrawable(R.drawable.ic_tickmark))
            .into(binding.ivContactLoader)
        appDocument.isVerified = true
        OpportunityMasterActivity.SHOULD_RELOAD_DATA = true

        binding.apply {
            tvContactUploadText.text = CONTACT_UPLOADED
            tvContactUploadGuide.text = CONTACT_UPLOADED_SUCCESSFULLY
        }

        OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.let {
            val contactInfo = it.contactInfo ?: return@let
            // Only empty cached values are filled. Gender is stored as the getGenderText form, and
            // DOB in the same yyyy_MM_dd pattern sent to Salesforce.
            if (!contactInfo.gender.isValid() && appDocument.userInfo.gender.isValid()) {
                contactInfo.gender = appDocument.userInfo.gender.getGenderText()
            }
            if (!contactInfo.dob.isValid() && appDocument.userInfo.dob.isValid()) {
                contactInfo.dob = DateTimeUtils.getDateTime(
                    appDocument.userInfo.dob,
                    DateTimeFormat.dd_MM_yyyy_slash,
                    DateTimeFormat.yyyy_MM_dd
                )
            }
            // Replaces an incomplete cached address when its string form differs from the
            // document's. The same address object is assigned here and to otherAddress below, so a
            // later change to one shows in both.
            if (!contactInfo.mailingAddress.isAllValid() &&
                contactInfo.mailingAddress.getAddressString() !=
                appDocument.userInfo.address.getAddressString()
            ) {
                contactInfo.mailingAddress = appDocument.userInfo.address
            }

            if (!contactInfo.otherAddress.isAllValid() &&
                contactInfo.otherAddress.getAddressString() !=
                appDocument.userInfo.address.getAddressString()
            ) {
                contactInfo.otherAddress = appDocument.userInfo.address
            }

            // Mirrors the ID fields sent in prepareContactUpdateProcess. For Aadhaar, the masked
            // number field also gets the full id.
            when (DocumentType.get(appDocument.type)) {
                DocumentType.PAN_CARD -> contactInfo.panCardNumber = appDocument.id
                DocumentType.DRIVER_LICENSE -> contactInfo.drivingLicenseNumber = appDocument.id
                DocumentType.VOTER_ID -> contactInfo.voterIdNumber = appDocument.id
                DocumentType.PASSPORT -> contactInfo.passportNumber = appDocument.id
                DocumentType.AADHAR_CARD -> {
                    contactInfo.aadharCardNumber = appDocument.id
                    contactInfo.maskedAadharCardNumber = appDocument.id
                }
                else -> {}
            }
        }

        // Merges by document type. For example, if the cache holds a PAN with id A and this PAN
        // has id B, the cached entry takes id B, the name and the verified flag. With no entry of
        // the same type, this document object itself is appended.
        OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.let {
            var isNewDocument = true
            it.documents.forEach { document ->
                if (document.type == appDocument.type) {
                    isNewDocument = false
                    if (document.id != appDocument.id) {
                        document.id = appDocument.id
                        document.name = appDocument.name
                        document.isVerified = appDocument.isVerified
                    }
                }
            }
            if (isNewDocument) {
                it.documents.add(appDocument)
            }
        }

        // After 2 seconds the tick is set directly as an image resource. The safe call on _binding
        // skips this if the view has been released by then.
        Handler().postDelayed({
            _binding?.ivContactLoader?.setImageResource(R.drawable.ic_tickmark)
        }, 2000)

        // With no front image there is nothing to upload, so the document step ends at once.
        // Aadhaar uploads the masked images built from URLs inside a coroutine, and the other
        // types build a PDF from local images.
        if (appDocument.documentFrontUrl.isValid()) {
            if (appDocument.type == DocumentType.AADHAR_CARD.key) {
                binding.documentProgressLayout.show()
                launch {
                    uploadMaskedAadhaarImages()
                }
            } else {
                uploadDocument()
            }
        } else {
            markDocumentAsUpdated()
        }

        // The cast is a safe cast, so a fragment under that tag of another class is left alone.
        activity?.supportFragmentManager?.findFragmentByTag(AppDocumentMasterActivity.Screen.PRIMARY_DOCUMENT_LIST.tag)
            ?.let {
                (it as? AppPrimaryDocListFragment)?.refreshDocumentList(appDocument)
            }
    }

    /**
     * Downloads and merges the masked images off the main thread, then decides on Main. A failure
     * offers Retry, which launches a new coroutine in this scope. A valid merged path is uploaded.
     * Otherwise the document step ends without an upload.
     */
    private suspend fun uploadMaskedAadhaarImages() {
        processMaskImage()
        withContext(Dispatchers.Main) {
            if (isMaskImageFailed) {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Error while preparing KYC Document images: $DEFAULT_ERROR_MESSAGE")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { buttonId ->
                        if (buttonId.isPositiveButtonClicked()) {
                            this@AppUploadDocFragment.launch { uploadMaskedAadhaarImages() }
                        } else {
                            goBack()
                        }
                    }
                    .show()
            } else if (maskedDocumentUrl.isValid()) {
                uploadAadharDocument()
            } else {
                markDocumentAsUpdated()
            }
        }
    }

    /**
     * Builds the name as fullName_category_subCategory, using the DMSFileName entry for the
     * document type or DMSFileName.OTHER when there is none. A PAN card contributes only its front
     * image. Every other type adds both front and back, even when the back URI is blank.
     */
    private fun uploadDocument() {
        binding.documentProgressLayout.show()
        val documentImages = arrayListOf<DocumentImage>()

        val kycCategory = DMSFileName.get(appDocument.type)
        val fileName = kycCategory?.let {
            contactInfo.fullName + "_${kycCategory.category}_${kycCategory.subCategory}"
        } ?: contactInfo.fullName + "_${DMSFileName.OTHER.category}_${DMSFileName.OTHER.subCategory}"

        if (appDocument.type == DocumentType.PAN_CARD.key) {
            val documentImg = DocumentImage()
            documentImg.imageUri = appDocument.documentFrontUrl
            documentImages.add(documentImg)
        } else {
            val documentImg = DocumentImage()
            documentImg.imageUri = appDocument.documentFrontUrl
            documentImages.add(documentImg)
            val documentImg2 = DocumentImage()
            documentImg2.imageUri = appDocument.documentBackUrl
            documentImages.add(documentImg2)
        }

        if (!documentImages.isNullOrEmpty()) {
            // The images are combined into a single PDF, which is uploaded against the current
            // opportunity. The !! throws a NullPointerException if no opportunity is set.
            val pdfFile = DeviceUtils.getFileForPDF()
            DeviceUtils.createPDFDocumentFromImages(pdfFile, documentImages)
            SalesforceRestUtils.uploadContentDocumentOnSF(
                activity = activity,
                sfDocumentInitialName = fileName,
                documentPath = pdfFile.absolutePath,
                objectId = OpportunityMasterActivity.opportunity?.id!!
            ) { contentDocumentId, error ->
                if (contentDocumentId != null) {
                    markDocumentAsUpdated()
                    AnalyticsHelper.logEvent("KYC_Docs_images_uploaded")
                } else {
                    // Retry calls uploadDocument again, which rebuilds the PDF from the same image
                    // URIs before uploading.
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage("Error while uploading KYC Document images: ${
                            error ?: DEFAULT_ERROR_MESSAGE
                        }")
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .setCancelable(false)
                        .addClickListener { buttonId ->
                            if (buttonId.isPositiveButtonClicked()) {
                                uploadDocument()
                            } else {
                                goBack()
                            }
                        }
                        .show()
                }
            }
        } else {
            activity?.toast("No document images to upload.")
        }
    }

    /**
     * Deletes the local image files first, then shows both ticks, the completion text and the Done
     * button, which leaves the screen through goBack. It is reached after an upload succeeds, or
     * directly when there is nothing to upload.
     */
    internal fun markDocumentAsUpdated() {
        deleteFile()

        Glide.with(this)
            .load(requireContext().fetchDrawable(R.drawable.ic_tickmark))
            .into(binding.ivDocumentLaoder)
        binding.apply {
            tvDocumentUploadText.text = DOCUMENT_UPLOADED
            tvDocumentUploadGuide.text = DOCUMENT_UPLOADED_SUCCESSFULLY
            tvUpdatingHint.text = EVERYTHING_DONE
            tvUpdatingHint.setTextColor(requireContext().fetchColor(R.color.colorPrimary))
            bDone.show()

            Handler().postDelayed({
                ivDocumentLaoder.setImageResource(R.drawable.ic_tickmark)
            }, 2000)
        }
    }

    /**
     * The front, back and masked values are treated as local file paths. Paths that fail isValid
     * or point to no existing file are skipped. maskedDocumentUrl itself is not reset, so the
     * deleted path stays in the shared field.
     */
    private fun deleteFile() {
        if (appDocument.documentFrontUrl.isValid()) {
            val file = File(appDocument.documentFrontUrl)
            if (file.exists()) {
                file.delete()
            }
        }

        if (appDocument.documentBackUrl.isValid()) {
            val file = File(appDocument.documentBackUrl)
            if (file.exists()) {
                file.delete()
            }
        }

        if (maskedDocumentUrl.isValid()) {
            val file = File(maskedDocumentUrl)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * A flag becomes true only when the contact lacks the value and the document lacks it too. For
     * example, a contact with no DOB and a document with no DOB sets shouldAskDOB to true. Each
     * flag is written only inside its own if, so a true value set earlier survives until
     * onComplete clears it. The address check fires when either the mailing or the other address
     * is incomplete.
     */
    private fun shouldAskForRequiredDetails(): Boolean {
        val contactInfo = this.contactInfo
        val documentUserInfo = appDocument.userInfo
        if (!contactInfo.mailingAddress.isAllValid() || !contactInfo.otherAddress.isAllValid()) {
            shouldAskAddress = !documentUserInfo.address.isAllValid()
        }
        if (!contactInfo.dob.isValid()) {
            shouldAskDOB = !documentUserInfo.dob.isValid()
        }
        if (!contactInfo.gender.isValid()) {
            shouldAskGender = !documentUserInfo.gender.isValid()
        }
        return shouldAskDOB || shouldAskAddress || shouldAskGender
    }

    private suspend fun processMaskImage() {
        // The downloads run on the IO dispatcher. Any exception is logged and recorded as a
        // failure, and maskedDocumentUrl is then reset.
        isMaskImageFailed = false
        withContext(Dispatchers.IO) {
            try {
                val imageBitmaps = arrayListOf<Bitmap>()
                if (appDocument.maskedFrontImageUrl.isValid()) {
                    // Each image is fetched through URL.content, read as an InputStream, decoded
                    // and closed. A missing front or back URL is logged and skipped, so the merge
                    // can receive zero, one or two bitmaps.
                    val `in`: InputStream = URL(appDocument.maskedFrontImageUrl).content as InputStream
                    val bitmap = BitmapFactory.decodeStream(`in`)
                    `in`.close()
                    imageBitmaps.add(bitmap)
                } else {
                    Log.e(TAG, "Invalid front mask image")
                }
                if (appDocument.maskedBackImageUrl.isValid()) {
                    val `in`: InputStream = URL(appDocument.maskedBackImageUrl).content as InputStream
                    val bitmap = BitmapFactory.decodeStream(`in`)
                    `in`.close()
                    imageBitmaps.add(bitmap)
                } else {
                    Log.e(TAG, "Invalid back mask image")
                }
                //Merge and save images
                maskedDocumentUrl = DeviceUtils.mergeBitmapAndGetPath(imageBitmaps)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "Error while downloading and storing bitmap: $e")
                maskedDocumentUrl = "NA"
                isMaskImageFailed = true
            }
        }
    }

    /**
     * Uses the same naming rule as uploadDocument, but uploads the merged masked image file
     * directly with no PDF step. Retry reuses the file at maskedDocumentUrl rather than
     * downloading again.
     */
    internal fun uploadAadharDocument() {
        binding.documentProgressLayout.show()

        val kycCategory = DMSFileName.get(appDocument.type)
        val maskedDocName = kycCategory?.let {
            contactInfo.fullName + "_${it.category}" + "_" + it.subCategory
        } ?: contactInfo.fullName + "_${DMSFileName.OTHER.category}" + "_${DMSFileName.OTHER.subCategory}"

        // The !! on the opportunity id throws a NullPointerException if no opportunity is set.
        SalesforceRestUtils.uploadContentDocumentOnSF(
            activity = activity,
            sfDocumentInitialName = maskedDocName,
            documentPath = maskedDocumentUrl,
            objectId = OpportunityMasterActivity.opportunity?.id!!
        ) { contentDocumentId, error ->
            if (contentDocumentId != null) {
                markDocumentAsUpdated()
                AnalyticsHelper.logEvent("KYC_Docs_images_uploaded")
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Error while uploading KYC Document images: ${
                        error ?: DEFAULT_ERROR_MESSAGE
                    }")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { buttonId ->
                        if (buttonId.isPositiveButtonClicked()) {
                            uploadAadharDocument()
                        } else {
                            goBack()
                        }
                    }
                    .show()
            }
        }
    }
}
