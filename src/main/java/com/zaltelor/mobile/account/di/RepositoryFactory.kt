/*
 * Supplies an AccountRepository built by NotificationsModule.provideAccountRepository from an
 * AccountApi and a SchedulerProvider. The instance stores the module and the two Providers. get()
 * resolves both Providers on each call and passes them to the companion's provideRepository, which
 * throws rather than return null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountApi
import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class RepositoryFactory(
    private val module: NotificationsModule,
    private val accountApiProvider: Provider<AccountApi>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>
) : Factory<AccountRepository> {

    override fun get(): AccountRepository = provideRepository(module, accountApiProvider.get(), schedulerProviderProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            accountApiProvider: Provider<AccountApi>,
            schedulerProviderProvider: Provider<SchedulerProvider>
        ): RepositoryFactory {
            return RepositoryFactory(module, accountApiProvider, schedulerProviderProvider)
        }

        // Without @JvmStatic, Java reaches this function as
        // RepositoryFactory.Companion.provideRepository, whereas create can be called on the class
        // itself.
        fun provideRepository(
            module: NotificationsModule,
            accountApi: AccountApi,
            schedulerProvider: SchedulerProvider
        ): AccountRepository {
            // A null from the module becomes a NullPointerException with this message.
            val accountRepository = Preconditions.checkNotNull(
                module.provideAccountRepository(accountApi, schedulerProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return accountRepository
        }
    }
}
