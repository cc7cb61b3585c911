/*
 * Supplies the user-scoped Retrofit from UserScopeCSApiModule.provideMobileApiRetrofit as a Dagger
 * Factory. get() resolves the converter factory, call adapter factory, HTTP client and URL
 * provider. The static provide method then calls the module, which reads the URL and builds the
 * Retrofit, and rejects a null result.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2CallAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UserScopeCSApiModule_ProvideMobileApiRetrofitFactory(
  private val module: UserScopeCSApiModule,
  private val gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
  private val csRxJava2CallAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val urlProvider: Provider<UrlProvider>
) : Factory<Retrofit> {

  /**
   * No instance is kept, so each call builds a new Retrofit from freshly resolved dependencies.
   */
  override fun get(): Retrofit =
    provideMobileApiRetrofit(module, gsonConverterFactoryProvider.get(), csRxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get(), urlProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: UserScopeCSApiModule,
      gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
      csRxJava2CallAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
      okHttpClientProvider: Provider<OkHttpClient>,
      urlProvider: Provider<UrlProvider>
    ): UserScopeCSApiModule_ProvideMobileApiRetrofitFactory =
      UserScopeCSApiModule_ProvideMobileApiRetrofitFactory(module, gsonConverterFactoryProvider, csRxJava2CallAdapterFactoryProvider, okHttpClientProvider, urlProvider)

    // A null from the module becomes a NullPointerException with the stated message.
    @JvmStatic
    fun provideMobileApiRetrofit(
      module: UserScopeCSApiModule,
      gsonFactory: GsonConverterFactory,
      csRxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
      httpClient: OkHttpClient,
      urlProvider: UrlProvider
    ): Retrofit =
      Preconditions.checkNotNull(module.provideMobileApiRetrofit(gsonFactory, csRxJava2CallAdapterFactory, httpClient, urlProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
