/*
 * Bundles a first name with a list of ResolveMissedPayments as one value.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view.model

import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments

data class ResolveLandingPageViewData(
    val firstName: String,
    val missedPayments: List<ResolveMissedPayments>,
)
