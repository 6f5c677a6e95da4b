/*
 * Shows the current applicant's identity documents as a list and lets the user start verification
 * for any entry. After the view is created, the adapter is attached and populateData fills each
 * entry's id and verified flag from the applicant that OpportunityMasterActivity returns for the
 * current applicant type. Tapping a card sets static fields on DocumentMasterActivity and launches
 * it. When it returns RESULT_OK with a "selectedDocument" extra, an AppUploadDocFragment for that
 * document is pushed. refreshDocumentList lets other code swap in an updated entry, and both the
 * Done button and the update menu item finish the host activity with RESULT_OK.
 */
package com.dortavo.rmmanagement.modules.opportunity.applicants.appdocument

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity
import com.dortavo.rmmanagement.custom.CompletionDialog
import com.dortavo.rmmanagement.custom.CompletionListener
import com.dortavo.rmmanagement.databinding.AppDocumentRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentAppPrimaryDocListBinding
import com.dortavo.rmmanagement.models.AppDocument
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper
import com.dortavo.rmmanagement.utilities.addAndPushFragment
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.fetchDrawable
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.isValid
import com.dortavo.rmmanagement.utilities.lowercased
import com.dortavo.rmmanagement.utilities.maskStartText

class AppPrimaryDocListFragment : Fragment() {
    private var _binding: FragmentAppPrimaryDocListBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private var documentListAdapter = DocumentListAdapter()
    /**
     * Shared by populateData, refreshDocumentList and the adapter, which all read or change this
     * same list. Entries are changed in place, and refreshDocumentList also replaces them by
     * index.
     */
    private val documentList = SelfOnBoardingHelper.getAppPrimaryDocumentList()
    /**
     * Keeps "NA" unless populateData finds an applicant, and is copied to
     * DocumentMasterActivity.mobileNumber when a card is tapped.
     */
    private var appMobileNumber = "NA"

    companion object {
        fun newInstance(): AppPrimaryDocListFragment {
            return AppPrimaryDocListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppPrimaryDocListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the update menu's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The update action behaves like the Done button. The method still returns the super
        // result rather than consuming the event.
        if (item.itemId == R.id.action_update) {
            onUpdatePressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again each time this screen comes back to the
        // front.
        activity?.title = AppDocumentMasterActivity.Screen.PRIMARY_DOCUMENT_LIST.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        // Runs after initializeViews so that the adapter is already attached when populateData
        // notifies it.
        populateData()
    }

    /**
     * Replaces the first entry whose type matches, or does nothing when no type matches. For
     * example, if PAN_CARD sits at index 1, a PAN_CARD document replaces index 1 and the whole
     * list is redrawn.
     */
    fun refreshDocumentList(appDoc: AppDocument) {
        val doc = documentList.firstOrNull { it.type == appDoc.type } ?: return
        documentList[documentList.indexOf(doc)] = appDoc
        documentListAdapter.notifyDataSetChanged()
    }

    private fun initializeViews() {
        binding.bDone.setOnClickListener { onUpdatePressed() }
        binding.rcDocumentList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = documentListAdapter
        }
    }

    private fun populateData() {
        // When no applicant is found, the entries keep their existing values, but the adapter is
        // still notified.
        OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)
            ?.let { appl ->
                appMobileNumber = appl.contactInfo.mobilePhone
                documentList.forEach {
                    // For the five listed types, the matching contactInfo number becomes the id
                    // only if isValid passes. The verified flag is then recomputed from that id.
                    // Any other type is left untouched.
                    when (it.type) {
                        DocumentType.AADHAR_CARD.key -> {
                            if (appl.contactInfo.aadhar.isValid()) {
                                it.id = appl.contactInfo.aadhar
                                it.isVerified = isDocVerified(it)
                            }
                        }
                        DocumentType.PAN_CARD.key -> {
                            if (appl.contactInfo.panCardNumber.isValid()) {
                                it.id = appl.contactInfo.panCardNumber
                                it.isVerified = isDocVerified(it)
                            }
                        }
                        DocumentType.DRIVER_LICENSE.key -> {
                            if (appl.contactInfo.drivingLicenseNumber.isValid()) {
                                it.id = appl.contactInfo.drivingLicenseNumber
                                it.isVerified = isDocVerified(it)
                            }
                        }
                        DocumentType.VOTER_ID.key -> {
                            if (appl.contactInfo.voterIdNumber.isValid()) {
                                it.id = appl.contactInfo.voterIdNumber
                                it.isVerified = isDocVerified(it)
                            }
                        }
                        DocumentType.PASSPORT.key -> {
                            if (appl.contactInfo.passportNumber.isValid()) {
                                it.id = appl.contactInfo.passportNumber
                                it.isVerified = isDocVerified(it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        documentListAdapter.notifyDataSetChanged()
    }

    /**
     * Looks the applicant up again and returns true as soon as a stored document has the same type
     * and the same id after lowercasing. For example, "ABC123" matches "abc123". The return inside
     * forEach leaves this whole method. With no applicant, the result is false.
     */
    private fun isDocVerified(appDoc: AppDocument): Boolean {
        OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)
            ?.let { appl ->
                appl.documents.forEach {
                    if (it.id.lowercased() == appDoc.id.lowercased() && it.type == appDoc.type) {
                        return true
                    }
                }
            }
        return false
    }

    /**
     * Sets RESULT_OK without any data intent and closes the host activity.
     */
    private fun onUpdatePressed() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    /**
     * An inner class, so it reads the fragment's documentList and appMobileNumber directly.
     */
    inner class DocumentListAdapter :
        RecyclerView.Adapter<DocumentListAdapter.ItemViewHolder>() {
        inner class ItemViewHolder(val binding: AppDocumentRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = AppDocumentRecyclerListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return documentList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val doc = documentList[position]
            val uid = holder.binding
            // The texts, the status icon and the click listener are set only when DocumentType.get
            // recognises the entry's type.
            DocumentType.get(doc.type)?.let { docType ->
                uid.tvDocumentName.text = docType.shortName
                uid.tvDocumentId.text = doc.id.maskStartText()

                // A verified entry shows a check on a green circle. Any other entry shows a plus
                // on a blue circle.
                uid.ivDocumentStatus.apply {
                    setImageDrawable(
                        context.fetchDrawable(
                            if (doc.isVerified)
                                R.drawable.ic_checked
                            else
                                R.drawable.ic_plus
                        )
                    )
                    background = context.fetchDrawable(
                        if (doc.isVerified)
                            R.drawable.circle_green
                        else
                            R.drawable.circle_blue
                    )
                }

                uid.parentCard.setOnClickListener {
                    // Taps do nothing when the opportunity is not editable.
                    if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext()))
                        return@setOnClickListener
                    // These static fields must be set before launching, because the launched
                    // activity receives them this way rather than through extras.
                    DocumentMasterActivity.mobileNumber = appMobileNumber
                    DocumentMasterActivity.documentType = docType
                    // Re-verifying an already verified document needs a positive answer in the
                    // confirmation dialog. A negative answer does nothing.
                    if (doc.isVerified) {
                        CompletionDialog(this@AppPrimaryDocListFragment.getActivityAsContext())
                            .setCompletionListener(object : CompletionListener {
                                override fun onPositive() {
                                    openNextScreen()
                                }

                                override fun onNegative() {}
                            }).show()
                    } else {
                        openNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the fragment is created.
     */
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    // Repeats the outer check, so it always passes at this point.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val extras = it.extras
                        if (extras != null) {
                            // Only a non-null "selectedDocument" parcel leads on to the upload
                            // fragment. A missing extra or missing data leaves the list screen as
                            // it is.
                            val appDocument = extras.getParcelable<AppDocument>("selectedDocument")
                            if (appDocument != null) {
                                activity?.let { actxt ->
                                    actxt.addAndPushFragment(
                                        AppUploadDocFragment.newInstance(
                                            appDocument
                                        ),
                                        AppDocumentMasterActivity.Screen.APP_DOC_UPLOAD_FRAGMENT.tag,
                                        DocumentMasterActivity.Screen.VERIFICATION_OPTION_SELECTION.tag
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    // region Private Functions

    private fun openNextScreen() {
        // Asks DocumentMasterActivity to open on its verification option selection screen. The
        // result comes back through openActivityResult.
        openActivityResult.launch(Intent(activity, DocumentMasterActivity::class.java).apply {
            putExtra(
                "initialScreen",
                DocumentMasterActivity.Screen.VERIFICATION_OPTION_SELECTION
            )
        })
    }

    // endregion
}
