/*
 * Lets the user attach a photo of an ITR-V document and submits it for OCR verification, reporting
 * the verified document back to the host activity. Tapping the attach option asks for camera
 * permission and opens the picker. A single result launcher receives the picked image,
 * base64-encodes it and marks it attached. The next button runs OCR only once a document is
 * attached. On success the activity finishes with an SODocument result; on failure the user can
 * switch to the manual input fragment.
 */
package com.dortavo.rmmanagement.modules.documentcollection.itrv

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentItrvOcrBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.encoder
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ITRvOCRFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroy; reading binding outside that
     * window throws on the non-null assertion.
     */
    private var _binding: FragmentItrvOcrBinding? = null
    private val binding get() = _binding!!

    /**
     * "NA" is the placeholder for unset values; doITRvOCR replaces the mobile number with the
     * onboarding primary number while it is still the placeholder.
     */
    private var mobileNumber = "NA"
    /**
     * Set only once an image has been picked and encoded, and checked by onNextPressed before OCR
     * may start.
     */
    private var isDocumentAttached = false
    /**
     * Base64 of the picked image file, filled by encoder and sent as the OCR payload.
     */
    private var documentBase64String = "NA"
    private var documentName = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentItrvOcrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Title is reapplied on every resume, so it is restored when the user comes back from the
        // manual input fragment or the settings screen.
        activity?.title = ITRvDocumentActivity.Screen.ITR_V_OCR_FRAGMENT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {
        binding.optionAttachDocument.setOnClickListener {
            onTakePicturePressed()
        }

        binding.buttonNext.setOnClickListener {
            onNextPressed()
        }
    }

    private fun onNextPressed() {
        // Without an attached image there is nothing to encode or send, so the user gets a prompt
        // and OCR is skipped.
        if (!isDocumentAttached) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please attach your document.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        // Perform OCR
        doITRvOCR()
    }

    /**
     * Requests camera permission before showing the image picker options
     */
    private fun onTakePicturePressed() {
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                // Both checks run independently: granting opens the picker options, while a
                // permanent denial leads to the settings dialog, because the system will not ask
                // again.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // The request continues without showing any explanation to the user first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        // Cancels the dialog before leaving for the settings screen.
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // Uses the same launcher as the image picker, so the settings screen's result also reaches
        // openActivityResult.
        openActivityResult.launch(intent)
    }

    /**
     * Handles results from both the image picker and the settings screen; it acts only when the
     * result is RESULT_OK and carries a Uri under "path".
     */
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    // An OK result with no intent data means no image came back, so the user is
                    // told and the state stays unchanged.
                    if (data == null) {
                        activity?.toast(
                            resources.getString(R.string.string_unable_to_pick_image)
                        )
                        return@registerForActivityResult
                    }

                    val uri: Uri? = data.getParcelableExtra("path")
                    uri?.let {

                        DeviceUtils.getDownsizedBitmap(uri.path!!)

                        // The file path is encoded here, while the preview below loads from the
                        // same path.
                        documentBase64String = encoder(uri.path!!)
                        isDocumentAttached = true
                        // Prefixes the file name, e.g. a last segment of "img_42.jpg" becomes
                        // "ITRV_img_42.jpg".
                        documentName = "ITRV_${uri.lastPathSegment!!}"
                        ImageUtils.loadImageWithoutCache(
                            requireContext(), uri.path!!,
                            binding.ivDocument, R.drawable.ic_gallery_gray
                        )
                        // Hides the attach option once a preview is shown.
                        binding.optionAttachDocument.hide()
                    }
                }
            }
        }

    private fun showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(activity, object :
            ImagePickerActivity.PickerOptionListener {
            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }
        }
        )
    }

    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        // Option 0 selects the camera in ImagePickerActivity, and option 1 below selects the
        // gallery.
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        // Only the camera path sets this extra; the gallery intent leaves it out.
        intent.putExtra("set_bitmap_max_width_height", false)

        openActivityResult.launch(intent)
    }

    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)

        openActivityResult.launch(intent)
    }

    private fun doITRvOCR() {
        // The loader stays up until the OCR callback hides it, whatever the outcome.
        DefaultLoader.show(activity)

        if (mobileNumber.validString() == "NA") {
            // Throws if onboarding data or its primary number is null, since the non-null
            // assertion is applied to the whole chain.
            mobileNumber = SelfOnBoardingHelper.selfOnBoardingData?.primaryMobileNumber!!
        }

        DocumentKYCUtils.performITRvOCR(
            activity,
            mobileNumber,
            documentName,
            documentBase64String
        ) { response ->
            DefaultLoader.hide()
            // A null response means OCR failed; the user can cancel or enter the details manually.
            if (response == null) {
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage("Something when wrong while performing OCR of your document. Please try to enter it manually")
                    .addPositiveButton("ENTER MANUALLY")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Only the positive button leads anywhere; a negative click just dismisses
                        // the dialog.
                        if (it as Int == DialogInterface.BUTTON_POSITIVE) {

                            // Close Keyboard if opened.
                            activity?.hideKeyboard()

                            // Adds the manual input screen on top of this one and puts it on the
                            // back stack, so pressing back returns here; the four animations cover
                            // enter, exit, pop enter and pop exit.
                            activity?.supportFragmentManager?.beginTransaction()
                                ?.setCustomAnimations(
                                    R.anim.move_right_in_activity,
                                    R.anim.move_left_out_activity,
                                    R.anim.move_left_in_activity,
                                    R.anim.move_right_out_activity
                                )
                                ?.add(
                                    R.id.fragmentContainer,
                                    ITRvManualInputFragment.newInstance(mobileNumber),
                                    ITRvDocumentActivity.Screen.ITR_V_MANUAL_INPUT_FRAGMENT.tag
                                )
                                ?.addToBackStack(ITRvDocumentActivity.Screen.ITR_V_MANUAL_INPUT_FRAGMENT.tag)
                                ?.commit()
                        }
                    }
                    .show()
                // Returns early so that a failure never produces a success result or finishes the
                // activity.
                return@performITRvOCR
            }

            activity?.toast("Document verified successfully!")

            AnalyticsHelper.logEvent(AnalyticsEvent.ITR_OCR_COMPLETED)
            val intent = Intent().apply {
                val soDocument = SODocument().apply {
                    // Falls back to "Verified" when the acknowledgement number lookup yields an
                    // empty string, so the document id is never empty.
                    id = response.optString("Acknowledgement Number").ifEmpty { "Verified" }
                    isVerified = true
                    isSet = true
                    type = DocumentType.ITR.key
                }
                // The caller reads the verified document from the "soDocumentData" extra.
                putExtra("soDocumentData", soDocument)
            }
            // Sets the result before finish, so the calling activity receives RESULT_OK together
            // with the document.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    companion object {
        /**
         * Sets the mobile number straight into the field; when the value passed is "NA", doITRvOCR
         * later falls back to the onboarding number.
         */
        fun newInstance(mobileNumber: String): ITRvOCRFragment {
            val fragment = ITRvOCRFragment()
            fragment.mobileNumber = mobileNumber
            return fragment
        }
    }
}
