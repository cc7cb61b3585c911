/*
 * Supplies a NotificationSettingsGateway by passing an AccountUpdateUseCase and a
 * NotificationsRepository, each from its own Provider, to
 * NotificationsModule.provideSetProfilePropertyUseCase. The factory keeps the module and both
 * Providers. get() resolves the Providers and forwards them to the static provideProfile, which
 * refuses a null result.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.NotificationsRepository
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileFactory(
    private val module: NotificationsModule,
    private val accountUpdateUseCaseProvider: Provider<AccountUpdateUseCase>,
    private val notificationsRepositoryProvider: Provider<NotificationsRepository>
) : Factory<NotificationSettingsGateway> {

    /**
     * Both Providers are read on every call, AccountUpdateUseCase first and then
     * NotificationsRepository, before the module method runs.
     */
    override fun get(): NotificationSettingsGateway = provideProfile(module, accountUpdateUseCaseProvider.get(), notificationsRepositoryProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            accountUpdateUseCaseProvider: Provider<AccountUpdateUseCase>,
            notificationsRepositoryProvider: Provider<NotificationsRepository>
        ): ProfileFactory {
            return ProfileFactory(module, accountUpdateUseCaseProvider, notificationsRepositoryProvider)
        }

        // This is the only provide method in these factories marked @JvmStatic, so Java callers
        // can reach it on ProfileFactory directly rather than through Companion.
        @JvmStatic
        fun provideProfile(
            module: NotificationsModule,
            accountUpdateUseCase: AccountUpdateUseCase,
            notificationsRepository: NotificationsRepository
        ): NotificationSettingsGateway {
            val notificationSettingsGateway = Preconditions.checkNotNull(
                module.provideSetProfilePropertyUseCase(accountUpdateUseCase, notificationsRepository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return notificationSettingsGateway
        }
    }
}
