/*
 * Hosts the applicant document screens in a single fragment container and opens the primary or
 * other document list chosen by the intent's "initialScreen" extra. Screen pairs each fragment tag
 * with a toolbar title. On back navigation, the title is set from the newest back-stack entry's
 * name before the default back handling pops that entry. Back-stack entry names must therefore
 * match Screen tags for the title to change.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.SimpleFragmentContainerLayoutBinding
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class AppDocumentMasterActivity : AppCompatActivity() {

    private lateinit var binding: SimpleFragmentContainerLayoutBinding
    private var screenToOpen: Screen = Screen.PRIMARY_DOCUMENT_LIST

    enum class Screen(val tag: String, val title: String) {
        PRIMARY_DOCUMENT_LIST(
            "AppPrimaryDocListFragment",
            "Applicant documents"
        ),
        OTHER_DOCUMENT_LIST(
            "AppOtherDocListFragment",
            "Other documents"
        ),
        APP_DOC_UPLOAD_FRAGMENT(
            "AppUploadDocFragment",
            "Uploading Document"
        ),
        MISSING_DOC_INPUT_FRAGMENT(
            "MissingDocDataDialogFragment",
            "Missing fields"
        );

        companion object {
            /**
             * Linear scan that returns null for any name matching no tag.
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


        // A missing or non-Screen extra leaves PRIMARY_DOCUMENT_LIST as the screen to open.
        intent.extras?.let {
            screenToOpen = (it["initialScreen"] as? Screen) ?: Screen.PRIMARY_DOCUMENT_LIST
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

    /**
     * With an empty back stack or an unnamed top entry, the title stays as it is, and a name
     * matching no Screen sets it to null. For example, a top entry named "AppUploadDocFragment"
     * gives the title "Uploading Document".
     */
    private fun setCurrentFragmentBehaviour() {
        val fm = supportFragmentManager
        val entries = fm.backStackEntryCount
        if (entries > 0) {
            val backStackName =
                supportFragmentManager.getBackStackEntryAt(entries - 1).name ?: return

            val screen = Screen.get(backStackName)

            title = screen?.title

        }
    }

    private fun initializeViews() {
        enableToolbar()
        title = "Applicant documents"

        // Each fragment is loaded under its Screen tag, which is the key Screen.get matches
        // against.
        when (screenToOpen) {
            Screen.PRIMARY_DOCUMENT_LIST -> {
                loadFragment(
                    AppPrimaryDocListFragment.newInstance(),
                    Screen.PRIMARY_DOCUMENT_LIST.tag
                )
            }
            Screen.OTHER_DOCUMENT_LIST -> {
                loadFragment(
                    AppOtherDocListFragment.newInstance(),
                    Screen.OTHER_DOCUMENT_LIST.tag
                )
            }
            else -> {

            }
        }
    }
}
