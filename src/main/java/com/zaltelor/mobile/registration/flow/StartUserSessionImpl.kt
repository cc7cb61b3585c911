/*
 * Starts a user session from an access token via SessionController.observeSession. On completion
 * it calls trackKbaSuccess. On error it records a non-fatal crash report and a generic sign-up
 * failure.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import com.zaltelor.mobile.registration.analytics.RegistrationFailureReason
import io.reactivex.Completable

internal class StartUserSessionImpl(
        private val scopeManager: SessionController,
        private val registrationAnalytics: RegistrationAnalytics,
        private val devAnalytics: CrashReporter
) : CompleteSignUpFromWebUseCase {

    override fun startSession(accessToken: String): Completable {
        // The doOn callbacks only observe, so the returned Completable completes or fails exactly
        // as observeSession does, once subscribed.
        return scopeManager.observeSession(accessToken)
                .doOnComplete { registrationAnalytics.trackKbaSuccess() }
                .doOnError { throwable ->
                    devAnalytics.recordNonFatal(throwable)
                    registrationAnalytics.trackSignUpFailed(RegistrationFailureReason.GENERIC)
                }
    }
}
