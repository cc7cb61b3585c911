/*
 * Dagger Factory for the user-intent repository. Each get() resolves three dependencies from their
 * providers: the capture API, the scheduler provider and the dashboard repository. It then
 * forwards them, together with the module, to the module's provider method. Nothing is cached, so
 * every call yields a new UserIntentRepositoryImpl.
 */
package com.zaltelor.mobile.intentcapture.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.userintent.repository.UserIntentCaptureApi
import com.zaltelor.mobile.userintent.repository.UserIntentRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IntentCaptureRepositoryFactory(
  private val module: IntentCaptureModule,
  private val apiProvider: Provider<UserIntentCaptureApi>,
  private val schedulerProviderProvider: Provider<SchedulerProvider>,
  private val dashboardRepositoryProvider: Provider<DashboardRepository>,
) : Factory<UserIntentRepository> {

  /**
   * The providers are read in the order of the module method's parameters, so any side effects
   * when they resolve happen in that order.
   */
  public override fun get(): UserIntentRepository {
    return provideIntentCaptureRepository(module, apiProvider.get(),
        schedulerProviderProvider.get(), dashboardRepositoryProvider.get())
  }

  companion object {
    @JvmStatic
    public fun create(
      module: IntentCaptureModule,
      apiProvider: Provider<UserIntentCaptureApi>,
      schedulerProviderProvider: Provider<SchedulerProvider>,
      dashboardRepositoryProvider: Provider<DashboardRepository>,
    ): IntentCaptureRepositoryFactory = IntentCaptureRepositoryFactory(module, apiProvider,
      schedulerProviderProvider, dashboardRepositoryProvider)

    /**
     * This is a static path for building a repository from dependencies already in hand, bypassing
     * the providers. If the module returns null, checkNotNull throws a NullPointerException with
     * this message.
     */
    public fun provideIntentCaptureRepository(
      module: IntentCaptureModule,
      userIntentCaptureApi: UserIntentCaptureApi,
      schedulerProvider: SchedulerProvider,
      dashboardRepository: DashboardRepository,
    ): UserIntentRepository =
		Preconditions.checkNotNull(module.provideIntentCaptureRepository(userIntentCaptureApi,
        schedulerProvider, dashboardRepository),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
