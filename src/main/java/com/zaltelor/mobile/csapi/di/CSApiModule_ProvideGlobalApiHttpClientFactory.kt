/*
 * Supplies the OkHttpClient that CSApiModule builds for the global API. Unlike the external-API
 * client factory in this package, it also takes an SslHelper, which comes first. The other inputs
 * are build info, the debug interceptor helpers, the device info interceptor and a
 * ClientInitializer. get() resolves all five Providers in declaration order and hands them to the
 * static provider method, which throws if the module returns null.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.SslHelper
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class CSApiModule_ProvideGlobalApiHttpClientFactory constructor(
  private val module: CSApiModule,
  private val sslHelperProvider: Provider<SslHelper>,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
  private val deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
  private val clientInitializerProvider: Provider<ClientInitializer>
) : Factory<OkHttpClient> {
  /**
   * Arguments are evaluated left to right, so the SSL helper is obtained before the others. A
   * Provider that throws stops the chain before the module is ever called.
   */
  override fun get(): OkHttpClient = provideGlobalApiHttpClient(module, sslHelperProvider.get(),
      buildInfoProvider.get(), debugInterceptorUtilsProvider.get(), deviceInfoInterceptorProvider.get(),
      clientInitializerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      sslHelperProvider: Provider<SslHelper>,
      buildInfoProvider: Provider<BuildInfoProvider>,
      debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
      deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
      clientInitializerProvider: Provider<ClientInitializer>
    ): CSApiModule_ProvideGlobalApiHttpClientFactory =
        CSApiModule_ProvideGlobalApiHttpClientFactory(module, sslHelperProvider, buildInfoProvider,
        debugInterceptorUtilsProvider, deviceInfoInterceptorProvider, clientInitializerProvider)

    // helper is the SslHelper and is passed first to match the module's parameter order.
    @JvmStatic
    fun provideGlobalApiHttpClient(
      module: CSApiModule,
      helper: SslHelper,
      buildInfoProvider: BuildInfoProvider,
      debugInterceptorUtils: DebugInterceptorUtils,
      deviceInfoInterceptor: DeviceInfoInterceptor,
      clientInitializer: ClientInitializer
    ): OkHttpClient =
        Preconditions.checkNotNull(module.provideGlobalApiHttpClient(helper,
        buildInfoProvider, debugInterceptorUtils, deviceInfoInterceptor, clientInitializer),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
