/*
 * Dagger module that wires the offers objects. The repository backs both OfferAction and
 * OfferDetailsSource. A new PartnerInfoDataMapper feeds the ProductConverter, which
 * OfferDetailsSource also takes. No binding here carries a scope annotation, so Dagger calls these
 * methods again for each request.
 */
package com.zaltelor.mobile.offers.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.details.OfferAction
import com.zaltelor.mobile.offers.details.OfferActionImpl
import com.zaltelor.mobile.offers.details.OfferDetailsSource
import com.zaltelor.mobile.offers.details.OfferDetailsSourceImpl
import com.zaltelor.mobile.partner.data.mapper.CtaPartnerMapper
import com.zaltelor.mobile.partner.data.mapper.PartnerInfoDataMapper
import com.zaltelor.mobile.partner.data.mapper.PartnerInfoMapper
import com.zaltelor.mobile.partner.data.mapper.ProductConverter
import com.zaltelor.mobile.offers.repository.OfferRepository
import dagger.Module
import dagger.Provides

@Module
class OffersModule {

  @Provides
  fun provideOffersCatalog(
      offersRepository: OfferRepository
  ): OfferAction = OfferActionImpl(offersRepository)

  /**
   * The parameter named partnerInfoDataMapper has type PartnerInfoMapper, so it receives whatever
   * the graph binds for that interface, which providePartnerInfoDataMapper supplies.
   */
  @Provides
  fun providePartnerInfoMapper(ctaDataMapper: CtaDataMapper,
                               partnerInfoDataMapper: PartnerInfoMapper
  ): ProductConverter =
      CtaPartnerMapper(ctaDataMapper, partnerInfoDataMapper = partnerInfoDataMapper )


  @Provides
  fun providePartnerInfoDataMapper(): PartnerInfoMapper = PartnerInfoDataMapper()

  /**
   * Named arguments keep the three dependencies matched to OfferDetailsSourceImpl's parameters.
   */
  @Provides
  fun provideOffersUseCase(
      offersRepository: OfferRepository,
      mapper: ProductConverter,
      schedulerProvider: SchedulerProvider
  ): OfferDetailsSource = OfferDetailsSourceImpl(
      repository = offersRepository,
      mapper = mapper,
      schedulerProvider = schedulerProvider
  )
}
