/*
 * Builds PushChannelSettings for the dependency graph. get() takes a PushNotificationsManager from
 * its provider and passes it to the static providePushSettingsUseCase. That method delegates to
 * NotificationsModule.providePushSettingsUseCase and throws a NullPointerException if the module
 * returns null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.PushChannelSettings
import com.zaltelor.mobile.account.api.repository.PushNotificationsManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class PushSettingsUseCaseFactory(
    private val module: NotificationsModule,
    private val pushNotificationsRepositoryProvider: Provider<PushNotificationsManager>
) : Factory<PushChannelSettings> {
    /**
     * The manager is requested from the provider on each call, so every settings object wraps
     * whatever instance that provider returns then.
     */
    public override fun `get`(): PushChannelSettings =
        providePushSettingsUseCase(module, pushNotificationsRepositoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            module: NotificationsModule,
            pushNotificationsRepositoryProvider: Provider<PushNotificationsManager>
        ): PushSettingsUseCaseFactory =
            PushSettingsUseCaseFactory(module, pushNotificationsRepositoryProvider)

        // Usable without a factory instance; the module's result is null-checked before it is
        // returned.
        public fun providePushSettingsUseCase(module: NotificationsModule,
            pushNotificationsManager: PushNotificationsManager): PushChannelSettings {
            val result  = module.providePushSettingsUseCase(pushNotificationsManager)
            return Preconditions.checkNotNull(result ,   "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
