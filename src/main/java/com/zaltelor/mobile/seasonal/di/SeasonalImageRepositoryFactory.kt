/*
 * Builds a SeasonalImageDataSource on demand. It holds a Provider for each of the four
 * dependencies and resolves them only when get is called. The resolved values are then passed to
 * SeasonalImageModule.provideSeasonalImageRepository, and the result is null-checked.
 */
package com.zaltelor.mobile.seasonal.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.seasonal.image.SeasonalImageMapper
import com.zaltelor.mobile.seasonal.image.data.SeasonalImageDataSource
import com.zaltelor.mobile.seasonal.network.SeasonalImagesApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The order of the parameters is fixed, and create and the proxy must keep it: the API, then the
 * scheduler provider, then the density provider, then the mapper.
 */
internal class SeasonalImageRepositoryFactory(
  private val module: SeasonalImageModule,
  private val param0: Provider<SeasonalImagesApi>,
  private val param1: Provider<SchedulerProvider>,
  private val param2: Provider<DensityProvider>,
  private val param3: Provider<SeasonalImageMapper>,
) : Factory<SeasonalImageDataSource> {
  /**
   * Every call resolves all four providers again and asks the module for a new repository. Whether
   * the dependencies are shared depends on how each Provider is scoped.
   */
  override fun get(): SeasonalImageDataSource {
    return proxyProvideSeasonalImageRepository(module, param0.get(), param1.get(),
        param2.get(), param3.get())
  }

  public companion object {
    @JvmStatic
    public fun create(module: SeasonalImageModule,
        param0: Provider<SeasonalImagesApi>,
        param1: Provider<SchedulerProvider>,
        param2: Provider<DensityProvider>,
        param3: Provider<SeasonalImageMapper>):
        SeasonalImageRepositoryFactory = SeasonalImageRepositoryFactory(module,
        param0, param1, param2,
        param3)

    /**
     * Usable without a factory instance when the dependencies are already in hand. A null return
     * from the module throws instead of propagating.
     */
    public fun proxyProvideSeasonalImageRepository(module: SeasonalImageModule,
        param0: SeasonalImagesApi, param1: SchedulerProvider,
        param2: DensityProvider, param3: SeasonalImageMapper):
        SeasonalImageDataSource = Preconditions.checkNotNull(
        module.provideSeasonalImageRepository(param0, param1, param2, param3),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
