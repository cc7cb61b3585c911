/*
 * Writes the hide-from-recents choice as a boolean under a fixed key in the user preferences
 * key-value store.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore

class RecentsVisibilityStoreImpl(csUserPreferences: PreferencesHolder) : RecentsVisibilityStore {

    /**
     * The store is fetched once at construction and reused for every write.
     */
    private val userPreferences: KeyValueStore = csUserPreferences.userPreferences

    override fun setHideFromRecents(hide: Boolean) {
        userPreferences.putBoolean("hide_app_from_recents", hide)
    }
}
