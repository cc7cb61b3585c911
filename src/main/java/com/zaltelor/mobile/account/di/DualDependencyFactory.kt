/*
 * Supplies a GetPersonalDetailSectionUseCase built by the NotificationsModule's
 * provideSubscriptionUseCase from an AccountRepository and a PersonalDetailsMapper. get resolves
 * both Providers, then provide makes the module call and rejects null.
 */
package com.zaltelor.mobile.account.di

import com.zaltelor.mobile.account.api.repository.AccountRepository
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.settings2.PersonalDetailsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class DualDependencyFactory(
    private val module: NotificationsModule,
    private val param0: Provider<AccountRepository>,
    private val param1: Provider<PersonalDetailsMapper>,
) : Factory<GetPersonalDetailSectionUseCase> {
    /**
     * Arguments evaluate left to right, so the repository is resolved before the mapper; if the
     * first Provider throws, the second is never read.
     */
    override fun get(): GetPersonalDetailSectionUseCase = provide(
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
        ): DualDependencyFactory = DualDependencyFactory(module, param0, param1)

        // A null from the module throws a NullPointerException.
        fun provide(
            module: NotificationsModule,
            param0: AccountRepository,
            param1: PersonalDetailsMapper,
        ): GetPersonalDetailSectionUseCase = Preconditions.checkNotNull(
            module.provideSubscriptionUseCase(param0, param1),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
