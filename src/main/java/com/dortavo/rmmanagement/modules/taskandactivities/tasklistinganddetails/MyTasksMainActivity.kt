/*
 * Shows either a task list or one task's details in a single fragment container, picked from the
 * launching intent's extras. onCreate inflates the layout, then fetchInvokingParams turns the
 * extras into screenToOpen and a TaskRecord, and initializeViews checks them and adds the matching
 * fragment. If required data is missing, it shows a toast and finishes instead. On back
 * navigation, the toolbar title is looked up from the Screen whose tag matches the top back-stack
 * entry's name. The companion flag is shared by every instance and is cleared when any instance is
 * destroyed.
 */
package com.dortavo.rmmanagement.modules.taskandactivities.tasklistinganddetails

import android.os.Bundle
import android.os.Parcelable
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityMyTasksMainBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecord
import com.dortavo.rmmanagement.modules.taskandactivities.TaskRecordType
import com.dortavo.rmmanagement.utilities.enableToolbar
import com.dortavo.rmmanagement.utilities.toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class MyTasksMainActivity : AppCompatActivity() {

    companion object {

        /**
         * Static state: it outlives a single activity instance and is reset to false in onDestroy.
         */
        var shouldCloseWithResultOnBackPressed : Boolean = false
    }

    private lateinit var binding: ActivityMyTasksMainBinding

    private var taskRecord: TaskRecord? = null
    private var screenToOpen = Screen.TASK_LIST

    /**
     * The tag is used both as the fragment tag in loadFragment and as the key that Screen.get
     * matches against back-stack entry names.
     */
    enum class Screen(val tag: String, val title: String) {
        TASK_LIST("TaskListFragment", "Tasks & Activities"),
        TASK_DETAIL("TaskDetailsFragment", "Task details");

        companion object {
            /**
             * Exact, case-sensitive match over all entries; an unknown tag returns null rather
             * than throwing.
             */
            fun get(tag: String): Screen? {
                for (screen in values()) {
                    if (screen.tag == tag)
                        return screen
                }
                return null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyTasksMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fetchInvokingParams()
        initializeViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The title is read from the back-stack entry that is on top when back is pressed, before
     * super processes the pop.
     */
    override fun onBackPressed() {
        setCurrentFragmentBehaviour()
        super.onBackPressed()
    }

    override fun onDestroy() {
        shouldCloseWithResultOnBackPressed = false
        super.onDestroy()
    }

    private fun setCurrentFragmentBehaviour() {
        // With an empty back stack the title is left as it is; loadFragment never adds to the back
        // stack, so the first fragment alone leaves it empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragmentTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                    ?: return
            val screen = Screen.get(fragmentTag)
            // A name that matches no Screen sets the title to null.
            title = screen?.title
        }
    }

    /**
     * Without extras, taskRecord stays null and the screen stays TASK_LIST. A missing or wrongly
     * typed initialScreen or taskRecordType falls back to TASK_LIST or ALL, and taskObject is read
     * only for the detail screen.
     */
    private fun fetchInvokingParams() {
        intent.extras?.let { bundle ->
            screenToOpen = bundle["initialScreen"] as? Screen ?: Screen.TASK_LIST
            taskRecord = TaskRecord().also {
                it.taskRecordType =
                        bundle["taskRecordType"] as? TaskRecordType ?: TaskRecordType.ALL
                it.objectRecordId = bundle.getString("objectRecordId")
                it.objectRecordName = bundle.getString("objectRecordName")
                if (screenToOpen == Screen.TASK_DETAIL) {
                    it.taskRecordObject = bundle.getParcelable<Parcelable>("taskObject") as? SFTask
                }
            }
        }
    }

    private fun initializeViews() {
        enableToolbar()

        // The list screen needs a non-null objectRecordId. The detail screen needs a task object
        // that cast to SFTask. Each failure toasts and finishes before any fragment is added.
        when (screenToOpen) {
            Screen.TASK_LIST -> {
                if (taskRecord == null) {
                    toast("Invalid invoking params")
                    finish()
                    return
                }
                if (taskRecord?.objectRecordId == null || taskRecord?.taskRecordType == null) {
                    toast("No Task information passed to show the list.")
                    finish()
                    return
                }
                loadFragment(MyTaskListFragment.newInstance(taskRecord!!), Screen.TASK_LIST.tag)
            }
            Screen.TASK_DETAIL -> {
                if (taskRecord == null) {
                    toast("Invalid invoking params")
                    finish()
                    return
                }
                if (taskRecord?.taskRecordObject == null) {
                    toast("No Task information passed to show the details.")
                    finish()
                    return
                }
                loadFragment(MyTaskDetailsFragment.newInstance(taskRecord?.taskRecordObject!!, false), Screen.TASK_DETAIL.tag)
            }
        }
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // When the activity is recreated, the fragment manager restores the earlier fragment under
        // the same tag, so this check prevents a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment, tag).commit()
    }
}
