/*
 * Dagger-Android subcomponent that injects NotificationDashboardScreenIconFragment using the icon
 * view model, analytics and notification hub modules; its Builder is the AndroidInjector factory
 * that creates it for the fragment being injected.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.notification_hub.feature.view.NotificationDashboardScreenIconFragment
import com.zaltelor.mobile.notifications.hub.di.NotificationHubModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [NotificationIconViewModelModule::class, NotificationAnalyticsModule::class, NotificationHubModule::class])
interface NotificationDashboardScreenIconSubcomponent :
    AndroidInjector<NotificationDashboardScreenIconFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<NotificationDashboardScreenIconFragment>
}
