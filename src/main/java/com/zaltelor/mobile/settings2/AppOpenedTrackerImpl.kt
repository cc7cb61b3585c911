/*
 * Stores the app-opened flag as a boolean under one key in the user preferences store.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore

class AppOpenedTrackerImpl(
    csUserPreferences: PreferencesHolder
) : AppOpenedTracker {

    /**
     * The store is looked up on the first read or write, not at construction.
     */
    private val preferences: KeyValueStore by lazy {
        csUserPreferences.userPreferences
    }

    override fun isAppOpened(): Boolean =
        preferences.getBoolean(KEY_APP_OPENED)

    /**
     * This only ever writes true, and nothing here clears the flag.
     */
    override fun markAppOpened() {
        preferences.putBoolean(KEY_APP_OPENED, true)
    }

    private companion object {
        private const val KEY_APP_OPENED = "ApplicationAlreadyOpened"
    }
}
