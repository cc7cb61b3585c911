/*
 * Builds the web sign-in URL by adding client, device, analytics and PKCE query parameters to the
 * base URL from UrlProvider.
 */
package com.zaltelor.mobile.auth.token

import android.net.Uri
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.csapi.UrlProvider
import io.reactivex.Single

class WebAuthUrlBuilder(
    private val urlProvider: UrlProvider,
    private val getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
    private val getDeviceNameUseCase: DeviceNameProvider,
    private val segmentWrapper: SegmentWrapper,
    private val oAuthCodeVerifierUtil: OAuthCodeVerifierUtil
) : GetWebAuthUrlUseCase {

    /**
     * fromCallable defers every lookup until subscription and turns any thrown exception into an
     * error of the Single. Only the challenge derived from codeVerifier is sent, with S256 as its
     * method. The redirect and registration URIs are the links that AuthDeepLinkHandler handles.
     * The deviceId lookup saves a new installation id on first use.
     */
    override fun getAuthUrl(codeVerifier: String): Single<String> {
        return Single.fromCallable {
            Uri.parse(urlProvider.url)
                .buildUpon()
                .appendQueryParameter("clientType", "internal")
                .appendQueryParameter("clientId", "YOUR_CLIENT_ID")
                .appendQueryParameter("deviceId", getUniqueInstallationIdUseCase.execute())
                .appendQueryParameter("deviceType", "native_android")
                .appendQueryParameter("deviceName", getDeviceNameUseCase.execute())
                .appendQueryParameter("anonymousId", segmentWrapper.getAnonymousId())
                .appendQueryParameter("codeChallenge", oAuthCodeVerifierUtil.createCodeChallenge(codeVerifier))
                .appendQueryParameter("codeChallengeMethod", "S256")
                .appendQueryParameter("redirectUri", "sampleapp://authorisation")
                .appendQueryParameter("registrationUri", "sampleapp://prospect")
                .toString()
        }
    }
}
