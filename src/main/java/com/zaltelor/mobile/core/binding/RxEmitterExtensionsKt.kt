/*
 * Signal an emitter only if it exists and is not disposed, dropping results that arrive after
 * unsubscription.
 */
package com.zaltelor.mobile.core.binding

import io.reactivex.CompletableEmitter

fun CompletableEmitter?.completeSafely() {
    if (this != null && !isDisposed) {
        onComplete()
    }
}

fun CompletableEmitter?.errorSafely(throwable: Throwable) {
    if (this != null && !isDisposed) {
        onError(throwable)
    }
}
