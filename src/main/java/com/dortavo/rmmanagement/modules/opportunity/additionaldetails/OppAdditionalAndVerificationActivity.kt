/*
 * Hosts the opportunity additional-details screens as fragments and keeps the toolbar title in
 * step with them. onCreate reads an optional Screen from the "initialScreen" extra and falls back
 * to ADDITIONAL_DETAIL; initializeViews then loads the first fragment. On back or up navigation,
 * the title is reset from the name of the topmost back stack entry before the default back
 * handling runs.
 */
package com.dortavo.rmmanagement.modules.opportunity.additionaldetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.ActivityOppAdditionalAndVerificationBinding
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class OppAdditionalAndVerificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOppAdditionalAndVerificationBinding
    private var screenToOpen: Screen = Screen.ADDITIONAL_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOppAdditionalAndVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // A missing extra, or a value that is not a Screen, leaves ADDITIONAL_DETAIL in place.
            screenToOpen = it.get("initialScreen") as? Screen ?: Screen.ADDITIONAL_DETAIL
        }

        initializeViews()
    }

    enum class Screen(val tag: String, val title: String) {
        ADDITIONAL_DETAIL("OppAdditionalDetailFragment", "Additional details"),
        ADDITIONAL_EDIT("OppAdditionalEditFragment", "Edit additional details");

        companion object {
            /**
             * Searches the constants one by one by tag and returns null when none matches, for
             * example for an unknown back stack entry name.
             */
            fun get(tag: String): Screen? {
                for(screen in values()) {
                    if (screen.tag == tag) {
                        return screen
                    }
                }
                return null
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes up navigation through the same path as the back button, so the title is updated
        // either way.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Runs before super, so the title is read while the top entry is still on the stack. An
        // entry with a null name leaves the title unchanged, and an unmatched name sets it to
        // null.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val currentFragmentTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount-1).name ?: return
            title = Screen.get(currentFragmentTag)?.title
        }
    }

    private fun initializeViews() {
        enableToolbar()
        title = Screen.ADDITIONAL_DETAIL.title

         // Only ADDITIONAL_DETAIL loads a fragment here. For ADDITIONAL_EDIT, no fragment is
         // loaded and only the title set above is shown.
         when (screenToOpen) {
             Screen.ADDITIONAL_DETAIL -> {
                 loadFragment(OppAdditionalDetailFragment.newInstance(), Screen.ADDITIONAL_DETAIL.tag)
             }
             else -> {}
         }

    }
}
