/*
 * Collects photos of one identity document and sends them for OCR, then moves on to a review
 * screen or to manual entry. A tap on a side option records that side in selectedDocumentSide,
 * asks for camera permission, shows the picker and starts ImagePickerActivity through
 * openActivityResult. The result callback reads selectedDocumentSide to decide which side's
 * encoded string, file name, attached flag and preview to fill. Next checks the flags and runs
 * performOCR, whose callback either fills soDocumentInfo and pushes SODocumentInfoFragment, or
 * offers retry or manual input. PAN_CARD needs only the front side; every other type also needs
 * the back.
 */
package com.dortavo.rmmanagement.modules.documentcollection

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentScanDocumentBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentSide
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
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
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class ScanDocumentFragment : Fragment() {

    private var _binding: FragmentScanDocumentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Filled only after OCR succeeds, then handed to SODocumentInfoFragment.
     */
    private var soDocumentInfo = SODocument()
    /**
     * Only newInstance changes this value; it decides whether the back side is shown, required and
     * sent.
     */
    private var selectedDocument = DocumentType.PAN_CARD
    /**
     * Tells the picker result callback which side the returned image belongs to, so it must be set
     * before the picker is launched.
     */
    private var selectedDocumentSide = DocumentSide.FRONT

    /**
     * Read by onNextPressed to decide whether OCR may start.
     */
    private var isFrontImageAttached = false
    private var isBackImageAttached = false

    /**
     * These hold "NA" until a picker result replaces them with the encoder output, and
     * onNextPressed only reaches performOCR once every side it needs is attached.
     */
    private var documentFrontBase64String = "NA"
    private var documentBackBase64String = "NA"

    /**
     * Built from the document's display value with spaces turned to underscores, so a value such
     * as "Voter ID" gives "Voter_ID_front.jpg".
     */
    private var documentFrontName = "NA"
    private var documentBackName = "NA"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentScanDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        initializeViews()

    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once at creation.
        activity?.title = "Scan document"
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeViews() {

        binding.apply {

            // PAN_CARD has one side, so its back container is hidden, and onNextPressed and
            // performOCR skip the back image too.
            if(selectedDocument == DocumentType.PAN_CARD){
                documentBackSideContainer.hide()
            }else{
                documentBackSideContainer.show()
            }

            tvSelectedDocument.text = selectedDocument.value

            // Both options share one handler; only the side passed in differs.
            optionFrontImage.setOnClickListener {
                onAddImageOptionPressed(DocumentSide.FRONT)
            }

            optionBackImage.setOnClickListener {
                onAddImageOptionPressed(DocumentSide.BACK)
            }

            buttonNext.setOnClickListener {
                onNextPressed()
            }

        }

    }

    /**
     * Front is checked first, then back for non-PAN types; each failure shows a dialog and returns
     * without calling the OCR service.
     */
    private fun onNextPressed() {

        if(!isFrontImageAttached){
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please attach the FRONT side of your document")
                .addPositiveButton("Okay")
                .show()
            return
        }

        if(selectedDocument != DocumentType.PAN_CARD && !isBackImageAttached){
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage("Please attach the BACK side of your document")
                .addPositiveButton("Okay")
                .show()
            return
        }

        performOCR()
    }

    private fun performOCR(){

        // The loader stays up until the OCR callback hides it on either outcome.
        DefaultLoader.show(activity)

        val inputQuery = HashMap<String, String>()
        inputQuery["mobile_number"] = DocumentCollectionMainActivity.mobileNumber
        inputQuery["document_type"] = selectedDocument.key
        inputQuery["front_image_name"] = documentFrontName
        inputQuery["front_image_file"] = documentFrontBase64String

        // Back keys are added only for types with a back side, matching the check in
        // onNextPressed.
        if(selectedDocument != DocumentType.PAN_CARD){
            inputQuery["back_image_name"] = documentBackName
            inputQuery["back_image_file"] = documentBackBase64String
        }

        // The unchecked cast compiles and runs because generic types are erased at runtime.
        DocumentKYCUtils.performDocumentOCR(activity, inputQuery as HashMap<String, Any>) { document ->

            DefaultLoader.hide()

            // A null document is treated as OCR failure.
            if(document != null){

                soDocumentInfo.apply {
                    type = selectedDocument.key
                    name = selectedDocument.value
                    isSet = true
                    id = document.documentId
                    userInfo.name = document.userName
                    userInfo.gender = document.userGender
                    userInfo.dob = document.userDOB
                    // Address is optional; when present, each missing key falls back to "NA".
                    document.address?.let {
                        userInfo.address.street = it.optString("street","NA")
                        userInfo.address.city = it.optString("city","NA")
                        userInfo.address.state = it.optString("state", "NA")
                        userInfo.address.postalCode = it.optString("pincode", "NA")
                        userInfo.address.fullAddress = it.optString("full_address", "NA")
                    }
                }

                // If the fragment is detached, activity is null and no navigation happens, but the
                // analytics event below is still logged.
                activity?.let {
                    it.hideKeyboard()

                    // add keeps this fragment under the new one, and the back-stack entry named
                    // SCAN_DOCUMENT lets Back return here; the four animations are enter, exit,
                    // pop-enter and pop-exit.
                    it.supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.move_right_in_activity, R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity, R.anim.move_right_out_activity
                        )
                        .add(
                            R.id.fragmentContainer,
                            SODocumentInfoFragment.newInstance(selectedDocument, soDocumentInfo).apply {
                                shouldVerify = false
                            },
                            DocumentCollectionMainActivity.Screen.DOCUMENT_INFO.tag
                        )
                        .addToBackStack(DocumentCollectionMainActivity.Screen.SCAN_DOCUMENT.tag)
                        .commit()

                }

                // The event name embeds the document key, so a key K gives "OCR_KYC_K_completed".
                val event = "OCR_KYC_${selectedDocument.key}_completed"
                AnalyticsHelper.logEvent(event)
            }else{

                // Retry calls performOCR again with the same stored images and shows the loader
                // again; any action other than the positive button goes to manual input.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Something went wrong while performing OCR of your document. " +
                            "Please retry or enter the information manually.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Enter manually")
                    .addClickListener { actionId ->
                        if(actionId == DialogInterface.BUTTON_POSITIVE){
                            performOCR()
                        }else{

                            activity?.let {

                                it.hideKeyboard()

                                it.supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.move_right_in_activity,
                                        R.anim.move_left_out_activity,
                                        R.anim.move_left_in_activity,
                                        R.anim.move_right_out_activity
                                    )
                                    .add(
                                        R.id.fragmentContainer,
                                        ManualDocumentInputFragment.newInstance(selectedDocument),
                                        DocumentCollectionMainActivity.Screen.MANUAL_DOCUMENT_INPUT.tag
                                    )
                                    .addToBackStack(DocumentCollectionMainActivity.Screen.DOCUMENT_INPUT_OPTIONS.tag)
                                    .commit()

                            }

                        }
                    }
                    .show()
            }

        }

    }

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created. The picker and the settings screen both
     * return here, and any result other than RESULT_OK is ignored.
     */
    private val openActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val data = result.data

                if (result.resultCode == Activity.RESULT_OK) {

                    // An OK result with no intent shows a toast and leaves both sides unchanged.
                    if (data == null) {
                        activity?.let {
                            it.toast(resources.getString(R.string.string_unable_to_pick_image))
                        }

                        return@registerForActivityResult
                    }

                    // The picker returns the image location as a Uri under the "path" extra; a
                    // null Uri changes nothing.
                    val uri = data.getParcelableExtra("path") as Uri?

                    if(uri != null){

                        // Throws if the Uri carries no path component.
                        val imagePath = uri.path!!

                        DeviceUtils.getDownsizedBitmap(imagePath)

                        // Uses the side stored by onAddImageOptionPressed before the picker was
                        // launched.
                        if(selectedDocumentSide == DocumentSide.FRONT){
                            documentFrontBase64String = encoder(uri.path!!)
                            isFrontImageAttached = true
                            documentFrontName = selectedDocument.value.replace(" ", "_") + "_front.jpg"
                            ImageUtils.loadImageWithoutCache(
                                requireContext(),
                                uri.path!!,
                                binding.ivDocumentFrontSide,
                                R.drawable.ic_gallery_gray
                            )

                            // Hiding the add option leaves only the preview for this side.
                            binding.optionFrontImage.hide()
                        }else{
                            documentBackBase64String = encoder(uri.path!!)
                            isBackImageAttached = true
                            documentBackName = selectedDocument.value.replace(" ", "_") + "_back.jpg"
                            ImageUtils.loadImageWithoutCache(
                                requireContext(),
                                uri.path!!,
                                binding.ivDocumentBackSide,
                                R.drawable.ic_gallery_gray
                            )
                            binding.optionBackImage.hide()
                        }
                    }
                }
            }
        }

    /*
    *  Capture/Select image from Camera or Gallery
    * */
    private fun onAddImageOptionPressed(documentSide: DocumentSide) {

        // Stored before the permission check, because the picker callback runs later and can only
        // learn the side from this field.
        selectedDocumentSide = documentSide

        // Camera permission is requested for both camera and gallery picks. Granting all shows the
        // picker; a permanent denial shows the settings dialog instead.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the request at once without showing any rationale to the user.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * The listener maps each picker choice to the launcher for that source.
     */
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

    private fun showSettingsDialog() {
        // requireActivity throws if the fragment is no longer attached.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package URI makes the system open this app's own details page, where permissions can
        // be changed.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri

        // Sent through the same launcher as the picker, so its return goes through the RESULT_OK
        // check in openActivityResult.
        openActivityResult.launch(intent)
    }

    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        // Option 0 asks ImagePickerActivity for the camera; launchGalleryIntent sends 1 for the
        // gallery.
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        // Only the camera path sends this extra; the gallery path leaves it out.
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

    companion object {
        /**
         * Sets the field directly instead of through fragment arguments, so the type is held only
         * in this instance.
         */
        fun newInstance(selectedDocument: DocumentType): ScanDocumentFragment {
            val fragment = ScanDocumentFragment()
            fragment.selectedDocument = selectedDocument
            return fragment
        }
    }
}
