/*
 * Produces the registration URL. It first clears the web cookies, then takes one of two routes. If
 * SessionTokenHolder holds a token, it sets the web-app session cookie and emits the login URL.
 * Otherwise, if a prospect id exists, it emits the prospect URL. With neither, it fails.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.CompletableUseCase
import io.reactivex.Single

internal class RegistrationUrlSourceImpl(
        private val registrationUrlBuilder: RegistrationUrlBuilder,
        private val webUtils: LinkLauncher,
        private val logger: Logger,
        private val getProspectIdUseCase: ProspectIdProvider,
        private val setWebAppSessionCookieUseCase: CompletableUseCase
) : GetRegistrationUrlUseCase {

    override fun getRegistrationUrl(): Single<String> {
        // fromCallable delays clearing the cookies until subscription, and the token and prospect
        // id are read only after that, inside flatMap.
        return Single.fromCallable {
            logger.logWarning(
                    TAG,
                    "Clearing cookies."
            )

            webUtils.clearCookies()
        }

                .flatMap {
                    val sessionToken = SessionTokenHolder.sessionToken
                    val prospectId = getProspectIdUseCase.getProspectId()

                    when {
                        // A session token takes priority over a prospect id. The cookie
                        // Completable must complete before the login URL is emitted, and an error
                        // from it fails the Single.
                        sessionToken != null -> setWebAppSessionCookieUseCase.execute()
                                .toSingleDefault(true)
                                .map { registrationUrlBuilder.getLoginToRegistrationUrl() }
                        prospectId != null -> registrationUrlBuilder.buildProspectUrl(prospectId).toRxSingle()
                        else -> Single.error(RuntimeException("No session or prospect information is available."))
                    }
                }
    }

    companion object {
        private const val TAG = "GetRegistrationUrl"
    }
}
