/*
 * Declares the two open banking calls. Each returns a Single that emits one mapped result or an
 * error.
 */
package com.zaltelor.mobile.openbanking.api

import com.zaltelor.mobile.openbanking.initiate.InitiateDto
import com.zaltelor.mobile.openbanking.initiate.OpenBankingInitiateUrlData
import com.zaltelor.mobile.openbanking.redirect.RedirectBodyDto
import io.reactivex.Single

interface OpenBankingRepository {

    fun postRedirect(redirectDto: RedirectBodyDto): Single<OpenBankingRedirectData>
    fun initiate(initiateDto: InitiateDto): Single<OpenBankingInitiateUrlData>
}
