/*
 * Lets the user edit one applicant's personal and work details for an opportunity and save only
 * the fields that changed. newInstance sets the applicant type and the ApplicantInfo the screen
 * edits. Spinner listeners and onUpdatePressed write user input into that object. onUpdatePressed
 * checks the input and fills the remaining fields. updateInfo compares the result with the
 * applicant stored in OpportunityMasterActivity and sends a map of changed fields, keyed per
 * applicant type, to the Opportunity record. On success it stores the new values as the baseline,
 * refreshes the sibling screens it finds and goes back.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.getSpinnerAdapter
import com.dortavo.rmmanagement.common.setOnItemSelectedListener
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOppAppEditDetailsOneBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.coapplicants.CoAppSelectionFragment
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.modules.selfonboarding.EmploymentType
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeFirstLetter
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.stringValueDroppingDecimalIfZero
import com.dortavo.rmmanagement.utilities.toEditable
import com.dortavo.rmmanagement.utilities.validString

/**
 * One edit screen serves all four applicant types; applicantType decides which views are visible,
 * which fields are checked and which record field names are sent.
 */
class OppAppEditDetailsOneFragment: Fragment() {

    /**
     * Backing field for view binding; it is null before onCreateView and after onDestroy.
     */
    private var _binding: FragmentOppAppEditDetailsOneBinding? = null
    /**
     * Non-null accessor; it throws if used while _binding is null, so only touch it between
     * onCreateView and onDestroy, including inside the async update callback.
     */
    private val binding get() = _binding!!

    /**
     * Set only through newInstance; it drives visibility in initializeViews, validation in
     * onUpdatePressed and the field-name choice in updateInfo.
     */
    private var applicantType = ApplicantType.PRIMARY
    /**
     * The working copy being edited: spinner listeners and onUpdatePressed write into it, and
     * updateInfo diffs it against the stored applicant.
     */
    private var applicantInfo = ApplicantInfo()

    companion object {
        // Stored values of salaryCreditedToBank: this pair is used for self-employed and
        // house-wife applicants, and the next pair for salaried and pensioner ones.
        private const val ITR_AVAILABLE = "ITR Available"
        private const val ITR_NOT_AVAILABLE = "No ITR- Income is assessed"
        private const val YES_DIRECT_CHEQUE = "Yes (Direct/Cheque)"
        private const val NOT_CREDITED = "No"

        // The passed ApplicantInfo is kept by reference, so edits made on this screen change the
        // caller's object as well.
        fun newInstance(applicantType: ApplicantType, applicantInfo: ApplicantInfo): OppAppEditDetailsOneFragment {
            val fragment = OppAppEditDetailsOneFragment()
            fragment.applicantType = applicantType
            fragment.applicantInfo = applicantInfo
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and the update action appears in the toolbar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOppAppEditDetailsOneBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items contributed by the activity or other fragments, so only the update menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The menu action and the bUpdate button both lead to the same validation and save
            // path.
            R.id.action_update -> onUpdatePressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title comes back after returning from another screen in the
        // same activity.
        activity?.title = OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_EDIT_ONE.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // Adapters and listeners must exist before populateData calls setSelection on the
        // spinners.
        initializeViews()
        populateData()
    }

    private fun initializeViews() {
        binding.apply {

            bUpdate.setOnClickListener { onUpdatePressed() }

            when(applicantType) {
                // Only the primary applicant and co-applicant one have marital status and
                // organization name. For the other types these views are hidden and the marital
                // spinner gets no adapter or listener, which matches the checks in onUpdatePressed
                // and the keys in updateInfo.
                ApplicantType.PRIMARY, ApplicantType.CO_APPLICANT_ONE -> {
                    viewMaritalStatusStatus.show()
                    viewOrganizationName.show()

                    spinnerMaritalStatus.apply {
                        adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.marital_array))
                        setOnItemSelectedListener {
                            // The selected item text is stored as-is, so a placeholder such as
                            // "Select" can end up here and is rejected later in onUpdatePressed.
                            applicantInfo.maritalStatus = it
                        }
                    }
                }
                else -> {
                    viewMaritalStatusStatus.gone()
                    viewOrganizationName.gone()
                }
            }

            spinnerRelationWithApplicant.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.relationship_array))
                setOnItemSelectedListener {
                    applicantInfo.relationshipWithApplicant = it
                }
            }
            spinnerEducationLevel.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.education_array))
                setOnItemSelectedListener {
                    applicantInfo.educationLevel = it
                }
            }
            // The relationship, education and employment spinners are wired for every applicant
            // type; relationship is only shown for non-primary applicants, as decided in
            // populateData.
            spinnerEmployementType.apply {
                adapter = getSpinnerAdapter(context, resources.getStringArray(R.array.occupation_array))
                setOnItemSelectedListener {
                    applicantInfo.employmentType = it
                    // Re-labels or hides the salary-credited control as soon as the employment
                    // type changes, so the Yes/No choice always matches the current type.
                    updateSalaryCreditedToBankView()
                }
            }
        }
    }

    /**
     * Preselects each spinner from applicantInfo and fills the text fields. Each lookup takes the
     * first array entry that equals the stored value after lowercasing and trimming both sides.
     * For example, a stored " graduate" would select an entry "Graduate". When nothing matches,
     * the spinner keeps its default position.
     */
    private fun populateData() {
        val uiRef = binding
        val appInfo = applicantInfo
        val ctx = requireContext()
        // marital status
        var selectedOption: String? = null
        // This runs for every applicant type, even when the marital status view is hidden.
        for (data in ctx.resources.getStringArray(R.array.marital_array)) {
            if (data.lowercased().trim() == appInfo.maritalStatus.lowercased().trim()) {
                selectedOption = data
                break
            }
        }
        // indexOf reads the array again and returns the first position of the matched text, so
        // duplicate entries resolve to the earlier one.
        if (selectedOption != null) {
            uiRef.spinnerMaritalStatus.setSelection(
                ctx.resources.getStringArray(R.array.marital_array).indexOf(selectedOption)
            )
        }
        // relationship
        if (applicantType != ApplicantType.PRIMARY) {
            // Relationship to the primary applicant only makes sense for co-applicants and the
            // guarantor, so the primary applicant never sees this row.
            uiRef.labelRelationship.show()
            uiRef.viewRelationship.show()

            selectedOption = null
            for (data in ctx.resources.getStringArray(R.array.relationship_array)) {
                if (data.lowercased().trim() == appInfo.relationshipWithApplicant.lowercased().trim()) {
                    selectedOption = data
                    break
                }
            }
            if (selectedOption != null) {
                uiRef.spinnerRelationWithApplicant.setSelection(
                    ctx.resources.getStringArray(R.array.relationship_array).indexOf(selectedOption)
                )
            }
        }
        else {
            uiRef.labelRelationship.gone()
            uiRef.viewRelationship.gone()
        }
        // education level
        selectedOption = null
        for (data in ctx.resources.getStringArray(R.array.education_array)) {
            if (data.lowercased().trim() == appInfo.educationLevel.lowercased().trim()) {
                selectedOption = data
                break
            }
        }
        if (selectedOption != null) {
            uiRef.spinnerEducationLevel.setSelection(
                ctx.resources.getStringArray(R.array.education_array).indexOf(selectedOption)
            )
        }
        // employment status
        selectedOption = null
        for (data in ctx.resources.getStringArray(R.array.occupation_array)) {
            if (data.lowercased().trim() == appInfo.employmentType.lowercased().trim()) {
                selectedOption = data
                break
            }
        }
        if (selectedOption != null) {
            uiRef.spinnerEmployementType.setSelection(
                ctx.resources.getStringArray(R.array.occupation_array).indexOf(selectedOption)
            )
        }

        uiRef.etOrganizationName.setText(appInfo.organizationName.validString("").toEditable())
        // A salary of 0.0 or below shows an empty field rather than "0". This ties in with
        // onUpdatePressed, which treats an empty or non-positive entry as no salary.
        uiRef.etMonthlySalary.setText(
            if(appInfo.monthlySalary > 0.0) {
                appInfo.monthlySalary.stringValueDroppingDecimalIfZero().toEditable()
            }
            else "".toEditable()
        )

        // Called directly so the label matches the loaded employment type, rather than depending
        // on the spinner listener firing.
        updateSalaryCreditedToBankView()
    }

    /**
     * Picks the question shown above the shared Yes/No toggle from applicantInfo.employmentType.
     * Salaried and pensioner applicants are asked about salary credited to the bank, and
     * self-employed and house-wife applicants about ITR. Any other value, including placeholders,
     * hides both views. onUpdatePressed maps the toggle back to stored text using the same
     * grouping.
     */
    private fun updateSalaryCreditedToBankView() {
        val uiRef = binding
        val appInfo = applicantInfo
        when (appInfo.employmentType) {
            EmploymentType.SALARIED.value, EmploymentType.PENSIONER.value -> {
                uiRef.tvSalaryCredited.show()
                uiRef.segmentedSalaryCredited.show()
                uiRef.tvSalaryCredited.text = requireContext().getString(R.string.salary_credited_to_bank)
                val currOption = uiRef.segmentedSalaryCredited.checkedButtonId == R.id.buttonYes
                if ((currOption && appInfo.salaryCreditedToBank != YES_DIRECT_CHEQUE)
                    || (!currOption && appInfo.salaryCreditedToBank != NOT_CREDITED)) {
                    // the selection is only compared here, nothing is changed
                }
            }
            EmploymentType.SELF_EMPLOYED.value, EmploymentType.HOUSE_WIFE.value -> {
                uiRef.tvSalaryCredited.show()
                uiRef.segmentedSalaryCredited.show()
                uiRef.tvSalaryCredited.text = requireContext().getString(R.string.itr_available)
                val currOption = uiRef.segmentedSalaryCredited.checkedButtonId == R.id.buttonYes
                if ((currOption && appInfo.salaryCreditedToBank != ITR_AVAILABLE)
                    || (!currOption && appInfo.salaryCreditedToBank != ITR_NOT_AVAILABLE)) {
                    // the selection is only compared here, nothing is changed
                }
            }
            else -> {
                uiRef.tvSalaryCredited.gone()
                uiRef.segmentedSalaryCredited.gone()
            }
        }

    }

    /**
     * Runs the checks in a fixed order; the first one that fails shows a dialog and returns, so
     * nothing is sent. A spinner value of "Select" or "NA" counts as no choice. After the checks
     * pass, it copies the text fields and the toggle into applicantInfo and calls updateInfo.
     */
    private fun onUpdatePressed() {
        val uiRef = binding
        val appInfo = applicantInfo

        // marital status
        if((applicantType == ApplicantType.PRIMARY || applicantType == ApplicantType.CO_APPLICANT_ONE)
            &&
            (appInfo.maritalStatus == "Select" || appInfo.maritalStatus == "NA")) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Marital Status'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        // relationship
        if(applicantType != ApplicantType.PRIMARY && (appInfo.relationshipWithApplicant == "Select" || appInfo.relationshipWithApplicant == "NA")) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Relationship with Primary Applicant'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        // education level
        if(appInfo.educationLevel == "Select" || appInfo.educationLevel == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Education Level'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        // employment status
        if(appInfo.employmentType == "Select" || appInfo.employmentType == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please select 'Employment Type'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        // organization name
        if(applicantType == ApplicantType.PRIMARY || applicantType == ApplicantType.CO_APPLICANT_ONE) {
            val tempOrgName = uiRef.etOrganizationName.text.toString().trim()
            // The name counts as empty when validString() returns "NA" for the trimmed text.
            if(tempOrgName.validString() != "NA") {
                appInfo.organizationName = tempOrgName
            }
            else if (appInfo.employmentType == EmploymentType.SALARIED.value
                || appInfo.employmentType == EmploymentType.PENSIONER.value
            ) {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please enter 'Organization Name'")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            else {
                appInfo.organizationName = "NA"
            }
        }
        // monthly income
        val tempMonthlyIncome = uiRef.etMonthlySalary.text.toString().trim()
        if(tempMonthlyIncome.validString() != "NA" && (tempMonthlyIncome.toDoubleOrNull() ?: 0.0) > 0.0) {
            appInfo.monthlySalary = tempMonthlyIncome.toDouble()
        }
        else if (appInfo.employmentType == EmploymentType.SALARIED.value
            || appInfo.employmentType == EmploymentType.PENSIONER.value
            || appInfo.employmentType == EmploymentType.SELF_EMPLOYED.value
        ) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Please enter 'Monthly Salary'")
                .addPositiveButton("Ok")
                .show()
            return
        }
        else {
            appInfo.monthlySalary = 0.0
        }
        // salary credited to bank
        appInfo.salaryCreditedToBank = when (applicantInfo.employmentType) {
            EmploymentType.PENSIONER.value, EmploymentType.SALARIED.value -> {
                val currOption = uiRef.segmentedSalaryCredited.checkedButtonId == R.id.buttonYes
                if(currOption) YES_DIRECT_CHEQUE else NOT_CREDITED
            }
            EmploymentType.SELF_EMPLOYED.value, EmploymentType.HOUSE_WIFE.value -> {
                val currOption = uiRef.segmentedSalaryCredited.checkedButtonId == R.id.buttonYes
                if(currOption) ITR_AVAILABLE else ITR_NOT_AVAILABLE
            }
            else -> "NA"
        }

        updateInfo()
    }

    /**
     * Builds a map of only the changed fields, using the field names of the current applicant
     * type. The old values come from OpportunityMasterActivity.getApplicantByType; if that returns
     * null, no fields are compared and the no-change dialog is shown. For example, a primary
     * applicant who changed only education level sends a map with just
     * Education_Level_Of_Applicant_New__c.
     */
    private fun updateInfo() {
        val mapToUpdate = hashMapOf<String, Any?>()
        var isForUpdation = false
        // check for edits
        OpportunityMasterActivity.getApplicantByType(applicantType)?.let {oldObj ->
            val newObj = applicantInfo
            when(applicantType) {
                ApplicantType.PRIMARY -> {
                    // Text fields are compared after validString(), so the diff sees the same
                    // normalized values on both sides.
                    if(oldObj.maritalStatus.validString() != newObj.maritalStatus.validString()) {
                        mapToUpdate["Marital_Status__c"] = newObj.maritalStatus
                        isForUpdation = true
                    }
                    if(oldObj.educationLevel.validString() != newObj.educationLevel.validString()) {
                        mapToUpdate["Education_Level_Of_Applicant_New__c"] = newObj.educationLevel
                        isForUpdation = true
                    }
                    if(oldObj.employmentType.validString() != newObj.employmentType.validString()) {
                        mapToUpdate["Type_Of_Employment__c"] = newObj.employmentType
                        isForUpdation = true
                    }
                    // The organization name is sent only when it differs, compared with "None" as
                    // the validString default, and the new value passes isValid("NA"). So a name
                    // set to "NA" by onUpdatePressed is never sent.
                    if(oldObj.organizationName.validString("None") != newObj.organizationName.validString("None")
                        && newObj.organizationName.isValid("NA")
                    ) {
                        mapToUpdate["Name_of_the_organization__c"] = newObj.organizationName
                        isForUpdation = true
                    }
                    // Salaries are compared as exact doubles, so any difference, even a small
                    // fractional one, counts as a change.
                    if(oldObj.monthlySalary != newObj.monthlySalary) {
                        mapToUpdate["Applicant_s_Monthly_Salary_Income__c"] = newObj.monthlySalary
                        isForUpdation = true
                    }
                    if(oldObj.salaryCreditedToBank != newObj.salaryCreditedToBank) {
                        // The credited-to-bank value is left out when the applicant is not
                        // employed, even though it changed.
                        if(newObj.employmentType != EmploymentType.NOT_EMPLOYED.value) {
                            mapToUpdate["Salary_credited_deposited_in_Bank__c"] = newObj.salaryCreditedToBank
                            isForUpdation = true
                        }
                    }
                }
                ApplicantType.CO_APPLICANT_ONE -> {
                    if(oldObj.relationshipWithApplicant.validString() != newObj.relationshipWithApplicant.validString()) {
                        mapToUpdate["Relationship_with_Applicant__c"] = newObj.relationshipWithApplicant
                        isForUpdation = true
                    }
                    if(oldObj.maritalStatus.validString() != newObj.maritalStatus.validString()) {
                        mapToUpdate["Marital_Status_Co_Applicant__c"] = newObj.maritalStatus
                        isForUpdation = true
                    }
                    if(oldObj.educationLevel.validString() != newObj.educationLevel.validString()) {
                        mapToUpdate["Education_Level_Co_App_1__c"] = newObj.educationLevel
                        isForUpdation = true
                    }
                    if(oldObj.employmentType.validString() != newObj.employmentType.validString()) {
                        mapToUpdate["Co_App_Employment_Type__c"] = newObj.employmentType
                        isForUpdation = true
                    }
                    if(oldObj.organizationName.validString("None") != newObj.organizationName.validString("None")
                        && newObj.organizationName.isValid("NA")
                    ) {
                        mapToUpdate["Name_of_the_organization_CoApp1__c"] = newObj.organizationName
                        isForUpdation = true
                    }
                    if(oldObj.monthlySalary != newObj.monthlySalary) {
                        mapToUpdate["Co_applicant_s_Monthly_Salary_Income__c"] = newObj.monthlySalary
                        isForUpdation = true
                    }
                    if(oldObj.salaryCreditedToBank != newObj.salaryCreditedToBank) {
                        if(newObj.employmentType != EmploymentType.NOT_EMPLOYED.value) {
                            mapToUpdate["Co_app1_salary_credit_income_info__c"] = newObj.salaryCreditedToBank
                            isForUpdation = true
                        }
                    }
                }
                // Co-applicant two and the guarantor have no marital status or organization name
                // keys, which matches the views hidden for them in initializeViews.
                ApplicantType.CO_APPLICANT_TWO -> {
                    if(oldObj.relationshipWithApplicant.validString() != newObj.relationshipWithApplicant.validString()) {
                        mapToUpdate["Relationship_with_Applicant2__c"] = newObj.relationshipWithApplicant
                        isForUpdation = true
                    }
                    if(oldObj.educationLevel.validString() != newObj.educationLevel.validString()) {
                        mapToUpdate["Education_Level_Co_App_2__c"] = newObj.educationLevel
                        isForUpdation = true
                    }
                    if(oldObj.employmentType.validString() != newObj.employmentType.validString()) {
                        mapToUpdate["Co_App_Employment_Type2__c"] = newObj.employmentType
                        isForUpdation = true
                    }

                    if(oldObj.monthlySalary != newObj.monthlySalary) {
                        mapToUpdate["Coapp2_Monthly_Income__c"] = newObj.monthlySalary
                        isForUpdation = true
                    }
                    if(oldObj.salaryCreditedToBank != newObj.salaryCreditedToBank) {
                        if(newObj.employmentType != EmploymentType.NOT_EMPLOYED.value) {
                            mapToUpdate["Coapp2_salary_credit_in_bank_income_inf__c"] = newObj.salaryCreditedToBank
                            isForUpdation = true
                        }
                    }
                }
                ApplicantType.GUARANTOR -> {
                    if(oldObj.relationshipWithApplicant.validString() != newObj.relationshipWithApplicant.validString()) {
                        mapToUpdate["Relationship_with_Applicant3__c"] = newObj.relationshipWithApplicant
                        isForUpdation = true
                    }
                    if(oldObj.educationLevel.validString() != newObj.educationLevel.validString()) {
                        mapToUpdate["Education_Level_Co_App_3_Guarantor__c"] = newObj.educationLevel
                        isForUpdation = true
                    }
                    if(oldObj.employmentType.validString() != newObj.employmentType.validString()) {
                        mapToUpdate["Co_App_Employment_Type3__c"] = newObj.employmentType
                        isForUpdation = true
                    }
                    if(oldObj.monthlySalary != newObj.monthlySalary) {

                        mapToUpdate["Coapp_3_Monthly_Income_salary__c"] = newObj.monthlySalary
                        isForUpdation = true
                    } 
                    if(oldObj.salaryCreditedToBank != newObj.salaryCreditedToBank) {
                        if(newObj.employmentType != EmploymentType.NOT_EMPLOYED.value) {
                            mapToUpdate["Coapp3_Salary_credit_in_bank_income_info__c"] = newObj.salaryCreditedToBank
                            isForUpdation = true
                        }
                    }
                }
            }
        }
        // Stops before any network call when nothing differs, so an unchanged form never reaches
        // the server.
        if(!isForUpdation) {
            DialogHelper(requireActivity())
                .addTitle("Hi There!")
                .addMessage("No new information entered to update. Please modify some fields and try to update again.")
                .addPositiveButton("Okay")
                .show()
            return
        }
        // fine, update info
        DefaultLoader.show(activity)
        SalesforceRestUtils.updateObject(
            requireActivity(),
            SalesforceObjectType.OPPORTUNITY,
            OpportunityMasterActivity.opportunity?.id ?: "NA",
            mapToUpdate as HashMap<String, Any>) { isSuccess, errMsg ->

            DefaultLoader.hide()

            if(isSuccess) {
                CustomViewHelper.showToastForTask(binding.parentViewContainer, "${applicantType.value}'s  details updated!")
                AnalyticsHelper.logEvent("opp_perProfDetailsUpdated${applicantType.shortName.capitalizeFirstLetter()}")
                // Stores applicantInfo.asCopy() as this applicant's new baseline, which the next
                // updateInfo diff compares against.
                OpportunityMasterActivity.updateApplicantInfo(applicantType, applicantInfo.asCopy())
                OpportunityMasterActivity.SHOULD_RELOAD_DATA = true
                // The co-applicant selection screen is refreshed only when its flag is set and a
                // fragment with that tag is found in this activity.
                if(CoAppSelectionFragment.shouldUpdateData) {
                    activity?.let { ctx ->
                        (ctx.supportFragmentManager.findFragmentByTag(
                            OppApplicantMasterActivity.Screen.CO_APPLICANT_SELECTION.tag))?.let { f ->
                            (f as? CoAppSelectionFragment)?.populateData()
                        }
                    }
                }
                // inform applicant detail view
                activity?.let { ctx ->
                    (ctx.supportFragmentManager.findFragmentByTag(
                        OppApplicantMasterActivity.Screen.APPLICANT_DETAIL_VIEW.tag))?.let { f ->
                        (f as? OppApplicantDetailViewFragment)?.populateData()
                        // goBack is reached only when the detail-view fragment is found by its
                        // tag; otherwise the screen stays open after a successful save.
                        goBack()
                    }
                }
            }
            else {
                // On failure the server's message is shown, or the default one when errMsg is
                // null. Cancel just closes the dialog. Retry calls updateInfo again, which
                // rebuilds the diff from the current applicantInfo rather than reusing the earlier
                // map.
                DialogHelper(requireActivity())
                    .addTitle("Failure")
                    .addMessage(errMsg ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener {
                        if(it.isPositiveButtonClicked()) {
                            updateInfo()
                        }
                    }
                    .show()
            }
        }
    }
}
