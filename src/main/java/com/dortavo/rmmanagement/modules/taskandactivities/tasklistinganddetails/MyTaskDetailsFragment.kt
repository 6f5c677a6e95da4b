/*
 * Shows one task and lets the user complete it. newInstance stores the task and its allowed
 * action/results, and onViewCreated builds the screen through initializeViews and then
 * populateData. While the task is open, onResume runs a location-permission flow, and the fix it
 * gets is written into sfTask; that fix later feeds the completion fields and the text stamped on
 * a captured photo. Pressing the complete button runs onMarkCompletedPressed to check the inputs,
 * uploads an attachment first if one is set, then markTaskAsComplete sends a field map and
 * taskSuccessProcess redraws the screen and reports to the list or host activity. Shared state
 * lives in sfTask plus several string fields that use "NA" to mean "not set".
 */
package com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentTaskDetailsBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.TaskActionAndResult
import com.dortavo.rmmanagement.modules.taskandactivities.TaskActivityType
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskPriority
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.TaskStatus
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DateTimeUtils.getDateTime
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.LocationUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.exponentialToPlainString
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.locationInfoPopUp
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.setHeightInDP
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Holds its inputs as instance fields assigned by newInstance. Views are reached only through the
 * binding, between onCreateView and onDestroy.
 */
class MyTaskDetailsFragment : Fragment() {

    private var _binding: FragmentTaskDetailsBinding? = null
    /**
     * Throws a NullPointerException when _binding is null, so it may only be read while the view
     * binding exists.
     */
    private val binding get() = _binding!!

    /**
     * Decides where a completed task is reported. When true, it goes to the MyTaskListFragment
     * found by tag; when false, it goes back to the host activity through setResult and finish.
     */
    private var isFromListing = false
    /**
     * Null when TaskActionAndResult.get has nothing for the task's object type. onViewCreated
     * leaves the screen in that case, which is what the later non-null assertions on it rely on.
     */
    private var taskActionAndResult: TaskActionAndResult? = null
    /**
     * The task being shown. It is changed in place as the user picks a result, as a location fix
     * arrives, and as completion succeeds. The same object is then passed to the list fragment or
     * put in the result intent.
     */
    private var sfTask = SFTask()
    /**
     * "NA" means the user has not picked a follow-up date yet. Otherwise it holds the picker's
     * yyyy_MM_dd string.
     */
    private var followUpTaskDate = "NA"
    /**
     * "NA" means the user has not picked a follow-up time yet. Otherwise it holds the picker's
     * HH_mm_ss string. onMarkCompletedPressed joins it to the date with a space.
     */
    private var followUpTaskTime = "NA"
    /**
     * Caches the name fetched by getCollectionName. populateData runs again after completion, and
     * this cache keeps the lookup and its loader from repeating.
     */
    private var collectionDisplayName = "NA"
    /**
     * Path of the JPEG to upload. It is reset to "NA" when the attachment is deleted.
     */
    private var documentUrl = "NA"
    /**
     * Name to upload the attachment under. Whether isValid() accepts it decides if completion
     * starts with an upload. It is set back to "NA" after a successful upload, so a later
     * completion retry does not upload again.
     */
    private var documentName = "NA"
    /**
     * Lets the location info pop-up show once. It is set false as soon as the pop-up appears, and
     * set true again only when a permission request ends without a grant.
     */
    private var shouldShowLocationPopUp = true

    companion object {

        /**
         * Button label used when no follow-up task is requested.
         */
        private const val MARK_COMPLETE = "Mark Complete"
        /**
         * Button label used when the Yes option for a follow-up task is checked.
         */
        private const val MARK_COMPLETE_AND_CREATE_NEW = "Mark Complete & Create New"

        /**
         * Sets the fields directly on the new instance instead of passing arguments in a Bundle.
         */
        fun newInstance(sfTask: SFTask, isFromListing: Boolean) =
            MyTaskDetailsFragment().apply {
                this.sfTask = sfTask
                this.isFromListing = isFromListing
                // Looks up the allowed results by the task's objectType. A miss leaves the field
                // null, and onViewCreated then aborts.
                taskActionAndResult = TaskActionAndResult.get(sfTask.objectType)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToParent false because the fragment manager adds the returned root
        // itself.
        _binding = FragmentTaskDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs every time the screen comes back to the front, including after returning from the
     * settings page. That is why the location check is repeated here.
     */
    override fun onResume() {
        super.onResume()
        activity?.title = MyTasksMainActivity.Screen.TASK_DETAIL.title
        // Completed tasks skip location because no completion will be sent for them.
        if (sfTask.taskStatus != TaskStatus.COMPLETED.value) {
            startLocationProcess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * If fine location is granted, it fetches the fix directly. Otherwise it shows the info
     * pop-up: accepting starts the permission request, and declining shows a toast and leaves the
     * screen, because completion needs a location.
     */
    private fun startLocationProcess() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fetchLocation()
        } else if (shouldShowLocationPopUp) {
            locationInfoPopUp {
                when (it) {
                    true -> checkAndAskLocationPermission()
                    false -> {
                        activity?.toast("Need location permission for Task creation and completion!")
                        goBack()
                    }
                }
            }
            // Set right after showing the pop-up, before the user answers, so the next onResume
            // does not stack a second pop-up.
            shouldShowLocationPopUp = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Without a results list the spinner cannot be filled, so the screen closes before any
        // view is set up.
        if (taskActionAndResult == null) {
            activity?.toast("Can't process. Invalid input information.")
            goBack()
            return
        }
        // Must run before populateData, because populateData selects a spinner item and sets
        // switch states that rely on the adapter and the listeners installed here.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.taskDetailScrollView.isSmoothScrollingEnabled = true
        // The adapter uses taskActionAndResult.results in its given order. populateData relies on
        // this, since it selects an item by its index in that same list.
        binding.spinnerActivityResult.apply {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                taskActionAndResult!!.results
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // Every selection overwrites sfTask.activityResult, including the one the
                    // spinner reports for its first laid-out item. onMarkCompletedPressed later
                    // rejects the value "Select".
                    if (view != null) {
                        sfTask.activityResult = parent.getItemAtPosition(pos) as String
                        // For collection tasks, each result change rearranges the collection
                        // inputs to match the chosen result.
                        if (sfTask.objectType == TaskRecordType.COLLECTION.value) {
                            showCollectionOpenInputViewsByActivityResult()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
        binding.buttonMarkCompleted.setOnClickListener { onMarkCompletedPressed() }
        // The attachment area appears only for the physical-visit activity type and otherwise
        // keeps its layout default.
        if (sfTask.activityType == TaskActivityType.PHYSICAL_VISIT.value) {
            binding.attachmentLayout.show()
        }
        binding.addAttachContainer.setOnClickListener {
            onAddImageOptionPressed()
        }
        // Clearing both fields to "NA" makes onMarkCompletedPressed skip the upload and complete
        // the task directly. The image file already written stays on disk.
        binding.attachDelete.setOnClickListener {
            binding.attachDelete.gone()
            binding.ivAttachment.gone()
            binding.ivAddAttachment.show()
            documentUrl = "NA"
            documentName = "NA"
        }
        initializeFollowUpViews()
        initializeCollectionViews()
    }

    /**
     * There are three outcomes. A grant fetches the location. A permanent denial opens the app
     * settings page and re-arms the pop-up. Any other denial re-arms the pop-up and shows a toast,
     * so the next onResume asks again.
     */
    private fun checkAndAskLocationPermission() {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        Dexter.withActivity(requireActivity())
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null && report.areAllPermissionsGranted()) {
                        fetchLocation()
                    } else if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        openSettings()
                        shouldShowLocationPopUp = true
                    } else {
                        shouldShowLocationPopUp = true
                        activity?.toast("Location permission has been denied!!")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing any rationale first.
                    token?.continuePermissionRequest()
                }

            }).check()
    }

    /**
     * Observes with viewLifecycleOwner so delivery stops when the view is destroyed. Each non-null
     * fix overwrites the coordinates, and it overwrites the address only when getAddress returns
     * one.
     */
    private fun fetchLocation() {
        LocationUtils.getLocation(requireContext()).observe(viewLifecycleOwner) {
            if (it != null) {
                sfTask.latitude = it.latitude
                sfTask.longitude = it.longitude
                LocationUtils.getAddress(requireContext(), it)?.let { address ->
                    sfTask.address = address
                }
                println("===> Location has been fetch for TaskDetail: lat: ${it.latitude} | long: ${it.longitude}")
            }
        }
    }

    /**
     * Both follow-up views start hidden. For an open task, populateData later shows the Yes/No
     * row.
     */
    private fun initializeFollowUpViews() {
        binding.createFollowUpTask.gone()
        binding.viewfollowUpDatetime.gone()
        // The listener also fires for the button being unchecked. Only the isChecked event is
        // handled, so unchecking the old button does not undo the new choice.
        binding.segmentedFollowUpTask.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.buttonYes.id) {
                    sfTask.hasFollowUpTask = true
                    binding.viewfollowUpDatetime.show()
                    // The scroll is posted so that it runs after the newly shown date/time row has
                    // been laid out, and so reaches the real bottom.
                    binding.taskDetailScrollView.let { scrollView ->
                        scrollView.post {
                            scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                    binding.buttonMarkCompleted.text = MARK_COMPLETE_AND_CREATE_NEW
                } else if (checkedId == binding.buttonNo.id) {
                    sfTask.hasFollowUpTask = false
                    binding.viewfollowUpDatetime.gone()
                    binding.buttonMarkCompleted.text = MARK_COMPLETE
                }
            }
        }
        // Keeps the picker's raw yyyy_MM_dd string for submission but shows it in MMM_d_yyyy form.
        binding.buttonFollowUpTaskDate.setOnClickListener {
            DateTimeUtils.openDatePicker(requireActivity()) { dateString ->
                followUpTaskDate = dateString
                binding.buttonFollowUpTaskDate.text =
                    getDateTime(dateString, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.MMM_d_yyyy)
            }
        }
        // Keeps the picker's raw HH_mm_ss string for submission but shows it in hh_mm_a form.
        binding.buttonFollowUpTaskTime.setOnClickListener {
            DateTimeUtils.openTimePicker(requireActivity()) { timeString ->
                followUpTaskTime = timeString
                binding.buttonFollowUpTaskTime.text =
                    getDateTime(timeString, DateTimeFormat.HH_mm_ss, DateTimeFormat.hh_mm_a)
            }
        }
    }

    /**
     * Used both on first display and again after a successful completion. That is why each branch
     * explicitly shows and hides the views the other branch changes.
     */
    private fun populateData() {
        binding.apply {

            sfTask.apply {
                tvTaskSubject.text = subject
                tvTaskDetailsactionActivity.text = subject
                tvName.text = objectName.validString()
                tvObjectType.text = objectType
                // Works on a local copy so the label can read "Overdue" without changing
                // sfTask.taskStatus.
                var taskStatus = this.taskStatus
                // A plain yyyy-MM-dd string is exactly 10 characters long. Anything longer is
                // treated as also carrying a time and is parsed with the date-time pattern.
                var dateTime =
                    if (taskDatetime.length > 10) getDateTime(
                        taskDatetime,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.d_MMM_yyyy
                    )
                    else
                        getDateTime(
                            taskDatetime,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        )
                tvTaskDetailstype.text = activityType.validString()
                // For completed tasks, completedDateTime replaces the due date and all inputs are
                // hidden. The saved result and description are then shown as read-only text.
                if (this.taskStatus == TaskStatus.COMPLETED.value) {
                    binding.tvDueOrCompleteDateTimeLabel.text = getString(R.string.complete_date)
                    dateTime = getDateTime(
                        completedDateTime,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy
                    )
                    tvTaskDetailsstatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    buttonMarkCompleted.gone()
                    taskResultDropDown.gone()
                    etActivityDescription.gone()
                    createFollowUpTask.gone()
                    viewreminderDateTime.gone()
                    tvPriorityText.setHeightInDP(1)
                    tvTaskDetailsresult.show()
                    tvTaskDetailsdescription.show()
                    tvTaskDetailsresult.text = activityResult.validString()
                    tvTaskDetailsdescription.text = activityDescription.validString()
                } else {
                    buttonMarkCompleted.show()
                    taskResultDropDown.show()
                    createFollowUpTask.show()
                    etActivityDescription.show()
                    viewreminderDateTime.show()
                    tvPriorityText.setHeightInDP(60)
                    binding.tvDueOrCompleteDateTimeLabel.text = getString(R.string.due_date)
                    // An open task that isOverdue() reports as overdue shows the status "Overdue"
                    // in orange. Other open tasks keep their status in gray.
                    if (isOverdue()) {
                        taskStatus = "Overdue"
                    }
                    tvTaskDetailsstatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isOverdue()) R.color.colorOrange else R.color.colorGray900
                        )
                    )
                    tvTaskDetailsresult.gone()
                    tvTaskDetailsdescription.gone()
                    // The match ignores case and surrounding spaces, so a stored " no ptp" would
                    // select a list entry spelled "No PTP". Selecting it fires the spinner
                    // listener, which rewrites activityResult in the list's spelling. With no
                    // match, the spinner stays where it is.
                    val matchedResult =
                        taskActionAndResult?.results?.find { actionResult ->
                            actionResult.lowercased()
                                .trim() == this.activityResult.lowercased()
                                .trim()
                        }
                    if (matchedResult != null) {
                        binding.spinnerActivityResult.setSelection(
                            taskActionAndResult!!.results.indexOf(matchedResult)
                        )
                    }
                    // Pre-fills the edit box only when validString() does not turn the saved
                    // description into "NA".
                    if (activityDescription.validString() != "NA") {
                        etActivityDescription.text = activityDescription.validString().toEditable()
                    }
                    // The label is the raw priority value followed by " Priority". The when block
                    // below picks the strip background for each known value.
                    tvPriorityText.text = "$taskPriority Priority"
                    when (taskPriority) {
                        TaskPriority.LOW.value -> {
                            tvPriorityText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorGray900
                                )
                            )
                            tvPriorityText.gone()
                            tvPriorityText.setBackgroundResource(R.drawable.top_rounded_priority_green)
                        }
                        TaskPriority.MEDIUM.value -> {
                            tvPriorityText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorGray900
                                )
                            )
                            tvPriorityText.setBackgroundResource(R.drawable.top_rounded_priority_yellow)
                        }
                        TaskPriority.HIGH.value -> {
                            tvPriorityText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorGray900
                                )
                            )
                            tvPriorityText.setBackgroundResource(R.drawable.top_rounded_priority_red)

                        }
                        else -> {
                            R.drawable.bg_green100_rounded10
                        }
                    }
                }
                // Splits a formatted date containing " at " over two lines. For example, "X at Y"
                // becomes "X" on one line and "at Y" on the next.
                dateTime = if (dateTime.contains(" at ")) {
                    dateTime.replace(" at ", "\nat ")
                } else {
                    dateTime
                }
                println("===> Due/CompletedDate: $dateTime")
                tvTaskDetailsdueDate.text = dateTime
                // Shows the stored followUpDateTime, parsed as an ISO timestamp, only when the
                // task has a follow-up. Otherwise the row is hidden and its text reads "Not set".
                if (sfTask.hasFollowUpTask) {
                    binding.viewexistingFollowUpDatetime.show()
                    tvTaskDetailsfollowUpDatetime.text = getDateTime(
                        followUpDateTime,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy_h_mm_a
                    )
                } else {
                    binding.viewexistingFollowUpDatetime.gone()
                    tvTaskDetailsfollowUpDatetime.text = "Not set"
                }
                // taskSuccessProcess turns isReminderOn off before redrawing, so a completed task
                // ends up with this row hidden.
                if (sfTask.isReminderOn) {
                    binding.viewreminderDateTime.show()
                    tvTaskDetailsreminderDatetime.text = getDateTime(
                        reminderDatetime,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy_h_mm_a
                    )
                } else {
                    binding.viewreminderDateTime.gone()
                    tvTaskDetailsreminderDatetime.text = "Not set"
                }
                // Set after the branches so that the "Overdue" override takes effect.
                tvTaskDetailsstatus.text = taskStatus

                tvTaskDetailsassignedTo.text = ownerName

                tvTaskDetailscreatedBy.text = createdByName

                val createdDateTime =
                    "On " + getDateTime(
                        createdDatetime,
                        DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                        DateTimeFormat.d_MMM_yyyy_h_mm_a
                    )
                tvTaskDetailscreatedAt.text = createdDateTime
                // Runs last because it may start a network lookup that later rewrites tvName.
                populateCollectionData()
            }
        }
    }

    /**
     * Checks run in a fixed order: result, description, collection fields, then follow-up
     * date/time. Each failure shows a dialog and returns before any network call. Values that
     * passed earlier checks are already written into sfTask at that point.
     */
    private fun onMarkCompletedPressed() {
        binding.apply {
            if (sfTask.activityResult == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select Task Action / Result")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            val activityDescription = etActivityDescription.text.toString().trim()
            // Needs at least 10 characters after trimming. "visited" (7) is rejected, while
            // "checked ok" (10) passes.
            if (activityDescription.isEmpty() || activityDescription.length <= 9) {
                DialogHelper(getActivityAsContext())
                    .addTitle("Hi There!")
                    .addMessage("Please enter a proper description. At least 10 characters.")
                    .addPositiveButton("Okay")
                    .show()
                return
            }
            sfTask.activityDescription = activityDescription

            // Only the two payment results need extra input: a collected amount, plus a PDC number
            // when the PDC switch is on. With the switch off, pdcNumber is reset to "NA".
            if (sfTask.objectType == TaskRecordType.COLLECTION.value && (sfTask.activityResult == "Payment received - Full EMI" || sfTask.activityResult == "Payment received - Partial EMI")) {
                if (sfTask.collectionData.pdcDeposited) {
                    val pdcNumber = collectionetPDCNumber.text.toString().trim()
                    if (pdcNumber.isEmpty()) {
                        DialogHelper(activity)
                            .addTitle("Hi There!")
                            .addMessage("Please enter PDC Number")
                            .addPositiveButton("Okay")
                            .show()
                        return
                    }
                    sfTask.collectionData.pdcNumber = pdcNumber
                } else {
                    sfTask.collectionData.pdcNumber = "NA"
                }
                val collectedAmount = collectionetCollectedAmount.text.toString().trim()
                // Text that is not a number becomes 0.0 and fails like zero. For example, "abc"
                // and "-5" are rejected, while "1500.50" passes.
                if (collectedAmount.isEmpty() || !((collectedAmount.toDoubleOrNull() ?: 0.0) > 0)) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter a valid Collected Amount")
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
                sfTask.collectionData.collectedAmount = collectedAmount.toDouble()
            }

            if (sfTask.hasFollowUpTask) {
                // Both pickers must have been used. The joined "date time" string is later parsed
                // with yyyy_MM_dd_HH_mm_ss in markTaskAsComplete.
                if (followUpTaskDate == "NA" || followUpTaskTime == "NA") {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please select Follow-Up Task Date and Time")
                        .addPositiveButton("Okay")
                        .show()
                    return
                } else {
                    sfTask.followUpDateTime = "$followUpTaskDate $followUpTaskTime"
                }
            }
            // The upload path shows its own loader and calls markTaskAsComplete with showLoader
            // false. The direct path asks markTaskAsComplete to show the loader instead.
            if (documentName.isValid()) {
                uploadAttachment()
            } else {
                markTaskAsComplete(isAttachmentAttached = false, showLoader = true)
            }
        }
    }

    /**
     * Shows the loader, then uploads the file at documentUrl under documentName, linked to the
     * task's sfId. On success it completes the task with Attachment_Available__c true. On failure
     * a non-cancelable dialog offers Retry, which calls this method again, or Cancel, which leaves
     * the task open.
     */
    private fun uploadAttachment() {
        DefaultLoader.show(requireActivity())
        activity?.toast("Uploading attachment...", Toast.LENGTH_SHORT)
        SalesforceRestUtils.uploadDocument(
            activity,
            documentName,
            documentUrl,
            sfTask.sfId
        ) { contentVersionId, errorMessage ->
            DefaultLoader.hide()
            if (contentVersionId != null) {
                // Cleared before completing, so retrying a failed completion later does not upload
                // the same file again.
                documentName = "NA"
                markTaskAsComplete(isAttachmentAttached = true, showLoader = false)
                AnalyticsHelper.logEvent(AnalyticsEvent.TASK_ATTACHMENT_ADDED)
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage("Failed to add attachment on task")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            uploadAttachment()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Builds the update map from sfTask and sends it. The loader is hidden in the callback either
     * way, whether this method showed it or uploadAttachment did.
     */
    private fun markTaskAsComplete(isAttachmentAttached: Boolean = false, showLoader: Boolean = false) {
        if (showLoader) {
            DefaultLoader.show(activity)
        }
        activity?.toast("Marking task as complete...", Toast.LENGTH_SHORT)
        val fields = hashMapOf<String, Any?>()
        fields["Status"] = TaskStatus.COMPLETED.value
        fields["Task_Source__c"] = "RM Pro"
        fields["Attachment_Available__c"] = isAttachmentAttached
        sfTask.apply {
            fields["Description"] = activityDescription
            fields["Activity_Result__c"] = activityResult
            // Collection tasks add their own fields. Payment results send the collected amount,
            // plus the PDC flag and number only when a PDC was deposited. Other results send the
            // PTP date only when one is set.
            if (objectType == TaskRecordType.COLLECTION.value) {
                if (activityResult == "Payment received - Full EMI" || activityResult == "Payment received - Partial EMI") {
                    if (collectionData.pdcDeposited) {
                        fields["PDC_Deposited__c"] = collectionData.pdcDeposited
                        fields["PDC_Number__c"] = collectionData.pdcNumber
                    }
                    fields["Collected_Amount__c"] = collectionData.collectedAmount
                } else if (collectionData.ptpDate.validString() != "NA") {
                    fields["PTP_Date__c"] = collectionData.ptpDate
                }
            }
            fields["Is_follow_up_task_scheduled__c"] = hasFollowUpTask
            // Stamped into sfTask before the request so that populateData can show the completion
            // time once the request succeeds. A retry stamps a fresh time.
            completedDateTime = getDateTime(DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
            fields["Task_Completed_Date_Time__c"] = completedDateTime
            if (hasFollowUpTask) {
                // Converts the joined "date time" string from onMarkCompletedPressed into the ISO
                // timestamp format that the other date fields use.
                fields["Follow_Up_Date_Time__c"] = getDateTime(
                    followUpDateTime,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ
                )
            }
            // A coordinate of exactly 0.0 counts as "no fix", so location and address fields are
            // sent only after fetchLocation has stored real values.
            if (latitude != 0.0 && longitude != 0.0) {
                fields["Geo_Location__latitude__s"] = latitude
                fields["Geo_Location__longitude__s"] = longitude
                if (address.isValid()) {
                    // Truncates to the first 255 characters. This also changes the street on
                    // sfTask.address itself, not just the copy in the map.
                    if (address.street.length > 255) {
                        address.street = address.street.substring(0, 255)
                    }
                    fields["Street__c"] = address.street
                    fields["City__c"] = address.city
                    fields["State_Province__c"] = address.state
                    fields["Zip_Postal_Code__c"] = address.postalCode
                }
            }
        }
        // The map is cast to a non-null value type. Entries that hold null are passed through
        // unchanged.
        SalesforceRestUtils.updateObject(
            activity,
            SalesforceObjectType.TASK,
            sfTask.sfId,
            fields as HashMap<String, Any>
        ) { isSucceeded, error ->
            DefaultLoader.hide()
            if (isSucceeded) {
                taskSuccessProcess()
            } else {
                val errorMessage = if (error != null) {
                    "Failed to update the Task. Please try again!\n\nError: $error"
                } else DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) {
                            // Retry calls this method again with the same flags, which rebuilds
                            // the map from the current sfTask.
                            markTaskAsComplete(isAttachmentAttached, showLoader)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * When opened from the list, it passes the completed task to the list fragment found by the
     * TASK_LIST tag; if that fragment is missing or of another type, the safe cast makes this do
     * nothing. Otherwise it returns RESULT_OK with the "createNewTask" flag and the task, then
     * finishes the activity.
     */
    private fun createNewTask() {
        CustomViewHelper.showToastForTask(
            binding.taskDetailParentView,
            "Task completed! Creating Follow-up task."
        )
        if (isFromListing) {
            activity?.let {
                if (it.supportFragmentManager != null) {
                    val taskListFragment =
                        it.supportFragmentManager?.findFragmentByTag(MyTasksMainActivity.Screen.TASK_LIST.tag)
                    (taskListFragment as? MyTaskListFragment)?.updateTaskAndCreateNew(sfTask)
                }
            }
        } else {
            activity?.apply {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("createNewTask", true)
                        putExtra("taskObject", sfTask)
                    })
            }
            activity?.finish()
        }
    }

    /**
     * Order matters here: the status is set to completed and the reminder turned off before
     * populateData, so the redraw uses the completed layout. The background sync entry is queued
     * from the updated task, and the shared refresh flag is set for the list.
     */
    private fun taskSuccessProcess() {
        sfTask.taskStatus = TaskStatus.COMPLETED.value
        AnalyticsHelper.logEvent(AnalyticsEvent.TASK_COMPLETED)
        BackgroundSync.addUpdateInfo(DataSyncSource.TASK, sfTask.getParamsForStatusUpdate())
        sfTask.isReminderOn = false
        TaskAndActivityHelper.shouldRefreshTaskList = true
        populateData()
        if (sfTask.hasFollowUpTask) {
            createNewTask()
        } else {
            CustomViewHelper.showToastForTask(binding.taskDetailParentView, "Task completed!")
            if (isFromListing) {
                // Notifies the list fragment after a 300 ms delay. It does so only if the activity
                // still exists and the tagged fragment is a MyTaskListFragment.
                Handler().postDelayed({
                    activity?.let {
                        if (it.supportFragmentManager != null) {
                            val taskListFragment =
                                it.supportFragmentManager?.findFragmentByTag(MyTasksMainActivity.Screen.TASK_LIST.tag)
                            (taskListFragment as? MyTaskListFragment)?.updateTaskOnComplete(sfTask)
                        }
                    }
                }, 300)
            }
        }
    }

    /**
     * The collection section starts hidden, and populateCollectionData decides whether it appears.
     */
    private fun initializeCollectionViews() {
        binding.apply {
            collectionlayoutDetails.gone()
            collectionbuttonPTPDate.setOnClickListener {
                // Stores the raw yyyy_MM_dd PTP date in collectionData and shows it in d_MMM_yyyy
                // form.
                DateTimeUtils.openDatePicker(requireActivity()) { dateString ->
                    sfTask.collectionData.ptpDate = dateString
                    binding.collectionbuttonPTPDate.text =
                        getDateTime(dateString, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                }
            }
            // Mirrors the switch into collectionData.pdcDeposited and shows or hides the PDC
            // number row. This listener also fires when code changes isChecked in
            // showCollectionOpenInputViewsByActivityResult.
            collectionswitchPDC.setOnCheckedChangeListener { _, isChecked ->
                sfTask.collectionData.pdcDeposited = isChecked
                if (isChecked) {
                    binding.collectionlayoutPdcNumber.show()
                } else {
                    binding.collectionlayoutPdcNumber.gone()
                }
            }
        }
    }

    /**
     * Runs only for collection tasks. A completed task gets read-only rows, each hidden when its
     * value is "NA", false or not positive. An open task gets inputs arranged for the current
     * result.
     */
    private fun populateCollectionData() {
        val collectionData = sfTask.collectionData
        if (sfTask.objectType == TaskRecordType.COLLECTION.value) {
            if (sfTask.taskStatus == TaskStatus.COMPLETED.value) {
                showCollectionCompletedView()
                if (collectionData.ptpDate.validString() != "NA") {
                    binding.collectiontvPTPDate.text = getDateTime(
                        collectionData.ptpDate,
                        DateTimeFormat.yyyy_MM_dd,
                        DateTimeFormat.d_MMM_yyyy
                    )
                } else {
                    binding.collectionlayoutPTPDate.gone()
                }
                if (collectionData.pdcDeposited) {
                    binding.collectiontvPDCDeposited.text =
                        if (collectionData.pdcDeposited) "Yes" else "No"
                } else {
                    binding.collectionlayoutPDCDepositDisplay.gone()
                }
                if (collectionData.pdcNumber.validString() != "NA") {
                    binding.collectiontvPdcNumber.text = collectionData.pdcNumber.toEditable()
                } else {
                    binding.collectionlayoutPdcNumber.gone()
                }
                if (collectionData.collectedAmount > 0) {
                    binding.collectiontvCollectedAmount.text =
                        collectionData.collectedAmount.currencyString()
                } else {
                    binding.collectionlayoutCollectedAmount.gone()
                }
            } else {
                showCollectionOpenView()
                showCollectionOpenInputViewsByActivityResult()
            }
            // Fetches the collection's display name once, using collectionDisplayName as the
            // cache. On success, tvName becomes two lines: the display name, then objectName.
            if (collectionDisplayName == "NA") {
                DefaultLoader.show(activity)
                TaskAndActivityHelper.getCollectionName(
                    activity,
                    sfTask.objectId
                ) { displayName, _ ->
                    DefaultLoader.hide()
                    if (displayName.validString() != "NA") {
                        collectionDisplayName = displayName!!
                        binding.tvName.text = "$displayName\n${sfTask.objectName}"
                    }
                }
            }
        } else {
            binding.collectionlayoutDetails.gone()
        }
    }

    /**
     * Read-only preset: shows the containing rows with text values and hides every editable
     * control. Callers then hide the rows that have no value.
     */
    private fun showCollectionCompletedView() {
        binding.collectionlayoutDetails.show()
        binding.collectionlayoutPTPDate.show()
        binding.collectionlayoutPdcNumber.show()
        binding.collectionlayoutCollectedAmount.show()
        binding.collectiontvPTPDate.show()
        binding.collectionlayoutPDCDepositDisplay.show()
        binding.collectiontvPdcNumber.show()
        binding.collectiontvCollectedAmount.show()
        binding.collectionbuttonPTPDate.gone()
        binding.collectionlayoutPDCDepositEditable.gone()
        binding.collectionetPDCNumber.gone()
        binding.collectionetCollectedAmount.gone()
    }

    /**
     * Editable preset: the reverse of showCollectionCompletedView. It shows the date button, the
     * switch row and the input fields, and hides the read-only texts.
     */
    private fun showCollectionOpenView() {
        binding.collectionlayoutDetails.show()
        binding.collectionlayoutPTPDate.show()
        binding.collectionlayoutPdcNumber.show()
        binding.collectionlayoutCollectedAmount.show()
        binding.collectiontvPTPDate.gone()
        binding.collectionlayoutPDCDepositDisplay.gone()
        binding.collectiontvPdcNumber.gone()
        binding.collectiontvCollectedAmount.gone()
        binding.collectionbuttonPTPDate.show()
        binding.collectionlayoutPDCDepositEditable.show()
        binding.collectionetPDCNumber.show()
        binding.collectionetCollectedAmount.show()
    }

    /**
     * Always starts from the editable preset, then hides rows for the current result. Payment
     * results hide the PTP row and restore the switch and input values. "Select" and "NA" hide the
     * whole section. Any other result keeps only the PTP row.
     */
    private fun showCollectionOpenInputViewsByActivityResult() {
        showCollectionOpenView()
        val collectionData = sfTask.collectionData
        when (sfTask.activityResult.validString()) {
            "Payment received - Full EMI", "Payment received - Partial EMI" -> {
                binding.collectionlayoutPTPDate.gone()
                // Restores the switch from saved data. The switch listener then shows or hides the
                // PDC number row to match.
                binding.collectionswitchPDC.isChecked = collectionData.pdcDeposited
                if (!collectionData.pdcDeposited) {
                    binding.collectionlayoutPdcNumber.gone()
                }
                if (collectionData.pdcNumber.validString() != "NA") {
                    binding.collectionetPDCNumber.text =
                        collectionData.pdcNumber.validString().toEditable()
                }
                if (collectionData.collectedAmount > 0) {
                    binding.collectionetCollectedAmount.text =
                        collectionData.collectedAmount.exponentialToPlainString().toEditable()
                }
            }
            "Select" -> {
                binding.collectionlayoutDetails.gone()
            }
            "NA" -> {
                binding.collectionlayoutDetails.gone()
            }
            else -> {
                binding.collectionlayoutPdcNumber.gone()
                binding.collectionlayoutCollectedAmount.gone()
                binding.collectionlayoutPDCDepositEditable.gone()
                // Choosing "No PTP" clears any PTP date picked earlier, so markTaskAsComplete
                // sends no PTP_Date__c.
                if (sfTask.activityResult == "No PTP") {
                    sfTask.collectionData.ptpDate = "NA"
                    binding.collectionlayoutPTPDate.gone()
                    binding.collectionbuttonPTPDate.text = resources.getString(R.string.select_date)
                }
                // Clears the PDC flag. For example, if the user picks a payment result, turns PDC
                // on, then picks another result, returning to the payment result starts with the
                // switch off and the number row hidden.
                collectionData.pdcDeposited = false
                binding.collectionswitchPDC.isChecked = collectionData.pdcDeposited
                if (collectionData.ptpDate.validString() != "NA") {
                    binding.collectionbuttonPTPDate.text =
                        getDateTime(
                            collectionData.ptpDate,
                            DateTimeFormat.yyyy_MM_dd,
                            DateTimeFormat.d_MMM_yyyy
                        )
                }
            }
        }

    }

    /**
     * With the camera permission granted, it opens ImagePickerActivity. A permanent denial opens
     * the dialog that leads to settings. A plain denial does nothing.
     */
    private fun onAddImageOptionPressed() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        launchCameraIntent()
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
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Cancel only closes the dialog. "Go to settings" closes it and opens the app's settings page.
     */
    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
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
     * Registered as a property initializer so that registration happens while the fragment is
     * created, as the Activity Result API requires. Both openSettings and launchCameraIntent use
     * it, so any RESULT_OK result is read as a picker result carrying a "path" extra.
     */
    private val openActivityResult1 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleOnActivityResultCamera(result.resultCode, result.data)
        }
    }

    private fun openSettings() {
        // Opens the system details page for this app's package, where the user can change
        // permissions.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        openActivityResult1.launch(intent)
    }

    private fun launchCameraIntent() {
        // The extras are keys read by ImagePickerActivity. The chosen image comes back through
        // openActivityResult1.
        val intent = Intent(getActivity(), ImagePickerActivity::class.java)
        intent.putExtra("image_picker_option", 0)
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("set_bitmap_max_width_height", false)
        openActivityResult1.launch(intent)
    }

    /**
     * Reads the picked image's path, previews it, stamps location and date text onto a copy, and
     * writes that copy as JPEG. It then sets the documentUrl and documentName fields. On a null
     * intent it only shows a toast.
     */
    private fun handleOnActivityResultCamera(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                activity?.toast(resources.getString(R.string.string_unable_to_pick_image))

            } else {
                val documentPickedUri =
                    data.getParcelableExtra<Uri>("path")
                // This local shadows the documentUrl field. The field is assigned only at the end
                // of this block.
                var documentUrl: String
                documentPickedUri?.let { resultUri ->
                    documentUrl = resultUri.path!!
                    DeviceUtils.getDownsizedBitmap(documentUrl, 80)
                    ImageUtils.loadImageWithoutCache(
                        requireContext(),
                        documentUrl,
                        binding.ivAttachment,
                        R.drawable.ic_gallery_gray
                    )
                    binding.attachDelete.show()
                    binding.ivAttachment.show()
                    binding.ivAddAttachment.gone()

                    val imageBitmap = BitmapFactory.decodeFile(documentUrl)
                    val imageWithText =
                        addText(imageBitmap)

                    // Writes into the app-specific external files directory under a fixed folder
                    // and the fixed name attachment.jpg, so each new capture replaces the previous
                    // file.
                    val file = File(
                        requireActivity().getExternalFilesDir(null),
                        "HFFCFileDir"
                    )
                    if (!file.exists()) {
                        file.mkdirs()
                    }

                    val fileNew = File(
                        file,
                        "attachment" + ".jpg"
                    )
                    // Writes at JPEG quality 100. If writing throws, the local path still points
                    // to the picked original, so that unstamped file becomes the attachment.
                    try {
                        val out = FileOutputStream(fileNew)
                        out.use {
                            imageWithText.compress(
                                Bitmap.CompressFormat.JPEG,
                                100, it
                            )
                        }
                        documentUrl = fileNew.path

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    this.documentUrl = documentUrl
                    // Uses the task's objectName as the upload name, which makes documentName
                    // valid for onMarkCompletedPressed.
                    documentName = sfTask.objectName
                }

            }
        }
    }

    /**
     * Draws a translucent band across the bottom of a copy of the image and writes the
     * coordinates, the geocoded address and today's date inside it. Any exception, including a
     * failed address lookup, returns the original bitmap unchanged.
     */
    private fun addText(bitmapImage: Bitmap): Bitmap {
        return try {
            // Copies into a mutable ARGB_8888 bitmap because a Canvas can only draw on a mutable
            // bitmap.
            val bitmap = bitmapImage.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            val imageHeight = bitmap.height
            val date = DateTimeUtils.getDateTime(
                DateTimeFormat.dd_MM_yyyy_slash
            )
            val text = "Lat: " + sfTask.latitude + " Long: " +
                    sfTask.longitude + "\n" + getAddressFromLatLong() + "\nDate: " + date
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            // Text size is 2% of the image height; for example, a 4000 px tall photo gets 80 px
            // text.
            textPaint.textSize = imageHeight * 0.02f
            textPaint.color = Color.WHITE
            val textLayout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                textPaint,
                canvas.width
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(true)
                .build()

            canvas.save()

            val x = 50f
            // Places the text 40 px above the bottom edge, and the band (below) starts 80 px above
            // the text block. For example, with a height of 1000 and a text height of 120, the
            // band covers 800–1000 and the text 840–960, leaving 40 px of padding on each side.
            val y = (bitmap.height - textLayout.height - 40).toFloat()
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = ContextCompat.getColor(requireContext(), R.color.colorBlackAlpha40)
            p.style = Paint.Style.FILL
            val rectF = RectF(
                0f,
                (canvas.height - textLayout.height - 80).toFloat(),
                bitmap.width.toFloat(),
                canvas.height.toFloat()
            )
            canvas.drawRect(rectF, p)
            canvas.translate(x, y)
            textLayout.draw(canvas)
            canvas.restore()

            bitmap
        } catch (e: java.lang.Exception) {
            Log.e("MyTaskDetailsFragment", "error while adding lat long to image")
            bitmapImage
        }
    }

    /**
     * Looks up a single geocoder match for the task's coordinates. It returns that match's first
     * address line with its feature name appended directly, with no separator. An empty result
     * throws at list[0], and addText catches it.
     */
    @Throws(IOException::class)
    private fun getAddressFromLatLong(): String {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        val list: List<Address> = geocoder.getFromLocation(
            sfTask.latitude, sfTask.longitude, 1
        )!!
        // address line followed by the feature name of the first match
        return list[0].getAddressLine(0) + list[0].featureName
    }

}
