/*
 * Converts an interstitial DTO into the data model. The image URL, titles and description are
 * copied unchanged, and each call-to-action DTO goes through the injected CTA mapper in its
 * original order. An empty CTA list gives an empty list, and any exception from the CTA mapper
 * escapes the conversion.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.mapper

import com.zaltelor.mobile.offers.api.productpicker.domain.mapper.ProductPickerCtaDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto

internal class ProductPickerInterstitialDataMapperImpl(
    private val ctaDataMapper: ProductPickerCtaDataMapper
) : ProductPickerInterstitialDataMapper {

    override fun dtoToProductPickerInterstitialData(dto: ProductPickerInterstitialDto): ProductPickerInterstitialData {
        return ProductPickerInterstitialData(
            imageUrl = dto.imageUrl,
            title = dto.title,
            toolbarTitle = dto.toolbarTitle,
            description = dto.description,
            ctas = dto.ctas.map(ctaDataMapper::dtoToCtaData)
        )
    }
}
