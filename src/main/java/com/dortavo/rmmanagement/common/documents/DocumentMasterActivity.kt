/*
 * Hosts the document KYC flow. Callers must set the companion fields mobileNumber and documentType
 * before starting it. onCreate rejects missing values with a dialog that finishes the activity;
 * otherwise it loads the method-selection fragment. The Screen enum links fragment tags to toolbar
 * titles, which back navigation uses to restore the title. The shared fields are reset when the
 * activity is destroyed, except during configuration changes.
 */
package com.dortavo.rmmanagement.common.documents

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavo.rmmanagement.databinding.SimpleFragmentContainerLayoutBinding
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.loadFragment

class DocumentMasterActivity : AppCompatActivity() {

    /**
     * Each tag is also used as a fragment or back-stack name, and each title is shown in the
     * toolbar.
     */
    enum class Screen(val tag: String, val title: String) {
        VERIFICATION_OPTION_SELECTION("DocVerificationOptionFragment", "Select method"),
        OCR_VERIFICATION("DocOCRFragment", "Scan document"),
        MANUAL_VERIFICATION("ManualVerificationInputFragment", "Enter manually"),
        DOC_VERIFICATION("DocVerificationFragment", "Document Verification");

        companion object {
            /**
             * Performs a linear search by tag and returns null when no Screen matches.
             */
            fun get(tag: String): Screen? {
                values().forEach {
                    if(it.tag == tag) {
                        return it
                    }
                }
                return null
            }
        }
    }

    companion object {
        /**
         * "NA" means unset; onCreate refuses to continue while it holds this value.
         */
        var mobileNumber = "NA"
        var documentType: DocumentType? = null
    }

    private lateinit var binding: SimpleFragmentContainerLayoutBinding
    private var screenToOpen = Screen.VERIFICATION_OPTION_SELECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleFragmentContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            // A missing or non-Screen "initialScreen" extra falls back to method selection. Only
            // that screen loads a fragment in initializeViews.
            screenToOpen = it["initialScreen"] as? Screen ?: Screen.VERIFICATION_OPTION_SELECTION
        }
        // Returning early here skips initializeViews, so no fragment that dereferences
        // documentType is ever created.
        if(documentType == null) {
            DialogHelper(this).addTitle("Hi There!").addMessage("Invalid document type")
                .setCancelable(false).addPositiveButton("Ok").addClickListener {
                    finish()
                }.show()
            return
        }
        if(mobileNumber == "NA") {
            DialogHelper(this).addTitle("Hi There!").addMessage("Invalid mobile number")
                .setCancelable(false).addPositiveButton("Ok").addClickListener {
                    finish()
                }.show()
            return
        }
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Runs before super pops the back stack, so it reads the topmost entry's name. A null name
        // leaves the title unchanged; an unknown name sets it to null.
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change re-creates the activity, so the shared fields are kept. They are
        // reset only when the activity is really going away.
        if (!isChangingConfigurations) {
            documentType = null
            mobileNumber = "NA"
        }
    }


    private fun setCurrentFragmentBehaviour() {
        if(supportFragmentManager.backStackEntryCount > 0) {
            val backEntryTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name ?: return
            title = Screen.get(backEntryTag)?.title
        }
    }

    private fun initializeViews() {
        enableToolbar()
        // Placeholder title, replaced by each fragment's onResume.
        title = "Perform KYC"
        when (screenToOpen) {
            Screen.VERIFICATION_OPTION_SELECTION -> {
                loadFragment(DocVerificationOptionFragment.newInstance(), Screen.VERIFICATION_OPTION_SELECTION.tag)
            }
            else -> {}
        }
    }
}
