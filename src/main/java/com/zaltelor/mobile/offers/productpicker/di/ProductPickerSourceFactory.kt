/*
 * Builds a ProductPickerSource for dependency injection. get resolves the repository, mapper and
 * scheduler providers in that order, then passes the three values to
 * OffersModule.provideProductPickerRepository. create only wraps the module and providers, so
 * nothing is resolved until get is called.
 */
package com.zaltelor.mobile.offers.productpicker.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.productpicker.data.ProductPickerSource
import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerDataMapper
import com.zaltelor.mobile.offers.repository.ProductListSource
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProductPickerSourceFactory(
  private val module: OffersModule,
  private val repositoryProvider: Provider<ProductListSource>,
  private val mapperProvider: Provider<ProductPickerDataMapper>,
  private val schedulerProvider: Provider<SchedulerProvider>,
) : Factory<ProductPickerSource> {
  /**
   * Every call resolves all three providers again and asks the module for a new result, because no
   * instance is cached here.
   */
  override public fun `get`(): ProductPickerSource =
      provideInstance(module, repositoryProvider.get(), mapperProvider.get(), schedulerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      module: OffersModule,
      repositoryProvider: Provider<ProductListSource>,
      mapperProvider: Provider<ProductPickerDataMapper>,
      schedulerProvider: Provider<SchedulerProvider>,
    ): ProductPickerSourceFactory =
        ProductPickerSourceFactory(module, repositoryProvider, mapperProvider, schedulerProvider)

    // Throws a NullPointerException with the given message if the module returns null.
    public fun provideInstance(
      module: OffersModule,
      repository: ProductListSource,
      mapper: ProductPickerDataMapper,
      schedulerProvider: SchedulerProvider,
    ): ProductPickerSource = Preconditions.checkNotNull(module.provideProductPickerRepository(
        repository,
        mapper,
        schedulerProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
