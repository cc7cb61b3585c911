/*
 * Sends an error or a value to a nullable Single emitter, and drops it once the emitter is
 * disposed.
 */
package com.zaltelor.mobile.core.binding

import io.reactivex.SingleEmitter

fun <T> SingleEmitter<T>?.emitErrorIfActive(throwable: Throwable) {
    this?.takeIf { !it.isDisposed }?.onError(throwable)
}

fun <T> SingleEmitter<T>?.emitSuccessIfActive(value: T) {
    this?.takeIf { !it.isDisposed }?.onSuccess(value)
}
