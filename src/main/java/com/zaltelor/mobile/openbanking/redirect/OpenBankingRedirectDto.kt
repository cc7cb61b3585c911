/*
 * Gson model of the redirect call's response, which RedirectResponseMapper reads into
 * OpenBankingRedirectData.
 */
package com.zaltelor.mobile.openbanking.redirect

import com.google.gson.annotations.SerializedName

data class OpenBankingRedirectDto(
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("success")
    val success: Boolean
)
