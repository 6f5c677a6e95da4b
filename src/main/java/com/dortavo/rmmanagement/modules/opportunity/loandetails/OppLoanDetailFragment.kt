/*
 * Shows the current opportunity's loan information as read-only text and leads to the loan edit
 * form. The data comes from the shared OpportunityMasterActivity.opportunity, not from fragment
 * arguments, and populateData copies it into the views once they exist. The Edit button and the
 * edit menu item both go through openEditScreen. It checks whether the opportunity may be edited,
 * pushes the edit fragment onto the host activity's stack and logs an analytics event. Each resume
 * resets the activity title to the view screen's title.
 */
package com.dortavo.rmmanagement.modules.opportunity.loandetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentOppLoanDetailBinding
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.validString

class OppLoanDetailFragment : Fragment() {

    /**
     * Backing field for the view binding. binding throws while this is null, so it can only be
     * read after onCreateView and before onDestroyView.
     */
    private var _binding: FragmentOppLoanDetailBinding? = null
    private val binding: FragmentOppLoanDetailBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the edit menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOppLoanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when this fragment returns to the top of the stack, so
        // the title always matches the view screen.
        activity?.title = OppLoanDetailActivity.Screen.LOAN_DETAILS_VIEW.title
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_edit -> openEditScreen()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()

        // Both calls read binding, so they must stay after onCreateView has set _binding.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {
            bEdit.setOnClickListener { openEditScreen() }
        }
    }

    /**
     * If no opportunity or no loanInfo is loaded, the views keep whatever text the layout gives
     * them. Tenure and EMI count are shown through plain string templates. Rate and LTV get a " %"
     * suffix, so an annual rate of 8.5 becomes "8.5 %".
     */
    fun populateData() {
        binding.apply {
            OpportunityMasterActivity.opportunity?.loanInfo?.let { loanInfo ->
                tvLoanProductCategory.text = loanInfo.loanProductCategory.validString()
                tvLoanProductType.text = loanInfo.loanProductType.validString()
                tvTotalPropertyValue.text = loanInfo.propertyValueFinanceable.currencyString()
                tvLoanAmount.text = loanInfo.requiredLoanAmount.currencyString()
                tvDownpayment.text = loanInfo.downPayment.currencyString()
                tvTotalTenure.text = "${loanInfo.loanTenure}"
                tvROI.text = "${loanInfo.annualRateOfInterest} %"
                tvEMIAmount.text = loanInfo.emiAmount.currencyString()
                tvNumberOfEmi.text = "${loanInfo.numberOfEMI}"
                tvLTV.text = "${loanInfo.LTV} %"
                tvInterestRateType.text = loanInfo.interestRateType.validString()
            }
        }
    }

    private fun openEditScreen() {

        // When the opportunity may not be edited, nothing is pushed and no analytics event is
        // logged.
        if(OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) {
            return
        }

        // Both Screen tags are passed along. The activity's back handling looks up back-stack
        // entry names in Screen to choose the title. If activity is null the push is skipped, but
        // the event below is still logged.
        activity?.addAndPushFragment(OppLoanEditFragment.newInstance(),
            OppLoanDetailActivity.Screen.LOAN_DETAILS_EDIT.tag,
            OppLoanDetailActivity.Screen.LOAN_DETAILS_VIEW.tag)
        AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_EDIT_LOAN_DETAIL)
    }

    companion object {
        fun newInstance() = OppLoanDetailFragment()
    }
}
