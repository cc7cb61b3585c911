/*
 * Lists the landing page's possible states. Four singletons carry no data, while
 * ShowNoMissedPayments and AlreadyPaid each carry a first name.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view.model

sealed class ResolveLandingPageState {
    object Loading : ResolveLandingPageState()
    object Error : ResolveLandingPageState()
    object PrimaryCta : ResolveLandingPageState()
    object RetryRequest : ResolveLandingPageState()
    data class ShowNoMissedPayments(val firstName: String) : ResolveLandingPageState()
    data class AlreadyPaid(val firstName: String) : ResolveLandingPageState()
}
