/*
 * Dagger Factory for MobileProfileApi. create only stores the module and a Retrofit provider. Each
 * get() pulls a Retrofit from that provider and hands it to the module's provider method, and the
 * result is null-checked before it is returned.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.di.data.api.MobileProfileApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class MobileProfileApiFactory(
    private val module: ProfileModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<MobileProfileApi> {
    override fun get(): MobileProfileApi {
        // Retrofit is resolved on every call, so whether instances share one Retrofit depends
        // entirely on how retrofitProvider is scoped.
        return provideMobileProfileApi(
            module, retrofitProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(module: ProfileModule, retrofitProvider: Provider<Retrofit>): MobileProfileApiFactory {
            return MobileProfileApiFactory(module, retrofitProvider)
        }

        fun provideMobileProfileApi(
            module: ProfileModule,
            retrofit: Retrofit
        ): MobileProfileApi {
            return Preconditions.checkNotNull(
                module.provideMobileProfileApi(
                    retrofit
                ), "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
