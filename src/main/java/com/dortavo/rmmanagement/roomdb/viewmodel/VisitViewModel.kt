/*
 * Holds an observable list of all stored visits and refreshes it after each change made through
 * the repository. Loading starts at construction. Every write runs first and then reloads the
 * whole table into visits, so observers always get the full list.
 */
package com.dortavo.rmmanagement.roomdb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortavo.rmmanagement.models.VisitDetail
import com.dortavo.rmmanagement.roomdb.repository.VisitRepository
import kotlinx.coroutines.launch

class VisitViewModel(private val repository: VisitRepository) : ViewModel() {

    private val _visits = MutableLiveData<List<VisitDetail>>()
    val visits: LiveData<List<VisitDetail>>
        get() = _visits

    init {
        loadVisits()
    }

    private fun loadVisits() {
        viewModelScope.launch {
            // Setting value needs the main thread, and viewModelScope resumes on Main after the
            // suspend query.
            _visits.value = repository.getAllVisits()
        }
    }

    /**
     * This method suspends, so the caller supplies the scope, but the reload it triggers still
     * runs in viewModelScope.
     */
    suspend fun addVisit(visitDetail: VisitDetail) {
        repository.addVisit(visitDetail)
        loadVisits()
    }


    /**
     * Returns a fresh query result and leaves visits untouched.
     */
    suspend fun getAllVisits(): List<VisitDetail> {
        return repository.getAllVisits()
    }

    fun updateVisit(visitDetail: VisitDetail) {
        viewModelScope.launch {
            repository.updateVisit(visitDetail)
            loadVisits()
        }
    }

    fun deleteVisit(visitDetail: VisitDetail) {
        viewModelScope.launch {
            repository.deleteVisit(visitDetail)
            loadVisits()
        }
    }

    fun fetchAndSaveVisits(visits: ArrayList<VisitDetail>) {
        viewModelScope.launch {
            repository.fetchAndSaveVisits(visits)
            loadVisits()
        }
    }
}
