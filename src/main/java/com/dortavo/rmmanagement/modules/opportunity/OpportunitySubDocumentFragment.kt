/*
 * Lists the Salesforce files linked to one record id and lets the user open, download or add them.
 * getDocumentAndAttachments runs a ContentDocumentLink query and, inside its callback, an
 * Attachment query, filling the shared documents list. The inner adapter renders that list as one
 * row per item plus a trailing padding row, or as a single loading or empty row. Tapping a row
 * stores it in selectedDocument, then openOrDownloadFile either opens a cached copy or calls
 * downloadAttachment, which falls back to downloadDocumentFromFile on a non-success status; both
 * paths end in handleDownloadedFile, which writes the file into the cache directory and opens it.
 * Adding a document goes through a bottom sheet to DocumentUploadActivity, and a RESULT_OK return
 * reloads the list.
 */
package com.dortavo.rmmanagement.modules.opportunity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.DocumentRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.EmptyOrErrorRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.FragmentOpportunitySubDocumentBinding
import com.dortavo.rmmanagement.databinding.PaddingRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.RecyclerViewItemTypeLoadingBinding
import com.dortavo.rmmanagement.models.SFAttachment
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentOptionsBottomSheetFragment
import com.dortavo.rmmanagement.modules.documentcollection.documentupload.DocumentUploadActivity
import com.dortavo.rmmanagement.networking.SalesforceObjectType
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DefaultLoader
import com.dortavo.rmmanagement.utilities.DeviceUtils
import com.dortavo.rmmanagement.utilities.DialogHelper
import com.dortavo.rmmanagement.utilities.ImageUtils
import com.dortavo.rmmanagement.utilities.Source
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.decoderAndStoreFile
import com.dortavo.rmmanagement.utilities.fetchColor
import com.dortavo.rmmanagement.utilities.getMessage
import com.dortavo.rmmanagement.utilities.isPositiveButtonClicked
import com.dortavo.rmmanagement.utilities.isValidData
import com.dortavo.rmmanagement.utilities.loadImageFromResource
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.rest.RestResponse
import java.io.File

/**
 * Fragment whose list, download and upload flows all share the documents list and the
 * selectedDocument field below; create it through newInstance so that objectId is set before the
 * queries run.
 */
class OpportunitySubDocumentFragment : Fragment() {
    private var _binding: FragmentOpportunitySubDocumentBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroy has
     * cleared the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in initializeViews, so any code that touches the adapter must run after that call.
     */
    private lateinit var documentListAdapter: DocumentListAdapter
    private var documentOptionsBSFragment: DocumentOptionsBottomSheetFragment? = null
    var source: Source = Source.OPPORTUNITY
    /**
     * Record id written straight into the WHERE clause of both list queries; newInstance replaces
     * the "NA" default, and a null value is written into the query as the text null.
     */
    private var objectId: String? = "NA"
    /**
     * Shared by the query callbacks, which rebuild it, and the adapter, which reads it; content
     * documents come first and attachment records after them.
     */
    private val documents = ArrayList<SFAttachment>()
    /**
     * Set when a row is tapped and read again by handleDownloadedFile once the bytes arrive, so
     * the downloaded file takes the name of whichever row was tapped last.
     */
    private var selectedDocument: SFAttachment = SFAttachment()
    /**
     * Starts as the newInstance value and is overwritten in addDocument when the current applicant
     * has contact info; it is then passed to DocumentUploadActivity as an extra.
     */
    private var applicantName: String? = "NA"
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; every launch in this class goes through it, and only a
     * RESULT_OK return triggers a reload.
     */
    private var openActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.resultCode == Activity.RESULT_OK) {
                    getDocumentAndAttachments()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOpportunitySubDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        // initializeViews must run first: getDocumentAndAttachments uses the adapter, and reading
        // the lateinit field before it is assigned throws.
        initializeViews()
        getDocumentAndAttachments()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the fragment no longer holds the view tree; the query callbacks
        // keep using the binding that binding.apply captured, not this field.
        _binding = null
    }

    private fun initializeViews() {
        binding.rvDocumentList.layoutManager = LinearLayoutManager(requireActivity())
        documentListAdapter = DocumentListAdapter()
        binding.rvDocumentList.adapter = documentListAdapter
        // With an empty documents list the adapter reports exactly one row, at position 0, so this
        // call shows a single loading row until the queries finish.
        documentListAdapter.notifyChangesAndRefresh(
            title = "Loading...",
            message = "Loading docs & Attachment",
            itemType = ITEM_TYPE_LOADING
        )
        // Pull-to-refresh reruns both queries; the spinner stays on until the second query
        // returns.
        binding.documentRefreshLayout.setOnRefreshListener { getDocumentAndAttachments() }
        binding.bAddDocument.setOnClickListener {
            addDocument()
        }
    }

    private fun addDocument() {
        // The listener runs after the user picks an option in the bottom sheet; both choices open
        // DocumentUploadActivity through openActivityResult, so a successful upload reloads this
        // list.
        documentOptionsBSFragment = DocumentOptionsBottomSheetFragment.newInstance(false,
            object : OnCompleteWithValueListener {
                override fun onComplete(selectedItem: String) {
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_ADD_DOCS_N_ATTACHMENT)
                    // The applicant is looked up using the type currently held in
                    // DocumentUploadActivity.applicantType, and the first name is written back to
                    // a static field on that activity for it to use.
                    val applicant = OpportunityMasterActivity
                        .getApplicantByType(DocumentUploadActivity.applicantType)
                    if (applicant != null && applicant.contactInfo != null) {
                        DocumentUploadActivity.appFirstName = applicant.contactInfo!!.firstName
                        applicantName = applicant.contactInfo!!.fullName
                    }
                    // UPLOAD_DOCUMENT opens the upload screen at its default start; any other
                    // choice sends the same extras plus initialScreen set to DOCUMENT_CATEGORY.
                    if (selectedItem == DocumentOptionsBottomSheetFragment.UPLOAD_DOCUMENT) {
                        openActivityResult.launch(
                            Intent(activity, DocumentUploadActivity::class.java).apply {
                                putExtra("source", Source.OTHER)
                                putExtra(
                                    "opportunityId",
                                    OpportunityMasterActivity.opportunity?.id
                                )
                                putExtra("applicantName", applicantName)
                            }
                        )

                    } else {

                        openActivityResult.launch(
                            Intent(activity, DocumentUploadActivity::class.java).apply {
                                putExtra("source", Source.OTHER)
                                putExtra(
                                    "opportunityId",
                                    OpportunityMasterActivity.opportunity?.id
                                )
                                putExtra("applicantName", applicantName)
                                putExtra(
                                    "initialScreen",
                                    DocumentUploadActivity.Screen.DOCUMENT_CATEGORY
                                )
                            }
                        )
                    }
                }
            }
        )
        // Shown on the activity's fragment manager with the OPPORTUNITY_DETAIL screen tag, so it
        // is managed at activity level rather than as a child of this fragment.
        documentOptionsBSFragment!!.show(
            requireActivity().supportFragmentManager,
            OpportunityMasterActivity.Screen.OPPORTUNITY_DETAIL.tag
        )
    }

    /**
     * Picks the name and id in the same way the adapter picks the row label: a record with a valid
     * name is an Attachment, so it uses name and id; otherwise it is a content document, so it
     * uses title and contentDocumentId. For example, a content document titled report.pdf is
     * opened from disk if that file exists, and otherwise downloadAttachment receives its
     * contentDocumentId.
     */
    private fun openOrDownloadFile() {
        if (selectedDocument.name.isValidData()) {
            if (DeviceUtils.getFileFromName(selectedDocument.name).exists()) {
                DeviceUtils.openFileFromName(activity, selectedDocument.name)
            } else {
                downloadAttachment(selectedDocument.id)
            }
        } else {
            if (DeviceUtils.getFileFromName(selectedDocument.title).exists()) {
                DeviceUtils.openFileFromName(activity, selectedDocument.title)
            } else {
                // A content document id also starts at downloadAttachment; the Attachment Body
                // request then returns a non-success status, and downloadAttachment hands the same
                // id to downloadDocumentFromFile.
                downloadAttachment(selectedDocument.contentDocumentId)
            }
        }
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        openActivityResult.launch(intent)
    }

    /**
     * Takes the file content as a Base64 string, writes it under the same name that
     * openOrDownloadFile checks (name if valid, otherwise title) inside the app cache directory,
     * then opens it. The two branches differ only in that name.
     */
    private fun handleDownloadedFile(base64String: String) {
        if (selectedDocument.name.isValidData()) {
            val cacheDir = requireActivity().cacheDir
            // Creates the cache directory if the system has removed it, so the write below has a
            // parent folder.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // Rejects names that resolve outside the cache directory, such as ../report.pdf; the
            // method then logs and returns, with nothing written or opened.
            if (!isInsideDirectory(cacheDir, selectedDocument.name)) {
                Log.e(TAG, "Invalid file name for downloaded document")
                return
            }
            // Builds the target path from the cache directory's absolute path and the name that
            // has just passed the isInsideDirectory check.
            decoderAndStoreFile(base64String, "${cacheDir.absolutePath}/" + selectedDocument.name)
            DeviceUtils.openFileFromName(activity, selectedDocument.name)
        } else {
            val cacheDir = requireActivity().cacheDir
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            if (!isInsideDirectory(cacheDir, selectedDocument.title)) {
                Log.e(TAG, "Invalid file name for downloaded document")
                return
            }
            decoderAndStoreFile(base64String, "${cacheDir.absolutePath}/" + selectedDocument.title)
            DeviceUtils.openFileFromName(activity, selectedDocument.title)
        }

    }

    /**
     * Resolves both paths canonically, so ".." segments and symlinks are followed, and then
     * compares them as prefixes. Example: with base /data/app/cache, the name a.pdf gives
     * /data/app/cache/a.pdf, which passes; ../a.pdf gives /data/app/a.pdf, which fails. A null
     * name becomes the text null.
     */
    private fun isInsideDirectory(directory: File, fileName: String?): Boolean {
        val base = directory.canonicalFile
        val target = File(base, "$fileName").canonicalFile
        // Appending the separator stops a sibling such as /data/app/cache2/x from passing a plain
        // prefix test against /data/app/cache.
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Runs the two queries one after the other, nesting the second in the first's callback, and
     * then refreshes the adapter once both are done.
     */
    private fun getDocumentAndAttachments() {
        // The apply receiver is captured by the callbacks below, so they set the refresh spinner
        // on this binding instance.
        binding.apply {
            documentRefreshLayout.isRefreshing = true
            val documentQuery = """
                SELECT ContentDocumentId, ContentDocument.Title, ContentDocument.FileType, ContentDocument.LatestPublishedVersionId
                FROM ContentDocumentLink
                WHERE LinkedEntityId = '$objectId'
            """.trimIndent()
            val attachmentQuery =
                "SELECT Id, Name, ParentId, Body, ContentType FROM Attachment where ParentId='$objectId'"
            SalesforceRestUtils.performQuery(activity, documentQuery) { contentDocumentResult, _ ->
                // The list is cleared whether or not the document query returns a result.
                documents.clear()
                if (contentDocumentResult != null) {
                    // Attachments are appended after content documents, because the attachment
                    // query runs inside the first query's callback.
                    val records = contentDocumentResult.getJSONArray("records")
                    if (records.length() > 0) {
                        for (i in 0 until records.length()) {
                            // Each content document row is built from the nested ContentDocument
                            // object and the link's ContentDocumentId; the second value is what
                            // openOrDownloadFile later downloads by.
                            documents.add(
                                SFAttachment(
                                    records.getJSONObject(i).getJSONObject("ContentDocument"),
                                    records.getJSONObject(i).getString("ContentDocumentId")
                                )
                            )
                        }
                    }
                }
                SalesforceRestUtils.performQuery(
                    activity,
                    attachmentQuery
                ) { attachmentResult, _ ->
                    documentRefreshLayout.isRefreshing = false
                    // When the attachment result is null, no attachment rows are added and any
                    // content documents already added are still shown.
                    if (attachmentResult != null) {
                        val records = attachmentResult.getJSONArray("records")
                        if (records.length() > 0) {
                            for (i in 0 until records.length()) {
                                // Attachment rows pass an empty second argument, since only
                                // content documents carry a ContentDocumentId; they are later told
                                // apart by having a valid name.
                                documents.add(SFAttachment(records.getJSONObject(i), ""))
                            }
                        }
                    }
                    // An empty list produces a single empty-view row whose button starts
                    // addDocument. Otherwise there are size + 1 rows: with 3 documents, positions
                    // 0 to 2 are data rows and position 3 is bottom padding.
                    if (documents.isEmpty()) {
                        documentListAdapter.notifyChangesAndRefresh(
                            title = "Uh Oh!",
                            message = """
                                    There are no documents or attachments attached to this Opportunity.
                                    Click 'Add document' button to attach new documents.
                                """.trimIndent(),
                            itemType = ITEM_TYPE_EMPTY_VIEW
                        )
                    } else {
                        // The title and message are stored but not shown, because ItemViewHolder
                        // binds only document fields.
                        documentListAdapter.notifyChangesAndRefresh(
                            title = "Failure",
                            message = "success",
                            itemType = ITEM_TYPE_DATA
                        )
                    }
                }
            }
        }
    }


    /**
     * Inner class so it can read the fragment's documents list and call its download and add
     * methods. One itemType field decides the layout of every row except the trailing padding row.
     */
    private inner class DocumentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var title = "Hi There!"
        private var message = DEFAULT_ERROR_MESSAGE
        private var itemType = ITEM_TYPE_DATA

        /**
         * notifyDataSetChanged rebinds every row, which the type switch needs, because a row's
         * layout can change without its position changing.
         */
        fun notifyChangesAndRefresh(title: String, message: String, itemType: Int) {
            this.title = title
            this.message = message
            this.itemType = itemType
            notifyDataSetChanged()
        }

        /**
         * Each view type maps to its own binding and holder, and onBindViewHolder picks its branch
         * from the holder's class; an unknown type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ITEM_TYPE_DATA -> ItemViewHolder(
                    DocumentRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                ITEM_TYPE_EMPTY_VIEW -> EmptyViewHolder(
                    EmptyOrErrorRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                ITEM_TYPE_ERROR_VIEW -> ErrorViewHolder(
                    EmptyOrErrorRecyclerListItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                ITEM_TYPE_LOADING -> LoadingViewHolder(
                    RecyclerViewItemTypeLoadingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                ITEM_TYPE_BOTTOM_PADDING -> BottomPaddingViewHolder(
                    PaddingRecyclerViewItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )

                else -> throw Exception("Invalid item type!")
            }
        }

        /**
         * The padding type applies only when documents is non-empty and the position is the last
         * one; with an empty list, position 0 takes the current itemType (loading, empty or
         * error).
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                documents.size > 0 && position == documents.size -> ITEM_TYPE_BOTTOM_PADDING
                else -> itemType
            }
        }

        /**
         * One row more than the list size: the padding row after the data, or the single status
         * row when the list is empty.
         */
        override fun getItemCount() = documents.size + 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> {
                    // The position is always below documents.size here, because the last position
                    // is given the padding type.
                    val document: SFAttachment = documents[position]
                    holder.binding.apply {
                        // Same name-or-title rule as openOrDownloadFile, so the label and icon
                        // match the file that a tap opens.
                        if (document.name.isValidData()) {
                            tvDocumentName.text = document.name
                            ivDocumentType.loadImageFromResource(
                                ImageUtils.getDocumentIcon(document.name)
                            )
                        } else {
                            tvDocumentName.text = document.title
                            ivDocumentType.loadImageFromResource(
                                ImageUtils.getDocumentIcon(document.title)
                            )

                        }
                        // The row's document is stored before openOrDownloadFile runs, because
                        // that method and handleDownloadedFile read selectedDocument instead of
                        // taking a parameter.
                        mainContainer.setOnClickListener {
                            selectedDocument = document
                            openOrDownloadFile()
                            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_DOWNLOAD_AND_VIEW_DOCS)
                        }
                    }
                }

                is ErrorViewHolder -> {
                    holder.binding.apply {
                        ivErrorIcon.loadImageFromResource(R.drawable.ic_document_manual)
                        tvErrorTitle.text = title
                        tvErrorMessage.text = message
                        // The error row's button reruns both list queries.
                        with(bReload) {
                            text = "Retry"
                            setOnClickListener {
                                getDocumentAndAttachments()
                            }
                        }
                    }
                }

                is EmptyViewHolder -> {
                    holder.binding.apply {
                        ivErrorIcon.loadImageFromResource(R.drawable.ic_document_manual)
                        tvErrorTitle.text = title
                        tvErrorMessage.text = message
                        // The empty row reuses the same button for adding a document, so an empty
                        // list leads straight into the upload flow.
                        with(bReload) {
                            text = getString(R.string.add_document)
                            setOnClickListener {
                                addDocument()
                            }
                        }
                    }
                }

                is LoadingViewHolder -> {
                    holder.binding.apply {
                        ivLoading.loadImageFromResource(R.drawable.ic_document_manual)
                    }
                }

                is BottomPaddingViewHolder -> {
                    // Colors the extra last row so that the list ends with gray space after the
                    // final document.
                    holder.binding.paddingView.apply {
                        setBackgroundColor(context.fetchColor(R.color.colorGray100))
                    }
                }
            }
        }

        /**
         * Each holder only keeps its binding, which onBindViewHolder reaches after matching the
         * holder's class.
         */
        private inner class ItemViewHolder(val binding: DocumentRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class ErrorViewHolder(val binding: EmptyOrErrorRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class EmptyViewHolder(val binding: EmptyOrErrorRecyclerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class LoadingViewHolder(val binding: RecyclerViewItemTypeLoadingBinding) :
            RecyclerView.ViewHolder(binding.root)

        private inner class BottomPaddingViewHolder(val binding: PaddingRecyclerViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * This is a two-step download. The first request looks up a ContentVersion Id for the
     * ContentDocumentId, and the second fetches that version's VersionData. When no
     * ContentVersion exists, the loader is hidden and nothing is downloaded.
     */
    private fun downloadDocumentFromFile(documentId: String) {
        // The loader shown here is hidden on every exit path below, both on failure and after a
        // file is handed off.
        DefaultLoader.show(activity)
        SalesforceRestUtils.getRestClient(activity, 120) { client ->
            val request = RestRequest.getRequestForQuery(
                ApiVersionStrings.getVersionNumber(activity),
                "SELECT Id FROM ContentVersion WHERE ContentDocumentId = '$documentId' LIMIT 1"
            )

            client.sendAsync(request, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    // Reads and buffers the response body, so the later asJSONObject and asBytes
                    // calls read from memory.
                    response.consumeQuietly()
                    if (response.isSuccess) {
                        val jsonResponse = response.asJSONObject()
                        val versionRecords = jsonResponse.getJSONArray("records")
                        if (versionRecords.length() == 0) {
                            println("Failed to retrieve ContentVersionId")
                            // Disable downloading screen
                            DefaultLoader.hide()
                            return
                        }
                        // The query has LIMIT 1, so the first record is the only ContentVersion
                        // this method uses.
                        val contentVersionId =
                            versionRecords.getJSONObject(0)
                                .getString("Id")

                        // Passing id/VersionData as the object id makes the request fetch that
                        // version's raw file bytes instead of a record; the null field list leaves
                        // field selection to the SDK.
                        val fileRequest = RestRequest.getRequestForRetrieve(
                            ApiVersionStrings.getVersionNumber(activity),
                            "ContentVersion", "$contentVersionId/VersionData", null
                        )

                        client.sendAsync(fileRequest, object : RestClient.AsyncRequestCallback {
                            override fun onSuccess(request: RestRequest, fileResponse: RestResponse) {
                                fileResponse.consumeQuietly()
                                if (fileResponse.isSuccess) {
                                    // handleDownloadedFile takes a Base64 string, so the raw bytes
                                    // are encoded here before being handed over.
                                    val base64String = Base64.encodeToString(
                                        fileResponse.asBytes(),
                                        Base64.DEFAULT
                                    )
                                    handleDownloadedFile(base64String)
                                } else {
                                    println("File download failed")
                                }
                                // Disable downloading screen
                                DefaultLoader.hide()
                            }

                            override fun onError(exception: Exception) {
                                // Disable downloading screen
                                DefaultLoader.hide()
                                Log.e(TAG, "Error downloading file: ${exception.message}")
                                var errorMessage =
                                    "Unable to download the attachment at the moment. Please try again."
                                // Looks for a Salesforce error array in the first request's
                                // response; if it can't be read as a JSON array, runCatching gives
                                // null and the default message stays.
                                val jsonResponse = runCatching { response.asJSONArray() }.getOrNull()
                                if (jsonResponse != null && jsonResponse.length() > 0) {
                                    errorMessage = jsonResponse.getJSONObject(0).getMessage()
                                }
                                activity?.runOnUiThread {
                                    DialogHelper(activity)
                                        .addTitle("Failure")
                                        .addMessage(errorMessage)
                                        .addPositiveButton("Retry")
                                        .addNegativeButton("Cancel")
                                        .addClickListener { which ->
                                            if (which.isPositiveButtonClicked()) {
                                                // Retry starts again at downloadAttachment, so it
                                                // tries the Attachment Body first and then the
                                                // ContentVersion path.
                                                downloadAttachment(documentId)
                                            }
                                        }
                                        .show()
                                }
                            }
                        })
                    } else {
                        println("Failed to retrieve ContentVersionId")
                        // Disable downloading screen
                        DefaultLoader.hide()
                    }
                }

                // The ContentVersion lookup failed before any file request was made; the user gets
                // the default message with a Retry option.
                override fun onError(exception: Exception) {
                    // Disable downloading screen
                    DefaultLoader.hide()
                    Log.e(
                        TAG,
                        "error while performing salesforce query request: ${exception.message}"
                    )
                    activity?.runOnUiThread {
                        // Disable downloading screen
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

    /**
     * Fetches Attachment/{id}/Body, the raw attachment content. On success it saves and opens the
     * file; on a non-success status it passes the same id to downloadDocumentFromFile, which shows
     * the loader again and hides it itself.
     */
    private fun downloadAttachment(documentId: String) {
        DefaultLoader.show(activity)
        SalesforceRestUtils.getRestClient(activity, 120) { client ->
            val request = RestRequest.getRequestForRetrieve(
                ApiVersionStrings.getVersionNumber(activity),
                SalesforceObjectType.ATTACHMENT.value,
                "$documentId/Body", null
            )
            client.sendAsync(request, object : RestClient.AsyncRequestCallback {
                override fun onSuccess(request: RestRequest, response: RestResponse) {
                    response.consumeQuietly()
                    // The try covers only posting the block; the code inside runOnUiThread runs
                    // later on the UI thread, outside this try.
                    try {
                        activity?.runOnUiThread {
                            // Accepts status 200 explicitly as well as any status that isSuccess
                            // reports.
                            if (response.statusCode == 200 || response.isSuccess) {
                                val base64String = Base64.encodeToString(
                                    response.asBytes(),
                                    Base64.DEFAULT
                                )
                                handleDownloadedFile(base64String)
                                // Disable downloading screen
                                DefaultLoader.hide()
                            } else {
                                // This branch leaves the loader showing, because
                                // downloadDocumentFromFile shows it again and hides it on each of
                                // its own exit paths.
                                downloadDocumentFromFile(documentId)
                            }
                        }
                    } catch (exception: Exception) {
                        onError(exception)
                    }
                }

                // Called both by the SDK on request failure and by the catch above; it hides the
                // loader and offers a retry of the whole download.
                override fun onError(exception: Exception) {
                    Log.e(
                        TAG,
                        "error while performing salesforce query request: ${exception.message}"
                    )
                    activity?.runOnUiThread {
                        // Disable downloading screen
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

    companion object {
        /**
         * Log tag used by the download and file-handling error messages.
         */
        const val TAG = "OpportunitySubDocument"

        /**
         * Identifier for recyclerView item
         * different type of layouts or items.
         **/
        private const val ITEM_TYPE_DATA = 1

        /**
         * Identifier for recyclerView item
         *
         * different type of layouts or items.
         * */
        private const val ITEM_TYPE_EMPTY_VIEW = 2

        /**
         * Identifier for recyclerView item
         *
         * different type of layouts or items.
         * */
        private const val ITEM_TYPE_ERROR_VIEW = 3

        /**
         * Identifier for recyclerView item
         *
         * different type of layouts or items.
         * */
        private const val ITEM_TYPE_LOADING = 4

        /**
         * Extra padding item shown at the end of the list.
         *
         * Identifier for recyclerView item
         * different type of layouts or items.
         * */
        private const val ITEM_TYPE_BOTTOM_PADDING = 5

        /**
         * Sets objectId and applicantName directly on the new instance rather than through an
         * arguments Bundle; a fragment made through the no-argument constructor keeps the "NA"
         * defaults.
         */
        fun newInstance(objectId: String?, applicantName: String?): OpportunitySubDocumentFragment {
            return OpportunitySubDocumentFragment().apply {
                this.objectId = objectId
                this.applicantName = applicantName
            }
        }
    }
}
