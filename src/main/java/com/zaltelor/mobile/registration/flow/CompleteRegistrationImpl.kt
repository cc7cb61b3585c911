/*
 * Implements complete() by delegating to the TemporaryFileStore's clearStorage(), so completing
 * returns that store's clearing Completable.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.TemporaryFileStore
import io.reactivex.Completable

internal class CompleteRegistrationImpl(
        private val registrationRepository: TemporaryFileStore
) : DeleteDocumentFileUseCase {

    override fun complete(): Completable {
        return registrationRepository.clearStorage()
    }
}
