/*
 * Collects an applicant's occupation and income answers, checks them, and saves them either on the
 * co-applicant held by the hosting AddCoApplicantMainActivity or on the shared
 * SelfOnBoardingHelper data. The occupation spinner decides which toggle sections are visible, and
 * each toggle listener writes its answer into a nullable Boolean field, where null means not yet
 * answered. Two result launchers bring the user back from the ITR document screen and the UAN
 * employer lookup and mark those options as verified. Next runs onNextPressed, which checks and
 * saves the answers; in the primary flow, processIncomeDetails then updates the Salesforce contact
 * and moves on to the property detail screen.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentSoincomeBinding
import com.dortavo.rmmanagement.databinding.SimpleTwoButtonToggleBinding
import com.dortavo.rmmanagement.databinding.TwoButtonToggleBinding
import com.dortavo.rmmanagement.modules.documentcollection.itrv.ITRvDocumentActivity
import com.dortavo.rmmanagement.modules.documentcollection.uancollection.UANLookupMainActivity
import com.dortavo.rmmanagement.modules.selfonboarding.coapplicant.AddCoApplicantMainActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.toEditable

class SOIncomeFragment : Fragment() {

    private var _binding: FragmentSoincomeBinding? = null
    private lateinit var _bindingButton: SimpleTwoButtonToggleBinding
    private lateinit var _bindingTwoButton: TwoButtonToggleBinding
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null
    /**
     * Read by initializeViews and onResume, so it must be set before the view is created for the
     * co-applicant header and title to apply; it defaults to the primary applicant flow.
     */
    var source: OnBoardingSource = OnBoardingSource.PRIMARY_APPLICANT
    /**
     * Null means the question was not answered; onNextPressed blocks only on the questions that
     * apply to the chosen occupation and stores any remaining null as false.
     */
    private var isITRAvailable: Boolean? = null
    private var doesSalaryCreditedToBank: Boolean? = null
    private var isPFDeducted: Boolean? = null
    /**
     * onNextPressed refuses to continue while occupation still equals "Select"; the spinner
     * listener overwrites it on each selection, and Salary Yes can also set it.
     */
    private var occupation = "Select"
    /**
     * Returns from ITRvDocumentActivity and marks the ITR option verified on RESULT_OK.
     */
    private lateinit var openActivityResult: ActivityResultLauncher<Intent>
    /**
     * Returns from UANLookupMainActivity carrying the verified employer name in the "selectedItem"
     * extra.
     */
    private lateinit var openActivityResult1: ActivityResultLauncher<Intent>

    /**
     * Valid only between onCreateView and onDestroy, where _binding is set back to null; outside
     * that window the !! throws.
     */
    private val binding
        get() = _binding!!
    private val bindingButton
        get() = _bindingButton
    private val bindingTwoButton
        get() = _bindingTwoButton

    companion object {
        @JvmStatic
        fun newInstance(listener: SelfOnBoardingFragmentInteractionListener?): SOIncomeFragment {
            return SOIncomeFragment().also {
                it.fragmentInteractionListener = listener
            }
        }
    }

    /**
     * AndroidX requires registerForActivityResult to run before the fragment reaches CREATED,
     * which is why both launchers are registered in the initializer and not in onViewCreated.
     */
    init {
        openActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK && it?.resultCode == Activity.RESULT_OK) {
                    // On success the status text, background and icon all switch to the verified
                    // look; a cancelled result leaves the ITR option unchanged.
                    binding.tvItrStatus.text = getString(R.string.itrv_verified)
                    binding.optionAttachITR.background =
                        ContextCompat.getDrawable(binding.optionAttachITR.context, R.drawable.circle_green)
                    binding.optionAttachITR.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.optionAttachITR.context,
                            R.drawable.ic_checked
                        )
                    )
                }
            }

        // Compares the employer name verified via UAN/PF lookup with the entered organization name
        openActivityResult1 =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = it.data
                    if (it.resultCode == Activity.RESULT_OK) {
                        val etOrgnizationName = binding.etOrganizationName.text.toString().trim()
                        if (etOrgnizationName.isNotEmpty()) {
                            // Both sides pass through lowercased, so case alone never causes a
                            // mismatch: an entered "example works" matches a looked-up "EXAMPLE
                            // WORKS" and goes straight to verified.
                            if (etOrgnizationName.lowercased() == data?.getStringExtra("selectedItem")?.lowercased()) {
                                binding.tvPFStatus.text = getString(R.string.pf_employer_verified)
                                binding.optionAuthenticatePF.background =
                                    ContextCompat.getDrawable(binding.optionAuthenticatePF.context, R.drawable.circle_green)
                                binding.optionAuthenticatePF.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        binding.optionAuthenticatePF.context,
                                        R.drawable.ic_checked
                                    )
                                )
                            } else {
                                // On a mismatch the user chooses: Yes replaces the typed name with
                                // the looked-up one and marks PF verified, while No leaves both
                                // the name and the PF status as they were.
                                val message =
                                    "Employer / Organization name '${data?.getStringExtra("selectedItem")}' mentioned in the UAN/PF information don't match with the Organization name '$etOrgnizationName' customer provided. Do you want to use the verified Employer Name instead?"
                                DialogHelper(activity).addTitle("Hi There!")
                                    .addMessage(message)
                                    .setCancelable(false)
                                    .addPositiveButton("Yes").addNegativeButton("No")
                                    .addClickListener { which ->
                                        if (which.isPositiveButtonClicked()) {
                                            binding.etOrganizationName.text =
                                                data?.getStringExtra("selectedItem")?.toEditable()
                                            binding.tvPFStatus.text =
                                                getString(R.string.pf_employer_verified)
                                            binding.optionAuthenticatePF.background =
                                                ContextCompat.getDrawable(
                                                    binding.optionAuthenticatePF.context,
                                                    R.drawable.circle_green
                                                )
                                            binding.optionAuthenticatePF.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    binding.optionAuthenticatePF.context,
                                                    R.drawable.ic_checked
                                                )
                                            )
                                        }
                                    }.show()
                            }
                        } else {
                            // With no name typed, nothing can conflict, so the looked-up employer
                            // name is filled in and marked verified without asking.
                            binding.etOrganizationName.text =
                                data?.getStringExtra("selectedItem")?.toEditable()
                            binding.tvPFStatus.text = getString(R.string.pf_employer_verified)
                            binding.optionAuthenticatePF.background =
                                ContextCompat.getDrawable(binding.optionAuthenticatePF.context, R.drawable.circle_green)
                            binding.optionAuthenticatePF.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.optionAuthenticatePF.context,
                                    R.drawable.ic_checked
                                )
                            )
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentSoincomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()
        initializeViews()
    }

    /**
     * The co-applicant flow only retitles its activity. The primary flow tells the listener this
     * screen loaded, and only while the fragment is visible, so a fragment that is hidden but
     * resumed does not report.
     */
    override fun onResume() {
        super.onResume()
        if (source == OnBoardingSource.CO_APPLICANT) {
            activity?.title = AddCoApplicantMainActivity.Screen.CA_INCOME_DETAIL.title
        } else if (isVisible) {
            fragmentInteractionListener?.fragmentDidLoad(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Every dependent section starts hidden; the spinner selection and toggle answers reveal them
     * one step at a time.
     */
    private fun initializeViews() {
        binding.apply {
            if (source == OnBoardingSource.CO_APPLICANT) {
                tvHeader.text = getString(R.string.ca_income_info_hint)
            }
            itrViewContainer.gone()
            salariedViewContainer.gone()
            itrAttachmentViewContainer.gone()
            pfDeductedViewContainer.gone()
            addEmployerInfoView.gone()
            // The spinner entries come from R.array.occupation_array, and the chosen entry is
            // compared as a string against the EmploymentType values below.
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.occupation_array)
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinnerOccupation.adapter = adapter
            }
            spinnerOccupation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    occupation = parent.getItemAtPosition(pos) as String
                    // _bindingTwoButton is lateinit, and reading it before it is assigned would
                    // throw, so the clicks run only when it has been set.
                    if (this@SOIncomeFragment::_bindingTwoButton.isInitialized) {
                        bindingTwoButton.buttonNo.performClick()
                        bindingTwoButton.buttonNo.performClick()
                        bindingTwoButton.buttonNo.performClick()
                    }
                    // Every occupation change first hides the dependent sections, then shows only
                    // the ones its branch needs. Toggle answers for questions the new occupation
                    // does not ask are cleared.
                    itrViewContainer.gone()
                    salariedViewContainer.gone()
                    pfDeductedViewContainer.gone()
                    when (occupation) {
                        // Salaried and pensioner users get the salary-credited question; any ITR
                        // answer from an earlier occupation is dropped so it cannot be saved.
                        EmploymentType.SALARIED.value, EmploymentType.PENSIONER.value -> {
                            salariedViewContainer.show()
                            itrViewContainer.gone()
                            itrAttachmentViewContainer.gone()
                            clearITRAnswers()
                        }

                        // Self-employed and housewife users get the ITR question; the salary and
                        // PF answers are dropped, which also hides the employer section.
                        EmploymentType.SELF_EMPLOYED.value, EmploymentType.HOUSE_WIFE.value -> {
                            itrViewContainer.show()
                            salariedViewContainer.gone()
                            clearSalaryAnswers()
                        }

                        else -> {
                            // Any other value, such as NOT_EMPLOYED or the "Select" entry, asks
                            // neither question, so both sets of answers are cleared.
                            itrViewContainer.gone()
                            itrAttachmentViewContainer.gone()
                            salariedViewContainer.gone()
                            clearITRAnswers()
                            clearSalaryAnswers()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // The group also reports unchecks, so only checked events count. Picking Yes
            // sets occupation to SALARIED unless Pensioner was chosen in the spinner.
            binding.salaryControlToggle.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    // For example, if Pensioner is chosen and then Yes, occupation stays
                    // Pensioner; if occupation held any other value, it becomes SALARIED.
                    if (checkedId == buttonSalaryYes.id) {
                        if (occupation != EmploymentType.PENSIONER.value) occupation = EmploymentType.SALARIED.value
                        doesSalaryCreditedToBank = true
                        // Only a Yes answer leads on to the PF-deducted question.
                        pfDeductedViewContainer.show()
                    } else if (checkedId == buttonSalaryNo.id) {
                        doesSalaryCreditedToBank = false
                        pfDeductedViewContainer.gone()
                    }
                }
            }

            binding.itrControlToggle.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == buttonItrControlYes.id) {
                        // Yes reveals the ITR attachment option, whose result comes back through
                        // openActivityResult.
                        isITRAvailable = true
                        itrAttachmentViewContainer.show()
                    } else if (checkedId == buttonItrControlNo.id) {
                        isITRAvailable = false
                        itrAttachmentViewContainer.gone()
                    }
                }
            }

            binding.pfDeductedControlToggle.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    if (checkedId == buttonPfDeductedYes.id) {
                        isPFDeducted = true
                        // Yes reveals the employer section; No hides it again.
                        addEmployerInfoView.show()
                    } else if (checkedId == buttonPfDeductedNo.id) {
                        isPFDeducted = false
                        addEmployerInfoView.gone()
                    }
                }
            }

            binding.optionAttachITR.setOnClickListener {
                val intent = Intent(activity, ITRvDocumentActivity::class.java)
                openActivityResult.launch(intent)
            }

            binding.optionAuthenticatePF.setOnClickListener {
                val intent = Intent(activity, UANLookupMainActivity::class.java)
                // The source extra selects the employer lookup mode; openActivityResult1 then
                // matches the returned name against etOrganizationName.
                intent.putExtra("source", UANLookupMainActivity.UANLookupSource.UAN_EMPLOYER_LOOKUP)
                openActivityResult1.launch(intent)
            }

            binding.buttonNext.setOnClickListener {
                onNextPressed()
            }
        }
    }

    /**
     * Matches the spinner branch that shows the ITR question, so onNextPressed requires an ITR
     * answer only when that question was on screen.
     */
    private fun isITRApplicable(): Boolean {
        return occupation == EmploymentType.SELF_EMPLOYED.value ||
                occupation == EmploymentType.HOUSE_WIFE.value
    }

    /**
     * Matches the spinner branch that shows the salary question.
     */
    private fun isSalaryCreditedToBankApplicable(): Boolean {
        return occupation == EmploymentType.PENSIONER.value || occupation == EmploymentType.SALARIED.value
    }

    /**
     * clearChecked makes the toggle group report unchecks, which the listeners ignore, so the
     * stored answers must be reset here by hand.
     */
    private fun clearSalaryAnswers() {
        binding.salaryControlToggle.clearChecked()
        binding.pfDeductedControlToggle.clearChecked()
        binding.addEmployerInfoView.gone()
        doesSalaryCreditedToBank = null
        isPFDeducted = null
    }

    private fun clearITRAnswers() {
        binding.itrControlToggle.clearChecked()
        isITRAvailable = null
    }

    /**
     * The checks run in a fixed order (occupation, salary, salary credited to bank, ITR). The
     * first one that fails shows a dialog and returns before anything is saved.
     */
    private fun onNextPressed() {
        binding.apply {
            if (occupation == "Select") {
                DialogHelper(activity)
                    .addTitle("Hi There!")
                    .addMessage("Please select one occupation from the given options")
                    .addPositiveButton("Ok")
                    .show()
                return
            }
            // A blank organization name is saved as "NA", while " Example Works " is trimmed to
            // "Example Works".
            val organizationName = etOrganizationName.text.toString().trim().let {
                if (it.isEmpty()) "NA" else it
            }
            // Housewife and not-employed users skip the salary check and save 0.0. For anyone
            // else, "25000" gives 25000.0, while "0", "-5" or "abc" show the error and stop.
            val monthlySalary = if (occupation == EmploymentType.HOUSE_WIFE.value ||
                occupation == EmploymentType.NOT_EMPLOYED.value
            ) 0.0 else {
                val mSalary = etMonthlySalary.text.toString().trim()
                if (mSalary.isEmpty() || !((mSalary.toDoubleOrNull() ?: 0.0) > 0)) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please enter valid monthly salary / income")
                        .addPositiveButton("Ok")
                        .show()
                    return
                } else {
                    mSalary.toDouble()
                }
            }
            // A salary answer is required only for salaried or pensioner occupations.
            if (isSalaryCreditedToBankApplicable()) {
                if (doesSalaryCreditedToBank == null) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please select whether salary is credited to bank or not")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }
            }
            // An ITR answer is required only for self-employed or housewife occupations.
            if (isITRApplicable()) {
                if (isITRAvailable == null) {
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("Please select whether ITR is available of not")
                        .addPositiveButton("Ok")
                        .show()
                    return
                }
            }
            // Other income and EMI are optional. Empty, unparseable, zero or negative input is
            // stored as 0.0, so "-100" becomes 0.0 and "1500" becomes 1500.0.
            val otherIncome = etOtherIncome.text.toString().trim().let {
                if (it.isEmpty() || !((it.toDoubleOrNull() ?: 0.0) > 0)) {
                    0.0
                } else {
                    it.toDouble()
                }
            }
            val emi = etEmi.text.toString().trim().let {
                if (it.isEmpty() || !((it.toDoubleOrNull() ?: 0.0) > 0)) {
                    0.0
                } else {
                    it.toDouble()
                }
            }
            // The co-applicant flow writes into the hosting activity's coApplicant and returns it
            // as the activity result; the primary flow then runs processIncomeDetails.
            if (source == OnBoardingSource.CO_APPLICANT) {
                activity?.let { currentActivity ->
                    val activity = currentActivity as AddCoApplicantMainActivity
                    activity.coApplicant?.professionalDetails?.let {
                        it.jobType = occupation
                        it.organizationName = organizationName
                        // Questions that did not apply, and so stayed null, are saved as false.
                        it.doesSalaryCreditedToBank = doesSalaryCreditedToBank ?: false
                        it.isITRAvailable = isITRAvailable ?: false
                        it.isPFDeducted = isPFDeducted ?: false
                        it.monthlyIncome = monthlySalary
                        it.otherIncome = otherIncome
                        it.existingEMI = emi
                    }
                    val i = Intent().apply {
                        putExtra("coApplicantData", activity.coApplicant)
                    }
                    // The activity returns RESULT_OK with the updated coApplicant under
                    // "coApplicantData" and then closes, so nothing is sent to Salesforce from
                    // this screen in the co-applicant flow.
                    activity.setResult(Activity.RESULT_OK, i)
                    activity.finish()
                }
            } else {
                // If the shared data or its professionalDetails is null, nothing is saved, but
                // processIncomeDetails still runs.
                SelfOnBoardingHelper.selfOnBoardingData?.let {
                    it.professionalDetails?.let { professionalDetails ->
                        professionalDetails.jobType = occupation
                        professionalDetails.organizationName = organizationName
                        professionalDetails.doesSalaryCreditedToBank = doesSalaryCreditedToBank ?: false
                        professionalDetails.isITRAvailable = isITRAvailable ?: false
                        professionalDetails.isPFDeducted = isPFDeducted ?: false
                        professionalDetails.monthlyIncome = monthlySalary
                        professionalDetails.otherIncome = otherIncome
                        professionalDetails.existingEMI = emi
                    }
                }
                processIncomeDetails()
            }
        }
    }

    /**
     * Only occupation and organization name go into this contact update; the income, EMI and
     * Boolean answers stay in the shared onboarding data. The loader shown here is hidden first
     * thing in the callback, whether the call succeeds or fails.
     */
    private fun processIncomeDetails() {
        DefaultLoader.show(activity)
        // Field names are Salesforce API names on the Contact object; a null value is placed in
        // the map as null.
        val eventData = HashMap<String, String?>()
        SelfOnBoardingHelper.selfOnBoardingData?.let {
            val professionalDetails = it.professionalDetails
            eventData["Occupation__c"] = professionalDetails.jobType
            eventData["Name_of_the_Organization__c"] = professionalDetails.organizationName
        }
        SalesforceRestUtils.updateObject(activity, SalesforceObjectType.CONTACT, SelfOnBoardingHelper.selfOnBoardingData?.objectIds?.contactId!!, eventData as HashMap<String, Any>) { isSuccess, message ->
            DefaultLoader.hide()
            if (isSuccess) {
                activity?.let { currentActivity ->
                    val activity = currentActivity as SelfOnBoardingMainActivity
                    // If the property screen already exists it is shown again, so answers entered
                    // there survive; otherwise it is created under its tag, with INCOME_DETAIL as
                    // the tag of the screen it comes from.
                    if (activity.doesFragmentExist(SelfOnBoardingMainActivity.Screen.PROPERTY_DETAIL_ONE.tag)) {
                        (activity.getFragmentByTag(SelfOnBoardingMainActivity.Screen.PROPERTY_DETAIL_ONE.tag))?.let {
                            activity.showFragment(it)
                        }
                    } else {
                        activity.initiateFragment(
                            PropertyDetailOneFragment.newInstance(this@SOIncomeFragment.activity as SelfOnBoardingMainActivity),
                            SelfOnBoardingMainActivity.Screen.PROPERTY_DETAIL_ONE.tag,
                            SelfOnBoardingMainActivity.Screen.INCOME_DETAIL.tag, true
                        )
                    }
                }
                // The listener hears about the switch only after a successful update, never after
                // a failure.
                fragmentInteractionListener?.fragmentWillSwitch(
                    this@SOIncomeFragment,
                    SelfOnBoardingMainActivity.Screen.PROPERTY_DETAIL_ONE
                )
            } else {
                // A null message from the server falls back to the shared default text.
                val errorMessage = message ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(getActivityAsContext())
                    .addTitle("Failure")
                    .addMessage(errorMessage)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { which ->
                        when (which) {
                            // Retry rebuilds the request from the current shared data and sends it
                            // again; Cancel closes the dialog and leaves the user on this screen
                            // with their answers intact.
                            DialogInterface.BUTTON_POSITIVE -> {
                                processIncomeDetails()
                            }
                        }
                    }.show()
            }
        }
    }

}
