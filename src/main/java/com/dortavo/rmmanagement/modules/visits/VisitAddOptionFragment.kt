/*
 * Shows the visit types a user can start a new visit with, and opens customer selection for the
 * type that is tapped. When the view is created, the fragment fills visitObjectType with type keys
 * and attaches a private adapter. The adapter turns each key into an icon and an EnVisitType, and
 * that type is passed on through navigation. The fragment also reads from the host activity's
 * launch extras whether it was opened from a notification. That flag later decides whether the Up
 * button leaves through goBack or pops the navigation back stack.
 */
package com.dortavo.rmmanagement.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentVisitAddOptionBinding
import com.dortavo.rmmanagement.databinding.VisitAddOptionListItemBinding
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.goBack

class VisitAddOptionFragment : Fragment() {
    private var _binding: FragmentVisitAddOptionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var visitAddOptionAdapter: VisitAddOptionAdapter
    /**
     * Holds EnVisitType keys, not display text. Its order is the on-screen order, and the adapter
     * reads it directly.
     */
    private var visitObjectType = ArrayList<String>()
    /**
     * Stays false unless the activity's extras carry a true "isNotificationClicked" value.
     */
    private var isNotificationClicked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVisitAddOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so a fragment kept on the back stack does not hold on to its
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        val action = requireActivity().intent?.extras
        // Comparing with true turns missing extras (null) into false.
        isNotificationClicked = action?.getBoolean("isNotificationClicked") == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button, back button is clicked
            android.R.id.home -> {
                if (isNotificationClicked) {
                    goBack()
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        // True is returned for every item, so all selections count as handled, not only home.
        return true
    }

    private fun initializeViews() {
        activity?.title = "New Visit"

        // The list must be filled before the adapter is attached, because getItemCount reads its
        // size directly.
        addVisitObjectType()
        visitAddOptionAdapter = VisitAddOptionAdapter()
        binding.rvVisitAddOptionList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = visitAddOptionAdapter
        }
        visitAddOptionAdapter.notifyDataSetChanged()
    }

    /**
     * Declared inner so it can read the fragment's visitObjectType and call findNavController.
     */
    private inner class VisitAddOptionAdapter : RecyclerView.Adapter<VisitAddOptionAdapter.ItemViewHolder>() {
        inner class ItemViewHolder(val binding: VisitAddOptionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(objectTypeIcon: Int, objectTypeName: EnVisitType) {
                binding.ivObjectTypeIcon.setImageResource(objectTypeIcon)
                binding.tvObjectType.text = objectTypeName.value
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = VisitAddOptionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return visitObjectType.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = visitObjectType[position]
            // Each known key both binds its icon and label and yields the type captured by the
            // click listener. A key that matches none skips bindData but still navigates as
            // CONNECTOR.
            val enObjectType: EnVisitType = when (item) {
                EnVisitType.CONNECTOR.key -> {
                    holder.bindData(R.drawable.ic_connector_home, EnVisitType.CONNECTOR)
                    EnVisitType.CONNECTOR
                }

                EnVisitType.COLLECTION.key -> {
                    holder.bindData(R.drawable.ic_collection_colored, EnVisitType.COLLECTION)
                    EnVisitType.COLLECTION
                }

                EnVisitType.LEAD.key -> {
                    holder.bindData(R.drawable.ic_leads, EnVisitType.LEAD)
                    EnVisitType.LEAD
                }

                EnVisitType.OPPORTUNITY.key -> {
                    holder.bindData(R.drawable.ic_opportunity_colored, EnVisitType.OPPORTUNITY)
                    EnVisitType.OPPORTUNITY
                }

                EnVisitType.BRANCH_VISIT.key -> {
                    holder.bindData(R.drawable.ic_property_black, EnVisitType.BRANCH_VISIT)
                    EnVisitType.BRANCH_VISIT
                }

                EnVisitType.BUILDER.key -> {
                    holder.bindData(R.drawable.ic_builder, EnVisitType.BUILDER)
                    EnVisitType.BUILDER
                }

                else -> EnVisitType.CONNECTOR
            }

            // The listener is set again on every bind, so a recycled holder captures this
            // position's type instead of the one from its earlier bind.
            holder.binding.cvOptionObjectType.setOnClickListener {
                val action = VisitAddOptionFragmentDirections.actionVisitAddOptionFragmentToNewVisitCustomerSelectionFragment(enObjectType, null)
                findNavController().navigate(action)
                // The event name joins the VISIT_TYPE prefix with the type's display value, so a
                // LEAD row logs the prefix followed by LEAD's value.
                AnalyticsHelper.logEvent("${AnalyticsEvent.VISIT_TYPE}${enObjectType.value}")
            }
        }
    }

    private fun addVisitObjectType() {
        // The fragment instance outlives its view on the back stack, and this runs again each time
        // the view is recreated; clearing first keeps entries from being added twice.
        visitObjectType.clear()
        visitObjectType.addAll(
            listOf(
                EnVisitType.CONNECTOR.key, EnVisitType.COLLECTION.key, EnVisitType.LEAD.key, EnVisitType.OPPORTUNITY.key, EnVisitType.BUILDER.key
            )
        )
        // Branch visit is offered to every role except BM, RM and CSM
        if (PrefManager.userRole != EnUserRole.BM.value &&
            PrefManager.userRole != EnUserRole.RM.value &&
            PrefManager.userRole != EnUserRole.CSM.value
        ) {
            // Added last, so branch visit appears at the bottom of the list when the role allows
            // it.
            visitObjectType.add(EnVisitType.BRANCH_VISIT.key)
        }
    }
}
