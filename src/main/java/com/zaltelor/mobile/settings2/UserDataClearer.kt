/*
 * Clears stored user data by removing a fixed list of keys from the user key-value store. The
 * store is fetched lazily on the first clear.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.core.utils.KeyValueStore

class UserDataClearer(csUserPreferences: PreferencesHolder) : Clearable {

    /**
     * lazy delays reading userPreferences until first use and then reuses that same store on every
     * later call.
     */
    private val preferencesLazy: Lazy<KeyValueStore> =
        lazy { csUserPreferences.userPreferences }

    override fun clear() = getUserPreferences().run {
        remove("User")
        remove("Login")
        remove("Password")
        remove("UserStoreTime")
        remove("KeyStoreAliasGenerationTime")
        remove("DashboardData")
        remove("AccountData")
        remove("ReportData")
        // Ending with Unit makes the run block, and so clear, return Unit rather than the result
        // of the last remove.
        Unit
    }

    private fun getUserPreferences() = preferencesLazy.value
}
