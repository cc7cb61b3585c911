/*
 * Reads the terms version from the provider and passes it to updateAccountIdentifier, or returns a
 * failing Completable when no version is known.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * Posts the latest terms version as a profile property
 */
class DocumentVersionPropertyUpdater(
    private val getLatestDocumentsVersionUseCase: LatestDocumentsVersionProvider,
    private val setProfilePropertyUseCase: AccountUpdateUseCase
) : SyncProfileUseCase {
    override fun sync(): Completable {
        // The version is read when sync is called, not when the returned Completable is
        // subscribed.
        val version = getLatestDocumentsVersionUseCase.getTermsVersion()
        return if (version != null) {
            setProfilePropertyUseCase.updateAccountIdentifier(version)
        } else {
            Completable.error(NoDocumentMetaDataError)
        }
    }

    /**
     * Given to Completable.error as a supplier; its call throws, and RxJava emits that
     * RuntimeException as the error.
     */
    private object NoDocumentMetaDataError : Callable<Throwable> {
        override fun call(): Throwable {
            throw RuntimeException("No document meta data found.")
        }
    }
}
