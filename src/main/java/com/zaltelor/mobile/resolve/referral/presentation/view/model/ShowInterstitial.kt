package com.zaltelor.mobile.resolve.referral.presentation.view.model

/**
 * Shows the interstitial while the partner link is fetched.
 */
object ShowInterstitial : ResolveReferralEvent()
