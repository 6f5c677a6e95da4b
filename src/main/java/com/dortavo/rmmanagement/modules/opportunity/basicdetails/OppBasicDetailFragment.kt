/*
 * Shows a read-only summary of the opportunity held in OpportunityMasterActivity.opportunity and
 * offers an edit action from both a toolbar menu item and an on-screen button. The fields are
 * filled once, in onViewCreated. If the shared opportunity is null, every view keeps its layout
 * default. Opening the edit screen first checks whether the opportunity may be edited, then pushes
 * the edit fragment onto the back stack and logs an analytics event. onResume sets the view title
 * again each time the fragment resumes, which covers returning to it from the edit screen.
 */
package com.dortavo.rmmanagement.modules.opportunity.basicdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentOppBasicDetailBinding
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.validString

class OppBasicDetailFragment : Fragment() {

    private var _binding: FragmentOppBasicDetailBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy
     * clears it.
     */
    private val binding: FragmentOppBasicDetailBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the edit menu item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOppBasicDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(OppBasicDetailActivity.Screen.BASIC_DETAILS_VIEW.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit)
            openEditScreen()
        // The edit item still falls through to super, so the return value comes from the
        // superclass even when edit was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        populateData()
    }


    private fun initializeViews() {
        binding.bEdit.setOnClickListener { openEditScreen() }
    }

    /**
     * Text fields pass through validString before display. The two dates are converted from one
     * DateTimeFormat pattern to a display pattern.
     */
    fun populateData() {
        OpportunityMasterActivity.opportunity?.also { opportunity ->
            binding.tvOpportunityName.text = opportunity.name.validString()
            binding.tvOpportunityNumber.text = opportunity.opportunityNumber.validString()
            binding.tvLoanAccountNumber.text = opportunity.clContractNumber.validString()
            // Reading nested properties in a chain relies on each intermediate object being
            // non-null.
            binding.tvMobileNumber.text = opportunity.primaryApplicant.contactInfo.mobilePhone.validString()
            binding.tvStage.text = opportunity.stage.validString()

            binding.tvBranchName.text = opportunity.branch.name.validString()
            binding.tvCsmName.text = opportunity.csm.name.validString()
            binding.tvLeadSource.text = opportunity.leadSource.validString()
            binding.tvCampaignName.text = opportunity.primaryCampaign.name.validString()
            binding.tvConnectorName.text = opportunity.connector.name.validString()
            binding.tvCreatedDateTime.text = DateTimeUtils.getDateTime(
                opportunity.createdDatetime,
                DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ,
                DateTimeFormat.d_MMM_yyyy_h_mm_a
            )
            binding.tvApprovedMonthYear.text = DateTimeUtils.getDateTime(
                opportunity.finalApprovalMonthYear,
                DateTimeFormat.M_yyyy,
                DateTimeFormat.MMM_yyyy
            )
            binding.tvApproverComment.text = opportunity.approverComment.validString()
        }
    }

    private fun openEditScreen() {
        // When the opportunity is not editable, nothing is pushed and no event is logged.
        if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext()))
            return
        // Passes the edit tag together with the view tag. The activity's back handling matches
        // back-stack names against Screen tags to restore titles.
        activity?.addAndPushFragment(OppBasicEditFragment.newInstance(), OppBasicDetailActivity.Screen.BASIC_DETAILS_EDIT.tag, OppBasicDetailActivity.Screen.BASIC_DETAILS_VIEW.tag)
        AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_EDIT_BASIC_DETAILS)
    }

    companion object {
        /**
         * Takes no arguments, because all displayed data comes from the shared static opportunity.
         */
        fun newInstance() = OppBasicDetailFragment()
    }
}
