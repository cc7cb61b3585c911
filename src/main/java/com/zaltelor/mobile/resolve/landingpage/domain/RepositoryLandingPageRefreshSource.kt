/*
 * Implements the refresh contract by handing straight to the repository's resolveMissedPayments,
 * adding no scheduling or error handling.
 */
package com.zaltelor.mobile.resolve.landingpage.domain

import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import io.reactivex.Completable

class RepositoryLandingPageRefreshSource(
    private val landingPageRepository: MissedPaymentsRepository,
) : LandingPageRefreshSource {

    override fun refreshLandingPage(): Completable = landingPageRepository.resolveMissedPayments()
}
