/*
 * Shows a list of strings in a bottom sheet with a search box, and hands the tapped string back to
 * a listener. The factory stores the full list and the listener. onViewCreated wires the text
 * watcher and the adapter. Every text change rebuilds the adapter's list from the full list by
 * case-insensitive substring match. Tapping a row reports its string to the listener and then
 * closes the sheet.
 */
package com.dortavo.rmmanagement.modules.more

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.rmmanagement.common.OnCompleteWithValueListener
import com.dortavo.rmmanagement.databinding.FragmentStateListBinding
import com.dortavo.rmmanagement.databinding.SimpleRecyclerViewItemBinding

class BottomListFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Use this factory so the sheet gets its list and listener; a plain constructor leaves an
         * empty list and a null listener, so taps would only close the sheet.
         */
        fun newInstance(listToShow: ArrayList<String>, delegate: OnCompleteWithValueListener): BottomListFragment {
            val instance = BottomListFragment()
            instance.listToShow = listToShow
            instance.delegate = delegate
            return instance
        }
    }

    private var _binding: FragmentStateListBinding? = null
    /**
     * Valid only between onCreateView and the reset in onDestroy; reading it outside that span
     * throws.
     */
    private val binding: FragmentStateListBinding get() = _binding!!
    private lateinit var listAdapter: ListAdapter
    private var listToShow: ArrayList<String> = ArrayList()
    private var delegate: OnCompleteWithValueListener? = null
    // Empty means no search has been entered yet
    private var searchKey: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStateListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initializeView() {
        with(binding) {
            etSearchBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each edit re-filters from the full list, not from the previous result, so
                    // deleting characters widens the results again.
                    searchKey = s.toString()
                    filterAndUpdate()
                }
            })

            stateRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            listAdapter = ListAdapter()
            // The adapter starts with the same list instance as the full list, so the sheet opens
            // unfiltered.
            listAdapter.dataList = listToShow
            stateRecyclerView.adapter = listAdapter

            listAdapter.notifyDataSetChanged()
        }
    }

    private fun filterAndUpdate() {
        // Clearing the box brings back the full list.
        if (searchKey.isEmpty()) {
            listAdapter.dataList = listToShow
        } else {
            // Case-insensitive substring match; for example, the key TA against Texas, Utah and
            // Montana keeps Utah and Montana.
            listAdapter.dataList = listToShow.filter {
                it.contains(searchKey, ignoreCase = true)
            } as ArrayList<String>
        }
        // A full refresh is used because the set of rows can change in any way with each
        // keystroke.
        listAdapter.notifyDataSetChanged()
    }

    private inner class ListAdapter : RecyclerView.Adapter<ListAdapter.ItemViewHolder>() {
        var dataList: ArrayList<String> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = SimpleRecyclerViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(itemBinding)
        }

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val p = dataList[position]
            holder.binding.tvTitle.text = p
            holder.binding.tvTitle.setOnClickListener {
                // The listener is called before dismiss, so it receives the value while the sheet
                // is still showing.
                delegate?.onComplete(p)
                this@BottomListFragment.dismiss()
            }
        }

        inner class ItemViewHolder(val binding: SimpleRecyclerViewItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
