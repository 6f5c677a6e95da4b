/*
 * Lets the user change an opportunity's branch and customer service manager, then sends only the
 * changed fields through SalesforceRestUtils.updateObject. The newBranch and newCsm fields are
 * seeded in populateData from the shared OpportunityMasterActivity.opportunity, replaced by picks
 * returned from SFObjectLookupActivity, and compared by id against that shared opportunity in
 * updateInfo. On success the shared opportunity takes the new values, SHOULD_RELOAD_DATA is set,
 * the detail fragment is refreshed and the screen goes back. On failure a dialog offers Retry,
 * which reruns updateInfo with the current picks.
 */
package com.dortavo.rmmanagement.modules.opportunity.basicdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.lookup.SFObjectLookupActivity
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppBasicEditBinding
import com.dortavo.rmmanagement.models.SFBranch
import com.dortavo.rmmanagement.models.SFUser
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.validString

class OppBasicEditFragment : Fragment(){

    private var _binding: FragmentOppBasicEditBinding? = null

    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Pending manager pick; only its id is compared against the loaded opportunity when updating.
     */
    private var newCsm = SFUser()

    private var newBranch = SFBranch()

    companion object {
        fun newInstance(): OppBasicEditFragment = OppBasicEditFragment()
    }

    /**
     * Receives the user lookup result. Registration sits in a field initializer because the
     * Activity Result API needs launchers registered before the fragment is started.
     */
    private val openActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val selectedObject = data?.extras?.getParcelable<Parcelable>("selectedObject")
            if (selectedObject != null) {
                // The cast relies on the lookup having been launched with
                // SalesforceObjectType.USER, as the tvCsmName click handler does.
                newCsm = selectedObject as SFUser
                binding.tvCsmName.text = newCsm.name
            }
        }
    }

    /**
     * Same flow as the user launcher, but for the branch lookup started from tvBranchName.
     */
    private val openActivityResult1 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val selectedObject = data?.extras?.getParcelable<Parcelable>("selectedObject")
            if (selectedObject != null) {
                newBranch = selectedObject as SFBranch
                binding.tvBranchName.text = newBranch.name
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and the update action would only be
        // reachable through bUpdate.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOppBasicEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = OppBasicDetailActivity.Screen.BASIC_DETAILS_EDIT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by the host activity, so only update_menu's items
        // appear.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_update -> onUpdatePressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()

        populateData()
    }

    private fun initializeViews() {
        binding.bUpdate.setOnClickListener { onUpdatePressed() }

        binding.tvBranchName.setOnClickListener {
            val intent = Intent(activity, SFObjectLookupActivity::class.java)
            intent.putExtra("objectType", SalesforceObjectType.BRANCH)
            openActivityResult1.launch(intent)
        }

        binding.tvCsmName.setOnClickListener {
            val intent = Intent(activity, SFObjectLookupActivity::class.java)
            intent.putExtra("objectType", SalesforceObjectType.USER)
            openActivityResult.launch(intent)
        }
    }

    private fun populateData() {
        OpportunityMasterActivity.opportunity?.apply {
            newBranch = branch.asCopy()
            newCsm = csm.asCopy()

            // The label is set only when validString does not yield "NA"; otherwise the layout's
            // own text stays.
            if (branch.name.validString() != "NA") binding.tvBranchName.text = branch.name

            if (csm.name.validString() != "NA") binding.tvCsmName.text = csm.name
        }
    }

    private fun onUpdatePressed() {
        updateInfo()
    }

    private fun updateInfo() {
        // Only the fields that differ from the loaded opportunity are sent
        val body = HashMap<String, String?>()
        var hasFieldChanged = false

        OpportunityMasterActivity.opportunity?.apply {
            // Both sides pass through validString before comparing. For example, loaded branch id
            // "a1" with a picked branch id "b2" puts "b2" under Opportunity_Branch_New__c. An
            // unchanged manager adds nothing to the body.
            if (branch.id.validString() != newBranch.id.validString()) {
                body["Opportunity_Branch_New__c"] = newBranch.id
                hasFieldChanged = true
            }

            if (csm.id.validString() != newCsm.id.validString()) {
                body["Customer_Service_Manager__c"] = newCsm.id
                hasFieldChanged = true
            }
        }

        // Also reached when the shared opportunity is null, since then neither comparison runs.
        if (!hasFieldChanged) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay").show()
            return
        }

        // The loader stays up until the update callback hides it, whichever way the request ends.
        DefaultLoader.show(activity)

        // The "NA" id fallback matters only if the shared opportunity is null at this point. The
        // earlier return already covers the case where it was null during the comparison.
        SalesforceRestUtils.updateObject(
            requireActivity(),
            SalesforceObjectType.OPPORTUNITY,
            OpportunityMasterActivity.opportunity?.id ?: "NA",
            body as HashMap<String, Any>
        ) { status: Boolean, message: String? ->

            DefaultLoader.hide()

            if (status) {
                // Uses _binding instead of binding because the callback can arrive after onDestroy
                // has cleared it.
                _binding?.let { CustomViewHelper.showToastForTask(it.parentViewContainer, "Basic details updated!") }
                AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_BASIC_DETAILS_UPDATED)

                // The shared opportunity changes only after a successful save, so a failed or
                // retried update still compares against the last saved values.
                OpportunityMasterActivity.opportunity?.csm = newCsm.asCopy()
                OpportunityMasterActivity.opportunity?.branch = newBranch.asCopy()

                // Flags the master screen to reload its data.
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true

                val frag = activity?.supportFragmentManager
                    ?.findFragmentByTag(OppBasicDetailActivity.Screen.BASIC_DETAILS_VIEW.tag)

                // Going back happens only when the detail fragment is found by its tag; otherwise
                // this screen stays open.
                if (frag != null) {
                    (frag as? OppBasicDetailFragment)?.populateData()

                    goBack()
                }
            } else if (isAdded) {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(message ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // The retry rebuilds the body from the current picks and repeats the
                            // whole comparison and request.
                            updateInfo()
                        }
                    }.show()
            }
        }
    }
}
