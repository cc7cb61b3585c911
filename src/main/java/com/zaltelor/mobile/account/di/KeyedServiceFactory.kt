/*
 * Supplies an EmailNotificationsManager by passing a NotificationsRepository to the
 * NotificationsModule's provideEmailNotificationsRepository, resolving the repository lazily in
 * get.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class KeyedServiceFactory(
    private val module: NotificationsModule,
    private val param0: Provider<NotificationsRepository>,
) : Factory<EmailNotificationsManager> {
    /**
     * The resulting manager is the type GatewayFactory consumes, so chaining the two turns a
     * repository into a ChannelStatusSource.
     */
    override fun get(): EmailNotificationsManager = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<NotificationsRepository>,
        ): KeyedServiceFactory = KeyedServiceFactory(module, param0)

        // A null from the module becomes a NullPointerException with this message.
        fun provide(
            module: NotificationsModule,
            param0: NotificationsRepository,
        ): EmailNotificationsManager = Preconditions.checkNotNull(
            module.provideEmailNotificationsRepository(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
