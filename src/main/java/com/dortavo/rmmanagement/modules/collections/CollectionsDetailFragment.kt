/*
 * Shows one collection record in three tabs (details, remarks and visits) and lets the user start
 * a call, send a remote payment link, open a new visit or add a remark. newInstance stores the
 * record in collection. onViewCreated either rejects an "NA" id or runs initializeView, which
 * wires the buttons and adapters and then fills the detail fields and the contact list through
 * populateCollectionData. onResume attaches the tab listener. Choosing the Remark or Visit tab
 * triggers one fetch, whose callback fills the shared remarks or visits list that the inner
 * adapters read by position.
 */
package com.dortavo.rmmanagement.modules.collections

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentCollectionDetailBinding
import com.dortavo.rmmanagement.databinding.RemarkListItemBinding
import com.dortavo.rmmanagement.databinding.VisitListItemBinding
import com.dortavo.rmmanagement.models.CommunicationInfo
import com.dortavo.rmmanagement.models.RemarkDTO
import com.dortavo.rmmanagement.models.SFCollection
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.payments.InitiatePaymentFragment
import com.dortavo.rmmanagement.modules.payments.PaymentMainActivity
import com.dortavo.rmmanagement.modules.payments.RemotePaymentLinkOptionFragment
import com.dortavo.rmmanagement.modules.visits.EnTravelMode
import com.dortavo.rmmanagement.modules.visits.EnVisitStatus
import com.dortavo.rmmanagement.modules.visits.EnVisitType
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.EnRemarkObjectType
import com.dortavo.rmmanagement.utilities.PaymentOption
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString

class CollectionsDetailFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Async callbacks test it
     * for null before touching views, because binding throws once it has been cleared.
     */
    private var _binding: FragmentCollectionDetailBinding? = null
    private var remotePaymentLinkOptionFragment: RemotePaymentLinkOptionFragment? = null
    private var communicationFragment: CommunicationFragment? = null
    private lateinit var visitListsAdapter: VisitListsAdapter
    /**
     * Contacts offered by the call picker. populateCollectionData rebuilds this list: the primary
     * applicant always comes first, followed by up to three co-applicants.
     */
    private var communicationInfo: ArrayList<CommunicationInfo> = ArrayList()
    /**
     * Set after the first visit fetch completes, so later Visit tab selections skip the request.
     * onResume clears it, so the first Visit selection after each resume fetches again.
     */
    private var visitCalled: Boolean = false
    /**
     * Set after the first remark fetch completes and never cleared here. The Remark tab therefore
     * fetches at most once by itself, and later refreshes come from the add-remark callback.
     */
    private var remarkCalled: Boolean = false

    private val binding get() = _binding!!

    companion object {
        /**
         * Sets collection directly on the new instance rather than passing it through fragment
         * arguments.
         */
        fun newInstance(collection: SFCollection?): CollectionsDetailFragment {
            val fragment = CollectionsDetailFragment()
            // A null collection falls back to the default SFCollection, whose "NA" id the screen
            // reports as invalid.
            fragment.collection = collection ?: SFCollection()
            return fragment
        }
    }

    var collection: SFCollection = SFCollection()
    private val visits = ArrayList<VisitDetail>()
    /**
     * Read by RemarkListAdapter by position. fetchRemarks replaces its contents on every
     * successful response.
     */
    var remarks = ArrayList<RemarkDTO>()
    private lateinit var remarkListAdapter: RemarkListAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionDetailBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An id of "NA" shows a dialog that cannot be dismissed, and pressing its button leaves the
     * screen. In that case initializeView never runs, so the lateinit adapters stay unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (collection.id == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Invalid Collection ID")
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener {
                    activity?.onBackPressed()
                }.show()
        } else {
            initializeView()
        }
    }

    /**
     * Every resume resets the screen: it sets the title, allows the visit list to be fetched
     * again, and re-registers the tab listener.
     */
    override fun onResume() {
        super.onResume()
        activity?.setTitle(MyCollectionsMainActivity.Screen.COLLECTIONS_DETAIL_FRAGMENT.title)
        visitCalled = false
        binding.apply {
            // Clearing first stops the listeners from piling up. Otherwise each resume would add
            // another listener, and every tab change would show and hide views several times.
            selectionToggleButtons.clearOnButtonCheckedListeners()
            // Only the newly checked button is handled. The unchecked event that arrives for the
            // previous button is ignored through isChecked.
            selectionToggleButtons.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {

                    when (checkedId) {
                        buttonDetail.id -> {
                            fabPaymentLink.show()
                            clCollectionDetails.show()
                            clRemark.gone()
                            clVisit.gone()
                            fabNewVisit.gone()
                            fabNewRemark.gone()
                            tvNoDataFound.gone()
                        }
                        // On the first selection the empty-state text is decided from the current
                        // remarks, which are still empty, and the fetch is still running. The
                        // fetch callback hides that text only when items arrive.
                        buttonRemark.id -> {
                            if (!remarkCalled) {
                                fetchRemarks()
                            }
                            clCollectionDetails.gone()
                            clRemark.show()
                            clVisit.gone()
                            fabNewVisit.gone()
                            fabNewRemark.show()
                            fabPaymentLink.hide()
                            rvRemark.show()
                            if (remarks.isEmpty()) {
                                tvNoDataFound.show()
                            } else {
                                tvNoDataFound.gone()
                            }
                        }
                        // Follows the same pattern as the Remark tab. visits may still hold the
                        // previous load here, because visitCalled is reset on resume but the list
                        // is not cleared.
                        buttonVisit.id -> {
                            if (!visitCalled) {
                                getVisits()
                            }
                            clCollectionDetails.gone()
                            clRemark.gone()
                            clVisit.show()
                            rvVisitList.show()
                            fabPaymentLink.hide()
                            fabNewVisit.show()
                            fabNewRemark.gone()
                            if (visits.isEmpty()) {
                                tvNoDataFound.show()
                            } else {
                                tvNoDataFound.gone()
                            }
                        }
                    }
                }
            }
            // Asks the toggle group to check the Detail button, so the view returns to the detail
            // panel on each resume.
            selectionToggleButtons.check(buttonDetail.id)
        }
    }

    /**
     * Attaches the click handlers and the list adapters, then fills the detail fields. It is
     * called only for a valid collection id.
     */
    private fun initializeView() {
        binding.apply {
            optionCall.setOnClickListener {
                // The picker receives communicationInfo, which populateCollectionData fills at the
                // end of this method. The list is therefore ready before any click can happen. The
                // number the user picks goes to initiateCall.
                communicationFragment = CommunicationFragment.newInstance(communicationInfo, object : OnCompleteWithValueListener {
                        override fun onComplete(selectedItem: String) {
                            initiateCall(selectedItem)
                    }
                })
                communicationFragment?.show(requireActivity().supportFragmentManager,
                    "NA")
            }
            rvVisitList.layoutManager = LinearLayoutManager(requireContext())
            visitListsAdapter = VisitListsAdapter()
            rvVisitList.adapter = visitListsAdapter
            rvRemark.layoutManager = LinearLayoutManager(requireContext())
            remarkListAdapter = RemarkListAdapter()
            rvRemark.adapter = remarkListAdapter
            fabPaymentLink.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.ACCEPT_PAYMENT_FROM_COLLECTION)
                // The link type chosen in the option sheet is passed to openInitiatePayment
                // together with this collection.
                remotePaymentLinkOptionFragment = RemotePaymentLinkOptionFragment.newInstance(object : OnCompleteWithValueListener {
                    override fun onComplete(selectedItem: String) {
                        openInitiatePayment(PaymentOption.REMOTE_PAYMENT, selectedItem, collection)
                    }
                })
                remotePaymentLinkOptionFragment?.show(
                    requireActivity().supportFragmentManager,
                    PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag
                )
            }
            fabNewVisit.setOnClickListener {
                AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_VISIT_FROM_COLLECTION)
                // Opens the visit screen with this collection's id, name, phone, contract number
                // and branch, marked with the COLLECTION visit type. When the user comes back,
                // onResume resets visitCalled so the list can reload.
                val intent = Intent((activity as? Context) ,VisitMainActivity::class.java).apply {
                    putExtra("objectId", collection.id)
                    putExtra("objectName", collection.primaryApplicantName)
                    putExtra("objectType", EnVisitType.COLLECTION.key)
                    putExtra("mobileNumber", collection.mobilePhone)
                    putExtra("loanAccountNumber", collection.clContractNoLai)
                    putExtra("laiBranch", collection.branchName)
                }
                startActivity(intent)
            }
            // Passes no hfoId, because the remark is not tied to a call.
            fabNewRemark.setOnClickListener {
                openAddRemark(EnRemarkObjectType.COLLECTION.key,null)
                AnalyticsHelper.logEvent(AnalyticsEvent.ADD_REMARK_FROM_COLLECTION)
            }
        }
        println("===collection details is $collection")
        populateCollectionData()
    }

    /**
     * Opens the add-remark sheet for this collection. After any add attempt, the success flag is
     * ignored and remarks are fetched again, which is the only way the remark list refreshes after
     * its first load.
     */
    private fun openAddRemark(objectType: String, hfoId: String?) {
        val addRemarkFragment = AddRemarkBottomSheetFragment.newInstance(collection.id,objectType,requireActivity(), hfoId)

        addRemarkFragment.setOnRemarkAddedListener(object : AddRemarkBottomSheetFragment.OnRemarkAddedListener {
            override fun onRemarkAdded(success: Boolean) {
                fetchRemarks()
            }
        })

        activity?.supportFragmentManager?.let {
            addRemarkFragment.show(it, "addRemarkBottomSheetFragment")
        }
    }

    /**
     * Adds InitiatePaymentFragment on top of the activity's fragmentContainer with slide
     * animations. The transaction is pushed onto the back stack, so Back returns to this screen.
     */
    fun openInitiatePayment(option: PaymentOption, linkType: String = "NA", collection: SFCollection) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.move_right_in_activity, R.anim.move_left_out_activity,
                R.anim.move_left_in_activity, R.anim.move_right_out_activity)
            ?.add(R.id.fragmentContainer, InitiatePaymentFragment.newInstance( option, linkType,  collection ),
                PaymentMainActivity.Screen.INITIATE_PAYMENT.tag)
            ?.addToBackStack(PaymentMainActivity.Screen.PAYMENT_OPTIONS.tag)
            ?.commit()
        // Spaces in the option's value become underscores in the event name. For example, a value
        // of "a b" logs "open_a_b".
        AnalyticsHelper.logEvent("open_${option.value.replace(" ", "_")}")
    }

    /**
     * Asks the backend to place a call to the chosen number for this collection while the loader
     * is shown. On success it opens a CALL remark sheet linked to the returned hfoId and offers a
     * link to the call log. On failure it offers to open the user's record page.
     */
    fun initiateCall(mobileNumber: String) {

        DefaultLoader.show(activity as? Context)
        UserRestUtils.initiateCall(activity, mobileNumber, collection.id, SalesforceObjectType.COLLECTION.value) { isSuccess, message, data  ->
            DefaultLoader.hide()
            // The request can finish after the view is destroyed. In that case only the loader is
            // hidden and nothing else happens.
            if (_binding == null) return@initiateCall
            if (isSuccess) {
                // hfoId is null when the response carries no data, and the remark sheet then opens
                // without a call link.
                val hfoId = data?.getString("hfoId")
                openAddRemark(EnRemarkObjectType.CALL.key, hfoId)
                CustomViewHelper.showToastForTask(
                    binding.collectionDetailParentView,
                    "Call initiated successfully with ${PrefManager.mobileNumber} mobile number."
                )

                // The snackbar has LENGTH_INDEFINITE, so it stays until the user acts on it or it
                // is replaced. Its action opens CallMainActivity.
                Snackbar.make(
                    requireView(),
                    resources.getString(R.string.view_call_logs),
                    Snackbar.LENGTH_INDEFINITE
                ).apply {

                    setActionTextColor(resources.getColor(com.google.android.libraries.places.R.color.quantum_purple200))
                    setAction(resources.getString(R.string.open_caps)) {
                        startActivity(Intent(activity, CallMainActivity::class.java))
                    }
                    show()
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Update")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Only the positive button does anything. It opens a browser view of the
                        // user's record, built from PrefManager.userSfId. Cancel just closes the
                        // dialog.
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            val url = "https://crm-org.example/lightning/r/User/${PrefManager.userSfId}/view"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            context?.startActivity(intent)
                        }
                    }.show()
            }
        }
    }

    /**
     * Loads the visits recorded against this collection and refreshes the visit list.
     */
    private fun getVisits() {
        DefaultLoader.show(activity as? Context)
        NetworkingUtils.commonApiHelper(activity,
            ApiService.createV2().getAllByObject(collection.id)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            if (_binding == null) return@commonApiHelper
            // Set even when the request fails, so a failed load is not retried until the next
            // resume.
            visitCalled = true
            if (isSuccess && response != null) {
                val visitDetailsToDTO = response.getJSONArray("visits")
                // The list is replaced only when the response holds at least one visit. An empty
                // array leaves any earlier visits on screen.
                if (visitDetailsToDTO.length() > 0) {
                    visits.clear()
                    for ( i in 0..<visitDetailsToDTO.length()){
                        visits.add(Gson().fromJson(visitDetailsToDTO.getJSONObject(i).toString(), VisitDetail::class.java))
                    }
                }
                if (visits.isNotEmpty())
                    binding.tvNoDataFound.gone()
            }
            // Runs for failures as well, which is harmless because visits is untouched in that
            // case.
            visitListsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Requests the remarks filed under this collection's id with the COLLECTION object type.
     */
    private fun fetchRemarks() {
        DefaultLoader.show(activity as? Context)
        val remarkDTO = RemarkDTO().apply {
            objectId = collection.id
            objectName = EnRemarkObjectType.COLLECTION.key
        }
        NetworkingUtils.commonApiHelper(activity,
            ApiService.createV2().getRemarks(remarkDTO)
        ) { isSuccess, response ->
            DefaultLoader.hide()
            if (_binding == null) return@commonApiHelper
            remarkCalled = true
            if (isSuccess && response != null) {
                // Unlike getVisits, this clears on every successful response. An empty array
                // therefore empties the remark list.
                remarks.clear()
                val remarkDetailsToDTO = response.getJSONArray("remarks")
                if (remarkDetailsToDTO.length() > 0) {
                    for ( i in 0..<remarkDetailsToDTO.length()){
                        remarks.add(Gson().fromJson(remarkDetailsToDTO.getJSONObject(i).toString(), RemarkDTO::class.java))
                    }
                }
                // The callback only hides the empty-state text. Showing it is left to the Remark
                // tab branch in onResume.
                if (remarks.isNotEmpty())
                    binding.tvNoDataFound.gone()
            }
            remarkListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds each remark to a row using the outer remarks list, so it always reflects the latest
     * fetch after notifyDataSetChanged.
     */
    private inner class RemarkListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(val binding: RemarkListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = RemarkListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val remarkDetail = remarks[position]
            if (holder is ItemViewHolder){
                holder.binding.apply {
                    tvName.text = remarkDetail.ownerName
                    // The initial is the first character of the owner name. A null or empty name
                    // gives an empty string.
                    tvInitialNameLetter.text = remarkDetail.ownerName?.firstOrNull()?.toString().orEmpty()
                    // Creation times are reformatted from year-month-day hour:minute:second to
                    // day, month and time. A null time leaves the text null.
                    tvRemarkDatetime.text = remarkDetail.createDatetime?.let { createdDatetime ->
                        DateTimeUtils.getDateTime(createdDatetime,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_hh_mm_a)
                    }
                    val listOfColors = arrayOf(
                        R.color.card1,
                        R.color.card2,
                        R.color.card3,
                        R.color.card4,
                        R.color.card5
                    )
                    // The avatar colors repeat every five rows. For example, row 7 gives 7 % 5 =
                    // 2, which is card3.
                    val index = position % 5
                    cvInitialNameLetter.setCardBackgroundColor(ContextCompat.getColor(requireContext(), listOfColors[index].toInt()))
                    tvRemark.text = remarkDetail.remark
                }
            }
        }

        override fun getItemCount(): Int {
            return remarks.size
        }

    }
    /**
     * Binds each visit to a row using the outer visits list.
     */
    private inner class VisitListsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ItemViewHolder(val binding: VisitListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VisitListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val visitDetail = visits[position]
            if (holder is ItemViewHolder){
                holder.binding.apply {
                    // The owner line is hidden entirely when there is no valid username.
                    if (visitDetail.username.isValid()) {
                        tvOwnerName.show()
                        tvOwnerName.text = getString(R.string.visit_owner_name, visitDetail.username)
                    } else {
                        tvOwnerName.gone()
                    }
                    tvVisitDateTime.text = visitDetail.createDatetime?.let { createdDatetime ->
                        DateTimeUtils.getDateTime(createdDatetime,
                            DateTimeFormat.yyyy_MM_dd_HH_mm_ss,
                            DateTimeFormat.d_MMM_hh_mm_a)
                    }
                    tvVisitStatus.text = visitDetail.status
                    tvVisitReason.text = visitDetail.reason
                    // The start address comes from the planned origin when it has a valid street,
                    // and from actualOrigin otherwise.
                    if (visitDetail.origin.isValidStreet()) {
                        tvStartDestinationAddress.text = visitDetail.origin.getAddressString()
                    } else {
                        tvStartDestinationAddress.text = visitDetail.actualOrigin.getAddressString()
                    }
                    tvEndDestinationAddress.text = visitDetail.destination.getAddressString()
                    // The mode icon is set only when travelMode matches an EnTravelMode entry.
                    EnTravelMode.get(visitDetail.travelMode)?.let { ivVisitMode.setImageResource(it.icon) }
                    // The status text is recolored only when the status matches an EnVisitStatus
                    // entry that has a color.
                    EnVisitStatus.get(visitDetail.status!!)?.let { status ->
                        status.color?.let { color ->
                            tvVisitStatus.setTextColor(ContextCompat.getColor(requireContext(), color))
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return visits.size
        }

    }

    /**
     * Copies the collection's fields into the detail panel and rebuilds communicationInfo for the
     * call picker.
     */
    private fun populateCollectionData() {
        binding.apply {
            tvCollectionName.text = collection.name.validString()
            tvOpportunityName.text = collection.opportunityName.validString()
            tvBranch.text = collection.branchName.validString()
            tvCollectionStatus.text = collection.clearanceStatus.validString()

            tvHLDebitAmount.text = collection.debitAmountHousing.currencyString()
            tvMobilePhone.text = collection.mobilePhone.validString()
            tvAddMonthBegining.text = collection.monthBeginningDPDBucket.validString()
            // The record type is compared without regard to case. Housing Loan Collections use the
            // totals and contract number of the main loan, and every other type uses the top-up
            // fields.
            if (collection.recordType.equals("Housing Loan Collections", true)) {
                tvHLDebitAmount.text = collection.totalDebitAmount.currencyString()
                tvLai.text = collection.clContractNoLai.validString()
                // Remaining amount is the total minus the partial cleared and collected amounts,
                // and it never goes below zero. For example, 10000 − (3000 + 2000) = 5000, while
                // 8000 + 4000 exceeds 10000, so the display shows 0.0.
                if (collection.totalDebitAmount >= collection.partialClearedAmount + collection.collectedAmount)
                    tvRemainingAmount.text =
                        (collection.totalDebitAmount - (collection.partialClearedAmount + collection.collectedAmount)).currencyString()
                else tvRemainingAmount.text = 0.0.currencyString()
            } else {
                tvLai.text = collection.topUpClContractNoLai.validString()
                tvHLDebitAmount.text = collection.totalDebitAmountTopup.currencyString()
                if (collection.totalDebitAmountTopup >= collection.partialClearedAmount + collection.collectedAmount)
                    tvRemainingAmount.text =
                        (collection.totalDebitAmountTopup - (collection.partialClearedAmount + collection.collectedAmount)).currencyString()
                else tvRemainingAmount.text = 0.0.currencyString()
            }
            tvAddress.text = collection.mailingAddress.getAddressString()
            // The due date is written only when validString gives something other than "NA".
            // Otherwise the field keeps whatever the layout had.
            collection.dueDate.let {
                if (it.validString() != "NA")
                    tvDueDate.text = DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy)
            }
            // Clearing first keeps the entries from duplicating if this runs again. Co-applicants
            // are added in order 1 to 3, each only when its mobile number passes isValidData.
            communicationInfo.clear()
            communicationInfo.add(CommunicationInfo().apply {
                name = collection.primaryApplicantName
                mobileNumber = collection.mobilePhone
                relationship = "Primary Applicant"
            })
            if( collection.coApplicant1MobileNumber.isValidData()) {
                communicationInfo.add(CommunicationInfo().apply {
                    name = collection.coApplicant1Name
                    mobileNumber = collection.coApplicant1MobileNumber
                    relationship = "Co-Applicant 1"
                })
            }
            if( collection.coApplicant2MobileNumber.isValidData()) {
                communicationInfo.add(CommunicationInfo().apply {
                    name = collection.coApplicant2Name
                    mobileNumber = collection.coApplicant2MobileNumber
                    relationship = "Co-Applicant 2"
                })
            }
            if( collection.coApplicant3MobileNumber.isValidData()) {
                communicationInfo.add(CommunicationInfo().apply {
                    name = collection.coApplicant3Name
                    mobileNumber = collection.coApplicant3MobileNumber
                    relationship = "Co-Applicant 3"
                })
            }
        }
    }
}
