/*
 * Thin pass-through from callers to VisitDao with no caching or extra logic, where each method
 * suspends for its single DAO call.
 */
package com.dortavo.rmmanagement.roomdb.repository

import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.roomdb.dto.VisitDao

class VisitRepository(private val visitDao: VisitDao) {

    suspend fun addVisit(visitDetail: VisitDetail) {
        visitDao.addVisit(visitDetail)
    }


    suspend fun updateVisit(visitDetail: VisitDetail) {
        visitDao.updateVisit(visitDetail)
    }

    suspend fun getAllVisits(): List<VisitDetail> {
        return visitDao.getAllVisits()
    }

    /**
     * Only saves: the given list is bulk-inserted, and rows with the same primary key are
     * replaced.
     */
    suspend fun fetchAndSaveVisits(visits: ArrayList<VisitDetail>) {
        visitDao.insertVisits(visits)
    }


    /**
     * Only the localId of the passed object is used.
     */
    suspend fun deleteVisit(visitDetail: VisitDetail) {
        visitDao.deleteVisitById(visitDetail.localId)
    }

}
