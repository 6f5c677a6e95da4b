/*
 * Mutable holder for a task's related record id, name and record type, and the task object.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import com.dortavo.rmmanagement.models.SFTask

class TaskRecord {

    var objectRecordId : String? = null
    var objectRecordName : String? = null
    var taskRecordType : TaskRecordType? = null
    var taskRecordObject : SFTask? = null
}
