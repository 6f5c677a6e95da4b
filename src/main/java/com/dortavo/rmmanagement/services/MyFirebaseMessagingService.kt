/*
 * Turns each incoming FCM data message into a system notification and reports refreshed
 * registration tokens. onMessageReceived parses the JSON under the data key rmNotification into an
 * RMNotification and hands it to sendNotification. sendNotification builds a tap intent for
 * MainActivity, tries to load the image and thumbnail, creates the channel on Android O and later,
 * and posts under the RMNotification id. onNewToken forwards a token only when it differs from the
 * one held in PrefManager.
 */
package com.dortavo.rmmanagement.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.RMNotification
import com.dortavo.rmmanagement.modules.MainActivity
import com.dortavo.rmmanagement.utilities.NotificationHelper
import com.dortavo.rmmanagement.utilities.NotificationPriority
import com.dortavo.rmmanagement.utilities.PrefManager
import com.dortavo.rmmanagement.utilities.isValidData
import org.json.JSONObject
import java.io.IOException
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private val TAG = "MyFirebaseMsgService"
    }

    /**
     * What is shown comes only from the data payload; a notification payload, if present, is only
     * logged, after posting.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "==> Message data payload 1: $remoteMessage")

        Log.e(TAG, "==> Message data payload 2: " + remoteMessage.data)
        // A message without the rmNotification key falls back to an empty JSON object, so a
        // notification is still posted from whatever RMNotification makes of no fields.
        val notificationData = remoteMessage.data["rmNotification"] ?: "{}"
        // JSONObject throws JSONException on malformed text and nothing here catches it, so such a
        // message posts nothing.
        sendNotification(RMNotification(JSONObject(notificationData)))

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.e(TAG, "==> Message Notification Body 3: $it")
            Log.e(TAG, "==> Message Notification Body 4: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    /**
     * A null token is ignored, and one equal to PrefManager.fcmRegistrationId is not resent, so
     * only a changed token reaches NotificationHelper.sendFCMIdToSource.
     */
    private fun sendRegistrationToServer(token: String?) {
        token?.let {
            if (PrefManager.fcmRegistrationId != it)
                NotificationHelper.sendFCMIdToSource(it)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param nData RMNotification object in FCM message.
     */
    private fun sendNotification(nData: RMNotification) {

        // The extra keys are read by key name on the receiving side, so renaming one here alone
        // loses that value.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("source", "notification")
        // The cast selects the Parcelable putExtra overload; RMNotification must implement
        // Parcelable or this throws ClassCastException.
        intent.putExtra("rmNotification", nData as Parcelable)
        intent.putExtra("isNotificationPresent", true)

        // The notification's id as the request code, so each notification keeps its own intent.
        val pendingIntent = PendingIntent.getActivity(this, nData.id /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The same channel id goes to the builder and to the channel created below; on O and later
        // a mismatch means the notification is not shown.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_logo)

        // NA marks an absent field; title, text and big text are each set only when not equal to
        // NA.
        if (nData.title != "NA") {
            notificationBuilder.setContentTitle(nData.title)
        }

        if (nData.message != "NA") {
            notificationBuilder.setContentText(nData.message)
        }

        // setStyle keeps only the last style, so when an image also loads below, BigPictureStyle
        // replaces this big text.
        if (nData.bigMessage != "NA") {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(nData.bigMessage)
            notificationBuilder.setStyle(bigTextStyle)
        }

        // Downloads run on the calling thread before posting. An IOException, including a
        // malformed URL, skips the remaining image steps but the notification is still posted; a
        // failed main image also skips the thumbnail.
        try {
            if (nData.imageUrl.isValidData()) {
                val url = URL(nData.imageUrl)
                val image = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
            }
            if (nData.thumbnailUrl.isValidData()) {
                notificationBuilder.setLargeIcon(URL(nData.thumbnailUrl).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) })
            }
        } catch (e: IOException) {
            println("MyFirebaseMessagingService - error while setting image notification")

        }
        notificationBuilder.setAutoCancel(true)

        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Recreating an existing channel id does not raise its
        // importance, so a later, higher priority does not lift what the channel already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var importance = NotificationManager.IMPORTANCE_DEFAULT

            // Example: a priority equal to NotificationPriority.HIGH.value gives IMPORTANCE_HIGH;
            // one matching none of the three gets IMPORTANCE_DEFAULT, like MEDIUM.
            importance = when (nData.priority) {
                NotificationPriority.HIGH.value -> NotificationManager.IMPORTANCE_HIGH
                NotificationPriority.MEDIUM.value -> NotificationManager.IMPORTANCE_DEFAULT
                NotificationPriority.LOW.value -> NotificationManager.IMPORTANCE_LOW
                else -> NotificationManager.IMPORTANCE_DEFAULT
            }

            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.enableVibration(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The id doubles as the PendingIntent request code; posting with an id already shown
        // replaces that notification.
        notificationManager.notify(nData.id /* ID of notification */, notificationBuilder.build())
    }
}
