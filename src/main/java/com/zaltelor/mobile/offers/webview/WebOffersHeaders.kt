/*
 * Builds the headers sent with every offer page load: an Authorization value formatted from the
 * session's access token, and a referer that includes the offer's vertical id.
 */
package com.zaltelor.mobile.offers.webview

import com.zaltelor.mobile.auth.session2.SessionRepository
import com.zaltelor.mobile.auth.token2.BearerTokenFormatter

class WebOffersHeaders(
    private val sessionRepository: SessionRepository
) {
    fun getHeaders(verticalId: String): Map<String, String> =
        hashMapOf(
            "Authorization" to getSessionToken(),
            "referer" to buildResultsReferer(verticalId)
        )

    private fun getSessionToken() = BearerTokenFormatter.formatBearer(sessionRepository.getAccessToken())

    private fun buildResultsReferer(verticalId: String) = "https://app.creditportal.example/offers/$verticalId/results"
}
