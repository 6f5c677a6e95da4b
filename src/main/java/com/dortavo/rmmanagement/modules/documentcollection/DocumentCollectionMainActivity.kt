/*
 * Runs the document-collection flow inside one fragment container and picks its first screen from
 * the launching intent's "initialScreen" and "selectedDocument" extras. Screen ties each fragment
 * tag to a toolbar title. Fragments are added under those tags, and back stack entries are named
 * by them, so onBackPressed can find the screen being returned to with Screen.get and restore its
 * title. mobileNumber is kept in the companion, so it is shared beyond this instance, and it is
 * reset to "NA" once the activity finishes for good.
 */
package com.dortavo.rmmanagement.modules.documentcollection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityDocumentCollectionMainBinding
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class DocumentCollectionMainActivity : AppCompatActivity() {
    enum class Screen(val tag: String, val title: String) {
        DOCUMENT_INPUT_OPTIONS(
            "DocumentInputOptionsFragment",
            "Document options"
        ),
        SCAN_DOCUMENT(
            "ScanDocumentFragment",
            "Scan document"
        ),
        MANUAL_DOCUMENT_INPUT(
            "ManualDocumentInputFragment",
            "Enter manually"
        ),
        DOCUMENT_INFO(
            "SODocumentInfoFragment",
            "Document information"
        )
        ;
        companion object {
            /**
             * Scans the four entries in order and returns the first whose tag matches exactly; an
             * unknown tag returns null.
             */
            fun get(tag: String): Screen? {
                values().forEach {
                    if (it.tag == tag)
                        return it
                }
                return null
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts any single activity instance until onDestroy
         * resets it.
         */
        var mobileNumber: String = "NA"
    }

    private lateinit var binding: ActivityDocumentCollectionMainBinding
    /**
     * These defaults stand when the intent carries no extras or when an extra has the wrong type.
     */
    private var screenToOpen = Screen.DOCUMENT_INPUT_OPTIONS
    private var selectedDocument = DocumentType.AADHAR_CARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentCollectionMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.apply {
            // The safe cast "as?" turns a missing or mistyped extra into null, so the elvis
            // default applies instead of a crash.
            screenToOpen = this.get("initialScreen") as? Screen ?: Screen.DOCUMENT_INPUT_OPTIONS
            selectedDocument = this["selectedDocument"] as? DocumentType ?: DocumentType.AADHAR_CARD
        }

        initializeViews()

        // Only on first creation; after recreation the FragmentManager restores its fragments
        // itself, and adding again would stack a duplicate.
        if (savedInstanceState == null) when(screenToOpen) {
            Screen.DOCUMENT_INPUT_OPTIONS -> loadFragment(DocumentInputOptionsFragment.newInstance(selectedDocument), Screen.DOCUMENT_INPUT_OPTIONS.tag)
            Screen.SCAN_DOCUMENT -> loadFragment(ScanDocumentFragment.newInstance(selectedDocument), Screen.SCAN_DOCUMENT.tag)
            Screen.MANUAL_DOCUMENT_INPUT -> loadFragment(ManualDocumentInputFragment.newInstance(selectedDocument), Screen.MANUAL_DOCUMENT_INPUT.tag)
            Screen.DOCUMENT_INFO -> loadFragment(SODocumentInfoFragment.newInstance(selectedDocument, null), Screen.DOCUMENT_INFO.tag)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar up arrow through onBackPressed so the title update runs for it too.
        onBackPressed()
        return true
    }

    /**
     * Sets the title of the activity from the name of the top back stack entry,
     * i.e. the screen that is shown again once it is popped, before proceeding
     * with the default onBackPressed().
     */
    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // A rotation or other configuration change keeps the value; only a real finish clears it.
        if (!isChangingConfigurations) mobileNumber = "NA"
        super.onDestroy()
    }

    private fun setCurrentFragmentBehaviour() {
        supportFragmentManager.apply {
            if (backStackEntryCount > 0) {
                // An unnamed entry returns early and leaves the title unchanged.
                val possibleScreen = getBackStackEntryAt(backStackEntryCount - 1).name ?: return
                val screen = Screen.get(possibleScreen)
                // A name that matches no Screen sets the title to null.
                title = screen?.title
            }
        }
    }

    private fun initializeViews() {
        title = "Add document"
        enableToolbar()
        binding.parentView.hideKeyboardWhenTappedAround()
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // A fragment already registered under this tag is reused instead of being added again.
        val currentFragment = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragment != null) {
            // Already loaded, so show it and hide all others
            val transactionManager = supportFragmentManager.beginTransaction()
            // Every fragment the manager holds is hidden except the match, not only those in
            // fragmentContainer.
            supportFragmentManager.fragments.forEach {
                if (it == currentFragment) {
                    transactionManager.show(it)
                } else {
                    transactionManager.hide(it)
                }
            }
            transactionManager.commit()
        } else {
            // No back stack entry is recorded, so this first screen stays at the root of the flow.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }
}
