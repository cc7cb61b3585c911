/*
 * Supplies bottom-nav items from the session config: it fetches the config from the repository,
 * waits synchronously for it, then maps it with MenuItemsMapper.
 */
package com.zaltelor.mobile.bottomnav

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.bottomnav.item.MenuItem2
import com.zaltelor.mobile.session.config2.SessionConfigRepository

class SessionBottomNavMenuItemsSource(
    private val sessionConfigRepository: SessionConfigRepository,
    private val menuItemsMappers: MenuItemsMapper,
    private val devAnalytics: CrashReporter,
) : BottomNavMenuItemsSource {

    // Reports a missing session config, then blocks until the config is available.
    override fun getMenuItems(): List<MenuItem2> =
        sessionConfigRepository.getSessionConfig().doOnError {
            // This only reports the failure; blockingGet still rethrows the error to the caller,
            // so no list is returned.
            devAnalytics.trackCustomError("session_config_unavailable")
        }.blockingGet().let { sessionConfig ->
            menuItemsMappers.mapToMenuItems(sessionConfig)
        }
}
