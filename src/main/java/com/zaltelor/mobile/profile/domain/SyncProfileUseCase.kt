/*
 * Contract for a profile sync, which reports only whether it completed or failed.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface SyncProfileUseCase {
    fun sync(): Completable
}
