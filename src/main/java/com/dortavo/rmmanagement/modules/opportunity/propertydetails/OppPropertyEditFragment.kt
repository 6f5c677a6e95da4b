/*
 * Edits the collateral (property) details of the opportunity held in
 * OpportunityMasterActivity.opportunity and saves only the changed fields to Salesforce. Once the
 * view exists, click handlers and spinners are wired, and then the form is filled from a copy of
 * the stored collateral, which becomes the working object newCollateral. Spinner choices and the
 * property lookup result go into newCollateral at once, but text fields are copied in only when
 * Update is pressed. updateInfo diffs newCollateral against the stored collateral and sends the
 * differences. On success it replaces the shared collateral, flags a reload and refreshes the view
 * screen before going back.
 */
package com.dortavo.rmmanagement.modules.opportunity.propertydetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.lookup.SFObjectLookupActivity
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppPropertyEditBinding
import com.dortavo.rmmanagement.models.CollateralDetails
import com.dortavo.rmmanagement.models.SFProperty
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
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString

class OppPropertyEditFragment : Fragment() {

    private var _binding: FragmentOppPropertyEditBinding? = null
    /**
     * Non-null accessor over _binding, which exists from onCreateView until onDestroy; any use
     * outside that span throws through the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * The working copy that every edit goes into. It stays a fresh default object if the
     * opportunity has no collateral to copy.
     */
    private var newCollateral = CollateralDetails()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOppPropertyEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = OppPropertyDetailActivity.Screen.PROPERTY_EDIT.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // region Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu, so only the update action from update_menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu action and the bUpdate button both go through onUpdatePressed. The super result
        // is returned either way.
        if (item.itemId == R.id.action_update) {
            onUpdatePressed()
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Views are wired before they are filled, so the spinner listeners are already set when
        // populateData moves the spinners to their stored positions.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {
            bUpdate.setOnClickListener { onUpdatePressed() }

            // openActivityResult is registered as a property initializer, during construction, so
            // the launcher is ready before this click can happen.
            tvPropertyName.setOnClickListener { openActivityResult.launch(getOpenActivityResultIntent()) }

            spinnerPropertyUnitType.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.property_unit_type_array))
                // A spinner choice is written into newCollateral right away, unlike the text
                // fields, which wait for Update.
                setOnItemSelectedListener { newCollateral.propertyUnitType = it }
            }

            spinnerPropertyType.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.property_type_array))
                setOnItemSelectedListener { newCollateral.propertyType = it }
            }
        }
    }

    private fun populateData() {
        binding.apply {
            // Edits go to a copy, so the shared opportunity changes only after a successful save.
            // With no opportunity or collateral, the form stays empty.
            OpportunityMasterActivity.opportunity?.collateralDetails?.let { prop ->
                newCollateral = prop.asCopy()

                etBuildingNumber.text = prop.buildingNumber.validString("").toEditable()
                etBuildingName.text = prop.buildingName.validString("").toEditable()
                etUnitNumber.text = prop.unitNumber.validString("").toEditable()
                // validString with a fallback shows the placeholder text when the property has no
                // usable name.
                tvPropertyName.text = prop.property.name.validString("Tap to select")
                etPropertyArea.text = prop.propertyAreaSqFt.stringValueDroppingDecimalIfZero().toEditable()

                // The stored value is matched against the array ignoring case and surrounding
                // spaces, so a value that differs from an entry only in letter case or extra
                // blanks still selects that entry. With no match, the spinner keeps its current
                // position.
                resources.getStringArray(R.array.property_unit_type_array).firstOrNull { it.lowercased().trim() == prop.propertyUnitType.lowercased().trim() }?.let {
                    spinnerPropertyUnitType.setSelection(resources.getStringArray(R.array.property_unit_type_array).indexOf(it))
                }

                resources.getStringArray(R.array.property_type_array).firstOrNull { it.lowercased().trim() == prop.propertyType.lowercased().trim() }?.let {
                    spinnerPropertyType.setSelection(resources.getStringArray(R.array.property_type_array).indexOf(it))
                }
            }
        }
    }

    private fun onUpdatePressed() {
        binding.apply {
            newCollateral.apply {
                // Text fields are trimmed and copied only here. A value whose validString() gives
                // "NA" is skipped, so newCollateral keeps its earlier value for that field.
                etBuildingNumber.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") buildingNumber = it
                }

                etBuildingName.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") buildingName = it
                }

                etUnitNumber.text?.toString()?.trim()?.let {
                    if (it.validString() != "NA") unitNumber = it
                }

                etPropertyArea.text?.toString()?.trim()?.let {
                    // Only positive numbers are taken. For example, "1200" becomes 1200.0, while
                    // "0", "-5" or "abc" leave the previous area unchanged.
                    if (it.validString() != "NA" && (it.toDoubleOrNull() ?: 0.0) > 0) propertyAreaSqFt = it.toDouble()
                }
            }

            updateInfo()
        }
    }

    private fun updateInfo() {
        // The body collects only the fields whose values differ from the stored collateral, keyed
        // by Salesforce field name. isDataChanged records whether any field was added.
        var isDataChanged = false
        val body = HashMap<String, Any?>()

        OpportunityMasterActivity.opportunity?.collateralDetails?.let { prop ->
            newCollateral.apply {
                if (prop.buildingNumber.validString() != buildingNumber.validString()) {
                    isDataChanged = true
                    body["Block_Building_No__c"] = buildingNumber
                }
                if (prop.buildingName.validString() != buildingName.validString()) {
                    isDataChanged = true
                    body["Block_Bldg_Name__c"] = buildingName
                }
                if (prop.unitNumber.validString() != unitNumber.validString()) {
                    isDataChanged = true
                    body["Unit_No__c"] = unitNumber
                }
                // The property is compared by id only, so selecting a different property record
                // always counts as a change.
                if (prop.property.id != property.id) {
                    isDataChanged = true
                    body["Property__c"] = property.id
                }
                // This is an exact Double comparison.
                if (prop.propertyAreaSqFt != propertyAreaSqFt) {
                    isDataChanged = true
                    body["Property_Area_Sq_Ft__c"] = propertyAreaSqFt
                }
                // "Select" is treated as no choice, so the placeholder entry is never sent. A real
                // choice is sent only when it differs from the stored value.
                propertyUnitType.validString().let {
                    if (it != "Select" && prop.propertyUnitType.validString() != it) {
                        isDataChanged = true
                        body["Property_Unit_Type__c"] = it
                    }
                }
                propertyType.validString().let {
                    if (it != "Select" && prop.propertyType.validString() != it) {
                        isDataChanged = true
                        body["Property_Type__c"] = it
                    }
                }
            }
        }

        // If nothing differs, a dialog is shown and no network call is made.
        if (!isDataChanged) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay")
                .show()
            return
        }

        DefaultLoader.show(activity)

        SalesforceRestUtils.updateObject(
            activity = requireActivity(),
            objectType = SalesforceObjectType.OPPORTUNITY,
            objectId = OpportunityMasterActivity.opportunity?.id ?: "NA",
            params = body as HashMap<String, Any>
        ) { success, errorMessage ->
            DefaultLoader.hide()

            if (success) {
                CustomViewHelper.showToastForTask(binding.parentViewContainer, "Property details updated!")
                AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_PROPERTY_DETAIL_UPDATED)

                OpportunityMasterActivity.opportunity?.apply {
                    // The collateral is stored as a copy, so later edits to newCollateral do not
                    // reach the shared opportunity without another successful save.
                    collateralDetails = newCollateral.asCopy()
                }

                // Set so OpportunityMasterActivity knows it should reload its data.
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true

                // Going back happens only when a fragment is found under the view screen's tag. If
                // that fragment is an OppPropertyDetailFragment, it is refilled from the updated
                // collateral first.
                activity?.supportFragmentManager?.findFragmentByTag(OppPropertyDetailActivity.Screen.PROPERTY_VIEW.tag)?.let { frag ->
                    val propertyDetailFragment = if (frag is OppPropertyDetailFragment) frag else null
                    propertyDetailFragment?.populateData()
                    goBack()
                }
            } else {
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Retry runs updateInfo again, which rebuilds the diff from newCollateral
                        // as it is now. It does not re-read the text fields.
                        if (it.isPositiveButtonClicked()) updateInfo()
                    }
                    .show()
            }
        }
    }

    // region Activity Results
    private val openActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed lookups leave newCollateral and the label unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data

            if (it.resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.also { bundle ->
                    val selectedObject = bundle.getParcelable<SFProperty>("selectedObject")

                    // The chosen property replaces the one in newCollateral and is shown at once.
                    // It is saved only on Update, and only if its id differs.
                    selectedObject?.also {  prop ->
                        newCollateral.property = prop
                        binding.tvPropertyName.text = prop.name
                    }
                }
            }
        }
    }

    private fun getOpenActivityResultIntent(): Intent {
        // The lookup screen is told which object type to search through the "objectType" extra.
        // Its result comes back in the "selectedObject" extra read above.
        val intent = Intent(activity, SFObjectLookupActivity::class.java)
        intent.putExtra("objectType", SalesforceObjectType.PROPERTY)
        return intent
    }
    // endregion

    companion object {
        /**
         * Takes no arguments, because all the data comes from the shared opportunity in
         * OpportunityMasterActivity.
         */
        fun newInstance() = OppPropertyEditFragment()
    }
}
