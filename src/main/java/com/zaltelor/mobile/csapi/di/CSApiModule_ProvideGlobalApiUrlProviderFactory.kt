/*
 * Supplies a UrlProvider to Dagger by calling CSApiModule.provideGlobalApiUrlProvider with an
 * ApiEnvironmentProvider and a NetworkState. The factory stores Provider handles, not values. Each
 * get() pulls current dependencies from those handles and hands them to the static helper, which
 * calls the module and rejects a null result.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.utils.NetworkState
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideGlobalApiUrlProviderFactory(
    private val module: CSApiModule,
    private val environmentProvider: Provider<ApiEnvironmentProvider>,
    private val networkState: Provider<NetworkState>,
) : Factory<UrlProvider> {
    /**
     * Nothing is cached here: every call resolves both providers again and asks the module for a
     * new result.
     */
    override fun get(): UrlProvider = provideGlobalApiUrlProvider(
        module,
        environmentProvider.get(),
        networkState.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            environmentProvider: Provider<ApiEnvironmentProvider>,
            networkState: Provider<NetworkState>,
        ): CSApiModule_ProvideGlobalApiUrlProviderFactory = CSApiModule_ProvideGlobalApiUrlProviderFactory(
            module,
            environmentProvider,
            networkState
        )

        // Throws NullPointerException with the message below if the module method returns null, so
        // dependents never receive null.
        @JvmStatic
        fun provideGlobalApiUrlProvider(
            module: CSApiModule,
            environmentProvider: ApiEnvironmentProvider,
            networkState: NetworkState,
        ): UrlProvider = Preconditions.checkNotNull(
            module.provideGlobalApiUrlProvider(
                environmentProvider,
                networkState
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
