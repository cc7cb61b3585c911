package com.zaltelor.mobile.openbanking.repository

import io.reactivex.Completable

/**
 * Unlinks a linked bank provider.
 */
interface OpenBankingRepository {

    /**
     * Unlinks the provider with this id (the API names it providerId).
     */
    fun unlinkAccount(accountId: Int): Completable
}
