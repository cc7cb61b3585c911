/*
 * Dagger module that builds the notification hub view model chain: a ResourceProvider becomes a
 * TimestampParser, the parser becomes a NotificationViewMapper, and the mapper joins the
 * notifications use case and the analytics in NotificationHubViewModel. Dagger resolves these in
 * dependency order, so the parser exists before the mapper and the mapper before the view model.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.notification_hub.feature.view.mapper.NotificationViewMapper
import com.zaltelor.mobile.notification_hub.feature.view.mapper.TimestampParser
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationHubViewModel
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCase
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import dagger.Module
import dagger.Provides

@Module
class NotificationHubViewModelModule {

    @Provides
    fun provideTimestampParser(resourceProvider: ResourceProvider): TimestampParser {
        return TimestampParser(resourceProvider)
    }

    @Provides
    fun provideNotificationViewMapper(timestampParser: TimestampParser): NotificationViewMapper {
        return NotificationViewMapper(
            timestampParser = timestampParser
        )
    }

    @Provides
    fun provideNotificationHubViewModel(
        notificationViewMapper: NotificationViewMapper,
        getNotificationsUseCase: GetNotificationsUseCase,
        notificationHubFeatureAnalytics: NotificationHubFeatureAnalytics
    ): NotificationHubViewModel {
        // Named arguments map getNotificationsUseCase to the constructor's useCase parameter and
        // the analytics to analytics.
        return NotificationHubViewModel(
            notificationViewMapper = notificationViewMapper,
            useCase = getNotificationsUseCase,
            analytics = notificationHubFeatureAnalytics
        )
    }
}
