/*
 * Queues one-shot background work for SyncData that may only run while the device has a network
 * connection. The caller's parameter map travels as JSON beside the source name in the request's
 * input data.
 */
package com.dortavo.rmmanagement.utilities

import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.dortavo.rmmanagement.modules.appInstance

object BackgroundSync {

    const val TAG: String = "BackgroundSync"

    fun addUpdateInfo(
        source: DataSyncSource,
        params: java.util.HashMap<String, Any>
    ) {
        val workConstraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Gson turns the map into one JSON string under "Params", and the enum's value goes under
        // "Source".
        val data: Data = Data.Builder()
            .putString("Params", Gson().toJson(params))
            .putString("Source", source.value)
            .build()

        Log.d(TAG, "First Call From Function")
        val updateInfo: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SyncData::class.java)
                .setConstraints(workConstraints)
                .addTag(TAG)
                .setInputData(data)
                .build()

        // This is a plain enqueue rather than unique work, so each call adds another request
        // tagged TAG, and earlier pending ones are not replaced.
        WorkManager.getInstance(appInstance).enqueue(updateInfo)
    }
}
