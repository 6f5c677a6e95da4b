/*
 * Advanced filter options for the task list, each with display text.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

enum class TaskAdvanceFilter(val value: String) {

    DUE_DATE("Due date"),
    CREATED_DATE("Created date"),
    OVERDUE("Overdue"),
    PRIORITY("Priority")
}
