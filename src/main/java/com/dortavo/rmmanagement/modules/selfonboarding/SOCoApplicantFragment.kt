/*
 * Runs the self-onboarding step where the user says whether the applicant has co-applicants,
 * builds a list of at most two, and then moves on to the additional-documents screen. The
 * co-applicant list is read from SelfOnBoardingHelper.selfOnBoardingData when the fragment is
 * constructed. The same list backs the RecyclerView adapter, the add and delete flows and the
 * upload. New entries come back from AddCoApplicantMainActivity through onActivityResult. Next
 * then runs one of two paths. For "Yes" it goes onNextPressed → processCoApplicant →
 * addCoApplicantData, then queues sync entries and navigates through gotoNextScreen. For "No" it
 * calls gotoNextScreen directly.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.CoApplicantListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentSocoApplicantBinding
import com.dortavo.rmmanagement.databinding.SimpleTwoButtonToggleBinding
import com.dortavo.rmmanagement.models.CoApplicant
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.BackgroundSync
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DataSyncSource
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toast

/**
 * The host activity must be a SelfOnBoardingMainActivity, because gotoNextScreen casts to it.
 */
class SOCoApplicantFragment : Fragment() {

    companion object {
        /**
         * The listener is stored only in a field, not in the arguments bundle, so an instance
         * created any other way has a null listener and every safe call on it does nothing.
         */
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener): SOCoApplicantFragment {
            val fragment = SOCoApplicantFragment()
            fragment.fragmentInteractionListener = listener
            return fragment
        }
    }

    /**
     * Told when this screen has loaded (onResume) and when it is about to switch to the
     * additional-documents screen (gotoNextScreen).
     */
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null

    /**
     * Set by the co-applicant toggle: true when "Yes" is checked.
     */
    private var isCoApplicantAvailable: Boolean = false


    /**
     * Evaluated once when the fragment object is constructed; the !! throws unless
     * selfOnBoardingData and its coApplicants are already set, so the helper must be populated
     * before newInstance. The list must be mutable because add and remove are called on it.
     */
    private val coApplicants = SelfOnBoardingHelper.selfOnBoardingData?.coApplicants!!

    /**
     * Assigned in initializeViews, which runs from onViewCreated; onActivityResult and the delete
     * flow call notifyDataSetChanged on it, so both rely on the view having been created first.
     */
    private lateinit var coApplicantListAdapter: CoApplicantListAdapter

    private var _binding: FragmentSocoApplicantBinding? = null
    private lateinit var _bindingButton: SimpleTwoButtonToggleBinding


    /**
     * Throws if used after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val bindingButton get() = _bindingButton


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentSocoApplicantBinding.inflate(inflater, container, false)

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
        // Only a visible fragment reports itself, so a fragment kept hidden by the host activity
        // does not claim to be the loaded screen when it resumes.
        if (isVisible)
            fragmentInteractionListener?.fragmentDidLoad(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here, which is why setAddedCAInfo reads _binding and returns when it
        // is null instead of using binding.
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 456 is the same request code passed to startActivityForResult in the add-button handler.
        // Other results, cancelled results and RESULT_OK without data or extras are ignored with
        // no message.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // The extra is read as a plain Parcelable and type-checked on the next line,
                    // so a missing key or an object of another type both lead to the failure
                    // dialog.
                    val coApplicantData = extras.getParcelable<Parcelable>("coApplicantData")
                    val applicant = if (coApplicantData is CoApplicant) coApplicantData else null
                    if (applicant != null) {
                        // Add, refresh, then update buttons: after the first co-applicant arrives,
                        // the list size goes from 0 to 1, Next is shown, and the add button
                        // switches to the "add more" text.
                        coApplicants!!.add(applicant)
                        coApplicantListAdapter.notifyDataSetChanged()
                        setAddedCAInfo()
                    } else {
                        DialogHelper(activity)
                            .addTitle("Failure")
                            .addMessage("Something went wrong while adding Co-Applicant information. Please try again!")
                            .addPositiveButton("Okay")
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Syncs the Next button and the add-button label with the list size: an empty list hides Next,
     * a non-empty one shows it. It is called from asynchronous callbacks, so it exits quietly if
     * the view is gone.
     */
    private fun setAddedCAInfo() {
        val binding = _binding ?: return
        if (coApplicants!!.isNotEmpty()) {
            binding.buttonNext.show()
            binding.buttonAddCoApplicant.text = getString(R.string.click_to_add_more_co_applicant)
        } else {
            binding.buttonNext.hide()
            binding.buttonAddCoApplicant.text = getString(R.string.click_to_co_applicant_details)
        }
    }

    private fun initializeViews() {
        val binding = binding

        // Starting state: list and add button are gone and Next is hidden until one of the toggle
        // buttons is checked.
        binding.coApplicantRecyclerView.gone()
        binding.buttonAddCoApplicant.gone()
        binding.buttonNext.hide()

        // Only check events are handled; the uncheck event fired for the previously selected
        // button is ignored.
        binding.coApplicantToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Choosing Yes shows Next only when the list already holds a co-applicant, through
                // setAddedCAInfo.
                if (checkedId == binding.buttonYes.id) {
                    isCoApplicantAvailable = true
                    setAddedCAInfo()
                    binding.buttonAddCoApplicant.show()
                    binding.coApplicantRecyclerView.show()
                } else if (checkedId == binding.buttonNo.id) {
                    // Choosing No keeps any co-applicants already in the list; they stay on screen
                    // state but onNextPressed does not upload them on this path.
                    isCoApplicantAvailable = false
                    // Next is shown unconditionally here because no co-applicant is required when
                    // No is selected.
                    binding.buttonNext.show()
                    binding.buttonAddCoApplicant.gone()
                    binding.coApplicantRecyclerView.gone()
                }
            }
        }

        // The adapter reads coApplicants directly, so it shows whatever the list holds at bind
        // time without being given a copy.
        binding.coApplicantRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        coApplicantListAdapter = CoApplicantListAdapter()
        binding.coApplicantRecyclerView.adapter = coApplicantListAdapter
        coApplicantListAdapter.notifyDataSetChanged()

        binding.buttonAddCoApplicant.setOnClickListener {
            // Caps the list at two entries, which matches processCoApplicant mapping only indices
            // 0 and 1. For example, with two entries already added, the dialog appears instead of
            // the activity.
            if (coApplicants!!.size < 2) {
                val intent = Intent(activity, AddCoApplicantMainActivity::class.java)
                // The account id goes to the activity through a static field on its companion
                // rather than through the intent, so it must be set before startActivityForResult;
                // "NA" is used when the ids are missing.
                val accountId = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.accountId ?: "NA"
                AddCoApplicantMainActivity.accountId = accountId
                startActivityForResult(intent, 456)
            } else {
                DialogHelper(getActivityAsContext())
                    .addTitle("Hi There!")
                    .addMessage("Only 2 Co-Applicant can be added for an Applicant.")
                    .addPositiveButton("Retry")
                    .show()
            }
        }

        binding.buttonNext.setOnClickListener {
            onNextPressed()
        }
    }

    private fun onNextPressed() {
        // The toggle choice is saved before either branch, so it is recorded even when the
        // empty-list dialog stops the flow.
        SelfOnBoardingHelper.selfOnBoardingData?.isCoApplicantAvailable = isCoApplicantAvailable
        if (isCoApplicantAvailable) {
            // Check Applicants not empty
            if (coApplicants!!.isEmpty()) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please add at least one Co-Applicant")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            // Update Local coApplicants list to SelfOnBoarding Data
            SelfOnBoardingHelper.selfOnBoardingData?.coApplicants = coApplicants

            // Process Co-Applicant
            processCoApplicant()
        } else {
            // Goto next Screen -> AddAdditionalDocument
           gotoNextScreen()
        }
    }

    /**
     * Flattens the list into one field map for the opportunity record. Index 0 fills the fields
     * for co-applicant 1 and index 1 fills the fields for co-applicant 2. Slot 1 also carries
     * marital status and organization name, which slot 2 does not. Any entries beyond index 1 are
     * not sent.
     */
    private fun processCoApplicant() {
        val params = HashMap<String, Any?>()

        val coApplicantCount = coApplicants!!.size
        for (i in 0 until coApplicantCount) {
            val applicant = coApplicants[i]
            if (i == 0) {
                params["Co_Applicant_Name1__c"] = applicant.contactId
                params["Marital_Status_Co_Applicant__c"] = applicant.maritalStatus
                params["Relationship_with_Applicant__c"] = applicant.type

                val profession = applicant.professionalDetails
                params["Education_Level_Co_App_1__c"] = profession.educationLevel

                val employmentType = EmploymentType.get(profession.jobType)
                // When the job type resolves to HOUSE_WIFE the literal "Housewife" is sent; every
                // other type sends the stored jobType string unchanged.
                params["Co_App_Employment_Type__c"] = if(employmentType == EmploymentType.HOUSE_WIFE) "Housewife" else profession.jobType

                // OrganizationName and MonthlyIncome
                params["Name_of_the_organization_CoApp1__c"] = profession.organizationName
                params["Co_applicant_s_Monthly_Salary_Income__c"] = profession.monthlyIncome

                // For NOT_EMPLOYED the credit-info key is never put into the map, so the field is
                // left out of the update rather than sent as null.
                if (profession.jobType != EmploymentType.NOT_EMPLOYED.value) {
                    // Picks the income-proof option from the employment type. Example: SALARIED
                    // with doesSalaryCreditedToBank true gives SALARY_CREDITED_TO_BANK.value,
                    // while SELF_EMPLOYED without ITR gives NO_ITR.value.
                    val jobTypeOption: Any = when(EmploymentType.get(profession.jobType)) {
                        EmploymentType.HOUSE_WIFE, EmploymentType.SELF_EMPLOYED -> if (profession.isITRAvailable) {
                            JobTypeCredOption.ITR_AVAILABLE.value
                        } else {
                            JobTypeCredOption.NO_ITR.value
                        }
                        EmploymentType.SALARIED, EmploymentType.PENSIONER -> if (profession.doesSalaryCreditedToBank) {
                            JobTypeCredOption.SALARY_CREDITED_TO_BANK.value
                        } else {
                            JobTypeCredOption.SALARY_NOT_CREDITED_TO_BANK.value
                        }
                        else -> Unit
                    }

                    params["Co_app1_salary_credit_income_info__c"] = jobTypeOption
                }
            }
            else if (i == 1) {
                // The second slot uses the "2"-suffixed field names but the same job-type rules as
                // the first.
                params["Co_Applicant_Name_2__c"] = applicant.contactId
                params["Relationship_with_Applicant2__c"] = applicant.type

                val profession = applicant.professionalDetails
                params["Education_Level_Co_App_2__c"] = profession.educationLevel

                val employmentType = EmploymentType.get(profession.jobType)
                params["Co_App_Employment_Type2__c"] = if(employmentType == EmploymentType.HOUSE_WIFE) "Housewife" else profession.jobType

                // MonthlyIncome
                params["Coapp2_Monthly_Income__c"] = profession.monthlyIncome

                // Same NOT_EMPLOYED rule as slot 1: the key is left out of the map.
                if (profession.jobType != EmploymentType.NOT_EMPLOYED.value) {
                    val jobTypeOption: Any = when(EmploymentType.get(profession.jobType)) {
                        EmploymentType.HOUSE_WIFE, EmploymentType.SELF_EMPLOYED -> if (profession.isITRAvailable) {
                            JobTypeCredOption.ITR_AVAILABLE.value
                        } else {
                            JobTypeCredOption.NO_ITR.value
                        }
                        EmploymentType.SALARIED, EmploymentType.PENSIONER -> if (profession.doesSalaryCreditedToBank) {
                            JobTypeCredOption.SALARY_CREDITED_TO_BANK.value
                        } else {
                            JobTypeCredOption.SALARY_NOT_CREDITED_TO_BANK.value
                        }
                        else -> Unit
                    }

                    params["Coapp2_salary_credit_in_bank_income_inf__c"] = jobTypeOption
                }
            }
        }

        // Update Opportunity Object with Co-Applicant Details
        addCoApplicantData(params)
    }

    /**
     * Shows the success toast on both the Yes and No paths. It then reuses the
     * additional-documents fragment if the host already has one under that tag, or creates and
     * initiates a new one.
     */
    private fun gotoNextScreen() {
        activity?.toast("Co-Applicant details have been added successfully")
        (activity as SelfOnBoardingMainActivity?)?.let {
            // Reusing an existing fragment keeps its state when the user returns to this screen
            // and presses Next again.
            if (it.doesFragmentExist(SelfOnBoardingMainActivity.Screen.ADDITIONAL_DOCUMENTS.tag)) {
                val fragment = it.getFragmentByTag(SelfOnBoardingMainActivity.Screen.ADDITIONAL_DOCUMENTS.tag)
                if (fragment != null)
                    it.showFragment(fragment)
            } else {
                val fragment = SOAdditionalDocumentFragment.newInstance(
                    listener = activity as SelfOnBoardingMainActivity,
                    contactId = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId ?: "NA"
                )
                // source and mobileNumber are set on the new fragment before initiateFragment
                // hands it to the host.
                fragment.source = Source.ON_BOARDING
                fragment.mobileNumber = SelfOnBoardingHelper.selfOnBoardingData?.primaryMobileNumber ?: "NA"

                it.initiateFragment(
                    fragment,
                    SelfOnBoardingMainActivity.Screen.ADDITIONAL_DOCUMENTS.tag,
                    SelfOnBoardingMainActivity.Screen.CO_APPLICANT_LIST.tag,
                    true
                )
            }
        }

        // Runs even when activity is null and no navigation happened.
        fragmentInteractionListener?.fragmentWillSwitch(this, SelfOnBoardingMainActivity.Screen.ADDITIONAL_DOCUMENTS)
    }

    /**
     * Shows the loader and sends the field map as an update to the opportunity. On success it logs
     * the analytics event, queues sync entries and navigates. On failure it shows a dialog whose
     * retry sends the same map again through a fresh call, with a new loader each time.
     */
    private fun addCoApplicantData(params: HashMap<String, Any?>) {
        DefaultLoader.show(activity)
        SalesforceRestUtils.updateObject(
            activity,
            SalesforceObjectType.OPPORTUNITY,
            objectId = SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId ?: "NA",
            params = params as HashMap<String, Any>
        ) { isSuccess, errorMessage ->
            DefaultLoader.hide()
            if (isSuccess) {
                AnalyticsHelper.logEvent(AnalyticsEvent.OB_CO_APPLICANT_ADDED)
                updateCoApplicantDetailToSource()
                gotoNextScreen()
            } else {
                // A null error message from the REST call falls back to DEFAULT_ERROR_MESSAGE.
                val message = errorMessage ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(message)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        // Only the click value -1 triggers a retry; any other value simply closes
                        // the dialog.
                        if (it == -1) {
                            addCoApplicantData(params)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Queues one background-sync entry per co-applicant in the list. With two co-applicants there
     * are two addUpdateInfo calls, each carrying its own contact and name but the same
     * applicantOpportunityId.
     */
    private fun updateCoApplicantDetailToSource() {
        for (applicant in coApplicants!!) {
            val updatedObjectIdMap =
                hashMapOf(
                    "userId" to PrefManager.userSourceId,
                    "customerName" to applicant.fullName,
                    "customerMobileNumber" to applicant.mobileNumber,
                    "contactId" to applicant.contactId,
                    "applicantOpportunityId" to (SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.opportunityId ?: "NA")
                )
            BackgroundSync.addUpdateInfo(DataSyncSource.CO_APPLICANT, updatedObjectIdMap as HashMap<String, Any>)
        }
    }

    /**
     * Holds no data of its own and reads coApplicants on every call, so each add or remove must be
     * followed by notifyDataSetChanged for the rows to match the list.
     */
    private inner class CoApplicantListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CoApplicantListItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return coApplicants!!.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val applicant = coApplicants[position]

            if (holder is ItemViewHolder) {
                val binding = holder.binding

                // Rows are numbered from one: position 0 shows "#1".
                binding.tvApplicantNumber.text = "#" + (holder.adapterPosition + 1)
                binding.tvCOName.text = applicant.fullName
                binding.tvCOType.text = applicant.type

                binding.optionDeleteCoApplicant.setOnClickListener {
                    // Delete current Co-Applicant
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(getString(R.string.are_you_sure_you_want_to_remove_this_co_applicant))
                        .addPositiveButton("Yes")
                        .addNegativeButton("No")
                        .addClickListener {
                            if (it.isPositiveButtonClicked()) {
                                // The position is read when the user confirms, not when the row
                                // was bound, so the current row index is passed even if the list
                                // has changed since binding.
                                deleteCoApplicant(holder.adapterPosition)
                            }
                        }
                        .show()
                }
            }
        }

        /**
         * Deletes the contact record on the server first and removes the entry locally only when
         * that succeeds, so a failed call leaves the list unchanged. The removal is by object, not
         * index; a retry reuses the original position and reads the list at that index again.
         */
        private fun deleteCoApplicant(position: Int) {
            val applicant = coApplicants!![position]
            DefaultLoader.show(activity)
            SalesforceRestUtils.deleteObject(
                activity = activity,
                objectType = SalesforceObjectType.CONTACT,
                objectId = applicant.contactId
            ) { isSuccess, errorMessage ->
                DefaultLoader.hide()
                if (isSuccess) {
                    coApplicants.remove(applicant)
                    this.notifyDataSetChanged()
                    // Refreshing the buttons after removal hides Next again once the last
                    // co-applicant is deleted.
                    setAddedCAInfo()
                    activity?.toast("Co-Applicant has been deleted")
                } else {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Retry")
                        .addNegativeButton("Cancel")
                        .addClickListener { action ->
                            if (action == -1) {
                                deleteCoApplicant(position)
                            }
                        }
                        .show()
                }
            }
        }

        /**
         * Keeps the item binding so onBindViewHolder can set the number, name, type and delete
         * click without looking up views.
         */
        inner class ItemViewHolder(val binding: CoApplicantListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
