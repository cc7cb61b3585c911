/*
 * Dagger Factory for AccountUpdateUseCase. Each get() fetches a ProfileDataSource from its
 * provider and passes it to ProfileModule.provideSetProfilePropertyUseCase, which wraps it in a
 * new AccountUpdateInteractor. create only stores the module and provider, so nothing is resolved
 * until get() runs.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SetProfilePropertyUseCaseFactory(
    private val module: ProfileModule, private val mobileProfileRepositoryProvider: Provider<ProfileDataSource>
) : Factory<AccountUpdateUseCase> {
    override fun get(): AccountUpdateUseCase {
        return provideSetProfilePropertyUseCase(
            module, mobileProfileRepositoryProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ProfileModule, mobileProfileRepositoryProvider: Provider<ProfileDataSource>
        ): SetProfilePropertyUseCaseFactory {
            return SetProfilePropertyUseCaseFactory(module, mobileProfileRepositoryProvider)
        }

        fun provideSetProfilePropertyUseCase(
            module: ProfileModule, mobileProfileRepository: ProfileDataSource
        ): AccountUpdateUseCase {
            // The module's result is null-checked here; a null would throw NullPointerException
            // carrying this message.
            return Preconditions.checkNotNull(
                module.provideSetProfilePropertyUseCase(mobileProfileRepository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
