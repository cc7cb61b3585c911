/*
 * Collects Rx subscriptions for a ViewModel: bind adds a Disposable to a lazily created
 * CompositeDisposable, and onCleared disposes them all.
 */
package com.zaltelor.mobile.core.observe

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableViewModel : ViewModel() {
    private var compositeDisposable: CompositeDisposable? = null

    protected fun Disposable.bind() {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(this)
    }

    /**
     * Same as Disposable.bind, for callers that pass the disposable as an argument.
     */
    @JvmName("bindDisposable")
    protected fun bind(disposable: Disposable) = disposable.bind()

    override fun onCleared() {
        super.onCleared()

        compositeDisposable?.dispose()
        // Nulling it lets a later bind start a fresh container, because a disposed
        // CompositeDisposable would dispose anything added to it.
        compositeDisposable = null
    }
}
