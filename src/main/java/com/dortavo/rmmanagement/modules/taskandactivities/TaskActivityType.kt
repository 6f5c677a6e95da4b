/*
 * The two activity kinds a task can have, each with display text.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

enum class TaskActivityType(val value: String) {

    PHONE_CALL("Phone Call"),
    PHYSICAL_VISIT("Physical Visit")
}
