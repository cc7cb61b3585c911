/*
 * Wraps the marketing-preferences endpoints with an in-memory cache. A read returns the cached DTO
 * when present; otherwise it fetches on the io scheduler and stores the result. A successful PATCH
 * merges the sent fields into the cache and emits the merged DTO. clearCache empties the cache so
 * the next read goes back to the network. The cache is a plain field written from success
 * callbacks, with no locking.
 */
package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.MarketingPreferencesDto
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Marketing preferences data source
 *
 * @property communicationApi comms api
 * @property schedulerProvider default thread schedulers
 */
internal class MarketingPreferencesRepositoryImpl(
    private val communicationApi: CommunicationApi,
    private val schedulerProvider: SchedulerProvider
) : MarketingPreferencesRepository {

    /**
     * Null means nothing is cached yet or the cache was cleared, and getMarketingPreferences then
     * falls through to a network fetch.
     */
    private var cachedPreferences: MarketingPreferencesDto? = null

    /**
     * Clear cache
     */
    override fun clearCache(): Completable {
        // The reset is deferred until subscription, so calling clearCache without subscribing
        // leaves the cache intact.
        return Completable.fromAction {
            cachedPreferences = null
        }
    }

    /**
     * Patch marketing preferences
     */
    override fun patchMarketingPreferences(properties: MarketingPreferencesDto): Single<MarketingPreferencesDto> =
        communicationApi
            .patchMarketingPreferences(properties)
            .subscribeOn(schedulerProvider.io())
            .andThen(updateCache(properties))

    /**
     * Get marketing preferences
     */
    override fun getMarketingPreferences(): Single<MarketingPreferencesDto> =
        cachedPreferences?.toRxSingle() ?: fetchMarketingPreferences()

    /**
     * Fetches marketing preferences from the network and caches them
     */
    fun fetchMarketingPreferences(): Single<MarketingPreferencesDto> =
        communicationApi
            .getMarketingPreferences()
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { cachedPreferences = it }

    /**
     * Update cache, keeping the cached value of every field that is null in [properties]
     */
    private fun updateCache(properties: MarketingPreferencesDto): Single<MarketingPreferencesDto> =
        Single.defer {
            // This block runs only after the PATCH completes, because andThen subscribes to this
            // deferred Single after the Completable. A failed PATCH leaves the cache unchanged.
            // With nothing cached, the merge starts from a default-constructed DTO.
            val current = cachedPreferences ?: MarketingPreferencesDto()
            // Each field takes the sent value when it is non-null and otherwise keeps the cached
            // one. For example, sending only pushSubscribed = false over a cache holding
            // pushSubscribed = true and newsPushSubscribed = true yields false and true.
            val pushSubscribed = properties.pushSubscribed ?: current.pushSubscribed
            val rtcPushSubscribed = properties.rtcPushSubscribed ?: current.rtcPushSubscribed
            val newsPushSubscribed = properties.newsPushSubscribed ?: current.newsPushSubscribed
            val offersPushSubscribed = properties.offersPushSubscribed ?: current.offersPushSubscribed
            val tipsPushSubscribed = properties.tipsPushSubscribed ?: current.tipsPushSubscribed
            val infoPushSubscribed = properties.infoPushSubscribed ?: current.infoPushSubscribed
            val coachPushSubscribed = properties.coachPushSubscribed ?: current.coachPushSubscribed

            // Email flags follow the same rule as the push flags, so a null here never clears a
            // cached value.
            val emailSubscribed = properties.emailSubscribed ?: current.emailSubscribed
            val rtcEmailSubscribed = properties.rtcEmailSubscribed ?: current.rtcEmailSubscribed
            val newsEmailSubscribed = properties.newsEmailSubscribed ?: current.newsEmailSubscribed
            val offersEmailSubscribed = properties.offersEmailSubscribed ?: current.offersEmailSubscribed
            val tipsEmailSubscribed = properties.tipsEmailSubscribed ?: current.tipsEmailSubscribed
            val infoEmailSubscribed = properties.infoEmailSubscribed ?: current.infoEmailSubscribed
            val coachEmailSubscribed = properties.coachEmailSubscribed ?: current.coachEmailSubscribed

            // copy keeps from current any DTO fields not named here.
            val updated = current.copy(
                pushSubscribed = pushSubscribed,
                rtcPushSubscribed = rtcPushSubscribed,
                newsPushSubscribed = newsPushSubscribed,
                offersPushSubscribed = offersPushSubscribed,
                tipsPushSubscribed = tipsPushSubscribed,
                infoPushSubscribed = infoPushSubscribed,
                coachPushSubscribed = coachPushSubscribed,
                emailSubscribed = emailSubscribed,
                rtcEmailSubscribed = rtcEmailSubscribed,
                newsEmailSubscribed = newsEmailSubscribed,
                offersEmailSubscribed = offersEmailSubscribed,
                tipsEmailSubscribed = tipsEmailSubscribed,
                infoEmailSubscribed = infoEmailSubscribed,
                coachEmailSubscribed = coachEmailSubscribed
            )
            // The merged value is stored before it is emitted, so a later getMarketingPreferences
            // returns it without a network call.
            cachedPreferences = updated
            updated.toRxSingle()
        }
}
