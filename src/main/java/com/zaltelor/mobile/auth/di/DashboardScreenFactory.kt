/*
 * Produces a SessionPreparer for Dagger from eleven dependencies, each held as a Provider until
 * get() runs. get() resolves every provider and passes the instances, together with the module,
 * through provideDashboardScreen to AuthModule.provideLoginFlow. A null result is turned into an
 * exception. The constructor and create() take the dependencies in one fixed positional order, and
 * the same order is used when they are stored, resolved and passed on. Parameter and field names
 * do not describe the types they hold, so go by the types when editing.
 */
package com.zaltelor.mobile.auth.di

import com.zaltelor.mobile.analytics.tracking.AnalyticsTracker
import com.zaltelor.mobile.analytics.tracking.BlueshiftApi
import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.session2.SessionPreparer
import com.zaltelor.mobile.dashboard.domain.DashboardRepository
import com.zaltelor.mobile.feature.analytics.AnalyticsBuilder
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.i.reminder.ReminderStore
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.UpdateProfileUseCase
import com.zaltelor.mobile.session.config.ConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Parameter names match neither the field names nor the types. For example, authorizedApiClient is
 * a ProfileUseCase provider and ends up in profileInteractor.
 */
public class DashboardScreenFactory(
    module: AuthModule,
    authorizedApiClient: Provider<ProfileUseCase>,
    dependencyCompositionManager: Provider<DashboardRepository>,
    serviceLocator: Provider<SegmentWrapper>,
    navigationEventSource: Provider<CrashReporter>,
    contextProvider: Provider<ReminderStore>,
    dateFormatter: Provider<BlueshiftApi>,
    keyValueStore: Provider<UpdateProfileUseCase>,
    analyticsPublisher: Provider<MarketManager>,
    analyticsRecorder: Provider<ConfigRepository>,
    analyticsBuilder: Provider<AnalyticsBuilder>,
  `val`: Provider<AnalyticsTracker>,
) : Factory<SessionPreparer> {
  private val module: AuthModule

  private val profileInteractor: Provider<ProfileUseCase>

  private val dashboardRepository: Provider<DashboardRepository>

  private val paymentsService: Provider<SegmentWrapper>

  private val creditScoreService: Provider<CrashReporter>

  private val networkConfig: Provider<ReminderStore>

  private val scoreRepository: Provider<BlueshiftApi>

  private val profileMapper: Provider<UpdateProfileUseCase>

  private val imageLoader: Provider<MarketManager>

  private val featureFlags: Provider<ConfigRepository>

  private val analyticsBuilder: Provider<AnalyticsBuilder>

  /**
   * Holds the AnalyticsTracker provider that arrives through the parameter named with the
   * backtick-quoted keyword val.
   */
  private val analytics: Provider<AnalyticsTracker>

  /**
   * Assignment is positional: each field takes the parameter in the same slot. Adding a dependency
   * means inserting it at the same position in the constructor, create(), get() and
   * provideDashboardScreen.
   */
  init {
    this.module = module
    this.profileInteractor = authorizedApiClient
    this.dashboardRepository = dependencyCompositionManager
    this.paymentsService = serviceLocator
    this.creditScoreService = navigationEventSource
    this.networkConfig = contextProvider
    this.scoreRepository = dateFormatter
    this.profileMapper = keyValueStore
    this.imageLoader = analyticsPublisher
    this.featureFlags = analyticsRecorder
    this.analyticsBuilder = analyticsBuilder
    this.analytics = `val`
  }

  /**
   * All eleven providers are invoked on every call, left to right. Nothing is cached here, so
   * whether the instances are new each time depends on how the providers themselves behave.
   */
  override public fun `get`(): SessionPreparer =
      provideDashboardScreen(module, profileInteractor.get(), dashboardRepository.get(),
      paymentsService.get(), creditScoreService.get(), networkConfig.get(),
      scoreRepository.get(), profileMapper.get(), imageLoader.get(), featureFlags.get(),
      analyticsBuilder.get(), analytics.get())

  public companion object {
    // JvmStatic lets Java callers write DashboardScreenFactory.create(...) without going through
    // Companion.
    @JvmStatic
    public fun create(
      module: AuthModule,
      authorizedApiClient: Provider<ProfileUseCase>,
      dependencyCompositionManager: Provider<DashboardRepository>,
      serviceLocator: Provider<SegmentWrapper>,
      navigationEventSource: Provider<CrashReporter>,
      contextProvider: Provider<ReminderStore>,
      dateFormatter: Provider<BlueshiftApi>,
      keyValueStore: Provider<UpdateProfileUseCase>,
      analyticsPublisher: Provider<MarketManager>,
      analyticsRecorder: Provider<ConfigRepository>,
      analyticsBuilder: Provider<AnalyticsBuilder>,
      `val`: Provider<AnalyticsTracker>,
    ): DashboardScreenFactory = DashboardScreenFactory(
      module,
      authorizedApiClient,
      dependencyCompositionManager, serviceLocator, navigationEventSource,
      contextProvider, dateFormatter, keyValueStore, analyticsPublisher,
      analyticsRecorder, analyticsBuilder, `val`
    )

    // Usable without providers when the concrete instances are already at hand. It only forwards
    // them and checks that provideLoginFlow did not return null.
    public fun provideDashboardScreen(
      module: AuthModule,
      authorizedApiClient: ProfileUseCase,
      dependencyCompositionManager: DashboardRepository,
      serviceLocator: SegmentWrapper,
      navigationEventSource: CrashReporter,
      contextProvider: ReminderStore,
      dateFormatter: BlueshiftApi,
      keyValueStore: UpdateProfileUseCase,
      analyticsPublisher: MarketManager,
      analyticsRecorder: ConfigRepository,
      analyticsBuilder: AnalyticsBuilder,
      `val`: AnalyticsTracker,
    ): SessionPreparer = Preconditions.checkNotNull(module.provideLoginFlow(authorizedApiClient,
        dependencyCompositionManager, serviceLocator, navigationEventSource, contextProvider,
        dateFormatter, keyValueStore, analyticsPublisher, analyticsRecorder, analyticsBuilder,
        `val`), "Cannot return null from a non-@Nullable @Provides method")
  }
}
