/*
 * Shows the additional and verification details of the opportunity held in
 * OpportunityMasterActivity's shared opportunity. When the view is created, it wires the click
 * listeners and then copies the stored values into the views. Both the edit menu item and the edit
 * button call openEditScreen, which pushes the edit fragment onto the hosting activity unless the
 * opportunity is locked. Tapping either verifier field starts a user lookup activity, and each
 * field uses its own request code. Each time the fragment resumes, it sets the activity title back
 * to the detail screen title.
 */
package com.dortavo.rmmanagement.modules.opportunity.additionaldetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.lookup.SFObjectLookupActivity
import com.dortavo.rmmanagement.databinding.FragmentOppAdditonalDetailBinding
import com.dortavo.rmmanagement.models.AdditionalAndVerificationInfo
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.validString

class OppAdditionalDetailFragment: Fragment() {

    companion object {
        /**
         * These request codes tell the residence and office user lookups apart when their results
         * come back.
         */
        private const val USER_LOOKUP_FOR_RESIDENCE = 50321
        private const val USER_LOOKUP_FOR_OFFICE = 50322

        fun newInstance(): OppAdditionalDetailFragment = OppAdditionalDetailFragment()
    }

    private var _binding: FragmentOppAdditonalDetailBinding? = null
    /**
     * This is non-null only from onCreateView until onDestroy. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private var isInEditMode = false
    /**
     * This is a working copy of the opportunity's info, replaced with a fresh asCopy on each
     * populateData call.
     */
    private var newAnVInfo = AdditionalAndVerificationInfo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the edit menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOppAdditonalDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Restores the detail title whenever this fragment resumes, for example after the user
        // comes back from another screen.
        activity?.title = OppAdditionalAndVerificationActivity.Screen.ADDITIONAL_DETAIL.title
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

        if (item.itemId == R.id.action_edit) {
            openEditScreen()
        }

        // Returns the super result even after the edit item has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        initiateView()
        populateData()
    }

    private fun initiateView() {
        isInEditMode = false

        binding.editOrUpdateButton.setOnClickListener {
            openEditScreen()
        }

        binding.tvResidenceVerifier.setOnClickListener {

            val i = Intent(activity, SFObjectLookupActivity::class.java)
            // Both verifier fields open the same USER lookup. Only the request code differs.
            i.putExtra("objectType", SalesforceObjectType.USER)
            startActivityForResult(i, USER_LOOKUP_FOR_RESIDENCE)
        }

        binding.tvOfficeVerifier.setOnClickListener {
            val i = Intent(activity, SFObjectLookupActivity::class.java)
            i.putExtra("objectType", SalesforceObjectType.USER)
            startActivityForResult(i, USER_LOOKUP_FOR_OFFICE)
        }
    }

    fun populateData() {

        // If there is no shared opportunity, or it has no info, nothing is set and the views keep
        // their layout values.
        OpportunityMasterActivity.opportunity?.additionalAndVerificationInfo?.let {
            newAnVInfo = it.asCopy()

            binding.tvFamilyMemberDetail.text = it.familyMemberDetails.validString("-")
            binding.tvOpportunityDescription.text = it.opportunityDescription.validString("-")
            // The status fields are shown as stored, without the "-" argument passed to
            // validString for the other fields.
            binding.tvResidenceStatus.text = it.residenceVerificationStatus
            binding.tvResidenceVerifier.text = it.residenceVerifier.name.validString("-")
            binding.tvResidenceDescription.text = it.residenceVerificationDetails.validString("-")

            binding.tvOfficeStatus.text = it.officeVerificationStatus
            binding.tvOfficeVerifier.text = it.officeVerifier.name.validString("-")
            binding.tvOfficeDescription.text = it.officeVerificationDetails.validString("-")
        }

    }


    private fun openEditScreen() {
        // When the opportunity can't be edited, the method returns before pushing the edit
        // fragment or logging the event.
        if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) {
            return
        }

        // With no attached activity, the push is skipped, but the analytics event below is still
        // logged.
        activity?.let {
            it.addAndPushFragment(
                OppAdditionalEditFragment.newInstance(),
                OppAdditionalAndVerificationActivity.Screen.ADDITIONAL_EDIT.tag,
                OppAdditionalAndVerificationActivity.Screen.ADDITIONAL_DETAIL.tag
            )
        }
        AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_EDIT_ADDITIONAL_DETAILS)
    }

}
