/*
 * Declares the Room database for the visits entity at schema version 2 and hands out one shared
 * instance per process. The registered converters let VisitDetail fields of those four object
 * types be stored as JSON text. Opening a version-1 file runs MIGRATION_1_2 before use.
 */
package com.dortavo.rmmanagement.roomdb.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.roomdb.converter.AttachmentConverter
import com.dortavo.rmmanagement.roomdb.converter.LocationDirectionsConverter
import com.dortavo.rmmanagement.roomdb.converter.UserAddressConverter
import com.dortavo.rmmanagement.roomdb.converter.UserConverter
import com.dortavo.rmmanagement.roomdb.dto.VisitDao

@Database(
    entities = [VisitDetail::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(
    UserAddressConverter::class,
    UserConverter::class,
    AttachmentConverter::class,
    LocationDirectionsConverter::class,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun visitDao(): VisitDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock makes sure that two threads passing the first
                // null check together still build only one database.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "visit_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
