/*
 * Enables desktop donuts by sending no-file first-time-use preferences through the account update
 * use case and returning its Completable unchanged.
 */
package com.zaltelor.mobile.dashboard.domain

import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.verification.CompletedFtwStep
import com.zaltelor.mobile.profile.domain.verification.NoFileFtw

import io.reactivex.Completable

internal class DesktopDonutsSettingImpl(
    private val setProfilePropertyUseCase: AccountUpdateUseCase
) : DesktopDonutsSetting {

    override fun enable(): Completable {
        // Sends a fixed preference object: active, not a new user, and DESKTOP_DONUTS as the only
        // completed step. The list is built here, so no earlier completed steps are part of it.
        return setProfilePropertyUseCase.updateNoFileFtwPreferences(
            NoFileFtw(
                active = true,
                newUser = false,
                completed = listOf(
                    CompletedFtwStep.DESKTOP_DONUTS
                )
            )
        )
    }
}
