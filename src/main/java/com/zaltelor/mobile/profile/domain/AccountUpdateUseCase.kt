/*
 * Contract for account updates in which each method returns a Completable that reports only
 * whether the change succeeded, with no returned data.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.NoFileFtw
import io.reactivex.Completable

interface AccountUpdateUseCase {
    fun updateEmail(email: String): Completable

    fun updateAccountInt(accountInt: Int): Completable

    fun updateNoFileFtwPreferences(noFileFtw: NoFileFtw): Completable

    fun updateAccountIdentifier(identifier: Int): Completable
}
