package com.zaltelor.mobile.userintent.domain

import com.zaltelor.mobile.userintent.domain.model.UserIntentCaptureConfigData

import io.reactivex.Single

/**
 * Domain entry point for loading the intent capture configuration; callers receive mapped domain
 * models, not wire DTOs.
 */
interface GetUserIntentConfig {

    /**
     * Retrieves the user intent capture configuration.
     */
    fun execute(): Single<UserIntentCaptureConfigData>
}
