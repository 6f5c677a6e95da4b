/*
 * Hosts the opportunity screens and keeps the opportunity being worked on in a companion field
 * that other screens read and edit. onCreate replaces that object with a fresh one, restores only
 * its id from saved state, and reads an optional Screen from the intent extras to pick the first
 * fragment. The companion also looks up and replaces applicants by ApplicantType. It offers two
 * guard checks that show a dialog and report whether loan data is complete or whether the stage
 * blocks editing. On back navigation the title is first set from the top back stack entry's tag,
 * and then the system handles the pop.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityOpportunityMasterBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.models.SFOpportunityObject
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.modules.selfonboarding.OpportunityStage
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class OpportunityMasterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOpportunityMasterBinding
    /**
     * Defaults to the list, and onCreate replaces it when the intent carries an initialScreen
     * extra.
     */
    private var screenToOpen = Screen.OPPORTUNITY_LIST

    /**
     * opportunity is shared through the companion so other screens can read and edit it. It is
     * created fresh in onCreate, with the id it had when the activity is recreated, and set to
     * null in onDestroy, so it is null outside this activity's lifetime.
     */
    companion object {
        var opportunity: SFOpportunityObject? = null
        var SHOULD_RELOAD_DATA = false
        const val EDIT_LOAN_DETAILS_CODE = 7214
        const val EDIT_PROPERTY_DETAILS_CODE = 7213
        const val EDIT_ADDITIONAL_DETAILS_CODE = 7212
        const val EDIT_CO_APPLICANT_DETAILS_CODE = 7217
        const val EDIT_PRIMARY_APPLICANT_DETAILS_CODE = 7216
        const val EDIT_BASIC_DETAILS_CODE = 7215

        /**
         * Maps each ApplicantType to its slot on the shared opportunity. The result is null when
         * there is no opportunity or that slot is empty.
         */
        fun getApplicantByType(applicantType: ApplicantType) : ApplicantInfo? {
            var applicant: ApplicantInfo? = null
            when (applicantType) {
                ApplicantType.PRIMARY -> {
                    applicant = opportunity?.primaryApplicant
                }

                ApplicantType.CO_APPLICANT_ONE -> {
                    applicant = opportunity?.coApplicantOne
                }

                ApplicantType.CO_APPLICANT_TWO -> {
                    applicant = opportunity?.coApplicantTwo
                }

                ApplicantType.GUARANTOR -> {
                    // GUARANTOR is held in the coApplicantThree slot.
                    applicant = opportunity?.coApplicantThree
                }
            }
            return applicant
        }

        /**
         * Writes go through a safe call, so while opportunity is null the new info is silently
         * dropped.
         */
        fun updateApplicantInfo(applicantType: ApplicantType, applicantInfo: ApplicantInfo) {
            when (applicantType) {
                ApplicantType.PRIMARY -> {
                    opportunity?.primaryApplicant = applicantInfo
                }

                ApplicantType.CO_APPLICANT_ONE -> {
                    opportunity?.coApplicantOne = applicantInfo
                }

                ApplicantType.CO_APPLICANT_TWO -> {
                    opportunity?.coApplicantTwo = applicantInfo
                }

                ApplicantType.GUARANTOR -> {
                    opportunity?.coApplicantThree = applicantInfo
                }
            }
        }

        /**
         * Fails only when loanInfo exists and either the financeable property value or the
         * required loan amount is exactly 0.0. For example, a required amount of 500000.0 with a
         * financeable value of 0.0 shows the guide dialog and returns false. A missing opportunity
         * or loanInfo counts as data present.
         */
        fun isLoanDataPresent(context: Context) : Boolean {
            opportunity?.also {
                it.loanInfo?.apply {
                    if (this.propertyValueFinanceable == 0.0 || this.requiredLoanAmount == 0.0) {
                        DialogHelper(context)
                            .addTitle("Hi There!")
                            .addMessage(appInstance.getString(R.string.loan_mandate_data_guide))
                            .addPositiveButton("Okay")
                            .show()
                        // also and apply are inline, so this return leaves isLoanDataPresent
                        // itself.
                        return false
                    }
                }
            }
            // This is reached when loanInfo passed the check or there was nothing to check.
            return true
        }

        /**
         * Returns true, after a dialog naming the stage, when the stage equals one of the seven
         * listed OpportunityStage values. A null opportunity or null stage returns false, which
         * means editing is allowed.
         */
        fun isOpportunityNotEditable(context: Context) : Boolean {
            opportunity?.also {
                val stage = it.stage
                if (stage != null) {
                    if (stage == OpportunityStage.DECLINED.value ||
                        stage == OpportunityStage.FINAL_APPROVED.value ||
                        stage == OpportunityStage.PRICING_CLARIFICATION.value ||
                        stage == OpportunityStage.SYSTEM_APPROVED.value ||
                        stage == OpportunityStage.SANCTION_LETTER_AND_DOCUMENTATON.value ||
                        stage == OpportunityStage.APPROVED_CANCELLED.value ||
                        stage == OpportunityStage.INSURANCE_OPPORTUNITY.value) {
                        DialogHelper(context)
                            .addTitle("Hi There!")
                            .addMessage("Opportunity details cannot be added or edited as the opportunity stage is '$stage'")
                            .addPositiveButton("Okay")
                            .show()
                        return true
                    }
                }
            }
            // Any stage not in the list, including an unknown one, is treated as editable.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpportunityMasterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A new object every time, so data held by an earlier instance is discarded; after
        // recreation only the saved id carries over.
        opportunity = SFOpportunityObject()
        savedInstanceState?.getString("opportunityId")?.let { opportunity?.id = it }
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra, or one that is not a Screen, falls back to the list screen through
            // the safe cast.
            val initialScreen = bundle["initialScreen"]
            screenToOpen = initialScreen as? Screen ?: Screen.OPPORTUNITY_LIST
        }
        initializeViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the id is saved; no other field of the opportunity survives recreation.
        outState.putString("opportunityId", opportunity?.id)
    }

    override fun onDestroy() {
        // Cleared before super, so after this point the companion helpers see null and act on
        // nothing.
        opportunity = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Runs before super, so the top entry is still on the stack when its name is read.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        // With an empty back stack there is no entry to read and the title is left unchanged.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentFragment = supportFragmentManager
                .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                .name
            currentFragment?.also { tag ->
                val screen = Screen.get(tag)
                this.title = screen?.title
            }
        }
    }

    private fun initializeViews() {
        enableToolbar()
        title = "My Opportunity"
        // Handle intent data and display the proper fragment
        when (screenToOpen) {
            Screen.OPPORTUNITY_LIST -> {
                loadFragment(
                    OpportunityListFragment.newInstance(),
                    Screen.OPPORTUNITY_DETAIL.tag,
                )
            }

            Screen.OPPORTUNITY_DETAIL -> {}
        }
    }

    /**
     * Pairs each screen's back stack tag with the toolbar title shown for it.
     */
    enum class Screen(val tag: String, val title: String) {
        OPPORTUNITY_LIST("MyOpportunityListFragment", "Opportunities"),
        OPPORTUNITY_DETAIL("MyOpportunityDetailFragment", "Opportunity Details");

        companion object {
            /**
             * Linear search over the enum values, returning the first with an equal tag or null
             * when none matches.
             */
            fun get(tag: String): Screen? {
                for (screen in values())
                    if (screen.tag == tag) return screen
                return null
            }
        }
    }

}
