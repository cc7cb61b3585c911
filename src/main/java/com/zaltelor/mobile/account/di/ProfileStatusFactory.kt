/*
 * Dagger factory for an EmailChannelSettingsUpdater, built by
 * NotificationsModule.provideEmailPreferenceUseCase from an EmailNotificationsManager. get()
 * resolves the manager provider on each call and routes it through provide. The module method
 * therefore runs once per get(), and the factory holds no instance.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.EmailChannelSettingsUpdater
import com.zaltelor.mobile.account.api.repository.EmailNotificationsManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ProfileStatusFactory(
    private val module: NotificationsModule,
    private val emailNotificationsManagerProvider: Provider<EmailNotificationsManager>
) : Factory<EmailChannelSettingsUpdater> {

    override fun get(): EmailChannelSettingsUpdater = provide(
        module,
        emailNotificationsManagerProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            emailNotificationsManagerProvider: Provider<EmailNotificationsManager>
        ): ProfileStatusFactory = ProfileStatusFactory(
            module,
            emailNotificationsManagerProvider
        )

        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null. Otherwise the value passes through unchanged.
        fun provide(
            module: NotificationsModule,
            emailNotificationsManager: EmailNotificationsManager
        ): EmailChannelSettingsUpdater = Preconditions.checkNotNull(
            module.provideEmailPreferenceUseCase(
                emailNotificationsManager
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
