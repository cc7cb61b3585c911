/*
 * Supplies GetCoachingCoursesUseCase as a Dagger Factory by feeding a repository and a course
 * mapper from their providers into CoachingModule.provideGetCoaching. Each get() resolves the
 * repository before the mapper and returns a new GetCoachingCoursesUseCaseImpl.
 */
package com.zaltelor.mobile.coaching.di

import com.zaltelor.mobile.coaching.domain.root.CoachingCourseMapper
import com.zaltelor.mobile.coaching.domain.root.GetCoachingCoursesUseCase
import com.zaltelor.mobile.coaching.repository.CoachingRepository

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class CoachingModule_ProvideGetCoachingFactory(
        private val module: CoachingModule,
        private val repositoryProvider: Provider<CoachingRepository>,
        private val mapperProvider: Provider<CoachingCourseMapper>
) : Factory<GetCoachingCoursesUseCase> {
    override fun get(): GetCoachingCoursesUseCase =
            provideGetCoaching(module, repositoryProvider.get(), mapperProvider.get())

    companion object {
        @JvmStatic
        fun create(
                module: CoachingModule,
                repositoryProvider: Provider<CoachingRepository>,
                mapperProvider: Provider<CoachingCourseMapper>
        ): CoachingModule_ProvideGetCoachingFactory =
                CoachingModule_ProvideGetCoachingFactory(module, repositoryProvider, mapperProvider)

        // Entry point for callers that already hold both dependencies. It throws
        // NullPointerException with the given message if the module returns null instead of a use
        // case.
        @JvmStatic
        fun provideGetCoaching(
                module: CoachingModule,
                repository: CoachingRepository,
                mapper: CoachingCourseMapper
        ): GetCoachingCoursesUseCase = Preconditions.checkNotNull(module.provideGetCoaching(repository, mapper),
        "Cannot return null from a non-@Nullable @Provides method")
    }
}
