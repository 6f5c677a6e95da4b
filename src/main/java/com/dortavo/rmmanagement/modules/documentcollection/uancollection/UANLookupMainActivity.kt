/*
 * Hosts the UAN lookup screens in one container. onCreate reads the starting Screen and a
 * UANLookupSource from the launch extras, sets up the toolbar and a fixed title, and on a fresh
 * start adds the chosen fragment under its Screen tag. Back and up presses both pass through
 * setCurrentFragmentBehaviour, which maps the top back-stack entry's name to a Screen title before
 * the default back handling runs.
 */
package com.dortavo.rmmanagement.modules.documentcollection.uancollection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityUanlookupMainBinding
import com.dortavo.rmmanagement.utilities.enableToolbar

class UANLookupMainActivity : AppCompatActivity() {
    enum class Screen(val tag: String, val title: String) {
        UAN_LOOKUP("UANLookupFragment", "UAN Lookup"),
        UAN_EMPLOYER_LOOKUP("UANEmployerLookupFragment", "Employer lookup");

        companion object {
            /**
             * Returns the first Screen whose tag equals the argument, or null if none does; for
             * example "UANEmployerLookupFragment" yields UAN_EMPLOYER_LOOKUP.
             */
            fun get(tag: String): Screen? {
                Screen.values().forEach {
                    if (it.tag == tag) {
                        return it
                    }
                }
                return null
            }
        }

    }

    enum class UANLookupSource {
        UAN_LOOKUP,
        UAN_EMPLOYER_LOOKUP
    }

    private lateinit var binding: ActivityUanlookupMainBinding
    private var source: UANLookupSource = UANLookupSource.UAN_EMPLOYER_LOOKUP
    private var screenToOpen: Screen = Screen.UAN_LOOKUP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUanlookupMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            // The safe casts mean a missing extra, or one of another type, falls back to the
            // default instead of throwing.
            this.screenToOpen = (it.get("initialScreen") as? Screen) ?: Screen.UAN_LOOKUP
            this.source = (it.get("source") as? UANLookupSource) ?: UANLookupSource.UAN_EMPLOYER_LOOKUP
        }
        initializeView()
        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.UAN_LOOKUP -> {
                val frag = UANLookupFragment.newInstance()
                // Only the lookup screen receives the source; the employer screen is created
                // without it.
                frag.source = this.source
                loadFragment(frag, Screen.UAN_LOOKUP.tag)
            }
            Screen.UAN_EMPLOYER_LOOKUP -> loadFragment(UANEmployerLookupFragment.newInstance(), Screen.UAN_EMPLOYER_LOOKUP.tag)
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

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount <= 0) return
        // Reads the top entry before super.onBackPressed pops it; a name that matches no Screen
        // sets the title to null.
        val tag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name ?: return
        title = Screen.get(tag)?.title
    }

    private fun initializeView() {
        enableToolbar()
        title = "UAN lookup"
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }
}
