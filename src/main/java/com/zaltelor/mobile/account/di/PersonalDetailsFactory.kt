/*
 * Builds a SavePersonalDetailsUseCase for Dagger by passing an AccountRepository and a
 * PersonalDetailsMapper to NotificationsModule.provideNotificationMapping. A generated component
 * calls create once with the module and the two providers. Each later get() pulls values from both
 * providers and routes them through provide, which rejects a null result.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCase
import com.zaltelor.mobile.account.api.repository.AccountRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class PersonalDetailsFactory(
    private val module: NotificationsModule,
    private val accountRepositoryProvider: Provider<AccountRepository>,
    private val personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
) : Factory<SavePersonalDetailsUseCase> {

    /**
     * Nothing is cached. Every call resolves both providers again and asks the module again.
     */
    override fun get(): SavePersonalDetailsUseCase = provide(
        module,
        accountRepositoryProvider.get(),
        personalDetailsMapperProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            accountRepositoryProvider: Provider<AccountRepository>,
            personalDetailsMapperProvider: Provider<PersonalDetailsMapper>
        ): PersonalDetailsFactory = PersonalDetailsFactory(
            module,
            accountRepositoryProvider,
            personalDetailsMapperProvider
        )

        // This can be called without a factory instance. If the module returns null, it becomes a
        // NullPointerException carrying the message below.
        fun provide(
            module: NotificationsModule,
            accountRepository: AccountRepository,
            personalDetailsMapper: PersonalDetailsMapper
        ): SavePersonalDetailsUseCase = Preconditions.checkNotNull(
            module.provideNotificationMapping(
                accountRepository,
                personalDetailsMapper
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
