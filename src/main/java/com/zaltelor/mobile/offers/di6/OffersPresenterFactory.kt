/*
 * Supplies a FormCreationNavigator to Dagger. The factory keeps Providers for ResourceProvider and
 * OfferRepository, and get resolves both and hands them with the module to a static method. That
 * method calls provideOffersPresenter and rejects a null result.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.b0.navigation.FormCreationNavigator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holding providers rather than values defers resolving the dependencies until get runs.
 */
class OffersPresenterFactory(
  private val module: OffersModule, private val resourceProvider: Provider<ResourceProvider>, private val offersRepositoryProvider: Provider<OfferRepository>
) : Factory<FormCreationNavigator> {
  override fun get(): FormCreationNavigator {
    // Both providers are resolved on every get, so each new navigator receives whatever instances
    // they return at that moment.
    return proxyProvideOffersPresenter(module, resourceProvider.get(), offersRepositoryProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: OffersModule, resourceProvider: Provider<ResourceProvider>, offersRepositoryProvider: Provider<OfferRepository>
    ): OffersPresenterFactory {
      return OffersPresenterFactory(module, resourceProvider, offersRepositoryProvider)
    }

    fun proxyProvideOffersPresenter(
      module: OffersModule, resourceProvider: ResourceProvider, offersRepository: OfferRepository
    ): FormCreationNavigator {
      return Preconditions.checkNotNull(module.provideOffersPresenter(resourceProvider, offersRepository), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
