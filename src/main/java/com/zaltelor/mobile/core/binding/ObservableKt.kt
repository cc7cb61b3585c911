package com.zaltelor.mobile.core.binding

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

/**
 * Extension for subscribing on a [Observable] and ignoring the result if it emits any.
 */
fun <T> Observable<T>.subscribeEmpty(): Disposable = subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
