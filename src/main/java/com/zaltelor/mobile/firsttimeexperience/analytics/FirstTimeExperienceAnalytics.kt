/*
 * Lists the first-time-experience events a caller can report: drawer views, opens and closes, card
 * CTA and dismiss clicks with their completion state, and failures with their Throwable.
 */
package com.zaltelor.mobile.firsttimeexperience.analytics

interface FirstTimeExperienceAnalytics {
    fun trackDrawerViewed()
    fun trackDrawerClosed()
    fun trackDrawerOpened()
    fun trackSetAsDismissedFailure(actionCardId: String, error: Throwable)
    fun trackInitialLoadFailure(error: Throwable)
    fun trackPrimaryCtaClicked(actionCardId: String, completed: Boolean)
    fun trackSetAsSeenFailure(actionCardId: String, error: Throwable)
    fun trackDismissClicked(actionCardId: String, completed: Boolean)
}
