/*
 * Keeps a property screen's state: a fixed caption and a list of SFProperty items, pushed in by
 * callers and exposed to observers only as read-only LiveData.
 */
package com.dortavo.rmmanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dortavo.rmmanagement.models.SFProperty

import java.util.ArrayList

class PropertyViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is property Fragment"
    }

    // Create MutableLiveData
    private val _properties = MutableLiveData<ArrayList<SFProperty>>()

    val text: LiveData<String> = _text
    val properties: LiveData<ArrayList<SFProperty>> = _properties

    fun setProperties(properties: ArrayList<SFProperty>) {
        // postValue may be called off the main thread; observers get the list later on the main
        // thread, and only the last of several quick posts is delivered.
        _properties.postValue(properties)
    }
}
