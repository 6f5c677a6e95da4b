/*
 * Shows the tasks linked to the current opportunity in a pull-to-refresh list, loading up to 25 of
 * them through TaskAndActivityHelper. Those tasks are keyed by the id of
 * OpportunityMasterActivity.opportunity, or "NA" when it is null. Tapping a task opens
 * MyTasksMainActivity on its detail screen, and the create button opens CreateTaskMainActivity.
 * Two result launchers merge returned tasks into the adapter's list in place. When a result is not
 * OK, they reload the whole list only if TaskAndActivityHelper.shouldRefreshTaskList is set, and
 * populateTaskList clears that flag after every load.
 */
package com.dortavo.rmmanagement.modules.opportunity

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
import com.dortavo.rmmanagement.databinding.FragmentOpportunitySubTaskBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskListActionListener
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.utilities.AnalyticsEvent
import com.dortavo.rmmanagement.utilities.AnalyticsHelper
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.blockUserInteraction

class OpportunitySubTaskFragment : Fragment() {
    private var _binding: FragmentOpportunitySubTaskBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in initializeView, and both result callbacks and getMyTasks read it, so
     * initializeView must run before any of them.
     */
    private lateinit var myTaskListAdapter: MyTaskListAdapter

    companion object {
        fun newInstance() = OpportunitySubTaskFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOpportunitySubTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        // Order matters: getMyTasks writes into the adapter that initializeView creates.
        initializeView()
        getMyTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun initializeView() {
        binding.rvTask.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            myTaskListAdapter = MyTaskListAdapter(object : TaskListActionListener {
                override fun onItemClick(position: Int, selectedTask: SFTask) {
                    val intent = Intent(activity, MyTasksMainActivity::class.java)
                    intent.putExtra("initialScreen", MyTasksMainActivity.Screen.TASK_DETAIL)
                    intent.putExtra("taskObject", selectedTask as Parcelable)
                    intent.putExtra("taskRecordType", TaskRecordType.get(selectedTask.objectType))
                    intent.putExtra("objectRecordId", selectedTask.objectId)
                    intent.putExtra("objectRecordName", selectedTask.objectName)
                    // Shared static flag, set before every launch from this list.
                    MyTasksMainActivity.shouldCloseWithResultOnBackPressed = true
                    openActivityResult1.launch(intent)
                    AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_VIEW_TASK_DETAILS)
                }

                override fun onRetryClick() {
                    reload()
                }
            })
            adapter = myTaskListAdapter
            myTaskListAdapter.notifyDataSetChanged()
        }

        // A pull-to-refresh reloads the full list, replacing any tasks inserted locally.
        binding.myTaskRefreshLayout.setOnRefreshListener { this.getMyTasks() }

        binding.bCreateTask.setOnClickListener {
            val intent = Intent(activity, CreateTaskMainActivity::class.java)
            intent.putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
            intent.putExtra("taskRecordType", TaskRecordType.OPPORTUNITY)
            // Without a loaded opportunity, the string "NA" is passed as both id and name.
            intent.putExtra("objectRecordId", OpportunityMasterActivity.opportunity?.id ?: "NA")
            intent.putExtra("objectRecordName", OpportunityMasterActivity.opportunity?.name ?: "NA")

            openActivityResult.launch(intent)
            AnalyticsHelper.logEvent(AnalyticsEvent.OPPORTUNITY_CREATE_NEW_TASK)
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val openActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { bundle ->
                val task = bundle.getParcelable<Parcelable>("taskObject") as? SFTask

                if (task != null) {
                    // With tasks already shown, the new one is animated in at the top and scrolled
                    // to. With 0 tasks, it is appended and the whole list is redrawn instead.
                    if (myTaskListAdapter.tasks.size > 0) {
                        myTaskListAdapter.tasks.add(0, task)
                        myTaskListAdapter.notifyItemInserted(0)
                        binding.rvTask.smoothScrollToPosition(0)
                    } else {
                        myTaskListAdapter.tasks.add(task)
                        myTaskListAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else if (TaskAndActivityHelper.shouldRefreshTaskList) {
            getMyTasks()
        }
    }

    private val openActivityResult1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { bundle ->
                val taskChildClose = bundle.getBoolean("createNewTask")
                // Throws if an OK result carries extras but no taskObject.
                val updatedTask = bundle.getParcelable<SFTask>("taskObject")!!

                // Matched by id; a returned task not already in the list is not added.
                val oldTask = myTaskListAdapter.tasks.find { it.id == updatedTask.id }
                if (oldTask != null) {
                    val taskIndex = myTaskListAdapter.tasks.indexOf(oldTask)
                    myTaskListAdapter.tasks[taskIndex] = updatedTask
                    myTaskListAdapter.notifyItemChanged(taskIndex)
                }

                // When createNewTask is true, the create flow is started with the updated task
                // preloaded through CreateTaskMainActivity's static fields. Its result then comes
                // back through openActivityResult, which inserts the new task at the top.
                if (taskChildClose) {
                    CreateTaskMainActivity.isForTopUpTask = true
                    CreateTaskMainActivity.taskRecord = TaskRecord().apply {
                        this.taskRecordType = TaskRecordType.OPPORTUNITY
                        this.taskRecordObject = updatedTask
                        this.objectRecordId = OpportunityMasterActivity.opportunity?.id ?: "NA"
                        this.objectRecordName = OpportunityMasterActivity.opportunity?.name ?: "NA"
                    }
                    val intent = Intent(activity, CreateTaskMainActivity::class.java)
                    intent.putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
                    openActivityResult.launch(intent)
                }
            }
        } else if (TaskAndActivityHelper.shouldRefreshTaskList) {
            getMyTasks()
        }
    }

    private fun reload() {
        // Skips the request while a load is already showing its spinner, so a retry tap does not
        // start a second fetch.
        if (!binding.myTaskRefreshLayout.isRefreshing)
            getMyTasks()
    }

    private fun getMyTasks() {
        // Captured locally so the callback keeps a non-null reference even if onDestroyView clears
        // _binding before the data arrives.
        val binding = this.binding
        binding.myTaskRefreshLayout.isRefreshing = true

        TaskAndActivityHelper.getTaskByObject(activity, OpportunityMasterActivity.opportunity?.id ?: "NA", TaskRecordType.OPPORTUNITY, true, numberOfTasks = 25) { data, errorMessage ->
            binding.myTaskRefreshLayout.isRefreshing = false

            if (data != null) {
                // The old tasks are cleared first, so an empty result leaves 0 tasks and the
                // adapter shows the message below.
                myTaskListAdapter.tasks.clear()
                if (data.size > 0) {
                    myTaskListAdapter.tasks = data
                } else {
                    myTaskListAdapter.errorMessage = "You don't have any tasks yet! Use 'Create Task' button to add a new task."
                }
                populateTaskList(false)
            } else {
                myTaskListAdapter.errorMessage = "$DEFAULT_ERROR_MESSAGE \n\n$errorMessage"
                // A failed load keeps any tasks already shown; the error state appears only when
                // the list is empty.
                if (myTaskListAdapter.tasks.isEmpty()) populateTaskList(true) else populateTaskList(false)    // Show error state, if there is no records
            }
        }
    }

    private fun populateTaskList(isError: Boolean) {
        myTaskListAdapter.setFlags(hasDataLoaded = true, hasError = isError)
        myTaskListAdapter.notifyDataSetChanged()
        // Reset after every load, so later non-OK results do not reload until another flow sets
        // the flag again.
        TaskAndActivityHelper.shouldRefreshTaskList = false
    }
}
