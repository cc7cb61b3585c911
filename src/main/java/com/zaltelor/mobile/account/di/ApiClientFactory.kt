/*
 * Supplies a MarketInfoUseCase by taking a ConfigurationProvider from its Provider and handing it
 * to the NotificationsModule, with a null result rejected.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.settings2.MarketInfoUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ApiClientFactory(
    private val module: NotificationsModule,
    private val param0: Provider<ConfigurationProvider>,
) : Factory<MarketInfoUseCase> {
    /**
     * Nothing is cached here: every call reads the Provider again and asks the module again, so
     * each get may see a different ConfigurationProvider.
     */
    override fun get(): MarketInfoUseCase = provide(module, param0.get())

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<ConfigurationProvider>,
        ): ApiClientFactory = ApiClientFactory(module, param0)

        // Throws a NullPointerException with the given message if the module returns null.
        fun provide(
            module: NotificationsModule,
            param0: ConfigurationProvider
        ): MarketInfoUseCase = Preconditions.checkNotNull(
            module.provideMarketSettingsUseCase(param0),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
