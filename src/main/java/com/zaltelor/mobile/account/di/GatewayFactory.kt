/*
 * Supplies a ChannelStatusSource from the NotificationsModule's provideEmailNotificationsUseCase,
 * fed by an EmailNotificationsManager that its Provider yields at get time.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import com.zaltelor.mobile.settings2.ChannelStatusSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GatewayFactory(
    private val module: NotificationsModule,
    private val param0: Provider<EmailNotificationsManager>,
) : Factory<ChannelStatusSource> {
    /**
     * KeyedServiceFactory is a Factory of EmailNotificationsManager and so can be passed as this
     * Provider; nothing is cached, and each get calls the module again.
     */
    override fun get(): ChannelStatusSource = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<EmailNotificationsManager>,
        ): GatewayFactory = GatewayFactory(module, param0)

        fun provide(
            module: NotificationsModule,
            param0: EmailNotificationsManager,
        ): ChannelStatusSource = Preconditions.checkNotNull(
            module.provideEmailNotificationsUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
