/*
 * Resolves the external link for a referral. The tully id goes to the repository and its result is
 * mapped to ReferralData, while any other id gets a fixed fallback link without a repository call.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import com.zaltelor.mobile.lender.content.model.ReferralData
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper
import io.reactivex.Single

class GetReferralLinkUseCaseImpl(
        private val resolveRepository: DiagnosisRepository,
        private val mapper: ResolveDataMapper
) : GetReferralLinkUseCase {

    override fun getReferralLink(referralId: String): Single<ReferralData> =
            if (referralId == ReferralViewMapper.REFERRAL_TULLY) {
                // Any repository or mapping error is replaced by the fallback link, so this branch
                // never reports an error to subscribers.
                resolveRepository
                        .getTullyJourney()
                        .map { tully -> mapper.dtoToTullyJourney(tully) }
                        .onErrorReturnItem(ReferralData(FALLBACK_TULLY_URL))
            } else {
                // Every id other than tully, including unknown ones, gets the stepchange link
                // here.
                Single.just(ReferralData(FALLBACK_STEP_CHANGE_URL))
            }

    companion object {
        private const val FALLBACK_TULLY_URL =
                "https://www.debtpartner.example/creditapp?utm_source=creditapp&utm_medium=app&utm_campaign=resolve-sign-posting"

        private const val FALLBACK_STEP_CHANGE_URL =
                "https://www.debtcharity.example/start.aspx?utm_source=creditapp&utm_medium=referral&utm_campaign=app&utm_content=&WT.mc_id=900063"
    }
}
