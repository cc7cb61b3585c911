/*
 * Adapts OffersModule's ProductPickerApi binding to Dagger's Factory contract: create just stores
 * the module and Retrofit provider, and get feeds the fetched Retrofit to the static
 * provideOffersApi, which can also be called directly.
 */
package com.zaltelor.mobile.offers.di2

import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Dagger factory for the ProductPickerApi binding; it resolves Retrofit lazily, on each get call,
 * not at construction.
 */
class OffersApiFactory(
    private val module: OffersModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<ProductPickerApi> {
    override fun `get`(): ProductPickerApi = provideOffersApi(module, retrofitProvider.`get`())

    companion object Creator {
        @JvmStatic
        fun create(module: OffersModule, retrofitProvider: Provider<Retrofit>): OffersApiFactory =
            OffersApiFactory(module, retrofitProvider)

        // checkNotNull makes a null from the module fail here, with the message below, rather than
        // later at an injection site.
        fun provideOffersApi(module: OffersModule, retrofit: Retrofit): ProductPickerApi =
            Preconditions.checkNotNull(
                module.provideOffersApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
