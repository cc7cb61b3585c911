/*
 * Lets a screen state its fullscreen behavior through fullscreenConfiguration, which returns
 * defaultConfig unless overridden. Shared preset instances are reached through the companion's
 * presets.
 */
package com.zaltelor.mobile.core.utils.navigation

import com.zaltelor.mobile.resources6.R

interface FullscreenConfigProvider {
    object FullscreenConfigPresets {
        val defaultConfig = FullscreenConfig()

        val statusbarConfig = FullscreenConfig(
            hidesBottomNavigationBar = false,
            drawsBehindStatusbar = false,
            statusbarColor = R.color.pickled_bluewood
        )

        /**
         * Differs from statusbarConfig only in hiding the bottom navigation bar.
         */
        val hiddenNavigationConfig = FullscreenConfig(
            hidesBottomNavigationBar = true,
            drawsBehindStatusbar = false,
            statusbarColor = R.color.pickled_bluewood
        )
    }

    val fullscreenConfiguration: FullscreenConfig
        get() = presets.defaultConfig

    companion object {
        val presets = FullscreenConfigPresets
    }
}
