/*
 * Loads notifications on each start, maps them to view data and posts them to viewData. Load
 * failures go only to analytics, so viewData keeps its last value. Navigation is a two-state
 * handshake: a selection sets Navigate, and the screen must reply with onNavigationHandled, which
 * records a failed open and puts the stream back to Idle.
 */
package com.zaltelor.mobile.notification_hub.feature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import com.zaltelor.mobile.notification_hub.feature.view.data.Idle
import com.zaltelor.mobile.notification_hub.feature.view.data.Navigate
import com.zaltelor.mobile.notification_hub.feature.view.data.NavigationEvent
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationHubViewData
import com.zaltelor.mobile.notification_hub.feature.view.data.NotificationViewData
import com.zaltelor.mobile.notification_hub.feature.view.mapper.NotificationViewMapper
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCase

/**
 * The notification hub: the user's notifications, newest first as the server sends them; a
 * selected notification asks the screen to open its destination.
 */
class NotificationHubViewModel(
    private val notificationViewMapper: NotificationViewMapper,
    private val useCase: GetNotificationsUseCase,
    private val analytics: NotificationHubFeatureAnalytics,
) : DisposableViewModel() {

    private val mutableViewData = MutableLiveData<NotificationHubViewData>()
    internal val viewData: LiveData<NotificationHubViewData>
        get() = mutableViewData

    /**
     * Starts as Idle, so a new observer sees no pending navigation.
     */
    private val mutableNavigation = MutableLiveData<NavigationEvent>(Idle)
    internal val navigation: LiveData<NavigationEvent>
        get() = mutableNavigation

    fun start() {
        analytics.openNotificationHub()
        // postValue lets the result arrive on any thread; bind ties the subscription to this view
        // model.
        useCase.execute()
            .map(notificationViewMapper::map)
            .subscribe(mutableViewData::postValue, analytics::trackGetNotificationsFailure)
            .bind()
    }

    internal fun onNotificationSelected(notification: NotificationViewData) {
        analytics.trackNotificationClicked(notification.analytics)
        // setValue, so this must run on the main thread, as row clicks do.
        mutableNavigation.value = Navigate(notification.id, notification.destinationUrl)
    }

    /**
     * Called once the screen has handled a [Navigate]; a destination it could not open is
     * tracked.
     */
    internal fun onNavigationHandled(navigate: Navigate, opened: Boolean) {
        if (!opened) {
            analytics.trackOpenNotificationFailure(navigate.notificationId, navigate.destinationUrl)
        }
        // Reset after every handled event, whether or not it opened.
        mutableNavigation.value = Idle
    }
}
