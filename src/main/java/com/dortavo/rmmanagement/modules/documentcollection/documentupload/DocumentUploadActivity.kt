/*
 * Runs the document-upload flow inside one fragment container. onCreate reads the starting screen,
 * source, opportunity id and applicant name from the intent extras. If no opportunity id arrived,
 * it shows a blocking dialog and stops there; otherwise it adds the starting fragment chosen by
 * Screen and passes those values to it. The companion fields hold state for the whole flow that
 * fragments write and read, and onDestroy resets them. Back presses retitle the toolbar from the
 * top back-stack entry, and they end the activity with RESULT_OK when the root screen is showing,
 * the source is OTHER and data was updated.
 */
package com.dortavo.rmmanagement.modules.documentcollection.documentupload

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityDocumentUploadBinding
import com.dortavo.rmmanagement.models.getPropertyImageOptions
import com.dortavo.rmmanagement.modules.selfonboarding.ApplicantType
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImagePickerActivity
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.enableToolbar

class DocumentUploadActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDocumentUploadBinding
    private var screenToOpen = Screen.DOCUMENT_IMAGE_OPTIONS
    private var source = Source.OTHER
    private var opportunityId = "NA"
    /**
     * Starts from whatever the companion applicantName holds when the activity is built; it is
     * overwritten with the extra, or "NA", whenever the intent has any extras.
     */
    private var applicantFullName = applicantName

    companion object {
        var hasDataBeenUpdated: Boolean = false
        var applicantType: ApplicantType = ApplicantType.PRIMARY
        var selectedDocumentType = "NA"
        var appFirstName = "NA"
        var applicantName = "NA"

        /**
         * Joins the optional first name, the document type and the applicant short name with
         * underscores, e.g. "X", "T", "S" gives "X_T_S". When appFirstName is still "NA" the
         * prefix is dropped, giving "T_S".
         */
        fun generateAndGetDocName(): String {
            val docName = StringBuilder()
            if (appFirstName != "NA") docName.append(appFirstName).append("_")
            docName.append(selectedDocumentType).append("_").append(applicantType.shortName)
            return docName.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            // A missing extra, or an extra of the wrong type, fails the safe cast and falls back
            // to the default.
            screenToOpen = it["initialScreen"] as? Screen ?: Screen.DOCUMENT_IMAGE_OPTIONS
            source = it["source"] as? Source ?: Source.OTHER
            opportunityId = it.getString("opportunityId") ?: "NA"
            applicantFullName = it.getString("applicantName") ?: "NA"
        }

        // "NA" means the extra was absent. The dialog cannot be cancelled and its button finishes
        // the activity. The return skips the toolbar and fragment setup.
        if (opportunityId == "NA") {
            DialogHelper(this)
                .addTitle("Hi There!")
                .addMessage("Invalid Opportunity ID")
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener {
                    finish()
                }
                .show()
            return
        }

        initializeView()
        // The starting fragment is added without a back-stack entry, so the back stack is empty on
        // the root screen, which onBackPressed relies on.
        when (screenToOpen) {
            Screen.DOCUMENT_IMAGE_OPTIONS -> {
                loadFragment(
                    DocumentUploadOptionFragment.newInstance().also {
                        it.source = source
                        it.opportunityId = opportunityId
                        it.applicantName = applicantFullName
                    },
                    Screen.DOCUMENT_IMAGE_OPTIONS.tag
                )
            }
            Screen.KYC_DOCUMENT_IMAGE_UPLOAD -> {
                loadFragment(
                    KYCDocumentUploadFragment.newInstance().also {
                        it.source = source
                        it.opportunityId = opportunityId
                        it.applicantName = applicantFullName
                    },
                    Screen.KYC_DOCUMENT_IMAGE_UPLOAD.tag
                )
            }
            Screen.DOCUMENT_CATEGORY -> {
                loadFragment(
                    PropertyImageOptionsFragment.newInstance().also {
                        it.source = source
                        it.opportunityId = opportunityId
                        it.propertyImages = getPropertyImageOptions()
                        it.applicantName = applicantFullName
                    },
                    Screen.DOCUMENT_CATEGORY.tag
                )
            }
            Screen.DOCUMENT_CATEGORY_UPLOAD -> {
                loadFragment(
                    PropertyImageUploadFragment.newInstance().also {
                        it.source = source
                        // This fragment receives the opportunity id through sfId rather than
                        // opportunityId.
                        it.sfId = opportunityId
                        it.applicantName = applicantFullName
                    },
                    Screen.DOCUMENT_CATEGORY_UPLOAD.tag
                )
            }
        }
    }

    /**
     * Resets the companion state so the next launch does not inherit the selected type, applicant
     * type or update flag; applicantName is not reset here.
     */
    override fun onDestroy() {
        ImagePickerActivity.clearCache(this)
        hasDataBeenUpdated = false
        applicantType = ApplicantType.PRIMARY
        selectedDocumentType = "NA"
        appFirstName = "NA"
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The title is updated before the pop, using the back-stack entry name, which names the screen
     * being returned to. In every other case, default handling pops the top fragment or finishes
     * without a result.
     */
    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        if (supportFragmentManager.backStackEntryCount == 0 && source == Source.OTHER && hasDataBeenUpdated) {
            hasDataBeenUpdated = false
            setResult(Activity.RESULT_OK)
            finish()
        } else
            super.onBackPressed()
    }

    /**
     * Looks up the top entry's name in Screen. A null name returns early, and a name matching no
     * tag gives a null title.
     */
    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0)
            Screen[
                    supportFragmentManager
                        .getBackStackEntryAt(
                            supportFragmentManager.backStackEntryCount - 1
                        ).name ?: return].let {
                setTitle(it?.title)
            }
    }

    private fun initializeView() {
        enableToolbar()
    }

    /**
     * Uses add rather than replace, and commit runs asynchronously.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }

    enum class Screen(val tag: String, val title: String) {
        DOCUMENT_IMAGE_OPTIONS("DocumentUploadOptionFragment", "Document options"),
        KYC_DOCUMENT_IMAGE_UPLOAD("KYCDocumentUploadFragment", "KYC Documents"),
        DOCUMENT_CATEGORY("DocumentCategoryFragment", "Select category"),
        DOCUMENT_CATEGORY_UPLOAD("DocumentCategoryUploadFragment", "Upload images");

        companion object {
            /**
             * Linear search by tag, returning the first match or null if none matches.
             */
            operator fun get(tag: String): Screen? {
                values().forEach {
                    if (it.tag == tag)
                        return it
                }
                return null
            }
        }
    }
}
