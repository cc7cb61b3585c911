/*
 * Stores a referrer URL and catches any Throwable from the repository. It logs the error and
 * reports it to the crash reporter rather than passing it on. Missing-parameter errors are
 * reported under their own event with the message only. All others are reported with the full
 * throwable.
 */
package com.zaltelor.mobile.authentication.domain.signup

import com.zaltelor.mobile.auth.session.ReferrerRepository
import com.zaltelor.mobile.authentication.domain.MissingReferrerParameterException
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.logging.Logger

internal class SetReferrerUseCaseImpl(
    private val referrerRepository: ReferrerRepository,
    private val devAnalytics: CrashReporter,
    private val logger: Logger
) : SetReferrerUseCase {

    override fun setReferrer(referrerUrl: String) {
        try {
            referrerRepository.storeReferrerUrl(referrerUrl)
        } catch (e: Throwable) {
            logError(e)
        }
    }

    private fun logError(throwable: Throwable) {
        val message = throwable.message
        // A null message is logged as an empty string.
        logger.logError("SetReferrerUseCaseImpl", message.orEmpty(), throwable)

        when (throwable) {
            is MissingReferrerParameterException -> {
                devAnalytics.trackCustomError("referrer_url_parsing_error", message = throwable.message)
            }
            else -> devAnalytics.trackCustomError("referrer_saving_error", throwable)
        }
    }
}
