/*
 * Binds the coaching feature's API, repository, use case, mapper, navigator and coordinator for
 * CoachingComponent. Data flows from the qualified Retrofit into CoachingApi, then into the
 * repository along with a SchedulerProvider, and then into GetCoachingCoursesUseCaseImpl together
 * with the mapper. Context, Navigator, LinkLauncher, ActivityNavigator, SchedulerProvider and the
 * qualified Retrofit are not bound here, so they must be available elsewhere in the component's
 * graph.
 */
package com.zaltelor.mobile.coaching.di

import android.content.Context

import com.zaltelor.mobile.coaching.domain.root.CoachingCourseMapper
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCaseImpl
import com.zaltelor.mobile.coaching.presentation.root.CoachingCoordinator
import com.zaltelor.mobile.coaching.presentation.root.CoachingNavigator
import com.zaltelor.mobile.coaching.presentation.root.CoachingNavigatorImpl
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import com.zaltelor.mobile.coaching.repository.CoachingRepositoryImpl
import com.zaltelor.mobile.coaching.repository.data.network.CoachingApi
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.navigator.ActivityNavigator

import com.zaltelor.mobile.csapi.di.UserScopedMobileApi
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class CoachingModule {
    @Provides
    @CoachingScope
    fun coachingApi(@UserScopedMobileApi retrofit: Retrofit): CoachingApi = retrofit.create(CoachingApi::class.java)

    @Provides
    @CoachingScope
    fun coachingCoordinator(coachingNavigator: CoachingNavigator):
            CoachingCoordinator = CoachingCoordinator(coachingNavigator)

    /**
     * Has no scope, so every request builds a new CoachingNavigatorImpl, while the scoped
     * coordinator keeps the navigator it was given.
     */
    @Provides
    fun provideTodoTaskNavigator(
        context: Context,
        screenNavigator: Navigator,
        webUtils: LinkLauncher,
        activityNavigator: ActivityNavigator,
    ): CoachingNavigator =
        CoachingNavigatorImpl(
            context,
            screenNavigator,
            webUtils,
            activityNavigator,
        )

    /**
     * Scoped, so all consumers in one component share a single repository and, through it, a
     * single CoachingApi.
     */
    @Provides
    @CoachingScope
    fun provideCoachingRepository(
        coachingApi: CoachingApi,
        schedulerProvider: SchedulerProvider
    ): CoachingRepository =
        CoachingRepositoryImpl(
            coachingApi,
            schedulerProvider
        )

    @Provides
    @CoachingScope
    fun provideGetCoaching(
        coachingRepository: CoachingRepository,
        coachingCourseMapper: CoachingCourseMapper,
    ): GetCoachingCoursesUseCase =
        GetCoachingCoursesUseCaseImpl(
            coachingRepository,
            coachingCourseMapper,
        )

    @Provides
    @CoachingScope
    fun provideCoachingCourseMapper(): CoachingCourseMapper = CoachingCourseMapper()
}
