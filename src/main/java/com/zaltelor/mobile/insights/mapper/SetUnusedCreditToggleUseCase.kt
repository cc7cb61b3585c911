package com.zaltelor.mobile.insights.mapper

import com.zaltelor.mobile.core.utils.KeyValueStore

/**
 * Use case to manage the unused credit toggle state
 */
class SetUnusedCreditToggleUseCase(
    private val preferences: KeyValueStore
) {
    /**
     * Stores the toggle under a fixed key, which the reader of this setting must use too.
     */
    fun setUnusedCreditToggle(enabled: Boolean) {
        preferences.putBoolean(
            "safety_buffer_unused_credit_toggle", enabled
        )
    }
}
