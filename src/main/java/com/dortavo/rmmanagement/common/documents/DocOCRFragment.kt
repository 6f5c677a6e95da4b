/*
 * Collects photos of one identity document, submits them for OCR and, on success, fills an
 * AppDocument and opens the verification screen. Tapping an image view asks for the camera
 * permission with Dexter, offers camera or gallery, and launches ImagePickerActivity through
 * openActivityResult. The picker result is stored under whichever side selectedDocumentSide names,
 * so that field must be set before each launch. The scan button or the update menu item runs
 * onScanPressed, which checks the attached sides before performOCR builds the payload. The
 * document type and mobile number are read from shared values on DocumentMasterActivity.
 */
package com.dortavo.rmmanagement.common.documents

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentDocOcrBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.models.KYCDocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentSide
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.encoder
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.getGenderText
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isNegativeButtonClicked
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class DocOCRFragment : Fragment() {
    // ============ Variables ============
    private var _binding: FragmentDocOcrBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Built when the fragment is constructed, so DocumentMasterActivity.documentType must already
     * be set or the !! throws.
     */
    private var appDocument: AppDocument = AppDocument(DocumentMasterActivity.documentType!!)

    /**
     * Set on each image tap and read later by the picker result callback to decide whether the
     * picked file is the front or the back.
     */
    private var selectedDocumentSide: DocumentSide = DocumentSide.FRONT
    private var isFrontImageAttached: Boolean = false
    private var isBackImageAttached: Boolean = false

    /**
     * Stay "NA" until a picker result arrives, and onScanPressed refuses to run OCR until the
     * matching attached flags are true.
     */
    private var documentFrontBase64String: String = "NA"
    private var documentBackBase64String: String = "NA"

    private var documentFrontName: String = "NA"
    private var documentBackName: String = "NA"

    companion object {
        fun newInstance(): DocOCRFragment {
            return DocOCRFragment()
        }
    }

    // ============ Override methods ============
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocOcrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored when the user comes back here from a
        // screen pushed on top.
        activity?.title = DocumentMasterActivity.Screen.OCR_VERIFICATION.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        initializeViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so only the items from update_menu are shown
        // while this fragment is visible.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The update action runs the same checks as the scan button and then still returns the
        // superclass result.
        if (item.itemId == R.id.action_update) {
            onScanPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initializeViews() {
        with(binding) {
            // Update the document name.
            DocumentMasterActivity.documentType?.let { documentType ->
                tvDocumentName.text = documentType.value

                // PAN is single-sided, so the back picker is hidden. onScanPressed and performOCR
                // skip the back side for PAN as well.
                if (documentType == DocumentType.PAN_CARD) {
                    layoutBackImage.gone()
                } else {
                    layoutBackImage.show()
                }
            }

            // Add click listeners
            ivDocumentImageFront.setOnClickListener { onAddImageOptionPressed(DocumentSide.FRONT) }
            ivDocumentImageBack.setOnClickListener { onAddImageOptionPressed(DocumentSide.BACK) }
            bScan.setOnClickListener { onScanPressed() }
        }
    }

    private fun onScanPressed() {
        // Make sure that the front image is attached.
        if (!isFrontImageAttached) {
            // The front side is checked first, so with no images attached only the front message
            // appears.
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please attach the FRONT side of the ${appDocument.name}")
                .addPositiveButton("Okay")
                .show()
        } else if (appDocument.type != DocumentType.PAN_CARD.key && isBackImageAttached.not()) {
            // This check compares the string key, while initializeViews compares the enum, but
            // both exempt PAN; for example, a PAN card with only the front attached goes straight
            // to performOCR.
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please attach the BACK side of the ${appDocument.name}")
                .addPositiveButton("Okay")
                .show()
        } else {
            performOCR()
        }
    }

    private fun performOCR() {
        // The loader is hidden at the start of the callback, on both the success and the failure
        // path.
        DefaultLoader.show(activity)

        // Values are nullable because mobileNumber can be null; the map is cast to HashMap<String,
        // Any> when it is passed on.
        val payload = HashMap<String, String?>()
        payload["mobile_number"] = DocumentMasterActivity.mobileNumber
        payload["document_type"] = appDocument.type

        payload["front_image_name"] = documentFrontName
        payload["front_image_file"] = documentFrontBase64String

        // For PAN the back image keys are left out entirely rather than sent as "NA".
        if (appDocument.type != DocumentType.PAN_CARD.key) {
            payload["back_image_name"] = documentBackName
            payload["back_image_file"] = documentBackBase64String
        }

        // The callback gets a parsed document on success and null on any failure, and that null
        // decides which branch runs below.
        DocumentKYCUtils.performDocumentOCR(activity, payload as HashMap<String, Any>) { document ->
            DefaultLoader.hide()

            if (document != null) {
                // Marks the document as filled and copies id, name, gender text, date of birth and
                // the masked image URLs before it is handed to the next screen.
                appDocument.isSet = true
                appDocument.id = document.documentId
                appDocument.userInfo.name = document.userName
                appDocument.userInfo.gender = document.userGender.getGenderText()
                appDocument.userInfo.dob = document.userDOB
                appDocument.maskedFrontImageUrl = document.maskedFrontImageUrl
                appDocument.maskedBackImageUrl = document.maskedBackImageUrl

                // Parse the document raw data.
                parseDocumentData(document)

                // Parse the address.
                document.address?.let { address ->
                    appDocument.userInfo.address.apply {
                        // Each missing address key falls back to "NA"; note that the response key
                        // "pincode" fills postalCode.
                        street = address.optString("street", "NA")
                        city = address.optString("city", "NA")
                        state = address.optString("state", "NA")
                        postalCode = address.optString("pincode", "NA")
                        fullAddress = address.optString("full_address", "NA")
                    }
                }

                // Log success event.
                AnalyticsHelper.logEvent("OCR_KYC_${appDocument.type}_completed")

                // The back stack is tagged with the OCR screen, so going back from verification
                // returns here with the images still attached.
                activity?.addAndPushFragment(
                    fragment = DocVerificationFragment.newInstance(appDocument),
                    tag = DocumentMasterActivity.Screen.DOC_VERIFICATION.tag,
                    backStackTag = DocumentMasterActivity.Screen.OCR_VERIFICATION.tag
                )
            } else {
                // Only documents other than the Aadhaar card offer manual verification.
                if (DocumentMasterActivity.documentType == DocumentType.AADHAR_CARD) {
                    // Retry calls performOCR again with the images already held in memory; any
                    // other button goes back.
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage("Something went wrong while performing OCR of your document.")
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            when {
                                it.isPositiveButtonClicked() -> performOCR()
                                else -> activity?.onBackPressed()
                            }
                        }
                        .show()
                } else {
                    // Offers three buttons; the neutral Cancel and any other click fall through to
                    // the else branch and go back.
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage("Something went wrong while performing OCR of your document. Please retry or enter the information manually.")
                        .addPositiveButton("Retry")
                        .addNegativeButton("Verify manually")
                        .addNeutralButton("Cancel")
                        .addClickListener {
                            when {
                                it.isPositiveButtonClicked() -> {
                                    performOCR()
                                }
                                it.isNegativeButtonClicked() -> {
                                    // Opens manual entry instead, again with the OCR screen as the
                                    // back stack entry.
                                    activity?.addAndPushFragment(
                                        fragment = ManualVerificationInputFragment.newInstance(),
                                        tag = DocumentMasterActivity.Screen.MANUAL_VERIFICATION.tag,
                                        backStackTag = DocumentMasterActivity.Screen.OCR_VERIFICATION.tag
                                    )
                                }
                                else -> activity?.onBackPressed()
                            }
                        }
                        .show()
                }
            }
        }
    }

    private fun parseDocumentData(kycDocument: KYCDocument) {
        // Only passports carry the raw array. Element 0 holds "details" with "doi" and "surname".
        // Element 1 is an array whose first object's "details" holds "fileNum". Missing fields
        // become "NA"; an element that is absent or of another type is skipped.
        if (appDocument.type == DocumentType.PASSPORT.key) {
            kycDocument.rawArrayResponse?.also { array ->
                array.optJSONObject(0)
                    ?.optJSONObject("details")
                    ?.also { doi ->
                        appDocument.userInfo.doi = doi.optJSONObject("doi")?.optString("value", "NA") ?: "NA"
                        appDocument.userInfo.lastName = doi.optJSONObject("surname")?.optString("value", "NA") ?: "NA"
                    }

                array.optJSONArray(1)
                    ?.optJSONObject(0)
                    ?.optJSONObject("details")
                    ?.also {
                        appDocument.userInfo.fileNumber = it.optJSONObject("fileNum")?.optString("value", "NA") ?: "NA"
                    }
            }
        }
    }

    private fun onAddImageOptionPressed(documentSide: DocumentSide) {
        selectedDocumentSide = documentSide

        // The camera permission is requested even when the user later picks from the gallery,
        // because the picker options appear only after it is granted.
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions()
                        }

                        // Checked on its own, not as an else, so a report can open the picker and
                        // the settings dialog independently.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system permission prompt without showing a
                        // rationale of its own.
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(
            activity,
            object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    launchCameraIntent()
                }

                override fun onChooseGallerySelected() {
                    launchGalleryIntent()
                }
            })
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(
            getString(R.string.go_to_settings)
        ) { dialog, which ->
            dialog.cancel()
            // The dialog is cancelled before settings open, so it is gone when the user returns.
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    /**
     * Navigating user to app settings
     */
    private fun openSettings() {
        // Opens this app's details page in system settings, addressed with a package Uri built
        // from the activity's package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // The result comes back through the same image callback, which acts only on RESULT_OK with
        // an Intent carrying a "path" Uri.
        openActivityResult.launch(intent)
    }

    private fun launchCameraIntent() {
        // The picker option extra and the aspect ratio flags are read by ImagePickerActivity; the
        // camera launch also turns off the max width and height flag, which the gallery launch
        // does not set.
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            0
        )

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("set_bitmap_max_width_height", false)

        openActivityResult.launch(intent)
    }

    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )
        intent.putExtra("lock_aspect_ratio", false)
        // The picked image returns through openActivityResult and is routed by
        // selectedDocumentSide.
        openActivityResult.launch(intent)
    }

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before it is created, as the Activity Result API requires.
     */
    private var openActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (result.resultCode == RESULT_OK) {
                    if (data == null) {
                        // An OK result without data is reported with a toast and nothing is
                        // stored.
                        activity?.toast(resources.getString(R.string.string_unable_to_pick_image))
                        return@registerForActivityResult
                    }

                    // The picker returns a Uri extra named "path"; its path component is taken as
                    // a file path, and the !! throws if the Uri has none.
                    data.getParcelableExtra<Uri>("path")?.also { uri ->
                        val path = uri.path!!
                        DeviceUtils.getDownsizedBitmap(path, 65)

                        // For example, after tapping the back image view the side is BACK, so the
                        // back URL, encoded string and flag are set and the name becomes
                        // "<type>_back.jpg". Picking again for the same side replaces the earlier
                        // values.
                        if (selectedDocumentSide == DocumentSide.FRONT) {
                            appDocument.documentFrontUrl = path
                            // The encoder result for this file becomes the front_image_file value
                            // in the OCR payload.
                            documentFrontBase64String = encoder(path)
                            isFrontImageAttached = true
                            documentFrontName = "${appDocument.type}_front.jpg"

                            // Shows the picked file in the front image view, with ic_gallery_gray
                            // passed as the drawable argument.
                            ImageUtils.loadImageWithoutCache(requireContext(), path, binding.ivDocumentImageFront, R.drawable.ic_gallery_gray)
                        } else {
                            appDocument.documentBackUrl = path
                            documentBackBase64String = encoder(path)
                            isBackImageAttached = true
                            documentBackName = "${appDocument.type}_back.jpg"

                            ImageUtils.loadImageWithoutCache(requireContext(), path, binding.ivDocumentImageBack, R.drawable.ic_gallery_gray)
                        }
                    }
                }
            }
        }
}
