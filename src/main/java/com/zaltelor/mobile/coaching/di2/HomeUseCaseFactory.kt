/*
 * Supplies the CoachingHubSource binding to Dagger by resolving a repository, a mapper and a
 * scheduler provider from their Providers and handing them to CoachingModule2.provideHomeUseCase.
 * The static create builds the factory, and get() and direct callers share the static proxy, which
 * rejects a null module result.
 */
package com.zaltelor.mobile.coaching.di2

import com.zaltelor.mobile.coaching.hub.CoachingHubRepository
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.hub.domain.CoachingHubMapper
import com.zaltelor.mobile.hub.domain.CoachingHubSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class HomeUseCaseFactory(
private val module: CoachingModule2,
private val param0: Provider<CoachingHubRepository>,
private val param1: Provider<CoachingHubMapper>,
private val param2: Provider<SchedulerProvider>
) : Factory<CoachingHubSource> {
/**
 * All three Providers are resolved on every call, so a new home source is produced each time
 * unless those Providers are scoped.
 */
override fun get(): CoachingHubSource {
return proxyProvideHomeUseCase(module, param0.get(), param1.get(),
        param2.get())
}

companion object {
@JvmStatic
fun create(
  module: CoachingModule2,
  param0: Provider<CoachingHubRepository>,
  param1: Provider<CoachingHubMapper>,
  param2: Provider<SchedulerProvider>
): HomeUseCaseFactory = HomeUseCaseFactory(module, param0, param1,
    param2)

/**
 * checkNotNull turns a null return from the module into a NullPointerException with the message; a
 * non-null source passes through unchanged.
 */
fun proxyProvideHomeUseCase(
  module: CoachingModule2,
  param0: CoachingHubRepository,
  param1: CoachingHubMapper,
  param2: SchedulerProvider
): CoachingHubSource = Preconditions.checkNotNull(module.provideHomeUseCase(param0,
    param1, param2), "Cannot return null from a non-@Nullable @Provides method")
}
}
