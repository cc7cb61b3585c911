/*
 * Builds an OfferDetailsSource when asked. Each get call asks the three Providers for a
 * repository, a ProductConverter and a SchedulerProvider, then passes them to
 * OffersModule.provideOffersUseCase. The static helpers let callers build the factory, or run the
 * provision directly, without an existing instance.
 */
package com.zaltelor.mobile.offers.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.details.OfferDetailsSource
import com.zaltelor.mobile.partner.data.mapper.ProductConverter
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class OffersUseCaseFactory(
  private val module: OffersModule,
  private val offersRepositoryProvider: Provider<OfferRepository>,
  private val mapperProvider: Provider<ProductConverter>,
  private val schedulerProvider: Provider<SchedulerProvider>,
) : Factory<OfferDetailsSource> {
  /**
   * The Providers are resolved inside get, so nothing is fetched until an OfferDetailsSource is
   * actually requested.
   */
  override fun `get`(): OfferDetailsSource = provideOffersUseCase(module,
      offersRepositoryProvider.`get`(), mapperProvider.`get`(), schedulerProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(
      module: OffersModule,
      offersRepositoryProvider: Provider<OfferRepository>,
      mapperProvider: Provider<ProductConverter>,
      schedulerProvider: Provider<SchedulerProvider>,
    ): OffersUseCaseFactory = OffersUseCaseFactory(module, offersRepositoryProvider, mapperProvider,
        schedulerProvider)

    // Fails with NullPointerException and the given message if the module method returns null.
    fun provideOffersUseCase(
      module: OffersModule,
      offersRepository: OfferRepository,
      mapper: ProductConverter,
      schedulerProvider: SchedulerProvider,
    ): OfferDetailsSource = Preconditions.checkNotNull(
        module.provideOffersUseCase(offersRepository, mapper, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
