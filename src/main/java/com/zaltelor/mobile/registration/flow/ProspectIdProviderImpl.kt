/*
 * Returns the TemporaryFileStore's filePath as the prospect id; RegistrationStateWriterImpl writes
 * that same property.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.TemporaryFileStore

internal class ProspectIdProviderImpl(
        private val registrationRepository: TemporaryFileStore
) : ProspectIdProvider {
    override fun getProspectId(): String? {
        return registrationRepository.filePath
    }
}
