/*
 * Persists the prompt flag as a boolean under one fixed key in the user's key-value preferences.
 */
package com.zaltelor.mobile.biometrics.prompt

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore

class PreferencesPromptStore(
    csUserPreferences: PreferencesHolder,
) : PromptStore {

    /**
     * Lazy, so the holder is only read on first use, not at construction.
     */
    private val preferences: KeyValueStore by lazy { csUserPreferences.userPreferences }

    override fun hasBeenPrompted(): Boolean =
        preferences.getBoolean(USE_FINGERPRINT_PROMPTED)

    override fun markPrompted() {
        preferences.putBoolean(USE_FINGERPRINT_PROMPTED, true)
    }

    private companion object {
        private const val USE_FINGERPRINT_PROMPTED = "UseFingerprintPrompted"
    }
}
