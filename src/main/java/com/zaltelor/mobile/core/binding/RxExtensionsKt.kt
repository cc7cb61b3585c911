/*
 * asRxCompletable runs the function on each subscription and discards its result; subscribeEmpty
 * subscribes and ignores both completion and error.
 */
package com.zaltelor.mobile.core.binding

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

fun <T> (() -> T).asRxCompletable(): Completable = Completable.fromCallable { invoke() }

fun Completable.subscribeEmpty(): Disposable = subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer<Throwable>())
