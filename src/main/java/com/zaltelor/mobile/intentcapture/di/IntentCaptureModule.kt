/*
 * Dagger module that wires the user-intent capture feature. A Retrofit service built from the
 * user-scoped client feeds the repository, and that repository backs both the submit gateway and
 * the config use case. The enabled check depends only on the feature-flag checker. None of these
 * methods carries a scope annotation, so each injection builds fresh instances.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.userintent.domain.FeatureFlagUserIntentCaptureCheck
import com.zaltelor.mobile.userintent.domain.GetUserIntentConfig
import com.zaltelor.mobile.userintent.domain.GetUserIntentConfigImpl
import com.zaltelor.mobile.userintent.domain.IsUserIntentCaptureEnabled
import com.zaltelor.mobile.userintent.domain.SubmitUserIntent
import com.zaltelor.mobile.userintent.domain.SubmitUserIntentImpl
import com.zaltelor.mobile.userintent.domain.mapper.UserIntentDataMapper
import com.zaltelor.mobile.userintent.repository.UserIntentCaptureApi
import com.zaltelor.mobile.userintent.repository.UserIntentRepository
import com.zaltelor.mobile.userintent.repository.UserIntentRepositoryImpl
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class IntentCaptureModule {

    /**
     * The repository combines the API, the scheduler provider and the dashboard repository. Both
     * SubmitUserIntent and GetUserIntentConfig take this binding as their input.
     */
    @Provides
    fun provideIntentCaptureRepository(
        userIntentCaptureApi: UserIntentCaptureApi,
        schedulerProvider: SchedulerProvider,
        dashboardRepository: DashboardRepository
    ): UserIntentRepository =
        UserIntentRepositoryImpl(userIntentCaptureApi, schedulerProvider, dashboardRepository)

    @Provides
    fun provideIntentCaptureApi(@UserScopedMobileApi retrofit: Retrofit): UserIntentCaptureApi =
        retrofit.create(UserIntentCaptureApi::class.java)

    /**
     * The enabled decision is delegated entirely to the feature-flag checker, with no repository
     * involved.
     */
    @Provides
    fun provideIntentCaptureConfig(
        featureFlagService: FeatureChecker,
    ): IsUserIntentCaptureEnabled =
        FeatureFlagUserIntentCaptureCheck(featureFlagService)

    @Provides
    fun provideIntentCaptureGateway(
        repository: UserIntentRepository,
    ): SubmitUserIntent =
        SubmitUserIntentImpl(repository)

    /**
     * The config use case pairs the repository with the mapper supplied by
     * provideIntentCaptureMapper below.
     */
    @Provides
    fun provideIntentCaptureUseCase(
        repository: UserIntentRepository,
        mapper: UserIntentDataMapper
    ): GetUserIntentConfig =
        GetUserIntentConfigImpl(repository, mapper)

    @Provides
    fun provideIntentCaptureMapper(): UserIntentDataMapper =
        UserIntentDataMapper()
}
