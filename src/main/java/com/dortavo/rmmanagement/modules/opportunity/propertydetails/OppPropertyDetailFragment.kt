/*
 * Shows the current opportunity's collateral and property fields as read-only text and leads to
 * the property edit form. The values are read from the shared
 * OpportunityMasterActivity.opportunity, and populateData writes them into the views once they are
 * created. Both the Edit button and the edit menu item call openEditScreen. It stops when the
 * opportunity is not editable; otherwise it pushes the edit fragment on the host activity and logs
 * an analytics event. Every resume sets the activity title back to the view screen's title.
 */
package com.dortavo.rmmanagement.modules.opportunity.propertydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentOppPropertyDetailBinding
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.currencyString
import com.dortavo.rmmanagement.utilities.validString

class OppPropertyDetailFragment : Fragment() {

    /**
     * Backing field for the view binding. The binding getter throws while this is null, so views
     * can only be reached after onCreateView has run.
     */
    private var _binding: FragmentOppPropertyDetailBinding? = null
    private val binding: FragmentOppPropertyDetailBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which is what adds the edit menu item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOppPropertyDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning to this fragment from the edit screen shows the
        // view title again.
        activity?.title = OppPropertyDetailActivity.Screen.PROPERTY_VIEW.title
    }
    override fun onDestroy() {
        super.onDestroy()
        // From this point on, any read of binding throws.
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

        // Both steps touch binding, so they depend on onCreateView having already set _binding.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {
            bEdit.setOnClickListener { openEditScreen() }
        }
    }

    /**
     * Nothing is written when there is no opportunity or no collateralDetails. Text fields go
     * through validString, while the per-square-foot rate and the area both go through
     * currencyString.
     */
    fun populateData() {
        binding.apply {
            OpportunityMasterActivity.opportunity?.collateralDetails?.let { collateralDetail ->

                tvPropertyUnitType.text = collateralDetail.propertyUnitType.validString()
                tvPropertyType.text = collateralDetail.propertyType.validString()
                tvBuilderNumber.text = collateralDetail.buildingNumber.validString()
                tvBuildingName.text = collateralDetail.buildingName.validString()
                tvUnitNumber.text = collateralDetail.unitNumber.validString()
                tvBasicRatePerSqFt.text = collateralDetail.basicRatePerSqFt.currencyString()
                tvPropertyArea.text = collateralDetail.propertyAreaSqFt.currencyString()

                // The nested property fields are read from collateralDetail.property, within the
                // same null check as the collateral details.
                collateralDetail.property.let { property ->
                    tvPropertyName.text = property.name.validString()
                    tvPropertyStage.text = property.stage.validString()
                    tvPropertyCode.text = property.code.validString()
                    tvRuralOrUrban.text = property.ruralOrUrban.validString()
                }
            }
        }
    }

    private fun openEditScreen() {

        // An opportunity that is not editable returns early, before any push or analytics logging.
        if(OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) {
            return
        }

        // Both the edit and view Screen tags are passed along. The activity's back handling
        // matches back-stack entry names against Screen tags to pick the title. When activity is
        // null, only the push is skipped and the event is still logged.
        activity?.addAndPushFragment(OppPropertyEditFragment.newInstance(),
            OppPropertyDetailActivity.Screen.PROPERTY_EDIT.tag,
            OppPropertyDetailActivity.Screen.PROPERTY_VIEW.tag)
        AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_EDIT_PROPERTY_DETAIL)
    }

    companion object {
        fun newInstance() = OppPropertyDetailFragment()
    }
}
