/*
 * ResolveReferralEvent subtype carrying one number string, and data class equality compares it.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view.model

data class PerformCall(val number: String) : ResolveReferralEvent()
