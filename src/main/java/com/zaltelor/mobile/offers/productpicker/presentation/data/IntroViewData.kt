/*
 * Intro item for the picker, holding optional call-to-action data and no vertical data.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class IntroViewData(
    val title: String,
    val description: String,
    val introCta: ProductPickerCtaViewData?,
) : ProductPickerItemViewData(null)
