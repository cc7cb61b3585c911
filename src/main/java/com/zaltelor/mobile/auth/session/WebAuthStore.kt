/*
 * Holds code verifier, nonce, state and redirect URI for a web sign-in; each is nullable.
 */
package com.zaltelor.mobile.auth.session

import android.net.Uri

interface WebAuthStore {
    fun getCodeVerifier(): String?
    fun setCodeVerifier(codeVerifier: String?)

    fun getNonce(): String?
    fun setNonce(nonce: String?)

    fun getState(): String?
    fun setState(codeVerifier: String?)

    fun getRedirectUri(): Uri?
    fun setRedirectUri(uri: Uri?)
}
