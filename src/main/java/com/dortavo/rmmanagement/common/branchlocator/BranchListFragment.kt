/*
 * Fetches every branch record with one SOQL query sorted by name and keeps them in a
 * fragment-level list. A RecyclerView adapter reads that list directly. getBranches fills the list
 * and calls loadData, which switches between the list and the no-data text and refreshes the
 * adapter. A failed query offers Retry, which repeats the fetch, or Cancel, which closes the host
 * activity. Tapping a row logs an analytics event and navigates to the details screen with that
 * branch's id.
 */
package com.dortavo.rmmanagement.common.branchlocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentBranchListBinding
import com.dortavo.rmmanagement.databinding.MetadataListViewItemsBinding
import com.dortavo.rmmanagement.models.SFBranch
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show

/**
 * Lists the branches by name; a tap opens the branch's details.
 */
class BranchListFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FragmentBranchListBinding? = null
    private val binding get() = _binding!!

    /**
     * Outlives the view. When the view is recreated for the same fragment instance, such as on
     * returning from details, the branches are shown again without a new query.
     */
    private var branches = arrayListOf<SFBranch>()
    private lateinit var branchListAdapter: BranchListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBranchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = "Branches"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMetaDataListView.layoutManager = LinearLayoutManager(requireContext())
        // loadData and the query callback both call notifyDataSetChanged on this lateinit adapter,
        // so it is created here, before either can run, each time a view is made.
        branchListAdapter = BranchListAdapter()
        binding.rvMetaDataListView.adapter = branchListAdapter
        // An empty list triggers a fetch. A list is also empty when the last query returned no
        // records, so in that case each view recreation queries again.
        if (branches.isEmpty()) getBranches() else loadData()
    }

    private fun getBranches() {
        // The loader is hidden first in the callback, whatever the outcome.
        DefaultLoader.show(activity)
        SalesforceRestUtils.performQuery(
            activity,
            "SELECT Id, Name, Branch_Code__c, Region__r.Id, Region__r.Name, Region__r.Region_Code__c" +
                    " FROM ${SalesforceObjectType.BRANCH.value} ORDER BY Name"
        ) { response, error ->
            DefaultLoader.hide()
            // The reply may arrive after onDestroyView. Returning here avoids reading a null
            // _binding through binding.
            if (_binding == null) return@performQuery
            if (response != null) {
                // Cleared before filling, so a retry or a repeat fetch never duplicates rows.
                branches.clear()
                val records = response.getJSONArray("records")
                for (i in 0 until records.length()) {
                    branches.add(SFBranch(records.getJSONObject(i)))
                }
                loadData()
            } else {
                // Shows the error text, or the default message when none is given. Retry reruns
                // the whole fetch with its loader; the other button finishes the hosting activity.
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(error ?: DEFAULT_ERROR_MESSAGE)
                    .setCancelable(false)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        if (which.isPositiveButtonClicked()) getBranches() else activity?.finish()
                    }.show()
            }
        }
    }

    private fun loadData() {
        // Shows the no-data text when the query returned zero records and the list otherwise.
        // Either way, the adapter is then told that everything changed.
        if (branches.isEmpty()) {
            binding.rvMetaDataListView.gone()
            binding.tvNoDataFound.show()
        } else {
            binding.tvNoDataFound.gone()
            binding.rvMetaDataListView.show()
        }
        branchListAdapter.notifyDataSetChanged()
    }

    private inner class BranchListAdapter : RecyclerView.Adapter<BranchListAdapter.ItemViewHolder>() {

        /**
         * Row avatars cycle through these five colors by position.
         */
        private val backgroundColors = arrayOf(
            R.color.card1, R.color.card2, R.color.card3, R.color.card4, R.color.card5
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                MetadataListViewItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount() = branches.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val branch = branches[position]
            holder.binding.tvListDataName.text = branch.name
            // Uses the first character of the name as the avatar letter; an empty name gives empty
            // text.
            holder.binding.tvInitialNameLetter.text = branch.name.take(1)
            // Position modulo five picks the color, so rows 0 and 5 share card1 and row 7 gets
            // card3.
            holder.binding.cvInitialNameLetter.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), backgroundColors[position % backgroundColors.size])
            )
            holder.binding.clMetaDataNameList.setOnClickListener {
                // Logs the event before navigating. branch is captured at bind time, so the tap
                // opens the branch this row was bound to.
                AnalyticsHelper.logEvent(AnalyticsEvent.OPEN_BRANCH_DETAILS)
                findNavController().navigate(
                    BranchListFragmentDirections.actionBranchListFragmentToBranchDetailsFragment(branch.id)
                )
            }
        }

        inner class ItemViewHolder(val binding: MetadataListViewItemsBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
