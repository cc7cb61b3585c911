/*
 * Builds the two registration URLs from UrlProvider2's base url. The login URL is plain string
 * concatenation of the base and step2. The prospect URL is assembled with android.net.Uri into
 * step1/market/prospect path segments, followed by device id, client id, session id and device
 * name query parameters, with each id read from its provider every time a URL is built.
 */
package com.zaltelor.mobile.registration.flow

import android.net.Uri
import com.zaltelor.mobile.auth.token.AuthenticationIdProvider
import com.zaltelor.mobile.auth.token.DeviceNameProvider
import com.zaltelor.mobile.auth.token.UniqueInstallationIdProvider
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.document.UrlProvider2
import java.util.Locale

internal class RegistrationUrlBuilderImpl(
        private val urlProvider: UrlProvider2,
        private val marketProvider: MarketManager,
        private val getSessionIdUseCase: AuthenticationIdProvider,
        private val getUniqueInstallationIdUseCase: UniqueInstallationIdProvider,
        private val getDeviceNameUseCase: DeviceNameProvider
) : RegistrationUrlBuilder {

    override fun getLoginToRegistrationUrl(): String {
        // No separator is added, so a base ending in /reg/ gives /reg/step2, while a base ending
        // in /reg gives /regstep2.
        return urlProvider.url + STEP_2
    }

    override fun buildProspectUrl(prospect: String): String {
        return buildStepUrl(prospect)
    }

    private fun buildStepUrl(prospect: String): String {
        val market = marketProvider.getMarket().marketName.toLowerCase(Locale.ENGLISH)
        // appendPath encodes each segment, so a prospect id containing a slash stays one segment.
        // With market Alpha and prospect 42 the result is
        // base/step1/alpha/42?device_id=…&client_id=…&session_id=…&device_name=…, in that order.
        return Uri.parse(urlProvider.url)
                .buildUpon()
                .appendPath(STEP_1)
                .appendPath(market)
                .appendPath(prospect)
                .appendQueryParameter(PARAM_DEVICE_ID, getUniqueInstallationIdUseCase.execute())
                .appendQueryParameter(PARAM_CLIENT_ID, CLIENT_ID)
                .appendQueryParameter(PARAM_SESSION_ID, getSessionIdUseCase.execute())
                .appendQueryParameter(PARAM_DEVICE_NAME, getDeviceNameUseCase.execute())
                .toString()
    }

    companion object {
        private const val STEP_1 = "step1"
        private const val STEP_2 = "step2"
        private const val PARAM_DEVICE_ID = "device_id"
        private const val PARAM_SESSION_ID = "session_id"
        private const val PARAM_CLIENT_ID = "client_id"
        private const val PARAM_DEVICE_NAME = "device_name"
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
    }
}
