package com.zaltelor.mobile.session2

internal interface TokenStore {

    /**
     * Overwrites the current access token in the session repository.
     */
    fun storeToken(token: String)
}
