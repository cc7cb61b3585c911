/*
 * Keeps one random UUID in user preferences under unique_installation_id and uses it as the
 * installation identifier.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.core.provider.PreferencesHolder
import java.util.UUID

class UniqueInstallationIdProviderImpl(
    private val csUserPreferences: PreferencesHolder
) : UniqueInstallationIdProvider {

    private fun generateUuid() = UUID.randomUUID().toString()

    private fun readInstallationId(): String? {
        return csUserPreferences.userPreferences.getString(
            "unique_installation_id"
        )
    }

    private fun saveInstallationId(id: String) {
        csUserPreferences.userPreferences.putString(
            "unique_installation_id",
            id
        )
    }

    /**
     * A stored id is returned as it is; when none exists, a UUID is generated and saved before it
     * is returned, so later calls get the same value.
     */
    override fun execute(): String {
        return readInstallationId() ?: generateUuid().also {
            saveInstallationId(it)
        }
    }
}
