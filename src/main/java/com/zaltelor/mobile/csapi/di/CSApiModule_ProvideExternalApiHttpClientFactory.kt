/*
 * Supplies the OkHttpClient that CSApiModule configures for external APIs. When get() runs, it
 * pulls four collaborators from their own Providers and passes them to the module in this order:
 * build info, the debug interceptor helpers, the device info interceptor and a ClientInitializer
 * from the analytics package. The static provider method guards the result with a null check, so a
 * module that returns null fails when the client is built.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class CSApiModule_ProvideExternalApiHttpClientFactory constructor(
  private val module: CSApiModule,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
  private val deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
  private val clientInitializerProvider: Provider<ClientInitializer>
) : Factory<OkHttpClient> {
  /**
   * Nothing is cached in this class. Every get() resolves all four providers and calls the module
   * again, so any sharing of a single client has to come from outside this class.
   */
  override fun get(): OkHttpClient = provideExternalApiHttpClient(module, buildInfoProvider.get(),
      debugInterceptorUtilsProvider.get(), deviceInfoInterceptorProvider.get(),
      clientInitializerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      buildInfoProvider: Provider<BuildInfoProvider>,
      debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
      deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
      clientInitializerProvider: Provider<ClientInitializer>
    ): CSApiModule_ProvideExternalApiHttpClientFactory =
        CSApiModule_ProvideExternalApiHttpClientFactory(module, buildInfoProvider,
        debugInterceptorUtilsProvider, deviceInfoInterceptorProvider, clientInitializerProvider)

    @JvmStatic
    fun provideExternalApiHttpClient(
      module: CSApiModule,
      buildInfoProvider: BuildInfoProvider,
      debugInterceptorUtils: DebugInterceptorUtils,
      deviceInfoInterceptor: DeviceInfoInterceptor,
      clientInitializer: ClientInitializer
    ): OkHttpClient =
        Preconditions.checkNotNull(module.provideExternalApiHttpClient(buildInfoProvider,
        debugInterceptorUtils, deviceInfoInterceptor, clientInitializer),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
