/*
 * Builds a ProductViewDataMapper through ResultsModule.createResultItemMapper. Each time get()
 * runs, it first pulls the ResourceProvider that the mapper needs from an injected Provider.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.offers.results.mapper.ProductViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreProviderFactory(
  private val module: ResultsModule,
  private val param0: Provider<ResourceProvider>
) : Factory<ProductViewDataMapper> {
  override fun get(): ProductViewDataMapper {
    // param0.get() is evaluated before the module call, so a failure in the ResourceProvider's
    // provider surfaces here before createResultItemMapper runs.
    return provideCoreService(module, param0.get())
  }

  companion object {
    @JvmStatic
    fun create(module: ResultsModule, param0: Provider<ResourceProvider>): CoreProviderFactory
        = CoreProviderFactory(module, param0)

    /**
     * A null from createResultItemMapper becomes a NullPointerException rather than a null mapper.
     */
    @JvmStatic
    fun provideCoreService(module: ResultsModule, param0: ResourceProvider): ProductViewDataMapper
        = Preconditions.checkNotNull(module.createResultItemMapper(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
