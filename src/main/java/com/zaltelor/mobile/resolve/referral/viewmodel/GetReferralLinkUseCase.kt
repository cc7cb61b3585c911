/*
 * Contract for fetching a referral's external journey link as an Rx Single.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

import com.zaltelor.mobile.lender.content.model.ReferralData
import io.reactivex.Single

interface GetReferralLinkUseCase {
    fun getReferralLink(referralId: String): Single<ReferralData>
}
