/*
 * Supplies a DeviceInfoInterceptor that CSApiModule builds from a BuildInfoProvider and a
 * DensityProvider. get() resolves both through their Providers and hands them to the static
 * provider method, which refuses a null result. create only wraps the constructor, and @JvmStatic
 * lets Java callers reach it without the companion.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideDeviceInfoInterceptorFactory constructor(
  private val module: CSApiModule,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val densityProvider: Provider<DensityProvider>
) : Factory<DeviceInfoInterceptor> {
  /**
   * Build info is fetched before density, matching the module method's parameter order. Every
   * get() looks both up again.
   */
  override fun get(): DeviceInfoInterceptor =
      provideDeviceInfoInterceptor(module, buildInfoProvider.get(), densityProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      buildInfoProvider: Provider<BuildInfoProvider>,
      densityProvider: Provider<DensityProvider>
    ): CSApiModule_ProvideDeviceInfoInterceptorFactory =
        CSApiModule_ProvideDeviceInfoInterceptorFactory(module, buildInfoProvider, densityProvider)

    @JvmStatic
    fun provideDeviceInfoInterceptor(
      module: CSApiModule,
      buildInfoProvider: BuildInfoProvider,
      densityProvider: DensityProvider
    ): DeviceInfoInterceptor =
        Preconditions.checkNotNull(module.provideDeviceInfoInterceptor(buildInfoProvider,
        densityProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
