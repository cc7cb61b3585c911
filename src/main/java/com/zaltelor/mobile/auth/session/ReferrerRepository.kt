/*
 * Contract for referrer data: storeReferrerUrl extracts and saves it synchronously and may throw
 * the declared exceptions, while reading and clearing return Rx types.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.ReferrerInfo
import com.zaltelor.mobile.authentication.domain.MissingReferrerParameterException
import java.io.UnsupportedEncodingException

interface ReferrerRepository {
    fun getReferrerInfo(): io.reactivex.Maybe<ReferrerInfo>

    @Throws(MissingReferrerParameterException::class, UnsupportedEncodingException::class)
    fun storeReferrerUrl(url: String)
    fun clearReferrerInfo(): io.reactivex.Completable
}
