/*
 * Holds a titled carousel of call-to-action cards as one product picker item, passing null to its
 * base.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class ContentCategoryViewData(
    val title: String,
    val cards: List<CarouselItemViewData<ProductPickerCtaViewData>>
) : ProductPickerItemViewData(null)
