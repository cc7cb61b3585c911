/*
 * Dagger-Android subcomponent, visible only inside its Kotlin module, that injects
 * NotificationMoreScreenIconFragment with the same three modules as the dashboard icon
 * subcomponent; its Builder is the AndroidInjector factory for that fragment.
 */
package com.zaltelor.mobile.notification.icon.factory

import com.zaltelor.mobile.notification_hub.feature.view.NotificationMoreScreenIconFragment
import com.zaltelor.mobile.notifications.hub.di.NotificationHubModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [NotificationIconViewModelModule::class, NotificationAnalyticsModule::class, NotificationHubModule::class])
internal interface NotificationMoreScreenIconSubcomponent :
    AndroidInjector<NotificationMoreScreenIconFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<NotificationMoreScreenIconFragment>
}
