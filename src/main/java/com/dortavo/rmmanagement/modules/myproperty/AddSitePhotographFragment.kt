/*
 * Lets the user photograph a property site, stamps each photo with a location-and-date caption,
 * and uploads the set against that property. A photo enters through the grid's header tile:
 * showPermissionDialog, then onAddImageOptionPressed, then launchCameraIntent. The
 * openActivityResult callback appends the returned Uri to imagesArray, and getLatLongInfo later
 * appends its caption to imagesText. Both lists are shared by index between the adapter, the
 * delete action and addText. Uploading runs addText, which burns each caption into its image file
 * and encodes it, then addSitePhotograph, which posts everything in one request. onResume repeats
 * the location-permission check, gated by shouldShowLocationPopUp.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.JsonArray
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.AddImageRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.DocumentImageRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.FragmentAddSitePhotographBinding
import com.dortavo.rmmanagement.databinding.LocationDialogBinding
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.models.SitePhotograph
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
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
import com.dortavo.rmmanagement.utilities.LocationUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.encoder
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.locationInfoPopUp
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.salesforce.androidsdk.app.SalesforceSDKManager
import java.io.File
import java.io.FileOutputStream

class AddSitePhotographFragment : Fragment() {

    /**
     * Non-null view of _binding. It is valid only from onCreateView until onDestroy clears
     * _binding, and throws if read outside that window.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddSitePhotographBinding? = null
    private lateinit var sitePhoto: SitePhotograph
    private lateinit var propertyImageListAdapter: PropertyImageListAdapter
    /**
     * Captured photo Uris in capture order. The adapter shows them after its header, and addText
     * uploads them in this order.
     */
    private val imagesArray = ArrayList<Uri>()
    /**
     * Captions aligned by index with imagesArray. They are appended asynchronously by the location
     * listeners, so this list can briefly hold fewer entries than imagesArray.
     */
    private val imagesText = ArrayList<String>()
    private var property = SFProperty()
    /**
     * Encoded images for the request. addText rebuilds it on every upload so repeated uploads do
     * not accumulate entries.
     */
    private var imageJSONArray = JsonArray()
    /**
     * Gates the location info popup in startLocationProcess. It is cleared once the popup is shown
     * and set again whenever the permission request ends in denial, so the next resume asks again.
     */
    private var shouldShowLocationPopUp = true
    private var locationBinding: LocationDialogBinding? = null
    private val locationBindingChecked get() = locationBinding!!
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before any resume so startLocationProcess and getLatLongInfo can rely on it.
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        _binding = FragmentAddSitePhotographBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // this fragment is at least started. System back is routed to backCheck instead of popping
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backCheck()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * With unsent photos, asks before leaving. Yes reuses the Upload button's listener, and since
     * imagesArray is non-empty that goes straight to addText. No discards the photos and pops the
     * screen. With no photos it pops at once.
     */
    private fun backCheck() {
        if (imagesArray.size != 0) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage(getString(R.string.pending_images))
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .setCancelable(false)
                .addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        binding.buttonUpload.callOnClick()
                    } else {
                        imagesArray.clear()
                        findNavController().popBackStack()
                    }
                }
                .show()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onResume() {
        super.onResume()
        startLocationProcess()
    }

    private fun initializeView() {

        // Setting name for this particular fragment
        activity?.title = getString(R.string.add_site_photograph)

        // Without arguments, property stays an empty SFProperty and the fields below copy its
        // defaults.
        if (arguments != null) {
            property = AddSitePhotographFragmentArgs.fromBundle(requireArguments()).property
        }

        sitePhoto = SitePhotograph()

        // The record name is the property name followed by the current date and time in the
        // DateTimeFormat.yyyy_MM_dd_HH_mm pattern.
        sitePhoto.sitePhotographName = "${property.name} ${
            DateTimeUtils.getDateTime(
                DateTimeFormat.yyyy_MM_dd_HH_mm
            )
        }"
        sitePhoto.sfPropertyId = property.id
        sitePhoto.sfPropertyCode = property.code
        sitePhoto.propertyName = property.name
        // Owner and requestee both come from the current Salesforce user account.
        sitePhoto.ownerId =
            SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId
        sitePhoto.source = "RM Pro"
        sitePhoto.sitePhotographName = sitePhoto.sitePhotographName
        sitePhoto.requestee =
            SalesforceSDKManager.getInstance().userAccountManager.currentUser.email

        // An empty list only shows a reminder dialog. Otherwise the photos and their captions go
        // to addText, which draws, encodes and uploads them.
        binding.buttonUpload.setOnClickListener {
            if (imagesArray.size == 0) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(getString(R.string.pending_images_add_one))
                    .addPositiveButton("Okay")
                    .setCancelable(false)
                    .show()
            } else
                addText(imagesArray, imagesText)
        }

        // Two-column vertical staggered grid. Adapter item 0 is the add tile and the photos follow
        // it.
        binding.propertyImageRecyclerView.apply {
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            propertyImageListAdapter = PropertyImageListAdapter()
            adapter = propertyImageListAdapter
        }
    }

    /**
     * Runs on every resume. Nothing happens when fine location is already granted; otherwise the
     * info popup appears at most once until a denial re-arms the flag.
     */
    private fun startLocationProcess() {

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
            ==
            PackageManager.PERMISSION_GRANTED
        ) {

            // Location permission is already granted
            println("Location Permission granted!")

        } else {
            if (shouldShowLocationPopUp) {
                locationInfoPopUp {
                    // Accepting the popup moves on to the system request. Declining shows a toast
                    // and leaves the screen.
                    if (it) {
                        checkAndAskLocationPermission()
                    } else {
                        this.activity?.toast("Need location permission for adding site photograph!")
                        findNavController().popBackStack()
                    }
                }
                // Cleared right after showing rather than inside the callback, so a resume while
                // the popup is still open does not stack a second one.
                shouldShowLocationPopUp = false
            }
        }
    }

    /**
     * Requests fine location through Dexter. Granting only logs. A permanent denial opens this
     * app's settings page, and any other denial shows a toast. Both denial branches re-arm the
     * popup for the next resume.
     */
    private fun checkAndAskLocationPermission() {
        val permissions = arrayListOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

        Dexter.withActivity(requireActivity())
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        println("Location Permission granted!")
                    } else if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        openSettings()
                        shouldShowLocationPopUp = true
                    } else {
                        shouldShowLocationPopUp = true
                        this@AddSitePhotographFragment.activity?.toast("Location permission has been denied!!")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing without a custom rationale lets the system permission prompt
                    // appear again.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Checks location and camera separately; a denial of either one shows the rationale dialog
     * first. Whichever button closes it, the flow continues to onAddImageOptionPressed, which
     * makes the actual permission request.
     */
    private fun showPermissionDialog() {
        var permissionGranted = true
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            permissionGranted = false
        }
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            permissionGranted = false
        }
        if (!permissionGranted) {
            DialogHelper(activity)
                .addTitle(getString(R.string.locus_rationale_title))
                .addMessage(getString(R.string.locus_rationale_message))
                .addPositiveButton("Okay")
                .setCancelable(false)
                .addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        permissionGranted = true
                    }
                    onAddImageOptionPressed()
                }
                .show()
        } else {
            onAddImageOptionPressed()
        }
    }

    private fun onAddImageOptionPressed() {
        // Caps the set at 15 photos. With 15 already taken, only the limit dialog appears and the
        // camera is not opened.
        if (imagesArray.size >= 15) {
            DialogHelper(getActivityAsContext())
                .addTitle("Hi There!")
                .addMessage(getString(R.string.max_property_images_message))
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener { }
                .show()
        } else {

            val permissions = arrayListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA
            )
            // Requests location and camera together. Only a full grant opens the camera, and only
            // a permanent denial offers the settings dialog. A plain denial of either one does
            // neither.
            Dexter.withActivity(activity)
                .withPermissions(permissions)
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
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                }).check()
        }
    }

    /**
     * Goes straight to the camera; no gallery option is offered.
     */
    private fun showImagePickerOptions() {
        launchCameraIntent()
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

    /**
     * Opens this app's details page in system settings. The result comes back through
     * openActivityResult, which adds a photo only for RESULT_OK with a "path" Uri extra.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        openActivityResult.launch(intent)
    }

    //Register camera intent to handle result
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Declared as a property initializer so registration happens while the fragment is
            // being constructed, as the Activity Result API requires. The same launcher serves
            // both the camera picker and the settings page.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                when {
                    it.resultCode == Activity.RESULT_OK && data != null -> {
                        val imageBitmapJsonPath = data.getParcelableExtra<Uri?>("path")
                        // getLatLongInfo is started before the Uri is added, but its return value
                        // is ignored; the caption arrives later through its listeners.
                        imageBitmapJsonPath?.let { uri ->
                            getLatLongInfo()
                            imagesArray.add(uri)
                            // A full refresh also rebinds the header, keeping the new item at
                            // adapter position imagesArray.size.
                            propertyImageListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    /**
     * Opens ImagePickerActivity with option 0 and both extras set to false. The picked image's Uri
     * comes back in the result under "path".
     */
    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("set_bitmap_max_width_height", false)
        openActivityResult.launch(intent)
    }

    private fun getLatLongInfo(): String {
        var currentLocationInfo = "NA"
        // The date is read when the photo is taken, not when the location fix arrives.
        val currentDate = DateTimeUtils.getDateTime(
            DateTimeFormat.yyyy_MM_dd_HH_mm_ss
        )
        val currentLocation =
            fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
        // This listener runs after getLatLongInfo has returned, so the caption reaches imagesText
        // only from here. A null location or a failed lookup appends "NA".
        currentLocation.addOnSuccessListener { location ->
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                val currentLocationAddress = LocationUtils.getAddress(requireContext(), location)
                // Produces a three-line caption, for example "Lat: 12.5 Long: 77.1", then the
                // address or "NA", then "Date: " followed by the capture time.
                currentLocationInfo =
                    "Lat: " + latitude + " Long: " + longitude + "\n" + (currentLocationAddress?.getAddressString() ?: "NA") + "\n" + "Date: " + currentDate
                Log.d("LocationInfo", location.toString())
                imagesText.add(currentLocationInfo)
            } else {
                currentLocationInfo = "NA"
                imagesText.add(currentLocationInfo)
            }
        }
        // A failed lookup still appends one entry, keeping imagesText aligned with imagesArray.
        currentLocation.addOnFailureListener {
            imagesText.add("NA")
        }
        return currentLocationInfo
    }

    /**
     * Grid adapter with the add tile at position 0 and photos at positions 1..n. For example, 3
     * photos give 4 items.
     */
    private inner class PropertyImageListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                val binding = AddImageRecyclerViewItemBinding.inflate(
                    inflater,
                    parent, false
                )
                HeaderViewHolder(binding)
            } else {
                val binding = DocumentImageRecyclerViewItemBinding.inflate(
                    inflater,
                    parent, false
                )
                ItemViewHolder(binding)
            }
        }

        override fun getItemCount() = imagesArray.size + 1
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {

                // Tapping the add tile starts the permission and camera flow.
                holder.binding.root.setOnClickListener {
                    showPermissionDialog()
                }
            } else if (holder is ItemViewHolder) {

                // Subtracts the header offset, so position 2 shows imagesArray[1].
                val uri = imagesArray[getModifiedPosition(position)]

                holder.binding.apply {
                    // Loads from the Uri's file path, which must be non-null.
                    ImageUtils.loadImageWithoutCache(
                        root.context, uri.path!!, ivProperty, R.drawable.ic_gallery_gray
                    )

                    optionDeleteImage.setOnClickListener {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Are you sure you want to delete this image?")
                            .addPositiveButton("Yes")
                            .addNegativeButton("No")
                            .addClickListener {
                                // Removes the photo only after confirmation. Declining leaves both
                                // lists unchanged.
                                if (it.isPositiveButtonClicked()) {
                                    // The bound position goes stale once earlier items are removed
                                    val currentPosition = holder.bindingAdapterPosition
                                    // Removes the first Uri equal to this one, matched by value
                                    // rather than by index.
                                    imagesArray.remove(uri)
                                    // The caption is removed only if it has already arrived. For
                                    // example, adapter position 3 removes imagesText[2] only when
                                    // imagesText holds more than two entries.
                                    if (currentPosition != RecyclerView.NO_POSITION &&
                                        getModifiedPosition(currentPosition) < imagesText.size
                                    ) {
                                        imagesText.removeAt(getModifiedPosition(currentPosition))
                                    }
                                    // Uses the adapter position, which includes the header offset,
                                    // so the grid animates the matching item away.
                                    notifyItemRemoved(currentPosition)
                                }
                            }.show()
                    }
                }
            }
        }

        /**
         * Converts an adapter position to a list index by skipping the header.
         */
        private fun getModifiedPosition(position: Int): Int {
            return position - 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) TYPE_HEADER else TYPE_ITEM
        }

        private inner class HeaderViewHolder(val binding: AddImageRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class ItemViewHolder(val binding: DocumentImageRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * For each index x, draws text[x] onto the image at uri[x], overwrites the file with the
     * result, and encodes it into imageJSONArray, then uploads. text must hold an entry for every
     * Uri; a missing caption throws IndexOutOfBoundsException and lands in the catch.
     */
    private fun addText(uri: ArrayList<Uri>, text: ArrayList<String>) {

        try {

            // Hidden either in the catch below or in addSitePhotograph's response callback.
            DefaultLoader.show(activity)
            imageJSONArray = JsonArray()

            for (x in uri.indices) {

                val imagePath = uri[x].path
                val currentTextToDraw = text[x]

                val scaledBitmap = DeviceUtils.getDownsizedBitmap(imagePath!!)

                // Decodes the full image. The copy is needed because a Canvas can only draw on a
                // mutable bitmap. A failed decode throws inside the try.
                val originalWidth = BitmapFactory.decodeFile(imagePath)
                val mutableBitmap: Bitmap =
                    originalWidth.copy(Bitmap.Config.ARGB_8888, true)

                val canvas = Canvas(mutableBitmap)
                val imageHeight = mutableBitmap.height
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                // Text height scales with the image: a 4000 px tall photo gets 80 px text.
                val textSize = imageHeight * 0.02f
                textPaint.textSize = textSize
                textPaint.color = Color.WHITE
                // Wrap width is the canvas width minus 50 dp. At density 2.0 a 3000 px wide photo
                // wraps at 2900 px.
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50f,
                    this.resources.displayMetrics
                )

                val staticLayoutBuilder =
                    StaticLayout.Builder.obtain(
                        currentTextToDraw, 0, currentTextToDraw.length, textPaint,
                        (canvas.width - margin).toInt()
                    )
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setIncludePad(true)

                val staticLayout = staticLayoutBuilder.build()

                canvas.save()
                // The text top sits 40 px above the layout's bottom edge room, and the band below
                // starts 40 px higher. For a 4000 px image and a 300 px layout, the band spans
                // 3620 to 4000 and the text spans 3660 to 3960.
                val y = (mutableBitmap.height - staticLayout.height - 40).toFloat()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The translucent fill keeps white text readable over bright photos.
                paint.color = ContextCompat.getColor(requireContext(), R.color.colorBlackAlpha40)
                paint.style = Paint.Style.FILL
                canvas.drawRect(
                    0f,
                    (canvas.height - staticLayout.height - 80).toFloat(),
                    mutableBitmap.width.toFloat(),
                    canvas.height.toFloat(),
                    paint
                )
                // Offsets the text by 50 raw pixels horizontally; this value is not converted from
                // dp.
                canvas.translate(50f, y)
                staticLayout.draw(canvas)
                // Undoes the translate so later drawing uses the original origin.
                canvas.restore()

                // Writes the captioned bitmap back over the original file at JPEG quality 100.
                val file = File(imagePath)
                file.createNewFile()
                val ostream = FileOutputStream(file)
                ostream.use { mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // Runs after use has closed the stream, so encoder reads the fully written,
                // captioned file.
                val encodedImage = encoder(uri[x].path!!)
                imageJSONArray.add(encodedImage)
            }
            // Reached only when every image was captioned and encoded. Any exception skips the
            // upload, hides the loader and shows an error message.
            addSitePhotograph(imageJSONArray)
        } catch (e: Exception) {
            DefaultLoader.hide()
            this.activity?.toast(DEFAULT_ERROR_MESSAGE)
            Log.e("AddSitePhotographFragment", "error while adding lat long to image" + e.stackTraceToString())
        }
    }

    /**
     * Sends all encoded images in one request. Success shows a dialog whose OK pops the screen and
     * flags the site photo list for refresh, and logs an analytics event. Failure offers Retry,
     * which resends the same encoded array without redrawing, or Cancel, which calls goBack.
     */
    private fun addSitePhotograph(imageJSONArray: JsonArray) {

        DefaultLoader.show(activity)

        // Sets userId to the string form of PrefManager.userSourceId just before the parameter map
        // is built.
        sitePhoto.userId = PrefManager.userSourceId.toString()

        val parameterMap = sitePhoto.getHashMap()
        // The timeout grows with the photo count; 4 photos pass 120 to ApiService.create.
        val timeOut = 30 * imagesArray.size
        parameterMap["files"] = imageJSONArray

        NetworkingUtils.commonApiHelper(
            activity, ApiService.create(timeOut).addSitePhotograph(parameterMap)
        ) { isSuccessful, json ->

            DefaultLoader.hide()

            if (json != null && isSuccessful) {

                DialogHelper(getActivityAsContext())
                    .addTitle("Success")
                    .addMessage(getString(R.string.add_site_images_success))
                    .setCancelable(false)
                    .addPositiveButton("Okay")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            findNavController().popBackStack()
                            PrefManager.shouldRefreshSitePhotoList = true
                        }
                    }
                    .show()

                AnalyticsHelper.logEvent(AnalyticsEvent.SITE_PHOTOGRAPH_SUCCESSFULLY_UPLOADED)
            } else {

                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            // Retries with the already-encoded array, so captions are not drawn
                            // onto the files a second time.
                            addSitePhotograph(imageJSONArray)
                        } else {
                            goBack()
                        }
                    }
                    .show()
            }
        }
    }
}
