/*
 * Hosts the task-creation flow as one activity whose screens are fragments stacked in a single
 * container. The first screen comes from the "initialScreen" extra. For the direct input screen,
 * the record type, ID and name are copied from extras into a record kept in the companion, which
 * outlives any one instance. Fragments push later screens with back-stack entries named by a
 * Screen tag. The activity reads the top entry's name to reset the toolbar title before each pop.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.createtask

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityCreateTaskMainBinding
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.toast

class CreateTaskMainActivity: AppCompatActivity() {

    /**
     * Each screen's tag serves as both the fragment tag and the back-stack entry name; get returns
     * null for a tag that matches no screen.
     */
    enum class Screen(val tag: String, val title: String) {
        TASK_TYPE_SELECTION("TaskTypeSelectionFragment", "Create task"),
        TASK_RECORD_SELECTION("TaskRecordSelectionFragment", "Select record"),
        TASK_INPUT_ONE("TaskInputOneFragment", "Create task");

        companion object {
            operator fun get(tag: String): Screen? {
                return values().firstOrNull { it.tag == tag }
            }
        }
    }

    companion object {
        /**
         * Reset to false in onDestroy; while it is true, onCreate leaves taskRecord as it already
         * is instead of filling it from extras.
         */
        var isForTopUpTask = false

        var taskRecord = TaskRecord().apply {
            taskRecordType = TaskRecordType.ALL
        }
    }

    private lateinit var binding: ActivityCreateTaskMainBinding

    private var screenToOpen = Screen.TASK_TYPE_SELECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTaskMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let { extras ->
            screenToOpen = (extras.get("initialScreen") as? Screen) ?: Screen.TASK_TYPE_SELECTION
            if (screenToOpen == Screen.TASK_INPUT_ONE && !isForTopUpTask) {
                taskRecord.taskRecordType = extras.get("taskRecordType") as? TaskRecordType
                taskRecord.objectRecordId = extras.getString("objectRecordId")
                taskRecord.objectRecordName = extras.getString("objectRecordName")
            }
        }
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Must run before the pop, because the top entry's name is the screen being returned to.
        // For example, after a type is picked the entry is named TaskTypeSelectionFragment, so the
        // title becomes "Create task".
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    override fun onDestroy() {
        isForTopUpTask = false
        super.onDestroy()
    }

    private fun setCurrentFragmentBehaviour() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            val screenTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount-1).name ?: return
            val screen = Screen[screenTag]
            title = screen?.title
        }
    }

    private fun initializeViews() {
        enableToolbar()
        when(screenToOpen) {
            Screen.TASK_TYPE_SELECTION -> {
                loadFragment(TaskTypeSelectionFragment.newInstance(), Screen.TASK_TYPE_SELECTION.tag)
            }
            Screen.TASK_INPUT_ONE -> {
                // Only the type and ID are required; the record name may stay null.
                if (taskRecord.taskRecordType == null || taskRecord.objectRecordId == null) {
                    toast("Invalid Record Type or ID")
                    finish()
                    return
                }
                loadFragment(TaskInputOneFragment.newInstance(taskRecord), Screen.TASK_INPUT_ONE.tag)
            }
            else -> {}
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // Skips the add when a fragment with this tag already exists, as after the fragment
        // manager restores state on recreation. The root fragment is never put on the back stack,
        // so back from it closes the activity.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentContainer,
                fragment,
                tag
            )
            .commit()
    }

}
