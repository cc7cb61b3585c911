package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Marketing preferences data source
 */
internal interface MarketingPreferencesRepository {

    /**
     * Clear local cache
     */
    fun clearCache(): Completable

    /**
     * Update marketing preferences
     *
     * @param properties new marketing preferences
     */
    fun patchMarketingPreferences(properties: MarketingPreferencesDto): Single<MarketingPreferencesDto>

    /**
     * Get marketing preferences
     */
    fun getMarketingPreferences(): Single<MarketingPreferencesDto>
}
