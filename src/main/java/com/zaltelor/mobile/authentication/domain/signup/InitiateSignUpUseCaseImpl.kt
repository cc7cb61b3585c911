/*
 * Starts sign-up by saving the current market, running a version support check, then creating a
 * prospect for the email, with the anonymous label as its id. The version error recovery lets only
 * a VersionNoLongerSupported error block the request. Any failure that reaches the end of the
 * chain goes to the crash reporter before the subscriber sees it.
 */
package com.zaltelor.mobile.authentication.domain.signup

import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.i.analytics.label.Labeled
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import com.zaltelor.mobile.versionsupport.usecase.VersionSupportUseCase
import com.zaltelor.mobile.versionsupport.usecase.model.VersionSupportData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class InitiateSignUpUseCaseImpl(
    private val marketProvider: MarketManager,
    private val checkVersionUseCase: VersionSupportUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val getAnonymousUserIdUseCase: Labeled,
    private val devAnalytics: CrashReporter
) : InitiateSignUpUseCase {

    override fun initiateSignUp(email: String): Single<CreateProspectResponseDto> {
        // Runs as soon as the method is called, before anyone subscribes to the returned Single.
        marketProvider.saveMarket(marketProvider.getMarket())
        return checkVersionUseCase.execute()
            .onErrorResumeNext(VersionErrorRecovery)
            .flatMap {
                signUpUseCase.signUp(
                    email,
                    getAnonymousUserIdUseCase.label
                )
            }.doOnError { e: Throwable ->
                devAnalytics.trackCustomError("initiate_signup_failure", e)
            }
    }

    // Only an unsupported version stops the sign-up; other version check errors are ignored.
    private object VersionErrorRecovery : Function<Throwable, SingleSource<VersionSupportData>> {
        override fun apply(it: Throwable): SingleSource<VersionSupportData> =
            if (it is VersionNoLongerSupported) Single.error<VersionSupportData>(it)
            else Single.just(VersionSupportData())
    }
}
