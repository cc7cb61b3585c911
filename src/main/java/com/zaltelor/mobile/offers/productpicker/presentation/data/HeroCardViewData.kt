/*
 * Wraps one carousel card as a product picker hero item, passing null to its base.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class HeroCardViewData(
    val heroCard: CarouselItemViewData<ProductPickerCtaViewData>
) : ProductPickerItemViewData(null)
