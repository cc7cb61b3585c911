/*
 * Contract for unlinking one provider's account, reporting completion or failure through an RxJava
 * Completable.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

interface UnlinkAccountUseCase {

    fun unlinkAccount(providerId: Int): io.reactivex.Completable
}
