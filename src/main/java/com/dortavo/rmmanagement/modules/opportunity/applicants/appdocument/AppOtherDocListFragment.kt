/*
 * Shows the applicant's other documents as a list, marks those the applicant already has as
 * verified, and lets the user collect or recollect each one. populateData matches the applicant's
 * documents to soDocuments by type and copies their ids, and the adapter reads soDocuments by
 * position. Tapping a card writes the chosen type and the applicant's mobile number into
 * DocumentMasterActivity's shared fields. openNextScreen reads those fields to launch either the
 * ITR screen or the additional-document screen. The result callback puts the returned document
 * into soDocuments and refreshes the list.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.documents.DocumentMasterActivity
import com.dortavo.rmmanagement.custom.CompletionDialog
import com.dortavo.rmmanagement.custom.CompletionListener
import com.dortavo.rmmanagement.databinding.AppDocumentRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentAppOtherDocListBinding
import com.dortavo.rmmanagement.models.ApplicantInfo
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity
import com.dortavo.rmmanagement.modules.documentcollection.itrv.ITRvDocumentActivity
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.opportunity.applicants.OppApplicantMasterActivity
import com.dortavo.rmmanagement.modules.selfonboarding.DocumentType
import com.dortavo.rmmanagement.modules.selfonboarding.SelfOnBoardingHelper
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.fetchDrawable
import com.dortavo.rmmanagement.utilities.getActivityAsContext
import com.dortavo.rmmanagement.utilities.maskStartText

class AppOtherDocListFragment : Fragment() {
    private var _binding: FragmentAppOtherDocListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment, so the same adapter is attached again if the view is recreated.
     */
    private val documentListAdapter = DocumentListAdapter()

    /**
     * Changed in place by populateData and the result callback, and the adapter reads it directly,
     * so every change must be followed by a notify call.
     */
    private val soDocuments = SelfOnBoardingHelper.getOtherDocumentList()

    // Replaces the list entry of the same type with the document returned by the collection screen
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data shows the failure dialog; any other result code is
                // ignored.
                result.data?.let {
                    // Throws if the returned intent lacks the soDocumentData extra.
                    val soDocumentData = it.getParcelableExtra<SODocument>("soDocumentData")!!
                    // Only the first entry with a matching type is replaced; if no type matches,
                    // the list and the screen stay as they were.
                    scope@ for (soDocument in soDocuments) {
                        if (soDocument.type == soDocumentData.type) {
                            soDocuments[soDocuments.indexOf(soDocument)] = soDocumentData
                            documentListAdapter.notifyDataSetChanged()
                            break@scope
                        }
                    }
                } ?: run {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(getString(R.string.something_went_wrong_collecting_your_document))
                        .addPositiveButton("Okay")
                        .show()
                }
            }
        }


    companion object {
        fun newInstance() = AppOtherDocListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppOtherDocListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added earlier by the activity or other fragments, so only the update menu
        // appears.
        menu.clear()
        inflater.inflate(R.menu.update_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_update -> {
                // Update closes the host screen the same way the done button does; super's result
                // is still returned.
                activity?.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()

        initializeViews()
        populateData()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title comes back after returning from a collection screen or
        // another fragment.
        activity?.title = AppDocumentMasterActivity.Screen.OTHER_DOCUMENT_LIST.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped.
        _binding?.rcOtherDocumentList?.adapter = null
        _binding = null
    }

    private fun initializeViews() {
        binding.bDone.setOnClickListener { activity?.finish() }

        binding.rcOtherDocumentList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = documentListAdapter
        }
    }

    /**
     * Only marks documents as verified; entries with no matching applicant document keep their
     * current id and flag. For example, an applicant document whose type equals an entry's type
     * sets that entry's id and sets isVerified to true. If no applicant is found, nothing changes
     * except the refresh.
     */
    private fun populateData() {
        val applicant: ApplicantInfo? =
            OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)
        applicant?.documents?.forEach { document ->
            soDocuments.forEach { soDocument ->
                if (document.type == soDocument.type) {
                    soDocument.id = document.id
                    soDocument.isVerified = true
                }
            }
        }
        documentListAdapter.notifyDataSetChanged()
    }

    fun openNextScreen() {
        // Relies on the click handler having set documentType and mobileNumber first.
        if (DocumentMasterActivity.documentType == DocumentType.ITR) {
            val intent = Intent(activity, ITRvDocumentActivity::class.java)
            // Tells the ITR screen the request comes from an opportunity; both branches return
            // through openActivityResult.
            intent.putExtra("source", ITRvDocumentActivity.ITRVSource.OPPORTUNITY)
            intent.putExtra("mobileNumber", DocumentMasterActivity.mobileNumber)
            openActivityResult.launch(intent)
        } else {
            val intent = Intent(activity, AdditionalDocCollectionMainActivity::class.java)
            intent.putExtra("selectedDocument", DocumentMasterActivity.documentType)
            intent.putExtra("mobileNumber", DocumentMasterActivity.mobileNumber)
            openActivityResult.launch(intent)
        }
    }

    inner class DocumentListAdapter :
        RecyclerView.Adapter<DocumentListAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val binding: AppDocumentRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = AppDocumentRecyclerListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // The row count always matches soDocuments, so replacements in place keep positions
            // stable.
            return soDocuments.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val soDocument = soDocuments[position]
            val binding = holder.binding

            with(binding) {
                // Rows whose type has no DocumentType get no text, icon or click listener set
                // during this bind.
                DocumentType.get(soDocument.type)?.let { documentType ->
                    tvDocumentName.text = documentType.shortName
                    // The id is shown with its start masked.
                    tvDocumentId.text = soDocument.id.maskStartText()
                    with(ivDocumentStatus) {
                        // Verified rows show a check on a green circle, and the rest show a plus
                        // on a blue circle.
                        setImageDrawable(
                            this.context.fetchDrawable(
                                if (soDocument.isVerified) R.drawable.ic_checked else R.drawable.ic_plus
                            )
                        )
                        background = this.context.fetchDrawable(
                            if (soDocument.isVerified) R.drawable.circle_green else R.drawable.circle_blue
                        )
                    }

                    parentCard.setOnClickListener {
                        // A tap does nothing while the opportunity cannot be edited.
                        if (OpportunityMasterActivity.isOpportunityNotEditable(requireContext())) return@setOnClickListener

                        // These shared fields are what openNextScreen reads, so they are set
                        // before it is called.
                        DocumentMasterActivity.documentType = documentType
                        // Throws if no applicant matches the current type or the applicant has no
                        // contact info.
                        DocumentMasterActivity.mobileNumber =
                            OpportunityMasterActivity.getApplicantByType(OppApplicantMasterActivity.applicantType)?.contactInfo!!.mobilePhone

                        // An already collected document needs confirmation before it is collected again
                        if (soDocument.isVerified) {
                            // Confirming runs openNextScreen; cancelling leaves the list
                            // unchanged.
                            CompletionDialog(getActivityAsContext())
                                .setCompletionListener(object : CompletionListener {
                                    override fun onPositive() {
                                        openNextScreen()
                                    }

                                    override fun onNegative() {

                                    }
                                })
                                .show()
                        } else {
                            openNextScreen()
                        }
                    }
                }
            }
        }
    }
}
