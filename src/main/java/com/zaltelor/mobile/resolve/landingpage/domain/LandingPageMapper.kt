/*
 * Turns a missed-payments response into the landing page's view data, adding the first name from
 * the cached profile. map reads the profile each time it is called and converts each entry through
 * mapMissedPayments. AccountStatusMapper supplies the status labels. A null response list becomes
 * an empty list of rows.
 */
package com.zaltelor.mobile.resolve.landingpage.domain

import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentDto
import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentsDto
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageViewData
import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments
import com.zaltelor.mobile.resolve.status.AccountStatusMapper

class LandingPageMapper(
    private val getProfileUseCase: ProfileUseCase,
    private val accountStatusMapper: AccountStatusMapper,
) {

    /**
     * Returns the cached profile's firstName, or null when no profile is cached.
     */
    private fun getProfileId() = getProfileUseCase.getCachedProfile()?.firstName

    /**
     * Keeps order and count; null text fields become empty strings, and the label stays null when
     * currentStatus is null.
     */
    private fun mapMissedPayments(
        missedPayments: List<MissedPaymentDto>,
    ): List<ResolveMissedPayments> =
        missedPayments.map { missedPayment ->
            ResolveMissedPayments(
                accountNo = missedPayment.accountNumber.orEmpty(),
                bankName = missedPayment.lenderName.orEmpty(),
                type = missedPayment.accountType.orEmpty(),
                logoUrl = missedPayment.lenderLogo.orEmpty(),
                numberMissedPaymentsLabel = missedPayment.currentStatus?.let(accountStatusMapper::toLabel),
            )
        }

    fun map(missedPaymentsDto: MissedPaymentsDto): ResolveLandingPageViewData {
        return ResolveLandingPageViewData(
            firstName = getProfileId().orEmpty(),
            missedPayments = mapMissedPayments(missedPaymentsDto.missedPayments.orEmpty()),
        )
    }
}
