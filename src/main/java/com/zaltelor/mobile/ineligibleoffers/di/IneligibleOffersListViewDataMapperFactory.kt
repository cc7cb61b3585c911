/*
 * Supplies an IneligibleOffersListViewDataMapper for injection. Each get call pulls a
 * CtaViewDataMapper from its provider, passes it to IneligibleOffersModule and null-checks the
 * result.
 */
package com.zaltelor.mobile.ineligibleoffers.di

import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersListViewDataMapper
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class IneligibleOffersListViewDataMapperFactory(
  private val module: IneligibleOffersModule,
  private val ctaViewDataMapperProvider: Provider<CtaViewDataMapper>,
) : Factory<IneligibleOffersListViewDataMapper> {
  override fun get(): IneligibleOffersListViewDataMapper = provideIneligibleOffersListViewDataMapper(
    module,
    ctaViewDataMapperProvider.get()
  )

  companion object {
    @JvmStatic
    fun create(
      module: IneligibleOffersModule,
      ctaViewDataMapperProvider: Provider<CtaViewDataMapper>,
    ) = IneligibleOffersListViewDataMapperFactory(module, ctaViewDataMapperProvider)

    // Can be called directly with a resolved CtaViewDataMapper; it throws a NullPointerException
    // with the given message if the module returns null.
    fun provideIneligibleOffersListViewDataMapper(module: IneligibleOffersModule, ctaViewDataMapper: CtaViewDataMapper): IneligibleOffersListViewDataMapper =
      Preconditions.checkNotNull(
        module.provideIneligibleOffersListViewDataMapper(ctaViewDataMapper),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
