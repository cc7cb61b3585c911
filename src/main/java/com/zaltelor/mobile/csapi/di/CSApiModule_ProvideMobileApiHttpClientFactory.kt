/*
 * Supplies an OkHttpClient to Dagger by handing six collaborators to
 * CSApiModule.provideMobileApiHttpClient: an SslHelper, a MarketRouteInterceptor, a
 * BuildInfoProvider, DebugInterceptorUtils, a DeviceInfoInterceptor and a ClientInitializer. Each
 * arrives as a Provider, so constructing the factory resolves nothing, and the values are fetched
 * only when get() runs. The static helper performs the module call and the null check. Direct
 * callers with ready values therefore get the same guard.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import com.zaltelor.mobile.csapi.SslHelper
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * The parameter order here, in create and in the helper must stay aligned, because the six
 * dependencies are passed on purely by position.
 */
class CSApiModule_ProvideMobileApiHttpClientFactory(
    private val module: CSApiModule,
    private val sslHelper: Provider<SslHelper>,
    private val marketRouteInterceptor: Provider<MarketRouteInterceptor>,
    private val buildInfoProvider: Provider<BuildInfoProvider>,
    private val debugInterceptorUtils: Provider<DebugInterceptorUtils>,
    private val deviceInfoInterceptor: Provider<DeviceInfoInterceptor>,
    private val clientInitializer: Provider<ClientInitializer>,
) : Factory<OkHttpClient> {
    /**
     * Resolves all six providers on every call and invokes the module again; no client is kept in
     * this factory.
     */
    override fun get(): OkHttpClient = provideMobileApiHttpClient(
        module,
        sslHelper.get(),
        marketRouteInterceptor.get(),
        buildInfoProvider.get(),
        debugInterceptorUtils.get(),
        deviceInfoInterceptor.get(),
        clientInitializer.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            sslHelper: Provider<SslHelper>,
            marketRouteInterceptor: Provider<MarketRouteInterceptor>,
            buildInfoProvider: Provider<BuildInfoProvider>,
            debugInterceptorUtils: Provider<DebugInterceptorUtils>,
            deviceInfoInterceptor: Provider<DeviceInfoInterceptor>,
            clientInitializer: Provider<ClientInitializer>,
        ): CSApiModule_ProvideMobileApiHttpClientFactory = CSApiModule_ProvideMobileApiHttpClientFactory(
            module,
            sslHelper,
            marketRouteInterceptor,
            buildInfoProvider,
            debugInterceptorUtils,
            deviceInfoInterceptor,
            clientInitializer
        )

        // Fails with NullPointerException if the module returns null, rather than handing a null
        // client to anything that depends on it.
        @JvmStatic
        fun provideMobileApiHttpClient(
            module: CSApiModule,
            sslHelper: SslHelper,
            marketRouteInterceptor: MarketRouteInterceptor,
            buildInfoProvider: BuildInfoProvider,
            debugInterceptorUtils: DebugInterceptorUtils,
            deviceInfoInterceptor: DeviceInfoInterceptor,
            clientInitializer: ClientInitializer,
        ): OkHttpClient = Preconditions.checkNotNull(
            module.provideMobileApiHttpClient(
                sslHelper,
                marketRouteInterceptor,
                buildInfoProvider,
                debugInterceptorUtils,
                deviceInfoInterceptor,
                clientInitializer
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
