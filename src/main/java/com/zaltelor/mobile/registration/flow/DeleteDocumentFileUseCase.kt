/*
 * Declares complete(), a Completable; CompleteRegistrationImpl implements it by clearing storage.
 */
package com.zaltelor.mobile.registration.flow

import io.reactivex.Completable

interface DeleteDocumentFileUseCase {
    fun complete(): Completable
}
