/*
 * Contract for saving an access token given as a string.
 */
package com.zaltelor.mobile.session2

interface TokenStore {

    fun storeToken(token: String)
}
