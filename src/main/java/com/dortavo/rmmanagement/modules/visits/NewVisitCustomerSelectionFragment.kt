/*
 * Collects the customer, visit date, visit time and visit reason for a new or edited visit, and
 * stores them in one VisitDetail that is passed on to the destination-selection screen. The
 * starting data comes from navigation arguments when a previous back-stack entry exists, and
 * otherwise from the fields of the hosting VisitMainActivity. A lookup screen launched for a
 * result fills in the customer fields, and the Material date and time pickers fill startDate and
 * startTime. validateAndContinue checks the inputs one after another before it navigates. Whether
 * visitDetail.parentId is valid switches the screen between new-visit behaviour and editing an
 * existing entry, which keeps its stored start date-time.
 */
package com.dortavo.rmmanagement.modules.visits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentNewVisitCustomerSelectionBinding
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.models.SFConnector
import com.dortavo.rmmanagement.models.SFLead
import com.dortavo.rmmanagement.models.SFLookupObject
import com.dortavo.rmmanagement.models.SFVisitOppurtunity
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.LocationUtils
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Every listener and callback below writes into the shared visitDetail object in place, so the
 * screen's state lives in that one instance plus startDate and startTime.
 */
class NewVisitCustomerSelectionFragment : Fragment() {

    companion object {
        fun newInstance() = NewVisitCustomerSelectionFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentNewVisitCustomerSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * True when the previous back-stack entry's display name passes isValid; it decides whether
     * arguments are read from navArgs and how the home button navigates.
     */
    private var hasPreviousEntry = false
    /**
     * Set only from navigation arguments; it stays null when the screen opens without a previous
     * entry, and validateAndContinue then takes its generic lookup branch.
     */
    private var visitType: EnVisitType? = null

    /**
     * Starts empty and is either replaced by the VisitDetail from the navigation arguments or
     * filled from VisitMainActivity in onViewCreated; every handler writes into whichever instance
     * is current.
     */
    private var visitDetail = VisitDetail()

    /**
     * Both start at "NA". initializeViews sets startDate to today's yyyy_MM_dd string for new
     * visits, and the date picker overwrites it; the two values are joined into startDatetime only
     * when no valid parentId is present.
     */
    private var startDate = "NA"
    private var startTime = "NA"

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started; the callback maps the returned lookup into visitDetail and
     * the visible customer label.
     */
    private val getCustomerSearchResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                if (it.resultCode == Activity.RESULT_OK && data != null) {
                    // The TYPE extra chooses how the returned SFLookupObject is read; an unknown
                    // or null TYPE leaves visitDetail untouched.
                    val type = data.extras?.getString("TYPE")
                    val searchValue =
                        data.extras?.getParcelable<SFLookupObject>("itemValue")

                    if (type != null)
                        when (type) {
                            "BUILDER" -> {
                                // Builder lookups carry the mobile number as a separate extra
                                // rather than inside the lookup object.
                                visitDetail.apply {
                                    firstName = searchValue?.name
                                    objectId = searchValue?.id
                                    mobileNumber = data.extras?.getString("mobileNumber")
                                }
                                binding.tvLookedUpCustomerDetails.text = searchValue?.name
                            }
                            "BRANCH" -> {
                                // Only the name and id are copied for a branch, so any
                                // mobileNumber, laiNumber or branch already in visitDetail stays
                                // as it was.
                                visitDetail.apply {
                                    firstName = searchValue?.name
                                    objectId = searchValue?.id
                                }
                                binding.tvLookedUpCustomerDetails.text = searchValue?.name
                            }
                            "SF_OBJECT" -> {
                                if (searchValue != null) {
                                    // The wrapped sfObject is matched by class, because each class
                                    // keeps its display name and phone under different properties;
                                    // a class not listed here changes nothing.
                                    when (val sfObject = searchValue.sfObject) {
                                        is SFCollection -> {
                                            // Only collections also carry a contract number and a
                                            // branch name, which are copied into laiNumber and
                                            // branch.
                                            visitDetail.apply {
                                                firstName = sfObject.opportunityName
                                                objectId = sfObject.id
                                                mobileNumber = sfObject.mobilePhone
                                                laiNumber = sfObject.clContractNoLai
                                                branch = sfObject.branchName
                                            }
                                            binding.tvLookedUpCustomerDetails.text =
                                                sfObject.opportunityName
                                        }
                                        is SFConnector -> {
                                            visitDetail.apply {
                                                firstName = sfObject.name
                                                objectId = sfObject.id
                                                mobileNumber = sfObject.mobileNumber
                                            }
                                            binding.tvLookedUpCustomerDetails.text = sfObject.name
                                        }
                                        is SFLead -> {
                                            visitDetail.apply {
                                                firstName = sfObject.name
                                                objectId = sfObject.id
                                                mobileNumber = sfObject.mobileNumber
                                            }
                                            binding.tvLookedUpCustomerDetails.text = sfObject.name
                                        }
                                        is SFVisitOppurtunity -> {
                                            visitDetail.apply {
                                                firstName = sfObject.fullName
                                                objectId = sfObject.id
                                                mobileNumber = sfObject.primaryMobileNumber
                                            }
                                            binding.tvLookedUpCustomerDetails.text =
                                                sfObject.fullName
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentNewVisitCustomerSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment instance lives on;
        // the binding getter throws after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The previous destination's displayName is only tested for validity and is not compared
        // with any particular screen.
        val prevDest = findNavController().previousBackStackEntry?.destination?.displayName
        hasPreviousEntry = prevDest.isValid()

        if (hasPreviousEntry) {
            // Arguments are read only on this branch. visitType must be present because it is
            // dereferenced with !!, and its key overwrites objectType even when a VisitDetail
            // argument was supplied.
            val args: NewVisitCustomerSelectionFragmentArgs by navArgs()
            visitType = args.visitType
            args.visitDetail?.let {
                visitDetail = it
            }
            visitDetail.objectType = visitType!!.key
        } else {
            // Without a previous entry the host must be a VisitMainActivity, or the cast throws;
            // its fields seed the fresh VisitDetail.
            val activity = activity as VisitMainActivity
            visitDetail.apply {
                objectId = activity.objectId
                firstName = activity.objectName
                objectType = activity.objectType
                mobileNumber = activity.mobileNumber
                laiNumber = activity.laiNumber
                branch = activity.laiBranch
            }
        }

        // initializeViews runs after visitDetail is settled because it reads objectType, parentId
        // and existingVisitor to decide which views to show.
        initializeViews()
        overrideOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the options-menu callback so that onOptionsItemSelected receives the toolbar
        // home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home has three outcomes. With a previous entry and no valid parentId it pops one
                // screen. With a previous entry and a valid parentId it pops back to
                // visitMainFragment and keeps that screen. Without a previous entry the whole
                // activity finishes.
                if (hasPreviousEntry && !visitDetail.parentId.isValidData()) {
                    findNavController().popBackStack()
                } else if (hasPreviousEntry && visitDetail.parentId.isValidData()) {
                    findNavController().popBackStack(R.id.visitMainFragment, false)
                } else {
                    activity?.finish()
                }
            }
        }
        // Returns true for every item, so each selection is reported as handled here.
        return true
    }

    private fun initializeViews() {
        with(binding) {
            activity?.title = "New Visit"
            // Text watchers are attached before any field is filled, so later fills made in code
            // also trigger them.
            clearErrorGuide()
            populateReasons()

            // The connector-type toggle appears only for connector visits. The new-customer inputs
            // are toggled by hand here because the checked-change listener is not attached yet.
            if (visitDetail.objectType == EnVisitType.CONNECTOR.key) {
                llConnectorType.show()
                buttonExisting.isChecked = visitDetail.existingVisitor
                if (visitDetail.existingVisitor) {
                    lvNewCustomerInputViewContainer.gone()
                } else {
                    lvNewCustomerInputViewContainer.show()
                }
            } else {
                llConnectorType.gone()
            }

            // The lookup label uses the visit type's value when it is valid and the stored
            // objectType otherwise, lowercased with Locale.ENGLISH; a value such as "Lead" shows
            // "Lookup lead" whatever the device locale.
            val displayName = if (visitType?.value.isValid()) "Lookup ${
                visitType?.value?.lowercase(
                    Locale.ENGLISH
                )
            }"
            else "Lookup ${
                visitDetail.objectType?.lowercase(
                    Locale.ENGLISH
                )
            }"
            tvCustomerName.text = displayName

            // A new visit defaults to today's date in two formats, one for display and one kept in
            // startDate for the stored date-time, and the lookup button is shown.
            if (!visitDetail.parentId.isValid()) {
                etVisitDate.text =
                    DateTimeUtils.getDateTime(DateTimeFormat.d_MMM_yyyy)
                        .toEditable()
                startDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
                fabLookupCustomer.show()
            }

            // A name that came from the arguments or the host activity replaces the label's
            // default text.
            if (visitDetail.firstName.isValid()) {
                tvLookedUpCustomerDetails.text = visitDetail.firstName
            }

            // The object type is passed as itemType for the lookup screen, and the result returns
            // through getCustomerSearchResult.
            fabLookupCustomer.setOnClickListener {
                val customerIntent = Intent(activity, ObjectTypeLookUpActivity::class.java)
                customerIntent.putExtra("itemType", visitDetail.objectType.toString())
                getCustomerSearchResult.launch(customerIntent)
            }

            // Only the newly checked button is acted on and uncheck events are ignored, so each
            // switch updates the panels and existingVisitor once.
            tbCustomerExistenceSelector.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == buttonExisting.id) {
                        cvExistingCustomerInfo.show()
                        lvNewCustomerInputViewContainer.gone()
                        visitDetail.existingVisitor = true
                    } else if (checkedId == buttonNew.id) {
                        cvExistingCustomerInfo.gone()
                        lvNewCustomerInputViewContainer.show()
                        visitDetail.existingVisitor = false
                    }
                }
            }

            // check(buttonExisting.id) fires the listener, which forces existingVisitor to true.
            // The saved value is restored only when editing, so a new visit starts as an existing
            // visitor, while an edited one keeps its stored choice for populateVisitDetails.
            val storedExistingVisitor = visitDetail.existingVisitor
            tbCustomerExistenceSelector.check(buttonExisting.id)
            if (visitDetail.parentId.isValid()) visitDetail.existingVisitor = storedExistingVisitor

            etVisitDate.setOnClickListener {
                showDatePicker()
            }

            etVisitTime.setOnClickListener {
                setVisitTime()
            }

            bContinue.setOnClickListener {
                validateAndContinue()
            }
            // Edited visits are filled last so that their stored values overwrite the defaults set
            // above.
            if (visitDetail.parentId.isValid()) {
                populateVisitDetails()
            }
        }
    }

    private fun showDatePicker() {
        // The validator and the start month both use today in UTC milliseconds. Earlier days
        // cannot be picked, and the calendar opens on the current month with today preselected.
        val todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintBuilderBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(todayInUtcMilliseconds))
            .setStart(todayInUtcMilliseconds)
        val builder: MaterialDatePicker.Builder<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select visit date")
                .setSelection(todayInUtcMilliseconds)
                .setCalendarConstraints(constraintBuilderBuilder.build())
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selectedDate ->
            val calendar = Calendar.getInstance()
            // The selection is a UTC-midnight instant. Formatting it in UTC keeps the chosen day,
            // whereas the device time zone could shift it to the previous day west of UTC.
            calendar.timeInMillis = selectedDate
            val dateFormat = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
            val formattedDate =
                SimpleDateFormat(
                    DateTimeFormat.yyyy_MM_dd.stringValue,
                    Locale.ENGLISH
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
            // The display text and startDate come from the same instant, so they always name the
            // same day; any earlier date error is cleared.
            binding.etVisitDate.setText(dateFormat)
            startDate = formattedDate
            binding.tilVisitDate.error = null
        }
        picker.show(requireActivity().supportFragmentManager, "datePicker")
    }

    private fun populateVisitDetails() {
        with(binding) {
            with(visitDetail) {
                // Checking a button here fires the existence listener, which also brings
                // existingVisitor and the panels in line with it.
                if (existingVisitor)
                    buttonExisting.isChecked = true
                else
                    buttonNew.isChecked = true

                // lastName goes through validString("") and follows firstName after a space.
                tvLookedUpCustomerDetails.text =
                    "${visitDetail.firstName} ${lastName.validString("")}"
                // startDatetime is stored in the yyyy_MM_dd_HH_mm_ss format and split into a
                // display date and a 12-hour display time; when it is null, both fields are set to
                // null.
                etVisitDate.text =
                    startDatetime?.let {
                        DateTimeUtils.getDateTime(
                            it,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_yyyy
                        ).toEditable()
                    }
                etVisitTime.text = startDatetime?.let {
                    DateTimeUtils.getDateTime(
                        it,
                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.hh_mm_a
                    ).toEditable()
                }

                // Only connector visits show the manual name and mobile inputs and fill them from
                // the stored values.
                if (visitDetail.objectType == EnVisitType.CONNECTOR.key) {
                    if (this@with.existingVisitor) {
                        lvNewCustomerInputViewContainer.gone()
                    } else {
                        lvNewCustomerInputViewContainer.show()
                    }
                    etFirstName.text = firstName?.toEditable()
                    etLastName.text = lastName?.toEditable()
                    etMobileNumber.text = mobileNumber?.toEditable()
                }
                actvVisitReason.text = reason?.toEditable()
            }
        }
    }

    private fun setVisitTime() {
        // The picker opens on the current hour and minute, and its hour is applied below as
        // HOUR_OF_DAY.
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(currentHour)
            .setMinute(currentMinute)
            .setTitleText(getString(R.string.select_visit_time))
            .build()
        picker.addOnPositiveButtonClickListener {
            val selectedHour = picker.hour
            val selectedMinute = picker.minute

            val currentCal = Calendar.getInstance()
            // visitCal keeps today's date and only its hour and minute are replaced, so the
            // past-time check applies only when startDate equals today's string; a later date
            // accepts any time.
            val visitCal = Calendar.getInstance()
            visitCal.set(Calendar.HOUR_OF_DAY, selectedHour)
            visitCal.set(Calendar.MINUTE, selectedMinute)
            val today = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
            // A rejected time shows a toast and leaves startTime and the time field unchanged.
            if (visitCal.before(currentCal) && startDate == today) {
                Toast.makeText(
                    requireContext(),
                    "Visit cannot be made prior to the current date time",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val formattedTime =
                    DateTimeUtils.formatTime(selectedHour, selectedMinute, DateTimeFormat.hh_mm_a)
                // startTime is built without zero padding, so 9:05 is stored as "9:5:00" and later
                // joined as "<startDate> 9:5:00".
                startTime = "$selectedHour:$selectedMinute:00"
                binding.etVisitTime.setText(formattedTime)
                binding.tilVisitTime.error = null
            }
        }
        // The picker is shown only while an activity is attached; otherwise the click does
        // nothing.
        activity?.let {
            picker.show(it.supportFragmentManager, "timePicker")
        }
    }

    private fun clearErrorGuide() {
        with(binding) {
            // Each watcher clears its own field's error on any edit, so an error set by
            // validateAndContinue goes away as soon as the user types.
            etFirstName.doOnTextChanged { _, _, _, _ -> tilFirstName.error = null }
            etLastName.doOnTextChanged { _, _, _, _ -> tilLastName.error = null }
            etMobileNumber.doOnTextChanged { _, _, _, _ -> tilMobileNumber.error = null }
            actvVisitReason.doOnTextChanged { _, _, _, _ -> tilVisitReason.error = null }
        }
    }

    private fun overrideOnBackPressed() {
        // The host is cast to MenuHost. The provider adds no items, handles only home, and is
        // active while the view lifecycle is at least RESUMED.
        val menuHost: MenuHost = requireHost() as MenuHost
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        // With a valid parentId the stack pops back to visitMainFragment, and
                        // otherwise one entry is popped. Both cases report home as handled, and
                        // any other item returns false.
                        if (visitDetail.parentId.isValid()) {
                            findNavController().popBackStack(R.id.visitMainFragment, false)
                            true
                        } else {
                            findNavController().popBackStack()
                            true
                        }
                    }
                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun populateReasons() {
        // Reasons keep the metadata's order and duplicates; only entries whose type equals
        // visitDetail.objectType are added, so an objectType with no matching entries gives an
        // empty dropdown.
        val reasons = mutableListOf<String?>()
        VisitHelper.visitData.visitReasonMetaData.forEach {
            if (it.type == visitDetail.objectType) {
                reasons.add(it.name)
            }
        }
        val adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            reasons
        )
        binding.actvVisitReason.setAdapter(adapter)
    }

    private fun validateAndContinue() {
        with(binding) {
            // Validation stops at the first failing field and shows a dialog, plus the field's
            // error where a text layout exists. Only a CONNECTOR visitType gets the
            // new-or-existing choice; any other visitType, null included, only needs a completed
            // lookup.
            when (visitType) {
                EnVisitType.CONNECTOR -> {
                    when (tbCustomerExistenceSelector.checkedButtonId) {
                        buttonNew.id -> {
                            // Each field is trimmed and written to visitDetail once it passes, so
                            // an early return leaves the fields already checked stored.
                            val firstName = etFirstName.text?.trim().toString()
                            if (!firstName.isValid()) {
                                DialogHelper(requireContext()).addTitle("Hi There!")
                                    .addMessage(getString(R.string.please_enter_first_name))
                                    .addPositiveButton("Ok")
                                    .show()
                                binding.tilFirstName.error =
                                    getString(R.string.please_enter_first_name)
                                return
                            }
                            visitDetail.firstName = firstName

                            val lastName = etLastName.text?.trim().toString()
                            if (!lastName.isValid()) {
                                DialogHelper(requireContext()).addTitle("Hi There!")
                                    .addMessage(getString(R.string.please_enter_last_name))
                                    .addPositiveButton("Ok")
                                    .show()
                                binding.tilLastName.error =
                                    getString(R.string.please_enter_last_name)
                                return
                            }
                            visitDetail.lastName = lastName


                            val mobileNumber = etMobileNumber.text?.trim().toString()
                            // The length test counts characters after trimming: "98765" fails with
                            // 5 characters, and any input of ten or more characters that passes
                            // isValid is accepted.
                            if (!mobileNumber.isValid() || mobileNumber.length < 10) {
                                DialogHelper(requireContext()).addTitle("Hi There!")
                                    .addMessage(getString(R.string.please_enter_valid_mobile_number))
                                    .addPositiveButton("Ok")
                                    .show()
                                binding.tilMobileNumber.error =
                                    getString(R.string.please_enter_valid_mobile_number)
                                return
                            }
                            visitDetail.mobileNumber = mobileNumber
                        }
                        buttonExisting.id -> {
                            // "-" is treated as the label's text before any lookup; a lookup or an
                            // edited visit's name replaces it.
                            if (tvLookedUpCustomerDetails.text == "-") {
                                DialogHelper(requireContext()).addTitle("Hi There!")
                                    .addMessage("Please lookup ${
                                        visitType?.value?.lowercase(
                                            Locale.ENGLISH
                                        )
                                    }")
                                    .addPositiveButton("Okay").show()
                                return
                            }
                        }
                    }
                }
                else -> {
                    if (tvLookedUpCustomerDetails.text == "-") {
                        DialogHelper(requireContext()).addTitle("Hi There!")
                            .addMessage("Please lookup ${visitType?.value}")
                            .addPositiveButton("Okay").show()
                        return
                    }
                }
            }

            // Only the time field is checked here; for new visits the date field is filled with
            // today in initializeViews.
            val visitDateTime = binding.etVisitTime.text?.trim().toString()
            if (!visitDateTime.isValid()) {
                DialogHelper(requireContext()).addTitle("Hi There!")
                    .addMessage(getString(R.string.please_enter_valid_visit_time))
                    .addPositiveButton("Ok")
                    .show()
                binding.tilVisitTime.error =
                    getString(R.string.please_enter_valid_visit_time)
                return
            }


            val reason = actvVisitReason.text?.trim().toString()
            if (!reason.isValid()) {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage(getString(R.string.please_enter_visit_reason))
                    .addPositiveButton("Ok")
                    .show()
                tilVisitReason.error = getString(R.string.please_enter_visit_reason)
                return
            }
            visitDetail.reason = reason
            // Edited visits keep their stored startDatetime, so date or time picks made while
            // editing change only the fields on screen and not the value passed on.
            if (!visitDetail.parentId.isValid()) {
                visitDetail.startDatetime = "$startDate $startTime"
            }
            // Moving on requires location services to be enabled; otherwise a dialog that cannot
            // be cancelled asks the user how to proceed.
            if (LocationUtils.isLocationServiceEnabled(requireContext())) {
                val direction =
                    NewVisitCustomerSelectionFragmentDirections.actionNewVisitCustomerSelectionFragmentToNewVisitDestinationSelectionFragment(
                        visitDetail
                    )
                findNavController().navigate(direction)
            } else {
                DialogHelper(requireContext()).addTitle("Hi There!")
                    .addMessage("Please enable location service to continue visit creation.")
                    .addPositiveButton("No").addNegativeButton("Yes").setCancelable(false)
                    .addClickListener {
                        // The positive button is labelled "No" and the negative one "Yes". A click
                        // that is not positive calls enableLocationService, and a positive one
                        // pops back to visitDashboardFragment and keeps that screen.
                        when (it.isPositiveButtonClicked()) {
                            false -> {
                                LocationUtils.enableLocationService(requireContext())
                            }
                            true -> {
                                findNavController().popBackStack(R.id.visitDashboardFragment, false)
                            }
                        }
                    }.show()
            }

            // Logged after either branch, so it records every tap that passed validation, whether
            // or not navigation happened.
            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_INFORMATION_CONTINUE)
        }
    }
}
