/*
 * Passes unlinking straight to the repository with no mapping, retries or thread switching, so the
 * returned Completable's scheduling and errors are exactly those of the repository call.
 */
package com.zaltelor.mobile.open_banking.bankaccountdetails.view.events

import com.zaltelor.mobile.openbanking.repository.OpenBankingRepository

class UnlinkAccountUseCaseImpl(private val openBankingAccountDetailsRepository: OpenBankingRepository) : UnlinkAccountUseCase {

    override fun unlinkAccount(providerId: Int) =
        openBankingAccountDetailsRepository.unlinkAccount(providerId)
}
