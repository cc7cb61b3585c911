package com.zaltelor.mobile.core.binding

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/**
 * Extensions for easier creating Rx observables.
 */
fun Throwable.toErrorCompletable(): Completable = Completable.error(this)

/**
 * Wraps the receiver as a Single that emits it once.
 */
fun <T> T.toRxSingle(): Single<T> = Single.just(this)


/**
 * Extension for subscribing on a [Single] and ignoring the result if it emits any.
 */
fun <T> Single<T>.subscribeEmpty(): Disposable = subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
