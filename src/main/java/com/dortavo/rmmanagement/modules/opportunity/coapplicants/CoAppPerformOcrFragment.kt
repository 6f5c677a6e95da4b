/*
 * Collects photos of the front and back of a co-applicant's identity document, sends them for OCR,
 * and carries the extracted details into the next co-applicant entry step. Tapping a side's option
 * records which side is active, asks for camera permission through Dexter, and then opens
 * ImagePickerActivity for the camera or the gallery. The result callback Base64-encodes the chosen
 * file into that side's slot and shows a preview. The Next button checks that the required sides
 * are attached and then posts both slots through DocumentKYCUtils. On success, or when the user
 * picks manual entry after a failure, the ApplicantInfo given to newInstance is passed on to
 * CoAppAddContactFragment.
 */
package com.dortavo.rmmanagement.modules.opportunity.coapplicants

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCoAppPerformOcrBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentSide
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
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
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class CoAppPerformOcrFragment : Fragment() {
    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroy.
     */
    private var _binding: FragmentCoAppPerformOcrBinding? = null
    /**
     * Non-null accessor that throws if used while the backing field is null, such as before
     * onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCoAppPerformOcrBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * The info is assigned directly to the new instance's field. It is later filled with OCR
         * results and handed to the next screen.
         */
        fun newInstance(applicantInfo: ApplicantInfo): CoAppPerformOcrFragment {
            return CoAppPerformOcrFragment().apply {
                this.newCoApplicantInfo = applicantInfo
            }
        }
    }

    /**
     * An empty default, used when the fragment is created without newInstance.
     */
    private var newCoApplicantInfo = ApplicantInfo()

    /**
     * Sets the label shown, the uploaded file names, the key posted as document_type and the
     * analytics event name. PAN_CARD needs only a front side.
     */
    private var selectedDocument = DocumentType.AADHAR_CARD
    /**
     * Holds the side that the next picker result is stored into. It is set before the permission
     * check, so the result callback uses the side of the last option tapped.
     */
    private var selectedDocumentSide = DocumentSide.FRONT

    /**
     * The "NA" placeholders are posted as they are for any side that was never attached, for
     * example the back fields when only a front is needed.
     */
    private var documentFrontBase64String = "NA"
    private var documentBackBase64String = "NA"
    private var documentFrontName = "NA"
    private var documentBackName = "NA"
    /**
     * These flags, not the strings, gate onNextPressed. Each becomes true only after a picked file
     * for that side has been encoded.
     */
    private var isFrontImageAttached = false
    private var isBackImageAttached = false

    private fun initializeViews() {
        binding.run {
            activity?.title = "Perform OCR"

            // The back-side container is hidden only for PAN cards, which matches the back-side
            // check in onNextPressed.
            if (selectedDocument == DocumentType.PAN_CARD) {
                documentBackSideContainer.hide()
            } else {
                documentBackSideContainer.show()
            }

            tvSelectedDocument.text = selectedDocument.value

            optionFrontImage.setOnClickListener {
                onAddImageOptionPressed(side = DocumentSide.FRONT)
            }

            optionBackImage.setOnClickListener {
                onAddImageOptionPressed(side = DocumentSide.BACK)
            }

            buttonNext.setOnClickListener {
                onNextPressed()
            }
        }
    }

    private fun onNextPressed() {
        // The front side is required for every document type. It is checked first, so at most one
        // dialog appears per tap.
        if (!isFrontImageAttached) {
            DialogHelper(getActivityAsContext()).run {
                addTitle("Hi There!")
                addMessage("Please attach the FRONT side of your document")
                addPositiveButton("Okay")
                show()
            }
        } else if (selectedDocument != DocumentType.PAN_CARD && !isBackImageAttached) {
            DialogHelper(getActivityAsContext()).run {
                addTitle("Hi There!")
                addMessage("Please attach the BACK side of your document")
                addPositiveButton("Okay")
                show()
            }
        } else {
            performOCR()
        }
    }

    /**
     * Also called from the failure dialog's Retry button, which reuses the images already stored
     * in the fields.
     */
    private fun performOCR() {
        DefaultLoader.show(activity)
        // Both image slots are always included, whether or not a back side was needed.
        val postData = HashMap<String, String?>()
        postData["mobile_number"] = newCoApplicantInfo.contactInfo.mobilePhone
        postData["document_type"] = selectedDocument.key
        postData["front_image_name"] = documentFrontName
        postData["front_image_file"] = documentFrontBase64String
        postData["back_image_name"] = documentBackName
        postData["back_image_file"] = documentBackBase64String
        // The callback gets the parsed document, or null on failure. The loader shown above is
        // hidden first on either path.
        DocumentKYCUtils.performDocumentOCR(activity, postData as HashMap<String, Any>) { document ->
            DefaultLoader.hide()
            if (document != null) {
                newCoApplicantInfo.run {
                    contactInfo.fullName = document.userName
                    contactInfo.gender = document.userGender
                    // Reformats the OCR date of birth from the first DateTimeFormat pattern into
                    // the second before storing it.
                    contactInfo.dob = DateTimeUtils.getDateTime(document.userDOB, DateTimeFormat.dd_MM_yyyy_slash, DateTimeFormat.yyyy_MM_dd)
                    // The OCR documentId is stored as the contact's aadharCardNumber.
                    contactInfo.aadharCardNumber = document.documentId
                }
                // Addresses are filled only when the OCR result has an address object; otherwise
                // they keep their previous values. The mailing and other addresses get identical
                // values, and any missing key falls back to "NA" through optString's default.
                document.address?.let { address ->
                    newCoApplicantInfo.contactInfo.mailingAddress.street =
                        address.optString("street", "NA")
                    newCoApplicantInfo.contactInfo.otherAddress.street =
                        address.optString("street", "NA")
                    newCoApplicantInfo.contactInfo.mailingAddress.city =
                        address.optString("city", "NA")
                    newCoApplicantInfo.contactInfo.otherAddress.city =
                        address.optString("city", "NA")
                    newCoApplicantInfo.contactInfo.mailingAddress.state =
                        address.optString("state", "NA")
                    newCoApplicantInfo.contactInfo.otherAddress.state =
                        address.optString("state", "NA")
                    // The PIN comes from element 1 of the raw response, not from address. If any
                    // step in the chain is missing, the value is null and "NA" is stored.
                    newCoApplicantInfo.contactInfo.mailingAddress.postalCode =
                        document.rawArrayResponse
                            ?.optJSONObject(1)
                            ?.optJSONObject("details")
                            ?.optJSONObject("address")
                            ?.optString("pin")
                            ?: "NA"
                    newCoApplicantInfo.contactInfo.otherAddress.postalCode =
                        document.rawArrayResponse
                            ?.optJSONObject(1)
                            ?.optJSONObject("details")
                            ?.optJSONObject("address")
                            ?.optString("pin")
                            ?: "NA"
                    // Like the other keys, full_address becomes "NA" when it is absent from the
                    // address object.
                    newCoApplicantInfo.contactInfo.mailingAddress.fullAddress =
                        address.optString("full_address", "NA")
                    newCoApplicantInfo.contactInfo.otherAddress.fullAddress =
                        address.optString("full_address", "NA")
                }
                // Moves on to contact entry with the filled info, passing the add-contact and
                // mobile-input screen tags to addAndPushFragment.
                activity?.addAndPushFragment(
                    CoAppAddContactFragment.newInstance(newCoApplicantInfo),
                    OppApplicantMasterActivity.Screen.CO_APP_ADD_CONTACT.tag,
                    OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.tag
                )

                // The event name includes the document key, so each document type logs its own
                // completion event.
                AnalyticsHelper.logEvent("OCR_KYC_${selectedDocument.key}_completed")
            } else {
                // On a null result the user can retry with the same images or go on without OCR
                // data.
                DialogHelper(activity).run {
                    addTitle("Failure")
                    addMessage("Something went wrong while performing OCR of your document. Please retry or enter the information manually.")
                    addPositiveButton("Retry")
                    addNegativeButton("Enter manually")
                    // Any button other than the positive one leads to contact entry with the info
                    // as it stood before this OCR attempt.
                    addClickListener { i ->
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            performOCR()
                        } else {
                            activity?.addAndPushFragment(
                                CoAppAddContactFragment.newInstance(newCoApplicantInfo),
                                OppApplicantMasterActivity.Screen.CO_APP_ADD_CONTACT.tag,
                                OppApplicantMasterActivity.Screen.CO_APP_MOBILE_INPUT.tag
                            )
                        }
                    }
                    show()
                }
            }
        }
    }

    /**
     * Entry point for both side options. The side is saved first so that the later picker result
     * lands in the right slot.
     */
    private fun onAddImageOptionPressed(side: DocumentSide) {
        selectedDocumentSide = side
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks are independent. When permission is denied but not
                    // permanently, neither branch runs and nothing further happens.
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                    // A permanent denial cannot be requested again, so the user is pointed to the
                    // app's system settings instead.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues the permission request without showing the user any rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun showImagePickerOptions() {
        // Whichever source the user selects starts ImagePickerActivity through the shared result
        // launcher.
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
        val builder =
            AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        // Opens this app's details page in system settings, using a package URI built from the
        // activity's package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // This uses the same launcher as the picker, so the settings screen's result goes through
        // the same callback, which acts only on RESULT_OK.
        openActivityResult.launch(intent)
    }

    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        // Option 0 is used for the camera and option 1 for the gallery, and ImagePickerActivity
        // reads these extras.
        intent.putExtra("image_picker_option", 0)
        intent.putExtra("lock_aspect_ratio", false)
        // Only the camera intent sets this extra; the gallery intent leaves it out.
        intent.putExtra("set_bitmap_max_width_height", false)

        openActivityResult.launch(intent)
    }

    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)
        intent.putExtra("lock_aspect_ratio", false)

        openActivityResult.launch(intent)
    }

    /**
     * Registered as a property initializer so that it exists before the fragment starts, as the
     * Activity Result API requires. Every launch in this class shares it.
     */
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The picked file comes back as a Uri in the "path" extra. If it is
                        // missing, nothing is stored and no message is shown.
                        val fileUri: Uri? = data.getParcelableExtra("path")
                        fileUri?.let {
                            DeviceUtils.getDownsizedBitmap(fileUri.path!!)
                            // selectedDocumentSide decides which slot, preview and option button
                            // the file belongs to.
                            if (selectedDocumentSide == DocumentSide.FRONT) {
                                // The file is encoded from its local path, and the resulting
                                // string is what performOCR sends.
                                documentFrontBase64String = encoder(fileUri.path!!)
                                isFrontImageAttached = true
                                // Spaces in the document label become underscores, so a label such
                                // as "A B" gives "A_B_front.jpg".
                                documentFrontName =
                                    selectedDocument.value.replace(" ", "_") + "_front.jpg"
                                ImageUtils.loadImageWithoutCache(
                                    requireContext(),
                                    fileUri.path!!,
                                    binding.ivDocumentFrontSide,
                                    R.drawable.ic_gallery_gray
                                )
                                binding.optionFrontImage.hide()
                            } else {
                                documentBackBase64String = encoder(fileUri.path!!)
                                isBackImageAttached = true
                                documentBackName =
                                    selectedDocument.value.replace(" ", "_") + "_back.jpg"
                                ImageUtils.loadImageWithoutCache(
                                    requireContext(),
                                    fileUri.path!!,
                                    binding.ivDocumentBackSide,
                                    R.drawable.ic_gallery_gray
                                )
                                binding.optionBackImage.hide()
                            }
                        }
                    } else {
                        // Reached only when RESULT_OK arrives with no data Intent at all.
                        activity?.toast(getString(R.string.string_unable_to_pick_image))
                    }
                }
            }
        }
}
