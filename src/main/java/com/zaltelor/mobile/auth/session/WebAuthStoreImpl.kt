/*
 * Keeps web sign-in values in memory; only the code verifier is also written to secure storage, so
 * it is the one value that can outlive this instance. Storage failures are reported and swallowed.
 */
package com.zaltelor.mobile.auth.session

import android.net.Uri
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.security.SecureStorage

class WebAuthStoreImpl(
    private val webAuthPreferences: SecureStorage,
    private val devAnalytics: CrashReporter
) : WebAuthStore {

    private var codeVerifier: String? = null
    private var state: String? = null
    private var nonce: String? = null
    private var redirectUri: Uri? = null

    /**
     * A null memory value falls back to storage, for example in a fresh instance; the value read
     * is not cached back.
     */
    override fun getCodeVerifier(): String? =
        codeVerifier ?: webAuthPreferences.readSecureValue(KEY_CODE_VERIFIER)

    override fun setCodeVerifier(codeVerifier: String?) {
        this.codeVerifier = codeVerifier
        // Null removes the stored copy so a later read cannot fall back to an old verifier.
        if (codeVerifier != null) {
            webAuthPreferences.writeSecureValue(KEY_CODE_VERIFIER, codeVerifier)
        } else {
            webAuthPreferences.removeSecureValue(KEY_CODE_VERIFIER)
        }
    }

    override fun getState(): String? = state

    override fun setState(codeVerifier: String?) {
        // The argument is stored as state.
        state = codeVerifier
    }

    override fun getNonce(): String? = nonce

    override fun setNonce(nonce: String?) {
        this.nonce = nonce
    }

    override fun getRedirectUri(): Uri? = redirectUri

    override fun setRedirectUri(uri: Uri?) {
        redirectUri = uri
    }

    /**
     * A read failure returns null, the same as a missing value.
     */
    private fun SecureStorage.readSecureValue(key: String): String? = try {
        get(key)
    } catch (t: Throwable) {
        devAnalytics.recordNonFatal(t)
        null
    }

    private fun SecureStorage.writeSecureValue(key: String, value: String) {
        try {
            put(key, value)
        } catch (t: Throwable) {
            devAnalytics.recordNonFatal(t)
        }
    }

    private fun SecureStorage.removeSecureValue(key: String) {
        try {
            remove(key)
        } catch (t: Throwable) {
            devAnalytics.recordNonFatal(t)
        }
    }

    private companion object {
        const val KEY_CODE_VERIFIER = "codeVerifier"
    }
}
