/*
 * Reads the hide-from-recents flag from the user key-value store held by the preferences holder,
 * passing false as the default.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore

class HideAppFromRecentsSettingImpl(csUserPreferences: PreferencesHolder) :
    HideAppFromRecentsSetting {

    /**
     * The store reference is taken once at construction, so a later change to the holder's
     * userPreferences is not seen here.
     */
    private val userPreferences: KeyValueStore = csUserPreferences.userPreferences

    override fun get(): Boolean =
            userPreferences.getBoolean(
                "hide_app_from_recents",
                false
            )
}
