/*
 * Reports a soft update only when the stored soft_update_available flag and the update checker
 * both return true; a flag that was never stored counts as false.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.update.UpdateChecker

class SoftUpdateChecker(
    private val inAppImmediateUpdateUseCase: UpdateChecker,
    private val userPreferences: KeyValueStore
) {

    fun isSoftUpdateRequired(): Boolean {
        val softUpdateAvailable = userPreferences.getBoolean("soft_update_available", default = false)
        val flexibleUpdateAvailable = inAppImmediateUpdateUseCase.isUpdateAvailable()

        return flexibleUpdateAvailable && softUpdateAvailable
    }
}
