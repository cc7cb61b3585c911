package com.zaltelor.mobile.openbanking.repository

import io.reactivex.Completable

/**
 * Source of the Open Banking operation keyed by account id.
 */
interface OpenBankingRepository {

    /**
     * accountId identifies the account the returned b acts on.
     */
    fun loadPage(accountId: Int): Completable
}
