/*
 * Supplies a Retrofit instance to Dagger, built by CSApiModule.provideMobileApiRetrofit from a
 * GsonConverterFactory, a CSRxJava2CallAdapterFactory, an OkHttpClient and a UrlProvider. All four
 * come from Provider handles that are resolved on each get(). The client and URL provider are
 * therefore obtained when get() runs, not when the factory is created. The static helper then
 * makes the module call and rejects null.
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

class CSApiModule_ProvideMobileApiRetrofitFactory(
    private val module: CSApiModule,
    private val gsonConverterFactory: Provider<GsonConverterFactory>,
    private val rxJava2CallAdapterFactory: Provider<CSRxJava2CallAdapterFactory>,
    private val okHttpClient: Provider<OkHttpClient>,
    private val urlProvider: Provider<UrlProvider>,
) : Factory<Retrofit> {
    /**
     * Resolution follows constructor order: converter, call adapter, client, then URL provider.
     * Each is fetched anew on every call.
     */
    override fun get(): Retrofit = provideMobileApiRetrofit(
        module,
        gsonConverterFactory.get(),
        rxJava2CallAdapterFactory.get(),
        okHttpClient.get(),
        urlProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            gsonConverterFactory: Provider<GsonConverterFactory>,
            rxJava2CallAdapterFactory: Provider<CSRxJava2CallAdapterFactory>,
            okHttpClient: Provider<OkHttpClient>,
            urlProvider: Provider<UrlProvider>,
        ): CSApiModule_ProvideMobileApiRetrofitFactory = CSApiModule_ProvideMobileApiRetrofitFactory(
            module,
            gsonConverterFactory,
            rxJava2CallAdapterFactory,
            okHttpClient,
            urlProvider
        )

        // A null Retrofit from the module triggers a NullPointerException with the message below.
        @JvmStatic
        fun provideMobileApiRetrofit(
            module: CSApiModule,
            gsonConverterFactory: GsonConverterFactory,
            rxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
            okHttpClient: OkHttpClient,
            urlProvider: UrlProvider,
        ): Retrofit = Preconditions.checkNotNull(
            module.provideMobileApiRetrofit(
                gsonConverterFactory,
                rxJava2CallAdapterFactory,
                okHttpClient,
                urlProvider
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
