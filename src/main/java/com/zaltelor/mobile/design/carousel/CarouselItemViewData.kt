/*
 * Immutable data for one carousel item, typed by the kind of call to action it carries.
 */
package com.zaltelor.mobile.design.carousel

data class CarouselItemViewData<CtaType: CarouselCta>(
    val id : String,
    val image : ImageSource,
    val title : String,
    val subTitle : String,
    val description : String,
    val cta : CtaType,
    val isCompactVersion : Boolean = false
)
