/*
 * Contract deciding whether a referral shows an interstitial before its link opens.
 */
package com.zaltelor.mobile.resolve.referral.viewmodel

interface ShowInterstitialUseCase {
    fun shouldShowInterstitial(referralId: String): Boolean
}
