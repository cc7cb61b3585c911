/*
 * Submits a user's intent answer by passing the config id, intent id and optional extra reason
 * straight to the repository.
 */
package com.zaltelor.mobile.userintent.domain

import com.zaltelor.mobile.userintent.repository.UserIntentRepository

import io.reactivex.Completable

class SubmitUserIntentImpl(
    private val repository: UserIntentRepository
) : SubmitUserIntent {

    override fun submitUserIntent(
        configId: String,
        intentId: String,
        extraReason: String?
    ): Completable {
        return repository.submitUserIntent(configId, intentId, extraReason)
    }
}
