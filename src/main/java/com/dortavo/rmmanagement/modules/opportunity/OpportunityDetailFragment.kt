/*
 * Shows the detail screen for the opportunity held in OpportunityMasterActivity's shared companion
 * property `opportunity`, and scores how complete its data is. When the view is created it wires
 * four text tabs to a four-page ViewPager2 and starts two independent queries. The first refetches
 * the full Opportunity record, replaces the shared `opportunity` with the parsed object and calls
 * populateData. populateData fills the header, computes section progress on Dispatchers.Default,
 * then writes the percentage on the main thread and forwards it to the details page. The second
 * query stores an X-Sell record id in PrefManager, and a floating button starts a phone call to
 * the primary applicant.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.CustomViewHelper
import com.dortavo.rmmanagement.databinding.FragmentOpportunityDetailBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.models.OpportunityProgress
import com.dortavo.rmmanagement.models.ProgressParam
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.modules.call.CallMainActivity
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity.Companion.SHOULD_RELOAD_DATA
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity.Companion.opportunity
import com.dortavo.rmmanagement.modules.selfonboarding.EmploymentType
import com.dortavo.rmmanagement.modules.selfonboarding.OpportunityStage
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.networking.UserRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.capitalizeAllFirstLetters
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Delegating CoroutineScope to MainScope() makes `launch` run on the main thread, and the scope is
 * cancelled in onDestroy, which stops any progress calculation still pending.
 */
class OpportunityDetailFragment : Fragment(), CoroutineScope by MainScope() {
    /**
     * Set in onCreateView and cleared in onDestroy. Callbacks that can arrive later must check
     * this field, because `binding` throws once it is null.
     */
    private var _binding: FragmentOpportunityDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the four tab views in page order. It is empty until initializeViews runs, so
     * updateModuleNavigationOptionBehaviour does nothing before then.
     */
    private var moduleNavigationOptions: ArrayList<TextView> = arrayListOf()

    /**
     * Cached by the pager adapter's createFragment the first time each page is built, so
     * populateData can push fresh data into a page that already exists; each stays null until the
     * pager creates that page.
     */
    private var subDetailFragment: OpportunitySubDetailFragment? = null
    private var subVisitFragment: OpportunityVisitFragment? = null
    private var subTaskFragment: OpportunitySubTaskFragment? = null
    private var subDocumentFragment: OpportunitySubDocumentFragment? = null

    companion object {
        /**
         * Takes no arguments: the opportunity comes from the shared companion property, which must
         * already be set when this fragment is shown.
         */
        fun newInstance() = OpportunityDetailFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentOpportunityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework would not route onCreateOptionsMenu to this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items that the host activity or earlier fragments placed in the
        // shared menu, so this screen shows none of them.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the title is restored when the user returns
        // from a screen that changed it.
        activity?.title = OpportunityMasterActivity.Screen.OPPORTUNITY_DETAIL.title
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the MainScope here stops the progress coroutine from touching views after the
        // binding is released on the next line.
        cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        // The views and the adapter must exist before the queries start, because the detail
        // query's callback calls populateData, which writes to the binding. Both queries
        // interpolate `opportunity?.id`, so a null opportunity puts the text null into each where
        // clause.
        initializeViews()
        getOpportunityDetail()
        getXSellProID()
    }

    private fun initializeViews() {
        // Each option's tag must parse as an Int equal to its page position (0, 1, 2, 3). Both the
        // click handler and updateModuleNavigationOptionBehaviour call toInt() on it, which throws
        // for anything else.
        moduleNavigationOptions = arrayListOf(
            binding.optionModuleDetails,
            binding.optionModuleVisit,
            binding.optionModuleDocs,
            binding.optionModuleTasks
        )
        // A tap only changes the pager's page. The highlight is applied by the page-change
        // callback below, so taps and swipes restyle the tabs through the same path.
        moduleNavigationOptions.forEach { navigationOption ->
            navigationOption.setOnClickListener {
                binding.vpOpportunitySubModule.setCurrentItem(it.tag.toString().toInt(), true)
            }
        }
        // Built with the activity, so FragmentStateAdapter attaches the pages to the activity's
        // fragment manager and lifecycle rather than to this fragment's child manager.
        binding.vpOpportunitySubModule.adapter = ViewPageFragmentAdapter(requireActivity())
        binding.vpOpportunitySubModule.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 2 is the documents page, per createFragment, and gets the gray background;
                // positions 0, 1 and 3 get white.
                binding.contentLayoutContainer.background = if (position == 2) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_gray100)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.top_rounded_white)
                }
                updateModuleNavigationOptionBehaviour(position)
            }
        })
        binding.fabOptionCall.setOnClickListener {
            // The analytics event is logged on every tap, before the asynchronous call request
            // reports success or failure.
            initiateCall()
            AnalyticsHelper.logEvent(AnalyticsEvent.CALL_FROM_OPPORTUNITY_DETAIL)
        }
    }

    private fun initiateCall() {
        DefaultLoader.show(activity)
        opportunity?.let {
            // Requests a call to the primary applicant's mobile number, passing that contact's id
            // with the CONTACT object type; the callback reports a success flag and an error
            // message.
            UserRestUtils.initiateCall(activity, it.primaryApplicant.contactInfo.mobilePhone, it.primaryApplicant.contactInfo.id, SalesforceObjectType.CONTACT.value) { success, errorMessage, callDetails ->
                DefaultLoader.hide()
                if (success) {
                    // On success, the toast names the user's own number from PrefManager, and an
                    // indefinite snackbar offers a shortcut to CallMainActivity.
                    CustomViewHelper.showToastForTask(binding.parent, "Call initiated successfully with ${PrefManager.mobileNumber} mobile number.")
                    Snackbar.make(requireView(), resources.getString(R.string.view_call_logs), Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(resources.getColor(com.google.android.libraries.places.R.color.quantum_purple200))
                        .setAction(resources.getString(R.string.open_caps)) { startActivity(
                            Intent(activity, CallMainActivity::class.java)) }
                        .show()
                } else {
                    // On failure, the message falls back to DEFAULT_ERROR_MESSAGE; only the
                    // positive "Update" button triggers an action in the click listener.
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                        .addPositiveButton("Update")
                        .addNegativeButton("Cancel")
                        .addClickListener {
                            if (it == DialogInterface.BUTTON_POSITIVE) {
                                // Opens the signed-in user's own record, where their mobile
                                // number is updated.
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://crm.example/lightning/r/User/${PrefManager.userSfId}/view"))
                                // Uses the nullable context, so nothing opens if the fragment has
                                // detached by the time the dialog is answered.
                                context?.startActivity(browserIntent)
                            }
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Declared inner so createFragment can read and assign the fragment's cached sub-page fields.
     */
    private inner class ViewPageFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            // Four pages, one for each entry in moduleNavigationOptions.
            return 4
        }

        /**
         * Each branch returns the cached page if one exists; otherwise it creates the page and
         * caches it with `also`. The trailing `apply` binds tighter than `?:`, so `source` is set
         * only on a newly created page. For example, the first request for position 1 builds an
         * OpportunityVisitFragment from `opportunity` as it stands at that moment, and later
         * requests return that same instance.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> subDetailFragment ?: OpportunitySubDetailFragment.newInstance().also { subDetailFragment = it }
                1 -> subVisitFragment ?: OpportunityVisitFragment.newInstance(opportunity).also { subVisitFragment = it }.apply { source = Source.OPPORTUNITY }
                // Receives the opportunity id, which may be null, and the full name of the
                // opportunity's primary applicant, or of a newly constructed ApplicantInfo if
                // there is no opportunity.
                2 -> subDocumentFragment ?: OpportunitySubDocumentFragment.newInstance(opportunity?.id, (opportunity?.primaryApplicant ?: ApplicantInfo()).contactInfo.fullName).also { subDocumentFragment = it }.apply { source = Source.OPPORTUNITY }
                // Position 3 is the tasks page. Any position outside 0 to 3 reaches the else
                // branch and throws.
                3 -> subTaskFragment ?: OpportunitySubTaskFragment.newInstance().also { subTaskFragment = it }
                else -> throw Exception("Invalid view pager adapter position")
            }
        }
    }

    /**
     * Compares each tab's numeric tag with `pos`. For pos 2, the tab tagged 2 gets the blue
     * background with white text, and the other three get the gray background with gray-700 text.
     */
    internal fun updateModuleNavigationOptionBehaviour(pos: Int) {
        moduleNavigationOptions.forEach { view ->
            if (view.tag.toString().toInt() == pos) {
                view.setBackgroundResource(R.drawable.bg_blue_task_today_rounded_20)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            } else {
                view.setBackgroundResource(R.drawable.bg_gray200_rounded_20)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGray700))
            }
        }
    }

    /**
     * Fills the header at once with a 0% placeholder, then computes progress in a coroutine. It
     * can be called again to refresh, because calculateAndPopulateProgress rebuilds the progress
     * from scratch each time.
     */
    fun populateData() {
        opportunity?.let { info ->
            binding.tvShortName.text = info.name.capitalizeAllFirstLetters()
            binding.tvOpportunityName.text = info.name
            binding.tvMobileNumber.text = info.primaryApplicant.contactInfo.mobilePhone.validString()
            binding.tvOpportunityStage.text = info.stage.validString()
            // The decline-reason block is shown only when the stage equals the DECLINED value, and
            // is hidden for every other stage.
            if(info.stage == OpportunityStage.DECLINED.value){
                binding.layoutDeclineReason.show()
                binding.tvDeclinedReason.text = info.declinedReason.validString()
            } else {
                binding.layoutDeclineReason.gone()
            }
            binding.tvCompletionPercentage.text = "Completion 0%"
            binding.pbCompletionPercentage.progress = 0
        }
        // Reaches the details page only if the pager has already created it; otherwise that page
        // fills itself when it is built.
        subDetailFragment?.populateData()

        // `launch` starts on the main thread. The calculation itself moves to Dispatchers.Default,
        // and the views are written only after switching back to Main.
        launch {
            calculateAndPopulateProgress()
            withContext(Dispatchers.Main){
                opportunity?.let { info ->
                    info.opportunityProgress?.let { progress ->
                        binding.tvCompletionPercentage.text = "Completion ${progress.opportunityProgress.toInt()}%"
                        binding.pbCompletionPercentage.progress = progress.opportunityProgress.toInt()
                    }
                }
                subDetailFragment?.populateProgress()
            }
        }
        // Cleared synchronously, before the progress coroutine has finished.
        SHOULD_RELOAD_DATA = false
    }

    /**
     * Looks up X_Sell_Products__c rows whose X_Sell parent belongs to this opportunity. It stores
     * the X_Sell__c of the first returned row, or "NA" if that key is absent. A null response or
     * an empty result leaves PrefManager.xSellProductId as it was. It touches no views, so it has
     * no binding check.
     */
    private fun getXSellProID(){
        val query = StringBuilder()
        val temp = "Select Id, X_Sell__c from X_Sell_Products__c where X_Sell__r.Parent_Opportunity__c = '${opportunity?.id}'"
        query.append(temp)

        SalesforceRestUtils.performQuery(activity, query.toString()) { response, errorMessage ->
            if (response != null) {
                val oppInfo = response.getJSONArray("records")
                if (oppInfo.length() > 0) {
                    val jsonObject: JSONObject = oppInfo.getJSONObject(0)
                    PrefManager.xSellProductId = jsonObject.optString("X_Sell__c", "NA").toString()
                }
            }
        }
    }

    /**
     * Shows the loader, then queries the single Opportunity row with this id. On success it
     * replaces the shared `opportunity` with the parsed object and repopulates the screen. An
     * empty result forces the user back, and a failed request offers a retry or leaves the screen.
     */
    private fun getOpportunityDetail(){
        DefaultLoader.show(requireActivity())
        val query = StringBuilder()
        // Selects the opportunity's own loan, property and verification fields plus, through the
        // __r relationships, the same set of contact fields for the primary contact and for each
        // of the three co-applicant lookups.
        val temp = "select  " +
                "Id, Name," +
                        " Account.Id, Account.Name, LeadSource, Connector__r.Id, Connector__r.Name, Campaign.Id, Campaign.Name, Approver_comments__c, Owner.Id, Owner.Name," +
                        " Opportunity_Branch_New__r.Id, Opportunity_Branch_New__r.Name, Customer_Service_Manager__r.Id, Customer_Service_Manager__r.Name," +
                        " Portfolio_Name__c, StageName, Decline_Reason__c, CRM_Account_No__c, Opportunity_No__c, CL_Contract_No_LAI__c," +
                        " Final_Approval_Month_Year__c, CreatedDate," +
                " Property__r.Id, Property__r.Property_code__c, Property__r.Project_Approval_Stage__c, Property__r.Rural_or_Urban__c, Property__r.Name," +
                        " Basic_Rate_Per_Sq_Ft__c, Property_Area_Sq_Ft__c, Block_Building_No__c, Block_Bldg_Name__c, Unit_No__c, Property_Type__c, Property_Unit_Type__c," +
                        " Product_Category__c, Product_Type__c, Interest_Type__c, Loan_Amount__c, Total_Property_Value__c, Customer_Margin_Downpayment__c, Property_Value_Financeable__c, Tenure__c, ROI__c, LTV__c, Number_of_EMIs__c, EMI__c," +
                        " Details_of_Family_Members_Education__c, Opportunity_Description__c," +
                        " VerifiersNameResi__r.Id, VerifiersNameResi__r.Name, Residence__c, Residence_Verification_Details__c," +
                        " VerifiersNameOffice__r.Id, VerifiersNameOffice__r.Name, Office__c, Office_Verification_Details__c," +
                        " Primary_Contact__r.Id, Primary_Contact__r.Name, Primary_Contact__r.Salutation, Primary_Contact__r.FirstName, Primary_Contact__r.LastName, Primary_Contact__r.MobilePhone," +
                        " Primary_Contact__r.Phone, Primary_Contact__r.Email, Primary_Contact__r.Gender__c, Primary_Contact__r.Religion__c, Primary_Contact__r.Father_s_Spouse_Name__c," +
                        " Primary_Contact__r.Date_of_Birth__c, Primary_Contact__r.ID_Proof_1_PAN_Card__c, Primary_Contact__r.ID_Proof_2_Aadhar_Card__c, Primary_Contact__r.ID_Proof_3_Passport_Number__c," +
                        " Primary_Contact__r.ID_Proof_4_Driving_License__c, Primary_Contact__r.ID_Proof_5_Voter_ID__c, Primary_Contact__r.Ration_Card_No__c," +
                        " Primary_Contact__r.MailingAddress, Primary_Contact__r.OtherAddress, Primary_Contact__r.Loan_Amount__c," +
                        " Marital_Status__c, Applicant_Age_Formula__c, CIBIL_Score__c, Education_Level_Of_Applicant_New__c, Type_Of_Employment__c, Name_of_the_organization__c, Applicant_s_Monthly_Salary_Income__c," +
                        " Salary_credited_deposited_in_Bank__c," +
                        " Co_Applicant_1__c, Relationship_with_Applicant__c," +
                        " Co_Applicant_Name1__r.Id, Co_Applicant_Name1__r.Name, Co_Applicant_Name1__r.Salutation, Co_Applicant_Name1__r.FirstName, Co_Applicant_Name1__r.LastName, Co_Applicant_Name1__r.MobilePhone," +
                        " Co_Applicant_Name1__r.Phone, Co_Applicant_Name1__r.Email, Co_Applicant_Name1__r.Gender__c, Co_Applicant_Name1__r.Religion__c, Co_Applicant_Name1__r.Father_s_Spouse_Name__c," +
                        " Co_Applicant_Name1__r.Date_of_Birth__c, Co_Applicant_Name1__r.ID_Proof_1_PAN_Card__c, Co_Applicant_Name1__r.ID_Proof_2_Aadhar_Card__c, Co_Applicant_Name1__r.ID_Proof_3_Passport_Number__c," +
                        " Co_Applicant_Name1__r.ID_Proof_4_Driving_License__c, Co_Applicant_Name1__r.ID_Proof_5_Voter_ID__c, Co_Applicant_Name1__r.Ration_Card_No__c," +
                        " Co_Applicant_Name1__r.MailingAddress, Co_Applicant_Name1__r.OtherAddress, Co_Applicant_Name1__r.Loan_Amount__c," +
                        " Marital_Status_Co_Applicant__c, Co_Applicant_1_Age_Formula__c, Co_Applicant_Cibil__c, Education_Level_Co_App_1__c, Co_App_Employment_Type__c," +
                        " Name_of_the_organization_CoApp1__c, Co_applicant_s_Monthly_Salary_Income__c, Co_app1_salary_credit_income_info__c," +
                        " Co_Applicant_Guarantor__c, Relationship_with_Applicant2__c," +
                        " Co_Applicant_Name_2__r.Id, Co_Applicant_Name_2__r.Name, Co_Applicant_Name_2__r.Salutation, Co_Applicant_Name_2__r.FirstName, Co_Applicant_Name_2__r.LastName, Co_Applicant_Name_2__r.MobilePhone," +
                        " Co_Applicant_Name_2__r.Phone, Co_Applicant_Name_2__r.Email, Co_Applicant_Name_2__r.Gender__c, Co_Applicant_Name_2__r.Religion__c, Co_Applicant_Name_2__r.Father_s_Spouse_Name__c," +
                        " Co_Applicant_Name_2__r.Date_of_Birth__c, Co_Applicant_Name_2__r.ID_Proof_1_PAN_Card__c, Co_Applicant_Name_2__r.ID_Proof_2_Aadhar_Card__c, Co_Applicant_Name_2__r.ID_Proof_3_Passport_Number__c," +
                        " Co_Applicant_Name_2__r.ID_Proof_4_Driving_License__c, Co_Applicant_Name_2__r.ID_Proof_5_Voter_ID__c, Co_Applicant_Name_2__r.Ration_Card_No__c," +
                        " Co_Applicant_Name_2__r.MailingAddress, Co_Applicant_Name_2__r.OtherAddress, Co_Applicant_Name_2__r.Loan_Amount__c," +
                        " Co_Applicant_2_Age_Formula__c, Co_Applicant_Cibil2__c, Education_Level_Co_App_2__c, Co_App_Employment_Type2__c," +
                        " Coapp2_Monthly_Income__c, Coapp2_salary_credit_in_bank_income_inf__c," +
                        " Co_Applicant_3_Guarantor__c, Relationship_with_Applicant3__c," +
                        " Co_Applicant_Name_3__r.Id, Co_Applicant_Name_3__r.Name, Co_Applicant_Name_3__r.Salutation, Co_Applicant_Name_3__r.FirstName, Co_Applicant_Name_3__r.LastName, Co_Applicant_Name_3__r.MobilePhone," +
                        " Co_Applicant_Name_3__r.Phone, Co_Applicant_Name_3__r.Email, Co_Applicant_Name_3__r.Gender__c, Co_Applicant_Name_3__r.Religion__c, Co_Applicant_Name_3__r.Father_s_Spouse_Name__c," +
                        " Co_Applicant_Name_3__r.Date_of_Birth__c, Co_Applicant_Name_3__r.ID_Proof_1_PAN_Card__c, Co_Applicant_Name_3__r.ID_Proof_2_Aadhar_Card__c, Co_Applicant_Name_3__r.ID_Proof_3_Passport_Number__c," +
                        " Co_Applicant_Name_3__r.ID_Proof_4_Driving_License__c, Co_Applicant_Name_3__r.ID_Proof_5_Voter_ID__c, Co_Applicant_Name_3__r.Ration_Card_No__c," +
                        " Co_Applicant_Name_3__r.MailingAddress, Co_Applicant_Name_3__r.OtherAddress, Co_Applicant_Name_3__r.Loan_Amount__c," +
                        " Co_Applicant_3_Age_Formula__c, Co_Applicant_Cibil3__c, Education_Level_Co_App_3_Guarantor__c, Co_App_Employment_Type3__c," +
                        " Coapp_3_Monthly_Income_salary__c, Coapp3_Salary_credit_in_bank_income_info__c from Opportunity"
        query.append(temp)
        query.append(" where Id = '${opportunity?.id}'")

        SalesforceRestUtils.performQuery(activity, query.toString()) { response, errorMessage ->
            DefaultLoader.hide()
            // The loader is hidden first so it never stays on screen. If the view was destroyed
            // while the request was in flight, the callback stops here, before anything touches
            // `binding`.
            if (_binding == null) return@performQuery
            if (response != null) {
                val oppInfo = response.getJSONArray("records")
                if (oppInfo.length() > 0) {
                    val jsonObject: JSONObject = oppInfo.getJSONObject(0)
                    // Replaces the object in the shared companion property, so other screens that
                    // read `opportunity` see the refreshed record.
                    opportunity = SFOpportunityObject(jsonObject)
                    populateData()
                } else {
                    // The dialog cannot be cancelled and has a single button, so the user can only
                    // leave the screen.
                    DialogHelper(activity)
                        .addTitle("Hi There!")
                        .addMessage("No information found for this Opportunity.")
                        .addPositiveButton("Okay")
                        .setCancelable(false)
                        .addClickListener {
                            goBack()
                        }
                        .show()
                }
            } else {
                // Cancelling this dialog is disabled, so the user must choose between Retry and
                // Cancel.
                val message = errorMessage ?: DEFAULT_ERROR_MESSAGE
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(message)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .setCancelable(false)
                    .addClickListener {
                        if (it == DialogInterface.BUTTON_POSITIVE) {
                            // Retry reruns the whole method, which shows the loader again and
                            // resends the same query.
                            getOpportunityDetail()
                        } else {
                            // Any other button leaves the screen through the activity's back
                            // handling.
                            activity?.onBackPressed()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. It assigns a fresh OpportunityProgress on every call, so counts
     * never accumulate across reloads. A field counts as filled when its validString() is not
     * "NA", or when its number is above zero. If anything throws, the message is printed and the
     * partly filled progress object stays on the opportunity.
     */
    private suspend fun calculateAndPopulateProgress(){
        withContext(Dispatchers.Default){
            try {
                opportunity?.let { info ->
                    info.opportunityProgress = OpportunityProgress()
                    info.opportunityProgress?.let { progress ->
                        // Applicant progress
                        processApplicantsProgress(progress.primaryApplicantProgress, info.primaryApplicant, isPrimary = true, calculateAll = true)
                        processApplicantsProgress(progress.coApplicantsProgress, info.coApplicantOne, isPrimary = false, calculateAll = true)
                        // The second co-applicant counts only when its contact id is present. Its
                        // 12 extra target points equal the most that processApplicantsProgress can
                        // add for a non-primary applicant with calculateAll false: relationship,
                        // education and employment type, two points from the employment branch,
                        // and seven contact points.
                        if(info.coApplicantTwo.contactInfo.id.validString() != "NA") {
                            progress.coApplicantsProgress.target += 12
                            processApplicantsProgress(progress.coApplicantsProgress, info.coApplicantTwo, isPrimary = false, calculateAll = false)
                        }
                        if(info.coApplicantThree.contactInfo.id.validString() != "NA") {
                            progress.coApplicantsProgress.target += 12
                            processApplicantsProgress(progress.coApplicantsProgress, info.coApplicantThree, isPrimary = false, calculateAll = false)
                        }

                        // Basic progress
                        with(progress.basicProgress) {
                            // Basic progress counts two points: an assigned customer service
                            // manager and an assigned branch.
                            if (info.csm.id.validString() != "NA") this.acheived += 1
                            if (info.branch.id.validString() != "NA") this.acheived += 1
                        }

                        // Loan progress
                        with(progress.loanProgress) progressParam@{
                            with(info.loanInfo) {
                                // Loan progress scores eight fields: three text fields and five
                                // numbers, each of which must be positive to count.
                                if (this.loanProductCategory.validString() != "NA") this@progressParam.acheived += 1
                                if (this.loanProductType.validString() != "NA") this@progressParam.acheived += 1
                                if (this.interestRateType.validString() != "NA") this@progressParam.acheived += 1
                                if (this.requiredLoanAmount > 0.0) this@progressParam.acheived += 1
                                if (this.propertyValueFinanceable > 0.0) this@progressParam.acheived += 1
                                if (this.loanTenure > 0) this@progressParam.acheived += 1
                                if (this.annualRateOfInterest > 0.0) this@progressParam.acheived += 1
                                if (this.emiAmount > 0.0) this@progressParam.acheived += 1
                            }
                        }

                        // Property Collateral progress
                        with(progress.propertyProgress) progressParam@{
                            with(info.collateralDetails) {
                                // Property progress scores seven fields; the area counts only when
                                // it is above zero.
                                if (this.property.id.validString() != "NA") this@progressParam.acheived += 1
                                if (this.propertyUnitType.validString() != "NA") this@progressParam.acheived += 1
                                if (this.propertyType.validString() != "NA") this@progressParam.acheived += 1
                                if (this.buildingNumber.validString() != "NA") this@progressParam.acheived += 1
                                if (this.buildingName.validString() != "NA") this@progressParam.acheived += 1
                                if (this.unitNumber.validString() != "NA") this@progressParam.acheived += 1
                                if (this.propertyAreaSqFt > 0.0) this@progressParam.acheived += 1
                            }
                        }

                        // Additional and verification progress
                        with(progress.additionalAndVerificationProgress) progressParam@{
                            with(info.additionalAndVerificationInfo) {
                                if (this.familyMemberDetails.validString() != "NA") this@progressParam.acheived += 1
                                if (this.opportunityDescription.validString() != "NA") this@progressParam.acheived += 1
                                if (this.residenceVerifier.id.validString() != "NA") this@progressParam.acheived += 1
                                // For both verification statuses, the value "Select" counts as
                                // unfilled, just as "NA" does.
                                if (this.residenceVerificationStatus.validString() != "NA" && this.residenceVerificationStatus.validString() != "Select") this@progressParam.acheived += 1
                                if (this.residenceVerificationDetails.validString() != "NA") this@progressParam.acheived += 1
                                if (this.officeVerifier.id.validString() != "NA") this@progressParam.acheived += 1
                                if (this.officeVerificationStatus.validString() != "NA" && this.officeVerificationStatus.validString() != "Select") this@progressParam.acheived += 1
                                if (this.officeVerificationDetails.validString() != "NA") this@progressParam.acheived += 1
                            }
                        }

                        // Combines the section counts into the overall opportunityProgress that
                        // populateData displays.
                        progress.calculateOpportunityProgress()
                    }
                }
            } catch (e: Exception){
                // The exception is swallowed, so populateData still runs and shows whatever
                // progress was assigned before the failure.
                println("Error while calculating opp progress: ${e.message}")
            }
        }
    }

    /**
     * Adds points for one applicant to the shared `progress`. It adds nothing when the applicant's
     * contact id is "NA", meaning no such applicant. With calculateAll true, a co-applicant can
     * add up to 14 points and the primary applicant up to 13, because the relationship check
     * applies only to co-applicants.
     */
    private fun processApplicantsProgress(progress: ProgressParam, applicant: ApplicantInfo, isPrimary: Boolean, calculateAll: Boolean) {
        with(applicant) {
            if (this.contactInfo.id.validString() != "NA") {
                with(progress) progressParam@{
                    if(calculateAll){
                        // Marital status is scored only when calculateAll is true, which makes it
                        // part of the 2-point difference from the 12-point maximum used for the
                        // second and third co-applicants.
                        if (applicant.maritalStatus.validString() != "NA") this.acheived += 1
                    }
                    if (!isPrimary) if (applicant.relationshipWithApplicant.validString() != "NA") this.acheived += 1
                    if (applicant.educationLevel.validString() != "NA") this.acheived += 1
                    if (applicant.employmentType.validString() != "NA") this.acheived += 1

                    // Salaried and pensioner applicants earn up to three points here: organization
                    // name (only when calculateAll is true), a positive monthly salary, and
                    // salary-credit information.
                    if(applicant.employmentType.validString() == EmploymentType.SALARIED.value || applicant.employmentType.validString() == EmploymentType.PENSIONER.value){
                        if(calculateAll) {
                            if (applicant.organizationName.validString() != "NA") this.acheived += 1
                        }
                        if (applicant.monthlySalary > 0.0) this.acheived += 1
                        if (applicant.salaryCreditedToBank.validString() != "NA") this.acheived += 1
                    } else {
                        if(calculateAll) {
                            // Other employment types get this point without any field check,
                            // matching the organization-name point that the salaried branch can
                            // earn.
                            this.acheived += 1
                        }
                        // Self-employed applicants need a positive income. Every other
                        // non-salaried type passes with any income of at least zero, so a
                        // not-employed applicant with 0.0 still earns this point.
                        if (applicant.employmentType.validString() == EmploymentType.SELF_EMPLOYED.value) {
                            if (applicant.monthlySalary > 0.0) this.acheived += 1
                        } else if (applicant.monthlySalary >= 0.0)
                            this.acheived += 1
                        // Not-employed applicants get this point outright; other non-salaried
                        // types need salary-credit information.
                        if (applicant.employmentType.validString() == EmploymentType.NOT_EMPLOYED.value)
                            this.acheived += 1
                        else if (applicant.salaryCreditedToBank.validString() != "NA")
                            this.acheived += 1
                    }

                    // Contact details add up to seven points. The address point needs either the
                    // mailing address or the other address to be fully valid.
                    with(applicant.contactInfo) {
                        if (this.gender.validString() != "NA") this@progressParam.acheived += 1
                        if (this.dob.validString() != "NA") this@progressParam.acheived += 1
                        if (this.email.validString() != "NA") this@progressParam.acheived += 1
                        if (this.isIdentityProofPresent) this@progressParam.acheived += 1
                        if (this.mailingAddress.isAllValid() || this.otherAddress.isAllValid()) this@progressParam.acheived += 1
                        if (this.loanAmount > 0.0) this@progressParam.acheived += 1
                        if (this.religion.validString() != "NA") this@progressParam.acheived += 1
                    }
                }
            }
        }
    }
}
