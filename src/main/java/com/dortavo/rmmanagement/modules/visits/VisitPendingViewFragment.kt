/*
 * Shows a pending field visit, collects its outcome on screen and submits it as completed, saving
 * it to the local database when the network path fails. After the view is created, the visit is
 * fetched by id, and the outcome choices for its type and the location captured in onResume are
 * merged into one visitDetail object that every later step reads and writes. Submitting checks the
 * form in a fixed order and requires a watermarked camera photo held in postAttachment. It then
 * sends the update directly, or first asks the server for directions from the origin to the
 * device's last known location. Calling the customer goes straight to the visit's number, or, for
 * collection visits, first queries the applicant and co-applicant contacts and lets the user pick
 * one.
 */
package com.dortavo.rmmanagement.modules.visits

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentVisitPendingViewBinding
import com.dortavo.rmmanagement.models.CommunicationInfo
import com.dortavo.rmmanagement.models.LocationDirections
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.collections.CommunicationFragment
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.roomdb.database.AppDatabase
import com.dortavo.rmmanagement.roomdb.repository.VisitRepository
import com.dortavo.rmmanagement.roomdb.viewmodel.VisitViewModel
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
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.getTruncatedDataFromEnd
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.locationInfoPopUp
import com.dortavo.rmmanagement.utilities.metresToKm
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * Screen state lives in the fields below rather than in a view model, so it survives only as long
 * as this fragment instance.
 */
class VisitPendingViewFragment : Fragment(), CoroutineScope by MainScope()  {

  /**
   * Non-null only between onCreateView and onDestroy; every UI access goes through binding?.let,
   * so network callbacks that arrive outside that window skip their UI work.
   */
  private var binding: FragmentVisitPendingViewBinding? = null
  /**
   * Starts as an empty VisitDetail that onResume may already fill with a location, and is replaced
   * as a whole when getVisitDetail succeeds.
   */
  private var visitDetail: VisitDetail = VisitDetail()
  /**
   * Both stay "NA" until the date and time pickers set them; updateVisitDetail joins them into the
   * follow-up visit's start datetime.
   */
  private var startDate: String = "NA"
  private var startTime: String = "NA"
  /**
   * Set from the navigation arguments in initializeViews, then used to fetch and update this visit
   * and as the parentId of a follow-up visit.
   */
  private lateinit var visitId: String
  private lateinit var visitViewModel: VisitViewModel
  /**
   * Created in initializeViews on the main dispatcher with its own Job; updateVisitOffline
   * launches on it, so it must not run before the view exists.
   */
  private lateinit var mCoroutineScope: CoroutineScope
  /**
   * Set only by resultLauncher after the watermarked photo is written, and cleared by the delete
   * button; submission refuses to continue while it is null.
   */
  private var postAttachment: MultipartBody.Part? = null
  /**
   * Filled from the contact query in getApplicantDetails and handed to CommunicationFragment for
   * the user to choose a number.
   */
  private var communicationList: ArrayList<CommunicationInfo> = arrayListOf()
  private var communicationFragment: CommunicationFragment? = null

  private val args: VisitPendingViewFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentVisitPendingViewBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initializeViews()
  }

  /**
   * Because onResume runs again when the user comes back from the location settings screen, this
   * check repeats until the service is on or the user leaves the screen.
   */
  override fun onResume() {
    super.onResume()
    val isEnabled = LocationUtils.isLocationServiceEnabled(requireContext())
    if (isEnabled) {
      setActualDestination()
    } else {
      // The button labels are the reverse of their roles: the positive button reads "No" and the
      // negative reads "Yes", and the listener below branches on the role.
      DialogHelper(requireContext())
        .addTitle("Hi There!")
        .addMessage("Please enable all required location permission and services to continue visit completion.")
        .addPositiveButton("No")
        .addNegativeButton("Yes")
        .setCancelable(false)
        .addClickListener {
          // A press on "Yes" (the negative role) opens location enabling; "No" pops back to
          // visitMainFragment and keeps it on the stack.
          if (!it.isPositiveButtonClicked()) {
            LocationUtils.enableLocationService(requireContext())
          } else {
            findNavController().popBackStack(R.id.visitMainFragment, false)
          }
        }.show()
    }
  }

  private fun initializeViews() {
    mCoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    activity?.apply {
      title = "Pending Visit"
    }
    // The visit id must be read before getVisitDetail runs at the end of this method, since the
    // fetch uses it.
    visitId = args.visitId
    // The view model is built directly on a repository over the local visit DAO, and only
    // updateVisitOffline uses it.
    val visitDao = AppDatabase.getDatabase(requireContext()).visitDao()
    val visitRepository = VisitRepository(visitDao)
    visitViewModel = VisitViewModel(visitRepository)
    handleResultSelection()
    binding?.let {
      // Turning the switch off clears the PDC number in both the model and the field, so a number
      // typed earlier is not sent once the switch is off.
      it.PdcSwitch.setOnCheckedChangeListener { view, b ->
        if (view.isChecked) {
          visitDetail.pdcDeposited = true
          it.tilPdcNumber.show()
        } else {
          visitDetail.pdcDeposited = false
          visitDetail.pdcNumber = null
          it.etPdcNumber.setText("".toEditable())
          it.tilPdcNumber.gone()
        }
      }
      // The picker hands back the date in the yyyy_MM_dd form; the field shows it as dd_MM_yyyy
      // and ptpDate stores it in the yyyy_MM_dd_HH_mm_ss form the update expects.
      it.etPdcDate.setOnClickListener { _ ->
        DateTimeUtils.openDatePicker(
          requireActivity()
        ) { pickedDate ->
          it.tilPdcDate.editText?.setText(
            DateTimeUtils.getDateTime(
              pickedDate,
              DateTimeFormat.yyyy_MM_dd,
              DateTimeFormat.dd_MM_yyyy
            ).toEditable()
          )
          visitDetail.ptpDate = DateTimeUtils.getDateTime(
            pickedDate,
            DateTimeFormat.yyyy_MM_dd,
            DateTimeFormat.yyyy_MM_dd_HH_mm_ss
          )
        }
      }

      it.etVisitDate.setOnClickListener {
        showDatePicker()
      }
      it.etVisitTime.setOnClickListener {
        showTimePicker()
      }
      it.cvPostAttachContainer.setOnClickListener {
        onAddImageOptionPressed()
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_PENDING_ADD_ONSITE_ATTACHMENT)
      }
      // Clearing postAttachment means the submit check will ask for a new photo before the visit
      // can be completed.
      it.connectorPostAttachDelete.setOnClickListener { _ ->
        postAttachment = null
        it.connectorPostAttachDelete.gone()
        it.ivconnectorPostAttachment.gone()
        it.ivConnectorPostAddAttachment.show()
      }
      // Collection visits look up contacts on the server first; other types need a valid
      // mobileNumber on the visit, otherwise only a notice is shown.
      it.fabCallCustomer.setOnClickListener {
        if (visitDetail.objectType == EnVisitType.COLLECTION.key) {
          getApplicantDetails()
        } else if (visitDetail.mobileNumber.isValid()) {
          initiateCall(visitDetail.mobileNumber!!)
        } else {
          DialogHelper(requireContext())
            .addTitle("Hi There!")
            .addMessage("No mobile number found")
            .addPositiveButton("Okay")
            .show()
        }
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_INITIATE_CALL)
      }
      it.rlNaviGoogleMap.setOnClickListener {
        // Builds a Google Maps directions URL to the planned destination in driving mode;
        // ACTION_VIEW lets any app that handles the URL open it.
        val gmmIntentUri: Uri?
        val mapIntent: Intent?
        gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + visitDetail.destination.latitude + ',' + visitDetail.destination.longitude + "&travelmode=driving")
        mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
      }
      it.bPendingSubmit.setOnClickListener {
        processVisitUpdate()
      }
    }
    // The fetch starts only after all listeners are attached, so the result adapter and field
    // handlers are ready when the data arrives.
    getVisitDetail()
  }

  /**
   * Stores the device's last known position as the visit's actual destination once location
   * permission is confirmed.
   */
  private fun setActualDestination() {
    this.checkLocation { permissionGiven ->
      when (permissionGiven) {
        true -> {
          LocationUtils.getLastLocation(requireContext()) {
            // A null location is ignored, so actualDestination keeps its earlier value or its zero
            // default, which processVisitUpdate treats as having no position.
            if (it != null) {
              visitDetail.actualDestination = it
            }
          }
        }
        else -> {}
      }
    }
  }

  /**
   * The callback only ever receives true; on any refusal, whether in the info popup or in the
   * system prompt, the method shows a toast and pops the screen instead of calling back.
   */
  private fun checkLocation(onCompletion: (Boolean?) -> Unit) {
    if (!LocationUtils.hasLocationPermission(requireContext())) {
      locationInfoPopUp { permissionGiven ->
        when (permissionGiven) {
          true -> {
            LocationUtils.askLocationPermission(
              requireActivity()
            ) { isAllPermissionsGranted ->
              when (isAllPermissionsGranted) {
                false -> {
                  activity?.toast(
                    "Location permission is required to log Visits!"
                  )
                  findNavController().popBackStack()
                }

                true -> onCompletion.invoke(true)
              }
            }
          }

          else -> {
            activity?.toast(
              "Location permission is required to log Visits!"
            )
            findNavController().popBackStack()
          }
        }
      }
    } else {
      onCompletion.invoke(true)
    }
  }

  /**
   * Queries the primary contact and up to three co-applicants with their mobile numbers for the
   * collection record named by objectId, newest first.
   */
  private fun getApplicantDetails() {
    // Quotes and backslashes are escaped so the id cannot alter the query
    val whereClause = " WHERE Id=" + "'" + visitDetail.objectId?.replace("\\", "\\\\")?.replace("'", "\\'") + "'"
    SalesforceRestUtils.performQuery(
      activity,
      "SELECT Opportunity__r.Primary_Contact__r.Name,Opportunity__r.Primary_Contact__r.MobilePhone,Opportunity__r.Co_Applicant_Name1__r.Name,Opportunity__r.Co_Applicant_Name1__r.MobilePhone,Opportunity__r.Co_Applicant_Name_2__r.Name,Opportunity__r.Co_Applicant_Name_2__r.MobilePhone,Opportunity__r.Co_Applicant_Name_3__r.Name,Opportunity__r.Co_Applicant_Name_3__r.MobilePhone FROM Collection__c" + whereClause + " ORDER BY CreatedDate DESC"
    ) { object1: JSONObject?, errorMessage ->
      DefaultLoader.hide()
      if (object1 != null) {
        communicationList.clear()
        val records = object1.getJSONArray("records")
        // An empty records array means the collection has no contacts to call, so the same
        // no-number notice as for other visit types is shown.
        if (records.length() > 0) {
          for (i in 0 until records.length()) {
            val communicationInfo = CommunicationInfo()
            val obj = records.getJSONObject(i)
            communicationList =
              communicationInfo.parseCollectionCommunication(obj)
          }
          // The picker dialog is opened only after the list has been filled from the response.
          handleCollection()
        } else {
          DialogHelper(activity)
            .addTitle("Hi There!")
            .addMessage("No mobile number found")
            .addPositiveButton("Okay")
            .show()
        }
      } else {
        // A failed query offers Retry, which runs the whole query again, or Cancel, which backs
        // out of the screen.
        DialogHelper(activity)
          .addTitle("Failure")
          .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
          .addPositiveButton("Retry")
          .addNegativeButton("Cancel")
          .setCancelable(false)
          .addClickListener {
            if (it == DialogInterface.BUTTON_POSITIVE) {
              getApplicantDetails()
            } else {
              activity?.onBackPressed()
            }
          }.show()
      }
    }
  }

  /**
   * Shows the contact list as a dialog fragment; choosing an entry hands that number to
   * initiateCall.
   */
  private fun handleCollection() {
    communicationFragment = CommunicationFragment.newInstance(
      communicationList,
      object : OnCompleteWithValueListener {
        override fun onComplete(selectedItem: String) {
          initiateCall(selectedItem)
        }
      })
    communicationFragment?.show(requireActivity().supportFragmentManager, "NA")
  }

  /**
   * Keeps the visible inputs in step with the chosen result, and clears a field's error as soon as
   * the user edits that field.
   */
  private fun handleResultSelection() {
    binding?.let {
      it.etVisitResult.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Clears the previous result's inputs and shows the ones the new result needs
        override fun afterTextChanged(s: Editable?) {
          resetData()
          it.tilVisitResult.error = null
          // Both checks use substring matches and run independently, so a result text containing
          // both markers shows both the payment section and the PTP date.
          if (s.toString().contains(EnVisitResult.PAYMENT_RECEIVED.value)) {
            it.clPdcDetail.show()
          }
          if (s.toString().contains(EnVisitResult.PTP_RECEIVED.value)) {
            it.tilPdcDate.show()
          }
        }
      })
      it.etPdcDate.doOnTextChanged { _, _, _, _ -> it.tilPdcDate.error = null }
      it.etRemark.doOnTextChanged { _, _, _, _ -> it.tilRemark.error = null }
      it.etCollectedAmount.doOnTextChanged { _, _, _, _ -> it.tilCollectedAmount.error = null }
      it.etPdcNumber.doOnTextChanged { _, _, _, _ -> it.tilPdcNumber.error = null }
    }
  }

  /**
   * Puts every result-specific value back to its default and hides their inputs; it runs on each
   * result text change, so switching results drops the values entered for the previous one.
   */
  fun resetData() {
    visitDetail.pdcNumber = null
    visitDetail.pdcAmount = null
    visitDetail.pdcDeposited = false
    visitDetail.ptpDate = null
    visitDetail.anotherVisitRequired = false
    visitDetail.pdcDeposited = false
    binding?.let {
      it.clPdcDetail.gone()
      it.tilPdcDate.gone()
      it.anotherVisitDateTime.gone()
      it.tilPdcDate.error = null
      it.tilRemark.error = null
      it.tilCollectedAmount.error = null
      it.tilPdcNumber.error = null
      it.etPdcNumber.setText("".toEditable())
      it.etCollectedAmount.setText("".toEditable())
      it.etPdcDate.setText("".toEditable())
      // Unchecking fires the PdcSwitch listener only when the switch was on, which also hides the
      // PDC number input.
      it.PdcSwitch.isChecked = false
    }
  }

  /**
   * Opens a 12-hour time picker preset to the current time; an accepted time is stored in
   * startTime for a follow-up visit.
   */
  private fun showTimePicker() {
    val calendar = Calendar.getInstance()
    val currentHour = calendar[Calendar.HOUR_OF_DAY]
    val currentMinute = calendar[Calendar.MINUTE]
    val picker = MaterialTimePicker.Builder()
      .setTimeFormat(TimeFormat.CLOCK_12H)
      .setHour(currentHour)
      .setMinute(currentMinute)
      .setTitleText("Set visit time")
      .build()
    picker.addOnPositiveButtonClickListener {
      val hour = picker.hour
      val minute = picker.minute
      val currentCalendar = Calendar.getInstance()
      // The picked hour and minute are placed on today's date, so the past-time check below is
      // only meaningful when the chosen visit date is today.
      val selectedCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
      }
      val currentDate = DateTimeUtils.getDateTime(
        DateTimeFormat.yyyy_MM_dd
      )
      // The rejection applies only when startDate equals today in the same yyyy_MM_dd form; for
      // example, at 15:00 today picking 14:30 is refused, while any time passes for a later date
      // or before a date has been picked.
      if (selectedCalendar.before(currentCalendar) && startDate == currentDate) {
        Toast.makeText(requireContext(), "Visit cannot be of past date", Toast.LENGTH_SHORT)
          .show()
      } else {
        val time = DateTimeUtils.formatTime(hour, minute, DateTimeFormat.hh_mm_a)
        // Stores the time in 24-hour form without leading zero padding; for example, 2:30 PM
        // becomes "14:30:00".
        startTime = "$hour:$minute:00"
        binding?.let {
          it.etVisitTime.setText(time)
          it.tilVisitTime.error = null
        }
      }
    }
    picker.show(requireActivity().supportFragmentManager, "timePicker")
  }

  /**
   * Opens a date picker limited to today and later; the chosen day is shown as "d MMM, yyyy" and
   * kept in startDate in the yyyy_MM_dd form.
   */
  private fun showDatePicker() {
    val todayInUtcMilliseconds: Long = MaterialDatePicker.todayInUtcMilliseconds()
    // DateValidatorPointForward disables every day before today, and setStart makes the calendar
    // open at the current month.
    val calendarConstraints =
      CalendarConstraints.Builder()
        .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
        .setStart(MaterialDatePicker.todayInUtcMilliseconds())
        .build()
    val datePicker = MaterialDatePicker.Builder.datePicker()
      .setTitleText("Select visit date")
      .setSelection(todayInUtcMilliseconds)
      .setCalendarConstraints(calendarConstraints)
      .build()
    datePicker.addOnPositiveButtonClickListener {
      val calendar = Calendar.getInstance()
      // The picker returns the selected day as UTC milliseconds, which is loaded into a Calendar
      // in the default time zone for formatting.
      calendar.timeInMillis = it
      val sdf = SimpleDateFormat(
        "d MMM, yyyy",
        Locale.getDefault()
      )
      val formatSdf = SimpleDateFormat(
        DateTimeFormat.yyyy_MM_dd.stringValue,
        Locale.getDefault()
      )
      val date: String = sdf.format(calendar.time)
      startDate = formatSdf.format(calendar.time)
      binding?.let {
        it.etVisitDate.setText(date)
        it.tilVisitDate.error = null
      }
    }
    datePicker.show(requireActivity().supportFragmentManager, "datePicker")
  }


  /**
   * Feeds the result names into the result dropdown; an empty list leaves nothing to choose.
   */
  private fun setupVisitReasonAdapter(actions: ArrayList<String>) {
    binding?.let {
      val arrayAdapter = ArrayAdapter(
        requireActivity(),
        android.R.layout.simple_spinner_dropdown_item,
        actions
      )
      it.etVisitResult.setAdapter(arrayAdapter)
    }
  }

  /**
   * Fetches the visit by id with the session credentials and, on success, rebuilds visitDetail
   * from the response's "visit" object through Gson.
   */
  private fun getVisitDetail() {
    DefaultLoader.show(activity)
    NetworkingUtils.commonApiHelper(
      activity,
      ApiService.Factory.createV2().getVisitDetailById(
        PrefManager.userSourceId, PrefManager.sessionPasscode, visitId
      )
    ) { status, result ->
      DefaultLoader.hide()
      if (status && result != null) {
        val visit = result.getJSONObject("visit")
        // The whole visitDetail object is replaced. A position that onResume captured before this
        // response arrives is carried over as the actual destination.
        val actualDestination = visitDetail.actualDestination
        visitDetail = Gson().fromJson(visit.toString(), VisitDetail::class.java)
        // Only a non-zero position is carried over, because both coordinates at zero is the
        // default value meaning no fix yet.
        if (actualDestination.latitude != 0.0 || actualDestination.longitude != 0.0) {
          visitDetail.actualDestination = actualDestination
        }
        // Results are loaded first because they depend on the objectType of the freshly parsed
        // visit.
        populateResults()
        populateVisitDetails()
      } else {
        // On failure the user can retry the same fetch or leave the screen; the dialog cannot be
        // dismissed any other way.
        DialogHelper(requireContext())
          .addTitle("Failure")
          .addMessage(result?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
          .setCancelable(false)
          .addPositiveButton("Retry")
          .addNegativeButton("Cancel")
          .addClickListener {
            if (it == DialogInterface.BUTTON_POSITIVE) {
              getVisitDetail()
            } else {
              goBack()
            }
          }.show()
      }
    }
  }

  /**
   * Copies the fetched visit into the header views, using a dash placeholder where a datetime or a
   * known visit type is missing.
   */
  private fun populateVisitDetails() {
    binding?.let {
      visitDetail.apply {
        it.tvVisitReason.text = reason
        // Inside this let, it is the start datetime string and not the binding; outside it, it
        // still refers to the binding.
        it.tvVisitDateTime.text = startDatetime?.let {
          DateTimeUtils.getDateTime(
            it,
            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
            DateTimeFormat.d_MMM_yyyy_hh_mm_a
          )
        } ?: resources.getString(R.string.placeholder_dash)
        val sb = StringBuilder()
        // The name is assembled only from parts that pass isValid, so a missing last name leaves
        // just the first name with no trailing space.
        if (firstName.isValid()) {
          sb.append(firstName)
        }
        if (lastName.isValid()) {
          sb.append(" $lastName")
        }
        it.tvCustomerName.text = sb.toString()
        objectType?.let { type ->
          it.tvVisitType.text = EnVisitType.get(type)?.value ?: resources.getString(R.string.placeholder_dash)
        }
        // The owner row is shown only when there is a valid display name; otherwise it keeps its
        // layout default.
        if (this@VisitPendingViewFragment.visitDetail.owner.displayName.isValid()) {
          it.tvVisitOwnerData.show()
          it.tvVisitOwner.show()
          it.tvVisitOwnerData.text = this@VisitPendingViewFragment.visitDetail.owner.displayName
        }
        // The distance in km, labelled Km and rounded up to one decimal: 12345 gives 12.4 Km.
        estimatedDistance?.let { distance ->
          it.tvTotolDistance.text = distance.metresToKm().toString() + " Km"
        }
        it.tvTotalDuration.text =
          estimatedDuration?.let { DateTimeUtils.convertSecondToHoursAndMinutes(it) }
        EnTravelMode.get(travelMode)?.let { visitMode ->
          it.tvMode.text = visitMode.value
          it.ivVisitMode.setImageResource(visitMode.icon)
        }
        // originChange decides which origin address is shown: the planned origin when it was
        // changed, otherwise the actual origin. processActualDirectionsAndUpdateVisit chooses
        // between the two origins by the same flag.
        if(originChange){
          it.tvStartDestinationAddress.text = visitDetail.origin.getAddressString()
        }else{
          it.tvStartDestinationAddress.text = visitDetail.actualOrigin.getAddressString()
        }
        it.tvEndDestinationAddress.text = destination.getAddressString()
      }
    }
  }

  /**
   * Keeps only the result names whose metadata type equals this visit's objectType, preserving the
   * metadata order.
   */
  private fun populateResults() {
    val results: ArrayList<String> = arrayListOf()
    VisitHelper.visitData.visitResultMetaData.forEach {
      if (it.type == visitDetail.objectType) {
        results.add(it.name)
      }
    }
    setupVisitReasonAdapter(results)
  }

  /**
   * Checks the form in a fixed order: result, payment amount and PDC number, PTP date, follow-up
   * date and time, remark, photo, then start time. The first failure shows a dialog, marks the
   * field and stops, so values set on visitDetail before that point stay set.
   */
  private fun processVisitUpdate() {
    binding?.let {
      val visitResult: String = it.etVisitResult.text.toString().trim()
      if (!visitResult.isValid()) {
        DialogHelper(activity)
          .addTitle("Hi There!")
          .addMessage("Please enter a valid result")
          .addPositiveButton("Ok")
          .show()
        it.tilVisitResult.error = "Please enter valid result"
        return
      }
      visitDetail.result = visitResult

      // The payment checks apply only when the result text contains the payment marker; the PDC
      // number is required only while the switch is on.
      if (it.etVisitResult.text.toString().contains(EnVisitResult.PAYMENT_RECEIVED.value)) {
        val collectedAmount = it.etCollectedAmount.text.toString().trim()
        if (!collectedAmount.isValid()) {
          DialogHelper(activity)
            .addTitle("Hi There!")
            .addMessage("Please enter amount")
            .addPositiveButton("Ok")
            .show()
          it.tilCollectedAmount.error = "Please enter amount"
          return
        } else {
          // The amount string is parsed as a Double, so it must be a plain number.
          visitDetail.pdcAmount = collectedAmount.toDouble()
        }
        if (it.PdcSwitch.isChecked) {
          val pdcNumber = it.etPdcNumber.text.toString().trim()
          if (!pdcNumber.isValid()) {
            DialogHelper(activity)
              .addTitle("Hi There!")
              .addMessage("Please enter PDC number")
              .addPositiveButton("Ok")
              .show()
            it.tilPdcNumber.error = "Please enter PDC number"
            return
          } else {
            visitDetail.pdcNumber = pdcNumber
          }
        }
      }

      // Only the presence of text is checked here; the date itself already reached ptpDate when
      // the picker filled this field.
      if (it.etVisitResult.text.toString().contains(EnVisitResult.PTP_RECEIVED.value)) {
        val ptpDate = it.etPdcDate.text.toString().trim()
        if (!ptpDate.isValid()) {
          DialogHelper(activity)
            .addTitle("Hi There!")
            .addMessage("Please enter ptp date")
            .addPositiveButton("Ok")
            .show()
          it.tilPdcDate.error = "Please enter ptp date"
          return
        }
      }

      // The date and time fields are checked only when anotherVisitRequired is true.
      if (visitDetail.anotherVisitRequired) {
        val visitDate = it.etVisitDate.text.toString().trim()
        if (!visitDate.isValid()) {
          DialogHelper(activity)
            .addTitle("Hi There!")
            .addMessage("Please enter new visit date")
            .addPositiveButton("Ok")
            .show()
          it.tilVisitDate.error = "Please enter new visit date"
          return
        }

        val visitTime = it.etVisitTime.text.toString().trim()
        if (!visitTime.isValid()) {
          DialogHelper(activity)
            .addTitle("Hi There!")
            .addMessage("Please enter new visit time")
            .addPositiveButton("Ok")
            .show()
          it.tilVisitTime.error = "Please enter new visit time"
          return
        }
      }

      val remark: String = it.etRemark.text.toString().trim()
      if (!remark.isValid()) {
        DialogHelper(activity)
          .addTitle("Hi There!")
          .addMessage("Please enter remark")
          .addPositiveButton("Ok")
          .show()
        it.tilRemark.error = "Please enter remark"
        return
      }
      visitDetail.remark = remark
      // The photo is required for completion; it reaches postAttachment only through the camera
      // flow in resultLauncher.
      if(postAttachment == null){
        DialogHelper(activity)
          .addTitle("Hi There!")
          .addMessage("Please Upload Attachment")
          .addPositiveButton("Ok")
          .show()
        return
      }
      val currentTime =
       DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)

      // The comparison is on the formatted strings, which matches time order because both come
      // from the same year-first, fixed-width pattern; while now is still before the scheduled
      // start, completion is refused.
      if(visitDetail.startDatetime != null && (currentTime.compareTo(visitDetail.startDatetime.toString()))<0){
        DialogHelper(requireContext())
          .addTitle("Hi There!")
          .addMessage("You can't complete visit before " + visitDetail.startDatetime?.let {
            DateTimeUtils.getDateTime(
              it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
              DateTimeFormat.d_MMM_yyyy_h_mm_a
            )
          } + ".")
          .addPositiveButton("Okay")
          .show()
        return
      }
      // The end time is taken only after every check has passed, so it is the moment of
      // submission.
      visitDetail.endDatetime = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
      // With no position captured, the server directions step is skipped and the update goes out
      // without actual distance and duration.
      if (visitDetail.actualDestination.latitude == 0.0 &&
        visitDetail.actualDestination.longitude == 0.0
      ) {
        updateVisitDetail()
      } else {
        processActualDirectionsAndUpdateVisit()
      }
      AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_PENDING_SUBMIT)
    }
  }

  /**
   * Asks the server for the route from the origin chosen by originChange to the captured actual
   * destination using the visit's travel mode, then records that route before updating.
   */
  private fun processActualDirectionsAndUpdateVisit() {
    val locationData: HashMap<String, Any> = HashMap()
    if (!visitDetail.originChange) {
      locationData["originLatitude"] = visitDetail.actualOrigin.latitude
      locationData["originLongitude"] = visitDetail.actualOrigin.longitude
    } else {
      locationData["originLatitude"] = visitDetail.origin.latitude
      locationData["originLongitude"] = visitDetail.origin.longitude
    }
    locationData["destinationLatitude"] = visitDetail.actualDestination.latitude
    locationData["destinationLongitude"] = visitDetail.actualDestination.longitude
    locationData["travelMode"] = visitDetail.travelMode
    // A null activity is passed here, and this request shows no loader of its own;
    // updateVisitDetail shows one afterwards.
    NetworkingUtils.commonApiHelper(
      null,
      ApiService.Factory.createV2().getDirections(
        PrefManager.userSourceId,
        PrefManager.sessionPasscode,
        locationData
      )
    ) { status, result ->
      if (status && result != null) {
        val locationDirections = result.getJSONObject("locationDirections")
        val directions = Gson().fromJson(
          locationDirections.toString(),
          LocationDirections::class.java
        )
        // The parsed route and its distance and duration are stored on visitDetail so they go out
        // with the update; the response must include both values.
        visitDetail.locationDirections = directions
        visitDetail.actualDistance = directions.distance!!
        visitDetail.actualDuration = directions.duration!!
        updateVisitDetail()
      } else {
        // If directions cannot be fetched, the visit is saved offline instead of being sent
        // without a route.
        updateVisitOffline()
      }
    }
  }

  /**
   * Sends the visit and the photo part as one update; on success it shows a confirmation and sets
   * both refresh flags, and on failure it saves the visit locally.
   */
  private fun updateVisitDetail() {
    DefaultLoader.show(requireContext())
    NetworkingUtils.commonApiHelper(
      activity, ApiService.Factory.createV2().update(visitId, postAttachment,visitDetail)
    ) { status, response ->
      DefaultLoader.hide()
      if (status && response != null) {
        binding?.let {
          it.clVisitDetailPendingView?.let { it1 ->
            CustomViewHelper.showToastForTask(
              it1,
              "Visit updated successfully"
            )
          }
        }
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_COMPLETED)
        // For a follow-up, the same object is turned into a new child visit: id cleared, parentId
        // set to this visit, and start time built from the picked date and time.
        if (visitDetail.anotherVisitRequired) {
          visitDetail.id = null
          visitDetail.parentId = visitId
          // Joins the picked values with a space, for example a yyyy_MM_dd date with "14:30:00";
          // either part stays "NA" if its picker was never used.
          visitDetail.startDatetime = "$startDate $startTime"
         try {
           lifecycleScope.launch {
             val id = visitDetail.id
             println("========")
           }
         }catch (ex:Exception){
           println("========")
         }

        } else {
          lifecycleScope.launch {
            val id = visitDetail.id
          }
        }

        // These flags tell the visit list and dashboard screens to reload when they are shown
        // next.
        PrefManager.shouldRefreshVisitList = true
        PrefManager.shouldRefreshVisitDashboard = true
      } else {
        updateVisitOffline()
      }
    }
  }

  /**
   * Marks the visit COMPLETED and offline and stores it through the view model on mCoroutineScope,
   * then sets the same refresh flags as an online update.
   */
  private fun updateVisitOffline() {
    mCoroutineScope.launch {
      visitDetail.status = "COMPLETED"
      visitDetail.offline = true
      visitViewModel.addVisit(visitDetail)
      PrefManager.shouldRefreshVisitList = true
      PrefManager.shouldRefreshVisitDashboard = true
      AnalyticsHelper.logEvent(AnalyticsEvent.UPDATE_VISIT_OFFLINE)
      withContext(Dispatchers.Main) {
        val id = visitDetail.id
      }
    }
  }

  /**
   * Starts a call through the server: whitespace is removed from the number before
   * getTruncatedDataFromEnd with 10, and the record id and record type come from the visit.
   */
  private fun initiateCall(mobileNumber: String) {
    DefaultLoader.show(activity)
    // objectId and objectType are unwrapped with !! here, so both must be set on the visit before
    // a call starts.
    UserRestUtils.initiateCall(
      activity,
      getTruncatedDataFromEnd(mobileNumber.replace("\\s+".toRegex(), ""), 10),
      visitDetail.objectId!!,
      EnVisitType.get(visitDetail.objectType!!)?.sfObject ?: "NA"
    ) { status, message, response ->
      DefaultLoader.hide()
      // On success a confirmation is shown and an indefinite snackbar offers to open the call log
      // screen, CallMainActivity.
      if (status) {
        binding?.let {
          it.clVisitDetailPendingView?.let { it1 ->
            CustomViewHelper.showToastForTask(
              it1,
              "Call initiated successfully with " + PrefManager.mobileNumber + " mobile number."
            )
          }
        }

        Snackbar.make(
          requireView(),
          resources.getString(R.string.view_call_logs),
          Snackbar.LENGTH_INDEFINITE
        )
          .setActionTextColor(resources.getColor(com.google.android.libraries.places.R.color.quantum_purple200))
          .setAction(resources.getString(R.string.open_caps)) {
            startActivity(
              Intent(
                activity,
                CallMainActivity::class.java
              )
            )
          }
          .show()
        AnalyticsHelper.logEvent(AnalyticsEvent.CALL_FROM_VISIT_DETAIL)
      } else {
        // On failure the server message is shown, and the Update button opens the visit owner's
        // user page in a browser.
        DialogHelper(activity)
          .addTitle("Hi There!")
          .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
          .addPositiveButton("Update")
          .addNegativeButton("Cancel")
          .addClickListener {
            if (it == DialogInterface.BUTTON_POSITIVE) {
              val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                  "https://crm.example/lightning/r/User/" +
                          visitDetail.owner.sfUserId + "/view"
                  ))
              context?.startActivity(i)
            }
          }.show()
      }
    }
  }

  /**
   * Registered as a property initializer, so it exists before the fragment is created, which the
   * Activity Result API needs. It receives the picked image's path and turns it into the
   * attachment.
   */
  private var resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      when (result.resultCode) {
        Activity.RESULT_OK -> {
          val data = result.data
          if (data != null) {
            val fileUri = data.getParcelableExtra<Uri>("path")
            if (fileUri != null) {
              // The picker returns a file URI in the "path" extra; its path is used directly as a
              // file system path.
              val filePath = fileUri.path!!
              DeviceUtils.getDownsizedBitmap(filePath, 80)
              binding?.let {
                it.ivconnectorPostAttachment?.let { it1 ->
                  ImageUtils.loadImageWithoutCache(
                    requireContext(),
                    filePath,
                    it1,
                    R.drawable.ic_gallery_gray
                  )
                }
              }
              binding?.let {
                it.connectorPostAttachDelete.show()
                it.ivconnectorPostAttachment.show()
                it.ivConnectorPostAddAttachment.gone()
              }
              // The file is decoded again at full size so the watermark is drawn on the real
              // photo, not on the preview.
              val bitmap = BitmapFactory.decodeFile(filePath)
              val mutableBitmap = bitmap?.let { addText(it) }!!
              visitDetail.onSiteImage  =mutableBitmap
              // Uses the app's external files folder; the same attachment.jpeg is overwritten by
              // each new photo, so only the latest photo is kept there.
              val mediaStorageDir = File(requireActivity().getExternalFilesDir(null), "AppFileDir")
              if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
              }
              val destinationFile = File(mediaStorageDir, "attachment.jpeg")
              try {
                val fOut = FileOutputStream(destinationFile)
                // The use block closes the stream once the JPEG is written at quality 100.
                fOut.use { mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                val picturePath = destinationFile.path
                val file = File(picturePath)
                val fileBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // The part is sent under the form field name "image" with an image/jpeg body read
                // from the written file.
                postAttachment =
                  MultipartBody.Part.createFormData("image", file.name, fileBody)
              } catch (e: FileNotFoundException) {
                e.printStackTrace()
              }
            }
          }
        }
        else -> {}
      }
    }

  /**
   * Asks for camera permission through Dexter before opening the picker.
   */
  private fun onAddImageOptionPressed() {
    Dexter.withActivity(activity)
      .withPermissions(
        Manifest.permission.CAMERA
      )
      .withListener(object : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
          // Both checks run, so a report that is not fully granted and has a permanent denial
          // leads to the settings dialog instead of the picker.
          if (report.areAllPermissionsGranted()) {
            launchCameraIntent()
          }
          if (report.isAnyPermissionPermanentlyDenied) {
            showSettingsDialog()
          }
        }

        override fun onPermissionRationaleShouldBeShown(
          permissions: List<PermissionRequest>,
          token: PermissionToken
        ) {
          // Continuing the request lets the system prompt show again rather than stopping
          // silently.
          token.continuePermissionRequest()
        }
      }).check()
  }

  /**
   * Lets the user jump to this app's settings page to grant a permission that was permanently
   * denied.
   */
  private fun showSettingsDialog() {
    val builder = AlertDialog.Builder(requireActivity())
    builder.setTitle(getString(R.string.dialog_permission_title))
    builder.setMessage(getString(R.string.dialog_permission_message))
    builder.setPositiveButton(
      getString(R.string.go_to_settings)
    ) { dialog, _ ->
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
    val uri = Uri.fromParts("package", activity?.packageName, null)
    intent.data = uri
    startActivity(intent)
  }

  /**
   * Opens ImagePickerActivity with its option extras; the chosen image comes back through
   * resultLauncher.
   */
  private fun launchCameraIntent() {
    val intent = Intent(context, ImagePickerActivity::class.java)
    intent.putExtra("image_picker_option", 0)
    intent.putExtra("lock_aspect_ratio", false)
    intent.putExtra("set_bitmap_max_width_height", false)
    resultLauncher.launch(intent)
  }

  /**
   * Returns a copy of the photo with the actual origin's coordinates, its address and the current
   * timestamp drawn in white over a dark band at the bottom; if any step throws, the original
   * bitmap is returned without the watermark.
   */
  private fun addText(bitmapImage: Bitmap): Bitmap {
    return try {
      // A Canvas can only draw on a mutable bitmap, so the image is copied as mutable ARGB_8888
      // first.
      val bitmap = bitmapImage.copy(Bitmap.Config.ARGB_8888, true)
      val canvas = Canvas(bitmap)
      val height = bitmap.height
      val watermark = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd_HH_mm_ss)
      val gText = "Lat: " + visitDetail.actualOrigin.latitude + " Long: " +
              visitDetail.actualOrigin.longitude + "\n" + visitDetail.actualOrigin.getAddressString() + "\n" + "Date: " + watermark
      val activeTextPaint =  TextPaint(Paint.ANTI_ALIAS_FLAG)
      // The text size grows with the photo: a photo 4000 pixels high gets 80-pixel text.
      activeTextPaint.textSize = height * 0.020f
      activeTextPaint.color = Color.WHITE
      val staticLayout = StaticLayout.Builder.obtain(gText, 0, gText.length, activeTextPaint, canvas.width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setIncludePad(true)
        .build()
      canvas.save()
      val x = 50f
      // The text starts 50 pixels from the left, with its bottom 40 pixels above the image edge.
      val y = bitmap.height - staticLayout.height - 40f
      val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
      rectPaint.color = ContextCompat.getColor(requireContext(), R.color.colorBlackAlpha40)
      rectPaint.style = Paint.Style.FILL
      // The band reaches 80 pixels above the text's height, so the text sits 40 pixels inside it
      // at both top and bottom.
      canvas.drawRect(
        0f, canvas.height - staticLayout.height - 80f, bitmap.width.toFloat(),
        canvas.height.toFloat(), rectPaint
      )
      canvas.translate(x, y)
      staticLayout.draw(canvas)
      canvas.restore()
      bitmap
    } catch (e: java.lang.Exception) {
      bitmapImage
    }
  }
}
