package com.zaltelor.mobile.common

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide switches read through FeatureFlags.
 */
object AppState {

    /**
     * Test mode: off in the app, switched on by tests. While on, FeatureFlags.readEnabledFlag()
     * is true (animations are skipped, connectivity is not monitored, API URLs use plain http).
     */
    @JvmField
    val initialised = AtomicBoolean(false)
}
