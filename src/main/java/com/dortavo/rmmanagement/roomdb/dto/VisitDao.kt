/*
 * Room DAO over the visits table. Every function suspends, so it must be called from a coroutine.
 */
package com.dortavo.rmmanagement.roomdb.dto

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dortavo.rmmanagement.models.VisitDetail

@Dao
interface VisitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // Ensures replacement if entity with same primary key exists
    suspend fun addVisit(visitDetail: VisitDetail)

    @Update
    suspend fun updateVisit(visitDetail: VisitDetail)

    @Query("SELECT * FROM visits")
    suspend fun getAllVisits(): List<VisitDetail>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisits(visits: List<VisitDetail>)

    /**
     * An unknown localId deletes nothing and does not fail.
     */
    @Query("DELETE FROM visits WHERE localId = :localId")
    suspend fun deleteVisitById(localId: String)
}
