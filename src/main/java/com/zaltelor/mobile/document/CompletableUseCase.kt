package com.zaltelor.mobile.document

import io.reactivex.Completable

/**
 * Completable use cases perform an action and emit an event.
 */
interface CompletableUseCase {
    /**
     * Performs the action of the use case and emits a message on the returned [Completable].
     * @return the [Completable].
     */
    fun execute(): Completable
}
