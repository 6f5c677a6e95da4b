/*
 * Holds one Task, its link to a related record, and the collection data kept in collectionData.
 * initForTaskList fills the fields in place from a task-list JSON record and passes the same
 * record on to collectionData. getParamsForStatusUpdate turns the task into a parameter map that
 * carries PrefManager's userSourceId. The due checks compare the first ten characters of
 * taskDatetime with today's or tomorrow's date from DateTimeUtils; isOverdue also looks at the
 * task status.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcelable
import com.dortavo.rmmanagement.modules.taskandactivities.TaskStatus
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.dortavo.rmmanagement.utilities.PrefManager
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A Salesforce Task. Text fields hold "NA" when the record has no value. taskDatetime is the
 * ActivityDate (yyyy-MM-dd); the other date-times keep the form they were read or set in.
 */
@Parcelize
class SFTask(
    var sfId: String = "NA",
    var subject: String = "NA",
    var activityType: String = "NA",
    var activityResult: String = "NA",
    var activityDescription: String = "NA",
    var objectType: String = "NA",
    var objectId: String = "NA",
    var objectName: String = "NA",
    var taskStatus: String = "NA",
    var taskPriority: String = "NA",
    var taskDatetime: String = "NA",
    var isReminderOn: Boolean = false,
    var reminderDatetime: String = "NA",
    var hasFollowUpTask: Boolean = false,
    var followUpDateTime: String = "NA",
    var createdDatetime: String = "NA",
    var completedDateTime: String = "NA",
    var createdById: String = "NA",
    var createdByName: String = "NA",
    var ownerId: String = "NA",
    var ownerName: String = "NA",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: UserAddress = UserAddress(),
    var collectionData: SFCollectionTask = SFCollectionTask()
) : Parcelable {

    /**
     * A read-only alias, as dueDate is for taskDatetime, so changing sfId changes id too.
     */
    val id: String
        get() = sfId

    val dueDate: String
        get() = taskDatetime

    /**
     * Reads a Task record of the task list query. Contacts and leads are linked through WhoId,
     * every other record through WhatId.
     */
    fun initForTaskList(json: JSONObject) {
        sfId = json.optString("Id", "NA")
        subject = json.optString("Subject", "NA")
        activityType = json.optString("Activity_Type__c", "NA")
        activityResult = json.optString("Activity_Result__c", "NA")
        activityDescription = json.optString("Description", "NA")
        objectType = json.optString("Object_Name__c", "NA")
        val what = json.optJSONObject("What")
        // WhatId and What are used only when WhatId is non-null and the What object is present; in
        // every other case the link is read from WhoId and Who.
        if (!json.isNull("WhatId") && what != null) {
            objectId = json.optString("WhatId", "NA")
            objectName = what.optString("Name", "NA")
        } else {
            objectId = json.optString("WhoId", "NA")
            // A missing Who object leaves objectName as "NA" through the elvis fallback.
            objectName = json.optJSONObject("Who")?.optString("Name", "NA") ?: "NA"
        }
        taskStatus = json.optString("Status", "NA")
        taskPriority = json.optString("Priority", "NA")
        taskDatetime = json.optString("ActivityDate", "NA")
        isReminderOn = json.optBoolean("IsReminderSet", false)
        reminderDatetime = json.optString("ReminderDateTime", "NA")
        hasFollowUpTask = json.optBoolean("Is_follow_up_task_scheduled__c", false)
        followUpDateTime = json.optString("Follow_Up_Date_Time__c", "NA")
        createdDatetime = json.optString("CreatedDate", "NA")
        completedDateTime = json.optString("Task_Completed_Date_Time__c", "NA")
        createdById = json.optString("CreatedById", "NA")
        // The creator's and owner's names come from nested objects; either object missing gives
        // "NA".
        createdByName = json.optJSONObject("CreatedBy")?.optString("Name", "NA") ?: "NA"
        ownerId = json.optString("OwnerId", "NA")
        ownerName = json.optJSONObject("Owner")?.optString("Name", "NA") ?: "NA"
        // Called last, with the same record, so collectionData reads its own keys from it.
        collectionData.initForTaskList(json)
    }

    /**
     * The task as the lender's API records it for the RM.
     */
    fun getParamsForStatusUpdate(): HashMap<String, Any> {
        // userId is read from PrefManager on each call. taskDate sends taskDatetime as stored, not
        // cut to ten characters as in the due checks.
        return hashMapOf(
            "userId" to PrefManager.userSourceId,
            "taskId" to sfId,
            "subject" to subject,
            "activityType" to activityType,
            "objectType" to objectType,
            "objectId" to objectId,
            "taskStatus" to taskStatus,
            "taskPriority" to taskPriority,
            "taskDate" to taskDatetime
        )
    }

    /**
     * Compares only the date part; "NA" stays "NA" after take(10) and so never matches today's
     * date.
     */
    fun isDueToday(): Boolean = taskDate() == DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)

    fun isDueTomorrow(): Boolean =
        taskDate() == DateTimeUtils.getDateTimeByAddingDays(DateTimeFormat.yyyy_MM_dd, 1)

    /**
     * An open task whose date has passed. Dates compare as yyyy-MM-dd text.
     */
    fun isOverdue(): Boolean {
        val date = taskDate()
        // The length check rules out "NA" and other short text. For ten-character yyyy-MM-dd
        // values, text order matches date order because every part is fixed-width and zero-padded,
        // so an earlier date sorts lower.
        return taskStatus != TaskStatus.COMPLETED.value && date.length == 10 &&
                date < DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)
    }

    /**
     * take(10) returns the whole string when it is shorter, so it never throws. A longer value,
     * such as a date followed by a time, keeps only its leading ten characters.
     */
    private fun taskDate(): String = taskDatetime.take(10)
}
