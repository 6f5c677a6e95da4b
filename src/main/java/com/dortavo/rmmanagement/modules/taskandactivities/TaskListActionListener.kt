/*
 * Callbacks a task list uses to report item taps and retry requests.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import com.dortavo.rmmanagement.models.SFTask

interface TaskListActionListener {

    fun onItemClick(position:Int, selectedTask: SFTask)
    fun onRetryClick()
}
