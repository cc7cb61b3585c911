package com.zaltelor.mobile.di.module

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuth
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthImpl
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapper
import com.zaltelor.mobile.twofactor.errors.TwoFactorAuthMapperImpl
import com.zaltelor.mobile.twofactorauth.repository.remote.AuthenticationApi
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepository
import com.zaltelor.mobile.twofactorauth.repository.remote.TwoFactorAuthRepositoryImpl
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The two-factor use case bindings of TwoFactorModule (which stays out of the build until its
 * set-up screens' view models match their view states), for the security section's two-factor
 * row. Drop it when TwoFactorModule joins the user's component.
 */
@Module
internal class TwoFactorAuthModule {

    @Provides
    fun provideTwoFactorAuthenticationApi(@UserScopedMobileApi retrofit: Retrofit): AuthenticationApi =
        retrofit.create(AuthenticationApi::class.java)

    @Provides
    fun provideTwoFactorAuthenticationRepository(
        authenticationApi: AuthenticationApi,
        schedulerProvider: SchedulerProvider,
        devAnalytics: CrashReporter,
        gson: Gson
    ): TwoFactorAuthRepository =
        TwoFactorAuthRepositoryImpl(authenticationApi, schedulerProvider, devAnalytics, gson)

    @Provides
    fun provideTwoFactorMapper(): TwoFactorAuthMapper =
        TwoFactorAuthMapperImpl()

    @Provides
    fun provideTwoFactorAuthenticationUseCase(
        twoFactorAuthenticationRepository: TwoFactorAuthRepository,
        getProfileUseCase: ProfileUseCase,
        twoFactorAuthenticationMapper: TwoFactorAuthMapper
    ): TwoFactorAuth =
        TwoFactorAuthImpl(twoFactorAuthenticationRepository, getProfileUseCase, twoFactorAuthenticationMapper)
}
