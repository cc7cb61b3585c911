/*
 * Assembles a SafetyBufferViewDataMapper from eight collaborators held as providers. The get
 * method resolves each one and passes all of them, with the module, to
 * InsightsModule.provideSafetyBufferDetailsViewDataMapper, and it rejects a null result. The types
 * decide what each field carries, not the names: loggerProvider supplies a PriceFormatter,
 * cacheProvider an InsightViewDataMapper and trackerProvider a FeatureChecker. StoreFactory takes
 * the mapper built here through safetyBufferViewDataMapperProvider.
 */
package com.zaltelor.mobile.insights.di

import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.insights.mapper.FurtherReadingUseCase
import com.zaltelor.mobile.insights.mapper.InsightViewDataMapper
import com.zaltelor.mobile.insights.mapper.SafetyBufferBracketsMapper
import com.zaltelor.mobile.insights.mapper.SafetyBufferHelper
import com.zaltelor.mobile.insights.mapper.SafetyBufferPreferences
import com.zaltelor.mobile.insights.mapper.SafetyBufferViewDataMapper
import com.zaltelor.mobile.insights.mapper.WaysToImproveBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The module is kept so that every get can call its provides method, and the eight providers stay
 * unresolved until get runs.
 */
public class ClientFactory(
  private val module: InsightsModule,
  private val repositoryProvider: Provider<SafetyBufferBracketsMapper>,
  private val loggerProvider: Provider<PriceFormatter>,
  private val cacheProvider: Provider<InsightViewDataMapper>,
  private val storeProvider: Provider<SafetyBufferHelper>,
  private val apiProvider: Provider<SafetyBufferPreferences>,
  private val configProvider: Provider<WaysToImproveBuilder>,
  private val networkProvider: Provider<FurtherReadingUseCase>,
  private val trackerProvider: Provider<FeatureChecker>,
) : Factory<SafetyBufferViewDataMapper> {
  /**
   * Kotlin evaluates arguments left to right, so the providers are asked in declaration order,
   * from repositoryProvider to trackerProvider, before the module method runs. If one provider
   * throws, the later providers are never asked.
   */
  override fun `get`(): SafetyBufferViewDataMapper = provide(module, repositoryProvider.get(),
      loggerProvider.get(), cacheProvider.get(), storeProvider.get(), apiProvider.get(),
      configProvider.get(), networkProvider.get(), trackerProvider.get())

  public companion object {
    // The @JvmStatic annotation lets Java callers use ClientFactory.create directly. It only wraps
    // the providers and resolves none of them.
    @JvmStatic
    public fun create(
      module: InsightsModule,
      repositoryProvider: Provider<SafetyBufferBracketsMapper>,
      loggerProvider: Provider<PriceFormatter>,
      cacheProvider: Provider<InsightViewDataMapper>,
      storeProvider: Provider<SafetyBufferHelper>,
      apiProvider: Provider<SafetyBufferPreferences>,
      configProvider: Provider<WaysToImproveBuilder>,
      networkProvider: Provider<FurtherReadingUseCase>,
      trackerProvider: Provider<FeatureChecker>,
    ): ClientFactory = ClientFactory(module, repositoryProvider, loggerProvider, cacheProvider,
        storeProvider, apiProvider, configProvider, networkProvider, trackerProvider)

    // The arguments go to the module method in this same order. A null result becomes a
    // NullPointerException with the message below instead of being returned.
    public fun provide(
      module: InsightsModule,
      safetyBufferBracketsMapper: SafetyBufferBracketsMapper,
      priceFormatter: PriceFormatter,
      insightViewDataMapper: InsightViewDataMapper,
      safetyBufferHelper: SafetyBufferHelper,
      safetyBufferPreferences: SafetyBufferPreferences,
      waysToImproveBuilder: WaysToImproveBuilder,
      furtherReadingUseCase: FurtherReadingUseCase,
      featureChecker: FeatureChecker,
    ): SafetyBufferViewDataMapper =
        Preconditions.checkNotNull(module.provideSafetyBufferDetailsViewDataMapper(safetyBufferBracketsMapper,
        priceFormatter, insightViewDataMapper, safetyBufferHelper, safetyBufferPreferences,
        waysToImproveBuilder, furtherReadingUseCase, featureChecker), "Cannot return null from a non-@Nullable @Provides method")
  }
}
