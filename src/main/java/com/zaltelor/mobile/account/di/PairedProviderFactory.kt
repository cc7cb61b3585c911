/*
 * Supplies a PersonalDetailsSource built by the NotificationsModule's provideUserDetailsUseCase
 * from an AccountRepository and a PersonalDetailsMapper, the same pair of inputs
 * DualDependencyFactory passes to a different module method.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import com.zaltelor.mobile.settings2.PersonalDetailsSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class PairedProviderFactory(
    private val module: NotificationsModule,
    private val param0: Provider<AccountRepository>,
    private val param1: Provider<PersonalDetailsMapper>,
) : Factory<PersonalDetailsSource> {
    /**
     * Both Providers are read on every call, repository before mapper, and no result is kept.
     */
    override fun get(): PersonalDetailsSource = provide(
        module,
        param0.get(),
        param1.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: NotificationsModule,
            param0: Provider<AccountRepository>,
            param1: Provider<PersonalDetailsMapper>,
        ): PairedProviderFactory = PairedProviderFactory(module, param0, param1)

        // A null from provideUserDetailsUseCase throws a NullPointerException here instead of
        // reaching the caller.
        fun provide(
            module: NotificationsModule,
            param0: AccountRepository,
            param1: PersonalDetailsMapper,
        ): PersonalDetailsSource = Preconditions.checkNotNull(
            module.provideUserDetailsUseCase(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
