/*
 * Shows a bottom sheet of checkable filter items for one filter category and hands the checked
 * items back through a listener. The category key and the earlier selection come in the arguments.
 * The items come either from a visit-type list built fresh on each open or from the shared lists
 * in VisitHelper.metadata. On open, items are pre-checked from the passed selection and from the
 * ids and visit types stored in PrefManager.VisitAdvanceFilter. A search box narrows the visible
 * list by name, checkbox taps flip isSelected on the item objects themselves, and Apply clears the
 * stored selection for the current idsType before reporting every checked item.
 */
package com.dortavo.rmmanagement.modules.advancefilter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.common.OnCompleteWithValueListenerArrayList
import com.dortavo.rmmanagement.databinding.FragmentFilterItemsListDialogListDialogBinding
import com.dortavo.rmmanagement.databinding.FragmentFilterItemsListDialogListDialogItemBinding
import com.dortavo.rmmanagement.models.MetaDataDTO
import com.dortavo.rmmanagement.modules.visits.EnFilterType
import com.dortavo.rmmanagement.modules.visits.EnVisitType
import com.dortavo.rmmanagement.modules.visits.VisitHelper
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.hideKeyboard
import com.dortavo.rmmanagement.utilities.isValid
import org.json.JSONArray

class FilterItemsListDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: FragmentFilterItemsListDialogListDialogBinding? = null

    private val binding get() = _binding!!

    /**
     * Receives the checked items from onApplyPressed.
     */
    private lateinit var listener: OnCompleteWithValueListenerArrayList
    private lateinit var metaDataAdapter: MetaDataAdapter
    /**
     * The full item list for this category. The adapter and the search filter read from it, and
     * Apply collects checks from it. It stays null until setMetadata finds a matching key.
     */
    private var metadataList: ArrayList<MetaDataDTO>? = null
    /**
     * Holds the roleKey argument, which picks the item source in setMetadata and gates the stored
     * visit-type check.
     */
    private var listType = "NA"
    /**
     * Replaced by the passed selection in initializeView and reused in onApplyPressed to gather
     * the result.
     */
    private var selectedMetadataList = ArrayList<MetaDataDTO>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentFilterItemsListDialogListDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds (after a rotation) has no listener, so it closes; the
        // caller's filter field opens it again.
        if (!::listener.isInitialized) return dismiss()
        // After the view is built, the sheet is expanded and made non-cancelable, so back presses
        // and outside taps don't close it; only Apply or the cancel card do.
        initializeView()

        (dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED

        (dialog as? BottomSheetDialog)?.setCancelable(false)
    }

    private fun initializeView() {
        listType = arguments?.getString("roleKey").toString()

        selectedMetadataList.clear()
        // The "selectedItem" argument is read here, before setMetadata, because addAllVisitType
        // decides the ALL default from it.
        selectedMetadataList = arguments?.getParcelableArrayList("selectedItem")!!

        // setMetadata must run first, since populatePreSelectedData walks the list it fills.
        setMetadata()
        populatePreSelectedData()
        binding.apply {
            rvBranches.layoutManager = LinearLayoutManager(rvBranches.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            metaDataAdapter = MetaDataAdapter()
            // The adapter gets the same list object, so the checks set by populatePreSelectedData
            // show at once.
            metaDataAdapter.metaDataDTO = metadataList!!
            rvBranches.adapter = metaDataAdapter

            mbApply.setOnClickListener { onApplyPressed() }

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke rebuilds the visible list.
                    filterAndUpdate(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // The items are shared objects, so the checks made here are undone; the next open
            // checks the passed selection and the stored ids again.
            cvCancel.setOnClickListener {
                metadataList?.forEach { it.isSelected = false }
                dismiss()
            }
        }
    }

    /**
     * A query that isValid rejects restores the full list. Otherwise the adapter gets a new list
     * holding the same item objects, so a check toggled while filtered also lands on metadataList.
     * For example, "nor" keeps "North" and "NORTHEAST".
     */
    private fun filterAndUpdate(query: String) {
        if (!query.isValid()) {
            metaDataAdapter.metaDataDTO = metadataList!! // Show all items
        } else {
            // Filter based on name (case-insensitive contains)
            val filtered = metadataList!!.filter { it.name.contains(query, ignoreCase = true) }
            metaDataAdapter.metaDataDTO = ArrayList(filtered)
        }
        // Needed because the adapter's list is swapped rather than edited item by item.
        metaDataAdapter.notifyDataSetChanged()
    }

    /**
     * For each item, three sources can set isSelected and none clears it: a name match against the
     * passed selection, a stored id matched by idsType, and, for the visit-type list, the stored
     * visit types.
     */
    private fun populatePreSelectedData() {
        metadataList?.forEach { metaData ->
            if(selectedMetadataList.isNotEmpty()) {
                selectedMetadataList.forEach { selectedMetaData ->
                    if(metaData.name == selectedMetaData.name) {
                        metaData.isSelected = true
                    }
                }
            }

            // A stored id only adds a check, so a passed selection or the ALL default stays; the
            // loop stops at the first check. Matching is substring containment on the id field.
            if (PrefManager.VisitAdvanceFilter.selectedIds.isValid()) {
                // The stored string is parsed as a JSON array of id strings, once per item. For
                // ids ["12"] with idsType ZONE, an item whose zoneId is "127" is checked.
                val jsonArray = JSONArray(PrefManager.VisitAdvanceFilter.selectedIds)
                for (i in 0 until jsonArray.length()) {
                    val id = jsonArray.getString(i)

                    // An idsType outside these five values checks nothing.
                    when(PrefManager.VisitAdvanceFilter.idsType) {
                        "ZONE" ->{
                            if (metaData.zoneId?.contains(id) == true) metaData.isSelected = true
                        }
                        "REGION" ->{
                            if (metaData.sfRegionId?.contains(id) == true) metaData.isSelected = true
                        }
                        "CLUSTER" ->{
                            if (metaData.sfClusterId?.contains(id) == true) metaData.isSelected = true
                        }
                        "BRANCH" ->{
                            if (metaData.sfBranchId?.contains(id) == true) metaData.isSelected = true
                        }
                        "USER" ->{
                            if (metaData.sfUserId.contains(id)) metaData.isSelected = true
                        }
                    }

                    if(metaData.isSelected) {
                        break
                    }
                }
            }

            // Stored visit types are used only for the visit-type list and only when no selection
            // was passed, so a passed selection takes precedence.
            if (listType == EnFilterType.VISIT_TYPE.key && PrefManager.VisitAdvanceFilter.visitType.isValid() && selectedMetadataList.isEmpty()) {
                val jsonArray = JSONArray(PrefManager.VisitAdvanceFilter.visitType)
                for (j in 0 until jsonArray.length()) {
                    val visitType = jsonArray.getString(j)
                    val visitEnum = EnVisitType.get(visitType)
                    // EnVisitType.get turns the stored string into an enum. An item is checked
                    // when its name contains that enum's value, and strings that give null are
                    // skipped.
                    if (visitEnum != null && metaData.name.contains(visitEnum.value)) {
                        metaData.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Sets the ALL label and the item source. For every category except visit type, the list is
     * the shared one from VisitHelper.metadata, so checks made here stay on those objects until
     * they are cleared.
     */
    private fun setMetadata() {
        when (listType) {
            EnFilterType.VISIT_TYPE.key -> {
                binding.tvAll.text = EnFilterType.VISIT_TYPE.value
                addAllVisitType()
            }
            EnFilterType.ZONE.key -> {
                binding.tvAll.text = EnFilterType.ZONE.value
                metadataList = VisitHelper.metadata.zones
            }
            EnFilterType.REGION.key -> {
                binding.tvAll.text = EnFilterType.REGION.value
                metadataList = VisitHelper.metadata.regions
            }
            EnFilterType.CLUSTER.key -> {
                binding.tvAll.text = EnFilterType.CLUSTER.value
                metadataList = VisitHelper.metadata.clusters
            }
            EnFilterType.BRANCH.key -> {
                binding.tvAll.text = EnFilterType.BRANCH.value
                metadataList = VisitHelper.metadata.branches
            }
            EnFilterType.USER.key -> {
                binding.tvAll.text = EnFilterType.USER.value
                metadataList = VisitHelper.metadata.users
            }
        }
    }

    /**
     * Builds new items on each open, one per visit-type name, so visit-type checks never outlive
     * the dialog.
     */
    private fun addAllVisitType() {
        metadataList = ArrayList()

        EnVisitType.getAllVisitType().forEach {
            metadataList?.add(
                MetaDataDTO().apply {
                    name = it
                    // ALL starts checked only when there is neither a stored visit type nor a
                    // passed selection.
                    if (it == EnVisitType.ALL.value
                        && !PrefManager.VisitAdvanceFilter.visitType.isValid()
                        && selectedMetadataList.isEmpty()) {
                        isSelected = true
                    }
                }
            )
        }
    }

    /**
     * The dialog closes first; the result is built afterwards from the item objects, which are
     * still held by metadataList.
     */
    private fun onApplyPressed() {
        dismiss()

        // The stored selection is reset by idsType, the category last stored, not by this dialog's
        // listType.
        if (PrefManager.VisitAdvanceFilter.idsType == EnFilterType.VISIT_TYPE.key) {
            PrefManager.VisitAdvanceFilter.visitType = "NA"
        } else if(PrefManager.VisitAdvanceFilter.idsType == EnFilterType.ZONE.key
            || PrefManager.VisitAdvanceFilter.idsType == EnFilterType.REGION.key
            || PrefManager.VisitAdvanceFilter.idsType == EnFilterType.CLUSTER.key
            || PrefManager.VisitAdvanceFilter.idsType == EnFilterType.BRANCH.key
            || PrefManager.VisitAdvanceFilter.idsType == EnFilterType.USER.key
        ) {
            PrefManager.VisitAdvanceFilter.selectedIds = "NA"
        }

        selectedMetadataList.clear()
        // Reads the full list rather than the adapter's, so checked items hidden by the search are
        // included.
        metadataList?.forEach {
            if (it.isSelected) {
                selectedMetadataList?.add(it)
            }
        }

        listener.onComplete(selectedMetadataList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private class ItemViewHolder(val binding: FragmentFilterItemsListDialogListDialogItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    private inner class MetaDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts empty and is replaced from initializeView and filterAndUpdate.
         */
        var metaDataDTO = ArrayList<MetaDataDTO>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding =
                FragmentFilterItemsListDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int = metaDataDTO.size

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Sorting in place on every bind keeps positions in name order. When no search is
            // active, this list is metadataList itself, so the shared list ends up sorted too.
            metaDataDTO.sortBy { it.name }
            val item = metaDataDTO.get(position)

            if (holder is ItemViewHolder) {
                holder.binding.apply {
                    checkBox.text = item.name
                    checkBox.isChecked = item.isSelected

                    // The click flips the item's flag directly and does not rebind; the checkbox
                    // has already toggled its own state, so both agree.
                    checkBox.setOnClickListener {
                        item.isSelected = !item.isSelected
                        this@FilterItemsListDialogFragment.hideKeyboard(requireView())
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The bundle must hold "roleKey" and "selectedItem", which initializeView reads.
         */
        fun newInstance(
            bundle: Bundle,
            listener: OnCompleteWithValueListenerArrayList
        ) =
            FilterItemsListDialogFragment().apply {
                arguments = bundle
                // Only newInstance sets the listener. An instance created any other way has none
                // and closes itself when shown.
                this.listener = listener
            }
    }
}
