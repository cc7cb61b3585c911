/*
 * Stores, reads and removes one string in the key-value store, always under the same key, so each
 * save overwrites the previous one.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import com.zaltelor.mobile.core.utils.KeyValueStore

class ObSourceDestinationUseCase(private val userPreferences: KeyValueStore) {

    fun saveSource(source: String) {
        userPreferences.putString("obSourceDestination", source)
    }

    fun getSource(): String? {
        return userPreferences.getString("obSourceDestination")
    }

    fun clearSource() {
        userPreferences.remove("obSourceDestination")
    }
}
