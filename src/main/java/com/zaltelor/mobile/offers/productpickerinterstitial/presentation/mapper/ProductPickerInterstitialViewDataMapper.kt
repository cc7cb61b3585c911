/*
 * Turns interstitial data into screen view data. The toolbar title passes through unchanged. The
 * component list puts one content block first, built from the image, title and description, then
 * one CTA block per CTA in input order. Each CTA is converted by the injected CTA mapper.
 */
package com.zaltelor.mobile.offers.productpickerinterstitial.presentation.mapper

import com.zaltelor.mobile.offers.productpicker.mapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.productpickerinterstitial.data.ProductPickerInterstitialData
import com.zaltelor.mobile.productpicker.viewdata.ComponentViewData
import com.zaltelor.mobile.productpicker.viewdata.ContentComponentViewData
import com.zaltelor.mobile.productpicker.viewdata.CtaComponentViewData
import com.zaltelor.mobile.productpicker.viewdata.ProductPickerInterstitialViewData

internal class ProductPickerInterstitialViewDataMapper(
    private val ctaViewDataMapper: CtaViewDataMapper
) : ProductPickerViewDataMapper {

    /**
     * Content is added even when ctas is empty, so the list always holds at least one item; two
     * CTAs give three components.
     */
    private fun buildViewItems(data: ProductPickerInterstitialData): MutableList<ComponentViewData> {
        val viewData = mutableListOf<ComponentViewData>().apply {
            add(ContentComponentViewData(imageUrl = data.imageUrl, title = data.title,
                description = data.description))
            data.ctas.forEach {
                add( CtaComponentViewData(cta = ctaViewDataMapper.dataToCtaViewData(cta = it)))
            }
        }

        return viewData
    }

    override fun mapDataToViewData(data: ProductPickerInterstitialData): ProductPickerInterstitialViewData {
        return ProductPickerInterstitialViewData(
            toolbarTitle = data.toolbarTitle,
            components = buildViewItems(data)
        )
    }
}
