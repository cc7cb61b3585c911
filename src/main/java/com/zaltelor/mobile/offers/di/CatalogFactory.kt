/*
 * Supplies OfferAction objects. Each get call takes an OfferRepository from its Provider and
 * passes it to OffersModule.provideOffersCatalog. The create function builds the same factory as
 * the constructor, for static callers.
 */
package com.zaltelor.mobile.offers.di

import com.zaltelor.mobile.offers.details.OfferAction
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CatalogFactory(
  private val module: OffersModule,
  private val offersRepositoryProvider: Provider<OfferRepository>,
) : Factory<OfferAction> {
  override fun `get`(): OfferAction =
      provideOffersCatalog(module, offersRepositoryProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(module: OffersModule, offersRepositoryProvider: Provider<OfferRepository>):
        CatalogFactory = CatalogFactory(module, offersRepositoryProvider)

    // Throws NullPointerException with this message if the module returns null.
    fun provideOffersCatalog(module: OffersModule, offersRepository: OfferRepository):
        OfferAction = Preconditions.checkNotNull(module.provideOffersCatalog(offersRepository),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
