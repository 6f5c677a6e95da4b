/*
 * A RecyclerView adapter that shows one row per SFTask, or a single loading or empty/error row
 * when the list is empty, plus an optional bottom padding row. Callers assign tasks and
 * errorMessage directly and call setFlags to report whether loading has finished and whether it
 * failed. They must then notify the adapter themselves, because nothing here calls notify.
 * getItemCount and getItemViewType together decide which row goes where. onBindViewHolder fills
 * the task and error rows and sends row taps and reload taps to the TaskListActionListener.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.EmptyOrErrorRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.MyTaskRecyclerListItemBinding
import com.dortavo.rmmanagement.databinding.PaddingRecyclerViewItemBinding
import com.dortavo.rmmanagement.databinding.RecyclerViewItemTypeLoadingBinding
import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.gone
import com.dortavo.rmmanagement.utilities.hide
import com.dortavo.rmmanagement.utilities.show
import com.dortavo.rmmanagement.utilities.validString

class MyTaskListAdapter(
  private var taskListActionListener: TaskListActionListener?,
  private var shouldAddPadding: Boolean = true,
  private var shouldShowAllDetails: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var tasks = ArrayList<SFTask>()
  var errorMessage = "You don't have any tasks yet! Use 'Create Task' button to add a new task."
  /**
   * With an empty list, hasDataLoaded chooses between the loading row (false) and the empty/error
   * row (true). hasError then chooses the failure text or the friendly empty text.
   */
  private var hasDataLoaded = false
  private var hasError = false

  /**
   * This only stores the flags. The new state appears once the caller notifies the adapter.
   */
  fun setFlags(hasDataLoaded: Boolean, hasError: Boolean) {
    this.hasDataLoaded = hasDataLoaded
    this.hasError = hasError
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      // task item
      1 -> {
        val binding = MyTaskRecyclerListItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        ItemViewHolder(binding)
      }
      // loading
      4 -> {
        val binding = RecyclerViewItemTypeLoadingBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        LoadingViewHolder(binding)
      }
      // empty or error
      3 -> {
        val binding = EmptyOrErrorRecyclerListItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        ErrorViewHolder(binding)
      }
      // bottom padding
      5 -> {
        val binding = PaddingRecyclerViewItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return BottomPaddingViewHolder(binding)
      }
      else -> throw Exception("Invalid item type!")
    }
  }

  override fun getItemCount(): Int {
    // An empty list always gives exactly one row, for loading or error. For example, 3 tasks with
    // padding give 4 rows, and without padding they give 3.
    return if (tasks.size != 0) if (shouldAddPadding) tasks.size + 1 else tasks.size else 1
  }

  override fun getItemViewType(position: Int): Int {
    // Example with 3 tasks and padding: positions 0 to 2 are task rows (1) and position 3 equals
    // tasks.size, so it becomes the padding row (5). Without padding, position never reaches
    // tasks.size.
    return if (tasks.size == 0 && !hasDataLoaded) {
      4
    } else if (tasks.size == 0 && hasDataLoaded) {
      3
    } else if (position == tasks.size && shouldAddPadding) {
      5
    } else {
      1
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Loading and padding rows need no data, so only task and error holders are bound.
    if (holder is ItemViewHolder) {
      val myTask = tasks[position]
      holder.binding.apply {
        // The date suffix is added only when validString gives something other than "NA" for both
        // the activity type and the task datetime.
        if (myTask.activityType.validString() != "NA" && myTask.taskDatetime.validString() != "NA") {
          // The stored datetime is parsed with the yyyy_MM_dd pattern and shown with the
          // d_MMM_yyyy pattern.
          val cTime = DateTimeUtils.getDateTime(
            dateTime = myTask.taskDatetime,
            inputFormat = DateTimeFormat.yyyy_MM_dd,
            outputFormat = DateTimeFormat.d_MMM_yyyy
          )
          // The subject and the date are joined by a filled-circle bullet character.
          tvTaskObjectType.text = "${myTask.subject} \u25cf $cTime "
        } else {
          tvTaskObjectType.text = myTask.subject
        }
        // gone() removes the object-type line from the layout, so compact lists take up less
        // height.
        if (shouldShowAllDetails) {
          tvTaskSubjectNew.show()
          tvTaskSubjectNew.text = myTask.objectType
        } else tvTaskSubjectNew.gone()
        // The name is cleared explicitly because holders are recycled. Without this, a row could
        // keep a previous task's name.
        if (myTask.objectName.validString() != "NA") {
          tvName.text = myTask.objectName
        } else {
          tvName.text = ""
        }
        // A completed task always gets white backgrounds, and its clock and overdue icons are
        // hidden, whatever its reminder or overdue state.
        if (myTask.taskStatus == TaskStatus.COMPLETED.value) {
          //change views for the completed status
          viewPriority.setBackgroundColor(Color.WHITE)
          clTaskListItem.setBackgroundColor(Color.WHITE)
          ivTaskCompleted.show()
          ivOverdueTask.gone()
          ivClock.gone()
          ivOverdueTask.gone()
        } else {
          // Each branch sets every view it touches, so a recycled row never keeps the styling of
          // the task it showed before.
          ivTaskCompleted.gone()
          //priority handling
          when (myTask.taskPriority) {
            // Priority is matched on its value. Anything other than MEDIUM or HIGH, including
            // unknown values, gets a plain white row.
            TaskPriority.MEDIUM.value -> {
              clTaskListItem.setBackgroundResource(R.color.white)
              viewPriority.setBackgroundResource(R.color.colorAmber200)
            }
            TaskPriority.HIGH.value -> {
              clTaskListItem.setBackgroundResource(R.color.colorTaskRedBackgroud)
              viewPriority.setBackgroundResource(R.color.colorTaskRed)
            }
            else -> {
              clTaskListItem.setBackgroundResource(R.color.white)
              viewPriority.setBackgroundResource(R.color.white)
            }
          }
          if (myTask.isReminderOn) ivClock.show() else ivClock.gone()
          if (myTask.isOverdue()) ivOverdueTask.show() else ivOverdueTask.gone()
        }
        // now another condition for the follow-up task set indicator.
        if (myTask.hasFollowUpTask) ivFollowUpSet.show() else ivFollowUpSet.gone()
        //////////////// Listeners the card view of the Task
        mainContainer.setOnClickListener {
          // The listener receives both the position captured at bind time and the task object
          // itself.
          taskListActionListener?.onItemClick(position, myTask)
        }
      }
    } else if (holder is ErrorViewHolder) {
      holder.binding.apply {
        // The same errorMessage text is shown in both the failure and the empty state, so only the
        // title and the reload button differ.
        tvErrorMessage.text = errorMessage
        if (hasError) {
          tvErrorTitle.text = "Failure"
          // The reload button is shown and wired only in the failure state, where it asks the
          // listener to retry.
          bReload.show()
          //listener to retry
          bReload.setOnClickListener {
            taskListActionListener?.onRetryClick()
          }
        } else {
          tvErrorTitle.text = "Hi There!"
          bReload.hide()
        }
      }
    }
  }

  //////////// COMPONENTS ////////////

  private inner class ErrorViewHolder(val binding: EmptyOrErrorRecyclerListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Loading and padding rows only hold their binding, because onBindViewHolder sets nothing on
   * them.
   */
  private inner class LoadingViewHolder(val binding: RecyclerViewItemTypeLoadingBinding) :
    RecyclerView.ViewHolder(binding.root)

  private inner class ItemViewHolder(val binding: MyTaskRecyclerListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

  private inner class BottomPaddingViewHolder(val binding: PaddingRecyclerViewItemBinding) :
    RecyclerView.ViewHolder(binding.root)
}
