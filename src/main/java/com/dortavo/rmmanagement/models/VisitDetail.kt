package com.dortavo.rmmanagement.models

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dortavo.rmmanagement.roomdb.converter.BitmapConverter
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * A visit as the lender's visit API sends and takes it (Gson names), also kept in the local
 * "visits" table while it waits to be synced. id is the server's id (null for a new visit);
 * localId keys the local row. Date-times are yyyy-MM-dd HH:mm:ss; distances are metres and
 * durations seconds. The pictures are kept only in the local table (Gson skips transient fields).
 */
@Parcelize
@Entity(tableName = "visits")
@TypeConverters(BitmapConverter::class)
class VisitDetail(
    @PrimaryKey
    var localId: String = UUID.randomUUID().toString(),
    var id: String? = null,
    var parentId: String? = null,
    var userId: Int = -1,
    var sfUserId: String? = null,
    var username: String? = null,
    var owner: User = User(),
    var objectId: String? = null,
    var objectType: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var mobileNumber: String? = null,
    var laiNumber: String? = null,
    var branch: String? = null,
    var existingVisitor: Boolean = true,
    var reason: String? = null,
    var result: String? = null,
    var remark: String? = null,
    var status: String? = null,
    var createDatetime: String? = null,
    var startDatetime: String? = null,
    var estimatedDatetime: String? = null,
    var endDatetime: String? = null,
    var travelMode: String = "NA",
    var origin: UserAddress = UserAddress(),
    var originChange: Boolean = false,
    var actualOrigin: UserAddress = UserAddress(),
    var destination: UserAddress = UserAddress(),
    var actualDestination: UserAddress = UserAddress(),
    var locationDirections: LocationDirections = LocationDirections(),
    var estimatedDistance: Int? = null,
    var estimatedDuration: Int? = null,
    var actualDistance: Int = 0,
    var actualDuration: Int = 0,
    var anotherVisitRequired: Boolean = false,
    var pdcDeposited: Boolean = false,
    var pdcNumber: String? = null,
    var pdcAmount: Double? = null,
    var ptpDate: String? = null,
    var offline: Boolean = false,
    var onsiteAttachment: Attachment? = null,
    var routeAttachment: Attachment? = null,
    @Transient @ColumnInfo(name = "onSiteImage")
    var onSiteImage: Bitmap? = null,
    @Transient @ColumnInfo(name = "routeImage")
    var routeImage: Bitmap? = null
) : Parcelable
