/*
 * Keeps the dismissed cross-sell IDs as one string set in the KeyValueStore. dismissCrossSell
 * reads that set, adds an ID and writes the whole set back.
 */
package com.zaltelor.mobile.crosssell.storage

import com.zaltelor.mobile.core.utils.KeyValueStore

class CrossSellManager(private val userPreferences: KeyValueStore) {
    private fun loadDismissedCrossSells(): Set<String> {
        // orEmpty turns a null result into an empty set.
        return userPreferences.getStringSet(PREF_DISMISSED_CROSS_SELL, emptySet()).orEmpty()
    }

    private fun saveDismissedCrossSells(set: Set<String>) {
        userPreferences.putStringSet(PREF_DISMISSED_CROSS_SELL, set)
    }

    /**
     * The loaded set is copied into a mutable one before the add. For example, {"a"} plus "b"
     * saves {"a","b"}, while dismissing "a" again saves {"a"} unchanged.
     */
    fun dismissCrossSell(crossSellId: String) = saveDismissedCrossSells(loadDismissedCrossSells().toMutableSet().apply { this += crossSellId })

    fun getDismissedCrossSells(): Set<String> = loadDismissedCrossSells()

    companion object {
        // Changing this key would leave IDs saved under the old key unread.
        const val PREF_DISMISSED_CROSS_SELL = "com.zaltelor.mobile.report.overview.dismissed_cross_sell"
    }
}
