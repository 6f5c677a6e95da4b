/*
 * Runs as a WorkManager Worker that sends one add-or-update request to the server. It reads a JSON
 * object under the "Params" input key and a tag under "Source", rebuilds the JSON as a map, picks
 * the matching ApiService call, and runs it synchronously on the worker thread. An unknown source
 * ends in failure, which WorkManager does not retry. A non-200 status, an unsuccessful body or any
 * exception ends in retry, so WorkManager runs the work again later.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.parser.DefaultParser

class SyncData (ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {

        val params = inputData.getString("Params")
        val source = inputData.getString("Source")

        val map = HashMap<String, Any?>()
        // Gson decodes untyped JSON numbers as Double, so {"count":3} arrives here as 3.0 and is
        // sent to the server in that form.
        val entries = (Gson().fromJson(params, HashMap::class.java) as HashMap<*, *>).entries
        entries.forEach {
            map[it.key as String] = it.value
            println("====> Key: ${it.key} | value: ${it.value}")
        }

        val service = ApiService.Factory.create()

        val call = when (source) {
            DataSyncSource.LEAD.value -> {
                service.addUpdateApplicantInformation(map as HashMap<String, Any>)
            }
            DataSyncSource.TASK.value -> {
                service.addUpdateTaskAndActivity(map as HashMap<String, Any>)
            }
            DataSyncSource.CO_APPLICANT.value -> {
                service.addUpdateCoApInformation(map as HashMap<String, Any>)
            }
            else -> {
                null
            }
        }

        if (call == null) {
            return Result.failure()
        }

        return try {
            val response = call.execute()
            // Success needs both HTTP 200 and a body that DefaultParser reports as successful.
            if (response.code() == 200) {
                val json = DefaultParser.getJsonObjectFromResponse(response)
                if (json != null && json.isSuccess()) {
                    Log.d("BackgroundSync", "$source information added/updated successfully on the source.")
                    Result.success()
                }
                else {
                    Log.d("BackgroundSync", "Failed to add/update $source information on the source. Error: ${response.message()}")
                    Result.retry()
                }
            }
            else {
                Log.d("BackgroundSync", "Failed to add/update $source information on the source. Error: ${response.message()}")
                Result.retry()
            }
        } catch (e: Exception) {
            Log.d("BackgroundSync", "Failed to add/update $source information on the source. Error: ${e.localizedMessage}")
            Result.retry()
        }
    }
}
