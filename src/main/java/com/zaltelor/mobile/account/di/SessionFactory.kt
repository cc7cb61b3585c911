/*
 * Supplies a DetailsUpdater that NotificationsModule.provideAccountUseCase makes from an
 * AccountRepository and a PersonalDetailsMapper. get() takes a value from each Provider, the
 * repository first, and hands them with the module to provideSession. That static path can also be
 * called directly when both dependencies already exist.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.DetailsUpdater
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SessionFactory(
    private val module: NotificationsModule,
    private val accountRepositoryProvider: Provider<AccountRepository>,
    private val personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
) : Factory<DetailsUpdater> {

    override fun get(): DetailsUpdater = provideSession(module, accountRepositoryProvider.get(), personalDetailsMapperProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            accountRepositoryProvider: Provider<AccountRepository>,
            personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
        ): SessionFactory {
            return SessionFactory(module, accountRepositoryProvider, personalDetailsMapperProvider)
        }

        fun provideSession(
            module: NotificationsModule,
            accountRepository: AccountRepository,
            personalDetailsMapper: PersonalDetailsMapper
        ): DetailsUpdater {
            // checkNotNull turns a null from the module into a NullPointerException with this
            // message, so callers can rely on a non-null DetailsUpdater.
            val detailsUpdater = Preconditions.checkNotNull(
                module.provideAccountUseCase(accountRepository, personalDetailsMapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return detailsUpdater
        }
    }
}
