/*
 * Persists whether a soft update is available, as a boolean under a fixed key in the key-value
 * store.
 */
package com.zaltelor.mobile.versionsupport.usecase

import com.zaltelor.mobile.core.utils.KeyValueStore

class SetSoftUpdateAvailableUseCase(private val userPreferences: KeyValueStore) {
    fun setSoftUpdateAvailable(softUpdateAvailable: Boolean) {
        userPreferences.putBoolean("soft_update_available", softUpdateAvailable)
    }
}
