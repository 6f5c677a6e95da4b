/*
 * Hosts the ITR-V document flow: it reads the source, mobile number and starting screen from the
 * intent extras, then on first creation adds the matching fragment to the container under its
 * Screen tag. The fragments push later screens with back-stack entries named by Screen tags. On
 * back, the activity sets its title from the top entry's name before the pop runs. Screen ties
 * each tag to the title shown for it.
 */
package com.dortavo.rmmanagement.modules.documentcollection.itrv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityItrvDoumentBinding
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class ITRvDocumentActivity : AppCompatActivity() {

    /**
     * The tag is both the fragment tag and the back-stack entry name, and the title is what the
     * activity shows for that screen.
     */
    enum class Screen(val tag: String, val title: String) {
        ITR_V_OCR_FRAGMENT("ITRvOCRFragment", "Scan document"),
        ITR_INPUT_OPTIONS("ITRvInputOptionsFragment", "Document options"),
        ITR_V_MANUAL_INPUT_FRAGMENT("ITRvManualInputFragment", "Enter manually");

        companion object {
            /**
             * Scans the values in order and returns null for any tag that no screen has, so
             * Screen.get("Other") gives null.
             */
            fun get(tag: String): Screen? {
                for (screen in values())
                    if (screen.tag == tag)
                        return screen
                return null
            }
        }
    }

    enum class ITRVSource {
        ONBOARDING,
        OPPORTUNITY
    }

    private lateinit var binding: ActivityItrvDoumentBinding
    private var source: ITRVSource = ITRVSource.ONBOARDING
    private var mobileNumber: String = "NA"
    private var screenToOpen: Screen = Screen.ITR_INPUT_OPTIONS


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItrvDoumentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        intent.extras?.let {
            // An `as?` cast yields null when the extra is missing or has another type, so the
            // default applies.
            source = (it.get("source") as? ITRVSource) ?: ITRVSource.ONBOARDING
            // A missing or non-String mobileNumber keeps the current value.
            mobileNumber = (it.get("mobileNumber") as? String) ?: mobileNumber
            screenToOpen = (it.get("initialScreen") as? Screen) ?: Screen.ITR_INPUT_OPTIONS
        }

        initializeViews()
        // Only on first creation, because after recreation the fragment manager restores the
        // fragments it already holds, and adding again would stack a second copy.
        if (savedInstanceState == null) when (screenToOpen) {
            Screen.ITR_INPUT_OPTIONS -> loadFragment(ITRvInputOptionsFragment.newInstance(mobileNumber), Screen.ITR_INPUT_OPTIONS.tag)
            Screen.ITR_V_OCR_FRAGMENT -> loadFragment(ITRvOCRFragment.newInstance(mobileNumber), Screen.ITR_V_OCR_FRAGMENT.tag)
            Screen.ITR_V_MANUAL_INPUT_FRAGMENT -> loadFragment(ITRvManualInputFragment.newInstance(mobileNumber), Screen.ITR_V_MANUAL_INPUT_FRAGMENT.tag)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Must run before super pops the entry, because the top entry's name is the screen being
        // returned to.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    /**
     * Trace: options pushes OCR with an entry named "ITRvInputOptionsFragment", so back sets
     * "Document options", then the pop shows options. With an empty back stack the title stays and
     * super finishes the activity. An unknown name sets the title to null.
     */
    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name?.let {
                title = Screen.get(it)?.title
            }
        }
    }

    private fun initializeViews() = with(binding) {
        title = "Add document"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        parentView.hideKeyboardWhenTappedAround()
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // Showing a fragment already held under the tag and hiding the rest avoids adding a
        // second copy on top.
        val foundFragment = supportFragmentManager.findFragmentByTag(tag)
        if (foundFragment != null) {
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach {
                    if (it == foundFragment) {
                        show(it)
                    } else {
                        hide(it)
                    }
                }
                commit()
            }
        } else {
            // No back-stack entry is added, so back from this first screen leaves the activity.
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment, tag).commit()
        }
    }
}
