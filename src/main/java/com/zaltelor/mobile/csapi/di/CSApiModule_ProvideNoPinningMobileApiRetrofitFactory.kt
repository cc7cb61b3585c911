/*
 * Supplies the Retrofit from CSApiModule.provideNoPinningMobileApiRetrofit as a Dagger Factory.
 * get() pulls the converter factory, call adapter factory, HTTP client and URL provider from their
 * Providers. It then routes them through the static provide method, which calls the module and
 * throws on a null result.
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

/**
 * Nothing in this class ties okHttpClientProvider to the no-pinning client; the caller of create()
 * chooses which Provider is passed.
 */
class CSApiModule_ProvideNoPinningMobileApiRetrofitFactory(
  private val module: CSApiModule,
  private val gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
  private val csRxJava2CallAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val urlProvider: Provider<UrlProvider>
) : Factory<Retrofit> {

  /**
   * Each call resolves all four providers again and builds a new Retrofit; no instance is kept
   * here.
   */
  override fun get(): Retrofit =
    provideNoPinningMobileApiRetrofit(module, gsonConverterFactoryProvider.get(), csRxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get(), urlProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
      csRxJava2CallAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
      okHttpClientProvider: Provider<OkHttpClient>,
      urlProvider: Provider<UrlProvider>
    ): CSApiModule_ProvideNoPinningMobileApiRetrofitFactory =
      CSApiModule_ProvideNoPinningMobileApiRetrofitFactory(module, gsonConverterFactoryProvider, csRxJava2CallAdapterFactoryProvider, okHttpClientProvider, urlProvider)

    // A null from the module becomes a NullPointerException with the stated message.
    @JvmStatic
    fun provideNoPinningMobileApiRetrofit(
      module: CSApiModule,
      gsonFactory: GsonConverterFactory,
      csRxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
      httpClient: OkHttpClient,
      urlProvider: UrlProvider
    ): Retrofit =
      Preconditions.checkNotNull(module.provideNoPinningMobileApiRetrofit(gsonFactory, csRxJava2CallAdapterFactory, httpClient, urlProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
