/*
 * Serves the session configuration, fetching and mapping it from the remote config API until one
 * fetch succeeds, then returning the in-memory copy.
 */
package com.zaltelor.mobile.session.config2

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.session.config.mapper.ConfigMapper
import com.zaltelor.mobile.session.config.model.SessionConfig
import com.zaltelor.mobile.session.config.remote.RemoteConfigApi
import io.reactivex.Single

class SessionConfigRepository(
    private val sessionConfigApi: RemoteConfigApi,
    private val sessionConfigMapper: ConfigMapper,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Set only after a successful fetch and mapping; a failure leaves it null, so the next call
     * fetches again.
     */
    private var cachedSessionConfig: SessionConfig? = null

    private fun fetchSessionConfig(): Single<SessionConfig> {
        return sessionConfigApi.fetchConfig()
            .subscribeOn(schedulerProvider.io())
            .map { sessionConfigMapper.toSessionConfig(it) }
            .doOnSuccess { cachedSessionConfig = it }
    }

    fun getSessionConfig(): Single<SessionConfig> {
        // Checked when this method is called, not on subscription, so calls made before the first
        // fetch succeeds each start their own fetch.
        val cachedConfig = cachedSessionConfig
        if (cachedConfig != null) {
            return cachedConfig.toRxSingle()
        }

        return fetchSessionConfig()
    }
}
