/*
 * Supplies SeasonalImageMapper to the dependency graph. Each get call asks SeasonalImageModule for
 * a new mapper through the static proxy, and nothing is cached here.
 */
package com.zaltelor.mobile.seasonal.di

import com.zaltelor.mobile.seasonal.image.SeasonalImageMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class SeasonalImageMapperFactory(
  private val module: SeasonalImageModule,
) : Factory<SeasonalImageMapper> {
  override fun get(): SeasonalImageMapper = proxyProvideSeasonalImageMapper(module)

  public companion object {
    @JvmStatic
    public fun create(module: SeasonalImageModule): SeasonalImageMapperFactory =
        SeasonalImageMapperFactory(module)

    // A null result from the module throws a NullPointerException with this message, so callers
    // never receive a null mapper.
    public fun proxyProvideSeasonalImageMapper(module: SeasonalImageModule): SeasonalImageMapper =
        Preconditions.checkNotNull(module.provideSeasonalImageMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
