/*
 * Supplies the OkHttpClient from UserScopeCSApiModule.provideMobileApiHttpClient as a Dagger
 * Factory. The instance keeps the module plus seven dependency Providers. get() resolves them all
 * at call time and passes them, in the module method's parameter order, to the static provide
 * method. That method calls the module and turns a null result into an exception, so callers of
 * get() only ever receive a non-null client.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.auth.request.AuthInterceptor
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import com.zaltelor.mobile.csapi.SslHelper
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import com.zaltelor.mobile.analytics2.ClientInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * Holds providers rather than values, so dependencies are looked up anew on each get() and no
 * client is cached here.
 */
class UserScopeCSApiModule_ProvideMobileApiHttpClientFactory(
  private val module: UserScopeCSApiModule,
  private val authInterceptorProvider: Provider<AuthInterceptor>,
  private val sslHelperProvider: Provider<SslHelper>,
  private val marketRouteInterceptorProvider: Provider<MarketRouteInterceptor>,
  private val buildInfoProvider: Provider<BuildInfoProvider>,
  private val debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
  private val deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
  private val clientInitializerProvider: Provider<ClientInitializer>
) : Factory<OkHttpClient> {

  /**
   * Arguments are evaluated left to right. If authInterceptorProvider throws, none of the later
   * providers are touched and the module is never called.
   */
  override fun get(): OkHttpClient =
    provideMobileApiHttpClient(module, authInterceptorProvider.get(), sslHelperProvider.get(), marketRouteInterceptorProvider.get(), buildInfoProvider.get(), debugInterceptorUtilsProvider.get(), deviceInfoInterceptorProvider.get(), clientInitializerProvider.get())

  companion object {
    // Builds the factory from outside; it only forwards its eight arguments to the constructor in
    // the same order.
    @JvmStatic
    fun create(
      module: UserScopeCSApiModule,
      authInterceptorProvider: Provider<AuthInterceptor>,
      sslHelperProvider: Provider<SslHelper>,
      marketRouteInterceptorProvider: Provider<MarketRouteInterceptor>,
      buildInfoProvider: Provider<BuildInfoProvider>,
      debugInterceptorUtilsProvider: Provider<DebugInterceptorUtils>,
      deviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>,
      clientInitializerProvider: Provider<ClientInitializer>
    ): UserScopeCSApiModule_ProvideMobileApiHttpClientFactory =
      UserScopeCSApiModule_ProvideMobileApiHttpClientFactory(module, authInterceptorProvider, sslHelperProvider, marketRouteInterceptorProvider, buildInfoProvider, debugInterceptorUtilsProvider, deviceInfoInterceptorProvider, clientInitializerProvider)

    // Delegates straight to the module, which passes the ClientInitializer on to NetworkUtil as
    // flipperInitializer. A null return throws NullPointerException with the stated message.
    @JvmStatic
    fun provideMobileApiHttpClient(
      module: UserScopeCSApiModule,
      authInterceptor: AuthInterceptor,
      sslHelper: SslHelper,
      marketRouteInterceptor: MarketRouteInterceptor,
      buildInfoProvider: BuildInfoProvider,
      debugInterceptorUtils: DebugInterceptorUtils,
      deviceInfoInterceptor: DeviceInfoInterceptor,
      clientInitializer: ClientInitializer
    ): OkHttpClient =
      Preconditions.checkNotNull(module.provideMobileApiHttpClient(authInterceptor, sslHelper, marketRouteInterceptor, buildInfoProvider, debugInterceptorUtils, deviceInfoInterceptor, clientInitializer), "Cannot return null from a non-@Nullable @Provides method")
  }
}
