/*
 * Logs out by clearing the refresh token and the session's access token together, then reporting
 * any failure to both analytics sinks.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.asRxCompletable
import io.reactivex.Completable

class LogoutUseCaseImpl(
    private val authenticationRepository: AuthRepository,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val devAnalytics: CrashReporter,
    private val clearSessionIdUseCase: ClearSessionIdUseCase
) : LogoutUseCase {

  /**
   * mergeArrayDelayError waits for both sources to finish before it emits an error, so a failure
   * while clearing the refresh token does not stop the session clear.
   */
  override fun execute(): Completable =
      Completable.mergeArrayDelayError(authenticationRepository.clearRefreshToken(), {
        clearSessionIdUseCase.execute()
      }.asRxCompletable())
          .doOnError { error: Throwable ->
            authDevAnalytics.trackRevokeUserAccessError(error)
            devAnalytics.recordNonFatal(error)
          }
}
