/*
 * Row data wrapping one CTA button's label, type, link and dialog.
 */
package com.zaltelor.mobile.productpicker.viewdata

import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerCtaViewData

data class CtaComponentViewData(
    val cta: ProductPickerCtaViewData
) : ComponentViewData()
