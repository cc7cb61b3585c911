/*
 * Supplies a MediaUrlProvider to Dagger, built by CSApiModule.provideMediaUrlProvider from an
 * ApiEnvironmentProvider and a MarketManager. The instance keeps the module and two Provider
 * handles. get() resolves the handles in constructor order and passes the values to the static
 * helper. Callers that already hold plain dependencies can use the same helper directly.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.csapi.MediaUrlProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideMediaUrlProviderFactory(
    private val module: CSApiModule,
    private val environmentProvider: Provider<ApiEnvironmentProvider>,
    private val marketManager: Provider<MarketManager>,
) : Factory<MediaUrlProvider> {
    /**
     * Not cached: each call resolves both providers and builds through the module again.
     */
    override fun get(): MediaUrlProvider = provideMediaUrlProvider(
        module,
        environmentProvider.get(),
        marketManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            environmentProvider: Provider<ApiEnvironmentProvider>,
            marketManager: Provider<MarketManager>,
        ): CSApiModule_ProvideMediaUrlProviderFactory = CSApiModule_ProvideMediaUrlProviderFactory(
            module,
            environmentProvider,
            marketManager
        )

        // A null from the module method becomes a NullPointerException carrying the message below.
        @JvmStatic
        fun provideMediaUrlProvider(
            module: CSApiModule,
            environmentProvider: ApiEnvironmentProvider,
            marketManager: MarketManager,
        ): MediaUrlProvider = Preconditions.checkNotNull(
            module.provideMediaUrlProvider(
                environmentProvider,
                marketManager
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
