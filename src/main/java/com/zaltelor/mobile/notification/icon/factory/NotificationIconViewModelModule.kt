/*
 * Dagger module that provides NotificationIconViewModel from a feature flag checker, the
 * notification hub analytics and a use case that checks for new notifications; no scope is
 * declared, so each injection request builds a new view model.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationIconViewModel
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCase
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import dagger.Module
import dagger.Provides

@Module
class NotificationIconViewModelModule {

    @Provides
    fun provideNotificationIconViewModel(
        featureFlagService: FeatureChecker,
        notificationHubFeatureAnalytics: NotificationHubFeatureAnalytics,
        hasNewNotificationsUseCase: HasNewNotificationsUseCase
    ): NotificationIconViewModel {
        return NotificationIconViewModel(
            featureFlagService = featureFlagService,
            analytics = notificationHubFeatureAnalytics,
            hasNewNotificationsUseCase = hasNewNotificationsUseCase,
        )
    }
}
