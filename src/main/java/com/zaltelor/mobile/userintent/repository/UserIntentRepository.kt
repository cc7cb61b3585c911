package com.zaltelor.mobile.userintent.repository

import com.zaltelor.mobile.userintent.repository.model.UserIntentCaptureConfigDto

import io.reactivex.Completable

import io.reactivex.Single

/**
 * Repository for intent capture; submission completes only after its follow-up steps finish.
 */
interface UserIntentRepository {

    /**
     * Retrieves the user intent capture config.
     */
    fun getUserIntentConfig(): Single<UserIntentCaptureConfigDto>

    /**
     * Submits, for the given [configId], the intent answer corresponding to [intentId].
     */
    fun submitUserIntent(
        configId: String,
        intentId: String,
        extraReason: String?
    ): Completable
}
