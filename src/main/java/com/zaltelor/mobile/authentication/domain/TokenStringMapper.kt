/*
 * Maps token data to its access token, for use in Rx map calls.
 */
package com.zaltelor.mobile.authentication.domain

import com.zaltelor.mobile.auth.token.model.TokenData
import io.reactivex.functions.Function

internal object TokenStringMapper : Function<TokenData, String> {
    override fun apply(it: TokenData) = it.accessToken
}
