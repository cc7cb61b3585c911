/*
 * Factory whose get asks OffersModule for a PartnerInfoMapper. It holds only the module, because
 * that provision takes no dependencies.
 */
package com.zaltelor.mobile.offers.di

import com.zaltelor.mobile.partner.data.mapper.PartnerInfoMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class PartnerInfoDataMapperFactory(
  private val module: OffersModule,
) : Factory<PartnerInfoMapper> {
  override fun `get`(): PartnerInfoMapper = providePartnerInfoDataMapper(module)

  companion object {
    @JvmStatic
    public fun create(module: OffersModule): PartnerInfoDataMapperFactory =
        PartnerInfoDataMapperFactory(module)

    // Throws NullPointerException with this message if the module ever returns null.
    fun providePartnerInfoDataMapper(module: OffersModule): PartnerInfoMapper =
        Preconditions.checkNotNull(module.providePartnerInfoDataMapper(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
