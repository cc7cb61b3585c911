/*
 * ResolveReferralEvent subtype carrying one URL string, and data class equality compares it.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view.model

data class OpenExternalLink(val url: String) : ResolveReferralEvent()
