/*
 * Serves device sessions from an in-memory list, which fetchSessions replaces after each
 * successful fetch of devices mapped to SessionData.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.profile.data.ProfileSettingsDataSource
import com.zaltelor.mobile.profile.domain.verification.SessionData
import com.zaltelor.mobile.profile.domain.mapper.SessionMapper
import io.reactivex.Single

class RepositorySessionProvider(
    private val profileRepository: ProfileSettingsDataSource,
    private val sessionMapper: SessionMapper
) : SessionProvider {

    private var cache: List<SessionData>? = null

    /**
     * Before the first successful fetch this calls the data source; after that it returns the
     * cached list without refreshing.
     */
    override fun getSessions() =
        cache?.toRxSingle() ?: fetchSessions()

    /**
     * Searches only the cache by deviceId, so it errors until a fetch has succeeded, and also when
     * no id matches.
     */
    override fun getSession(sessionId: String): Single<SessionData> =
        cache
            ?.firstOrNull { it.deviceId == sessionId }
            ?.toRxSingle()
           ?: Single.error(IllegalStateException("Session $sessionId not cached."))

    override fun fetchSessions(): Single<List<SessionData>> =
        profileRepository
            .getDevices()
            .map(SessionDtoFunctionAdapter(sessionMapper::dtoToData))
            .doOnSuccess {
                cache = it
            }
}
