/*
 * Builds an IneligibleOffersListGateway on request by taking the repository, mapper and scheduler
 * provider from their Providers and passing them to the module's provideIneligibleOffersGateway.
 * The companion's create only wires a factory from the providers, while
 * createIneligibleOffersGateway makes the module call and rejects a null result.
 */
package com.zaltelor.mobile.offers.ineligible.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.repository.OfferRepository
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListGateway
import com.zaltelor.mobile.offers.ineligible.mapping.IneligibleOffersMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IneligibleOffersListGatewayFactory(
  private val module: IneligibleOffersModule,
  private val param0: Provider<OfferRepository>,
  private val param1: Provider<IneligibleOffersMapper>,
  private val param2: Provider<SchedulerProvider>
) : Factory<IneligibleOffersListGateway> {
  /**
   * Each call resolves all three providers again and asks the module anew, and the module builds a
   * new IneligibleOffersListRepository every time.
   */
  override fun get(): IneligibleOffersListGateway = createIneligibleOffersGateway(module,
      param0.get(), param1.get(), param2.get())

  companion object {
    @JvmStatic
    fun create(
      module: IneligibleOffersModule,
      param0: Provider<OfferRepository>,
      param1: Provider<IneligibleOffersMapper>,
      param2: Provider<SchedulerProvider>
    ): IneligibleOffersListGatewayFactory = IneligibleOffersListGatewayFactory(module, param0,
            param1, param2)

    // Preconditions.checkNotNull throws with the given message if the module returns null, so
    // callers never receive a null gateway.
    fun createIneligibleOffersGateway(
      module: IneligibleOffersModule,
      param0: OfferRepository,
      param1: IneligibleOffersMapper,
      param2: SchedulerProvider
    ): IneligibleOffersListGateway =
            Preconditions.checkNotNull(module.provideIneligibleOffersGateway(param0, param1, param2),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
