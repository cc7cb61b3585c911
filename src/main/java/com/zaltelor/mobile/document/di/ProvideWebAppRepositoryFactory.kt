/*
 * Supplies a UrlProvider2 that WebAppModule builds from an ApiEnvironmentProvider and a
 * MarketManager. A factory from create stores a Provider for each. get() resolves both,
 * environment first, and passes them to the static proxy, which calls provideWebAppRepository and
 * throws NullPointerException if it returns null.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.market2.MarketManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideWebAppRepositoryFactory(
        private val module: WebAppModule,
        private val apiEnvironmentProvider: Provider<ApiEnvironmentProvider>,
        private val marketProvider: Provider<MarketManager>
) : Factory<UrlProvider2> {
    override fun get(): UrlProvider2 = proxyProvideWebAppRepository(
            module,
            apiEnvironmentProvider.get(),
            marketProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
                module: WebAppModule,
                apiEnvironmentProvider: Provider<ApiEnvironmentProvider>,
                marketProvider: Provider<MarketManager>
        ): ProvideWebAppRepositoryFactory = ProvideWebAppRepositoryFactory(
                module,
                apiEnvironmentProvider,
                marketProvider
        )

        // Here marketProvider is a resolved MarketManager instance rather than a javax.inject
        // Provider, unlike the field of the same name.
        fun proxyProvideWebAppRepository(
                module: WebAppModule,
                apiEnvironmentProvider: ApiEnvironmentProvider,
                marketProvider: MarketManager
        ): UrlProvider2 =
                Preconditions.checkNotNull(module.provideWebAppRepository(
                        apiEnvironmentProvider,
                        marketProvider), "Cannot return null from a non-@Nullable @Provides method")
    }
}
