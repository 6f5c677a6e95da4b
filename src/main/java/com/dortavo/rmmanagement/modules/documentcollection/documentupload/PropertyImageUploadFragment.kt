/*
 * Lets the user collect photos for one document type, show them in a two-column grid that starts
 * with an add tile, and upload them all as one PDF. Tapping the add tile checks camera permission,
 * offers camera or gallery, and starts ImagePickerActivity. The returned path is added to
 * imageOption.images and pendingDocs is set. That shared list backs the adapter and is also the
 * upload input. Upload builds a PDF, names it from DMSFileName and applicantName, and sends it
 * against sfId; on success it flags the activity's data as changed and goes back. Hardware back
 * and the toolbar up button both pass through backCheck, which prompts while images are pending.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.Manifest
import android.app.Activity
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
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.AddImageRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.DocumentImageRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.FragmentPropertyImageUploadBinding
import com.dortavo.rmmanagement.models.DocumentImage
import com.dortavo.rmmanagement.models.DocumentImageOption
import com.dortavo.rmmanagement.models.MultiDocumentType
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
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * imageOption is lateinit and is read in onResume and by the adapter's item count, so the caller
 * must assign it before the fragment resumes or lays out its grid. sfId and applicantName keep
 * "NA" unless set.
 */
class PropertyImageUploadFragment : Fragment() {

    companion object {
        const val TAG = "PropertyImageUpload"

        fun newInstance() = PropertyImageUploadFragment()
    }

    private var _binding: FragmentPropertyImageUploadBinding? = null
    /**
     * Throws IllegalStateException whenever _binding is null, that is, before onCreateView or
     * after onDestroy.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var propertyImageListAdapter: PropertyImageListAdapter
    /**
     * Stops repeated back events from stacking several confirmation dialogs while one is already
     * on screen.
     */
    private var isBackDialogueVisible = false
    /**
     * Set true each time an image is added and cleared only when a deletion empties the list;
     * backCheck reads it to decide whether to intercept back.
     */
    private var pendingDocs = false
    /**
     * Its images list is mutated in place by adding, deleting and discarding, and the adapter
     * reads it directly, so every change must be followed by a matching notify call.
     */
    lateinit var imageOption: DocumentImageOption
    var source: Source =  Source.OTHER
    var sfId = "NA"
    var applicantName = "NA"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPropertyImageUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the type has no MultiDocumentType match, the lookup yields null and the title is set
        // to null.
        activity?.title = MultiDocumentType.get(imageOption.type)?.value

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        // The root view must be focusable and focused to receive key events at all; without this
        // the back-key listener below would never fire.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        // Key code 4 is the Android back key. The listener runs for both key-down and key-up, and
        // the visibility flag keeps the second event from opening a second dialog. Returning
        // backCheck's result consumes back only while images are pending; otherwise false lets
        // normal back handling proceed.
        view.setOnKeyListener { v, keyCode, event -> if (keyCode == 4) backCheck() else false }

        (requireHost() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // Sends the toolbar up button through the same pending-upload check as the
                    // hardware back key.
                    android.R.id.home -> return backCheck()
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        initializeView()
    }

    /**
     * Returns true whenever documents are pending, even if the dialog is already showing, so back
     * stays consumed until the user picks an option; returns false otherwise.
     */
    private fun backCheck(): Boolean {
        if (pendingDocs ) {
            if (!isBackDialogueVisible) {
                isBackDialogueVisible = true
                println("=======> called back trace")
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("You Have Documents Pending To Be Uploaded. Do you want to upload them before leaving?")
                    .addPositiveButton("Yes")
                    .addNegativeButton("No")
                    .setCancelable(false)
                    .addClickListener { which ->
                        isBackDialogueVisible = false
                        if ((which as Int)?.isPositiveButtonClicked()!!) {

                            // Firing the upload button's listener runs upload(), so the user stays
                            // on this screen until that upload finishes.
                            binding.buttonUpload.callOnClick()
                        } else {
                            // Discards the unsent selections from the shared option object before
                            // leaving; activity.onBackPressed is not routed through this view's
                            // key listener, so it does not prompt again.
                            imageOption.images.clear()
                            activity?.onBackPressed()
                        }
                    }
                    .show()
            }
            return true
        }
        return false
    }
    private fun initializeView() {
        with (binding) {
            with (this@PropertyImageUploadFragment) {
                // Two vertical columns; cells may differ in height because the grid is staggered.
                propertyImageRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                propertyImageListAdapter = PropertyImageListAdapter()
                propertyImageRecyclerView.adapter = propertyImageListAdapter
                propertyImageListAdapter.notifyDataSetChanged()

                buttonUpload.setOnClickListener { upload() }
            }
        }
    }

    /**
     * Only CAMERA is requested, and it is required before either the camera or the gallery choice
     * is offered.
     */
    private fun onAddImageOptionPressed() {
        // check camera permissions
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        // The two checks are independent: granted permission opens the picker, and
                        // permanent denial opens the settings prompt. A plain denial leaves the
                        // screen unchanged.
                        showImagePickerOptions()
                    }

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes ahead with the system request without showing any rationale first.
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

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // onActivityResult only acts on request code 100, so returning from settings does nothing
        // here; the user has to tap the add tile again.
        startActivityForResult(intent, 101)
    }

    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        // Option 0 is used on the camera path and option 1 on the gallery path.
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("max_height", 1000)

        // Camera and gallery share request code 100, so both results are handled identically in
        // onActivityResult.
        startActivityForResult(intent, 100)
    }

    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 1)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns a Uri in the "path" extra. Only its file path is stored, and
                // the !! calls throw if that path is null.
                val uri: Uri? = data.getParcelableExtra("path")
                if (uri != null) {
                    DeviceUtils.getDownsizedBitmap(uri.path!!)

                    // create documentImage object
                    val image = DocumentImage()
                    // Falls back to "NA" when the type has no MultiDocumentType entry.
                    image.imageType = MultiDocumentType.get(imageOption.type)?.type?: "NA"
                    image.imageUri = uri.path!!
                    // The number comes from the list size before adding. For example, type "X",
                    // two images already and a last segment "a.jpg" give "X_image3_a.jpg".
                    image.imageName = "${image.imageType}_image${imageOption.images.size + 1}_${uri.lastPathSegment}"
                    // updating images object on adapter data source
                    imageOption.images.add(image)

                    // notifying adapter for changes in image list
                    propertyImageListAdapter.notifyItemInserted(imageOption.images.size)
                    pendingDocs = true
                }
            }
        }
    }

    private fun upload() {
        // With nothing to send, no loader is shown and no PDF is created.
        if (imageOption.images.isEmpty()) {
            activity?.toast("Please add at least 1 image to upload")
            return
        }

        // Hidden only inside the upload callback, so the loader also covers PDF creation.
        DefaultLoader.show(activity)

        // create pdf document from images
        val file = DeviceUtils.getFileForPDF()
        // All images, in list order, are combined into one PDF written to the file returned above.
        DeviceUtils.createPDFDocumentFromImages(file, imageOption.images)

        // creating file name
        val dmsFileName = DMSFileName.get(imageOption.type)?.let {
            "${applicantName}_${it.category}_${it.subCategory}"
        } ?: "${applicantName}_${DMSFileName.OTHER.category}_${DMSFileName.OTHER.subCategory}"

        // upload pdf to salesforce
        SalesforceRestUtils.uploadContentDocumentOnSF(activity, dmsFileName, file.absolutePath, sfId) { uploadResponse, error ->
            DefaultLoader.hide()

            // A non-null response counts as success; otherwise the error, or the default message,
            // is shown with a retry choice.
            if (uploadResponse != null) {
                DialogHelper(activity)
                    .addTitle("Success")
                    .addMessage("All images have been uploaded successfully")
                    .addPositiveButton("Okay")
                    .setCancelable(false)
                    .addClickListener { which ->

                        activity?.let { fragmentActivity ->
                            val optionsFragment = fragmentActivity.supportFragmentManager.findFragmentByTag(DocumentUploadActivity.Screen.DOCUMENT_CATEGORY.tag) as? PropertyImageOptionsFragment
                            // Sets the activity-wide updated flag and tells the options fragment,
                            // found by its screen tag, to refresh before navigating back; a
                            // missing fragment is skipped.
                            DocumentUploadActivity.hasDataBeenUpdated = true
                            optionsFragment?.onDataChange()
                            fragmentActivity.onBackPressed()
                        }
                    }
                    .show()

                // Logged as soon as the success dialog appears, not when the user dismisses it.
                AnalyticsHelper.logEvent("${imageOption.type}_images_uploaded")
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Error while uploading property images: ${error?: DEFAULT_ERROR_MESSAGE}")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if ((which as Int)?.isPositiveButtonClicked()!!) {
                            // Retry runs the whole sequence again, including building a fresh PDF
                            // from the current list.
                            upload()
                        }
                    }
                    .show()
            }

        }


    }

    /**
     * Adapter position 0 is the add tile and positions 1..n show imageOption.images[position - 1].
     */
    private inner class PropertyImageListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val binding = AddImageRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    HeaderViewHolder(binding)
                }

                else -> {
                    val binding = DocumentImageRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ItemViewHolder(binding)
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra slot is the add tile, so an empty list still shows one cell.
            return imageOption.images.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                holder.binding.mainContainer.setOnClickListener { onAddImageOptionPressed() }
            } else if (holder is ItemViewHolder) {
                val image = imageOption.images[getModifiedPosition(position)]
                with (holder.bindingItemViewHolder) {
                    // Loading is skipped when the fragment has no context, leaving the cell
                    // unfilled.
                    context?.let {
                        ImageUtils.loadImageWithoutCache(it, image.imageUri, ivProperty, R.drawable.ic_gallery_gray)
                    }

                    optionDeleteImage.setOnClickListener {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Are you sure you want to delete this image?")
                            .addPositiveButton("Yes")
                            .addNegativeButton("No")
                            .addClickListener { which ->
                                if ((which)?.isPositiveButtonClicked()!!) {
                                    // Removes the first list element equal to the image captured
                                    // when this cell was bound.
                                    imageOption.images.remove(image)
                                    if (imageOption.images.isEmpty()) pendingDocs = false
                                    // Uses the holder's position at click time rather than the
                                    // bound position, because earlier deletions may have shifted
                                    // this cell.
                                    notifyItemRemoved(holder.adapterPosition)
                                }
                            }
                            .show()
                    }
                }
            }
        }

        /**
         * Undoes the add-tile offset: adapter position 1 maps to list index 0.
         */
        private fun getModifiedPosition(position: Int): Int = position - 1

        private inner class ItemViewHolder(val bindingItemViewHolder: DocumentImageRecyclerViewItemBinding): RecyclerView.ViewHolder(bindingItemViewHolder.root)

        private inner class HeaderViewHolder(val binding: AddImageRecyclerViewItemBinding): RecyclerView.ViewHolder(binding.root)

    }

}
