/*
 * Shows one call log, looked up by the id in the navigation arguments, and lets the user add a
 * remark to it when it has none yet. onViewCreated calls initializeViews, which copies the
 * arguments into fields and then either shows an invalid-id dialog or calls getCallDetailById.
 * That request parses the response into callDetail and hands it to populateCallDetail. The submit
 * button runs updateDetails to validate the form, then addRemark posts the remark, and after the
 * success dialog is accepted updateAndShowRemark shows it read-only. Both network callbacks check
 * _binding first, so a view destroyed before the reply is not touched.
 */
package com.dortavo.rmmanagement.modules.call

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentCallDetailBinding
import com.dortavo.rmmanagement.models.CallLog
import com.dortavo.rmmanagement.models.EnCallObjectType
import com.dortavo.rmmanagement.models.EnCallSource
import com.dortavo.rmmanagement.models.EnCallStatus
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show
import java.util.HashMap

class CallDetailFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks test this nullable field
     * directly, because reading binding while it is null would throw.
     */
    private var _binding: FragmentCallDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so every view access,
     * including those in network callbacks, depends on that window.
     */
    private val binding get() = _binding!!
    val args: CallDetailFragmentArgs by navArgs()
    /**
     * Copied from args in initializeViews. getCallDetailById reads it with !! and is only called
     * when it passes isValid.
     */
    var id: String? = null
    /**
     * Read with !! only when a collection call's remark is saved successfully.
     */
    var objectId: String? = null
    /**
     * Compared with EnCallObjectType.COLLECTION.key to pick the collection flow, both when the
     * form is set up and when it is validated.
     */
    var objectName: String? = null
    /**
     * Holds "NA" until updateDetails stores the trimmed remark the user submitted.
     * updateAndShowRemark later displays this value.
     */
    private var remark: String = "NA"
    /**
     * An empty CallLog until getCallDetailById replaces it with the parsed response.
     */
    private var callDetail: CallLog = CallLog()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        _binding = FragmentCallDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        activity?.title = "Call Details"
        // Inside apply, a bare id, objectId or objectName means the args property, so the
        // fragment's fields must be written through this@CallDetailFragment.
        args.apply {
            this@CallDetailFragment.id = id
            this@CallDetailFragment.objectId = objectId
            this@CallDetailFragment.objectName = objectName
        }

        // With an invalid id the dialog goes back only on the positive button. The form set up
        // below is still wired either way.
        if (id.isValid().not()) {
            DialogHelper(requireContext())
                .addTitle("Hi There!")
                .addMessage("Invalid call id found")
                .addPositiveButton("Okay")
                .addClickListener {
                    if (it.isPositiveButtonClicked()) {
                        goBack()
                    }
                }
                .show()
        } else {
            getCallDetailById()
        }

        binding.apply {
            // Only collection calls show the caller status pickers, and they get no adapters or
            // watchers.
            if (objectName != EnCallObjectType.COLLECTION.key) {
                // Non-collection calls don't take a caller status or sub status
                // with the remark.
                tvAddRemark.gone()
                tilCallerStatus.gone()
                tilCallerSubStatus.gone()
            } else {
                tvAddRemark.show()
                tilCallerStatus.show()
                //status dropdown and textListener
                etCallerStatus.setAdapter(
                    ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        arrayListOf<String>(*resources.getStringArray(R.array.caller_status))
                    )
                )
                // The sub status adapter is set here, but its field stays hidden until the status
                // text equals "Contacted".
                etCallerSubStatus.setAdapter(
                    ArrayAdapter(
                        requireActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        arrayListOf<String>(*resources.getStringArray(R.array.caller_sub_status))
                    )
                )
                // Typing clears the status error set by updateDetails. afterTextChanged shows the
                // sub status field only when the trimmed text is exactly "Contacted", and the
                // match is case sensitive, so "contacted" hides it.
                etCallerStatus.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        tilCallerStatus.error = null
                    }

                    override fun afterTextChanged(s: Editable?) {
                        println("it came inside")
                        val status = etCallerStatus.text?.trim().toString()
                        if (status == "Contacted") {
                            tilCallerSubStatus.show()
                        } else {
                            tilCallerSubStatus.gone()
                        }
                    }
                })

                etCallerSubStatus.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        tilCallerSubStatus.error = null
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                etRemark.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        tilRemark.error = null
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            // Wired in both branches, so non-collection calls can also submit a remark.
            bSubmit.setOnClickListener {
                updateDetails()
            }
        }
    }

    private fun getCallDetailById() {
        // The loader is shown before the request and hidden first thing in the callback, whatever
        // the outcome.
        DefaultLoader.show(requireContext())
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2()
                .getCallLogDetail(
                    PrefManager.userSourceId,
                    PrefManager.sessionPasscode,
                    id!!
                )
        ) { isSuccess, response ->
            // Hide the loader
            DefaultLoader.hide()
            // The view may be gone by the time the reply arrives. Returning here avoids the
            // throwing binding getter and requireContext.
            if (_binding == null) return@commonApiHelper

            // Handle the success response
            if (isSuccess && response != null) {
                // The response is turned into a string and parsed by Gson into CallLog.
                callDetail = Gson().fromJson(response.toString(), CallLog::class.java)
                populateCallDetail()
            } else {
                // Show error dialog if success is false or response is null
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    private fun populateCallDetail() {
        binding.apply {
            // Handle Object Type
            EnCallObjectType.get(callDetail.objectName)?.let {
                tvObjectType.text = it.displayName
            }

            // Handle Call Status
            EnCallStatus.get(callDetail.status)?.let { status ->
                clCallStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        status.textColor
                    )
                )
                ivCallStatus.setImageResource(status.icon)
                tvStatusValue.apply {
                    text = status.displayValue
                    setTextColor(ContextCompat.getColor(requireContext(), status.textColor))
                }
            }
            // tvType receives the receiver value, the same value later written to tvReceiverValue.
            tvType.text = callDetail.receiver

            // Handle Caller & Receiver Info
            tvCallerNumber.text = callDetail.caller
            tvReceiverValue.text = callDetail.receiver

            // Handle Call Source
            EnCallSource.get(callDetail.source)?.let {
                tvSourceValue.text = it.displayValue
            }

            if (callDetail.userName.isValid()) {
                tvUserNameValue.text = callDetail.userName
            }

            // Handle Duration
            if (callDetail.durationInSec != 0) {
                tvDurationValue.text = callDetail.durationInSec?.let {
                    DateTimeUtils.convertSecondToHoursAndMinutes(it)
                }
            }

            // Caller Status
            EnCallStatus.get(callDetail.callerStatus)?.let { status ->
                tvCallerStatusValue.apply {
                    text = status.displayValue
                    setTextColor(ContextCompat.getColor(requireContext(), status.textColor))
                }
            }

            // Receiver Status
            EnCallStatus.get(callDetail.receiverStatus)?.let { status ->
                tvReceiverStatusValue.apply {
                    text = status.displayValue
                    setTextColor(ContextCompat.getColor(requireContext(), status.textColor))
                }
            }

            // Handle Remark and its visibility
            if (callDetail.remark.isValid()) {
                clRemark.show()
                clAddRemark.gone()
                bSubmit.gone()
                tvRemarkValue.text = callDetail.remark
            } else {
                clRemark.gone()
                clAddRemark.show()
                bSubmit.show()
            }

            // Handle Start and End Time
            val startDateTime = callDetail.callStartTime?.let {
                DateTimeUtils.getDateTime(
                    it,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.hh_mm_a
                )
            }
            val endDateTime = callDetail.callEndTime?.let {
                DateTimeUtils.getDateTime(
                    it,
                    DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                    DateTimeFormat.hh_mm_a
                )
            }

            // The start–end text is written only when both conversions give valid strings. If
            // either fails, the layout default stays.
            if (startDateTime.isValid() && endDateTime.isValid()) {
                tvStartEndDateTimeValue.text =
                    getString(R.string.call_time, startDateTime, endDateTime)
            }
        }
    }

    private fun updateDetails() {
        // The checks run in order: caller status, then sub status when the status is "Contacted",
        // then remark. Each failure sets the error on its input layout and returns, and the text
        // watchers clear that error as the user types.
        if (objectName == EnCallObjectType.COLLECTION.key) {
            binding.apply {
                // Caller Status
                val callerStatus = etCallerStatus.text?.trim().toString()
                if (callerStatus.isValid().not()) {
                    tilCallerStatus.error = getString(R.string.please_select_caller_status)
                    return
                }
                // This compares the untrimmed text, while the status watcher trims it before
                // comparing.
                if (etCallerStatus.text.toString() == "Contacted") {
                    if (etCallerSubStatus.text.toString().isValid().not()) {
                        tilCallerSubStatus.error =
                            getString(R.string.please_select_caller_sub_status)
                        return
                    }
                }
            }
        }
        //remark
        val remarkTxt = binding.etRemark.text?.trim().toString()
        if (remarkTxt.isValid().not()) {
            binding.tilRemark.error = getString(R.string.please_enter_your_remark)
            return
        }
        // Kept in the field so that updateAndShowRemark can display it after the server accepts
        // it.
        remark = remarkTxt
        addRemark(remark = remarkTxt)
    }

    private fun addRemark(remark: String) {
        // The request body carries the call id, the remark text and the user id from PrefManager.
        val body = HashMap<String, String>()
        body["id"] = id!!
        body["remark"] = remark
        body["userId"] = PrefManager.userSfId

        // Disabled to block repeat submits while the request is pending. It is re-enabled only on
        // failure, and on success updateAndShowRemark hides it.
        binding.bSubmit.isEnabled = false
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2().addCallLogRemark(body as HashMap<String, Any>)
        ) { isSuccess, jsonObject ->
            if (_binding == null) return@commonApiHelper
            // Handle the success response
            if (isSuccess && jsonObject != null) {
                // For collection calls the remark and both status texts also go to the host
                // activity. The cast throws if the host is not CallMainActivity.
                if (objectName == EnCallObjectType.COLLECTION.key) {
                    (requireActivity() as CallMainActivity).updateOnSalesForce(
                        objectId!!,
                        remark,
                        binding.etCallerStatus.text.toString(),
                        binding.etCallerSubStatus.text.toString(),
                        requireActivity()
                    )
                }
                // The view switches to the read-only remark only when the positive button is
                // clicked. The analytics event is logged right after the dialog is shown,
                // whichever button is pressed.
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage(jsonObject.getMessage())
                    .addPositiveButton("Okay")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            updateAndShowRemark()
                        }
                    }.show()
                // Log analytics event for successful remark addition
                AnalyticsHelper.logEvent(
                    AnalyticsEvent.CALL_LOG_REMARK_ADDED
                )
            } else {
                // Show error dialog if success is false or response is null
                binding.bSubmit.isEnabled = true
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(jsonObject?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * Shows the remark just submitted from the remark field, without fetching the call again.
     */
    private fun updateAndShowRemark() {
        binding.apply {
            clRemark.show()
            clAddRemark.gone()
            bSubmit.gone()
            tvRemarkValue.text = remark
        }
    }
}
