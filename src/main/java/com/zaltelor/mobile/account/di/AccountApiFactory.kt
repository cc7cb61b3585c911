/*
 * Supplies AccountApi to the dependency graph by passing a Retrofit from the injected provider to
 * NotificationsModule.provideAccountApi, and throws a NullPointerException if the module returns
 * null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class AccountApiFactory(
    private val module: NotificationsModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<AccountApi> {
    /**
     * Nothing is cached here: each call takes a Retrofit from the provider and has the module run
     * retrofit.create again.
     */
    public override fun `get`(): AccountApi = provideAccountApi(module, retrofitProvider.get())

    public companion object {
        @JvmStatic
        public fun create(module: NotificationsModule, retrofitProvider: Provider<Retrofit>):
                AccountApiFactory = AccountApiFactory(module, retrofitProvider)

        public fun provideAccountApi(module: NotificationsModule, retrofit: Retrofit): AccountApi{
            val result  = module.provideAccountApi(retrofit)
            return Preconditions.checkNotNull(result , "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
