/*
 * Implements EmailUpdater by handing the address straight to the account update use case's
 * updateEmail and returning its Completable unchanged.
 */
package com.zaltelor.mobile.twofactor.errors

import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import io.reactivex.Completable

internal class ProfileEmailUpdater(
    private val setProfilePropertyUseCase: AccountUpdateUseCase
) : EmailUpdater {

    override fun setEmail(email: String): Completable = setProfilePropertyUseCase.updateEmail(email)
}
