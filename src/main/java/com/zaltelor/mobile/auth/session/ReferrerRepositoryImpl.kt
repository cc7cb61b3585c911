/*
 * Stores referrer data as a string produced by ReferrerParser under one preferences key, and reads
 * it back by parsing that string.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.prospect.ReferrerInfo
import com.zaltelor.mobile.authentication.domain.MissingReferrerParameterException
import com.zaltelor.mobile.authentication.domain.ReferrerParser
import com.zaltelor.mobile.core.repository.util.DataMappingError
import com.zaltelor.mobile.core.utils.KeyValueStore
import io.reactivex.Completable
import io.reactivex.Maybe
import java.io.UnsupportedEncodingException

class ReferrerRepositoryImpl constructor(
    private val userPreferences: KeyValueStore,
    private val referrerMapper: ReferrerParser
) : ReferrerRepository {

    /**
     * Completes empty when nothing is stored; any parse exception becomes a DataMappingError that
     * keeps the cause.
     */
    override fun getReferrerInfo(): Maybe<ReferrerInfo> = Maybe.create { emitter ->
        val referrerJsonString = userPreferences.getString(KEY)

        if (referrerJsonString != null) {
            try {
                val referralInfo = referrerMapper.parseReferrerInfoJson(referrerJsonString)
                emitter.onSuccess(referralInfo)
            } catch (e: Exception) {
                emitter.onError(DataMappingError("Can't parse referrer info.", e))
            }
        } else {
            emitter.onComplete()
        }
    }

    @Throws(MissingReferrerParameterException::class, UnsupportedEncodingException::class)
    override fun storeReferrerUrl(url: String) {
        // If extraction throws, nothing is written and any earlier value stays.
        val referrerJsonString = referrerMapper.extractReferrerJson(url)
        userPreferences.putString(KEY, referrerJsonString)
    }

    override fun clearReferrerInfo(): Completable {
        // Removal runs on subscription, not when the method is called.
        return Completable.fromAction { userPreferences.remove(KEY) }
    }

    private companion object {
        /**
         * Shared by read, write and clear; changing it orphans stored data.
         */
        const val KEY = "pref_key_referrer_info"
    }
}
