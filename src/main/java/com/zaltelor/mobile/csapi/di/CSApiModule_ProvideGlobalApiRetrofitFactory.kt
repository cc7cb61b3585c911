/*
 * Supplies the Retrofit instance for the global API through CSApiModule.provideGlobalApiRetrofit,
 * combining a Gson converter factory, a CSRxJava2CallAdapterFactory, an OkHttpClient and a
 * UrlProvider. The call adapter factory is the type that
 * CSApiModule_ProvideCSRxJava2CallAdapterFactoryFactory supplies. The OkHttpClient is whatever the
 * injected Provider yields.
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

class CSApiModule_ProvideGlobalApiRetrofitFactory constructor(
  private val module: CSApiModule,
  private val gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
  private val callAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
  private val okHttpClientProvider: Provider<OkHttpClient>,
  private val urlProvider: Provider<UrlProvider>
) : Factory<Retrofit> {
  /**
   * Each get() pulls all four inputs and builds again through the module. A null Retrofit from the
   * module throws NullPointerException in the static provider.
   */
  override fun get(): Retrofit = provideGlobalApiRetrofit(module, gsonConverterFactoryProvider.get(),
      callAdapterFactoryProvider.get(), okHttpClientProvider.get(), urlProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
      callAdapterFactoryProvider: Provider<CSRxJava2CallAdapterFactory>,
      okHttpClientProvider: Provider<OkHttpClient>,
      urlProvider: Provider<UrlProvider>
    ): CSApiModule_ProvideGlobalApiRetrofitFactory =
        CSApiModule_ProvideGlobalApiRetrofitFactory(module, gsonConverterFactoryProvider,
        callAdapterFactoryProvider, okHttpClientProvider, urlProvider)

    @JvmStatic
    fun provideGlobalApiRetrofit(
      module: CSApiModule,
      gsonConverterFactory: GsonConverterFactory,
      callAdapterFactory: CSRxJava2CallAdapterFactory,
      okHttpClient: OkHttpClient,
      urlProvider: UrlProvider
    ): Retrofit = Preconditions.checkNotNull(module.provideGlobalApiRetrofit(gsonConverterFactory,
        callAdapterFactory, okHttpClient, urlProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
