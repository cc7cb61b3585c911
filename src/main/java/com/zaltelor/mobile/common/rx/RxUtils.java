/*
 * Gives Java callers a one-call way to start a Completable.
 */
package com.zaltelor.mobile.common.rx;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * Rx helpers for Java callers.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the completable for its side effects only: completion and errors are both ignored.
     */
    public static Disposable subscribeEmpty(Completable completable) {
        // The returned Disposable is the only handle for cancelling; the empty error consumer
        // keeps errors from reaching RxJava's global error handler.
        return completable.subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
