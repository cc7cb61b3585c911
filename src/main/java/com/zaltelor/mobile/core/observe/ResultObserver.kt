/*
 * Receives a value, an error, or a change of loading state.
 */
package com.zaltelor.mobile.core.observe

interface ResultObserver<in T> {
    fun onNext(value: T)

    fun onError(throwable: Throwable)

    fun onLoading(isLoading: Boolean)
}
