/*
 * Supplies a PushChannelStatusUseCase built by the NotificationsModule from a
 * PushNotificationsManager; get fetches the manager lazily, and provide makes the module call and
 * does the null check.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import com.zaltelor.mobile.settings2.PushChannelStatusUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ConfigFactory(
    private val module: NotificationsModule,
    private val param0: Provider<PushNotificationsManager>,
) : Factory<PushChannelStatusUseCase> {
    /**
     * The manager is fetched from the Provider on each call, so the module is asked afresh every
     * time get runs.
     */
    override fun get(): PushChannelStatusUseCase = provide(module, param0.get())

    companion object {
        // Only stores the module and Provider; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<PushNotificationsManager>,
        ): ConfigFactory = ConfigFactory(module, param0)

        fun provide(
            module: NotificationsModule,
            param0: PushNotificationsManager
        ): PushChannelStatusUseCase = Preconditions.checkNotNull(
            module.providePushNotificationsUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
