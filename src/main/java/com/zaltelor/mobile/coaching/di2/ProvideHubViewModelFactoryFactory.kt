/*
 * Supplies a HubViewModelFactory to Dagger's object graph by resolving five providers and passing
 * their results, with the module, to CoachingModule2.provideCoachingViewModel. create only stores
 * the providers, and nothing is resolved until get is called. Each get resolves every provider
 * again and asks the module again, so whether instances are shared depends on the providers and
 * the module. The static proxy lets callers that already hold the dependencies bypass the
 * providers.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.coaching.hub.ui.HubViewModelFactory
import com.zaltelor.mobile.coaching.hub.ui.ViewModelMapper
import com.zaltelor.mobile.coaching.tracking.CoachingTracker
import com.zaltelor.mobile.hub.domain.CategoryDetailSource
import com.zaltelor.mobile.hub.domain.CoachingCourseResetSource
import com.zaltelor.mobile.hub.domain.CoachingHubSource

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

internal class ProvideHubViewModelFactoryFactory(
  private val module: CoachingModule2,
  private val homeUseCaseProvider: Provider<CoachingHubSource>,
  private val categoryDetailUseCaseProvider: Provider<CategoryDetailSource>,
  private val resetCourseUseCaseProvider: Provider<CoachingCourseResetSource>,
  private val viewModelMapperProvider: Provider<ViewModelMapper>,
  private val coachingAnalyticsProvider: Provider<CoachingTracker>,
) : Factory<HubViewModelFactory> {
  /**
   * Providers are resolved left to right in the proxy's parameter order; one that throws ends the
   * call before the module is reached.
   */
  override fun get(): HubViewModelFactory =
    proxyProvideHubViewModelFactory(
      module,
      homeUseCaseProvider.get(),
      categoryDetailUseCaseProvider.get(),
      resetCourseUseCaseProvider.get(),
      viewModelMapperProvider.get(),
      coachingAnalyticsProvider.get(),
    )

  companion object {
    // JvmStatic makes create callable from Java as a plain static method on the class.
    @JvmStatic
    fun create(
      module: CoachingModule2,
      homeUseCaseProvider: Provider<CoachingHubSource>,
      categoryDetailUseCaseProvider: Provider<CategoryDetailSource>,
      resetCourseUseCaseProvider: Provider<CoachingCourseResetSource>,
      viewModelMapperProvider: Provider<ViewModelMapper>,
      coachingAnalyticsProvider: Provider<CoachingTracker>,
    ): ProvideHubViewModelFactoryFactory =
      ProvideHubViewModelFactoryFactory(
        module,
        homeUseCaseProvider,
        categoryDetailUseCaseProvider,
        resetCourseUseCaseProvider,
        viewModelMapperProvider,
        coachingAnalyticsProvider,
      )

    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying the message below instead of passing null on.
    fun proxyProvideHubViewModelFactory(
      module: CoachingModule2,
      homeUseCase: CoachingHubSource,
      categoryDetailUseCase: CategoryDetailSource,
      resetCourseUseCase: CoachingCourseResetSource,
      viewModelMapper: ViewModelMapper,
      coachingAnalytics: CoachingTracker,
    ): HubViewModelFactory =
      Preconditions.checkNotNull(
        module.provideCoachingViewModel(
          homeUseCase,
          categoryDetailUseCase,
          resetCourseUseCase,
          viewModelMapper,
          coachingAnalytics,
        ),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
