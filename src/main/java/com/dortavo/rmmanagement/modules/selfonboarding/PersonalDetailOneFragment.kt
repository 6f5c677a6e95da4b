/*
 * Collects a primary applicant's salutation, name, email, mobile number and lead details in a
 * self-onboarding flow, then moves to mobile verification. Spinner listeners and the lookup-result
 * callback write the chosen values into the fields below, with "NA" or "Select" meaning nothing
 * has been picked yet. On Next, onNextPressed checks the inputs and stores a SelfOnBoardingData in
 * SelfOnBoardingHelper. It then calls processUserInfo, which requests a mobile OTP. gotoNextScreen
 * adds the mobile number to that stored data and shows the verification fragment, reusing it if it
 * already exists or creating it if not.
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.databinding.FragmentPersonalDetailOneBinding
import com.dortavo.rmmanagement.models.SelfOnBoardingData
import com.dortavo.rmmanagement.modules.selfonboarding.searchnadd.SearchNAddActivity
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.DocumentKYCUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidEmail
import com.dortavo.rmmanagement.utilities.show

/**
 * The interaction listener is assigned only in newInstance. A fragment built any other way keeps
 * it null, and the listener calls below then do nothing.
 */
class PersonalDetailOneFragment : Fragment() {

    // region Properties
    private var _binding: FragmentPersonalDetailOneBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding
        get() = _binding!!

    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    /**
     * "NA" marks an unset salutation. onNextPressed refuses to continue while it is still "NA".
     */
    private var salutation = "NA"
    /**
     * "Select" marks an unset lead source. onNextPressed rejects it after the email check passes.
     */
    private var leadSource = "Select"
    private var connectorName = "NA"
    /**
     * Each picked name/id pair stays "NA" until the lookup screen returns a value. Only pairs
     * whose id differs from "NA" are copied into the submission.
     */
    private var connectorId = "NA"
    private var campaignName = "NA"
    private var campaignId = "NA"
    private var branchName = "NA"
    private var branchId = "NA"

    /**
     * The launcher is registered as a property initializer so it exists before the fragment is
     * created, as the result API requires. The callback uses the returned itemType to decide which
     * name/id pair to update.
     */
    private val openActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // If the result carries no extras, the fields stay as they were.
                result.data!!.extras?.let { data ->
                    when (data["itemType"] as SearchNAddActivity.SearchType) {
                        SearchNAddActivity.SearchType.CONNECTOR -> {
                            // A missing itemValue or itemId falls back to "NA". For the id, that
                            // keeps the pick out of the submitted data.
                            connectorName = data.getString("itemValue", "NA")
                            connectorId = data.getString("itemId", "NA")
                            // Shows the chosen name on the tappable view the user used to start
                            // the lookup.
                            binding.tvConnectorName.text = connectorName
                        }
                        SearchNAddActivity.SearchType.CAMPAIGN -> {
                            campaignName = data.getString("itemValue", "NA")
                            campaignId = data.getString("itemId", "NA")
                            binding.tvCampaignName.text = campaignName
                        }
                        SearchNAddActivity.SearchType.BRANCH -> {
                            branchName = data.getString("itemValue", "NA")
                            branchId = data.getString("itemId", "NA")
                            binding.tvBranchName.text = branchName
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    // endregion

    // region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        _binding = FragmentPersonalDetailOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes with its activity. This check stops a hidden instance
        // from reporting itself as the loaded screen.
        if (isVisible) {
            fragmentInteractionListener?.fragmentDidLoad(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding so the inflated views are no longer held.
        _binding = null
    }
    // endregion

    // region User defined functions
    private fun initializeViews() {
        binding.apply {
            // Salutation Spinner
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.salutation_array)
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerSalution.adapter = adapter
            spinnerSalution.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    // The selection is recorded only when a row view is supplied. A callback with
                    // a null view leaves salutation unchanged.
                    view?.let { salutation = parent.getItemAtPosition(pos) as String }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    return
                }
            }

            // Lead Source Spinner (the "Connector App" source is not offered here)
            val leadSources = spinnerLeadSource.resources.getStringArray(R.array.lead_source_array).toList() as ArrayList<String>
            // remove drops only the first entry that matches. If the array has no such entry, the
            // list is unchanged.
            leadSources.remove("Connector App")
            spinnerLeadSource.adapter = getSpinnerAdapter(spinnerLeadSource.context, leadSources)
            spinnerLeadSource.setOnItemSelectedListener {
                leadSource = it
                if (it.equals("Connector", true))
                    connectorNameView.show()
                else
                    connectorNameView.gone()
            }

            // On Click Listeners
            buttonNext.setOnClickListener { onNextPressed() }
            // The three lookups share one launcher. The search type passed here comes back as
            // itemType, which lets the callback tell the results apart.
            tvConnectorName.setOnClickListener { openLookupView(SearchNAddActivity.SearchType.CONNECTOR) }
            tvCampaignName.setOnClickListener { openLookupView(SearchNAddActivity.SearchType.CAMPAIGN) }
            tvBranchName.setOnClickListener { openLookupView(SearchNAddActivity.SearchType.BRANCH) }
        }
    }

    private fun openLookupView(searchType: SearchNAddActivity.SearchType) {
        val intent = Intent(activity, SearchNAddActivity::class.java)
        // Stored under the same "itemType" key that the result callback reads back.
        intent.putExtra("itemType", searchType)
        openActivityResult.launch(intent)
    }

    /**
     * Checks run in a fixed order: salutation, mobile number, first name, last name, email, then
     * lead source. The first failure shows a single dialog and stops, so only one problem is
     * reported per tap.
     */
    private fun onNextPressed() {
        binding.apply {
            if (salutation == "NA") {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Please select one of the Salutation options.").addPositiveButton("Okay")
                    .show()
                return
            }

            val mobileNumber = editTextMobileNumber.text.toString().trim()
            // Length after trimming is the only test here. For example, " 9876543210 " trims to 10
            // characters and passes, while "987654321" fails.
            if (mobileNumber.isNotEmpty() && mobileNumber.length == 10) {

                val firstName = editTextFirstName.text.toString().trim()
                if (firstName.isNotEmpty()) {

                    var middleName = editTextMiddleName.text.toString().trim()
                    // The middle name is optional, so a blank one is stored as "NA" rather than an
                    // empty string.
                    if (middleName.isEmpty()) {
                        middleName = "NA"
                    }

                    val lastName = editTextLastName.text.toString().trim()
                    if (lastName.isNotEmpty()) {

                        val emailId = editTextEmailId.text.toString().trim()
                        if (emailId.isValidEmail()) {
                            if (leadSource == "Select") {
                                DialogHelper(activity).addTitle("Hi There!")
                                    .addMessage("Please select one of the Lead Sources.")
                                    .addPositiveButton("Okay")
                                    .show()
                                return
                            }

                            val selfOnBoardingData = SelfOnBoardingData()
                            selfOnBoardingData.salutation = salutation
                            selfOnBoardingData.userFirstName = firstName
                            selfOnBoardingData.userMiddleName = middleName
                            selfOnBoardingData.userLastName = lastName
                            selfOnBoardingData.userEmailId = emailId

                            // A connector is attached only when the lead source is still
                            // Connector. This way a connector picked under a different earlier
                            // source is dropped.
                            if (leadSource.equals("Connector", true) && connectorId != "NA") {
                                selfOnBoardingData.objectIds.connectorId = connectorId
                                selfOnBoardingData.connectorName = connectorName
                            }

                            if (campaignId != "NA") {
                                selfOnBoardingData.objectIds.campaignId = campaignId
                                selfOnBoardingData.campaignName = campaignName
                            }

                            if (branchId != "NA") {
                                selfOnBoardingData.objectIds.branchId = branchId
                                selfOnBoardingData.branchName = branchName
                            }

                            selfOnBoardingData.leadSource = leadSource

                            // The data is stored in the shared helper before the OTP request.
                            // gotoNextScreen later reads it from there to add the mobile number.
                            SelfOnBoardingHelper.selfOnBoardingData = selfOnBoardingData
                            processUserInfo(mobileNumber)
                        } else {
                            DialogHelper(activity).addTitle("Hi There!")
                                .addMessage("Please enter a valid Email Id.")
                                .addPositiveButton("Okay")
                                .show()
                        }
                    } else {
                        DialogHelper(activity).addTitle("Hi There!")
                            .addMessage("Please enter a valid last name.")
                            .addPositiveButton("Okay")
                            .show()
                    }
                } else {
                    DialogHelper(activity).addTitle("Hi There!")
                        .addMessage("Please enter a valid first name.")
                        .addPositiveButton("Okay")
                        .show()
                }
            } else {
                DialogHelper(activity).addTitle("Hi There!")
                    .addMessage("Please enter a valid mobile number.")
                    .addPositiveButton("Okay")
                    .show()
            }
        }
    }

    /**
     * Shows the loader while DocumentKYCUtils requests an OTP for the number. A null request id is
     * treated as failure.
     */
    private fun processUserInfo(mobileNumber: String) {
        DefaultLoader.show(activity)
        DocumentKYCUtils.generateMobileOTP(activity, mobileNumber) { requestId ->
            DefaultLoader.hide()
            if (requestId != null) {
                gotoNextScreen(mobileNumber, requestId, false)
            } else {
                DialogHelper(activity).addTitle("Failure")
                    .addMessage("There was a problem while verifying customer's Mobile Number." +
                            " Do you want to create lead instead.\nPress RETRY to verify again.\nPress CONTINUE to skip verification and create lead directly.")
                    .addPositiveButton("Retry")
                    .addNegativeButton("Continue")
                    .addClickListener {
                        if (it.isPositiveButtonClicked()) {
                            // Retry runs the whole request again with the same number, so the user
                            // can retry as many times as they like.
                            processUserInfo(mobileNumber)
                        } else {
                            // Continue moves on with verification skipped. The request id is null
                            // here, so the next screen receives "NA".
                            gotoNextScreen(mobileNumber, requestId, true)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Writes the number into the stored onboarding data, then hands the number, request id and
     * skip flag to the verification screen.
     */
    private fun gotoNextScreen(mobileNumber: String, requestId: String?, shouldSkipVerification: Boolean) {
        val selfOnBoardingData = SelfOnBoardingHelper.selfOnBoardingData
        if (selfOnBoardingData != null) {
            selfOnBoardingData.primaryMobileNumber = mobileNumber
        }
        (activity as SelfOnBoardingMainActivity?)?.let { activity ->
            if (activity.doesFragmentExist(SelfOnBoardingMainActivity.Screen.MOBILE_VERIFICATION.tag)) {
                // Reusing the existing verification fragment avoids adding a second one under the
                // same tag. Its fields are overwritten with the new number, request id and skip
                // flag.
                val fragment = activity.getFragmentByTag(SelfOnBoardingMainActivity.Screen.MOBILE_VERIFICATION.tag) as SOMobileVerificationFragment?
                if (fragment != null) {
                    fragment.mobileNumber = mobileNumber
                    fragment.requestId = requestId ?: "NA"
                    fragment.skipVerification = shouldSkipVerification
                    if (!shouldSkipVerification)
                        // The countdown restarts only when verification is required. A skipped
                        // verification leaves it alone.
                        fragment.resetAndStartTimer()
                    activity.showFragment(fragment)
                }
            } else {
                // Builds a new fragment only when none is registered under the verification tag.
                // It passes the activity as the listener, which assumes the activity implements
                // the interface.
                val fragment = SOMobileVerificationFragment.newInstance(activity as SelfOnBoardingFragmentInteractionListener,
                    mobileNumber, requestId ?: "NA", OnBoardingSource.PRIMARY_APPLICANT)
                fragment.skipVerification = shouldSkipVerification
                // Passes the tags of both the new verification screen and this personal-details
                // screen.
                activity.initiateFragment(fragment, SelfOnBoardingMainActivity.Screen.MOBILE_VERIFICATION.tag, SelfOnBoardingMainActivity.Screen.PERSONAL_DETAIL_ONE.tag, true)
            }
        }
        // Runs after the switch is requested, whether the fragment was reused or created. It does
        // nothing if no listener was set.
        fragmentInteractionListener?.fragmentWillSwitch(this, SelfOnBoardingMainActivity.Screen.MOBILE_VERIFICATION)
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener): PersonalDetailOneFragment {
            val fragment = PersonalDetailOneFragment()
            // The listener is passed in here rather than through arguments. This is the only place
            // it is set.
            fragment.fragmentInteractionListener = listener
            return fragment
        }
    }
    // endregion
}
