/*
 * Produces a ProductConverter on each get call. It takes a CtaDataMapper and a PartnerInfoMapper
 * from their Providers and hands both to OffersModule.providePartnerInfoMapper, which wraps them
 * in CtaPartnerMapper. The create function mirrors the constructor for static callers.
 */
package com.zaltelor.mobile.offers.di

import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.partner.data.mapper.PartnerInfoMapper
import com.zaltelor.mobile.partner.data.mapper.ProductConverter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PartnerInfoMapperFactory(
  private val module: OffersModule,
  private val ctaDataMapperProvider: Provider<CtaDataMapper>,
  private val partnerInfoDataMapperProvider: Provider<PartnerInfoMapper>,
) : Factory<ProductConverter> {
  /**
   * Argument order matters: the CTA mapper goes first and the partner info mapper second, matching
   * providePartnerInfoMapper's signature.
   */
  override fun `get`(): ProductConverter =
      providePartnerInfoMapper(module, ctaDataMapperProvider.`get`(),
      partnerInfoDataMapperProvider.`get`())

  companion object {
    @JvmStatic
    public fun create(
      module: OffersModule,
      ctaDataMapperProvider: Provider<CtaDataMapper>,
      partnerInfoDataMapperProvider: Provider<PartnerInfoMapper>,
    ): PartnerInfoMapperFactory = PartnerInfoMapperFactory(module, ctaDataMapperProvider,
        partnerInfoDataMapperProvider)

    // Rejects a null result from the module with a NullPointerException carrying the fixed
    // message.
    fun providePartnerInfoMapper(
      module: OffersModule,
      ctaDataMapper: CtaDataMapper,
      partnerInfoDataMapper: PartnerInfoMapper,
    ): ProductConverter = Preconditions.checkNotNull(
        module.providePartnerInfoMapper(ctaDataMapper, partnerInfoDataMapper),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
