/*
 * Supplies a DetailsSaver by calling NotificationsModule.provideNotificationsUseCase with an
 * AccountRepository and a PersonalDetailsMapper. It takes the same two inputs as SessionFactory
 * but asks the module for a different binding, so the two factories share dependencies while
 * yielding different types.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class TokenFactory(
    private val module: NotificationsModule,
    private val accountRepositoryProvider: Provider<AccountRepository>,
    private val personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
) : Factory<DetailsSaver> {

    /**
     * Both Providers are resolved on each call, the repository first.
     */
    override fun get(): DetailsSaver = provideToken(module, accountRepositoryProvider.get(), personalDetailsMapperProvider.get())

    companion object {

        @JvmStatic
        fun create(
            module: NotificationsModule,
            accountRepositoryProvider: Provider<AccountRepository>,
            personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
        ): TokenFactory {
            return TokenFactory(module, accountRepositoryProvider, personalDetailsMapperProvider)
        }

        fun provideToken(
            module: NotificationsModule,
            accountRepository: AccountRepository,
            personalDetailsMapper: PersonalDetailsMapper
        ): DetailsSaver {
            // A null from the module is turned into a NullPointerException carrying this message
            // rather than being returned.
            val detailsSaver = Preconditions.checkNotNull(
                module.provideNotificationsUseCase(accountRepository, personalDetailsMapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return detailsSaver
        }
    }
}
