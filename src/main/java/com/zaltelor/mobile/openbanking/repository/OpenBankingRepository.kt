package com.zaltelor.mobile.openbanking.repository

import j.b.b

/**
 * Source of the Open Banking operation keyed by account id.
 */
interface OpenBankingRepository {

    /**
     * accountId identifies the account the returned b acts on.
     */
    fun loadPage(accountId: Int): b
}
