/*
 * Task priority levels; MEDIUM's stored value is "Normal", not "Medium".
 */
package com.dortavo.rmmanagement.modules.taskandactivities

enum class TaskPriority(val value: String) {

    LOW("Low"),
    MEDIUM("Normal"),
    HIGH("High")

}
