/*
 * Sends analytics events to firebaseLogger, catching any Exception from the logger and writing it
 * to Log.e so it does not reach the caller.
 */
package com.dortavo.rmmanagement.utilities

import android.os.Bundle
import android.util.Log
import com.dortavo.rmmanagement.modules.firebaseLogger

object AnalyticsHelper {

    fun logEvent(event: AnalyticsEvent, bundle: Bundle? = null) {
        try {
            firebaseLogger.logEvent(event.value, bundle)
        } catch (ex: Exception) {
            Log.e("AnalyticsEvent", "error while logging event: ${ex.message}")
        }
    }

    /**
     * String overload for names outside AnalyticsEvent; the text is passed unchanged.
     */
    fun logEvent(event: String, bundle: Bundle? = null) {
        try {
            firebaseLogger.logEvent(event, bundle)
        } catch (ex: Exception) {
            Log.e("AnalyticsEvent", "error while logging event: ${ex.message}")
        }
    }
}
