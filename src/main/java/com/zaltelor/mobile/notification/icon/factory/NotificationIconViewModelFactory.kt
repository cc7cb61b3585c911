/*
 * Dagger factory that builds a NotificationIconViewModel by pulling its three dependencies from
 * providers and handing them to the module's provider method. get() fetches the values on every
 * call and delegates to the static provideNotificationIconViewModel. That method guards against a
 * null result. The create helper only wires the module and providers into a new factory.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.notifications.usecase.HasNewNotificationsUseCase
import com.zaltelor.mobile.notification_hub.analytics.NotificationHubFeatureAnalytics
import com.zaltelor.mobile.notification_hub.feature.viewmodel.NotificationIconViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotificationIconViewModelFactory(
    private val module: NotificationIconViewModelModule,
    private val preferencesProvider: Provider<FeatureChecker>,
    private val analyticsProvider: Provider<NotificationHubFeatureAnalytics>,
    private val hasNewNotificationsUseCaseProvider: Provider<HasNewNotificationsUseCase>
) : Factory<NotificationIconViewModel> {

    /**
     * Every call asks each provider anew, so whether the view model gets shared or fresh
     * dependencies depends on how those providers are scoped.
     */
    override fun get(): NotificationIconViewModel {

        return provideNotificationIconViewModel(
            module,
            preferencesProvider.get(),
            analyticsProvider.get(),
            hasNewNotificationsUseCaseProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create without going through the Companion object.
         */
        @JvmStatic
        fun create(
            module: NotificationIconViewModelModule,
            preferencesProvider: Provider<FeatureChecker>,
            analyticsProvider: Provider<NotificationHubFeatureAnalytics>,
            hasNewNotificationsUseCaseProvider: Provider<HasNewNotificationsUseCase>
        ): NotificationIconViewModelFactory =
            NotificationIconViewModelFactory(
                module = module,
                preferencesProvider = preferencesProvider,
                analyticsProvider = analyticsProvider,
                hasNewNotificationsUseCaseProvider = hasNewNotificationsUseCaseProvider
            )

        fun provideNotificationIconViewModel(
            module: NotificationIconViewModelModule,
            featureChecker: FeatureChecker,
            analytics: NotificationHubFeatureAnalytics,
            hasNewNotificationsUseCase: HasNewNotificationsUseCase
        ): NotificationIconViewModel {
            // A null from the module method fails here with a NullPointerException carrying this
            // message, rather than reaching callers that expect a non-null view model.
            return Preconditions.checkNotNull(
                module.provideNotificationIconViewModel(
                    featureChecker,
                    analytics,
                    hasNewNotificationsUseCase
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
