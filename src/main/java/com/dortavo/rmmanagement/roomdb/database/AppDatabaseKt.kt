/*
 * Migration that Room runs when it opens a schema-1 visits database; existing rows get NULL in the
 * added BLOB column.
 */
@file:JvmName("AppDatabaseKt")

package com.dortavo.rmmanagement.roomdb.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add the new column routeImage
        database.execSQL("ALTER TABLE visits ADD COLUMN routeImage BLOB")
    }
}
