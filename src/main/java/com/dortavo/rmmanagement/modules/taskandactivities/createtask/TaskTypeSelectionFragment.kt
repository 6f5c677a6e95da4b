/*
 * Shows the first step of task creation: a vertical list of five fixed record types. Tapping a row
 * adds the record-selection fragment for that type on top of this one in the activity's container.
 * The transaction records a back-stack entry named with the type-selection tag, so the activity
 * can restore this screen's title when back is pressed.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.createtask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentTaskTypeSelectionBinding
import com.dortavo.rmmanagement.databinding.ObjectRecordTypeRecyclerListItemBinding
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.utilities.blockUserInteraction

class TaskTypeSelectionFragment: Fragment() {

    companion object {
        fun newInstance() = TaskTypeSelectionFragment()
    }

    private var _binding: FragmentTaskTypeSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var recordTypeListAdapter: RecordTypeListAdapter
    /**
     * The order here is the order of the rows on screen.
     */
    private val recordTypeList = arrayListOf(
        TaskRecordType.CONNECTOR,
        TaskRecordType.COLLECTION,
        TaskRecordType.OPPORTUNITY,
        TaskRecordType.LEAD,
        TaskRecordType.CONTACT
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, because the other screens change the same activity title.
        activity?.title = CreateTaskMainActivity.Screen.TASK_TYPE_SELECTION.title
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
    }

    private fun initializeViews() {
        binding.rvObjectRecordType.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recordTypeListAdapter = RecordTypeListAdapter()
            adapter = recordTypeListAdapter
        }
        recordTypeListAdapter.notifyDataSetChanged()
    }

    /**
     * Inner, so it reads the fragment's recordTypeList and activity directly, binding one row per
     * list entry.
     */
    private inner class RecordTypeListAdapter: RecyclerView.Adapter<RecordTypeListAdapter.ItemViewHolder>() {
        inner class ItemViewHolder(val binding: ObjectRecordTypeRecyclerListItemBinding): RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val binding = ObjectRecordTypeRecyclerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return recordTypeList.size
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int
        ) {
            val recordType = recordTypeList[position]
            holder.binding.apply {
                // The row text is the type's value field, not the enum constant's name.
                tvTitle.text = recordType.value
                mainContainer.setOnClickListener {
                    // Uses add rather than replace, so this fragment stays underneath and shows
                    // again when the entry is popped. The four animations are enter, exit,
                    // pop-enter and pop-exit, in that order. The back-stack name is this screen's
                    // tag, not the new screen's, because CreateTaskMainActivity reads it to title
                    // the screen revealed on back. If the fragment is detached, activity is null
                    // and the tap does nothing.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.move_right_in_activity,
                            R.anim.move_left_out_activity,
                            R.anim.move_left_in_activity,
                            R.anim.move_right_out_activity,
                        )
                        ?.add(
                            R.id.fragmentContainer,
                            TaskRecordSelectionFragment.newInstance(recordType),
                            CreateTaskMainActivity.Screen.TASK_RECORD_SELECTION.tag
                        )
                        ?.addToBackStack(CreateTaskMainActivity.Screen.TASK_TYPE_SELECTION.tag)
                        ?.commit()
                }
            }
        }
    }

}
