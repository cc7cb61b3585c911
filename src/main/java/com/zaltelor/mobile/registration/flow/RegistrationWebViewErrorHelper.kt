/*
 * Logs every web view HTTP error to RegistrationAnalytics with a tag naming the case, then returns
 * whether the error counts as tracked and not ignored.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import javax.inject.Inject

class RegistrationWebViewErrorHelper @Inject constructor(
        private val registrationAnalytics: RegistrationAnalytics
) {

    private fun isIgnoredError(url: String?, status: Int, isLegacySdk: Boolean): Boolean {
        if (isLegacySdk) return false
        // An error is ignored when the URL contains step1 or step2 and the status is 404; a null
        // URL never matches.
        return ignoredSteps.any {
            url?.contains(it.first) ?: false && status == it.second
        }
    }

    fun reportHttpError(url: String?, status: Int, loadedUrl: String?, isLegacySdk: Boolean): Boolean {
        val tag: String
        val isTracked: Boolean
        // In the non-legacy case an error is tracked only when url equals loadedUrl. If either is
        // null or empty, the error is logged but not tracked.
        if (!isLegacySdk) {
            if (url.isNullOrEmpty() || loadedUrl.isNullOrEmpty()) {
                tag = "Registration - url is null"
                isTracked = false
            } else if (url == loadedUrl) {
                tag = "RegistrationFragment.onReceivedHttpError"
                isTracked = true
            } else {
                tag = "RegistrationFragment - different url"
                isTracked = false
            }
        } else {
            tag = "Registration.onReceivedError"
            isTracked = true
        }
        registrationAnalytics.logEvent(tag, url, status)
        // For example, a non-legacy 404 on a step1 URL equal to loadedUrl returns false, and the
        // same error with status 500 returns true.
        return isTracked && !isIgnoredError(url, status, isLegacySdk)
    }

    private companion object {
        val ignoredSteps = listOf("step1" to HTTP_NOT_FOUND, "step2" to HTTP_NOT_FOUND)
    }
}
