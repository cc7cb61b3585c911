/*
 * Builds the web sign-in URL for a PKCE code verifier, asynchronously.
 */
package com.zaltelor.mobile.auth.token

import io.reactivex.Single

interface GetWebAuthUrlUseCase {
    fun getAuthUrl(codeVerifier: String): Single<String>
}
