package com.zaltelor.mobile.core.observe

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Used as a wrapper to provide data that can be observed by a lifecycle aware listener.
 *
 */
class ObservableViewModel<T> : ViewModel() {

    /**
     * Observers receive only what setValue posts here.
     */
    private val liveData = MutableLiveData<T>()

    /**
     * Replaces the value seen by current observers.
     */
    fun setValue(value: T) {
        liveData.setValue(value)
    }

    fun getViewData(): LiveData<T> {
        return liveData
    }
}
