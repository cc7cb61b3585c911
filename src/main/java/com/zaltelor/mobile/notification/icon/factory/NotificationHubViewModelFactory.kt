/*
 * Assembles a NotificationHubViewModel through NotificationHubViewModelModule: get() resolves the
 * view mapper, the notifications use case and the analytics from their providers, in that order,
 * and passes them to the module's provider method, whose result must not be null. create wraps a
 * module and three providers in a new factory, while the companion's provide function does the
 * construction from values that are already resolved.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.notification_hub.feature.view.mapper.NotificationViewMapper
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationHubViewModel
import com.zaltelor.mobile.notifications.usecase.GetNotificationsUseCase
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationHubViewModelFactory(
    private val module: NotificationHubViewModelModule,
    private val param0: Provider<NotificationViewMapper>,
    private val param1: Provider<GetNotificationsUseCase>,
    private val param2: Provider<NotificationHubFeatureAnalytics>
) : Factory<NotificationHubViewModel> {

    override fun get(): NotificationHubViewModel {
        return provideNotificationHubViewModel(module, param0.get(), param1.get(), param2.get())
    }

    companion object {
        @JvmStatic
        fun create(
            module: NotificationHubViewModelModule,
            param0: Provider<NotificationViewMapper>,
            param1: Provider<GetNotificationsUseCase>,
            param2: Provider<NotificationHubFeatureAnalytics>
        ): NotificationHubViewModelFactory {
            return NotificationHubViewModelFactory(module, param0, param1, param2)
        }

        fun provideNotificationHubViewModel(
            module: NotificationHubViewModelModule,
            param0: NotificationViewMapper,
            param1: GetNotificationsUseCase,
            param2: NotificationHubFeatureAnalytics
        ): NotificationHubViewModel {
            return Preconditions.checkNotNull(
                module.provideNotificationHubViewModel(param0, param1, param2),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
