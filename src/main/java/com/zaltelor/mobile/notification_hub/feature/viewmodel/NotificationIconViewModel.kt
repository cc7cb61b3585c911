/*
 * Decides whether a screen's bell icon shows and whether it has a dot, and posts the answer as
 * view data. The feature check comes first. If it fails, the method returns early with a hidden
 * icon and no tracking. Only for enabled users does it query for new notifications and record the
 * icon as viewed with the given screen name.
 */
package com.zaltelor.mobile.notification_hub.feature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.FeatureToggle
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import com.zaltelor.mobile.notification_hub.analytics.NotificationIconAnalytics
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationIconViewData
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCase

/**
 * The bell icon of a screen: shown only to users in the notification hub's segment, with a dot
 * while any notification is new.
 */
class NotificationIconViewModel(
    private val featureFlagService: FeatureChecker,
    private val analytics: NotificationHubFeatureAnalytics,
    private val hasNewNotificationsUseCase: HasNewNotificationsUseCase,
) : DisposableViewModel() {

    private val mutableViewData = MutableLiveData<NotificationIconViewData>()
    internal val viewData: LiveData<NotificationIconViewData>
        get() = mutableViewData

    /**
     * A failed check still shows the icon, without the dot; either outcome is tracked as viewed
     * on the given screen.
     */
    fun start(screenName: String) {
        // Users without the feature get a single hidden state, with no request and no analytics.
        if (!featureFlagService.isEnabled(FeatureToggle.NOTIFICATION_HUB)) {
            mutableViewData.postValue(NotificationIconViewData(isVisible = false, hasNewNotifications = false))
            return
        }
        hasNewNotificationsUseCase.execute()
            .subscribe(
                { hasNew ->
                    mutableViewData.postValue(NotificationIconViewData(isVisible = true, hasNewNotifications = hasNew))
                    // The third argument is true here and false in the error path, marking whether
                    // the check succeeded.
                    analytics.trackNotificationIconViewed(NotificationIconAnalytics(hasNew, screenName, true))
                },
                { error ->
                    mutableViewData.postValue(NotificationIconViewData(isVisible = true, hasNewNotifications = false))
                    // The error is tracked on its own before the view event, which then reports no
                    // new notifications.
                    analytics.trackHasNotificationsFailure(error)
                    analytics.trackNotificationIconViewed(NotificationIconAnalytics(false, screenName, false))
                }
            ).bind()
    }
}
