/*
 * Produces PKCE code verifiers and their SHA-256 challenges, both as unpadded, URL-safe Base64 on
 * a single line.
 */
package com.zaltelor.mobile.auth.token

import android.util.Base64
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class OAuthCodeVerifierUtil(
    private val authDevAnalytics: CombinedAuthDevAnalytics
) {

    /**
     * The challenge is the Base64 of the SHA-256 digest of the verifier's ASCII bytes, so 32
     * digest bytes become 43 characters. When SHA-256 is unavailable, the verifier itself is
     * returned unchanged.
     */
    fun createCodeChallenge(codeVerifier: String): String {
        var challenge = codeVerifier
        try {
            val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes, 0, bytes.size)
            val digest = messageDigest.digest()
            challenge = Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        } catch (e: NoSuchAlgorithmException) {
            authDevAnalytics.trackSha256Unsupported(e)
            // If we don't have SHA-256 support, a plain challenge will be used
        } catch (e: UnsupportedEncodingException) {
            authDevAnalytics.trackUSAsciiUnsupported(e)
            error("US_ASCII encoding not supported on this device")
        }
        return challenge
    }

    /**
     * 64 random bytes from SecureRandom encode to 86 characters, since unpadded Base64 turns each
     * 3 bytes into 4 characters and the last leftover byte into 2.
     */
    fun generateCodeVerifier(): String {
        val bytes = ByteArray(64)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}
