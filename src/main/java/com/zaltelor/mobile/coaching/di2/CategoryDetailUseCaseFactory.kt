/*
 * Supplies the CategoryDetailSource binding to Dagger by resolving a repository, a mapper and a
 * scheduler provider from their Providers and passing them to
 * CoachingModule2.provideCategoryDetailUseCase. The static create builds the factory, and get()
 * and any direct caller reach the module through the static proxy method, so both share its null
 * check.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.hub.domain.CategoryDetailSource
import com.zaltelor.mobile.hub.domain.CoachingHubMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CategoryDetailUseCaseFactory(
private val module: CoachingModule2,
private val param0: Provider<CoachingHubRepository>,
private val param1: Provider<CoachingHubMapper>,
private val param2: Provider<SchedulerProvider>
) : Factory<CategoryDetailSource> {
/**
 * Resolves all three Providers on every call and caches nothing, so whether instances are shared
 * depends on how those Providers are scoped.
 */
override fun get(): CategoryDetailSource {
return proxyProvideCategoryDetailUseCase(module, param0.get(),
        param1.get(), param2.get())
}

companion object {
@JvmStatic
fun create(
  module: CoachingModule2,
  param0: Provider<CoachingHubRepository>,
  param1: Provider<CoachingHubMapper>,
  param2: Provider<SchedulerProvider>
): CategoryDetailUseCaseFactory = CategoryDetailUseCaseFactory(module, param0,
    param1, param2)

/**
 * Preconditions.checkNotNull throws a NullPointerException with this message if the module hands
 * back null; otherwise the module's result is returned as is.
 */
fun proxyProvideCategoryDetailUseCase(
  module: CoachingModule2,
  param0: CoachingHubRepository,
  param1: CoachingHubMapper,
  param2: SchedulerProvider
): CategoryDetailSource =
    Preconditions.checkNotNull(module.provideCategoryDetailUseCase(param0, param1,
        param2), "Cannot return null from a non-@Nullable @Provides method")
}
}
