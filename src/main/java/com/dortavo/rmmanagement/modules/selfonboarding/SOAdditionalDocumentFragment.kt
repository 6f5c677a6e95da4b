/*
 * Shows the self-onboarding screen for additional documents and lets the user collect each one.
 * The list comes from SelfOnBoardingHelper and is held in soDocuments, which DocumentListAdapter
 * reads and which is updated in two places: the collection activity's result and a successful
 * Perfios request. Tapping a row goes one of three ways by DocumentType: a Perfios request through
 * SalesforceRestUtils, a CIBIL page in a Custom Tab, or AdditionalDocCollectionMainActivity for a
 * result. Next either stores the list in the shared onboarding data and moves to the
 * final-destination screen, or, in the OPPORTUNITY source, just goes back. Create it with
 * newInstance, because contactId must be set before the view is created.
 */
package com.dortavo.rmmanagement.modules.selfonboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.DocumentRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.FragmentSoadditionalDocumentBinding
import com.dortavo.rmmanagement.models.SODocument
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.documentcollection.additionaldocuments.AdditionalDocCollectionMainActivity
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.hideKeyboardWhenTappedAround
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.salesforce.androidsdk.app.SalesforceSDKManager
import java.io.Serializable

class SOAdditionalDocumentFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once they
     * are destroyed.
     */
    private var _binding: FragmentSoadditionalDocumentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, when _binding is set; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in initializeViews, so the result callback and requestPerfios depend on
     * initializeViews having run before they call notifyDataSetChanged on it.
     */
    private lateinit var documentListAdapter: DocumentListAdapter
    private var fragmentInteractionListener: SelfOnBoardingFragmentInteractionListener? = null
    /**
     * One mutable list shared by the adapter, the activity-result callback, requestPerfios and
     * advanceToNextStep, so changes made through any of them are what the others see.
     */
    private var soDocuments = SelfOnBoardingHelper.getAdditionalDocumentList()
    /**
     * "NA" means no contact was supplied, and onViewCreated refuses to build the screen in that
     * case.
     */
    private var contactId = "NA"
    /**
     * Both are public and set by the caller after construction: mobileNumber is forwarded to the
     * collection activity, and source switches between onboarding and opportunity behaviour.
     */
    var mobileNumber = "NA"
    var source = Source.ON_BOARDING

    companion object {
        @JvmStatic
        fun newInstance(
            listener: SelfOnBoardingFragmentInteractionListener?,
            contactId: String
        ): SOAdditionalDocumentFragment {
            // The listener and contactId are stored in plain fields rather than the arguments
            // Bundle, so a fragment that the system re-creates through the empty constructor
            // starts with a null listener and "NA".
            val fragment = SOAdditionalDocumentFragment()
            fragment.fragmentInteractionListener = listener
            fragment.contactId = contactId
            return fragment
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. A non-OK result is ignored. An OK result without data
     * shows a failure dialog.
     */
    private val openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val document = data.getParcelableExtra<Parcelable>(
                        "soDocumentData"
                    ) as SODocument
                    // The returned document replaces the first entry of the same type, e.g. with
                    // types A, B, C and a result of type B, index 1 is swapped. If no type
                    // matches, the result is dropped.
                    soDocuments.firstOrNull { it.type == document.type }?.let {
                        soDocuments[soDocuments.indexOf(it)] = document
                        documentListAdapter.notifyDataSetChanged()
                    }
                } else {
                    DialogHelper(activity)
                        .addTitle("Failure")
                        .addMessage(getString(R.string.something_went_wrong_collecting_your_document))
                        .addPositiveButton("Okay")
                        .show()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSoadditionalDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        binding.parentView.hideKeyboardWhenTappedAround()

        // With no contact, the dialog cannot be dismissed except by its button, which navigates
        // back. Returning here skips initializeViews, so the adapter is never created.
        if (contactId == "NA") {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("Invalid Contact ID")
                .setCancelable(false)
                .addPositiveButton("Okay")
                .addClickListener { activity?.onBackPressed() }
                .show()
            return
        }

        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // The host is only notified in the onboarding flow and when the fragment is added, not
        // hidden and its view is shown.
        if (source == Source.ON_BOARDING && isVisible) {
            fragmentInteractionListener?.fragmentDidLoad(
                this@SOAdditionalDocumentFragment
            )
        }
    }

    private fun initializeViews() {
        with(binding) {
            // In the opportunity flow, Next only returns to the previous screen, so the label
            // reads Done.
            if (source == Source.OPPORTUNITY) {
                buttonNext.text = getString(R.string.done)
            }

            documentRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )

            documentListAdapter = DocumentListAdapter()
            documentRecyclerView.adapter = documentListAdapter
            documentListAdapter.notifyDataSetChanged()

            buttonNext.setOnClickListener { onNextPressed() }
        }
    }

    private fun onNextPressed() {
        // Counts documents that are either set or verified, e.g. three untouched documents give 0
        // and trigger the confirmation, while one verified document advances directly. In the
        // opportunity flow, the check is skipped entirely.
        if (soDocuments.sumBy { if (it.isSet || it.isVerified) 1 else 0 } == 0 &&
            source != Source.OPPORTUNITY
        ) {
            DialogHelper(activity)
                .addTitle("Hi There!")
                .addMessage("You haven't attached any of the documents listed bellow. Are you sure you want to continue to the next step?")
                .addPositiveButton("Yes")
                .addNegativeButton("No")
                .addClickListener { if (it == DialogInterface.BUTTON_POSITIVE) advanceToNextStep() }
                .show()
        } else advanceToNextStep()
    }

    private fun advanceToNextStep() {
        when (source) {
            Source.ON_BOARDING -> {
                // If selfOnBoardingData is null, the safe call stores nothing and navigation still
                // proceeds.
                SelfOnBoardingHelper.selfOnBoardingData?.additionalDocument = soDocuments
                // Casts the host to SelfOnBoardingMainActivity. An existing final-destination
                // fragment is shown again rather than rebuilt, and if its tag is reported but the
                // lookup returns null, return@apply leaves without navigating.
                activity?.let { it as SelfOnBoardingMainActivity }?.apply {
                    if (this@apply.doesFragmentExist(SelfOnBoardingMainActivity.Screen.FINAL_DESTINATION.tag)) {
                        showFragment(getFragmentByTag(SelfOnBoardingMainActivity.Screen.FINAL_DESTINATION.tag) ?: return@apply)
                    } else {
                        initiateFragment(
                            SOFinalDestinationFragment.newInstance(
                                activity as SelfOnBoardingMainActivity
                            ),
                            SelfOnBoardingMainActivity.Screen.FINAL_DESTINATION.tag,
                            SelfOnBoardingMainActivity.Screen.ADDITIONAL_DOCUMENTS.tag,
                            true
                        )
                    }
                }
                // The listener is told about the switch after the navigation call, whichever
                // branch ran above.
                fragmentInteractionListener?.fragmentWillSwitch(
                    this,
                    SelfOnBoardingMainActivity.Screen.FINAL_DESTINATION
                )
            }
            // Other Source values fall through to the empty branch and Next does nothing.
            Source.OPPORTUNITY -> {
                activity?.onBackPressed()
            }

            else -> {}
        }

    }

    /**
     * Shows the loader until the callback arrives. On success it logs analytics, confirms, and
     * marks the PERFIOS row as done. On failure, Retry calls this method again, so it repeats for
     * as long as the user keeps retrying.
     */
    private fun requestPerfios() {
        DefaultLoader.show(activity)
        SalesforceRestUtils.requestPerfios(activity, contactId) {
            result, stringData, errorMessage ->
            DefaultLoader.hide()
            if (result) {
                AnalyticsHelper.logEvent(AnalyticsEvent.PERFIOS_REQUESTED)
                DialogHelper(activity)
                    .addTitle("Request successful!")
                    .addMessage("Perfios request link has been sent to the customer.")
                    .addPositiveButton("Okay")
                    .show()
                // return@breaking leaves the whole run block, so only the first PERFIOS document
                // is marked and refreshed.
                run breaking@ {
                    soDocuments.forEach { document ->
                        if (DocumentType.get(document.type) == DocumentType.PERFIOS) {
                            // Both flags are set, so onNextPressed counts it and onBindViewHolder
                            // shows the green check without any document being collected.
                            document.isSet = true
                            document.isVerified = true
                            documentListAdapter.notifyDataSetChanged()
                            return@breaking
                        }
                    }
                }
            } else {
                DialogHelper(activity)
                    .addTitle("Failure")
                    .addMessage(errorMessage ?: DEFAULT_ERROR_MESSAGE)
                    .addPositiveButton("Retry")
                    .addNegativeButton("Cancel")
                    .addClickListener { if (it.isPositiveButtonClicked()) requestPerfios() }
                    .show()
            }
        }
    }

    private inner class DocumentListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Reads the live shared list, so entries replaced by the result callback appear after
         * notifyDataSetChanged.
         */
        override fun getItemCount() = soDocuments.size

        inner class ItemViewHolder(val binding: DocumentRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
            return ItemViewHolder(
                DocumentRecyclerViewItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Only isVerified drives the indicator: a verified document gets a check on a green
         * circle, and anything else, including one that is set but unverified, gets a plus on a
         * blue circle.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val document = soDocuments[position]
            when (holder) {
                is ItemViewHolder -> {
                    holder.binding.apply {
                        val view = holder.itemView
                        tvDocumentName.text = document.name
                        if (document.isVerified) {
                            ivDocumentIndicator.setImageDrawable(
                                ContextCompat.getDrawable(appInstance, R.drawable.ic_checked)
                            )
                            ivDocumentIndicator.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_green)
                        } else {
                            ivDocumentIndicator.setImageDrawable(
                                ContextCompat.getDrawable(appInstance, R.drawable.ic_plus)
                            )
                            ivDocumentIndicator.background = ContextCompat.getDrawable(appInstance, R.drawable.circle_blue)
                        }
                        // The listener captures the document bound at this position. If
                        // DocumentType.get returns null for its type, a tap does nothing.
                        view.setOnClickListener {
                            DocumentType.get(document.type)?.let {
                                when (it) {
                                    // Perfios is only requested after the user confirms, because a
                                    // link is sent to the customer.
                                    DocumentType.PERFIOS -> {
                                        DialogHelper(activity)
                                            .addTitle(getString(R.string.request_perfios))
                                            .addMessage(getString(R.string.link_will_be_send_to_the_user))
                                            .addPositiveButton(getString(R.string.request))
                                            .addNegativeButton("Cancel")
                                            .addClickListener { if (it.isPositiveButtonClicked()) requestPerfios() }
                                            .show()
                                    }
                                    DocumentType.CIBIL -> {
                                        // The URL joins the current Salesforce user's instance
                                        // server with this contactId. The page opens in a Custom
                                        // Tab tinted with colorPrimary, and no result comes back,
                                        // so the list is not updated from here.
                                        val url: String =
                                            "${SalesforceSDKManager.getInstance().userAccountManager.currentUser.instanceServer}/apex/CreateJsonforCIBIL?id=$contactId"
                                        CustomTabsIntent.Builder().let {
                                            it.setToolbarColor(
                                                ContextCompat.getColor(
                                                    requireActivity(),
                                                    R.color.colorPrimary
                                                )
                                            )
                                            it.build()
                                        }.let {
                                            it.launchUrl(
                                                requireContext(),
                                                Uri.parse(url)
                                            )
                                        }
                                        // The event is logged after launchUrl returns, so it
                                        // records an attempt, not a completed pull.
                                        AnalyticsHelper.logEvent(AnalyticsEvent.CIBIL_PULL_ATTEMPTED)
                                    }
                                    else -> Intent(
                                        activity,
                                        AdditionalDocCollectionMainActivity::class.java
                                    ).putExtra(
                                        "selectedDocument",
                                        DocumentType.get(document.type) as Serializable?
                                    ).putExtra(
                                        "mobileNumber",
                                        mobileNumber
                                    )
                                        .let { openActivityResult.launch(it) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
