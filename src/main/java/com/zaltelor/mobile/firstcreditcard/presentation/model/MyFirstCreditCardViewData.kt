/*
 * Screen state holding the carousel items, each wrapping a MyFirstCreditCardCtaViewData.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

import com.zaltelor.mobile.design.carousel.CarouselItemViewData

data class MyFirstCreditCardViewData(
    val learnElements: List<CarouselItemViewData<MyFirstCreditCardCtaViewData>>
)
