/*
 * Declares a source of TokenData, delivered asynchronously as an Rx Single.
 */
package com.zaltelor.mobile.auth.token

import com.zaltelor.mobile.auth.token.model.TokenData
import io.reactivex.Single

interface AuthTokenProvider {
    fun execute(): Single<TokenData>
}
