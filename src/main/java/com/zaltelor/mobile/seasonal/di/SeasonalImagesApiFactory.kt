/*
 * Supplies SeasonalImagesApi by resolving a Retrofit from its Provider on each get and passing it
 * to SeasonalImageModule.provideSeasonalImagesApi.
 */
package com.zaltelor.mobile.seasonal.di

import com.zaltelor.mobile.seasonal.network.SeasonalImagesApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The qualifier on the module method is not checked here. Whoever calls create must pass the
 * Provider bound for the user-scoped Retrofit.
 */
public class SeasonalImagesApiFactory(
  private val module: SeasonalImageModule,
  private val param0: Provider<Retrofit>,
) : Factory<SeasonalImagesApi> {
  override fun get(): SeasonalImagesApi {
    return proxyProvideSeasonalImagesApi(module, param0.get())
  }

  public companion object {
    @JvmStatic
    public fun create(module: SeasonalImageModule,
        param0: Provider<Retrofit>): SeasonalImagesApiFactory =
        SeasonalImagesApiFactory(module, param0)

    public fun proxyProvideSeasonalImagesApi(module: SeasonalImageModule, param0: Retrofit):
        SeasonalImagesApi = Preconditions.checkNotNull(module.provideSeasonalImagesApi(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
