/*
 * Starts web sign-in. It prepares WebAuthStore for the coming deep link, asks GetWebAuthUrlUseCase
 * for the sign-in URL and opens it through LinkLauncher, while analytics track start, failure and
 * success.
 */
package com.zaltelor.mobile.auth.token

import android.app.Activity
import android.net.Uri
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.core.binding.asRxCompletable
import com.zaltelor.mobile.core.utils.LinkLauncher
import io.reactivex.Completable

class WebAuthLauncherImpl(
    private val getWebAuthUrlUseCase: GetWebAuthUrlUseCase,
    private val webAuthRepository: WebAuthStore,
    private val oAuthCodeVerifierUtil: OAuthCodeVerifierUtil,
    private val webUtils: LinkLauncher,
    private val authDevAnalytics: CombinedAuthDevAnalytics
) : WebAuthLauncher {

    private fun clearWebAuthState() {
        webAuthRepository.setState(null)
        webAuthRepository.setNonce(null)
    }

    private fun openWebAuth(activity: Activity, url: String): Completable {
        return { webUtils.openLink(activity, url) }.asRxCompletable()
    }

    private fun saveCodeVerifier(codeVerifier: String) {
        webAuthRepository.setCodeVerifier(codeVerifier)
    }

    private fun saveCallbackUri(uri: Uri?) {
        webAuthRepository.setRedirectUri(uri)
    }

    override fun launchWebAuth(activity: Activity): Completable {
        // These steps run at call time, not on subscription. A fresh verifier replaces any earlier
        // one and the old state and nonce are cleared, so a later authorisation link pairs only
        // with this attempt.
        val codeVerifier = oAuthCodeVerifierUtil.generateCodeVerifier()
        saveCodeVerifier(codeVerifier)
        clearWebAuthState()

        // The launching intent's data, which may be null, is kept as the redirect URI that
        // AuthDeepLinkHandler later returns in Authorisation.
        val callbackUri = activity.intent?.data
        saveCallbackUri(callbackUri)

        // onErrorComplete swallows errors after they are tracked, so subscribers never see a
        // failure.
        return getWebAuthUrlUseCase.getAuthUrl(codeVerifier = codeVerifier)
            .flatMapCompletable { url -> openWebAuth(activity, url) }
            .doOnSubscribe { authDevAnalytics.trackOpenWebAuthLoginStart() }
            .doOnError { authDevAnalytics.trackOpenWebAuthLoginFailure(it) }
            .doOnComplete { authDevAnalytics.trackOpenWebAuthLoginSuccess() }
            .onErrorComplete()
    }
}
