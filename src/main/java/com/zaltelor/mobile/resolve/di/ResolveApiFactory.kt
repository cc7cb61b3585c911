/*
 * Factory for ResolveModule.provideResolveApi. Each get takes a Retrofit from the provider and has
 * the module create MissedPaymentsApi, so every call builds a fresh API object. A null result
 * makes checkNotNull throw with the stated message.
 */
package com.zaltelor.mobile.resolve.di

import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ResolveApiFactory(
    private val module: ResolveModule,
    private val param0: Provider<Retrofit>
) : Factory<MissedPaymentsApi> {

    override fun get(): MissedPaymentsApi = provideResolveApi(module, param0.get())

    companion object {

        @JvmStatic
        fun create(module: ResolveModule, param0: Provider<Retrofit>) =
            ResolveApiFactory(module, param0)

        fun provideResolveApi(module: ResolveModule, param0: Retrofit): MissedPaymentsApi =
            Preconditions.checkNotNull(
                module.provideResolveApi(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
