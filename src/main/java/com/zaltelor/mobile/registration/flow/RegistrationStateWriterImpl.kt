/*
 * Saves state into the TemporaryFileStore's filePath, which ProspectIdProviderImpl then returns as
 * the prospect id.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.TemporaryFileStore

internal class RegistrationStateWriterImpl(
        private val registrationRepository: TemporaryFileStore
) : SessionStore {

    override fun saveState(state: String?) {
        registrationRepository.filePath = state
    }
}
