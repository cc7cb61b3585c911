/*
 * Supplies a FilterOptionMapper from ResultsModule.createToggleMapper. Each get() calls the module
 * again, and a null return becomes a NullPointerException.
 */
package com.zaltelor.mobile.module.factory

import com.zaltelor.mobile.offers.results.mapper.FilterOptionMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class SimpleProviderFactory(
  private val module: ResultsModule
) : Factory<FilterOptionMapper> {
  override fun get(): FilterOptionMapper {
    return provideSimpleService(module)
  }

  companion object {
    /**
     * create does no more than call the constructor with the same module.
     */
    @JvmStatic
    fun create(module: ResultsModule): SimpleProviderFactory = SimpleProviderFactory(module)

    @JvmStatic
    fun provideSimpleService(module: ResultsModule): FilterOptionMapper = Preconditions.checkNotNull(
        module.createToggleMapper(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
