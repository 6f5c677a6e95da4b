/*
 * Collects the fields for a new task, or a follow-up of an existing one, checks them, and posts
 * them as a Salesforce Task before handing the task back to the hosting activity. newInstance sets
 * the record and its lists of actions and results. onViewCreated wires the controls, and their
 * listeners write straight into the shared sfTask. populateData then either seeds sfTask from the
 * record or swaps in the follow-up source task from CreateTaskMainActivity. Each onResume restarts
 * the location-permission path, which fills in the coordinates and address on sfTask. Pressing
 * create runs onCreateTaskPressed's checks in order, then createNewTask builds the request; on
 * success an optional calendar insert runs before setResultAndClose finishes the activity.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.createtask

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentTaskInputOneBinding
import com.dortavo.rmmanagement.models.SFCollectionTask
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.TaskActionAndResult
import com.dortavo.rmmanagement.modules.taskandactivities.TaskActivityType
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskPriority
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.TaskStatus
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.LocationUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.locationInfoPopUp
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.dortavo.rmmanagement.utilities.validString
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Calendar
import java.util.HashMap

/**
 * Create it through newInstance, which is the only code shown that sets taskRecord and
 * taskActionAndResult.
 */
class TaskInputOneFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroy. The network callback in createNewTask
     * reads _binding directly so that a late response does not go through the throwing getter.
     */
    private var _binding : FragmentTaskInputOneBinding? = null
    private val binding get() = _binding!!

    /**
     * The record the task is attached to (type, id and name). It is set only by newInstance.
     */
    private lateinit var taskRecord : TaskRecord
    /**
     * The action and result lists for the record's type. A null value makes onViewCreated leave
     * the screen before any spinner is built.
     */
    private var taskActionAndResult : TaskActionAndResult? = null

    /**
     * The single mutable task that every listener writes into and that createNewTask reads. For a
     * follow-up, populateData replaces it with the source task.
     */
    private var sfTask = SFTask()

    /**
     * "Select" is the placeholder that onCreateTaskPressed and createNewTask test for to spot a
     * field the user has not chosen.
     */
    init {
        sfTask.taskStatus = TaskStatus.OPEN.value
        sfTask.activityType = "Select"
        sfTask.activityResult = "Select"
        sfTask.taskPriority = "Select"
    }

    /**
     * "NA" means not yet picked. The date uses the yyyy_MM_dd format and the time uses HH_mm_ss,
     * and the create button refuses to proceed while either one is still "NA".
     */
    private var taskDate : String = "NA"
    private var taskTime : String = "NA"

    /**
     * Limits the explanation popup to once per denial. Each denial path in
     * checkAndAskLocationPermission sets it back to true, so the next onResume asks again.
     */
    private var shouldShowLocationPopUp = true

    /**
     * onResume calls startLocationProcess every time. This flag stops a second observer from being
     * attached to the location data for the same view.
     */
    private var isLocationObserved = false

    /**
     * Once this is true, the shared result launcher closes the screen no matter what result code
     * the calendar app returns.
     */
    private var isCalendarEventLaunched = false

    /**
     * Index 0 is a phone call and index 1 a physical visit. The segmented buttons and populateData
     * use these indices.
     */
    private val activityTaskType = arrayOf( TaskActivityType.PHONE_CALL.value , TaskActivityType.PHYSICAL_VISIT.value )
    /**
     * Indices 0 to 2 match the Low, Normal and High buttons in that order.
     */
    private val activityTaskPriority = arrayOf( TaskPriority.LOW.value , TaskPriority.MEDIUM.value , TaskPriority.HIGH.value )

    /**
     * Shared by the app-settings screen and the calendar insert screen. Any RESULT_OK from either,
     * or any result from the calendar screen, closes this screen with the created task. It is
     * registered as a property initializer because
     * registration must happen before the fragment is created.
     */
    private val openActivityResult1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // When the user returns from app settings without RESULT_OK, the screen stays open.
        // onResume then checks the permission again.
        if(it.resultCode == Activity.RESULT_OK || isCalendarEventLaunched) {
            val data: Intent? = it.data
            setResultAndClose()
        }
    }

    companion object {
        /**
         * The fields are set directly on the new instance. TaskActionAndResult.get can give null,
         * and onViewCreated treats that as invalid input.
         */
        fun newInstance(taskRecord: TaskRecord) : TaskInputOneFragment {
            val fragment = TaskInputOneFragment()
            fragment.taskRecord = taskRecord
            fragment.taskActionAndResult = TaskActionAndResult.get(taskRecord.taskRecordType)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentTaskInputOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this opt-in, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by the host, so this screen shows no menu actions.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = CreateTaskMainActivity.Screen.TASK_INPUT_ONE.title
        // Runs on every resume, so coming back from app settings with the permission now granted
        // goes straight to fetchLocation.
        startLocationProcess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old observer was bound to the destroyed view's lifecycle. Clearing the flag lets
        // fetchLocation observe again for the next view.
        isLocationObserved = false
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // initializeViews reads the actions and results lists with !!, so the screen must leave
        // before reaching it.
        if(taskActionAndResult == null) {
            activity?.toast("Can't process. Invalid input information.")
            goBack()
            return
        }
        // The order matters. initializeViews sets the default button checks and listeners first;
        // populateData can then re-check buttons for a follow-up, and the listeners carry those
        // choices into sfTask.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {
            buttonCreateTask.setOnClickListener {
                onCreateTaskPressed()
            }
            // The listener fires for both checking and unchecking. Only the newly checked button
            // updates activityType.
            segmentedButtonGroup.addOnButtonCheckedListener { _, i, isChecked ->
                if(isChecked) {
                    if(i == buttonPhoneCall.id) {
                        sfTask.activityType = activityTaskType[0]
                    }else if(i == buttonPhysical.id) {
                        sfTask.activityType = activityTaskType[1]
                    }
                }
            }
            // Checking this fires the listener above, so activityType becomes activityTaskType[1]
            // (physical visit) before the user touches anything.
            segmentedButtonGroup.check(buttonPhysical.id)

            segmentedTaskPriority.addOnButtonCheckedListener { _, i, isChecked ->
                if(isChecked) {
                    if(i == buttonLow.id) {
                        sfTask.taskPriority = activityTaskPriority[0]
                    }else if(i == buttonNormal.id) {
                        sfTask.taskPriority = activityTaskPriority[1]
                    }else if(i == buttonHigh.id) {
                        sfTask.taskPriority = activityTaskPriority[2]
                    }
                }
            }
            // The default check fires the listener, so taskPriority starts as
            // activityTaskPriority[1] (medium).
            segmentedTaskPriority.check(buttonNormal.id)

            spinnerTaskActionAndActivity.apply {
                // Each action string becomes a spinner row. The chosen row is copied into subject.
                adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, taskActionAndResult?.actions!!).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                        // Calls that come without a row view are ignored. The initial selection
                        // after layout also lands here, so subject gets the first action without a
                        // tap, and onCreateTaskPressed rejects it only if it equals "Select".
                        if(view != null) {
                            sfTask.subject = parent.getItemAtPosition(pos) as String
                        }
                    }
                    override fun onNothingSelected(parent: AdapterView<*>) { }
                }
            }
            spinnerActivityResult.apply {
                adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, taskActionAndResult?.results!!).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected( parent: AdapterView<*>, view: View?, pos: Int, id: Long ) {
                        if(view != null) {
                            // For collection tasks, each change of result re-lays the PTP date,
                            // PDC and collected-amount inputs to match.
                            sfTask.activityResult = parent.getItemAtPosition(pos) as String
                            if(sfTask.objectType == TaskRecordType.COLLECTION.value) { showCollectionOpenInputViewsByActivityResult() }
                        }
                    }
                    override fun onNothingSelected(parent: AdapterView<*>) { }
                }
            }
            // The chosen status overwrites taskStatus. A COMPLETED status turns on the extra
            // result and description checks in onCreateTaskPressed.
            spinnerTaskStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected( parent: AdapterView<*>, view: View?, pos: Int, id: Long ) {
                    if(view != null) {
                        sfTask.taskStatus = parent.getItemAtPosition(pos) as String
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) { }
            }
            buttonTaskDate.setOnClickListener {
                // The picker's string is stored as is for the request and shown reformatted from
                // yyyy_MM_dd to d_MMM_yyyy.
                DateTimeUtils.openDatePicker(requireActivity()) { date ->
                    taskDate = date
                    buttonTaskDate.text = DateTimeUtils.getDateTime(date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                }
            }
            buttonTaskTime.setOnClickListener {
                // The time is stored as HH_mm_ss and shown as hh_mm_a. onCreateTaskPressed later
                // joins it to the date to form reminderDatetime.
                DateTimeUtils.openTimePicker(requireActivity()) { time ->
                    taskTime = time
                    buttonTaskTime.text = DateTimeUtils.getDateTime(time, DateTimeFormat.HH_mm_ss, DateTimeFormat.hh_mm_a)
                }
            }
            // Toggles the reminder switch once from its layout state, through the same click path
            // as a user tap.
            switchSetReminder.performClick()
            // The collection section starts hidden. populateData decides whether it is shown.
            initializeCollectionViews()
        }
    }

    private fun startLocationProcess() {
        // If the permission is already granted, no popup or request is needed.
        if (ContextCompat.checkSelfPermission( requireContext(), Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation()
        } else if (shouldShowLocationPopUp) {
            // Declining the explanation leaves the screen, since the task needs a location.
            locationInfoPopUp { isClicked -> if (isClicked) { checkAndAskLocationPermission() } else { activity?.toast("Need location permission for Task creation and completion!"); goBack() } }
            // Cleared right away so that later resumes do not show the popup again until a denial
            // sets the flag back.
            shouldShowLocationPopUp = false
        }
    }

    private fun checkAndAskLocationPermission() {
        val permissionList = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Dexter runs the system permission request and reports every outcome to the listener
        // below.
        Dexter.withActivity(requireActivity()).withPermissions(permissionList).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // Once the permission is permanently denied, only the app's settings page can
                // grant it. That page's result goes through openActivityResult1, and the following
                // onResume checks the permission again.
                if (report != null && report.areAllPermissionsGranted()) { fetchLocation() }
                else if(report != null && report.isAnyPermissionPermanentlyDenied) { openSettings(); shouldShowLocationPopUp = true }
                else { shouldShowLocationPopUp = true ; activity?.toast("Location permission has been denied!!") }
            }
            // The request continues without a custom rationale, because the popup has already
            // explained why.
            override fun onPermissionRationaleShouldBeShown( permissions: MutableList<PermissionRequest>?, token: PermissionToken?) { token?.continuePermissionRequest() }
        }).check()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open this app's details page.
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        // Uses the shared launcher, so RESULT_OK from settings closes this screen too.
        openActivityResult1.launch(intent)
    }

    private fun populateData() {
        binding.apply {
            // The default title, built from the record type's value after lowercased.
            var title = "New ${taskRecord.taskRecordType?.value?.lowercased()} task"
            // A follow-up needs both the activity's flag and a source task object in its shared
            // taskRecord.
            if(CreateTaskMainActivity.isForTopUpTask && CreateTaskMainActivity.taskRecord.taskRecordObject != null) {
                viewtaskStatus.gone()
                tvCreateTaskSubHint.show()
                title = "Follow-Up ${taskRecord.taskRecordType?.value?.lowercased()} task"
                // The assignment shares the object rather than copying it, so the edits below are
                // also visible through CreateTaskMainActivity.taskRecord.taskRecordObject.
                sfTask = CreateTaskMainActivity.taskRecord.taskRecordObject!!
                // The status, result, description, follow-up flag and collection data are reset.
                // The subject, type, priority and object link are carried over from the source
                // task.
                sfTask.taskStatus = TaskStatus.OPEN.value
                sfTask.activityResult = "Select"
                sfTask.activityDescription = "NA"
                sfTask.hasFollowUpTask = false
                sfTask.collectionData = SFCollectionTask()
                // Splits followUpDateTime into the same date and time formats the pickers produce.
                // This lets the date and time check pass without opening the pickers again.
                taskDate = DateTimeUtils.getDateTime(sfTask.followUpDateTime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.yyyy_MM_dd)
                taskTime = DateTimeUtils.getDateTime(sfTask.followUpDateTime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.HH_mm_ss)
                buttonTaskDate.text = DateTimeUtils.getDateTime(taskDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                buttonTaskTime.text = DateTimeUtils.getDateTime(taskTime, DateTimeFormat.HH_mm_ss, DateTimeFormat.hh_mm_a)


                // Any priority other than Low or Medium, including "Select", checks High. The
                // check listener then writes the matching value back into sfTask.
                when(sfTask.taskPriority) {
                    TaskPriority.LOW.value -> segmentedTaskPriority.check(buttonLow.id)
                    TaskPriority.MEDIUM.value -> segmentedTaskPriority.check(buttonNormal.id)
                    else -> segmentedTaskPriority.check(buttonHigh.id)
                }
                // Any type other than a phone call checks Physical.
                if(sfTask.activityType == TaskActivityType.PHONE_CALL.value) {
                    segmentedButtonGroup.check(buttonPhoneCall.id)
                }else {
                    segmentedButtonGroup.check(buttonPhysical.id)
                }
            }else {
                viewtaskStatus.show()
                tvCreateTaskSubHint.gone()
                // Missing record fields fall back to "NA" so that none of the request values is
                // null.
                sfTask.objectName = taskRecord.objectRecordName ?: "NA"
                sfTask.objectId = taskRecord.objectRecordId ?: "NA"
                sfTask.objectType = taskRecord.taskRecordType?.value ?: "NA"
                // Matches the Physical and Normal buttons checked by default in initializeViews.
                sfTask.activityType = activityTaskType[1]
                sfTask.taskPriority = activityTaskPriority[1]
            }
            tvNewTaskRecordLabel.text = title
            etObjectName.text = taskRecord.objectRecordName
            // Runs last because it reads the final objectType and taskStatus of sfTask.
            populateCollectionData()
        }
    }

    private fun fetchLocation() {
        // Only one observer is allowed per view. onDestroyView clears the flag.
        if(isLocationObserved) return
        isLocationObserved = true
        val location = LocationUtils.getLocation(requireContext())
        // Bound to viewLifecycleOwner, so updates stop when the view goes. Every non-null fix
        // overwrites the coordinates, and the last fix before submitting is the one sent.
        location.observe(viewLifecycleOwner) { location ->
            if(location != null) {
                sfTask.latitude = location.latitude
                sfTask.longitude = location.longitude
                // The address is replaced only when getAddress returns one. Otherwise the previous
                // address stays.
                LocationUtils.getAddress(requireContext(), location)?.let { address -> sfTask.address = address }
                println("===> Location has been fetch for CreateTask: lat: ${location.latitude} | long: ${location.longitude}")
            }
        }
    }

    private fun onCreateTaskPressed() {
        binding.apply {
           // The checks run in a fixed order. The first one that fails shows a dialog and returns,
           // and nothing is sent.
           if(taskDate == "NA" || taskTime == "NA") {
               DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Task's Date and Time").addPositiveButton("Okay").show()
               return
           }
            // "Select" is the placeholder set in the init block.
            if(sfTask.activityType == "Select") {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Activity Type").addPositiveButton("Okay").show()
               return
            }
            if(sfTask.subject == "Select") {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please select Activity / Action").addPositiveButton("Okay").show()
               return
            }

            // A task created as Completed must carry a result.
            if(sfTask.taskStatus == TaskStatus.COMPLETED.value && sfTask.activityResult == "Select") {
                DialogHelper(activity).addTitle("Hi There!").addMessage("If you create a task with Status as Complete, then you'll have to select Task Result.").addPositiveButton("Ok").show()
               return
            }

            // After trimming, a non-empty description needs at least 10 characters: 9 are rejected
            // and 10 are accepted. An empty description is allowed only when the status is not
            // Completed.
            val description = etActivityDescription.text.toString().trim()
            if(description.isNotEmpty()) {
                if(description.length > 9) { sfTask.activityDescription = description }
                else {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("Please select enter proper Description. At least 10 characters.").addPositiveButton("Okay").show()
                    return
                }
            } else {
                if(sfTask.taskStatus == TaskStatus.COMPLETED.value) {
                    DialogHelper(activity).addTitle("Hi There!").addMessage("If you create a task with Status as Complete, then you'll have to enter a Description.").addPositiveButton("Okay").show()
                    return
                }
            }
            // "Select" here is the placeholder from the init block.
            if(sfTask.taskPriority == "Select") {
                DialogHelper(activity).addTitle("Hi There!").addMessage("Please select task Priority").addPositiveButton("Okay").show()
               return
            }

            // For collection tasks, only the two payment results require a collected amount, plus
            // a PDC number when a PDC was deposited.
            if(sfTask.objectType == TaskRecordType.COLLECTION.value) {
                if(sfTask.activityResult == "Payment received - Full EMI" || sfTask.activityResult == "Payment received - Partial EMI") {
                    if(sfTask.collectionData.pdcDeposited) {
                        val pdcNumber = collectionetPDCNumber.text.toString().trim()
                        if(pdcNumber.isNotEmpty()) { sfTask.collectionData.pdcNumber = pdcNumber }
                        else {
                            DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter PDC Number").addPositiveButton("Okay").show()
                            return
                        }
                    } else { sfTask.collectionData.pdcNumber = "NA" }

                    val collectedAmountString = collectionetCollectedAmount.text.toString().trim()
                    val collectedAmount = collectedAmountString.toDoubleOrNull()
                    if (collectedAmount != null && collectedAmount > 0) { sfTask.collectionData.collectedAmount = collectedAmount }
                    else {
                        DialogHelper(activity).addTitle("Hi There!").addMessage("Please enter a valid Collected Amount").addPositiveButton("Okay").show()
                        return
                    }
                }
            }
            // The date and time are joined with a space. Both createNewTask and
            // createCalendarEvent parse the result with the yyyy_MM_dd_HH_mm_ss format.
            sfTask.taskDatetime = taskDate
            sfTask.reminderDatetime = "$taskDate $taskTime"
            sfTask.isReminderOn = switchSetReminder.isChecked
            // The creation timestamp is taken now. Creator and owner both come from the signed-in
            // user's stored preferences.
            sfTask.createdDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
            sfTask.createdByName = PrefManager.userName
            sfTask.createdById = PrefManager.userSfId
            sfTask.ownerName = PrefManager.userName
            sfTask.ownerId = PrefManager.userSfId
            createNewTask()
        }
    }

    private fun createNewTask() {
        // Both branches of the response callback hide the loader again.
        DefaultLoader.show(activity)
        // The keys are Salesforce field API names. Optional fields are left out rather than sent
        // as placeholders.
        val params = HashMap<String, Any>()
        sfTask.apply {
            params["Subject"] = subject
            params["Activity_Type__c"] = activityType
            params["Object_Name__c"] = objectType
            params["Task_Source__c"] = "RM Pro"
            // The "Select" placeholder is never sent as a result.
            if(activityResult != "Select") {
                params["Activity_Result__c"] = activityResult
            }
            params["OwnerId"] = PrefManager.userSfId
            // A value that validString turns into "NA" counts as no description, so the field is
            // omitted.
            if(activityDescription.validString() != "NA") {
                params["Description"] = sfTask.activityDescription
            }
            params["ActivityDate"] = taskDatetime
            // Contacts and leads are linked through WhoId. Every other record type is linked
            // through WhatId.
            if(objectType == TaskRecordType.CONTACT.value) {
                params["WhoId"] = objectId
            }else if(objectType == TaskRecordType.LEAD.value) {
                params["WhoId"] = objectId
            }else {
                params["WhatId"] = objectId
            }
            params["Status"] = sfTask.taskStatus
            params["Priority"] = sfTask.taskPriority
            params["IsReminderSet"] = isReminderOn
            if(sfTask.isReminderOn) {
                // The stored reminder is converted to the yyyy_MM_dd_T_HH_mm_ss_SSSZ format for
                // the request.
                params["ReminderDateTime"] = DateTimeUtils.getDateTime(sfTask.reminderDatetime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
            }

            if(sfTask.taskStatus == TaskStatus.COMPLETED.value) {
                // The completion time is stamped at submission and also stored on sfTask, which is
                // returned in the result intent.
                sfTask.completedDateTime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ)
                params["Task_Completed_Date_Time__c"] = completedDateTime
            }
            // Coordinates are sent only when both are non-zero. A pair with either value at 0.0 is
            // treated as having no fix.
            if(latitude != 0.0 && longitude != 0.0) {
                params["Geo_Location__latitude__s"] = latitude
                params["Geo_Location__longitude__s"] = longitude
                address.apply {
                    if(isValid()) {
                        // The street is cut to at most 255 characters. This changes the address
                        // object itself, not just the request.
                        if(street.length > 255) {
                            street = street.substring(0, 255)
                        }
                        params["Street__c"] = street
                        params["City__c"] = city
                        params["State_Province__c"] = state
                        params["Zip_Postal_Code__c"] = postalCode
                    }
                }
            }

            if(sfTask.objectType == TaskRecordType.COLLECTION.value) {
                if(sfTask.activityResult == "Payment received - Full EMI" || sfTask.activityResult == "Payment received - Partial EMI") {
                    // The deposit flag and PDC number are sent only when a PDC was deposited. The
                    // amount is sent for both payment results.
                    if(sfTask.collectionData.pdcDeposited) {
                        params["PDC_Deposited__c"] = sfTask.collectionData.pdcDeposited
                        params["PDC_Number__c"] = sfTask.collectionData.pdcNumber
                    }
                    params["Collected_Amount__c"] = sfTask.collectionData.collectedAmount
                }else {
                    // For any other result, the PTP date is sent only if one was picked. "No PTP"
                    // has already reset it to "NA".
                    if(sfTask.collectionData.ptpDate.validString() != "NA") {
                        params["PTP_Date__c"] = sfTask.collectionData.ptpDate
                    }
                }
            }
        }

        // The callback receives either the created object or an error message.
        SalesforceRestUtils.createObject(activity, SalesforceObjectType.TASK, params) { obj, error ->
            DefaultLoader.hide();
            if (obj != null) {
                // The new record's id is stored on sfTask before the task is returned to the
                // caller.
                sfTask.sfId = obj.get("id") as String;
                // The confirmation is skipped when the view is already gone.
                _binding?.let { b -> CustomViewHelper.showToastForTask(b.createTaskParentView, if(CreateTaskMainActivity.isForTopUpTask) "Follow-Up task added!" else "New task added!") }
                AnalyticsHelper.logEvent(AnalyticsEvent.TASK_CREATED)
                // Marks the task list for a refresh and queues the status update for background
                // sync.
                TaskAndActivityHelper.shouldRefreshTaskList = true
                BackgroundSync.addUpdateInfo(DataSyncSource.TASK, sfTask.getParamsForStatusUpdate())
                // The phone calendar is offered only for tasks with a reminder. The calendar app's
                // result closes the screen through openActivityResult1.
                if(sfTask.isReminderOn) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Do you want to receive notification for this task on your PHONE?")
                        .addPositiveButton("Yes")
                        .addNegativeButton("No")
                        .setCancelable(false)
                        .addClickListener {
                            // Yes opens the calendar, and the launcher closes the screen once the
                            // calendar returns. No closes the screen right away.
                            if(it.isPositiveButtonClicked()) {
                                createCalendarEvent()
                            }else {
                                setResultAndClose()
                            }
                        }
                        .show()
                }else {
                    setResultAndClose()
                }
            } else {
                // Retry calls createNewTask again, rebuilding the request from the current sfTask.
                // Cancel leaves the screen open for edits.
                val message = error ?: "Unable to add new task. Please try again.";
                DialogHelper(activity).addTitle("Failure").addMessage(message).addPositiveButton("Retry").addNegativeButton("Cancel").setCancelable(false).addClickListener { if(it.isPositiveButtonClicked()) { createNewTask() } }.show()
            }
        }
    }

    private fun setResultAndClose() {
        activity?.let {
            // The caller gets back the record type, the record id and the complete task, including
            // its new sfId.
            val bundle = Intent().apply {
                putExtra("taskRecordType", taskRecord.taskRecordType)
                putExtra("objectRecordId", taskRecord.objectRecordId)
                putExtra("taskObject", sfTask)
            }
            it.setResult(Activity.RESULT_OK, bundle)
            it.finish()
        }
    }

    private fun initializeCollectionViews() {
        binding.apply {
            // Hidden here; populateCollectionData and the result listener decide later whether it
            // is shown.
            collectionlayoutDetails.gone()
            collectionbuttonPTPDate.setOnClickListener {
                DateTimeUtils.openDatePicker(requireActivity()) { date ->
                    sfTask.collectionData.ptpDate = date
                    collectionbuttonPTPDate.text = DateTimeUtils.getDateTime(date, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                }
            }
            // The switch is where pdcDeposited comes from. Setting isChecked in code also runs
            // this listener, which shows or hides the PDC number input.
            collectionswitchPDC.setOnCheckedChangeListener { _, isChecked ->
                sfTask.collectionData.pdcDeposited = isChecked
                if(isChecked) {
                    collectionlayoutPdcNumber.show()
                }else {
                    collectionlayoutPdcNumber.gone()
                }
            }
        }
    }

    /**
     * Completed collection tasks show read-only values and hide any that are empty. Open ones show
     * inputs laid out by activity result.
     */
    private fun populateCollectionData() {
        binding.apply {
            if(sfTask.objectType == TaskRecordType.COLLECTION.value) {
                val data = sfTask.collectionData
                if(sfTask.taskStatus == TaskStatus.COMPLETED.value) {
                    showCollectionCompletedView()
                    if (data.ptpDate.validString() != "NA") {
                        collectiontvPTPDate.text = DateTimeUtils.getDateTime(data.ptpDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                    } else {
                        collectionlayoutPTPDate.gone()
                    }
                    if (data.pdcDeposited) {
                        // Inside this branch pdcDeposited is true, so the text is always "Yes".
                        collectiontvPDCDeposited.text = if(data.pdcDeposited) "Yes" else "No"
                    } else {
                        collectionlayoutPDCDepositDisplay.gone()
                    }
                    if (data.pdcNumber.validString() != "NA") {
                        collectiontvPdcNumber.text = data.pdcNumber.toEditable()
                    } else {
                        collectionlayoutPdcNumber.gone()
                    }
                    if (data.collectedAmount > 0) {
                        collectiontvCollectedAmount.text = data.collectedAmount.currencyString()
                    } else {
                        collectionlayoutCollectedAmount.gone()
                    }
                }else {
                    showCollectionOpenView()
                    showCollectionOpenInputViewsByActivityResult()
                }

            }else {
                collectionlayoutDetails.gone()
            }
        }
    }

    /**
     * Shows the read-only display views and hides every input, the opposite of
     * showCollectionOpenView.
     */
    private fun showCollectionCompletedView() {
        binding.apply {
            collectionlayoutDetails.show()
            collectionlayoutPTPDate.show()
            collectionlayoutPdcNumber.show()
            collectionlayoutCollectedAmount.show()
            collectiontvPTPDate.show()
            collectionlayoutPDCDepositDisplay.show()
            collectiontvPdcNumber.show()
            collectiontvCollectedAmount.show()
            collectionbuttonPTPDate.gone()
            collectionlayoutPDCDepositEditable.gone()
            collectionetPDCNumber.gone()
            collectionetCollectedAmount.gone()
        }
    }

    /**
     * Shows every input and hides the display views. The result-based layout then hides what does
     * not apply.
     */
    private fun showCollectionOpenView() {
        binding.apply {
            collectionlayoutDetails.show()
            collectionlayoutPTPDate.show()
            collectionlayoutPdcNumber.show()
            collectionlayoutCollectedAmount.show()
            collectiontvPTPDate.gone()
            collectionlayoutPDCDepositDisplay.gone()
            collectiontvPdcNumber.gone()
            collectiontvCollectedAmount.gone()
            collectionbuttonPTPDate.show()
            collectionlayoutPDCDepositEditable.show()
            collectionetPDCNumber.show()
            collectionetCollectedAmount.show()
        }
    }

    private fun showCollectionOpenInputViewsByActivityResult() {
        binding.apply {
            // Starts from the full open layout each time so that views hidden by an earlier result
            // come back.
            showCollectionOpenView()
            val data = sfTask.collectionData
            when (sfTask.activityResult.validString()) {
                "NA", "Select" -> { collectionlayoutDetails.gone() ; return }
                "Payment received - Full EMI", "Payment received - Partial EMI" -> {
                    collectionlayoutPTPDate.gone()
                    // Setting the switch fires its listener, which keeps the PDC number input in
                    // step with the saved flag.
                    collectionswitchPDC.isChecked = data.pdcDeposited
                    if(!data.pdcDeposited) {
                        collectionlayoutPdcNumber.gone()
                    }
                    if(data.pdcNumber.validString() != "NA") { collectionetPDCNumber.text = data.pdcNumber.toEditable() }
                    if(data.collectedAmount > 0) { collectionetCollectedAmount.text = data.collectedAmount.toString().toEditable() }
                }
                else -> {
                    // Non-payment results keep only the PTP date input.
                    collectionlayoutPdcNumber.gone()
                    collectionlayoutCollectedAmount.gone()
                    collectionlayoutPDCDepositEditable.gone()
                    // "No PTP" clears any picked date, hides the input and resets the button
                    // label.
                    if(sfTask.activityResult == "No PTP") {
                        sfTask.collectionData.ptpDate = "NA"
                        collectionlayoutPTPDate.gone()
                        collectionbuttonPTPDate.text = resources.getString(R.string.select_date)
                    }
                    // Forcing this to false keeps the PDC fields out of the request for
                    // non-payment results.
                    data.pdcDeposited = false
                    collectionswitchPDC.isChecked = data.pdcDeposited
                    if(data.ptpDate.validString() != "NA") {
                        collectionbuttonPTPDate.text = DateTimeUtils.getDateTime(data.ptpDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
                    }
                }
            }
        }
    }

    private fun createCalendarEvent() {
        val calendarEvent: Calendar = Calendar.getInstance()
        // The parse uses the same format that onCreateTaskPressed builds reminderDatetime with.
        val date = DateTimeUtils.getDateFrom(sfTask.reminderDatetime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
        calendarEvent.time = date!!
        val startTime = calendarEvent.timeInMillis
        // Asks the calendar app to insert a busy event that starts at the reminder time, titled
        // with the subject and object name.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            .putExtra(CalendarContract.Events.TITLE, "${sfTask.subject} - ${sfTask.objectName} ")
            .putExtra(CalendarContract.Events.DESCRIPTION, "${sfTask.activityType} with ${sfTask.objectName} for ${sfTask.subject}  ")
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        // The event is inserted through the calendar app. Any result from it closes this screen
        // with the task.
        isCalendarEventLaunched = true
        // Goes through the shared launcher, whose callback closes the screen because
        // isCalendarEventLaunched is now true.
        openActivityResult1.launch(intent)
    }
}
