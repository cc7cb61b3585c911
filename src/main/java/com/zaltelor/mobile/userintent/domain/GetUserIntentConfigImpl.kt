/*
 * Produces the domain form of the intent capture config by fetching the DTO from the repository
 * and converting it with the mapper.
 */
package com.zaltelor.mobile.userintent.domain

import com.zaltelor.mobile.userintent.domain.mapper.UserIntentDataMapper
import com.zaltelor.mobile.userintent.domain.model.UserIntentCaptureConfigData
import com.zaltelor.mobile.userintent.repository.UserIntentRepository

import io.reactivex.Single

class GetUserIntentConfigImpl(
    private val repository: UserIntentRepository,
    private val mapper: UserIntentDataMapper
) : GetUserIntentConfig {

    /**
     * Errors from the repository pass through map unchanged.
     */
    override fun execute(): Single<UserIntentCaptureConfigData> =
        repository.getUserIntentConfig().map(mapper::dtoToData)
}
