/*
 * Supplies the OkHttpClient from CSApiModule.provideNoPinningMobileApiHttpClient as a Dagger
 * Factory. The instance holds one Provider per dependency. get() resolves all five at call time
 * and hands them, with the module, to the static provide method. That method calls the module and
 * rejects a null result. create() does nothing beyond calling the constructor.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import com.zaltelor.mobile.analytics2.ClientInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Holds no built client between calls, so every get() asks the module for a new OkHttpClient
 * unless the caller keeps the result.
 */
class CSApiModule_ProvideNoPinningMobileApiHttpClientFactory(
  private val module: CSApiModule,
  private val marketRouteInterceptorProvider: Provider<MarketRouteInterceptor>,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
  private val deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
  private val clientInitializerProvider: Provider<ClientInitializer>
) : Factory<OkHttpClient> {

  /**
   * Providers are resolved left to right, so a provider that throws stops the call before any
   * later provider or the module is reached.
   */
  override fun get(): OkHttpClient =
    provideNoPinningMobileApiHttpClient(module, marketRouteInterceptorProvider.get(), buildInfoProvider.get(), debugInterceptorUtilsProvider.get(), deviceInfoInterceptorProvider.get(), clientInitializerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      marketRouteInterceptorProvider: Provider<MarketRouteInterceptor>,
      buildInfoProvider: Provider<BuildInfoProvider>,
      debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
      deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
      clientInitializerProvider: Provider<ClientInitializer>
    ): CSApiModule_ProvideNoPinningMobileApiHttpClientFactory =
      CSApiModule_ProvideNoPinningMobileApiHttpClientFactory(module, marketRouteInterceptorProvider, buildInfoProvider, debugInterceptorUtilsProvider, deviceInfoInterceptorProvider, clientInitializerProvider)

    // Unlike the user-scoped client, the module gets no AuthInterceptor or SslHelper here. A null
    // return throws NullPointerException with the given message instead of reaching the graph.
    @JvmStatic
    fun provideNoPinningMobileApiHttpClient(
      module: CSApiModule,
      marketRouteInterceptor: MarketRouteInterceptor,
      buildInfoProvider: BuildInfoProvider,
      debugInterceptorUtils: DebugInterceptorUtils,
      deviceInfoInterceptor: DeviceInfoInterceptor,
      clientInitializer: ClientInitializer
    ): OkHttpClient =
      Preconditions.checkNotNull(module.provideNoPinningMobileApiHttpClient(marketRouteInterceptor, buildInfoProvider, debugInterceptorUtils, deviceInfoInterceptor, clientInitializer), "Cannot return null from a non-@Nullable @Provides method")
  }
}
