/*
 * Hosts the property-details screens in one fragment container and opens the read-only view or the
 * edit form, based on an "initialScreen" extra. Screen pairs each fragment's tag with its toolbar
 * title. The first fragment is loaded under its tag. On back or up navigation, the top back-stack
 * entry's name is matched against those tags to set the title.
 */
package com.dortavo.rmmanagement.modules.opportunity.propertydetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.SimpleFragmentContainerLayoutBinding
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class OppPropertyDetailActivity : AppCompatActivity() {

    enum class Screen(val tag: String, val title: String) {
        PROPERTY_VIEW("OppPropertyDetailFragment", "Property details"),
        PROPERTY_EDIT("OppPropertyEditFragment", "Edit property");

        companion object {
            /**
             * Linear scan that returns the first value whose tag equals the string, or null when
             * none matches. For example, "OppPropertyEditFragment" gives PROPERTY_EDIT.
             */
            fun get(tag: String): Screen? {
                for (value in values()) {
                    if (value.tag == tag) {
                        return value
                    }
                }
                return null
            }
        }
    }

    private lateinit var binding: SimpleFragmentContainerLayoutBinding

    private var screenToOpen = Screen.PROPERTY_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SimpleFragmentContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key, or an extra that is not a Screen, falls back to PROPERTY_VIEW.
        intent.extras?.let { bundle ->
            screenToOpen = (bundle.get("initialScreen") as? Screen) ?: Screen.PROPERTY_VIEW
        }

        initializeViews()
    }

    /**
     * Routes toolbar up through the same path as the back button, so the title is updated in both
     * cases.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Must run before super.onBackPressed pops the stack, because it reads the name of the
        // entry still on top.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount-1).name?.let {
                val screen = Screen.get(it)
                title = screen?.title
            }
        }
    }

    private fun initializeViews() {
        enableToolbar()
        title = "Property details"

        when(screenToOpen) {
            Screen.PROPERTY_VIEW -> {
                loadFragment(OppPropertyDetailFragment.newInstance(), Screen.PROPERTY_VIEW.tag)
            }
            Screen.PROPERTY_EDIT -> {
                loadFragment(OppPropertyEditFragment.newInstance(), Screen.PROPERTY_EDIT.tag)
            }
        }
    }
}
