/*
 * Variant B item, with the same shape as variants A and C.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public data class VerticalVariantBViewData(
    override val verticalData: VerticalViewData,
) : ProductPickerItemViewData(verticalData)
