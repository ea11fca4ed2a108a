/*
 * Signals once per ViewModel instance that the Rokt content should load.
 */
package com.seltatix.apps.NomNomStock.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoktViewModel : ViewModel() {
    private var roktLoaded = false
    private val mutableLoadRoktEvent = MutableLiveData<Boolean?>()
    val loadRoktEvent: LiveData<Boolean?> = mutableLoadRoktEvent

    /**
     * The flag is set right after posting, so every later call posts nothing.
     */
    fun checkAndLoadRokt() {
        if (!roktLoaded) {
            mutableLoadRoktEvent.postValue(true)
            roktLoaded = true
        }
    }
}
