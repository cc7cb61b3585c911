/*
 * Builds a prospect request from the email and the anonymous id and adds stored referrer data when
 * there is any. It sends the request through the repository and clears the referrer data once
 * creation succeeds. A failed or empty referrer lookup falls back to the plain body, so a referrer
 * problem does not stop prospect creation.
 */
package com.zaltelor.mobile.authentication.domain.signup

import com.zaltelor.mobile.auth.session.AuthRepository
import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.prospect.CreateProspectBodyDto
import com.zaltelor.mobile.prospect.CreateProspectResponseDto
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.logging.Logger
import io.reactivex.Single

class SignUpUseCaseImpl(
    private val authenticationRepository: AuthRepository,
    private val referrerRepository: ReferrerRepository,
    private val devAnalytics: CrashReporter,
    private val logger: Logger
) : SignUpUseCase {

    override fun signUp(email: String, anonymousId: String): Single<CreateProspectResponseDto> {
        val body = CreateProspectBodyDto(email, anonymousId)

        // The lookup is a Maybe; defaultIfEmpty and flatMapSingle turn it into the Single that is
        // returned.
        return referrerRepository.getReferrerInfo()
            .map { referrer ->
                body.copy(
                    publisherId = referrer.publisherId,
                    transactionId = referrer.transactionId,
                    campaignId = referrer.campaignId
                )
            }
            .doOnError {
                // This runs before onErrorReturnItem replaces the error; placed after it, the log
                // would never see the failure.
                logger.logError(TAG, "Could not retrieve referrer data.", it)
            }
            .onErrorReturnItem(body)
            .defaultIfEmpty(body)
            .flatMapSingle { bodyWithReferrerData ->
                authenticationRepository.createProspect(bodyWithReferrerData)
                    .doOnError {
                        devAnalytics.trackCustomError("create_prospect_failure", it)
                    }
            }
            .doOnSuccess {
                // Clearing runs outside the returned chain. A failure there leaves the sign-up
                // result unchanged and is reported to the crash reporter.
                referrerRepository.clearReferrerInfo()
                    .doOnError {
                        devAnalytics.trackCustomError("referrer_data_not_deleted", it)
                    }
                    .subscribeEmpty()
            }
    }

    private companion object {
        private const val TAG = "SignUpUseCaseImpl"
    }
}
