/*
 * Binds three coaching hub dependencies for Dagger: the Retrofit-backed API, a repository built on
 * that API, and the view-model mapper. None of these @Provides methods has a scope annotation, so
 * each request creates a new object.
 */
package com.zaltelor.mobile.coachinghub.di

import com.zaltelor.mobile.coaching.hub.CoachingHubApi
import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.coaching.hub.CoachingHubRepositoryImpl
import com.zaltelor.mobile.coaching.hub.ui.HubMapper
import com.zaltelor.mobile.coaching.hub.ui.ViewModelMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CoachingHubModule {
    @Provides
    fun provideCoachingHubApi(@UserScopedMobileApi retrofit: Retrofit): CoachingHubApi =
        retrofit.create(CoachingHubApi::class.java)

    @Provides
    fun provideCoachingHubRepository(hubApi: CoachingHubApi, schedulerProvider: SchedulerProvider): CoachingHubRepository =
        CoachingHubRepositoryImpl(hubApi, schedulerProvider)

    /**
     * Binds ViewModelMapper to HubMapper, which needs neither the API nor the repository.
     */
    @Provides
    fun provideCoachingHubInteractor(
        schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider
    ): ViewModelMapper =
        HubMapper(schedulerProvider, resourceProvider)
}
