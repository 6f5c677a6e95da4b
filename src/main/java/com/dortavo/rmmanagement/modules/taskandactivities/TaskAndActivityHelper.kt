/*
 * Holds shared keys and constants for the task screens, and builds the Salesforce queries that
 * load task data. Both loaders build a SOQL string and run it through
 * SalesforceRestUtils.performQuery. Each then passes the outcome to a completion callback as a
 * value, an error message, or both. getTaskByObject limits results to tasks owned or created by
 * the signed-in user. It then narrows them either by one related record or by a list filter.
 */
package com.dortavo.rmmanagement.modules.taskandactivities

import android.app.Activity

import com.dortavo.rmmanagement.models.SFTask
import com.dortavo.rmmanagement.networking.SalesforceRestUtils
import com.dortavo.rmmanagement.utilities.DEFAULT_ERROR_MESSAGE
import com.dortavo.rmmanagement.utilities.DateTimeFormat
import com.dortavo.rmmanagement.utilities.DateTimeUtils
import com.salesforce.androidsdk.app.SalesforceSDKManager

object TaskAndActivityHelper {

    const val SF_TASK = "sfTask"
    const val TASK_OBJECT = "taskObject"
    const val CREATE_NEW_TASK = "createNewTask"
    const val OBJECT_RECORD_ID = "objectRecordId"
    const val OBJECT_RECORD_NAME = "objectRecordName"
    const val TASK_RECORD_TYPE = "taskRecordType"

    /**
     * These three strings match result options in TaskActionAndResult.COLLECTION character for
     * character, so they must change together.
     */
    const val PAYMENT_RECEIVED_FULL_EMI = "Payment received - Full EMI"
    const val PAYMENT_RECEIVED_PARTIAL_EMI = "Payment received - Partial EMI"
    const val NO_PTP = "No PTP"
    /**
     * Same text as TaskAdvanceFilter.OVERDUE's value.
     */
    const val OVERDUE = "Overdue"

    const val TASK_FILTER = "taskFilter"
    const val ADVANCE_TASK_FILTER = "advanceTaskFilter"

    /**
     * Public mutable state; nothing inside this object reads or writes it.
     */
    var shouldRefreshTaskList = false

    /**
     * getTaskByObject excludes tasks created at or before this instant. The value is inserted
     * unquoted because SOQL datetime literals take no quotes.
     */
    const val TASK_ORIGIN_DATE_TIME = "2020-01-01T00:01:00.000Z"
    /**
     * Row cap for list queries; detail-page queries use numberOfTasks instead.
     */
    const val TASK_RECORD_LIMIT = 100

    // Escapes a value for use inside a quoted SOQL string literal
    private fun escapeSoql(value: String): String {
        // Backslashes are doubled first, so the backslashes added in front of quotes are not
        // doubled again. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
    }

    fun getCollectionName(activity: Activity?, collectionId: String,
                completion: (objectName: String?, error: String?) -> Unit) {

        val query = "SELECT Id, Opportunity__r.Name  FROM Collection__c WHERE Id = '${escapeSoql(collectionId)}'"
        SalesforceRestUtils.performQuery(activity, query){ data, error ->

            data?.let {jsonObject ->

                val records = jsonObject.getJSONArray("records")
                // An empty records array is reported as an error, not as a null name.
                if (records.length() > 0) {
                    // Falls back to "NA" when the first record, its Opportunity__r relationship or
                    // its Name is missing.
                    var name = records.optJSONObject(0)?.optJSONObject("Opportunity__r")?.optString("Name", "NA") ?: "NA"
                    completion(name, null)
                }
                else{
                    completion(null, "No Record Found")
                }
            } ?: kotlin.run {
                // A null data object passes through whatever error the query reported.
                completion(null, error)
            }
        }
    }


    fun getTaskByObject(activity: Activity?, objectId: String? = null, taskRecordType: TaskRecordType? = null,
                        isForDetailPage: Boolean = false, taskFilter: String? = null, numberOfTasks: Int = 3,
                                completion: (taskRecordList: ArrayList<SFTask>?, error: String?) -> Unit) {

        // With no signed-in user this returns without ever calling completion, so the callback
        // never fires.
        SalesforceSDKManager.getInstance().userAccountManager?.currentUser ?: return
        val userID = SalesforceSDKManager.getInstance().userAccountManager?.currentUser!!.userId

        val query = StringBuilder()
        query.append("Select Id, OwnerId, Owner.Name, CreatedById, CreatedBy.Name, WhoId, Who.Name, WhatId, What.Name, Subject, " +
                "Object_Name__c, Activity_Type__c, Activity_Result__c, Description, ActivityDate, Priority, PDC_Deposited__c, PDC_Number__c, " +
                "PTP_Date__c, Collected_Amount__c, Status, IsReminderSet, ReminderDateTime, Is_follow_up_task_scheduled__c, " +
                "Follow_Up_Date_Time__c, CreatedDate, Task_Completed_Date_Time__c FROM Task where ")

        query.append(" (OwnerId = '$userID'")
        query.append(" or CreatedById = '$userID')")

        // With no filter, the query is scoped to one related record. Contacts and leads link
        // through WhoId and other types through WhatId. Both arguments are required in this case,
        // or the method throws before any query runs.
        if (taskFilter == null) {
            if (taskRecordType != null && objectId != null) {
                if (taskRecordType == TaskRecordType.CONTACT || taskRecordType == TaskRecordType.LEAD) {
                    query.append(" and WhoId = '${escapeSoql(objectId)}'")
                } else {
                    query.append(" and WhatId = '${escapeSoql(objectId)}'")
                }
            }
            else{
                throw Exception("Task Record type or ObjectId cannot be null")
            }
        }

        else{
            val todaysDate = DateTimeUtils.getDateTime(DateTimeFormat.yyyy_MM_dd)

            // A filter other than "Pending" or "Today" adds no condition, leaving only the owner,
            // creator and date limits.
            if (taskFilter == "Pending"){
                query.append(" and Status = '${TaskStatus.OPEN.value}' ")
            }

            if (taskFilter == "Today"){
                // The date is inserted unquoted, as a SOQL date literal.
                query.append(" and ActivityDate = $todaysDate")
            }
        }

        // Results come newest first, so the LIMIT appended next keeps the most recent matching
        // tasks.
        query.append(" and CreatedDate > $TASK_ORIGIN_DATE_TIME and Object_Name__c != Null order by CreatedDate desc ")

        if (isForDetailPage){
            query.append(" LIMIT $numberOfTasks")
        }
        else{
            query.append(" LIMIT $TASK_RECORD_LIMIT")
        }

        SalesforceRestUtils.performQuery(activity, query.toString()){ data, error ->

            if (data != null && data.has("records")) {

                var sfTasks: ArrayList<SFTask> = arrayListOf<SFTask>()
                val records = data.getJSONArray("records")

                if (records.length() > 0) {

                    for (index in 0 until records.length() step 1) {
                        val sfTask = SFTask()
                        sfTask.initForTaskList(records.getJSONObject(index))
                        sfTasks.add(sfTask)
                    }
                    completion(sfTasks, null)
                }
                else{
                    // An empty result gives an empty non-null list together with a message, so
                    // callers receive both at once.
                    completion(sfTasks, "You don't have any tasks yet! Use 'Create Task' button to add a new task.")
                }
            } else {
                // Falls back to DEFAULT_ERROR_MESSAGE, so this branch always carries a non-null
                // message.
                completion(null, error ?: DEFAULT_ERROR_MESSAGE)
            }
        }
    }
}
