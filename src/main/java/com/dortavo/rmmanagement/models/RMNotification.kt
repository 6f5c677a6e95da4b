/*
 * Holds one notification's text, media links, scheduling flag, audience, click behaviour, payload,
 * priority, kind and read state, and lets it be rebuilt from JSON or passed across Android
 * components as a Parcelable. The JSON constructor starts from the defaults and overwrites only
 * the keys present. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR ties the Parcel constructor to the Android framework.
 */
package com.dortavo.rmmanagement.models

import android.os.Parcel
import android.os.Parcelable
import com.dortavo.rmmanagement.utilities.AudienceType
import com.dortavo.rmmanagement.utilities.NotificationKind
import com.dortavo.rmmanagement.utilities.NotificationPriority
import com.dortavo.rmmanagement.utilities.OnClickAction
import org.json.JSONObject

/**
 * Missing text fields default to "NA", data defaults to an empty JSON object string, and the
 * enum-backed fields store the enum's value string rather than the enum itself.
 */
data class RMNotification(
    var id: Int = 0,
    var title: String = "NA",
    var message: String = "NA",
    var bigMessage:String="NA",
    var imageUrl: String = "NA",
    var thumbnailUrl: String = "NA",
    var datetime: String = "NA",
    var webUrl: String = "NA",
    var shouldSchedule: Boolean= false,
    var audienceType: String = AudienceType.UNIVERSAL.value,
    var onClickAction: String = OnClickAction.IN_APP.value,
    var deeplink: String= "NA",
    var screenToOpen: String = "NA",
    var data: String= "{}",
    var priority:String = NotificationPriority.MEDIUM.value,
    var kind: String= NotificationKind.TRANSACTIONAL.value,
    var hasRead: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string falls back to the
     * same default as the primary constructor, and ints decode as true when non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readInt() != 0,
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "{}",
        parcel.readString() ?: "NA",
        parcel.readString() ?: "NA",
        parcel.readInt() != 0
) {
    }

    /**
     * Each opt call passes the current field as fallback, so a missing key keeps its default:
     * {"id":7} gives id 7 and title "NA".
     */
    constructor(json:JSONObject):this(){
        id = json.optInt("id", id)
        title = json.optString("title", title)
        message = json.optString("message", message)
        bigMessage = json.optString("bigMessage", bigMessage)
        imageUrl = json.optString("imageUrl", imageUrl)
        thumbnailUrl = json.optString("thumbnailUrl", thumbnailUrl)
        datetime = json.optString("datetime", datetime)
        webUrl = json.optString("webUrl", webUrl)
        shouldSchedule = json.optBoolean("shouldSchedule", shouldSchedule);
        audienceType = json.optString("audienceType",audienceType)
        onClickAction = json.optString("onClickAction", onClickAction)
        deeplink= json.optString("deeplink", deeplink)
        screenToOpen = json.optString("screenToOpen", screenToOpen)
        data = json.optString("data", data)
        priority= json.optString("priority", priority)
        kind= json.optString("kind", kind)
        hasRead = json.optBoolean("hasRead",hasRead)

    }

    /**
     * This write order is the parcel format, so any added or moved field must take the same
     * position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(bigMessage)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(datetime)
        parcel.writeString(webUrl)
        // Booleans travel as 1 or 0, matching the readInt() != 0 checks on the read side.
        parcel.writeInt(if (shouldSchedule) 1 else 0)
        parcel.writeString(audienceType)
        parcel.writeString(onClickAction)
        parcel.writeString(deeplink)
        parcel.writeString(screenToOpen)
        parcel.writeString(data)
        parcel.writeString(priority)
        parcel.writeString(kind)
        parcel.writeInt(if (hasRead) 1 else 0)

    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static member named CREATOR, which naming the companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<RMNotification> {
        override fun createFromParcel(parcel: Parcel): RMNotification {
            return RMNotification(parcel)
        }

        /**
         * Returns an empty array for the framework to fill.
         */
        override fun newArray(size: Int): Array<RMNotification?> {
            return arrayOfNulls(size)
        }
    }

}
