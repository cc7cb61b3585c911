package com.zaltelor.mobile.userintent.domain

import io.reactivex.Completable

/**
 * Domain entry point for sending a chosen answer; extraReason may be null when no extra text is
 * given.
 */
interface SubmitUserIntent {

    /**
     * Submits, for the given [configId], the intent answer corresponding to [intentId].
     */
    fun submitUserIntent(
        configId: String,
        intentId: String,
        extraReason: String?
    ): Completable
}
