/*
 * Contract for fetching an open-banking authorisation URL for one provider id as a Single.
 */
package com.zaltelor.mobile.openbanking.enhancedoffers

import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import io.reactivex.Single

interface InitiateUrlUseCase {
    fun getInitiateUrl(providerId: Int): Single<OpenBankingInitiateUrlData>
}
