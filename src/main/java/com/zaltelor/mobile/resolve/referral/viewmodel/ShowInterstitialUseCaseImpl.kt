/*
 * Only the tully id shows the interstitial, matched ignoring case, so TULLY also counts.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

import com.zaltelor.mobile.resolve.referral.mapper.ReferralViewMapper

class ShowInterstitialUseCaseImpl : ShowInterstitialUseCase {
    override fun shouldShowInterstitial(referralId: String): Boolean =
        referralId.equals(ReferralViewMapper.REFERRAL_TULLY, ignoreCase = true)
}
