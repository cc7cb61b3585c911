/*
 * Dagger Factory for ProfileUseCase. get() resolves the ProfileDataSource provider first, then the
 * AccountMapper provider, and passes both to ProfileModule.provideProfileUseCase, which wraps them
 * in a RepositoryProfileUseCase. Nothing is held between calls, so each get() produces a new use
 * case, while the repository it wraps is whatever mobileProfileRepositoryProvider returns at that
 * moment.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.mapper.AccountMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProfileUseCaseFactory(
    private val module: ProfileModule,
    private val mobileProfileRepositoryProvider: Provider<ProfileDataSource>,
    private val accountMapperProvider: Provider<AccountMapper>
) : Factory<ProfileUseCase> {
    override fun get(): ProfileUseCase {
        return provideProfileUseCase(
            module, mobileProfileRepositoryProvider.get(), accountMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: ProfileModule,
            mobileProfileRepositoryProvider: Provider<ProfileDataSource>,
            accountMapperProvider: Provider<AccountMapper>
        ): ProfileUseCaseFactory {
            return ProfileUseCaseFactory(module, mobileProfileRepositoryProvider, accountMapperProvider)
        }

        fun provideProfileUseCase(
            module: ProfileModule,
            mobileProfileRepository: ProfileDataSource,
            accountMapper: AccountMapper
        ): ProfileUseCase {
            // Throws NullPointerException with this message if the module returns null, so a bad
            // binding fails at injection time.
            return Preconditions.checkNotNull(
                module.provideProfileUseCase(mobileProfileRepository, accountMapper),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
