/*
 * Supplies the CoachingCourseResetSource that CoachingModule2.provideResetCourseUseCase builds
 * from a CoachingHubRepository and a SchedulerProvider. get resolves both providers on every call
 * and delegates to the static proxy, which rejects a null result.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

internal class ProvideResetCourseUseCaseFactory(
  private val module: CoachingModule2,
  private val courseRepositoryProvider: Provider<CoachingHubRepository>,
  private val coursePageProviderProvider: Provider<SchedulerProvider>,
) : Factory<CoachingCourseResetSource> {
  /**
   * The value from coursePageProviderProvider is a SchedulerProvider and becomes the module's
   * second argument.
   */
  override fun get(): CoachingCourseResetSource =
    proxyProvideResetCourseUseCase(
      module,
      courseRepositoryProvider.get(),
      coursePageProviderProvider.get(),
    )

  companion object {
    @JvmStatic
    fun create(
      module: CoachingModule2,
      courseRepositoryProvider: Provider<CoachingHubRepository>,
      coursePageProviderProvider: Provider<SchedulerProvider>,
    ): ProvideResetCourseUseCaseFactory =
      ProvideResetCourseUseCaseFactory(
        module,
        courseRepositoryProvider,
        coursePageProviderProvider,
      )

    // A null from the module is turned into a NullPointerException with the message below.
    fun proxyProvideResetCourseUseCase(
      module: CoachingModule2,
      courseRepository: CoachingHubRepository,
      coursePageProvider: SchedulerProvider,
    ): CoachingCourseResetSource =
        Preconditions.checkNotNull(
          module.provideResetCourseUseCase(courseRepository, coursePageProvider),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
