/*
 * Shows the visits recorded against one opportunity and lets the user start a new visit for it.
 * After the view is created, initializeView wires the RecyclerView and the new-visit button. On
 * each resume, visits are fetched from the server only if the shared PrefManager refresh flag is
 * set. The response is parsed into the fragment's own visits list, which the inner adapter reads
 * directly, so that list is the single state shared by fetching and drawing. The binding lives
 * from onCreateView until onDestroy, and the network callback checks for it before touching any
 * views.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentOpportunityVisitBinding
import com.dortavo.rmmanagement.databinding.VisitListItemBinding
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.modules.visits.EnTravelMode
import com.dortavo.rmmanagement.modules.visits.EnVisitStatus
import com.dortavo.rmmanagement.modules.visits.EnVisitType
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.show

class OpportunityVisitFragment : Fragment() {

    private var _binding: FragmentOpportunityVisitBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, so only code running while the view
     * exists may use it.
     */
    private val binding get() = _binding!!

    private lateinit var visitListsAdapter: VisitListsAdapter

    /**
     * Every read goes through this getter, so the !! reads below throw when both this field and
     * the host's shared opportunity are null.
     */
    var opportunityObject: SFOpportunityObject? = null
        get() = field ?: OpportunityMasterActivity.opportunity
    var source: Source = Source.OPPORTUNITY
    /**
     * Mutated in place and never replaced, so the adapter, which indexes it by position, always
     * sees the current contents.
     */
    private val visits = arrayListOf<VisitDetail>()


    companion object {
        const val TAG = "OpportunityVisitList"

        // The opportunity is kept in a plain property; a recreated page, which lacks it, reads the
        // host's shared opportunity instead. Loading visits and starting a new visit both require
        // it to be non-null.
        fun newInstance(opportunity: SFOpportunityObject?): OpportunityVisitFragment {
            val fragment = OpportunityVisitFragment()
            fragment.opportunityObject = opportunity
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpportunityVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only after a successful parse, so a failed fetch leaves it true and
        // the next resume tries again; when it is false on first display, the list stays empty.
        if (PrefManager.shouldRefreshVisitList) getOpportunityVisits()
    }

    private fun getOpportunityVisits() {
        DefaultLoader.show(activity)
        // The loader is shown before the call and hidden first thing in the callback, whatever the
        // outcome.
        NetworkingUtils.commonApiHelper(
            activity,
            ApiService.Factory.createV2().getAllByObject(
                opportunityObject!!.id
            )
        ) { success, `object` ->
            DefaultLoader.hide()
            // The response can arrive after the view is gone; returning here keeps the binding
            // getter from throwing, and the loader has already been hidden.
            if (_binding == null) return@commonApiHelper
            // On failure the list and the refresh flag are left as they were.
            if (success && `object` != null) {
                // The response must carry a "visits" array for the list to be rebuilt.
                val jsonArray = `object`.getJSONArray("visits")
                // The list is cleared first, so an empty response empties it.
                visits.clear()
                if (jsonArray.length() > 0) {
                    for (i in 0 until jsonArray.length()) {
                        // Each element is turned back into a JSON string and mapped by Gson onto
                        // VisitDetail.
                        val visitDetail =
                            Gson().fromJson(jsonArray.getJSONObject(i).toString(), VisitDetail::class.java)
                        visits.add(visitDetail)
                    }
                }
                PrefManager.shouldRefreshVisitList = false
                // With three parsed visits the empty label is hidden; with zero it is shown over
                // the now-empty list.
                if (visits.isNotEmpty()) {
                    binding.tvNoDataFound.gone()
                } else {
                    binding.tvNoDataFound.show()
                }
            }
            // Runs on both success and failure, so the list is redrawn either way.
            visitListsAdapter.notifyDataSetChanged()
        }
    }

    private fun initializeView() {

        binding.rvVisit.layoutManager = LinearLayoutManager(requireContext())
        visitListsAdapter = VisitListsAdapter()
        binding.rvVisit.adapter = visitListsAdapter

        // Needs the opportunity and its primary applicant to be non-null; the id, applicant name,
        // opportunity type key and mobile number go to VisitMainActivity as extras.
        binding.fabNewVisit.setOnClickListener {
            AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_VISIT_FROM_COLLECTION)
            startActivity(Intent(requireActivity(), VisitMainActivity::class.java).apply {
                putExtra("objectId", opportunityObject!!.id)
                putExtra("objectName", opportunityObject!!.primaryApplicant!!.contactInfo.fullName)
                putExtra("objectType", EnVisitType.OPPORTUNITY.key)
                putExtra("mobileNumber", opportunityObject!!.primaryApplicant!!.contactInfo.mobilePhone)
            })
        }
    }


    /**
     * Has a single view type; every row is an ItemViewHolder bound from visits at the same
     * position.
     */
    private inner class VisitListsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VisitListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is ItemViewHolder) {
                val detail = visits[position]
                with(holder.binding) {

                    // Both branches set visibility because holders are reused, and a row without a
                    // valid name must not keep the label from an earlier row.
                    detail.username.let { userName ->
                        if (userName.isValid()) {
                            tvOwnerName.show()
                            tvOwnerName.text =
                                getString(R.string.visit_owner_name, detail.username)
                        } else {
                            tvOwnerName.gone()
                        }
                    }
                    // Reformats the creation time between the two DateTimeFormat patterns; a null
                    // time leaves the text empty.
                    tvVisitDateTime.text =
                        detail.createDatetime?.let { DateTimeUtils.getDateTime(it, DateTimeFormat.yyyy_MM_dd_HH_mm_ss, DateTimeFormat.d_MMM_hh_mm_a) }
                    tvVisitStatus.text = detail.status
                    tvVisitReason.text = detail.reason

                    // The planned origin is used when it has a valid street; otherwise the actual
                    // origin is shown.
                    if (!detail.origin.isValidStreet()) {
                        tvStartDestinationAddress.text = detail.actualOrigin.getAddressString()
                    } else {
                        tvStartDestinationAddress.text = detail.origin.getAddressString()
                    }
                    tvEndDestinationAddress.text = detail.destination.getAddressString()

                    // Only a travel mode that EnTravelMode recognises sets an icon.
                    EnTravelMode.get(detail.travelMode)?.let { ivVisitMode.setImageResource(it.icon) }

                    // Status must be non-null here; the text colour changes only when the status
                    // maps to a known EnVisitStatus with a colour.
                    EnVisitStatus.get(detail.status!!)?.color?.let{
                        tvVisitStatus.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                it
                            )
                        )
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return visits.size
        }

        private inner class ItemViewHolder(val binding: VisitListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Clearing the binding here makes a late network callback hit the null check and return.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
