/*
 * execute is a two-step Rx chain. parseRedirect yields the parsed request as a Single, and flatMap
 * passes it to postRedirect. Nothing runs until the returned Single is subscribed.
 */
package com.zaltelor.mobile.open_banking.redirect.viewmodel

import com.zaltelor.mobile.openbanking.api.OpenBankingRedirectData
import com.zaltelor.mobile.openbanking.api.OpenBankingRepository
import com.zaltelor.mobile.redirect.RedirectParser
import io.reactivex.Single

/**
 * Sends what the bank's redirect carried in its fragment (state, id_token, code) to the API, which
 * completes the account link; a fragment missing any of them fails without a call.
 */
class PostAssociateFragmentsUseCase(
    private val openBankingRepository: OpenBankingRepository,
    private val redirectParser: RedirectParser
) {

    fun execute(fragments: String): Single<OpenBankingRedirectData> =
        redirectParser.parseRedirect(fragments).flatMap(openBankingRepository::postRedirect)
}
