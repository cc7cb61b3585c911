/*
 * Produces a SafetyBufferDetailsViewModel by resolving five providers and passing their values to
 * InsightsModule.provideSafetyBufferDashboardUseCase. The five are two use cases, the safety
 * buffer preferences, a crash reporter and a dashboard tracker. That module method yields the view
 * model type declared here, whatever its name suggests. StoreFactory builds the details use case
 * type and GatewayFactory builds the toggle use case type, so those two inputs sit one step
 * earlier in the same chain.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsUseCase
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsViewModel
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.insights.mapper.SetUnusedCreditToggleUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module and the five providers without resolving them, so no dependency is created
 * until get is called.
 */
public class RepositoryFactory(
  private val module: InsightsModule,
  private val safetyBufferDetailsUseCaseProvider: Provider<SafetyBufferDetailsUseCase>,
  private val setUnusedCreditToggleUseCaseProvider: Provider<SetUnusedCreditToggleUseCase>,
  private val safetyBufferPreferencesProvider: Provider<SafetyBufferPreferences>,
  private val crashReporterProvider: Provider<CrashReporter>,
  private val dashboardTrackerProvider: Provider<DashboardTracker>,
) : Factory<SafetyBufferDetailsViewModel> {
  /**
   * The providers are resolved in parameter order each time get runs, from the details use case to
   * the dashboard tracker, and nothing is cached between calls.
   */
  override fun `get`(): SafetyBufferDetailsViewModel = provide(module,
      safetyBufferDetailsUseCaseProvider.get(), setUnusedCreditToggleUseCaseProvider.get(),
      safetyBufferPreferencesProvider.get(), crashReporterProvider.get(),
      dashboardTrackerProvider.get())

  public companion object {
    // Only stores the providers in a new RepositoryFactory, and resolves none of them.
    @JvmStatic
    public fun create(
      module: InsightsModule,
      safetyBufferDetailsUseCaseProvider: Provider<SafetyBufferDetailsUseCase>,
      setUnusedCreditToggleUseCaseProvider: Provider<SetUnusedCreditToggleUseCase>,
      safetyBufferPreferencesProvider: Provider<SafetyBufferPreferences>,
      crashReporterProvider: Provider<CrashReporter>,
      dashboardTrackerProvider: Provider<DashboardTracker>,
    ): RepositoryFactory = RepositoryFactory(module, safetyBufferDetailsUseCaseProvider,
        setUnusedCreditToggleUseCaseProvider, safetyBufferPreferencesProvider,
        crashReporterProvider, dashboardTrackerProvider)

    // The crashReporter parameter uses the full package name, which names the same CrashReporter
    // imported above. A null result from the module raises a NullPointerException with the given
    // message.
    public fun provide(
      module: InsightsModule,
      safetyBufferDetailsUseCase: SafetyBufferDetailsUseCase,
      setUnusedCreditToggleUseCase: SetUnusedCreditToggleUseCase,
      safetyBufferPreferences: SafetyBufferPreferences,
      crashReporter: com.zaltelor.mobile.analytics.CrashReporter,
      dashboardTracker: DashboardTracker,
    ): SafetyBufferDetailsViewModel =
        Preconditions.checkNotNull(module.provideSafetyBufferDashboardUseCase(safetyBufferDetailsUseCase,
        setUnusedCreditToggleUseCase, safetyBufferPreferences, crashReporter,
        dashboardTracker), "Cannot return null from a non-@Nullable @Provides method")
  }
}
