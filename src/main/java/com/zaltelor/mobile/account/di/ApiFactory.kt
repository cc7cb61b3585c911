/*
 * Supplies a CommunicationApi by handing the Retrofit instance from its Provider to
 * NotificationsModule.provideCommunicationApi. get() resolves the Provider, and the static
 * provideApi checks the result for null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.CommunicationApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class ApiFactory(private val module: NotificationsModule, private val retrofitProvider: Provider<Retrofit>) :
    Factory<CommunicationApi> {

    override fun get(): CommunicationApi = provideApi(module, retrofitProvider.get())

    companion object {

        @JvmStatic
        fun create(module: NotificationsModule, retrofitProvider: Provider<Retrofit>): ApiFactory {
            return ApiFactory(module, retrofitProvider)
        }

        fun provideApi(module: NotificationsModule, retrofit: Retrofit): CommunicationApi {
            // If the module returns null, checkNotNull throws a NullPointerException with the
            // given message instead of returning.
            val communicationApi = Preconditions.checkNotNull(
                module.provideCommunicationApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return communicationApi
        }
    }
}
