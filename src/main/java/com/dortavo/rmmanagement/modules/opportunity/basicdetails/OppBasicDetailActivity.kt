/*
 * Hosts the opportunity basic-details screens in one fragment container and picks, at start,
 * whether to show the read-only view or the edit form from an "initialScreen" extra. The Screen
 * enum pairs each fragment's tag with its toolbar title. On back navigation the activity looks up
 * the top back-stack entry's name in that enum and resets the title before the pop. Toolbar up
 * navigation goes through the same back handling.
 */
package com.dortavo.rmmanagement.modules.opportunity.basicdetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.SimpleFragmentContainerLayoutBinding
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class OppBasicDetailActivity : AppCompatActivity() {

    enum class Screen (val tag: String, val title: String) {
        BASIC_DETAILS_VIEW("OppBasicDetailFragment", "Basic details"),
        BASIC_DETAILS_EDIT("OppBasicEditFragment", "Edit basic details");

        companion object {
            /**
             * Returns null when no entry has the tag, so an unknown back-stack name gives a null
             * title.
             */
            fun get(tag: String): Screen? {
                return values().find { it.tag == tag }
            }
        }
    }

    private lateinit var binding: SimpleFragmentContainerLayoutBinding
    private var screenToOpen = Screen.BASIC_DETAILS_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleFragmentContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.extras?.also { bundle ->
            val screenToOpen = bundle["initialScreen"]
            // A missing key, or any value that is not a Screen, falls back to the view screen.
            this.screenToOpen = if (screenToOpen is Screen) screenToOpen else Screen.BASIC_DETAILS_VIEW
        }
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }


    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val backstackTag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name ?: return
            // An entry with a null name makes the method return early, leaving the title
            // unchanged.
            setTitle(Screen.get(backstackTag)?.title)
        }
    }

    private fun initializeViews() {
        enableToolbar()
        setTitle("Basic details")
        when (screenToOpen) {
            Screen.BASIC_DETAILS_VIEW -> loadFragment(OppBasicDetailFragment.newInstance(), Screen.BASIC_DETAILS_VIEW.tag)
            Screen.BASIC_DETAILS_EDIT -> loadFragment(OppBasicEditFragment.newInstance(), Screen.BASIC_DETAILS_EDIT.tag)
        }
    }

}
