/*
 * Holds the redirect URL and success flag returned after posting a redirect.
 */
package com.zaltelor.mobile.openbanking.api

data class OpenBankingRedirectData(
    val redirectUrl: String,
    val success: Boolean
)
