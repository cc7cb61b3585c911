/*
 * Dagger-style factory that supplies the open banking API: get pulls a Retrofit from its provider
 * on each call and hands it to the module's provideOpenBankingApi, rejecting a null result.
 */
package com.zaltelor.mobile.openbanking.di3

import com.zaltelor.mobile.openbanking.api2.OpenBankingApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class OpenBankingApiFactory(
    private val module: OpenBankingModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<OpenBankingApi> {

    override fun get(): OpenBankingApi = Creator.provideOpenBankingApi(module, retrofitProvider.get())

    companion object Creator {
        @JvmStatic
        fun create(
            module: OpenBankingModule,
            retrofitProvider: Provider<Retrofit>
        ): OpenBankingApiFactory {
            return OpenBankingApiFactory(module, retrofitProvider)
        }

        fun provideOpenBankingApi(
            module: OpenBankingModule,
            retrofit: Retrofit
        ): OpenBankingApi {
            // Throws with this message if the module returns null, since the binding is not marked
            // nullable.
            return Preconditions.checkNotNull(
                module.provideOpenBankingApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
