/*
 * Shows and maintains the list of tasks attached to one record, identified by the type, id and
 * name held in taskRecord. When the view is created, the fragment wires up the adapter and
 * pull-to-refresh, then fetches tasks through TaskAndActivityHelper.getTaskByObject, whose
 * callback fills the adapter's tasks or errorMessage and ends in populateData. Tapping a task
 * stacks a details fragment on top. The add button and updateTaskAndCreateNew open
 * CreateTaskMainActivity through one result launcher, which puts the returned task at the top of
 * the list. The two update methods pop back and replace the matching task in place.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.FragmentMyTaskListBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskListActionListener
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity.Screen
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.hideKeyboard

class MyTaskListFragment : Fragment() {
    private var _binding: FragmentMyTaskListBinding? = null
    /**
     * Throws once _binding is cleared in onDestroy, which is why the asynchronous fetch callback
     * reads _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    private lateinit var myTaskListAdapter: MyTaskListAdapter
    private var isFirstCall = true

    /**
     * Set by newInstance, and rebuilt in onCreate from the arguments it puts, so a recreated
     * fragment has it too. A fragment created any other way leaves this uninitialized and fails on
     * first use.
     */
    private lateinit var taskRecord: TaskRecord

    companion object {
        fun newInstance(taskRecord: TaskRecord) = MyTaskListFragment().apply {
            this.taskRecord = taskRecord
            // The Intent only serves to build a Bundle: its extras become the arguments, under the
            // same three keys that onCreate reads back.
            arguments = Intent()
                .putExtra("taskRecordType", taskRecord.taskRecordType)
                .putExtra("objectRecordId", taskRecord.objectRecordId)
                .putExtra("objectRecordName", taskRecord.objectRecordName)
                .extras
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces whatever newInstance assigned with a fresh TaskRecord, so only type, id and
        // name survive; other fields such as taskRecordObject are not carried.
        arguments?.let { args ->
            taskRecord = TaskRecord().apply {
                // The safe cast yields null when the stored value is missing or of another type,
                // and getMyTasks needs a non-null type.
                taskRecordType = args.get("taskRecordType") as? TaskRecordType
                objectRecordId = args.getString("objectRecordId")
                objectRecordName = args.getString("objectRecordName")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyTaskListBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = Screen.TASK_LIST.title
        // The list is refetched on resume only when the helper's shared flag asks for it; reload
        // still skips if a fetch is already showing.
        if (TaskAndActivityHelper.shouldRefreshTaskList) {
            reload()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.blockUserInteraction()
        initializeViews()
        getMyTasks()
    }

    private fun initializeViews() {
        binding.fabAddNewTask.setOnClickListener {
            val intent = Intent(activity, CreateTaskMainActivity::class.java)
            intent.putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
            intent.putExtra("taskRecordType", taskRecord.taskRecordType)
            intent.putExtra("objectRecordId", taskRecord.objectRecordId)
            intent.putExtra("objectRecordName", taskRecord.objectRecordName)
            // Launched through openActivityResult, so a task created there comes back to that
            // callback and is inserted into this list.
            openActivityResult.launch(intent)
        }

        binding.rvTask.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        myTaskListAdapter = MyTaskListAdapter(object : TaskListActionListener {
            override fun onItemClick(position: Int, selectedTask: SFTask) {
                activity?.let {
                    (it as Activity).hideKeyboard()
                    // The details fragment is added over this one rather than replacing it, and
                    // the back-stack entry is tagged TASK_LIST, so popping returns to this list
                    // with its items still loaded.
                    it.supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.move_right_in_activity, R.anim.move_left_out_activity,
                        R.anim.move_left_in_activity, R.anim.move_right_out_activity
                    ).add(R.id.fragmentContainer, MyTaskDetailsFragment.newInstance(selectedTask, true), Screen.TASK_DETAIL.tag)
                        .addToBackStack(Screen.TASK_LIST.tag)
                        .commit()
                }
            }

            override fun onRetryClick() {
                // Goes through reload so a retry tap during a running fetch does not start a
                // second one.
                reload()
            }

        })
        binding.rvTask.adapter = myTaskListAdapter
        myTaskListAdapter.notifyDataSetChanged()

        binding.myTaskRefreshLayout.setOnRefreshListener {
            getMyTasks()
        }
    }

    /**
     * hasError is true only when a fetch failed and no tasks are held; the first flag is always
     * passed as true.
     */
    private fun populateData(hasError: Boolean) {
        isFirstCall = false
        myTaskListAdapter.setFlags(true, hasError)
        myTaskListAdapter.notifyDataSetChanged()
    }

    private fun reload() {
        // isRefreshing acts as the in-flight marker, because getMyTasks sets it at the start and
        // its callback clears it. Pull-to-refresh calls getMyTasks directly instead.
        if (!binding.myTaskRefreshLayout.isRefreshing) {
            getMyTasks()
        }
    }

    // Adds a newly created task returned by CreateTaskMainActivity to the top of the list
    private val openActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (result.resultCode == Activity.RESULT_OK && intent != null) {
                val bundle = intent.extras
                bundle?.let {
                    // A missing key, or a parcelable that is not an SFTask, gives null, and
                    // nothing is added.
                    val taskObject = it.getParcelable<Parcelable>("taskObject") as? SFTask
                    taskObject?.let { newTask ->

                        if (myTaskListAdapter.tasks.size > 0) {
                            myTaskListAdapter.tasks.add(0, newTask)
                            myTaskListAdapter.notifyItemInserted(0)
                            binding.rvTask.smoothScrollToPosition(0)
                        } else {
                            myTaskListAdapter.tasks.add(newTask)
                            myTaskListAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    fun updateTaskOnComplete(task: SFTask) {
        // The details screen is popped first; if no held task has the same id, the list stays
        // unchanged.
        goBack()
        myTaskListAdapter.tasks.find { it.id == task.id }?.let {
            val index = myTaskListAdapter.tasks.indexOf(it)
            myTaskListAdapter.tasks[index] = task
            myTaskListAdapter.notifyItemChanged(index)
        }
    }

    fun updateTaskAndCreateNew(task: SFTask) {
        goBack()
        myTaskListAdapter.tasks.find { it.id == task.id }?.let {
            val index = myTaskListAdapter.tasks.indexOf(it)
            myTaskListAdapter.tasks[index] = task
            myTaskListAdapter.notifyItemChanged(index)
        }

        // The top-up context is passed through static fields on CreateTaskMainActivity rather than
        // intent extras, and the record is built from the completed task's own object type, id and
        // name.
        CreateTaskMainActivity.isForTopUpTask = true
        val taskRecord = TaskRecord()
        taskRecord.taskRecordType = TaskRecordType.get(task.objectType)
        taskRecord.taskRecordObject = task
        taskRecord.objectRecordId = task.objectId
        taskRecord.objectRecordName = task.objectName
        CreateTaskMainActivity.taskRecord = taskRecord

        val intent = Intent(activity, CreateTaskMainActivity::class.java)
        intent.putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
        // The task created from this top-up returns through the same launcher and is prepended
        // like any new task.
        openActivityResult.launch(intent)
    }

    private fun getMyTasks() {
        binding.myTaskRefreshLayout.isRefreshing = true
        // Requires objectRecordId and taskRecordType to be non-null. The callback may run after
        // the view is gone, hence the null-safe binding access.
        TaskAndActivityHelper.getTaskByObject(activity, taskRecord.objectRecordId!!, taskRecord.taskRecordType!!, false) { taskList, error ->
            _binding?.myTaskRefreshLayout?.isRefreshing = false
            if (taskList != null) {
                myTaskListAdapter.tasks.clear()
                if (taskList.size > 0) {
                    // The adapter takes the returned list itself, not a copy. An empty result
                    // leaves tasks empty and sets the empty-state message instead.
                    myTaskListAdapter.tasks = taskList
                } else {
                    myTaskListAdapter.errorMessage = "You don't have any tasks yet! Use 'Create Task' button to add a new task."
                }
                populateData(false)
            } else {
                // On failure, previously loaded tasks are kept. For example, if three tasks are
                // shown and a refresh fails, the list stays and populateData(false) is called;
                // only an empty list gets the error state.
                myTaskListAdapter.errorMessage = DEFAULT_ERROR_MESSAGE + " \n\n" + error
                if (myTaskListAdapter.tasks.isEmpty()) {
                    populateData(true)
                } else {
                    populateData(false)
                }
            }
        }
    }
}
