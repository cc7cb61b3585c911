/*
 * Serves the version support response from memory while it is under a minute old; otherwise it
 * requests the response from the API on the I/O scheduler and caches each success.
 */
package com.zaltelor.mobile.versionsupport.repository

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.versionsupport.repository.dto.VersionSupportDto
import io.reactivex.Single
import javax.inject.Inject

class VersionSupportRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider
) : VersionSupportRepository {

    /**
     * Field-injected, so it must be set before getVersionSupport runs, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var versionSupportApi: VersionSupportApi

    /**
     * Holds the response with its absolute expiry time in milliseconds; the call's arguments are
     * not stored with it.
     */
    private var cachedResponse: Pair<VersionSupportDto, Long>? = null
    private val dataExpiryTime: Long = 1000 * 60

    override fun getVersionSupport(
        platform: String,
        version: String,
        trackingId: String
    ): Single<VersionSupportDto> {
        // The cached response is reused until its expiry time has passed
        cachedResponse?.let {
            // Stored at 1000 ms, the expiry is 61000: at 30000 the difference is -31000 and the
            // cache is used; from 61000 on the response is fetched again.
            if (System.currentTimeMillis() - it.second < 0) {
                return Single.just(it.first)
            }
        }

        // Subscribing clears the cache, so a failed request leaves nothing cached.
        return versionSupportApi.getVersionSupport(platform, version, trackingId)
            .doOnSubscribe { cachedResponse = null }
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { cachedResponse = Pair(it, System.currentTimeMillis() + dataExpiryTime) }
    }
}
