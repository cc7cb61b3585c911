/*
 * Converts a decoded account-link initiation response into app data by keeping only its
 * authorisation URL.
 */
package com.zaltelor.mobile.openbanking.api

import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateDto
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import io.reactivex.functions.Function

/**
 * A stateless singleton that implements RxJava's Function, so it can be passed straight to
 * Single.map.
 */
internal object InitiateResponseMapper : Function<OpenBankingInitiateDto, OpenBankingInitiateUrlData> {
    override fun apply(it: OpenBankingInitiateDto): OpenBankingInitiateUrlData {
        return OpenBankingInitiateUrlData(it.authorisationUrl)
    }
}
