/*
 * Dagger-Android subcomponent that injects NotificationHubFragment from the hub view model,
 * analytics and notification hub modules; the nested Builder is the AndroidInjector factory that
 * creates it for each fragment injected.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.notification_hub.feature.view.NotificationHubFragment
import com.zaltelor.mobile.notifications.hub.di.NotificationHubModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [NotificationHubViewModelModule::class, NotificationAnalyticsModule::class, NotificationHubModule::class])
interface NotificationHubSubcomponent :
    AndroidInjector<NotificationHubFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<NotificationHubFragment>
}
