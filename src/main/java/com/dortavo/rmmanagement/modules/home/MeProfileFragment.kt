/*
 * Shows a leaderboard profile with rank, rating, total points and a per-activity points breakdown,
 * and lets the signed-in user change their profile picture. If a caller sets rmProfile before the
 * view exists, that profile is shown as given and the action options are hidden; otherwise
 * getUserProfile asks UserRestUtils for the user's profile under the current filters, stores the
 * profile and weightage, and populateData draws them. Picking a new filter goes through
 * openActivityOption to checkNewFilterAndPullData, which refetches. Picking an image goes camera
 * permission, then picker options, then ImagePickerActivity via openActivityResult, which builds a
 * multipart part that updateProfileImage uploads.
 */
package com.dortavo.rmmanagement.modules.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentMeProfileBinding
import com.dortavo.rmmanagement.models.LeaderBoardFilter
import com.dortavo.rmmanagement.models.LeaderBoardItem
import com.dortavo.rmmanagement.models.ScoreWeightage
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.leaderboard.LeaderboardFilterActivity
import com.dortavo.rmmanagement.modules.leaderboard.ScoreWeightageInfoDialog
import com.dortavo.rmmanagement.modules.visits.EnUserRole
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.AnimUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.Month
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.roundToDecimals
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.salesforce.androidsdk.app.SalesforceSDKManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class MeProfileFragment : Fragment() {
    companion object {
        fun newInstance(): MeProfileFragment {
            return MeProfileFragment()
        }
    }

    /**
     * Throws if read while _binding is null, before onCreateView or after onDestroy, so async
     * callbacks check _binding before reaching here.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentMeProfileBinding? = null

    /**
     * When set before onViewCreated, the fragment displays this profile without a network fetch;
     * getUserProfile overwrites it with each successful response.
     */
    var rmProfile: LeaderBoardItem? = null

    var scoreWeightage: ScoreWeightage? = null

    /**
     * Set to false only when a profile was handed in, which keeps populateData from showing the
     * action options even when the ids match.
     */
    private var shouldShowOptions = true

    /**
     * Holds the "NA" placeholder until the image picker returns a path.
     */
    private var imageUri = "NA"

    private var imageName = "NA"

    /**
     * Shared by the image picker and the app settings screen; its callback acts only on RESULT_OK
     * results that carry a "path" Uri extra.
     */
    private lateinit var openActivityResult: ActivityResultLauncher<Intent>
    private lateinit var openActivityOption: ActivityResultLauncher<Intent>

    /**
     * Starts at the current year and month. For example, month "03" becomes 3 and is passed to
     * Month.get, and if no Month matches, time falls back to "All".
     */
    private var filters = LeaderBoardFilter().apply {
        this.year = DateTimeUtils.getDateTime(DateTimeFormat.yyyy)
        this.time = Month.get(
            DateTimeUtils.getDateTime(DateTimeFormat.MM).toInt()
        )?.value ?: "All"
        this.region = "All"
    }

    /**
     * Built in the picker result callback and non-null asserted in updateProfileImage, so an
     * upload must only start after a picked image has set it.
     */
    private var mulPartImage: MultipartBody.Part? = null

    init {
        // Registered in init because the Activity Result API requires launchers to be registered
        // before the fragment is created.
        openActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (result.resultCode == Activity.RESULT_OK
                    && intent != null
                ) {
                    intent.getParcelableExtra<Uri>("path")?.let { uri ->
                        DeviceUtils.getDownsizedBitmap(uri.path!!)
                        imageUri = uri.path!!
                        // The display name has its spaces replaced, so "A B" becomes "A_B.jpg".
                        // With no current user it becomes "dp.jpg". This name goes to the upload
                        // call separately from the multipart file name.
                        imageName =
                            "${SalesforceSDKManager.getInstance().userAccountManager.currentUser?.displayName ?: "dp"}".replace(" ", "_") + ".jpg"
                        val file = File(imageUri)
                        val requestFile: RequestBody =
                            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        // The form field is "image" and the part uses the file's own name, not
                        // imageName.
                        mulPartImage = MultipartBody.Part.createFormData("image", file.name, requestFile)
                        updateProfileImage()
                    }
                }
            }
        }
        // Receives the filter screen's result. If the "leaderBoardFilter" extra is missing or is
        // not a LeaderBoardFilter, the cast yields null and nothing happens.
        openActivityOption = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (result.resultCode == Activity.RESULT_OK
                    && intent != null
                ) {
                    (intent.extras?.getParcelable<Parcelable>("leaderBoardFilter") as? LeaderBoardFilter)?.let {
                        checkNewFilterAndPullData(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        // No handed-in profile means the signed-in user's own profile, which is fetched and shows
        // the role label. A handed-in profile is drawn at once with options and role hidden.
        if (rmProfile == null) {
            getUserProfile()
            binding.tvUserRole.show()
        } else {
            shouldShowOptions = false
            binding.tvUserRole.gone()
            populateData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding here is what makes the _binding null checks in the fetch and filter
        // callbacks skip work once the fragment is gone.
        _binding = null
    }

    private fun initializeViews() {
        binding.apply {
            // The back arrow appears only when hosted by ProfileMainActivity. In other hosts it is
            // removed from layout.
            if(requireActivity() is ProfileMainActivity){
                ivBackProfile.show()
                ivBackProfile.setOnClickListener{
                    this@MeProfileFragment.goBack()
                }
            } else {
                ivBackProfile.gone()
            }
            // Both start hidden, and populateData animates them back in after data arrives.
            AnimUtils.hideView(tvUserRating)
            AnimUtils.hideView(viewRmUserRank)
            tvValueAppVersion.text =
                appInstance.getString(R.string.app_ver_text, "2.6.5", 174)
            optionBack.setOnClickListener {
                activity?.onBackPressed()
            }
            optionAddProfileImage.setOnClickListener {
                onAddImageOptionPressed()
            }
            optionRefresh.setOnClickListener {
                getUserProfile()
                AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_REFRESH)
            }
            optionInfo.setOnClickListener {
                openInfo()
                AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_SEE_INFO)
            }
            optionFilter.setOnClickListener {
                // Sends the current filters and the SELF_PROFILE source so the filter screen opens
                // with today's selection. The chosen filter comes back through openActivityOption.
                openActivityOption.launch(
                    Intent(
                        activity,
                        LeaderboardFilterActivity::class.java
                    ).putExtra(
                        "leaderBoardFilter",
                        filters
                    ).putExtra("source", Source.SELF_PROFILE)
                )
                AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_OPEN_FILTER)
            }
            ivProfilieImage.setOnClickListener {
                // Passes "NA" when no profile has loaded yet.
                ImageUtils.showCaseImage(activity, rmProfile?.rmUser?.fullProfileImageUrl ?: "NA")
                AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_SEE_DP)
            }
        }
    }

    /**
     * Gives the weightage dialog the current filters and weightage, which may still be null before
     * the first successful fetch.
     */
    private fun openInfo() {
        startActivity(
            Intent(activity, ScoreWeightageInfoDialog::class.java)
                .putExtra("leaderBoardFilter", filters)
                .putExtra("leaderBoardWeightage", scoreWeightage)
        )
    }

    /**
     * A result equal to the current filters in time, region, contest and year is ignored, with no
     * refetch and no analytics event.
     */
    private fun checkNewFilterAndPullData(newFilter: LeaderBoardFilter) {
        if (hasFiltersChanged(newFilter)) {
            filters = newFilter
            setFilterButtonBehaviour()
            // The refetch waits 300 ms. The _binding check stops it if the view was destroyed
            // during the delay.
            Handler().postDelayed({
                if (_binding != null) getUserProfile()
            }, 300)
            AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_FILTER_APPLIED)
        }
    }

    /**
     * Swaps the icon between filled and empty according to isFilterApplied, and is called again
     * whenever filters change or data is drawn.
     */
    private fun setFilterButtonBehaviour() {
        binding.optionFilter.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    if (isFilterApplied()) R.drawable.ic_filter_filled else R.drawable.ic_filter_empty
                )
            )
        }
    }

    /**
     * Year is not considered here. For example, time "All", region "North" and contest "NA" count
     * as applied, because region is neither "All" nor "NA".
     */
    private fun isFilterApplied(): Boolean {
        return ("All" != filters.time && "NA" != filters.time)
                || ("All" != filters.region && "NA" != filters.region)
                || ("All" != filters.contestName && "NA" != filters.contestName)
    }

    /**
     * Unlike isFilterApplied, this compares year too, so a year-only change refetches while the
     * filter icon can stay empty.
     */
    private fun hasFiltersChanged(newFilter: LeaderBoardFilter): Boolean {
        return (this.filters.time != newFilter.time)
                || (this.filters.region != newFilter.region)
                || (this.filters.contestName != newFilter.contestName)
                || (this.filters.year != newFilter.year)
    }

    private fun populateData() {
        binding.apply {
            rmProfile?.let {
                setFilterButtonBehaviour()
                // Options appear only for the user's own profile, matched by id against the stored
                // source id, and only when shouldShowOptions is still true.
                if (it.rmUser.id == PrefManager.userSourceId && shouldShowOptions) {
                    optionAddProfileImage.show(); optionRefresh.show()
                    optionFilter.show(); optionInfo.show()
                } else {
                    optionAddProfileImage.hide(); optionRefresh.hide()
                    optionFilter.hide(); optionInfo.hide()
                }
                // With "NA" no image is loaded, and the view keeps whatever image it already
                // shows.
                if (it.rmUser.profileImageUrl != "NA") {
                    ImageUtils.loadCircularImageWithoutCache(
                        requireActivity(),
                        it.rmUser.fullProfileImageUrl,
                        ivProfilieImage,
                        R.drawable.ic_user_default_gray
                    )
                }
                // A rank of 0 or below shows "-".
                tvRmRank.text = if (it.rank > 0) it.rank.toString() else "-"
                tvUserName.text = it.rmUser.displayName
                if (it.rmUser.emailId.isValid()) {
                    tvEmailId.text = it.rmUser.emailId
                }
                // The role label is set only if the stored role matches some EnUserRole value;
                // otherwise the label keeps its previous text.
                if (PrefManager.userRole.isValid()) {
                    EnUserRole.values().let { enumRole ->
                        if (enumRole.any { it.value == PrefManager.userRole }) {
                            tvUserRole.text =
                                enumRole.first { it.value == PrefManager.userRole }.displayValue
                        }
                    }
                }
                // The rating is rounded to one decimal first, so 4.26 becomes 4.3 before
                // formatting.
                tvUserRating.text =
                    it.rating.roundToDecimals(1).stringValueDroppingDecimalIfZero()
                tvValueTotalPoints.text = "${it.points} pts"
                // The breakdown is drawn only when a weightage is known. Each row reads "count x
                // weight", and a positive task cap is appended, so 5 tasks at weight 10 with cap
                // 50 reads "5 x 10 (Max 50)".
                scoreWeightage?.let { weightage ->
                    var taskCompletedPoints =
                        getPointsString(weightage.taskCompleted, it.taskCompletedCount)
                    if (weightage.taskMaxPointsAllowed > 0) {
                        taskCompletedPoints += " (Max ${weightage.taskMaxPointsAllowed})"
                    }
                    tvValueTaskCompleted.text = taskCompletedPoints
                    tvValueVisitCompleted.text =
                        getPointsString(weightage.visitCompleted, it.visitCompletedCount)
                    tvValueLeadCreated.text =
                        getPointsString(weightage.leadCreated, it.createdApCount)
                    tvValueLeadConverted.text =
                        getPointsString(weightage.leadConverted, it.convertedApCount)
                    tvValueCoApAdded.text =
                        getPointsString(weightage.leadCreated, it.coApCount)
                    tvValueBankInfoCount.text =
                        getPointsString(weightage.bankStatement, it.bankInfoFetchedCount)
                    tvValueKYC.text =
                        getPointsString(weightage.kycDocument, it.kycDocumentCount)
                    tvValueUtilityBill.text =
                        getPointsString(weightage.utilityBill, it.utilityBillCount)
                    tvValueVehicleRC.text =
                        getPointsString(weightage.vehicleRC, it.vehicleRCCount)
                    tvValueITR.text =
                        getPointsString(weightage.itr, it.itrvCount)
                    tvValueEPF.text =
                        getPointsString(weightage.epf, it.epfCount)
                    tvValueGST.text =
                        getPointsString(weightage.gstin, it.gstinCount)
                    tvValuePayment.text =
                        getPointsString(weightage.payment, it.paymentCount)
                }
            }

            // These animations run even when rmProfile is null, revealing the rank and rating
            // views with whatever text they hold.
            AnimUtils.animateAndShowCards(viewRmUserRank, 300, 300)
            AnimUtils.animateAndShowCards(tvUserRating, 300, 400)
        }
    }

    /**
     * Count comes before weight, so getPointsString(10, 3) gives "3 x 10".
     */
    private fun getPointsString(weight: Int, value: Int) = "$value x $weight"

    /**
     * The loader is hidden before the binding check, so it never stays on screen after the view is
     * gone.
     */
    private fun getUserProfile() {
        DefaultLoader.show(activity)
        UserRestUtils.getProfileForUser(activity, filters) { rmProfile, scoreWeightage, error ->
            DefaultLoader.hide()
            if (_binding == null) return@getProfileForUser
            // A non-null profile counts as success even when the weightage is null; in that case
            // populateData skips the points breakdown.
            if (rmProfile != null) {
                this.scoreWeightage = scoreWeightage
                this.rmProfile = rmProfile
                populateData()
            } else {
                // On failure the refresh option is shown so the user can retry later. The dialog's
                // Retry calls this method again, and each retry opens its own loader and dialog.
                binding.optionRefresh.show()
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { choice ->
                        if (choice.isPositiveButtonClicked()) {
                            getUserProfile()
                        }
                    }.show()
            }
        }
    }

    /**
     * Uploads the part built by the picker callback. Retry resends the same imageName, imageUri
     * and part.
     */
    private fun updateProfileImage() {
        DefaultLoader.show(activity)
        UserRestUtils.setProfileImage(
            activity,
            imageName,
            imageUri,
            mulPartImage!!
        ) { profileImage, error ->
            DefaultLoader.hide()
            if (profileImage != null) {
                // The server's returned image value is stored in preferences and then turned into
                // a loadable path by ImageUtils.getImagePathFor.
                PrefManager.userImageUrl = profileImage
                binding.apply {
                    ImageUtils.loadCircularImageWithoutCache(
                        requireActivity(),
                        ImageUtils.getImagePathFor(profileImage),
                        ivProfilieImage,
                        R.drawable.ic_user_default_gray
                    )
                    DialogHelper(activity)
                        .addTitle("Success")
                        .addMessage("Your profile picture has been updated successfully!")
                        .addPositiveButton("Okay").show()
                    AnalyticsHelper.logEvent(AnalyticsEvent.PROFILE_IMAGE_UPDATED)
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { choice ->
                        if (choice.isPositiveButtonClicked()) {
                            updateProfileImage()
                        }
                    }.show()
            }
        }
    }

    /**
     * Picking user profile image
     */
    private fun onAddImageOptionPressed() {
        // Requests only the camera permission. Full grant opens the picker options, and a
        // permanent denial offers the settings dialog instead.
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA)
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
                    // Continues straight to the system prompt without showing any explanation of
                    // its own.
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
     * Offers a path to the system settings after the camera permission was permanently denied.
     * Both buttons cancel the dialog first.
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens this app's details page in system settings, identified by a "package" URI built
        // from the host activity's package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        // The settings screen is launched through the picker launcher, whose callback acts only
        // when a "path" extra comes back.
        openActivityResult.launch(intent)
    }

    /**
     * Sends a 1:1 locked aspect ratio and explicitly turns off the maximum bitmap size.
     */
    private fun launchCameraIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // no maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", false)
        intent.putExtra("free_style_lock", false)
        openActivityResult.launch(intent)
    }

    /**
     * Uses the same 1:1 aspect settings as the camera launch with a different picker option value,
     * and does not send the maximum-size flag.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)
        intent.putExtra("free_style_lock", false)
        openActivityResult.launch(intent)
    }
}
