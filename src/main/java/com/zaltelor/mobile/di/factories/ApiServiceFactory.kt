/*
 * Supplies the ProfileDeviceApi binding. get takes a Retrofit instance from its provider and
 * passes it through provideApiService to ProfileDomainModule.provideProfileApi, and a null result
 * becomes a NullPointerException.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.api.ProfileDeviceApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory(
    private val module: ProfileDomainModule,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<ProfileDeviceApi> {
    override fun get(): ProfileDeviceApi = provideApiService(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: ProfileDomainModule,
            retrofitProvider: Provider<Retrofit>,
        ): ApiServiceFactory {
            return ApiServiceFactory(module, retrofitProvider)
        }

        // Usable without a factory instance when a Retrofit is already at hand. The module call
        // runs on each invocation, and this method keeps no instance between calls.
        fun provideApiService(
            module: ProfileDomainModule,
            retrofit: Retrofit,
        ): ProfileDeviceApi = Preconditions.checkNotNull(module.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method")
    }
}
