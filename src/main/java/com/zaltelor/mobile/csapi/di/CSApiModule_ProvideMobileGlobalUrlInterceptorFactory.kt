/*
 * Supplies a MarketRouteInterceptor to Dagger by passing a UrlProvider to
 * CSApiModule.provideMobileGlobalUrlInterceptor. get() resolves the UrlProvider handle and
 * forwards it through the static helper. The helper throws NullPointerException if the module
 * returns null.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideMobileGlobalUrlInterceptorFactory(
    private val module: CSApiModule,
    private val urlProvider: Provider<UrlProvider>,
) : Factory<MarketRouteInterceptor> {
    /**
     * The UrlProvider is fetched on every call, so each call asks the module for an interceptor
     * again.
     */
    override fun get(): MarketRouteInterceptor = provideMobileGlobalUrlInterceptor(
        module,
        urlProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            urlProvider: Provider<UrlProvider>,
        ): CSApiModule_ProvideMobileGlobalUrlInterceptorFactory = CSApiModule_ProvideMobileGlobalUrlInterceptorFactory(
            module,
            urlProvider
        )

        @JvmStatic
        fun provideMobileGlobalUrlInterceptor(module: CSApiModule, urlProvider: UrlProvider): MarketRouteInterceptor = Preconditions.checkNotNull(
            module.provideMobileGlobalUrlInterceptor(urlProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
