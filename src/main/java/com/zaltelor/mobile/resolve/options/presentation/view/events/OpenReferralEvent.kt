package com.zaltelor.mobile.resolve.options.presentation.view.events

/**
 * Opens the referral page of the partner with this id ("stepchange" or "tully").
 */
data class OpenReferralEvent(val referralId: String) : ResolveOptionsEvent()
