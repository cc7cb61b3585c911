/*
 * Supplies the landing page by fetching missed payments from the repository and passing the result
 * through LandingPageMapper. Nothing is cached here, and repository errors pass through unchanged.
 */
package com.zaltelor.mobile.resolve.landingpage.domain

import com.zaltelor.mobile.resolve.missedpayments.repository.MissedPaymentsRepository
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageViewData
import io.reactivex.Single

class MissedPaymentsLandingSource(
    private val resolveMissedPaymentsRepository: MissedPaymentsRepository,
    private val landingPageMapper: LandingPageMapper,
) : LandingPageSource {

    override fun observeLandingPage(): Single<ResolveLandingPageViewData> {
        return resolveMissedPaymentsRepository.getMissedPayments().map(landingPageMapper::map)
    }
}
