/*
 * Shows the site photographs attached to one property as a list, loading them with a query
 * filtered on the property's id and running that query again on each pull-to-refresh. The query
 * callback refills siteDocuments and then tells the inner adapter which state to show: loading,
 * empty, error, or the document rows. The adapter builds its rows from siteDocuments plus its own
 * title, message and item type. Tapping a row opens that row's attachment URL, while the add
 * button and the empty state's button both navigate to the add-photograph screen with the same
 * property. A separate path fetches a content body by id, stores it in the cache directory under
 * selectedDocument's name and opens it, with a retry dialog on failure.
 */
package com.dortavo.rmmanagement.modules.myproperty

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.DocumentRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.EmptyOrErrorRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentPropertySitePhotographBinding
import com.dortavo.rmmanagement.databinding.PaddingRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.RecyclerViewItemTypeLoadingBinding
import com.dortavo.rmmanagement.models.SFProperty
import com.dortavo.rmmanagement.models.SitePhotographAttachment
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.decoderAndStoreFile
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.loadImageFromResource
import com.dortavo.rmmanagement.utilities.openChromeTab
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import org.json.JSONObject

class PropertySitePhotographFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroy; binding
     * throws while this is null, so callbacks that can arrive later read this field and stop if it
     * is null.
     */
    private var _binding: FragmentPropertySitePhotographBinding? = null
    private val binding get() = _binding!!

    private lateinit var documentListAdapter: DocumentListAdapter
    /**
     * Rows read by the adapter. getSitePhotograph clears and refills this list on each successful
     * query, while a failed query leaves the earlier contents in place.
     */
    private var siteDocuments = ArrayList<SitePhotographAttachment>()
    /**
     * Only its name and id are read. The name serves both as the cache file name and as the name
     * handed to openFileFromName.
     */
    private var selectedDocument = SitePhotographAttachment()
    /**
     * Starts as an empty SFProperty and is replaced from the "property" argument in onCreate or
     * set directly by newInstance.
     */
    private var property: SFProperty = SFProperty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the property back from the arguments bundle, so a fragment the system recreates
        // gets the property newInstance stored there; if the key is absent the current value is
        // kept.
        arguments?.getParcelable<SFProperty>("property")?.let { property = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPropertySitePhotographBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeView must run first, because the query callback calls documentListAdapter,
        // which is lateinit and only assigned there.
        initializeView()
        getSitePhotograph()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        binding.rvDocumentList.layoutManager = LinearLayoutManager(requireActivity())
        documentListAdapter = DocumentListAdapter()
        binding.rvDocumentList.adapter = documentListAdapter

        // Starts in the loading state (type 4). With siteDocuments empty, getItemCount is 1, so a
        // single loading row shows until the first query returns.
        documentListAdapter.notifyChangesAndRefresh(
            "Loading...",
            "Loading site photograph",
            4
        )

        // Pull-to-refresh reruns the same query, and the spinner is turned off inside the query
        // callback.
        binding.documentRefreshLayout.setOnRefreshListener {
            getSitePhotograph()
        }
        binding.bAddDocument.setOnClickListener {
            addDocument()
            AnalyticsHelper.logEvent(AnalyticsEvent.ADD_SITE_PHOTO_BUTTON_CLICK)
        }
    }

    private fun addDocument() {
        // Passes this fragment's property to the add-photograph screen through the generated
        // navigation action, so new photographs attach to the same property.
        val direction =
            PropertyDetailsFragmentDirections.actionPropertyDetailsFragmentToAddSitePhotographFragment(
                property
            )
        findNavController().navigate(direction)
    }

    fun getSitePhotograph() {
        // Shows the refresh spinner before the request; the callback turns it off whenever the
        // view still exists when the result arrives.
        binding.documentRefreshLayout.isRefreshing = true
        // Selects Id, Name and Attachment_URL__c of Site_Photograph__c records whose Property__c
        // equals this property's id, newest first, with the id placed between single quotes in the
        // query text.
        val sql =
            " FROM Site_Photograph__c " + "where Property__c = '${property.id}'"
        SalesforceRestUtils.performQuery(
            activity,
            "SELECT Id, Name, Attachment_URL__c$sql order by CreatedDate desc"
        ) { jsonArray, error ->
            val binding = _binding ?: return@performQuery
            binding.documentRefreshLayout.isRefreshing = false
            if (jsonArray != null) {
                // Expects a "records" array in the result object; getJSONArray throws if the key
                // is missing.
                val records = jsonArray.getJSONArray("records")
                // Clearing before refilling keeps repeated refreshes from duplicating rows.
                siteDocuments.clear()
                if (records.length() > 0) {
                    for (i in 0 until records.length()) {
                        siteDocuments.add(SitePhotographAttachment(records.getJSONObject(i)))
                    }
                }
                // An empty result switches to type 2, giving one row (count 0 + 1) with this
                // message and an add button.
                if (siteDocuments.isEmpty()) {
                    documentListAdapter.notifyChangesAndRefresh(
                        "Uh Oh!",
                        "There are no site photograph attached " + "to this Property.\nClick 'Add site photograph' button to add new photograph.",
                        2
                    )
                } else {
                    // Type 1 makes every position below siteDocuments.size a document row, and
                    // ItemViewHolder never shows the title or message passed here. For example, 3
                    // records give a count of 4: positions 0 to 2 are type 1 and position 3 is the
                    // type 5 padding row.
                    documentListAdapter.notifyChangesAndRefresh(
                        "Failure",
                        "success",
                        1
                    )
                }
            } else {
                // On failure, the error row (type 3) is shown only when there is nothing to list;
                // if earlier rows exist they stay on screen and only the spinner stops. A null
                // error falls back to DEFAULT_ERROR_MESSAGE.
                if (siteDocuments.isEmpty()) documentListAdapter.notifyChangesAndRefresh(
                    "Failure",
                    error ?: DEFAULT_ERROR_MESSAGE,
                    3
                )
            }
        }
    }

    private fun openOrDownloadFile() {
        // If a local file with selectedDocument's name already exists, it is opened directly;
        // otherwise the body is downloaded first and then opened by handleDownloadedFile.
        if (DeviceUtils.getFileFromName(selectedDocument.name).exists()) {
            DeviceUtils.openFileFromName(activity, selectedDocument.name)
        } else {
            downloadAttachment(selectedDocument.id)
        }
    }

    private fun downloadAttachment(documentId: String) {
        // Shows the loader before the request; each outcome below hides it on the UI thread when
        // the fragment still has an activity.
        DefaultLoader.show(activity)
        SalesforceRestUtils.getRestClient(activity, 120) {
            // Requests the Body of the ContentVersion record with this id, so the response holds
            // the raw file bytes rather than JSON.
            it.sendAsync(
                RestRequest.getRequestForRetrieve(
                    ApiVersionStrings.getVersionNumber(activity),
                    SalesforceObjectType.CONTENT_VERSION.value,
                    documentId + "/Body",
                    null
                ), object : RestClient.AsyncRequestCallback {
                    override fun onSuccess(request: RestRequest, response: RestResponse) {
                        response.consumeQuietly() // consume before
                        // going back to main thread
                        try {
                            activity?.runOnUiThread {
                                // Treats the response as a success if the status is 200 or the
                                // response reports success. The bytes are Base64-encoded here and
                                // decoded again by decoderAndStoreFile.
                                if (response.statusCode == 200 || response.isSuccess) {
                                    val encodedString: String = Base64.encodeToString(
                                        response.asBytes(),
                                        Base64.DEFAULT
                                    )
                                    handleDownloadedFile(encodedString)
                                    DefaultLoader.hide()
                                } else {
                                    DefaultLoader.hide()
                                    // A failure body is read as a JSON array, and the first
                                    // element's message replaces the default text when there is
                                    // one.
                                    val jsonArray = response.asJSONArray()
                                    var message = "Unable to download the attachment at the moment. Please try again."
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        val errorData: JSONObject = jsonArray.getJSONObject(0)
                                        message = errorData.getMessage()
                                    }
                                    DialogHelper(activity)
                                        .addTitle("Failure")
                                        .addMessage(message)
                                        .addPositiveButton("Retry")
                                        .addNegativeButton("Cancel")
                                        .addClickListener { which ->
                                            if (which.isPositiveButtonClicked()) {
                                                // Retry calls downloadAttachment again with the same
                                                // id, which shows the loader again.
                                                downloadAttachment(documentId)
                                            }
                                        }
                                        .show()
                                }
                            }
                        } catch (e: Exception) {
                            // Only exceptions raised while posting to the UI thread reach this
                            // catch, because the posted block runs later outside the try. They are
                            // handed to onError, which shows the generic dialog.
                            onError(e)
                        }
                    }

                    // Logs the exception, then on the UI thread hides the loader and offers a
                    // retry with the generic message. When the fragment has no activity, the block
                    // is not posted.
                    override fun onError(exception: Exception) {
                        Log.e(
                            "OpportunitySubDocument",
                            "error while performing salesforce query " + "request: ${exception.message}"
                        )
                        activity?.runOnUiThread {
                            DefaultLoader.hide()
                            DialogHelper(activity)
                                .addTitle("Failure")
                                .addMessage(DEFAULT_ERROR_MESSAGE)
                                .addPositiveButton("Retry")
                                .addNegativeButton("Cancel")
                                .addClickListener { which ->
                                    if (which.isPositiveButtonClicked()) {
                                        downloadAttachment(documentId)
                                    }
                                }
                                .show()
                        }
                    }
                })
        }
    }

    private fun handleDownloadedFile(base64String: String) {
        // Writes into the activity's cache directory and creates it first if it is missing. For a
        // name like "site.jpg" the file goes to the cache path followed by "/site.jpg", and it is
        // then opened by that same name.
        val cacheDir = requireActivity().cacheDir
        if (!cacheDir.exists()) cacheDir.mkdirs()
        decoderAndStoreFile(base64String, cacheDir.absolutePath + "/" + selectedDocument.name)
        DeviceUtils.openFileFromName(activity, selectedDocument.name)
    }

    /**
     * Shows either a single state row (empty, error or loading) or one row per document followed
     * by a padding row, depending on itemType.
     */
    private inner class DocumentListAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var title: String = "Hi There!"
        private var message: String = DEFAULT_ERROR_MESSAGE
        /**
         * Maps states to view types: 1 is the document rows, 2 empty, 3 error and 4 loading. Type
         * 5, the padding row, is never stored here; getItemViewType returns it for the last
         * position.
         */
        private var itemType = 1

        fun notifyChangesAndRefresh(
            errorTitle: String,
            errorMessage: String,
            viewType: Int
        ) {
            title = errorTitle
            message = errorMessage
            itemType = viewType
            // Refreshes the whole list, because both the row count and the type of every row can
            // change with a new state.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each view type number maps to one layout and holder; any other number throws.
            return when (viewType) {
                1 -> {
                    val itemBinding = DocumentRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ItemViewHolder(itemBinding)
                }
                2 -> {
                    val biding =
                        EmptyOrErrorRecyclerListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    EmptyViewHolder(biding)
                }
                3 -> {
                    val biding =
                        EmptyOrErrorRecyclerListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ErrorViewHolder(biding)
                }
                4 -> {
                    val biding =
                        RecyclerViewItemTypeLoadingBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    LoadingViewHolder(biding)
                }
                5 -> {
                    val biding = PaddingRecyclerViewItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    BottomPaddingViewHolder(biding)
                }
                else -> {
                    throw Exception("Invalid item type!")
                }
            }
        }

        // The extra last row is bottom padding once documents are listed
        override fun getItemViewType(position: Int): Int {
            // With no documents, position 0 is the only row and takes itemType (2, 3 or 4). With
            // documents, the position equal to the list size is the trailing padding row.
            return if (siteDocuments.size > 0 && position == siteDocuments.size) {
                5
            } else {
                itemType
            }
        }

        /**
         * There is always one more row than there are documents: either the single state row or
         * the padding row.
         */
        override fun getItemCount(): Int = siteDocuments.size + 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> {
                    // The position here is always below siteDocuments.size, because the last
                    // position is typed 5.
                    val document = siteDocuments[position]
                    holder.binding.apply {
                        tvDocumentName.text = document.name
                        ivDocumentType.loadImageFromResource(
                            ImageUtils.getDocumentIcon(document.name)
                        )
                        mainContainer.setOnClickListener {
                            // Opens the attachment URL only when isValidData accepts it and logs
                            // the view event; otherwise a dialog shows the no_attachment_found
                            // text.
                            if (document.attachmentUrl.isValidData()) {
                                document.attachmentUrl.openChromeTab(requireContext())
                                AnalyticsHelper.logEvent(AnalyticsEvent.SITE_PHOTOGRAPH_VIEW)
                            } else DialogHelper(requireContext()).addTitle("Failure")
                                .addMessage(resources.getString(R.string.no_attachment_found))
                                .addPositiveButton("Okay").show()
                        }
                    }
                }
                is ErrorViewHolder -> {
                    holder.binding.apply {
                        ivErrorIcon.loadImageFromResource(R.drawable.ic_document_manual)
                        // Title and message come from the most recent notifyChangesAndRefresh
                        // call.
                        tvErrorTitle.text = title
                        tvErrorMessage.text = message
                        bReload.apply {
                            text = "Retry"
                            setOnClickListener {
                                // Retry runs the same query again, which shows the refresh
                                // spinner.
                                getSitePhotograph()
                            }
                        }
                    }
                }
                is EmptyViewHolder -> {
                    holder.binding.apply {
                        ivErrorIcon.loadImageFromResource(R.drawable.ic_document_manual)
                        tvErrorTitle.text = title
                        tvErrorMessage.text = message
                        bReload.apply {
                            text = getString(R.string.add_site_photograph)
                            setOnClickListener {
                                // Navigates the same way as the add button, but logs no analytics
                                // event here.
                                addDocument()
                            }
                        }
                    }
                }
                is LoadingViewHolder -> {
                    holder.binding.apply {
                        // ivLoading is nullable in this binding, so the icon is set only when the
                        // layout has that view.
                        ivLoading?.loadImageFromResource(R.drawable.ic_document_manual)
                    }
                }
                is BottomPaddingViewHolder -> {
                    holder.binding.apply {
                        paddingView.setBackgroundColor(
                            paddingView.context.fetchColor(R.color.colorGray100)
                        )
                    }
                }
            }
        }

        private inner class ItemViewHolder(val binding: DocumentRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class EmptyViewHolder(val binding: EmptyOrErrorRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class ErrorViewHolder(val binding: EmptyOrErrorRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LoadingViewHolder(val binding: RecyclerViewItemTypeLoadingBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class BottomPaddingViewHolder(val binding: PaddingRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * The query filters on this property's id, so the property must be set before the view is
         * created. It is kept in the arguments too, so a page the system rebuilds keeps it;
         * without it the empty default SFProperty is used.
         */
        fun newInstance(property: SFProperty): PropertySitePhotographFragment {
            val args = PropertySitePhotographFragment()
            args.property = property
            // Stores the property under the "property" key, which is the key onCreate reads back.
            args.arguments = Intent().putExtra("property", property).extras
            return args
        }
    }
}
