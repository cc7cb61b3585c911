/*
 * Dagger module for the profile account graph. The Retrofit qualified by @UserScopedMobileApi
 * yields ProfileAccountApi, which, together with a SchedulerProvider, builds the user-scoped
 * ProfileRepositoryImpl. That single ProfileDataSource then backs both RepositoryProfileUseCase
 * and AccountUpdateInteractor. Only the repository binding is scoped, so the other bindings are
 * rebuilt on every request.
 */
package com.zaltelor.mobile.di.factories

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.data.ProfileRepositoryImpl
import com.zaltelor.mobile.csapi.di.UserScoped
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.profile.api.ProfileAccountApi
import com.zaltelor.mobile.profile.domain.AccountUpdateInteractor
import com.zaltelor.mobile.profile.domain.AccountUpdateUseCase
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.RepositoryProfileUseCase
import com.zaltelor.mobile.profile.domain.mapper.AccountMapper
import com.zaltelor.mobile.profile.domain.mapper.AccountMappingUtil
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProfileModule {

    /**
     * Unscoped, so every request builds a new AccountMapper around a new AccountMappingUtil.
     */
    @Provides
    fun provideAccountMapper(): AccountMapper = AccountMapper(AccountMappingUtil())

    @Provides
    fun provideProfileUseCase(
        mobileProfileRepository: ProfileDataSource,
        accountMapper: AccountMapper
    ): ProfileUseCase {
        return RepositoryProfileUseCase(
            mobileProfileRepository,
            accountMapper
        )
    }

    /**
     * Each call runs retrofit.create again; the scoped repository below asks for it only when it
     * is first built for a user.
     */
    @Provides
    fun provideMobileProfileApi(@UserScopedMobileApi retrofit: Retrofit): ProfileAccountApi =
        retrofit.create(ProfileAccountApi::class.java)

    /**
     * Gives a new interactor per request, each one wrapping the same scoped repository.
     */
    @Provides
    fun provideSetProfilePropertyUseCase(
        mobileProfileRepository: ProfileDataSource
    ): AccountUpdateUseCase {
        return AccountUpdateInteractor(
            mobileProfileRepository
        )
    }

    /**
     * This binding is the ProfileDataSource that both use cases above receive: one per signed-in
     * user, so every reader of the cached profile sees what the last fetch or patch brought.
     */
    @Provides
    @UserScoped
    fun provideMobileProfileRepository(
        schedulerProvider: SchedulerProvider,
        mobileProfileApi: ProfileAccountApi
    ): ProfileDataSource {
        return ProfileRepositoryImpl(schedulerProvider, mobileProfileApi)
    }
}
