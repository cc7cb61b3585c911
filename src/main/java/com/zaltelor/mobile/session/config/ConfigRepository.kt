/*
 * Declares the single source that callers use to obtain the session configuration.
 */
package com.zaltelor.mobile.session.config

import com.zaltelor.mobile.session.config.model.SessionConfig
import io.reactivex.Single

interface ConfigRepository {
    fun observeConfig(): Single<SessionConfig>
}
