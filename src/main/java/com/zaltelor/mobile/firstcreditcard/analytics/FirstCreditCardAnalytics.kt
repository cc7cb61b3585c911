/*
 * Contract for the two analytics events of the first-credit-card screen.
 */
package com.zaltelor.mobile.firstcreditcard.analytics

interface FirstCreditCardAnalytics {
    fun navigateToFirstCreditCard()
    fun trackActionStarted()
}
