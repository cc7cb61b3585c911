/*
 * Supplies a ShowUserQuestionsUseCase by passing a ConfigurationProvider, taken from its Provider,
 * to NotificationsModule.provideProviderSettingsUseCase. The factory holds the module and the
 * Provider. get() resolves the Provider and hands both to the static provideAccount, which rejects
 * a null result before returning it.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.ShowUserQuestionsUseCase
import com.zaltelor.mobile.market4.ConfigurationProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class AccountFactory(
    private val module: NotificationsModule,
    private val configurationProviderProvider: Provider<ConfigurationProvider>
) : Factory<ShowUserQuestionsUseCase> {

    /**
     * The Provider is read on every call, so each get() runs the module method again with whatever
     * ConfigurationProvider that Provider yields.
     */
    override fun get(): ShowUserQuestionsUseCase = provideAccount(module, configurationProviderProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            configurationProviderProvider: Provider<ConfigurationProvider>
        ): AccountFactory {
            return AccountFactory(module, configurationProviderProvider)
        }

        fun provideAccount(
            module: NotificationsModule,
            configurationProvider: ConfigurationProvider
        ): ShowUserQuestionsUseCase {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null, so callers never receive null.
            val showUserQuestionsUseCase = Preconditions.checkNotNull(
                module.provideProviderSettingsUseCase(configurationProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return showUserQuestionsUseCase
        }
    }
}
