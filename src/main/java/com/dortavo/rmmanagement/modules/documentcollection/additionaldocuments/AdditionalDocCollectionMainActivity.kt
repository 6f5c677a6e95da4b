/*
 * Runs the additional-document collection screen. It reads the chosen document type and mobile
 * number from the launching intent, sets up the action bar, and on first creation adds the
 * info-input fragment to the container. Up and Back both go through onBackPressed, which sets the
 * title from the top back-stack entry before the default handling runs. Screen maps fragment tags
 * to titles for that lookup, and the fragments also use it for their own titles.
 */
package com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityAdditionalDocCollectionMainBinding
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround

class AdditionalDocCollectionMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdditionalDocCollectionMainBinding
    /**
     * This default survives only when the intent has no extras at all. With extras but no usable
     * "selectedDocument", onCreate falls back to ELECTRICITY_BILL instead.
     */
    private var selectedDocument: DocumentType = DocumentType.LPG_ID
    /**
     * Stays "NA" when there are no extras or the extras lack "mobileNumber".
     */
    private var mobileNumber = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalDocCollectionMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            // The safe cast yields null when the key is missing or holds another type, so either
            // case picks ELECTRICITY_BILL.
            selectedDocument = bundle["selectedDocument"] as? DocumentType ?: DocumentType.ELECTRICITY_BILL
            mobileNumber = bundle.getString("mobileNumber", "NA")
        }

        initializeViews()
        // The mobile number goes onto the fragment as a property, not through newInstance. A
        // recreated activity keeps the screens it restores and hands the number on again.
        if (savedInstanceState == null) loadFragment(AdditionalDocInfoInputFragment.newInstance(selectedDocument).apply {
            this.mobileNumber = this@AdditionalDocCollectionMainActivity.mobileNumber
        }, Screen.ADDITIONAL_DOC_INFO_INPUT.tag)
        else (supportFragmentManager.findFragmentByTag(Screen.ADDITIONAL_DOC_INFO_INPUT.tag) as? AdditionalDocInfoInputFragment)?.mobileNumber = mobileNumber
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
            // The top entry is at index count - 1, so with 2 entries it reads index 1. An entry
            // with no name returns early and leaves the title as it is.
            val currentFragmentTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)?.name
                    ?: return
            // The name is read before super.onBackPressed pops anything. A name that matches no
            // Screen gives a null title.
            title = Screen.get(currentFragmentTag)?.title
        }
    }

    private fun initializeViews() {
        with(binding) {
            title = "Add document"
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            parentView.hideKeyboardWhenTappedAround()
        }
    }

    /**
     * If a fragment with this tag already exists, the passed fragment is discarded. The existing
     * one is shown and every other attached fragment is hidden.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val currentFragment = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            for (f in supportFragmentManager.fragments) {
                if (f == currentFragment) {
                    transaction.show(f)
                } else {
                    transaction.hide(f)
                }
            }
            transaction.commit() // save the changes
        } else {
            // Added without addToBackStack, so this screen creates no back-stack entry of its own.
            supportFragmentManager.beginTransaction().add(
                    R.id.fragmentContainer,
                    fragment,
                    tag
            ).commit()
        }
    }

    enum class Screen(val tag: String, val title: String) {

        ADDITIONAL_DOC_INFO_INPUT("AdditionalDocInfoInputFragment", "Enter document info"),
        ADDITIONAL_DOC_FINAL("AdditionalDocFinalFragment", "Info confirmation"),
        EPF_PASSBOOK_AUTH("EPFPassbookAuthFragment", "EPF Authentication");

        companion object {

            /**
             * Linear scan over all constants; returns the first whose tag matches exactly, or
             * null.
             */
            fun get(tag: String): Screen? {
                for (screen in values()) {
                    if (screen.tag == tag) return screen
                }
                return null
            }
        }
    }
}
