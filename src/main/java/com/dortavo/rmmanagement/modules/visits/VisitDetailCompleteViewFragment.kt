/*
 * Shows one visit's details and lets the user call the customer, cancel the visit, open its
 * attachments, or submit a newly planned visit. The navigation argument shouldCallApi splits the
 * flow. When it is false, the visit passed in is rendered at once and the log-in buttons let
 * addVisit post it together with its route bitmap. When it is true, the visit is fetched again by
 * id and then rendered, and completed visits are laid out differently from those still in
 * progress. Every call goes through initiateCall, either straight from the stored number or, for
 * collection visits, through a Salesforce query and a CommunicationFragment picker. The
 * visitDetail field is shared state: getVisitDetail replaces it, and populateVisitDetails and
 * addVisit both modify it.
 */
package com.dortavo.rmmanagement.modules.visits

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentVisitDetailCompleteViewBinding
import com.dortavo.rmmanagement.models.CommunicationInfo
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.collections.CommunicationFragment
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.getTruncatedDataFromEnd
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.metresToKm
import com.dortavo.rmmanagement.utilities.show

import kotlin.text.Regex

/**
 * Expects the navigation arguments visitDetail and shouldCallApi, which are read only once the
 * view exists.
 */
class VisitDetailCompleteViewFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every use goes through binding?, so a network
     * callback that arrives after teardown skips its view work.
     */
    private var binding: FragmentVisitDetailCompleteViewBinding? = null
    private var communicationFragment: CommunicationFragment? = null
    /**
     * True means the visit already exists on the server and is fetched by id; false means a
     * locally built visit that the user can still submit.
     */
    private var shouldCallApi = false
    private val args: VisitDetailCompleteViewFragmentArgs by navArgs()
    /**
     * Filled by getApplicantDetails and handed to CommunicationFragment for the number picker.
     */
    private var communicationList = ArrayList<CommunicationInfo>()
    /**
     * Starts as an empty placeholder, is replaced from the arguments in initializeViews, and may
     * be replaced again by the response in getVisitDetail.
     */
    private var visitDetail = VisitDetail()

    companion object {
        // Returns an instance without setting any arguments on it.
        fun newInstance() = VisitDetailCompleteViewFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentVisitDetailCompleteViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference makes later callbacks find a null binding and skip view updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
    }

    private fun initializeViews() {
        activity?.title = "Visit details"
        // Both values must be read before the listeners and before the choice between rendering
        // now and fetching first, since both depend on them.
        visitDetail = args.visitDetail
        shouldCallApi = args.shouldCallApi
        binding?.let {
            // The log-in buttons appear only for an unsaved local visit, because mbLoggedIn
            // submits it through addVisit.
            if (!shouldCallApi) {
                it.mbLogInButtons.show()
            } else {
                it.mbLogInButtons.gone()
            }
            it.fabCallButton.setOnClickListener {
                // Collection visits look up their applicants on Salesforce and let the user pick a
                // number; every other type dials the visit's own mobile number.
                when (visitDetail.objectType) {
                    EnVisitType.COLLECTION.key -> {
                        getApplicantDetails()
                    }
                    else -> {
                        // The number is dialed only if it passes isValid; otherwise an
                        // informational dialog is shown instead.
                        if (visitDetail.mobileNumber.isValid()) {
                            initiateCall(visitDetail.mobileNumber!!)
                        } else {
                            DialogHelper(requireContext())
                                .addTitle("Hi There!")
                                .addMessage("No mobile number found")
                                .addPositiveButton("Okay")
                                .show()
                        }
                    }
                }
                // Logged on every tap, whichever branch ran and whether or not a call follows.
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_INITIATE_CALL)
            }

            // The positive button is labelled "No" and the negative one "Yes", so the visit is
            // cancelled only when the positive button was not the one clicked.
            it.mbCancelVisit.setOnClickListener {
                DialogHelper(requireContext())
                    .addTitle("Hi There!")
                    .addMessage("Are you sure want to cancel the visit?")
                    .addPositiveButton("No")
                    .addNegativeButton("Yes")
                    .addClickListener { which ->
                        if (!which.isPositiveButtonClicked()) {
                            // Set before navigating so the dashboard reloads when it is shown.
                            PrefManager.shouldRefreshVisitDashboard = true
                            AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_CANCEL)
                            // All five dashboard arguments are null, so the dashboard opens
                            // without any preset filter values.
                            findNavController().navigate(
                                VisitDetailCompleteViewFragmentDirections
                                    .actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(
                                        null, null, null, null, null)
                            )
                        }
                    }
                    .show()
            }

            it.bViewVisitFullDetail.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_MORE_INFO)
                findNavController().navigate(
                    VisitDetailCompleteViewFragmentDirections
                        .actionVisitDetailCompleteViewFragmentToVisitDetailViewBottomSheetFragment(
                            visitDetail
                        )
                )
            }

            it.ivVisitSelfie.setOnClickListener {
                val intent = Intent(
                    requireActivity(),
                    VisitAttachmentViewActivity::class.java
                )
                // publicUrl is null when the visit has no onsite attachment, and the extra is then
                // null as well.
                intent.putExtra("attachment", visitDetail.onsiteAttachment?.publicUrl)
                startActivity(intent)
            }

            it.ivVisitRoute.setOnClickListener {
                val intent = Intent(
                    requireActivity(),
                    VisitRouteAttachmentViewActivity::class.java
                )
                intent.putExtra("routeAttachment", visitDetail.routeAttachment?.publicUrl)
                startActivity(intent)
            }

            // The map image opens the route viewer only in server mode; in local mode it shows the
            // in-memory bitmap, and there is no URL to open.
            if (shouldCallApi) {
                it.mapViewImage.setOnClickListener {
                    val intent = Intent(
                        requireActivity(),
                        VisitRouteAttachmentViewActivity::class.java
                    )
                    intent.putExtra("routeAttachment", visitDetail.routeAttachment?.publicUrl)
                    startActivity(intent)
                }
            }

            it.mbLoggedIn.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_DETAIL_LOGIN_CONTINUE)
                addVisit()
            }
        }
        // Local visits render immediately; server visits render only after getVisitDetail
        // succeeds.
        if (!shouldCallApi) {
            populateVisitDetails()
        } else {
            getVisitDetail()
        }
    }

    /**
     * Reads the Collection__c record whose Id is the visit's objectId, asking for the name and
     * mobile phone of the primary contact and of up to three co-applicants, newest record first.
     * The shared loader is hidden on every response.
     */
    private fun getApplicantDetails() {
        // Escape quote characters so the id cannot break out of the SOQL literal
        val escapedObjectId = visitDetail.objectId?.replace("\\", "\\\\")?.replace("'", "\\'")
        // Worked example: an objectId of a'b becomes a\'b, so the criteria read  WHERE Id='a\'b'.
        val criteria = " WHERE Id='${escapedObjectId}'"

        SalesforceRestUtils.performQuery(activity, "SELECT Opportunity__r.Primary_Contact__r.Name,Opportunity__r.Primary_Contact__r.MobilePhone,Opportunity__r.Co_Applicant_Name1__r.Name,Opportunity__r.Co_Applicant_Name1__r.MobilePhone,Opportunity__r.Co_Applicant_Name_2__r.Name,Opportunity__r.Co_Applicant_Name_2__r.MobilePhone,Opportunity__r.Co_Applicant_Name_3__r.Name,Opportunity__r.Co_Applicant_Name_3__r.MobilePhone FROM Collection__c${criteria} ORDER BY CreatedDate DESC") { jsonObject, s ->
            DefaultLoader.hide()
            if (jsonObject != null) {
                // Inside the loop, each record's parse result replaces communicationList, so after
                // the loop the list holds whatever the last record produced.
                communicationList.clear()
                val jsonArray = jsonObject.getJSONArray("records")
                if (jsonArray.length() > 0) {
                    for (index in 0 until jsonArray.length()) {
                        val communicationInfo = CommunicationInfo()
                        communicationList = communicationInfo.parseCollectionCommunication(jsonArray.getJSONObject(index))
                    }
                    // The picker opens only when at least one record came back.
                    handleCollection()
                } else {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("No communication information found!")
                        .addPositiveButton("Okay")
                        .show()
                }
            } else {
                // A null error string falls back to DEFAULT_ERROR_MESSAGE. The dialog cannot be
                // dismissed, so the user must either retry the whole query or leave the screen.
                val message = s ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(message)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            getApplicantDetails()
                        } else {
                            activity?.onBackPressed()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Shows CommunicationFragment on the activity's fragment manager with tag "NA". The string the
     * user selects is treated as the number to dial and passed to initiateCall.
     */
    private fun handleCollection() {
        communicationFragment = CommunicationFragment.newInstance(communicationList,
            object: OnCompleteWithValueListener {
                override fun onComplete(selectedItem: String) {
                    initiateCall(selectedItem)
                }
            })
        communicationFragment?.show(requireActivity().supportFragmentManager, "NA")
    }

    /**
     * Inside visitDetail.apply, bare names such as status and reason are VisitDetail properties,
     * while it is the binding. The method runs either straight from initializeViews or after
     * getVisitDetail has replaced visitDetail.
     */
    private fun populateVisitDetails() {
        binding?.let {
            visitDetail.apply {
                // Example: with firstName invalid and lastName "Rao" the text is " Rao", with a
                // leading space; when both are invalid it is an empty string.
                it.tvCustomerName.text = buildString {
                    if (firstName.isValid()) {
                        append(firstName)
                    }
                    if (lastName.isValid()) {
                        append(" $lastName")
                    }
                }
                // An unknown type shows the dash placeholder; a null objectType leaves the text as
                // the layout set it.
                objectType?.let { objectType ->
                    val type = EnVisitType.get(objectType)
                    it.tvVisitType.text = type?.value ?: resources.getString(R.string.placeholder_dash)
                }

                // The status label and divider view1 are shown only for a valid status. The colour
                // changes only when the status maps to an EnVisitStatus that has a color.
                if (status.isValid()) {
                    it.tvVisitStatus.show()
                    it.view1.show()
                    it.tvVisitStatus.text = status
                    val visitStatus = EnVisitStatus.get(status!!)
                    
                    // Change Status Text Color According to Category
                    visitStatus?.let { visitStatus ->
                        visitStatus.color?.let { color ->
                            it.tvVisitStatus.setTextColor(ContextCompat.getColor(requireContext(), color))
                        }
                    }
                }

                it.tvVReason.text = reason

                // The owner row is made visible only when a display name exists; otherwise it
                // keeps its layout visibility.
                if (owner.displayName.isValid()) {
                    it.tvVisitOwnerData.show()
                    it.tvVisitOwner.show()
                    it.tvVisitOwnerData.text = owner.displayName
                }

                // A null estimatedDistance leaves the distance text untouched; otherwise the
                // metresToKm result is shown with " Km" appended.
                estimatedDistance?.let { distance ->
                    val roundedDistance = distance.metresToKm()
                    val distanceString = "$roundedDistance Km"
                    it.tvTotolDistance.text = distanceString
                }
                // estimatedDuration is handled as seconds here and in the end-time sums below; a
                // null duration sets the text to null.
                it.tvTotalDuration.text = estimatedDuration?.let { DateTimeUtils.convertSecondToHoursAndMinutes(it) }
                // A travel mode that EnTravelMode does not recognise leaves both the mode text and
                // the icon unchanged.
                val visitTravelMode = EnTravelMode.get(travelMode)
                visitTravelMode?.let {mode ->
                    it.tvMode.text = mode.value
                    it.ivVisitMode.setImageResource(mode.icon)
                }

                // Stored times use the yyyy_MM_dd_HH_mm_ss pattern and are shown in
                // hh_mm_a_d_MMM_yyyy.
                it.tvVisitStartTime.text = startDatetime?.let { startTime ->
                    DateTimeUtils.getDateTime(
                        startTime, DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                        DateTimeFormat.hh_mm_a_d_MMM_yyyy
                    )
                }
                // origin is shown when originChange is set; otherwise actualOrigin is shown.
                it.tvVisitOriginAddress.text = if (originChange) origin.getAddressString() else actualOrigin.getAddressString()
                if (shouldCallApi) {
                    it.tvVisitResult.text = result
                    it.tvVisitReason.text = reason
                    // A completed visit shows the details panel with its selfie and route images
                    // and hides the map card. Any other status shows the map card with a pending
                    // end pointer instead.
                    if (this.status == EnVisitStatus.COMPLETED.key) {
                        it.clVisitDetails.show()
                        it.cvVisitRouteMap.gone()
                        it.tvVReason.gone()
                        onsiteAttachment?.publicUrl?.let { photoUrl ->
                            ImageUtils.loadImage(requireContext(), photoUrl, it.ivVisitSelfie)
                        }

                        routeAttachment?.publicUrl?.let { routeUrl ->
                            ImageUtils.loadImage(requireContext(), routeUrl, it.ivVisitRoute)
                        }
                    } else {
                        it.tvEndPointer.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.circle_yellow)
                        it.tvEndPointer.text = "..."
                        it.tvEndPointer.setOnClickListener {
                            DialogHelper(requireContext())
                                .addTitle("Hi There!")
                                .addMessage("Estimate end time is ${estimatedDatetime?.let { endTime ->
                                    DateTimeUtils.getDateTime(
                                        endTime,
                                        DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                        DateTimeFormat.hh_mm_a_d_MMM_yyyy
                                    )
                                }}")
                                .addPositiveButton("Okay")
                                .show()
                        }
                        it.clVisitDetails.gone()
                        it.cvVisitRouteMap.show()

                        routeAttachment?.publicUrl?.let { routeUrl ->
                            ImageUtils.loadImage(requireContext(), routeUrl, it.mapViewImage)
                        }
                    }
                } else {
                    // In local mode the route map comes from the bitmap held in routeImage, not
                    // from a URL.
                    it.mapViewImage.setImageBitmap(this.routeImage)
                    it.cvVisitRouteMap.show()
                    it.clVisitDetails.gone()
                }
                // Server mode prefers the actual endDatetime and falls back to the server's
                // estimatedDatetime, which has not yet been recomputed at this point. Local mode
                // computes start plus duration: for example, a 10:00 start with a duration that
                // converts to 90 minutes shows 11:30. If the chosen value is null, toString()
                // turns it into the text "null".
                it.tvVisitEndTime.text = if (shouldCallApi) {
                    if (this.endDatetime.isValid()) {
                        endDatetime?.let { endTime ->
                            DateTimeUtils.getDateTime(
                                endTime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.hh_mm_a_d_MMM_yyyy
                            )
                        }
                    } else {
                        estimatedDatetime?.let { estimatedTime ->
                            DateTimeUtils.getDateTime(
                                estimatedTime,
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.hh_mm_a_d_MMM_yyyy
                            )
                        }
                    }
                } else {
                    startDatetime?.let { startTime ->
                        estimatedDuration?.let { duration ->
                            DateTimeUtils.addMinutesInCurrentDatetime(
                                startTime,
                                DateTimeUtils.convertSecondsToMinutes(duration),
                                DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                                DateTimeFormat.hh_mm_a_d_MMM_yyyy
                            )
                        }
                    }
                }.toString()

                // Recomputes estimatedDatetime as start plus duration, kept in the stored
                // yyyy_MM_dd_HH_mm_ss pattern so that addVisit can send it. If either input is
                // null, the result is null. This runs after the end-time text above, which
                // therefore still used the earlier value.
                estimatedDatetime = startDatetime?.let { startTime ->
                    estimatedDuration?.let { duration ->
                        DateTimeUtils.addMinutesInCurrentDatetime(
                            startTime,
                            DateTimeUtils.convertSecondsToMinutes(duration),
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss
                        )
                    }
                }
                it.tvVisitDestinationAddress.text = destination.getAddressString()
            }
        }
    }

    /**
     * Requires visitDetail.id to be non-null. The request sends the user source id and session
     * passcode; on success the "visit" object is parsed and rendered. On failure a dialog that
     * cannot be dismissed offers a retry or a way back.
     */
    private fun getVisitDetail() {
        DefaultLoader.show(activity)
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2().getVisitDetailById(
                PrefManager.userSourceId,
                PrefManager.sessionPasscode,
                visitDetail.id!!
            )
        ) { isApiCallSuccessful, response ->
            DefaultLoader.hide()
            if (isApiCallSuccessful && response != null) {
                val jsonObject = response.getJSONObject("visit")
                // The whole object is replaced by the parsed one, so the screen then reflects only
                // what the response contains.
                this.visitDetail = Gson().fromJson(jsonObject.toString(), VisitDetail::class.java)
                populateVisitDetails()
            } else {
                DialogHelper(requireContext())
                    .addTitle("Failure")
                    .addMessage(response?.getMessage() ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            getVisitDetail()
                        } else {
                            goBack()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Stamps the current user id onto the visit and posts it through the V2 API. The visit is sent
     * together with a multipart file of its route bitmap, which stays null when there is no bitmap
     * or a conversion step returns null.
     */
    private fun addVisit() {
        DefaultLoader.show(activity)
        visitDetail.apply {
            this.userId = PrefManager.userSourceId
        }

        val visitFile = visitDetail.routeImage?.let {
            ImageUtils.convertBitmapTofile(requireContext(),
                it
            )?.let { it1 ->
                ImageUtils.createFileToMultipartFile(it1)
            }
        }

        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.createV2().addVisit(
                PrefManager.userSourceId,
                PrefManager.sessionPasscode,
                visitFile,
                visitDetail)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            // A response that is present but unsuccessful shows the server's message; a missing
            // response shows the default message. In both cases Retry posts again and Cancel only
            // closes the dialog, leaving the user on this screen.
            if (response != null) {
                if(isSuccess) {
                    navigateToDashboard()
                } else {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(response.getMessage())
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it == DialogInterface.BUTTON_POSITIVE) {
                                addVisit()
                            }
                        }
                        .show()
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            addVisit()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * The toast is attached to this screen's root layout before navigating away. The activity's
     * isNotificationClicked extra is reset to false, and both refresh flags are set so the list
     * and the dashboard reload.
     */
    private fun navigateToDashboard() {
        binding?.clVisitDetailCompleteView?.let {
            CustomViewHelper.showToastForTask(it, "Visit created successfully")
        }
        activity?.intent?.putExtra("isNotificationClicked", false)
        AnalyticsHelper.logEvent(AnalyticsEvent.VISIT_CREATED)
        findNavController().navigate(
            VisitDetailCompleteViewFragmentDirections.actionVisitDetailCompleteViewFragmentToVisitDashboardFragment(null, null, null, null, null)
        )
        PrefManager.shouldRefreshVisitList = true
        PrefManager.shouldRefreshVisitDashboard = true
    }

    private fun initiateCall(mobileNumber: String) {
        DefaultLoader.show(activity)
        // All whitespace is removed first and the result is passed to getTruncatedDataFromEnd with
        // 10. For example, "+00 12345 67890" becomes "+001234567890" before that call.
        val trimmedMobileNumber = getTruncatedDataFromEnd(mobileNumber.replace(Regex("\\s+"), ""), 10)
        // Requires objectId and objectType to be non-null; an objectType that EnVisitType does not
        // recognise sends "NA" as the object name.
        UserRestUtils.initiateCall(
            activity,
            trimmedMobileNumber,
            visitDetail.objectId!!,
            EnVisitType.get(visitDetail.objectType!!)?.sfObject
                ?: "NA"
        ) { isCallInitiated, responseMessage, jsonObject ->
            DefaultLoader.hide()
            // The success toast names PrefManager.mobileNumber, the user's own number. The
            // snackbar stays until dismissed and its action opens CallMainActivity for the call
            // logs.
            if (isCallInitiated) {
                binding?.clVisitDetailCompleteView?.let {
                    CustomViewHelper.showToastForTask(
                        it,
                        "Call initiated successfully with ${PrefManager.mobileNumber} mobile number."
                    )
                }
                Snackbar.make(
                    requireView(),
                    resources.getString(R.string.view_call_logs),
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setActionTextColor(
                        resources.getColor(com.google.android.libraries.places.R.color.quantum_purple200)
                    )
                    .setAction(resources.getString(R.string.open_caps)) {
                        startActivity(Intent(activity, CallMainActivity::class.java))
                    }.show()
            } else {
                // On failure, "Update" opens the visit owner's user record page in a browser,
                // built from owner.sfUserId; Cancel only dismisses the dialog.
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(responseMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Update")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            val url = "https://crm.example/lightning/r/User/" +
                                    "${visitDetail.owner.sfUserId}/view"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context?.startActivity(intent)
                        }
                    }
                    .show()
            }
        }
    }
}
