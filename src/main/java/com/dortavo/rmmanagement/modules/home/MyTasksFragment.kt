/*
 * Shows the user's tasks under one of three list filters (Today, Pending, All), then sorts or
 * narrows them by an advanced filter and draws summary statistics above the list. getMyTasks
 * fetches the current filter's tasks through TaskAndActivityHelper.getTaskByObject and stores them
 * in taskList. populateData and filterAndPopulate then build the adapter's own list from taskList,
 * and updateTaskAnalysis counts only what the adapter shows. Three activity-result launchers
 * handle creating a task, picking an advanced filter and opening a task. On a non-OK result they
 * refetch only when TaskAndActivityHelper.shouldRefreshTaskList is set, and populateData clears
 * that shared flag after each load.
 */
package com.dortavo.rmmanagement.modules.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.custom.MenuFragment
import com.dortavo.rmmanagement.databinding.FragmentMyTaskListBlankBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.AdvanceTaskFilterDialog
import com.dortavo.rmmanagement.modules.taskandactivities.MyTaskListAdapter
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAdvanceFilter
import com.dortavo.rmmanagement.modules.taskandactivities.TaskAndActivityHelper
import com.dortavo.rmmanagement.modules.taskandactivities.TaskListActionListener
import com.dortavo.rmmanagement.modules.taskandactivities.TaskPriority
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.modules.taskandactivities.TaskStatus
import com.dortavo.rmmanagement.modules.taskandactivities.createtask.CreateTaskMainActivity
import com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails.MyTasksMainActivity
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.blockUserInteraction
import com.dortavo.rmmanagement.utilities.goBack
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.show

class MyTasksFragment : Fragment() {

    private var _binding: FragmentMyTaskListBlankBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws once _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays true until the first populateData, so reloadData does nothing before the initial fetch
     * has finished.
     */
    private var isFirstCall = true

    companion object {
        fun newInstance() = MyTasksFragment()

        /**
         * These strings are compared by equality throughout and are sent as-is to getTaskByObject
         * and to AdvanceTaskFilterDialog as "taskFilter".
         */
        const val PENDING = "Pending"
        const val TODAY = "Today"
        const val ALL = "All"

       private const val LABEL_TODAYS_ACTIVITIES = "Today's tasks"
       private const val LABEL_PENDING_ACTIVITIES = "Pending tasks"
       private const val LABEL_ALL_ACTIVITIES = "All tasks"
    }

    /**
     * Holds the fetched, unordered tasks for the current list filter. The adapter's tasks list is
     * a separate list that filterAndPopulate rebuilds from this one.
     */
    private var taskList = arrayListOf<SFTask>()
    private var taskListFilter = TODAY
    private lateinit var myTaskListAdapter: MyTaskListAdapter
    /**
     * "NA" never equals a real filter, so the first getMyTasks always clears the list and resets
     * the adapter flags. After that, populateData sets it to the filter just loaded.
     */
    private var lastTaskListFilter = "NA"
    /**
     * DUE_DATE is the default state, and it is the only state that shows the empty filter icon.
     */
    private var advanceTaskFilter = TaskAdvanceFilter.DUE_DATE

    /**
     * Routes a newly created task by the current list filter. A task due today under Today, a task
     * not due today under Pending, or any task under All is inserted at the top. A task that does
     * not belong to the shown filter switches to the matching filter and refetches. An inserted
     * task goes to position 0 whatever the advanced sort is.
     */
    private val openActivityResultTaskCreate = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data

            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.let { bundle ->
                    val newlyAddedTask = bundle.getParcelable<Parcelable>("taskObject") as? SFTask

                    newlyAddedTask?.let {
                        if (taskListFilter == TODAY && it.isDueToday()) {
                            updateListWithNewlyAddedTask(it)
                        } else if (taskListFilter == TODAY && !it.isDueToday()) {
                           // loadPendingTasks and loadTodaysTasks return at once while a fetch is
                           // running, so in that case the switch does not happen.
                           loadPendingTasks()
                        } else if (taskListFilter == PENDING && it.isDueToday()) {
                            loadTodaysTasks()
                        } else if (taskListFilter == PENDING && !it.isDueToday()) {
                            updateListWithNewlyAddedTask(it)
                        } else {
                            updateListWithNewlyAddedTask(it)
                        }
                    }
                }
            }
        } else {
            // Cancelled or failed results refetch only when the shared flag asks for it.
            // populateData resets the flag after every load.
            if (TaskAndActivityHelper.shouldRefreshTaskList) {
                reload()
            }
        }
    }

    /**
     * Applies a chosen advanced filter by re-sorting the tasks already held in taskList, without a
     * new fetch. A result without a TaskAdvanceFilter extra changes nothing.
     */
    private val advanceTaskResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data

            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.let { bundle ->
                    val filter = bundle["advanceTaskFilter"] as? TaskAdvanceFilter

                    filter?.let {
                        advanceTaskFilter = it
                        filterAndPopulate()
                    }
                }
            }
        } else {
            if (TaskAndActivityHelper.shouldRefreshTaskList) {
                reload()
            }
        }
    }

    /**
     * Handles the return from task detail: the shown row with the same id is replaced in place,
     * and if "createNewTask" is true, task creation starts next with the returned task as its
     * parent record.
     */
    private val openActivityResultOpenTask = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            val data = result.data

            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.let { bundle ->
                    val shouldCreateNewTask = bundle.getBoolean("createNewTask")
                    // Requires an SFTask under "taskObject" in every OK result with extras;
                    // without it the non-null assertion throws.
                    val tempTaskObject = bundle.getParcelable<Parcelable>("taskObject")!! as SFTask

                    // Find the index of the UI record
                    myTaskListAdapter.tasks.find { it.id == tempTaskObject.id }?.let {
                        val taskIndex = myTaskListAdapter.tasks.indexOf(it)

                        // Only the adapter's list is updated here. taskList keeps the old object
                        // until the next fetch.
                        myTaskListAdapter.tasks[taskIndex] = tempTaskObject
                        myTaskListAdapter.notifyItemChanged(taskIndex)
                    }

                    if (shouldCreateNewTask) {
                        // These static fields on CreateTaskMainActivity are set before the launch
                        // below, so they are in place when that activity starts. Its result then
                        // returns through openActivityResultTaskCreate.
                        CreateTaskMainActivity.apply {
                            isForTopUpTask = true
                            taskRecord = TaskRecord().apply {
                                taskRecordType = TaskRecordType.get(tempTaskObject.objectType)
                                taskRecordObject = tempTaskObject
                                objectRecordId = tempTaskObject.objectId
                                objectRecordName = tempTaskObject.objectName
                            }
                        }

                        openActivityResultTaskCreate.launch(
                            Intent(activity, CreateTaskMainActivity::class.java).apply {
                                putExtra("initialScreen", CreateTaskMainActivity.Screen.TASK_INPUT_ONE)
                            }
                        )
                    }
                }
            }
        } else {
            if (TaskAndActivityHelper.shouldRefreshTaskList) {
                reload()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyTaskListBlankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * After this, _binding is null. The fetch callback in getMyTasks checks for that before
     * touching any view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * initializeViews must run before getMyTasks, because getMyTasks uses myTaskListAdapter, which
     * is lateinit and is created there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.blockUserInteraction()
        initializeViews()

        getMyTasks()
    }

    /**
     * With rows present, the task is inserted at index 0 in both lists, with an insert
     * notification and a scroll to the top. With an empty list, it uses a full data-set refresh
     * instead. Either way the statistics are recounted afterwards.
     */
    private fun updateListWithNewlyAddedTask(newTask: SFTask) {
        if (myTaskListAdapter.tasks.size > 0) {
            taskList.add(0, newTask)
            myTaskListAdapter.tasks.add(0, newTask)
            myTaskListAdapter.notifyItemInserted(0)
            binding.rvTask.smoothScrollToPosition(0)
        } else {
            taskList.add(newTask)
            myTaskListAdapter.tasks.add(newTask)
            myTaskListAdapter.notifyDataSetChanged()
        }

        updateTaskAnalysis()
    }

    /**
     * Sets up the back button, the list, the filter chips and the progress bar. The initial title
     * and highlighted chip match the default taskListFilter of TODAY.
     */
    private fun initializeViews() {

        // The back arrow appears only when the host activity is TaskMainActivity.
        if (requireActivity() is TaskMainActivity) {
            binding.ivBackTask.show()

            binding.ivBackTask.setOnClickListener {
                goBack()
            }
        } else {
           binding.ivBackTask.gone()
        }

        // Set up recycler view
        binding.rvTask.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The apply block runs before launch, so
        // MyTasksMainActivity.shouldCloseWithResultOnBackPressed is already true when the detail
        // screen opens. The task is passed with its record type, id and name.
        myTaskListAdapter = MyTaskListAdapter(object : TaskListActionListener {
            override fun onItemClick(position: Int, selectedTask: SFTask) {
                openActivityResultOpenTask.launch(Intent(activity, MyTasksMainActivity::class.java).apply {
                    putExtra("initialScreen", MyTasksMainActivity.Screen.TASK_DETAIL)
                    putExtra("taskObject", selectedTask as Parcelable)
                    putExtra("taskRecordType", TaskRecordType.get(selectedTask.objectType))
                    putExtra("objectRecordId", selectedTask.objectId)
                    putExtra("objectRecordName", selectedTask.objectName)
                    MyTasksMainActivity.shouldCloseWithResultOnBackPressed = true
                })
            }

            override fun onRetryClick() {
                reload()
            }
        })
        binding.rvTask.adapter = myTaskListAdapter
        myTaskListAdapter.notifyDataSetChanged()

        // Attach events
        binding.tvActivityListTitle.text = LABEL_TODAYS_ACTIVITIES

        setSelected(binding.optionFilterToday)

        binding.circularProgressbar.apply {
            // The maximum of 100 matches the whole-number percentage from
            // updateTodaysTasksAnalysis, and the label drops any fraction, e.g. 66.0 shows as
            // "66%".
            setMaxProgress(100.0)
            setProgressTextAdapter { graphStatVAl ->
                val progressMsg = graphStatVAl.toInt()

                "$progressMsg%"
            }
        }

        binding.optionTaskInfoButton.setOnClickListener{
            activity?.supportFragmentManager?.let { fragmentManager ->
                val menuFragment = MenuFragment()
                menuFragment.show(fragmentManager, menuFragment.tag)
            }
        }

        binding.optionFilterPending.setOnClickListener {
            loadPendingTasks()
        }

        binding.optionFilterAll.setOnClickListener {
            loadAllTasks()
        }

        binding.optionFilterToday.setOnClickListener {
            loadTodaysTasks()
        }


        binding.btncreateTask.setOnClickListener {
            openActivityResultTaskCreate.launch(Intent(activity, CreateTaskMainActivity::class.java))
        }

        // Calls getMyTasks directly, because the swipe itself sets isRefreshing, which reload
        // would read as a fetch already running.
        binding.myTaskRefreshLayout.setOnRefreshListener {
            getMyTasks()
        }

        binding.ivAdvanceTaskFilter.setOnClickListener {
            onAdvancedTaskFilterClick()
        }
    }

    /**
     * Each list-filter loader ignores taps during a fetch, then updates the chip and title before
     * fetching, so the UI shows the new filter while loading.
     */
    private fun loadPendingTasks() {
        if (binding.myTaskRefreshLayout.isRefreshing) return

        taskListFilter = PENDING
        updateFilterOptionBehavior()
        getMyTasks()
    }

    private fun loadTodaysTasks() {
        if (binding.myTaskRefreshLayout.isRefreshing) return

        // OVERDUE is not kept for Today; it falls back to DUE_DATE.
        if (advanceTaskFilter == TaskAdvanceFilter.OVERDUE) advanceTaskFilter = TaskAdvanceFilter.DUE_DATE
        taskListFilter = TODAY
        updateFilterOptionBehavior()
        getMyTasks()
    }

    private fun loadAllTasks() {
        if (binding.myTaskRefreshLayout.isRefreshing) return

        taskListFilter = ALL
        updateFilterOptionBehavior()
        getMyTasks()
    }

    private fun onAdvancedTaskFilterClick() {
        // The dialog gets both the current advanced filter and the list filter, and its choice
        // returns through advanceTaskResult.
        advanceTaskResult.launch(
            Intent(activity, AdvanceTaskFilterDialog::class.java).apply {
                putExtra("advanceTaskFilter", advanceTaskFilter)
                putExtra("taskFilter", taskListFilter)
            }
        )
    }

    /**
     * Public entry point for the host. It is a no-op before the first load completes, and reload
     * also skips it while a fetch is running.
     */
    fun reloadData() {
        if (!isFirstCall) {
            reload()
        }
    }

    /**
     * The when has no else, so any other value leaves the chips and title unchanged.
     */
    private fun updateFilterOptionBehavior() {
        when (taskListFilter) {
            PENDING -> {
                setSelected(binding.optionFilterPending)
                binding.tvActivityListTitle.text = LABEL_PENDING_ACTIVITIES
            }
            TODAY -> {
                setSelected(binding.optionFilterToday)
                binding.tvActivityListTitle.text = LABEL_TODAYS_ACTIVITIES
            }
            ALL -> {
                setSelected(binding.optionFilterAll)
                binding.tvActivityListTitle.text = LABEL_ALL_ACTIVITIES
            }
        }
    }

    /**
     * Marks the first load as done, clears the shared refresh flag and rebuilds the list. It
     * records lastTaskListFilter last, so a later fetch for the same filter keeps the current rows
     * on screen while refreshing.
     */
    private fun populateData(hasError: Boolean) {
        isFirstCall = false
        TaskAndActivityHelper.shouldRefreshTaskList = false
        myTaskListAdapter.setFlags(
            hasDataLoaded = true,
            hasError = hasError
        )
        filterAndPopulate()
        lastTaskListFilter = taskListFilter
    }

    /**
     * Builds a new list for the adapter from taskList by the advanced filter. DUE_DATE and
     * CREATED_DATE sort newest first. CREATED_DATE cuts each timestamp to its day, so tasks
     * created on the same day keep their fetched order, since sorting is stable. OVERDUE only
     * filters out completed and non-overdue tasks and keeps the fetched order.
     */
    private fun filterAndPopulate() {
        val tempTasks = arrayListOf<SFTask>()

        when (advanceTaskFilter) {
            TaskAdvanceFilter.DUE_DATE -> {
                tempTasks.addAll(taskList.sortedByDescending {
                        it.dueDate
                    })
            }
            TaskAdvanceFilter.CREATED_DATE -> {
                tempTasks.addAll(taskList.sortedByDescending {
                        DateTimeUtils.getDateFrom(it.createdDatetime, DateTimeFormat.yyyy_MM_dd_T_HH_mm_ss_SSSZ, DateTimeFormat.yyyy_MM_dd)
                    })
            }
            TaskAdvanceFilter.OVERDUE -> {
                tempTasks.addAll(taskList.filter {
                    it.taskStatus != TaskStatus.COMPLETED.value && it.isOverdue()
                })
            }
            TaskAdvanceFilter.PRIORITY -> {
                // Ranks LOW < MEDIUM < HIGH; reversed so the highest priority comes first
                val comparator = Comparator<SFTask> { o1, o2 ->
                    when {
                        o1.taskPriority == o2.taskPriority -> 0
                        o1.taskPriority == TaskPriority.LOW.value &&
                                (o2.taskPriority == TaskPriority.MEDIUM.value || o2.taskPriority == TaskPriority.HIGH.value) ||
                                o1.taskPriority == TaskPriority.MEDIUM.value && o2.taskPriority == TaskPriority.HIGH.value -> -1
                        else -> 1
                    }
                }

                // The stable ascending sort followed by a reversal puts HIGH first, e.g. LOW,
                // HIGH, MEDIUM becomes HIGH, MEDIUM, LOW. It also reverses the fetched order among
                // tasks of equal priority.
                tempTasks.addAll(taskList.sortedWith(comparator).reversed())
            }
        }

        // The adapter gets a new list, so later changes to myTaskListAdapter.tasks do not touch
        // taskList. Statistics are computed from this shown list, so under OVERDUE they cover only
        // overdue tasks.
        myTaskListAdapter.tasks = tempTasks
        updateTaskAnalysis()
        myTaskListAdapter.notifyDataSetChanged()

        // Any advanced filter other than DUE_DATE shows the filled icon.
        binding.ivAdvanceTaskFilter.setImageResource(
            if (advanceTaskFilter == TaskAdvanceFilter.DUE_DATE) R.drawable.ic_filter_empty
            else R.drawable.ic_filter_filled
        )
    }

    private fun reload() {
        if (!binding.myTaskRefreshLayout.isRefreshing) {
            getMyTasks()
        }
    }

    /**
     * When the list filter has changed since the last load, the old rows are cleared first so they
     * don't appear under the new filter. For the same filter they stay visible until the response
     * arrives.
     */
    private fun getMyTasks() {
        if (lastTaskListFilter != taskListFilter) {
            taskList.clear()
            myTaskListAdapter.tasks.clear()
            myTaskListAdapter.setFlags(
                hasDataLoaded = false,
                hasError = false
            )
            myTaskListAdapter.notifyDataSetChanged()
        }

        binding.myTaskRefreshLayout.isRefreshing = true

        // The callback can arrive after the view is destroyed. Returning on a null _binding avoids
        // the throwing binding getter.
        TaskAndActivityHelper.getTaskByObject(activity, null, null, false, taskListFilter) { success, errorMessage ->
            if (_binding == null) return@getTaskByObject
            binding.myTaskRefreshLayout.isRefreshing = false

            // A non-null result counts as success even when empty. In that case the adapter gets
            // an empty-list message, but it is not flagged as an error.
            if (success != null) {
                taskList.clear()

                if (success.size > 0) {
                    // The returned list becomes taskList itself, replacing the list cleared just
                    // above.
                    taskList = success
                } else {
                    myTaskListAdapter.errorMessage = "You don't have any tasks yet! Use 'Create Task' button to add a new task."
                }
                populateData(false)
            } else {
                // On failure taskList is left as it was, so a refetch of the same filter re-sorts
                // and shows the previous tasks with the error message stored.
                myTaskListAdapter.errorMessage = "$DEFAULT_ERROR_MESSAGE \n\n$errorMessage"

                // Show the error state only when no tasks are listed
                if (myTaskListAdapter.tasks.isEmpty()) {
                    populateData(true)
                } else {
                    populateData(false)
                }
            }
        }
    }

    /**
     * Both statistics panels are hidden first, and then only the one for the current filter is
     * shown. Today counts completed tasks among the rows shown.
     */
    private fun updateTaskAnalysis() {
        binding.viewpendingAndAllTasksAnalysis.gone()
        binding.viewtodaysTaskStats.gone()

        when (taskListFilter) {
            PENDING -> {
                binding.tvpendingAndAllTaskAnalysisLabel.text = getString(R.string.pending_task_analysis)
                updatePendingAndAllTasksAnalysis()
            }
            TODAY -> {
                binding.viewtodaysTaskStats.show()

                var completedTasksCount = 0

                myTaskListAdapter.tasks.forEach {
                    if (it.taskStatus == TaskStatus.COMPLETED.value) {
                        completedTasksCount++
                    }
                }

                updateTodaysTasksAnalysis(completedTasksCount, myTaskListAdapter.tasks.size)
            }
            ALL -> {
                binding.tvpendingAndAllTaskAnalysisLabel.text = getString(R.string.pending_all_analysis)
                updatePendingAndAllTasksAnalysis()
            }
        }
    }

    /**
     * The when checks completion first, so each task lands in at most one bucket: a completed task
     * due tomorrow counts as completed, not as tomorrow. A task due tomorrow is never also counted
     * as overdue.
     */
    private fun updatePendingAndAllTasksAnalysis() {
        binding.viewpendingAndAllTasksAnalysis.show()

        var overdueTasksCount = 0
        var tomorrowTasksCount = 0
        var completedTasksCount = 0
        val totalTasks = myTaskListAdapter.tasks.size

        myTaskListAdapter.tasks.forEach {
            when {
                it.taskStatus == TaskStatus.COMPLETED.value -> completedTasksCount++
                it.isDueTomorrow() -> tomorrowTasksCount++
                it.isOverdue() -> overdueTasksCount++
            }
        }

        // Set tomorrow and overdue tasks count
        binding.tvtomorrowTaskCount.text = tomorrowTasksCount.toString()
        binding.tvoverdueTaskCount.text = overdueTasksCount.toString()

        // Set pending/completed and all tasks count
        if (taskListFilter == PENDING) {
            binding.tvtotalTaskCount.text = totalTasks.toString()
            binding.tvtotalAllOrPendingTaskLabel.text = getString(R.string.total_pending)
        } else {
            binding.tvtotalTaskCount.text = "$completedTasksCount / $totalTasks"
            binding.tvtotalAllOrPendingTaskLabel.text = getString(R.string.completed_tasks)
        }

        // The overdue count turns yellow only when at least one task is overdue.
        binding.tvoverdueTaskCount.setTextColor(
            ContextCompat.getColor(
                binding.tvoverdueTaskCount.context, if (overdueTasksCount > 0) R.color.colorYellow else R.color.colorWhite
            )
        )
    }

    private fun updateTodaysTasksAnalysis(completedTasksCount: Int, totalTasksCount: Int) {
        if (totalTasksCount > 0) {
            binding.tvTodayTaskcompletedCount.text = completedTasksCount.toString()
            binding.tvTodayTasktotalCount.text = " / ${totalTasksCount}"

            // Integer division rounds down, e.g. 2 of 3 completed gives 66, not 67. The zero-total
            // branch below avoids dividing by zero.
            val completedProgress = completedTasksCount * 100 / totalTasksCount

            binding.circularProgressbar.setCurrentProgress(completedProgress.toDouble())
        } else {
            binding.tvTodayTaskcompletedCount.text = "0"
            binding.tvTodayTasktotalCount.text = " / 0"

            binding.circularProgressbar.setCurrentProgress(0.0)
        }
    }

    /**
     * Resets all three chips to the gray style and then highlights the one passed in, so exactly
     * one of them looks selected.
     */
    private fun setSelected(selection: TextView) {
        // Un-highlight all
        binding.optionFilterAll.apply {
            setBackgroundResource(R.drawable.bg_gray200_rounded_20)
            setTextColor(ContextCompat.getColor(context, R.color.colorGray700))
        }
        binding.optionFilterPending.apply {
            setBackgroundResource(R.drawable.bg_gray200_rounded_20)
            setTextColor(ContextCompat.getColor(context, R.color.colorGray700))
        }
        binding.optionFilterToday.apply {
            setBackgroundResource(R.drawable.bg_gray200_rounded_20)
            setTextColor(ContextCompat.getColor(context, R.color.colorGray700))
        }

        // Highlight the current option
        selection.setBackgroundResource(R.drawable.bg_blue_task_today_rounded_20)
        selection.setTextColor(ContextCompat.getColor(selection.context, R.color.white))
    }
}
