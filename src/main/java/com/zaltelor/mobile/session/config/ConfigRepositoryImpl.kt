/*
 * Implements the configuration source by returning the session config repository's Single
 * unchanged, adding no mapping, caching or error handling of its own.
 */
package com.zaltelor.mobile.session.config

import com.zaltelor.mobile.session.config.model.SessionConfig
import com.zaltelor.mobile.session.config2.SessionConfigRepository
import io.reactivex.Single

class ConfigRepositoryImpl(
    private val sessionConfigRepository: SessionConfigRepository
) : ConfigRepository {

    override fun observeConfig(): Single<SessionConfig> {
        return sessionConfigRepository.getSessionConfig()
    }
}
