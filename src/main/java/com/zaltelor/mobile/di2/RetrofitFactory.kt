/*
 * Follows the same pattern as the other forms factories. create only captures the module and the
 * Providers, get resolves the converter factory and the HTTP client on demand, and provide rejects
 * a null from FormsModule.provideRetrofit.
 */
package com.zaltelor.mobile.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instance from the module, using the Gson converter factory and the OkHttpClient
 * client supplied by their Providers.
 */
class RetrofitFactory(
    private val module: FormsModule,
    private val gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<Retrofit> {

    /**
     * The module is called again on every get; any sharing of the client or converter comes from
     * the Providers' scoping.
     */
    override fun get(): Retrofit = provide(
        module,
        gsonConverterFactoryProvider.get(),
        okHttpClientProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule,
            gsonConverterFactoryProvider: Provider<GsonConverterFactory>,
            okHttpClientProvider: Provider<OkHttpClient>
        ): RetrofitFactory = RetrofitFactory(
            module,
            gsonConverterFactoryProvider,
            okHttpClientProvider
        )

        // The converter factory comes first, matching the parameter order of provideRetrofit; a
        // null result throws NullPointerException.
        fun provide(
            module: FormsModule,
            gsonConverterFactory: GsonConverterFactory,
            okHttpClient: OkHttpClient
        ): Retrofit = Preconditions.checkNotNull(
            module.provideRetrofit(gsonConverterFactory, okHttpClient),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
