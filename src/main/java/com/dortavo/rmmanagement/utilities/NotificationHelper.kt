/*
 * Handles push notifications from token to screen. It gets the Firebase Cloud Messaging token,
 * registers it with the backend, fetches notification lists and the unread count, and turns a
 * tapped notification into a screen launch. Callers can park one notification in the shared
 * isNotificationPresent and rmNotification fields; processNotificationIfPresent later hands it to
 * navigateToScreen and lowers the flag. Every server call goes through
 * NetworkingUtils.commonApiHelper, and results come back through callbacks or a listener rather
 * than return values.
 */
package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.dortavo.rmmanagement.models.RMNotification
import com.dortavo.rmmanagement.modules.appInstance
import com.dortavo.rmmanagement.modules.collections.MyCollectionsMainActivity
import com.dortavo.rmmanagement.modules.home.LeaderboardContainerActivity
import com.dortavo.rmmanagement.modules.home.ProfileMainActivity
import com.dortavo.rmmanagement.modules.home.TaskMainActivity
import com.dortavo.rmmanagement.modules.leadmodule.mylead.MyLeadsMainActivity
import com.dortavo.rmmanagement.modules.myconnectors.MyConnectorMainActivity
import com.dortavo.rmmanagement.modules.mypayments.MyPaymentsMainActivity
import com.dortavo.rmmanagement.modules.opportunity.OpportunityMasterActivity
import com.dortavo.rmmanagement.modules.payments.PaymentMainActivity
import com.dortavo.rmmanagement.modules.visits.VisitMainActivity
import com.dortavo.rmmanagement.networking.ApiService
import com.dortavo.rmmanagement.networking.NetworkingUtils
import org.json.JSONObject

object NotificationHelper {
    private val TAG = this.javaClass.simpleName

    /**
     * Response key for the array of notifications that FetchNotifications reads.
     */
    const val NOTIFICATIONS = "notifications"
    /**
     * Request parameter names that FetchNotifications fills with the fetch type and the caller's
     * two date-time strings, passed unchanged.
     */
    const val NOTIFICATION_FETCH_TYPE = "notificationFetchType"
    const val TOP_NOTIFICATION_DATE_TIME = "topNotificationDatetime"
    const val BOTTOM_NOTIFICATION_DATE_TIME = "bottomNotificationDatetime"

    /**
     * Pending-notification state shared across the app. Callers set it, and
     * processNotificationIfPresent consumes it once.
     */
    var isNotificationPresent = false
    var rmNotification: RMNotification? = null

    /**
     * Asks Firebase Messaging for the current registration token and passes it to completion only
     * when the task succeeds. On failure it only logs a warning and completion is never invoked,
     * so callers must not rely on being called back.
     */
    fun getFCMRegistrationId(completion: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            completion(token)
        })
    }

    /**
     * Registers the token with the backend for this device. It caches the token in
     * PrefManager.fcmRegistrationId only after both the transport flag and the response's
     * isSuccess() report success, so a failed attempt leaves the previously cached value in place.
     */
    fun sendFCMIdToSource(fcmId: String) {
        // If user SourceId is not available then the key isn't registered
        if (PrefManager.userSourceId == -1) {
            // Returning here also leaves the cached fcmRegistrationId untouched.
            return
        }

        val params = HashMap<String, Any>()
        params["deviceType"] = "android"
        params["deviceId"] = DeviceUtils.getDeviceId()
        params["notificationKey"] = fcmId

        NetworkingUtils.commonApiHelper(null, ApiService.create(120).addNotificationToken(params), false) { isSuccess, res ->
            if (isSuccess && res != null && res.isSuccess()) {
                PrefManager.fcmRegistrationId = fcmId
                Log.d(TAG, "Notification key has been successfully registered")
            } else {
                Log.e(TAG, "Couldn't register notification key $res")
            }
        }
    }

    /**
     * Does nothing while the flag is false. Otherwise it navigates with the stored rmNotification
     * and then clears the flag, so the same notification is not acted on twice. rmNotification
     * itself is kept and not cleared.
     */
    fun processNotificationIfPresent(context: Context?) {
        if (isNotificationPresent) {
            navigateToScreen(context, rmNotification)
            isNotificationPresent = false
        }
    }

    /**
     * Reports one notification as read, together with device and app details. The outcome is only
     * logged, and only a fully successful update records the CUSTOM_NOTIFICATION_READ analytics
     * event.
     */
    private fun markNotificationAsRead(rmmNotification: RMNotification) {
        val params = HashMap<String, Any>()
        params["notificationId"] = rmmNotification.id
        params["hasRead"] = 1
        params["deviceId"] = DeviceUtils.getDeviceId()
        params["deviceType"] = "android"
        // versionName can be null, in which case "NA" is sent.
        params["appVersion"] = appInstance.packageManager.getPackageInfo(appInstance.packageName, 0).versionName ?: "NA"
        params["deviceModel"] = Build.MODEL
        // Sends the numeric API level, not the release name.
        params["osVersion"] = Build.VERSION.SDK_INT

        NetworkingUtils.commonApiHelper(null, ApiService.create(60).updateNotificationStatus(params)) { isSuccess, res ->
            if (isSuccess && res != null) {
                if (res.isSuccess()) {
                    Log.d(TAG, "==> Successfully updated notification status.")
                    AnalyticsHelper.logEvent(AnalyticsEvent.CUSTOM_NOTIFICATION_READ)
                } else {
                    Log.e(TAG, "==> Failed to update notification status, Error: ${res.getMessage()}")
                }
            } else {
                Log.e(TAG, "==> Failed to update notification status.")
            }
        }
    }

    /**
     * Every branch of the response handler calls completion, and transport or server errors fall
     * back to 0. optInt also yields 0 when unreadCount is absent, so 0 can mean either nothing
     * unread or a failed request.
     */
    fun getUnreadNotificationCount(completion: (Int) -> Unit) {
        NetworkingUtils.commonApiHelper(null, ApiService.create().getUnreadNotificationCount()) { isSuccess, res ->
            if (isSuccess && res != null) {
                if (res.isSuccess()) {
                    completion(res.optInt("unreadCount", 0))
                } else {
                    Log.e(TAG, "Error while getting unread notification count: ${res.getMessage()}")

                    completion(0)
                }
            } else {
                Log.e(TAG, "Failed to get unread notification count")

                completion(0)
            }
        }
    }

    /**
     * Ignores null. An unread notification is reported as read first. A WEB action then opens its
     * URL, and anything else is resolved through AppScreens to an activity.
     */
    fun navigateToScreen(context: Context?, rmmNotification: RMNotification?) {
        if (rmmNotification == null) {
            return
        }

        if (!rmmNotification.hasRead) {
            markNotificationAsRead(rmmNotification)
        }

        // A web action returns before screenToOpen is consulted, so for web notifications that
        // field is ignored.
        if (rmmNotification.onClickAction == OnClickAction.WEB.value) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                var uri = Uri.parse(rmmNotification.webUrl)
                if (!rmmNotification.webUrl.startsWith("http://") && !rmmNotification.webUrl.startsWith("https://"))
                    uri = Uri.parse("http://" + rmmNotification.webUrl)
                intent.data = uri

                // With a null context nothing opens and no error is shown.
                context?.startActivity(intent);
            } catch (e: Exception) {
                context?.toast("Can't open the WebPage!")
            }
            return
        }

        // If AppScreens.get returns null for screenToOpen, the let block is skipped and nothing
        // opens.
        val appScreenType = AppScreens.get(rmmNotification.screenToOpen)
        appScreenType?.let {
            var intent: Intent? = null
            when (it) {
                AppScreens.OPPORTUNITIES -> intent = Intent(context, OpportunityMasterActivity::class.java)
                AppScreens.LEADS -> intent = Intent(context, MyLeadsMainActivity::class.java)
                AppScreens.ACCEPT_PAYMENTS -> intent = Intent(context, PaymentMainActivity::class.java)
                // The receipt number sits in a JSON string nested inside data. data is parsed, its
                // paymentInfo string is parsed again, and sfReceiptNumber is read from that. For
                // example, {"paymentInfo":"{\"sfReceiptNumber\":\"R1\"}"} opens the payment detail
                // for R1. If the number fails isValidData, a toast appears and intent stays null.
                AppScreens.PAYMENTS -> {
                    var receiptNumber = "NA"

                    if (rmmNotification.data.isValidData()) {
                        val jsonObject = JSONObject(rmmNotification.data)

                        if (jsonObject.has("paymentInfo")) {
                            val paymentInfo = jsonObject.optString("paymentInfo", "NA")

                            if (paymentInfo.isValidData()) {
                                val paymentJsonObj = JSONObject(paymentInfo)

                                receiptNumber = paymentJsonObj.optString("sfReceiptNumber")
                            }
                        }
                    }

                    if (receiptNumber.isValidData()) {
                        intent =
                            Intent(context, MyPaymentsMainActivity::class.java).putExtra("initialScreen", MyPaymentsMainActivity.Screen.MY_PAYMENT_DETAIL).putExtra("receiptNumber", receiptNumber)
                    } else {
                        context?.toast("Receipt number is not valid!", Toast.LENGTH_LONG)
                    }
                }
                AppScreens.CONNECTOR -> intent = Intent(context, MyConnectorMainActivity::class.java)
                AppScreens.COLLECTION -> intent = Intent(context, MyCollectionsMainActivity::class.java)
                AppScreens.TASK_LIST -> intent = Intent(context, TaskMainActivity::class.java)
                AppScreens.LEADERBOARD -> intent = Intent(context, LeaderboardContainerActivity::class.java)
                AppScreens.PROFILE -> intent = Intent(context, ProfileMainActivity::class.java)
                AppScreens.VISITS -> intent = Intent(context, VisitMainActivity::class.java)
                // Opens the same activity as VISITS; the extra tells it that the launch came from
                // a notification.
                AppScreens.VISIT_CREATION -> intent = Intent(context, VisitMainActivity::class.java).putExtra("isNotificationClicked", true)
                AppScreens.APP_UPDATE -> {
                    // Opens the app's own store listing so the user can update.
                    val applicationUrl = "https://play.google.com/store/apps/details?id=com.dortavo.rmmanagement&hl=en_IN"
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(applicationUrl))
                }
                else -> {}
            }

            // intent is null for unmapped screens or an invalid receipt, so nothing is launched in
            // those cases.
            intent?.let {
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Each branch of the FetchNotifications response handler calls exactly one of these two
     * methods.
     */
    interface NotificationFetchListener {
        fun onSuccess(notifications: ArrayList<RMNotification>)
        fun onError(errorMessage: String)
    }

    /**
     * Issues the notification-list request from an AsyncTask background thread. It sends the fetch
     * type's value and both date-time strings, then reports either the parsed list or an error
     * message to delegate.
     */
    class FetchNotifications(private val notificationFetchType: NotificationFetchType,
                                 private val topNotificationDatetime: String,
                                 private val bottomNotificationDatetime: String,
                                 private var delegate: NotificationFetchListener) : AsyncTask<Void, Void, Void>() {

        /**
         * Returns null because results go to delegate, not through onPostExecute.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val params = HashMap<String, Any>()
            params[NOTIFICATION_FETCH_TYPE] = notificationFetchType.value
            params[TOP_NOTIFICATION_DATE_TIME] = topNotificationDatetime
            params[BOTTOM_NOTIFICATION_DATE_TIME] = bottomNotificationDatetime

            NetworkingUtils.commonApiHelper(null, ApiService.create().getNotifications(params)) { isSuccess, res ->
                if (isSuccess && res != null) {
                    if (res.isSuccess()) {
                        val rmNotifications = ArrayList<RMNotification>()
                        val arrNotifications = res.getJSONArray(NOTIFICATIONS)

                        // Each array element becomes one RMNotification, in server order. An empty
                        // array still reaches onSuccess as an empty list.
                        for (i in 0 until arrNotifications.length())
                            rmNotifications.add(
                                RMNotification(arrNotifications.getJSONObject(i))
                            )

                        delegate.onSuccess(rmNotifications)
                    } else
                        delegate.onError(res.getMessage())
                } else {
                    // A transport failure or null response reports DEFAULT_ERROR_MESSAGE, because
                    // no server message is available.
                    delegate.onError(DEFAULT_ERROR_MESSAGE)
                }
            }

            return null
        }
    }
}
