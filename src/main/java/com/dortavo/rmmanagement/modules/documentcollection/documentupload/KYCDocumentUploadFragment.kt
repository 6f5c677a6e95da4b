/*
 * Lets the user attach an image to each of a fixed list of KYC document slots, then merges the
 * filled slots into one PDF and uploads it against an opportunity. Tapping a card records its
 * index in selectedPosition and asks for camera permission. The picker options then start
 * ImagePickerActivity through openActivityResult, whose callback writes the returned path into
 * that slot of documentImages and refreshes the card. Each picked image raises initialDocCount,
 * which backCheck uses to stop back navigation and offer an upload first. upload filters the
 * filled slots, builds the PDF, sends it through SalesforceRestUtils and shows either a success
 * dialog or a retry dialog.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.DocumentImageRecyclerViewItem2Binding
import com.dortavo.rmmanagement.databinding.FragmentDocumentUploadBinding
import com.dortavo.rmmanagement.models.DocumentImageType
import com.dortavo.rmmanagement.models.getKYCDocumentImageOptions
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DMSFileName
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class KYCDocumentUploadFragment : Fragment() {

    companion object {
        fun newInstance() = KYCDocumentUploadFragment()
    }

    /**
     * Assigned in onCreateView and cleared in onDestroy; reading binding outside that window
     * throws because of the !! in the getter.
     */
    private var _binding: FragmentDocumentUploadBinding? = null
    private val binding get() = _binding!!
    private lateinit var documentImageListAdapter: DocumentImageListAdapter
    /**
     * Raised once for each image returned by the picker; backCheck treats any value of 1 or more
     * as documents still waiting to be uploaded.
     */
    private var initialDocCount = 0
    /**
     * Stops repeated back presses from stacking several confirmation dialogs; it is reset when
     * either dialog button is clicked.
     */
    private var isBackDialogueVisible = false
    /**
     * Index of the card tapped last; the activity-result callback reads it to decide which slot
     * receives the picked image.
     */
    private var selectedPosition = 0
    /**
     * source is not read anywhere in this class; opportunityId and applicantName keep "NA" unless
     * assigned from outside, and upload uses them as the upload target and the file-name prefix.
     */
    var source: Source = Source.OTHER
    var opportunityId: String = "NA"
    /**
     * One entry per document slot, each carrying imageType, imageUri, imageName and isSet; the
     * adapter draws one card per entry and upload sends only the entries with isSet true.
     */
    private var documentImages = getKYCDocumentImageOptions()
    var applicantName: String = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = DocumentUploadActivity.Screen.KYC_DOCUMENT_IMAGE_UPLOAD.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // The root view is made focusable and given focus so its key listener receives the
        // hardware back key; returning true from backCheck consumes the event, and false lets
        // normal back handling continue.
        view.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        backCheck()
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        (requireHost() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        return backCheck()
                    }
                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        initializeView()
    }

    /**
     * Returns true (consumed) whenever at least one image was picked, and shows the dialog only if
     * it is not already open; for example, with initialDocCount 0 it returns false at once and
     * back proceeds.
     */
    private fun backCheck(): Boolean {
        if (initialDocCount >= 1) {
            if (!isBackDialogueVisible) {
                isBackDialogueVisible = true
                println("   =======> called back trace")
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("You Have Documents Pending To Be Uploaded. Do you want to upload them before leaving?")
                    .addPositiveButton("Yes")
                    .addNegativeButton("No")
                    .setCancelable(false)
                    .addClickListener {
                        isBackDialogueVisible = false
                        if (it.isPositiveButtonClicked()) {
                            // callOnClick runs the upload button's listener, so "Yes" takes the
                            // same path as tapping Upload, including its empty-list check.
                            binding.buttonUpload.callOnClick()
                        } else activity?.onBackPressed()
                    }
                    .show()
            }
            return true
        }
        return false
    }

    private fun initializeView() {
        binding.run {
            buttonUpload.setOnClickListener {
                upload()
            }
            // Two columns, so the slots are laid out as a vertical staggered grid of cards.
            documentImageRecyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            documentImageListAdapter = DocumentImageListAdapter()
            documentImageRecyclerView.adapter = documentImageListAdapter
            documentImageListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests only CAMERA. The picker opens only when every requested permission is granted, and
     * a permanent denial leads to the settings dialog instead. The rationale callback continues
     * the request without showing any explanation.
     */
    private fun onAddImageOptionPressed() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showImagePickerOptions()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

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

    // navigating user to app settings
    private fun showSettingsDialog() {

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    /**
     * Opens this app's details page in system settings so the user can grant the permission by
     * hand; it is launched through the same openActivityResult launcher.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        openActivityResult.launch(intent)
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, which registerForActivityResult requires before the fragment is created. Both
     * picker launches and the settings screen deliver their results here.
     */
    private val openActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                if (it.resultCode == Activity.RESULT_OK && data != null) {
                    // The picked image's Uri is read from the "path" extra; its path, not the full
                    // Uri string, is stored as the slot's imageUri.
                    val uri: Uri? = data.getParcelableExtra<Uri>("path")
                    if (uri != null) {
                        DeviceUtils.getDownsizedBitmap(uri.path!!)
                        documentImages[selectedPosition].apply {
                            imageUri = uri.path!!
                            // For example, a slot whose imageType is X and a Uri ending in
                            // img1.jpg gets the imageName "X_img1.jpg".
                            imageName = "${imageType}_${uri.lastPathSegment}"
                            isSet = true
                        }
                        initialDocCount += 1
                        documentImageListAdapter.notifyItemChanged(selectedPosition)
                    }
                }
            }
        }

    private inner class DocumentImageListAdapter :
        RecyclerView.Adapter<DocumentImageListAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemViewHolder {
            val binding =
                DocumentImageRecyclerViewItem2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ItemViewHolder(binding)
        }

        /**
         * The count is the fixed slot list, so cards are never added or removed, only rebound.
         */
        override fun getItemCount(): Int = documentImages.size

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int,
        ) {
            val documentImage = documentImages[position]

            holder.binding.run {

                // If DocumentImageType.get finds no match, the title text is set to null.
                tvDocumentTitle.text = DocumentImageType.get(documentImage.imageType)?.value

                // Both branches set visibility explicitly because a recycled holder may still show
                // the image and delete button from another slot.
                if (documentImage.isSet) {
                    ivDocument.show()

                    // The image is loaded only while the fragment is attached, that is, while
                    // context is non-null.
                    context?.let {
                        ImageUtils.loadImageWithoutCache(
                            it,
                            documentImage.imageUri,
                            ivDocument
                        )
                    }
                    optionDeleteImage.show()
                } else {
                    ivDocument.gone()
                    optionDeleteImage.gone()
                }

                containerCard.setOnClickListener {
                    // adapterPosition is read at click time instead of capturing position, so the
                    // index matches where the holder currently sits.
                    selectedPosition = holder.adapterPosition
                    onAddImageOptionPressed()
                }

                optionDeleteImage.setOnClickListener {
                    // Clearing the slot excludes it from upload, because upload keeps only entries
                    // with isSet true; imageName is left as it was.
                    documentImage.isSet = false
                    documentImage.imageUri = "NA"
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }

        inner class ItemViewHolder(
            val binding: DocumentImageRecyclerViewItem2Binding,
        ) : RecyclerView.ViewHolder(
            binding.root
        )
    }

    /**
     * Option 0 selects the camera, and gallery uses 1. Both disable the locked aspect ratio, and
     * only the camera path also disables the max width/height setting.
     */
    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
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

    private fun upload() {
        // With no filled slots it shows a toast and returns before the loader is shown, so no hide
        // call is needed.
        val imagesToUpload = documentImages.filter { it.isSet }
        if (imagesToUpload.isEmpty()) {
            activity?.toast("Please add at least 1 image to upload")
            return
        }
        // The loader stays visible through PDF creation and the upload, and the callback hides it
        // on both success and failure.
        DefaultLoader.show(activity)

        //generate pdf
        val file = DeviceUtils.getFileForPDF()
        // The PDF is built on the calling thread before the upload starts, one source being every
        // slot with isSet true.
        DeviceUtils.createPDFDocumentFromImages(file, imagesToUpload)

        // With the default applicantName this yields "NA_<category>_<subCategory>", using the
        // OTHER category and subcategory.
        val fileName =
            "${applicantName}_${DMSFileName.OTHER.category}_${DMSFileName.OTHER.subCategory}"

        SalesforceRestUtils.uploadContentDocumentOnSF(
            activity,
            fileName,
            file.absolutePath,
            opportunityId
        ) { contentDocument, error ->
            DefaultLoader.hide()
            // Success depends only on a non-null contentDocument; otherwise the message shows the
            // error, or DEFAULT_ERROR_MESSAGE when the error is null.
            if (contentDocument != null) {
                DialogHelper(activity)
                    .addTitle("Success")
                    .addMessage("All images have been uploaded successfully")
                    .addPositiveButton("Okay")
                    .setCancelable(false)
                    .addClickListener {
                        // The flag is set only after the user acknowledges success, just before
                        // leaving the screen.
                        DocumentUploadActivity.hasDataBeenUpdated = true
                        activity?.onBackPressed()
                    }
                    .show()
                AnalyticsHelper.logEvent("KYC_Docs_images_uploaded")
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Error while uploading KYC Document images: ${error ?: DEFAULT_ERROR_MESSAGE}")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Retry runs upload again from the start, so it re-filters the slots and
                        // rebuilds the PDF; Cancel only closes the dialog and leaves the user on
                        // this screen.
                        if (it.isPositiveButtonClicked())
                            upload()
                    }
                    .show()
            }
        }
    }
}
