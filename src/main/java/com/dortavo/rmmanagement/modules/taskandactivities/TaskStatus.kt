/*
 * Task status values; OPEN's value is what the "Pending" task filter matches.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

enum class TaskStatus(val value: String) {

    OPEN("Open"),
    COMPLETED("Completed")

}
