/*
 * Builds the SeasonalImageProvider on demand. The data source, dashboard repository, dashboard
 * mapper and market manager are resolved from their Providers at get time. They are then handed to
 * SeasonalImageModule.provideSeasonalImageUseCase, and the result is null-checked.
 */
package com.zaltelor.mobile.seasonal.di

import com.zaltelor.mobile.dashboard.domain.DashboardMapper
import com.zaltelor.mobile.dashboard.repository.DashboardRepository
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.seasonal.image.SeasonalImageProvider
import com.zaltelor.mobile.seasonal.image.data.SeasonalImageDataSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * param0 supplies the SeasonalImageDataSource that SeasonalImageRepositoryFactory can produce,
 * which links this factory to the repository in the graph.
 */
internal class SeasonalImageUseCaseFactory(
  private val module: SeasonalImageModule,
  private val param0: Provider<SeasonalImageDataSource>,
  private val param1: Provider<DashboardRepository>,
  private val param2: Provider<DashboardMapper>,
  private val param3: Provider<MarketManager>,
) : Factory<SeasonalImageProvider> {
  /**
   * Each call resolves all four providers and asks the module for a new
   * DefaultSeasonalImageProvider.
   */
  override fun get(): SeasonalImageProvider {
    return proxyProvideSeasonalImageUseCase(module, param0.get(), param1.get(), param2.get(),
        param3.get())
  }

  public companion object {
    @JvmStatic
    public fun create(module: SeasonalImageModule,
        param0: Provider<SeasonalImageDataSource>,
        param1: Provider<DashboardRepository>,
        param2: Provider<DashboardMapper>,
        param3: Provider<MarketManager>): SeasonalImageUseCaseFactory {
      return SeasonalImageUseCaseFactory(module, param0,
          param1, param2, param3)
    }

    /**
     * Throws if the module returns null, so injection sites always receive a provider.
     */
    public fun proxyProvideSeasonalImageUseCase(module: SeasonalImageModule,
        param0: SeasonalImageDataSource, param1: DashboardRepository,
        param2: DashboardMapper, param3: MarketManager): SeasonalImageProvider =
        Preconditions.checkNotNull(module.provideSeasonalImageUseCase(param0, param1, param2,
        param3), "Cannot return null from a non-@Nullable @Provides method")
  }
}
