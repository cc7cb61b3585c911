/*
 * Supplies the list of carousel items for one call-to-action type.
 */
package com.zaltelor.mobile.design.carousel

interface CarouselItemSource<T: CarouselCta> {
    val items : List<CarouselItemViewData<T>>
}
