package com.zaltelor.mobile.twofactor.errors

import com.zaltelor.mobile.account.twofactorauth.model.InitEnable2FAResponseData
import com.zaltelor.mobile.account.twofactorauth.model.TwoFactorStatus
import io.reactivex.Completable
import io.reactivex.Single

/**
 * 2FA setup is two steps: an init call returns a state, then enable sends that state with the
 * user's code.
 */
interface TwoFactorAuth {

    /**
     * Disable the current 2FA
     */
    fun disable(): Completable

    /**
     * Inits enabling the 2FA using the authenticator app variant.
     */
    fun initEnableApp(): Single<InitEnable2FAResponseData>

    /**
     * Inits enabling the 2FA using the SMS variant.
     */
    fun initEnableSms(countryCode: String, number: String): Single<InitEnable2FAResponseData>

    /**
     * Enables the 2FA. To be called after having finished the init methods.
     * @param state value returned from the init call
     * @param response response code (either from the SMS or from the authenticator app the user has to give)
     */
    fun enable(state: String, response: String): Completable

    /**
     * The current state of 2FA. To be used to determine the current 2FA type (if any).
     */
    val state: TwoFactorStatus

    /**
     * Shortcut to know if 2FA is enabled
     */
    val isEnabled: Boolean
}
