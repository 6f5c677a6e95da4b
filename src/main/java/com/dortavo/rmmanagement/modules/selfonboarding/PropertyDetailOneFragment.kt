/*
 * Collects the first page of property details during self-onboarding. Two spinners record the unit
 * type and property type as their selected text. Tapping the property name opens
 * SearchNAddActivity, and the returned name, id and input-type flag are kept in fields; the text
 * inputs are read only when Next is pressed. onNextPressed validates, writes everything into
 * SelfOnBoardingHelper.selfOnBoardingData's propertyDetail, then gotoNextScreen shows or creates
 * the loan detail screen on the hosting SelfOnBoardingMainActivity. All of these share the view
 * binding, which is valid only from onCreateView until onDestroy.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentPropertyDetailOneBinding
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingMainActivity.Screen
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class PropertyDetailOneFragment : Fragment() {

    // Views
    private var _binding: FragmentPropertyDetailOneBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy sets _binding to null.
     */
    private val binding get() = _binding!!

    // Data
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null
    /**
     * Set from the INPUT_TYPE extra (an InputType) in each search result: true for AUTO, false
     * when the extra is MANUAL or absent.
     */
    private var isPropertyNameInputAuto: Boolean = false
    /**
     * Set only from results whose ITEM_TYPE is not PROPERTY_NAME, using the same AUTO comparison.
     */
    private var isBuilderNameInputAuto: Boolean = false
    /**
     * "Select" marks a spinner with no recorded choice, and onNextPressed refuses to continue
     * while either type still equals it.
     */
    private var propertyUnitType = "Select"
    private var propertyType = "Select"
    /**
     * These "NA" defaults are saved as they are if no property name result has arrived before
     * Next.
     */
    private var propertyName = "NA"
    private var propertyId = "NA"

    companion object {
        // Constants
        const val ITEM_TYPE = "itemType"
        const val ITEM_VALUE = "itemValue"
        const val ITEM_ID = "itemId"
        const val INPUT_TYPE = "inputType"

        @JvmStatic
        fun newInstance(
            listener: SelfOnBoardingFragmentInteractionListener
        ): PropertyDetailOneFragment {
            val fragment = PropertyDetailOneFragment()
            // The listener is set only here, so an instance built by the no-argument constructor
            // keeps it null and every listener call is skipped.
            fragment.fragmentInteractionListener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPropertyDetailOneBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // Reports only while the fragment is added, not hidden and attached, so a screen the host
        // keeps hidden does not announce itself on resume.
        if (isVisible) {
            fragmentInteractionListener?.fragmentDidLoad(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clear binding
        _binding = null
    }

    // Activity result launcher
    private val openActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results that carry data are handled; a cancelled search leaves every
            // field unchanged.
            result.data?.let { resultData ->
                val itemType = resultData.extras?.get(ITEM_TYPE) as SearchNAddActivity.SearchType
                // The ITEM_TYPE extra must be present or the non-null cast throws, and a
                // PROPERTY_NAME result must also carry ITEM_VALUE and ITEM_ID or the !! calls
                // throw.
                if (itemType == SearchNAddActivity.SearchType.PROPERTY_NAME) {
                    propertyName = resultData.getStringExtra(ITEM_VALUE)!!
                    propertyId = resultData.getStringExtra(ITEM_ID)!!
                    binding.tvPropertyName.text = propertyName
                    isPropertyNameInputAuto = resultData.getSerializableExtra(INPUT_TYPE) == InputType.AUTO
                } else {
                    // Any other search type only updates the builder flag, and no name or id is
                    // kept.
                    isBuilderNameInputAuto = resultData.getSerializableExtra(INPUT_TYPE) == InputType.AUTO
                }
            }
        }
    }

    private fun initializeViews() {
        with(binding) {
            // Spinner: Property Unit Type
            spinnerPropertyUnitType.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.property_unit_type_array)
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            spinnerPropertyUnitType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // The when has only an else branch, so every position stores its item text,
                    // the first included. Android also reports the initial selection after layout,
                    // so the field takes the first array entry without any tap.
                    when (pos) {
                        else -> {
                            propertyUnitType = parent.getItemAtPosition(pos) as String
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // Spinner: Property Type
            spinnerPropertyType.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.property_type_array)
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            spinnerPropertyType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // Same rule as the unit type spinner: the selected text is stored as it is and
                    // compared against "Select" on Next.
                    when (pos) {
                        else -> {
                            propertyType = parent.getItemAtPosition(pos) as String
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // On Click Listener: Property Name
            tvPropertyName.setOnClickListener {
                // The search result comes back through openActivityResult, which updates the name,
                // the id and the label.
                openActivityResult.launch(
                    Intent(activity, SearchNAddActivity::class.java).apply {
                        this.putExtra(ITEM_TYPE, SearchNAddActivity.SearchType.PROPERTY_NAME)
                    }
                )
            }

            // On Click Listener: Property Address
            optionAddLocation.setOnClickListener {}

            // On Click Listener: Next Button
            buttonNext.setOnClickListener {
                onNextPressed()
            }
        }
    }

    /**
     * The checks run in a fixed order: unit type, property type, then property value. The first
     * failure shows a dialog and returns before anything is written, so propertyDetail is never
     * partly updated.
     */
    private fun onNextPressed() {
        with(binding) {
            // Checks: Property Unit Type
            if (propertyUnitType == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select Property Unit type from the given options.")
                    .addPositiveButton("Ok")
                    .show()
                return
            }

            // Checks: Property Type
            if (propertyType == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select Property type from the given options.")
                    .addPositiveButton("Ok")
                    .show()
                return
            }

            // Input: Property Number
            val propertyNumber = editTextBuildingNumber.text.toString().trim().run {
                if (this.isNotEmpty()) this else "NA"
            }

            // Input: Property Name
            val propertyName = editTextBuildingName.text.toString().trim().run {
                // The local propertyName holds the typed building name and shadows the field.
                // Blank or space-only input trims to empty and becomes "NA".
                if (this.isNotEmpty()) this else "NA"
            }

            // Input: Unit Number
            val unitNumber = editTextUnitNumber.text.toString().trim().run {
                if (this.isNotEmpty()) this else "NA"
            }

            // Input: Carpet Area
            val area = etPropertyArea.text.toString().trim().run {
                // Empty or unparseable area becomes 0.0; unlike property value, zero is accepted.
                if (this.toDoubleOrNull() != null) this.toDouble() else "0".toDouble()
            }

            // Input: Property Value
            val value = etPropertyValue.text.toString().trim().run {
                // Only a number above zero passes, so "2500000" gives 2500000.0, while "", "0",
                // "-5" or "abc" show the dialog. The return inside the inline run leaves
                // onNextPressed, so nothing is written and there is no navigation.
                if (this.isNotEmpty() && (this.toDoubleOrNull() ?: 0.0) > 0) this.toDouble() else {
                    DialogHelper(getActivityAsContext())
                        .addTitle("Hi There!")
                        .addMessage("Please enter Property value")
                        .addPositiveButton("Okay")
                        .show()
                    return
                }
            }

            // Update Local Data
            SelfOnBoardingHelper.selfOnBoardingData?.propertyDetail?.apply {
                // If selfOnBoardingData or its propertyDetail is null, this block is skipped, but
                // gotoNextScreen still runs.
                this.unitType = propertyUnitType
                this.subType = propertyType
                this.blockBuildingNumber = propertyNumber
                this.blockBuildingName = propertyName
                this.unitNumber = unitNumber
                // Saves the search-result name held in the field, not the typed building name
                // stored in blockBuildingName.
                this.name = this@PropertyDetailOneFragment.propertyName
                this.id = propertyId
                this.area = area
                this.value = value
            }
        }

        gotoNextScreen()
    }

    private fun gotoNextScreen() {
        activity?.let { activity ->
            with(activity as SelfOnBoardingMainActivity) {
                // The cast throws if the host is not SelfOnBoardingMainActivity. An existing loan
                // detail fragment is reused by its tag; otherwise a new one is created with the
                // activity as its listener and PROPERTY_DETAIL_ONE as the backtrace tag.
                if (doesFragmentExist(Screen.LOAN_DETAIL_ONE.tag)) {
                    // If the tag exists but the lookup returns null, nothing is shown.
                    getFragmentByTag(Screen.LOAN_DETAIL_ONE.tag)?.let { fragment ->
                        activity.showFragment(fragment)
                    }
                } else {
                    with(this@PropertyDetailOneFragment.activity as SelfOnBoardingMainActivity) {
                        activity.initiateFragment(
                            fragment = LoanDetailOneFragment.newInstance(this),
                            tag = Screen.LOAN_DETAIL_ONE.tag,
                            backtrace = Screen.PROPERTY_DETAIL_ONE.tag,
                            shouldAnimate = true
                        )
                    }
                }
            }
        }
        // Runs outside the activity null check, so the listener is notified of the switch even
        // when no screen was shown.
        fragmentInteractionListener?.fragmentWillSwitch(this, Screen.LOAN_DETAIL_ONE)
    }
}
