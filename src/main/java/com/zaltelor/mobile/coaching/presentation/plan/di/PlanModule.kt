/*
 * Dagger module that builds a PlanViewModelFactory from four injected dependencies, passing them
 * on in the same order the factory's constructor takes them.
 */
package com.zaltelor.mobile.coaching.presentation.plan.di

import com.zaltelor.mobile.coaching.di.CoachingScope
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.coaching.presentation.plan.viewmodel.PlanViewModelFactory
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.Module
import dagger.Provides

@Module
class PlanModule {

    /**
     * CoachingScope makes Dagger reuse one factory per component of that scope instead of creating
     * a new one for each injection.
     */
    @Provides
    @CoachingScope
    fun providePlanViewModelFactory(
        resourceProvider: ResourceProvider,
        getProfileUseCase: ProfileUseCase,
        getCoachingCoursesUseCase: GetCoachingCoursesUseCase,
        schedulerProvider: SchedulerProvider,
    ): PlanViewModelFactory = PlanViewModelFactory(
        resourceProvider,
        getProfileUseCase,
        getCoachingCoursesUseCase,
        schedulerProvider,
    )
}
