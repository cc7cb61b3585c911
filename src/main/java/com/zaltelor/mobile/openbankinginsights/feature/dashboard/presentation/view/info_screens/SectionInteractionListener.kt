/*
 * Extends InfoScreenCallbacks with section taps. SafetyBufferSectionView calls onInfoClicked,
 * onSectionClicked and onReAuthenticateClicked.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens

interface SectionInteractionListener : InfoScreenCallbacks {
    fun onAvailableCashClicked()
    fun onUnusedCreditClicked()
    fun onSectionClicked()
    fun onCtaClicked()
    fun onRetryClicked()
    fun onReAuthenticateClicked()
    fun onGraphClicked()
}
