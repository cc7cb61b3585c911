/*
 * An RxJava Function used in SplashViewModel's chain turns the check's Boolean into a SplashState:
 * true gives Authenticated and false gives Unauthenticated.
 */
package com.zaltelor.mobile.splash.presentation

import com.zaltelor.mobile.splash.presentation.state.Authenticated
import com.zaltelor.mobile.splash.presentation.state.SplashState
import com.zaltelor.mobile.splash.presentation.state.Unauthenticated
import io.reactivex.functions.Function

class TokenStateMapper : Function<Boolean, SplashState> {
    override fun apply(hasTokenOrCredentials: Boolean) = when (hasTokenOrCredentials) {
        true -> Authenticated
        false -> Unauthenticated
    }

    companion object {
        /**
         * The mapper holds no state, so one shared instance serves every chain.
         */
        val instance: TokenStateMapper = TokenStateMapper()
    }
}
