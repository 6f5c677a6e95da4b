/*
 * Hosts a single fragment container for an applicant's screens. It picks the first fragment from
 * the launching intent's extras and keeps the toolbar title in step with whichever known fragment
 * is on top. Screen ties each fragment tag to a title, and the same tag is used both when a
 * fragment is loaded and when it is looked up on back navigation. The applicant type lives in a
 * companion field, so every instance shares it; onCreate sets it from the extras and onDestroy
 * resets it to PRIMARY.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.SimpleFragmentContainerLayoutBinding
import com.dortavo.rmmanagement.modules.opportunity.coapplicants.CoAppSelectionFragment
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class OppApplicantMasterActivity : AppCompatActivity() {

    /**
     * Shared by all instances. It is read when the detail fragment is built, so it must be set
     * before initializeViews runs.
     */
    companion object {
        var applicantType: ApplicantType = ApplicantType.PRIMARY
    }

    private lateinit var binding: SimpleFragmentContainerLayoutBinding

    private var screenToOpen: Screen = Screen.APPLICANT_DETAIL_VIEW

    enum class Screen(val tag: String, val title: String) {
        APPLICANT_DETAIL_VIEW(
            "OppApplicantDetailViewFragment",
            "Applicant details"
        ),
        APPLICANT_DETAIL_EDIT_ONE(
            "OppAppEditDetailsOneFragment",
            "Edit details"
        ),
        APPLICANT_DETAIL_EDIT_TWO(
            "OppAppEditDetailsTwoFragment",
            "Edit basic details"
        ),
        CO_APPLICANT_SELECTION(
            "CoAppSelectionFragment", "Co-Applicant/Guarantor"
        ),
        CO_APP_MOBILE_INPUT(
            "CoAppMobileInputFragment", "Co-Applicant Mobile number"
        ),
        CO_APP_CONTACT_DETAILS(
            "CoAppContactDetailsFragment", "Co-Applicant details"
        ),
        CO_APP_ADD_CONTACT(
            "CoAppAddContactFragment", "Add Co-Applicant"
        );

        companion object {
            /**
             * Linear scan over all values that returns null when no tag matches, for example a
             * fragment added without a tag, which callers pass as "NA".
             */
            fun get(tag: String): Screen? {
                for (_screen in Screen.values()) {
                    if (_screen.tag == tag) {
                        return _screen
                    }
                }
                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleFragmentContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Extras are read before initializeViews because that method branches on screenToOpen and
        // passes applicantType on. A missing or wrongly typed value falls back to the default.
        intent.extras?.let {
            screenToOpen = (it["initialScreen"] as? Screen) ?: Screen.APPLICANT_DETAIL_VIEW
            applicantType = it["applicantType"] as? ApplicantType ?: ApplicantType.PRIMARY
        }

        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Walks the fragments from the top down. A fragment tagged as the co-applicant selection
     * screen finishes the activity. The first fragment with any other tag, known or not, gets the
     * default back handling once, and then the title is refreshed.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val reversedFragments = fragments.reversed()
        for (_fragment in reversedFragments) {
            var screen = Screen.get(_fragment.tag ?: "NA")
            if (screen == Screen.CO_APPLICANT_SELECTION) {
                finish()
            } else {
                super.onBackPressed()
                updateTitles()
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        applicantType = ApplicantType.PRIMARY
    }

    private fun updateTitles() {
        val fragments = supportFragmentManager.fragments
        val reversedFragments = fragments.reversed()

        // The topmost fragment whose tag maps to a Screen decides the title; if no fragment
        // matches, the title is set to null.
        val relevantFragment = reversedFragments.firstOrNull {
            val tag = it.tag ?: "NA"
            val screen = Screen.get(tag)
            screen != null
        }

        val tag = relevantFragment?.tag ?: "NA"
        val screen = Screen.get(tag)

        setTitle(screen?.title)
    }

    private fun initializeViews() {
        enableToolbar()
        title = "Applicant details"

        when (screenToOpen) {
            Screen.APPLICANT_DETAIL_VIEW -> {
                loadFragment(
                    OppApplicantDetailViewFragment.newInstance(applicantType),
                    Screen.APPLICANT_DETAIL_VIEW.tag
                )
            }
            Screen.CO_APPLICANT_SELECTION -> {
                loadFragment(
                    CoAppSelectionFragment.newInstance(),
                    Screen.CO_APPLICANT_SELECTION.tag
                )
            }

            else -> {

            }
        }
    }
}
