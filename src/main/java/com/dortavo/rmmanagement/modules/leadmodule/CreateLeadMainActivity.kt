/*
 * Hosts the lead screens in one fragment container. onCreate picks a Screen from the optional
 * "initialScreen" intent extra and passes the matching fragment and tag to loadFragment, which
 * either reveals a fragment already under that tag or adds a new one. Back and toolbar-up presses
 * both go through onBackPressed, which first sets the activity title from the top back-stack
 * entry.
 */
package com.dortavo.rmmanagement.modules.leadmodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityCreateLeadMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class CreateLeadMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreateLeadMainBinding

    /**
     * Each screen carries the fragment tag used with the fragment manager, which is what get and
     * loadFragment match on, plus the title shown for it.
     */
    enum class Screen(val tag: String, val title: String) {
        CREATE_LEAD_FRAGMENT("CreateLeadFragment","Create lead"),
        LEAD_DETAIL_EDIT_FRAGMENT("CreateLeadEditFragment","Edit Lead"),
        LEAD_DETAIL_FRAGMENT("LeadDetailFragment","Lead detail");

        companion object{
            /**
             * Scans every value in order and returns null when no tag matches.
             */
            fun get(tag: String) : Screen?{
                for(screen in Screen.values()){
                    if(screen.tag == tag){
                        return screen
                    }
                }
                return null
            }
        }
    }

    private var screenToOpen = Screen.CREATE_LEAD_FRAGMENT
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateLeadMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        if (extras != null) {
            // The type check also covers a missing key or a value of another type, and both fall
            // back to CREATE_LEAD_FRAGMENT; with no extras at all, the field default stays.
            screenToOpen =
                if (extras.get("initialScreen") is Screen) extras.get(
                    "initialScreen"
                ) as Screen else Screen.CREATE_LEAD_FRAGMENT
        }
        enableToolbar()

        // LEAD_DETAIL_EDIT_FRAGMENT reaches the empty branch, so no fragment is added for it.
        when (screenToOpen) {
            Screen.CREATE_LEAD_FRAGMENT -> {
                loadFragment(
                    CreateLeadFragment.newInstance(),
                    Screen.CREATE_LEAD_FRAGMENT.tag
                )
            }
            Screen.LEAD_DETAIL_FRAGMENT -> {
                loadFragment(
                    LeadDetailFragment.newInstance(null),
                    Screen.LEAD_DETAIL_FRAGMENT.tag
                )
            }
            else -> {}
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    /**
     * Runs before the pop, so it reads the entry still on top. An unnamed entry returns early, a
     * name matching no Screen sets a null title, and "LeadDetailFragment" gives "Lead detail".
     */
    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragmentName =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                    ?: return
            val screen = Screen.get(fragmentName)
            title = screen?.title
        }
    }

    /**
     * When the tag is already registered, the passed instance is unused and one transaction shows
     * the existing fragment while hiding all others. Otherwise the new fragment is added to
     * fragmentContainer under the tag, with no back-stack entry and nothing hidden.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val currentFragment = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragment != null) {
            val addTransaction = supportFragmentManager.beginTransaction()
            for (each in supportFragmentManager.fragments) {
                if (each == currentFragment) {
                    addTransaction.show(each)
                } else {
                    addTransaction.hide(each)
                }
            }
            addTransaction.commit()
        } else {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }
}
