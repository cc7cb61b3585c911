package com.zaltelor.mobile.core.observe

import androidx.lifecycle.ViewModel
import j.b.e0.a
import j.b.e0.b

open class DisposableViewModel : ViewModel() {
    /**
     * Created lazily on first bind and dropped on clear, so nothing is held until needed.
     */
    private var compositeDisposable: a? = null

    protected fun b.bind() {
        if (compositeDisposable == null) {
            compositeDisposable = a()
        }
        // Adds the receiver to the shared container so it is disposed with the view model.
        compositeDisposable?.b(this)
    }

    override fun onCleared() {
        super.onCleared()

        // Disposes every bound item when the view model is cleared; nulling lets a later bind
        // start fresh.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
